package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class AppModule {
    // Built once from the declarations in DependencyModule
    private static final Module module = ModuleDSLKt.module(false, DependencyModule.INSTANCE);

    /**
     * Returns the same module instance on every call, because the field is initialised only once
     * when the class loads.
     */
    public static final Module getModule() {
        return module;
    }
}
