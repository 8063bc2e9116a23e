/*
 * Reads and writes CreateForumPostResponseJson as a JSON object with a single required
 * "forum_post" key. The nested value goes through a PostJson adapter looked up from Moshi at
 * construction. fromJson loops over the keys, stores the match, skips the rest, and validates
 * presence after endObject. toJson refuses a null value and writes one key.
 */
package com.mitanix.component_forum.data.json.response

import com.mitanix.component_forum.data.json.entity.PostJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateForumPostResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateForumPostResponseJson>() {
    /**
     * selectName reports 0 when the current name is "forum_post" and -1 otherwise.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("forum_post")

    private val postAdapter: JsonAdapter<PostJson> =
            moshi.adapter(PostJson::class.java, emptySet(), "forum_post")

    override fun fromJson(reader: JsonReader): CreateForumPostResponseJson {
        var forum_post: PostJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws straight away. When the key is repeated, the last
                // occurrence is kept.
                0 -> forum_post = postAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forum_post",
                        "forum_post", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are discarded together with their values, so extra server
                    // fields are tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "forum_post", such as {}, reaches this point with a null local and
        // throws missingProperty.
        return CreateForumPostResponseJson(
                forum_post = forum_post ?: throw Util.missingProperty("forum_post", "forum_post",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateForumPostResponseJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("forum_post")
        postAdapter.toJson(writer, value.forum_post)
        writer.endObject()
    }

    /**
     * The capacity of 49 is 21 characters for "GeneratedJsonAdapter(", 27 for the class name and 1
     * for ')'.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("CreateForumPostResponseJson").append(')')
    }
}
