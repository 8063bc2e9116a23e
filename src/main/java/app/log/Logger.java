/*
 * Forwards log messages to a LogDelegate only while enabled is true; it starts false, so nothing
 * is logged until setEnabled(true). getInstance lazily creates one shared Logger with the default
 * delegate, while the public constructor makes separate loggers, each with its own enabled flag.
 */
package app.log;

import java.util.Locale;

public class Logger {
    private static volatile Logger instance;
    private final LogDelegate delegate;
    private boolean enabled = false;

    private Logger() {
        this(null);
    }

    public Logger(LogDelegate delegate) {
        super();
        // A null delegate is replaced by LogDelegate.createDefault(), so callers may pass null to
        // get the default.
        this.delegate = delegate != null ? delegate : LogDelegate.createDefault();
    }

    public static Logger getInstance() {
        // Double-checked locking: the volatile field lets the unsynchronized first read see a
        // fully built instance, and the second check inside the lock stops two threads from both
        // creating one.
        if (instance == null) {
            synchronized (Logger.class) {
                if (instance == null) {
                    instance = new Logger();
                }
            }
        }
        return instance;
    }

    public void verbose(String msg) {
        if (!enabled) return;
        delegate.verbose(msg);
    }

    public void verboseFormat(String msg, Object... params) {
        if (!enabled) return;
        // Formatting happens only after the enabled check, so disabled calls skip String.format.
        // Locale.ENGLISH keeps %.1f of 2.5 as "2.5" whatever the device locale is.
        delegate.verbose(String.format(Locale.ENGLISH, msg, params));
    }

    public void debug(String msg) {
        if (!enabled) return;
        delegate.debug(msg);
    }

    public void debugFormat(String msg, Object... params) {
        if (!enabled) return;
        delegate.debug(String.format(Locale.ENGLISH, msg, params));
    }

    public void warn(String msg) {
        if (!enabled) return;
        delegate.warn(msg);
    }

    public void warnFormat(String msg, Object... params) {
        if (!enabled) return;
        delegate.warn(String.format(Locale.ENGLISH, msg, params));
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void error(String msg) {
        if (!enabled) return;
        delegate.error(msg);
    }

    public void errorFormat(String msg, Object... params) {
        if (!enabled) return;
        delegate.error(String.format(Locale.ENGLISH, msg, params));
    }
}
