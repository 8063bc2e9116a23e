package app.di;

import Ah.Module;
import Fh.ModuleDSLKt;

public abstract class AnalyticsModuleKt {
    /**
     * Built once when the class loads and shared by every caller.
     */
    private static final Module analyticsModule = ModuleDSLKt.b(false, AnalyticsModuleDefinition.INSTANCE, 1, null);

    public static final Module getAnalyticsModule() {
        return analyticsModule;
    }
}
