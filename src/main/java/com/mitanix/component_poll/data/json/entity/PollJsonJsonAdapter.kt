/*
 * Converts PollJson to and from a JSON object with fifteen snake_case keys, using one child
 * adapter per value type taken from the Moshi instance at construction. toJson writes every key in
 * a fixed order. fromJson reads keys in any order, matches them against the options table, skips
 * unknown ones and records in a bit mask which parameters with defaults were seen. When all of
 * those keys appeared, PollJson is built directly; otherwise a defaults constructor, found by
 * reflection and cached across calls, supplies the absent ones.
 */
package com.mitanix.component_poll.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class PollJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PollJson>() {
    /**
     * Key order here fixes the indexes selectName returns, which the when branches and mask bits
     * in fromJson depend on; inserting or reordering a key shifts both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "question", "valid_from", "valid_to", "is_valid", "is_expired", "can_modify", "options",
            "answers", "answers_total", "total_polls_by_question", "company", "is_voted",
            "vote_date", "keep_results_for_myself")

    /**
     * The last argument of each moshi.adapter call only names the field in error messages; id uses
     * the primitive Long type.
     */
    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    /**
     * Shared by every String property (question, valid_from, valid_to, options, company,
     * vote_date), although it is labelled with question.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "question")

    /**
     * Boxed Boolean type, so a JSON null maps to a null Boolean; shared by all five flag
     * properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "is_valid")

    /**
     * List adapter for the nested answers, resolved through Moshi so each element goes through the
     * adapter Moshi has for PollAnswerJson.
     */
    private val answersAdapter: JsonAdapter<List<PollAnswerJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PollAnswerJson::class.java),
            emptySet(), "answers")

    /**
     * Boxed Int, shared by answers_total and total_polls_by_question.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "answers_total")

    /**
     * Filled by the first fromJson call that needs the defaults constructor. It is volatile so
     * other threads see it, and concurrent first calls may each perform the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<PollJson>? = null

    /**
     * Writes all fifteen keys in options order, including those whose value is null; whether a
     * null value appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PollJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("id")
            idAdapter.toJson(this, value_.id)
            name("question")
            stringAdapter.toJson(this, value_.question)
            name("valid_from")
            stringAdapter.toJson(this, value_.valid_from)
            name("valid_to")
            stringAdapter.toJson(this, value_.valid_to)
            name("is_valid")
            booleanAdapter.toJson(this, value_.is_valid)
            name("is_expired")
            booleanAdapter.toJson(this, value_.is_expired)
            name("can_modify")
            booleanAdapter.toJson(this, value_.can_modify)
            name("options")
            stringAdapter.toJson(this, value_.options)
            name("answers")
            answersAdapter.toJson(this, value_.answers)
            name("answers_total")
            integerAdapter.toJson(this, value_.answers_total)
            name("total_polls_by_question")
            integerAdapter.toJson(this, value_.total_polls_by_question)
            name("company")
            stringAdapter.toJson(this, value_.company)
            name("is_voted")
            booleanAdapter.toJson(this, value_.is_voted)
            name("vote_date")
            stringAdapter.toJson(this, value_.vote_date)
            name("keep_results_for_myself")
            booleanAdapter.toJson(this, value_.keep_results_for_myself)
            endObject()
        }
    }

    /**
     * Each key's value replaces any earlier one, so with duplicate keys the last wins. A key
     * present with an explicit null still counts as present and passes null rather than the
     * default.
     */
    override fun fromJson(reader: JsonReader): PollJson {
        var result: PollJson
        reader.run {
            beginObject()
            var id_: Long? = null
            var question: String? = null
            var valid_from: String? = null
            var valid_to: String? = null
            var is_valid: Boolean? = null
            var is_expired: Boolean? = null
            var can_modify: Boolean? = null
            var options_: String? = null
            var answers: List<PollAnswerJson>? = null
            var answers_total: Int? = null
            var total_polls_by_question: Int? = null
            var company: String? = null
            var is_voted: Boolean? = null
            var vote_date: String? = null
            var keep_results_for_myself: Boolean? = null
            // Starts with all 32 bits set; reading key index i clears bit i (for example
            // 0xfffffffd clears bit 1 for question), while bit 0 for id is never cleared.
            var mask0 = -1
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        // A JSON null for id fails here with unexpectedNull, whereas an absent id
                        // fails later with missingProperty.
                        id_ = idAdapter.fromJson(this) ?: throw unexpectedNull("id", "id", reader)
                    }
                    1 -> {
                        question = stringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffffd.toInt()
                    }
                    2 -> {
                        valid_from = stringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffffb.toInt()
                    }
                    3 -> {
                        valid_to = stringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffff7.toInt()
                    }
                    4 -> {
                        is_valid = booleanAdapter.fromJson(this)
                        mask0 = mask0 and 0xffffffef.toInt()
                    }
                    5 -> {
                        is_expired = booleanAdapter.fromJson(this)
                        mask0 = mask0 and 0xffffffdf.toInt()
                    }
                    6 -> {
                        can_modify = booleanAdapter.fromJson(this)
                        mask0 = mask0 and 0xffffffbf.toInt()
                    }
                    7 -> {
                        options_ = stringAdapter.fromJson(this)
                        mask0 = mask0 and 0xffffff7f.toInt()
                    }
                    8 -> {
                        answers = answersAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffeff.toInt()
                    }
                    9 -> {
                        answers_total = integerAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffdff.toInt()
                    }
                    10 -> {
                        total_polls_by_question = integerAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffbff.toInt()
                    }
                    11 -> {
                        company = stringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffff7ff.toInt()
                    }
                    12 -> {
                        is_voted = booleanAdapter.fromJson(this)
                        mask0 = mask0 and 0xffffefff.toInt()
                    }
                    13 -> {
                        vote_date = stringAdapter.fromJson(this)
                        mask0 = mask0 and 0xffffdfff.toInt()
                    }
                    14 -> {
                        keep_results_for_myself = booleanAdapter.fromJson(this)
                        mask0 = mask0 and 0xffffbfff.toInt()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        // skipValue consumes a whole nested object or array, so unknown structured
                        // fields are discarded as well.
                        skipValue()
                    }
                }
            }
            endObject()
            // 0xffff8001 is the mask with bits 1 through 14 cleared, meaning every key with a
            // default was read. Example: a body with only id and question leaves the mask at
            // 0xfffffffd, which differs, so the reflective branch runs.
            if (mask0 == 0xffff8001.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly.
                return PollJson(
                        id_ ?: throw missingProperty("id", "id", reader),
                        question,
                        valid_from,
                        valid_to,
                        is_valid,
                        is_expired,
                        can_modify,
                        options_,
                        answers,
                        answers_total,
                        total_polls_by_question,
                        company,
                        is_voted,
                        vote_date,
                        keep_results_for_myself
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor.
                @Suppress("UNCHECKED_CAST")
                val localConstructor: Constructor<PollJson> =
                        this@PollJsonJsonAdapter.constructorCache ?:
                        PollJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                                String::class.java, String::class.java, String::class.java,
                                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                                Boolean::class.javaObjectType, String::class.java, List::class.java,
                                Int::class.javaObjectType, Int::class.javaObjectType,
                                String::class.java, Boolean::class.javaObjectType,
                                String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@PollJsonJsonAdapter.constructorCache = it }
                // In Kotlin's synthetic defaults constructor, each set bit in mask0 makes PollJson
                // use its own default for that parameter, and the trailing null fills the marker
                // slot. In the example above bits 2 to 14 stay set, so every property but id and
                // question takes its default.
                result = localConstructor.newInstance(
                        id_ ?: throw missingProperty("id", "id", reader),
                        question,
                        valid_from,
                        valid_to,
                        is_valid,
                        is_expired,
                        can_modify,
                        options_,
                        answers,
                        answers_total,
                        total_polls_by_question,
                        company,
                        is_voted,
                        vote_date,
                        keep_results_for_myself,
                        mask0,
                        null
                )
                return result
            }
        }
    }

    /**
     * Capacity 30 equals the output length: 21 characters of prefix, 8 for PollJson and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("PollJson").append(')')
    }
}
