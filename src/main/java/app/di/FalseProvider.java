/*
 * Supplies a Koin parameter holder whose single element, at index 0, is Boolean.FALSE; the shared
 * instance returns a holder with that value on each call.
 */
package app.di;

import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

import kotlin.jvm.functions.Function0;

final class FalseProvider extends Lambda implements Function0 {
    public static final FalseProvider instance = new FalseProvider();

    FalseProvider() {
        super(0);
    }

    @Override
    public final ParametersHolder invoke() {
        return ParametersHolderKt.parametersOf(Boolean.FALSE);
    }
}
