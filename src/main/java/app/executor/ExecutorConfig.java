package app.executor;

/**
 * The settings an {@link ExecutorFactory} is asked to build an executor with.
 */
public final class ExecutorConfig {
}
