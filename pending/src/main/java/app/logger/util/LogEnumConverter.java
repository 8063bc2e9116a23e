package app.logger.util;

import app.logging.PollLogLevel;
import app.logging.PollState;

/**
 * valueOf throws IllegalArgumentException on an unknown name and NullPointerException on null.
 * toString on null throws too.
 */
public final class LogEnumConverter {

    public final PollState stateFromString(String value) {
        return PollState.valueOf(value);
    }

    public final String stateToString(PollState state) {
        return state.toString();
    }

    public final PollLogLevel levelFromString(String level) {
        return PollLogLevel.valueOf(level);
    }

    public final String levelToString(PollLogLevel level) {
        return level.toString();
    }
}
