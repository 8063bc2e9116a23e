/*
 * Supplies a Koin parameter holder whose single element, at index 0, is Boolean.TRUE; the shared
 * instance returns a holder with that value on every call.
 */
package app.di;

import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

import kotlin.jvm.functions.Function0;

final class TrueProvider extends Lambda implements Function0 {
    public static final TrueProvider instance = new TrueProvider();

    TrueProvider() {
        super(0);
    }

    @Override
    public final ParametersHolder invoke() {
        return ParametersHolderKt.parametersOf(Boolean.TRUE);
    }
}
