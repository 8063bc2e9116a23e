/*
 * Converts LogCategory and LogLevel from strings through valueOf and back through toString; an
 * unknown string makes valueOf throw IllegalArgumentException.
 */
package app.logger.util;

import app.logging.LogCategory;
import app.logging.LogLevel;

public final class LogEnumConverter {

    public final LogCategory stateFromString(String value) {
        return LogCategory.valueOf(value);
    }

    public final String stateToString(LogCategory state) {
        return state.toString();
    }

    public final LogLevel levelFromString(String level) {
        return LogLevel.valueOf(level);
    }

    public final String levelToString(LogLevel level) {
        return level.toString();
    }
}
