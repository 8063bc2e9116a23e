/*
 * Supplies a Koin parameter holder with two elements: the Integer 0 at index 0 and Boolean.TRUE at
 * index 1, with the int boxed as it is passed in.
 */
package app.di;

import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

import kotlin.jvm.functions.Function0;

final class ZeroTrueProvider extends Lambda implements Function0 {
    public static final ZeroTrueProvider instance = new ZeroTrueProvider();

    ZeroTrueProvider() {
        super(0);
    }

    @Override
    public final ParametersHolder invoke() {
        return ParametersHolderKt.parametersOf(0, Boolean.TRUE);
    }
}
