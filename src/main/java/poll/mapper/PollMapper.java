/*
 * Stateless singleton codec that maps a PollJson to a Poll. Each nested answer goes through
 * PollAnswerMapper and the options string becomes a PollType. Only decode produces a result;
 * encode reaches toJson, which throws NotImplementedError after its null check.
 */
package poll.mapper;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NotImplementedError;

import app.poll2.Poll;
import app.poll2.PollType;

import access.timing.UtilsKt;

import codec.Codec;

import com.mitanix.component_poll.data.json.entity.PollAnswerJson;
import com.mitanix.component_poll.data.json.entity.PollJson;

import java.util.ArrayList;
import java.util.List;

public final class PollMapper implements Codec {

    public static final PollMapper INSTANCE = new PollMapper();

    private PollMapper() {
    }

    @Override
    public Object encode(Object value) {
        return toJson((Poll) value);
    }

    @Override
    public Object decode(Object value) {
        return toEntity((PollJson) value);
    }

    public Poll toEntity(PollJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        List<PollAnswerJson> answers = json.getAnswers();
        ArrayList answerEntities = null;
        // A null answer list stays null in the Poll instead of becoming an empty list, while an
        // empty list yields an empty ArrayList.
        if (answers != null) {
            List<PollAnswerJson> list = answers;
            // A List is a Collection, so the capacity is its size: 3 answers give capacity 3. The
            // 10 is used only for other iterables.
            answerEntities = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (PollAnswerJson pollAnswerJson : list) {
                // Answers keep their source order, one entity per JSON answer, including
                // duplicates.
                answerEntities.add(PollAnswerMapper.INSTANCE.toEntity(pollAnswerJson));
            }
        }
        // the options value is turned into a PollType, with SINGLE passed as the fallback
        return new Poll(answerEntities, json.getAnswers_total(), json.getCan_modify(), json.getCompany(), json.getId(), json.is_expired(), json.is_valid(), json.is_voted(), json.getKeep_results_for_myself(), (PollType) UtilsKt.findEnumByName(Reflection.getOrCreateKotlinClass(PollType.class), json.getOptions(), PollType.SINGLE), json.getQuestion(), json.getTotal_polls_by_question(), json.getValid_from(), json.getValid_to(), json.getVote_date());
    }

    public PollJson toJson(Poll poll) {
        Intrinsics.checkNotNullParameter(poll, "entity");
        throw new NotImplementedError();
    }
}
