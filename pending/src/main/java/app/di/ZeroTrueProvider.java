package app.di;

import Pe.Lambda;

import Bh.ParametersHolder;
import Bh.ParametersHolderKt;

import kotlin.jvm.functions.Function0;

/**
 * Supplies two parameters in order: the int 0 at index 0 and true at index 1.
 */
final class ZeroTrueProvider extends Lambda implements Function0 {
    public static final ZeroTrueProvider instance = new ZeroTrueProvider();

    ZeroTrueProvider() {
        super(0);
    }

    @Override
    public final ParametersHolder invoke() {
        return ParametersHolderKt.b(0, Boolean.TRUE);
    }
}
