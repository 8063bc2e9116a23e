/*
 * Builds the analytics Koin module once at class load, with eager creation off, and exposes that
 * one Module through a getter.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class AnalyticsModuleKt {
    private static final Module analyticsModule = ModuleDSLKt.module(false, AnalyticsModuleDefinition.INSTANCE);

    public static final Module getAnalyticsModule() {
        return analyticsModule;
    }
}
