/*
 * Stateless singleton codec that turns a PollAnswerJson into a PollAnswer. decode delegates to
 * toEntity, while encode goes through toJson, which always throws NotImplementedError once its
 * null check passes.
 */
package poll.mapper;

import app.poll2.PollAnswer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NotImplementedError;

import codec.Codec;

import com.mitanix.component_poll.data.json.entity.PollAnswerJson;

public final class PollAnswerMapper implements Codec {

    public static final PollAnswerMapper INSTANCE = new PollAnswerMapper();

    private PollAnswerMapper() {
    }

    @Override
    public Object encode(Object value) {
        return toJson((PollAnswer) value);
    }

    public PollAnswer toEntity(PollAnswerJson json) {
        // A null json fails here, reporting the name json, before any field is read.
        Intrinsics.checkNotNullParameter(json, "json");
        // mask 96 leaves the last two constructor arguments at their defaults
        return new PollAnswer(json.getAnswer(), json.getId(), json.getQuestion_id(), json.getTotal_polls_by_answer(), json.is_voted(), null, false);
    }

    public PollAnswerJson toJson(PollAnswer pollAnswer) {
        Intrinsics.checkNotNullParameter(pollAnswer, "entity");
        throw new NotImplementedError();
    }

    @Override
    public Object decode(Object value) {
        return toEntity((PollAnswerJson) value);
    }
}
