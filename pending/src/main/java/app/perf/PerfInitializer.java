/*
 * Startup wiring for performance monitoring: hands the app context to the config resolver and
 * app-state monitor singletons, registers PerfAppStateListener, optionally starts the app start
 * trace, then starts gauge collection.
 */
package app.perf;

import L6.o_2;

import android.content.Context;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

public class PerfInitializer {
    public PerfInitializer(L6.f_2 firebaseApp, o_2 config, Executor executor) {
        Context context = firebaseApp.k();

        com.google.firebase.perf.config.a_2 configResolver = com.google.firebase.perf.config.a_2.g();
        configResolver.O(context);
		com.google.firebase.perf.application.a_2 appStateMonitor = com.google.firebase.perf.application.a_2.b();
        appStateMonitor.i(context);
        appStateMonitor.j(new PerfAppStateListener());
        // The app start trace is set up, and its c_2 task queued on the executor, only when a
        // config is supplied.
        if(config != null) {
			final AppStartTrace appStartTrace = AppStartTrace.l();
            appStartTrace.z(context);
            executor.execute(new AppStartTrace.c_2(appStartTrace));
        }

        SessionManager.getInstance().initializeGaugeCollection();
    }
}
