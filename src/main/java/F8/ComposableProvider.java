/*
 * Supplies composable content as a Function2 taking a Composer and int.
 */
package F8;

import kotlin.jvm.functions.Function2;

public interface ComposableProvider {
    Function2 getContent();
}
