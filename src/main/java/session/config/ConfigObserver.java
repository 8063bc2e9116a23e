/*
 * Declares one continuation-passing observe call taking an options map and two callbacks.
 */
package session.config;

import java.util.Map;

import kotlin.jvm.functions.Function2;

public interface ConfigObserver {
    Object observe(Map options, Function2 firstCallback, Function2 secondCallback, kotlin.coroutines.Continuation continuation);
}
