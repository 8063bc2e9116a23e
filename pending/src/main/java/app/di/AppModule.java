package app.di;

import Ah.a_2;
import Fh.b_2;

public abstract class AppModule {
    // Built once from the declarations in AppModuleDeclaration
    private static final a_2 module = b_2.b(false, AppModuleDeclaration.INSTANCE, 1, null);

    /**
     * Returns the same module instance on every call, because the field is initialised only once
     * when the class loads.
     */
    public static final a_2 getModule() {
        return module;
    }
}
