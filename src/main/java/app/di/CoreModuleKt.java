/*
 * Builds the core Koin module once at class load, with eager creation off, and returns that same
 * Module each time.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class CoreModuleKt {
    private static final Module coreModule = ModuleDSLKt.module(false, CoreModuleDefinition.INSTANCE);

    public static final Module getCoreModule() {
        return coreModule;
    }
}
