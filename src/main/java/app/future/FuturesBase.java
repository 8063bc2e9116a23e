package app.future;

/**
 * The base class that {@link Futures} extends; it adds nothing of its own.
 */
abstract class FuturesBase {
}
