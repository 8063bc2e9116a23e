/*
 * Gives subclassed activities a shared setup. Before creation it swaps in a context that uses the
 * app's language. In onCreate it subscribes to navigation events from a BaseNavigator resolved
 * lazily from Koin, then starts five device checks. Navigation events are triples of destination
 * ID, Bundle and optional FragmentNavigator extras, and they are forwarded to the NavController
 * found through getLayoutResId. Each check gets a callback that shows its message as a long toast
 * on the UI thread, then finishes the activity along with its task; the root check also logs a
 * critical event first. Subclasses supply the layout ID, progress display, view setup and
 * listeners.
 */
package app.base;

import kotlin.Triple;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import app.App;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.FragmentNavigator;

import app.filepath.DeviceThreatChecksKt;
import app.store.SingleEventLiveData;
import app.navigation2.BaseNavigator;

import com.mitanix.library_logger.SharryLogger;
import com.mitanix.library_logger.entity.KibanaMessageType;

import app.logging.LogCategory;
import app.logging.LogLevel;

import androidx.navigation.ActivityKt;
import androidx.navigation.NavController;

import androidx.navigation.ui.NavigationUI;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

public abstract class BaseActivity extends AppCompatActivity implements org.koin.core.component.KoinComponent {
    /**
     * This value is also passed to findNavController as a view ID, so it must be the ID of the
     * view that hosts the navigation graph, not just any layout resource.
     */
    protected abstract int getLayoutResId();
    public abstract void setProgressVisible(boolean isProgress);
    public abstract void initViews();
    public abstract void setupListeners();

    /**
     * Links the toolbar title and up arrow to the NavController. Either caught exception schedules
     * the same call again 100 ms later on the toolbar, and this repeats until a call no longer
     * throws them.
     */
    public final void setupToolbar(Toolbar toolbar) {
        try {
            NavigationUI.setupWithNavController(toolbar, getNavController());
        }catch (IllegalStateException e) {
            // Retry after a short delay
            toolbar.postDelayed(() -> {
                retryToolbarSetup(this, toolbar);
            }, 100);
        } catch (IllegalArgumentException e) {
            // Retry after a short delay
            toolbar.postDelayed(() -> {
                retryToolbarSetupOnArgError(this, toolbar);
            }, 100);
        }
    }

    public final NavController getNavController() {
        // Looks the controller up on every call rather than caching it.
        return ActivityKt.findNavController(this, getLayoutResId());
    }

    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so every resource this activity loads, including
        // its layout, resolves strings for the language that App reports.
        super.attachBaseContext(applyLocale(base, App.Companion.getInstance().getLanguage()));
    }

    public org.koin.core.Koin getKoin() {
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }

    private final Context applyLocale(Context context, Locale locale) {
        // Changes the default locale for the whole process, not only this activity, so
        // locale-dependent formatting elsewhere also follows the app language.
        Locale.setDefault(locale);
        return createLocalizedContext(context, locale);
    }

    private final Context createLocalizedContext(Context context, Locale locale) {
        // Works on a copy of the configuration: only the locale changes, and the incoming
        // context's resources stay as they were.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        Context localizedContext = context.createConfigurationContext(configuration);
        Intrinsics.checkNotNullExpressionValue(localizedContext, "createConfigurationContext(...)");
        return localizedContext;
    }

    /**
     * Shared by all five check callbacks. The work goes through runOnUiThread, so a check may
     * report from any thread.
     */
    public static final void finishWithMessage(BaseActivity activity, String message) {
        activity.postToastAndFinish(message);
    }

    private final void observeSecurityEvents() {
        final class EmulatorCallback extends Lambda implements Function1 {
            EmulatorCallback() {
                super(1);
            }

            public final void handle(String message) {
                Intrinsics.checkNotNullParameter(message, "it");
                BaseActivity.finishWithMessage(BaseActivity.this, message);
            }

            @Override
            public Object invoke(Object obj) {
                handle((String) obj);
                return Unit.INSTANCE;
            }
        }
        DeviceThreatChecksKt.checkEmulator(this, new EmulatorCallback());

        final class RootAccessCallback extends Lambda implements Function1 {
            RootAccessCallback() {
                super(1);
            }

            public final void handle(String message) {
                Intrinsics.checkNotNullParameter(message, "it");
                // Only the rooted-device case is logged, at CRITICAL under CORE. The log is
                // written before finishing, while the activity still exists.
                SharryLogger.INSTANCE.logEvent(LogCategory.CORE, LogLevel.CRITICAL, KibanaMessageType.SecurityRootedDevice.INSTANCE);
                BaseActivity.finishWithMessage(BaseActivity.this, message);
            }

            @Override
            public Object invoke(Object obj) {
                handle((String) obj);
                return Unit.INSTANCE;
            }
        }
        DeviceThreatChecksKt.checkRootAccess(this, new RootAccessCallback());

        final class HookingAppsCallback extends Lambda implements Function1 {
            HookingAppsCallback() {
                super(1);
            }

            public final void handle(String message) {
                Intrinsics.checkNotNullParameter(message, "it");
                BaseActivity.finishWithMessage(BaseActivity.this, message);
            }

            @Override
            public Object invoke(Object obj) {
                handle((String) obj);
                return Unit.INSTANCE;
            }
        }
        DeviceThreatChecksKt.checkHookingApps(this, new HookingAppsCallback());

        final class FridaServerCallback extends Lambda implements Function1 {
            FridaServerCallback() {
                super(1);
            }

            public final void handle(String message) {
                Intrinsics.checkNotNullParameter(message, "it");
                BaseActivity.finishWithMessage(BaseActivity.this, message);
            }

            @Override
            public Object invoke(Object obj) {
                handle((String) obj);
                return Unit.INSTANCE;
            }
        }
        DeviceThreatChecksKt.checkFridaServer(this, new FridaServerCallback());

        final class XposedBridgeCallback extends Lambda implements Function1 {
            XposedBridgeCallback() {
                super(1);
            }

            public final void handle(String message) {
                Intrinsics.checkNotNullParameter(message, "it");
                BaseActivity.finishWithMessage(BaseActivity.this, message);
            }

            @Override
            public Object invoke(Object obj) {
                handle((String) obj);
                return Unit.INSTANCE;
            }
        }
        DeviceThreatChecksKt.checkXposedBridge(this, new XposedBridgeCallback());
    }

    private final void postToastAndFinish(String message) {
        runOnUiThread(() -> {
            showToastAndFinish(this, message);
        });
    }

    private static final void showToastAndFinish(BaseActivity this$0, String toastMessage) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(toastMessage, "$toastMessage");
        // Duration 1 is Toast.LENGTH_LONG. The toast is shown first, then finishAndRemoveTask
        // closes the activity and removes its whole task.
        android.widget.Toast.makeText(this$0, toastMessage, 1).show();
        this$0.finishAndRemoveTask();
    }

    // -------------------------------------------------------------------------
    // Navigation observation
    // -------------------------------------------------------------------------
    private final BaseNavigator getViewModel() {
        // The first call runs KoinLazyInitializer under the lazy's lock; later calls return the
        // same navigator.
        return (BaseNavigator) viewModel.getValue();
    }

    private final void observeNavigation() {
        SingleEventLiveData events = getViewModel().getEvents();
       final class NavigationEventObserver extends Lambda implements Function1 {
            NavigationEventObserver() {
                super(1);
            }

            public final void handle(Triple navData) {
                Intrinsics.checkNotNullParameter(navData, "navigationData");
                // The triple is laid out as (destination ID as a Number, Bundle,
                // FragmentNavigator.Extras or null). For example, (id, bundle, null) takes the
                // two-argument navigate, while (id, bundle, extras) takes the four-argument one
                // with null NavOptions.
                int destinationId = ((Number) navData.getFirst()).intValue();
                Bundle args = (Bundle) navData.getSecond();
                FragmentNavigator.Extras extras = (FragmentNavigator.Extras) navData.getThird();

                try {
                    if (extras != null) {
                        getNavController().navigate(destinationId, args, null, extras);
                    } else {
                        getNavController().navigate(destinationId, args);
                    }
                } catch (Throwable e) {
                    // Because Throwable is caught, a failed navigation, such as one to a
                    // destination missing from the current graph, is printed and reported to
                    // Crashlytics without ending the app, and later events are still handled.
                    e.printStackTrace();
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            @Override
            public Object invoke(Object obj) {
                handle((Triple) obj);
                return Unit.INSTANCE;
            }
        }
        NavigationEventObserver observer = new NavigationEventObserver();
        // FunctionObserver adapts the Function1 to the Observer interface, and passing this
        // activity as owner ties delivery to its lifecycle.
        events.observe(this, new FunctionObserver(observer));
    }

    /**
     * A null qualifier and null parameters request the default BaseNavigator definition.
     * SYNCHRONIZED makes concurrent first reads share one instance.
     */
    private final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinLazyInitializer(this, null, null));

    /**
     * Calls setupToolbar again, which may schedule yet another retry if it throws once more.
     */
    private static final void retryToolbarSetup(BaseActivity this$0, Toolbar toolbar) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(toolbar, "$toolbar");
        this$0.setupToolbar(toolbar);
    }

    private static final void retryToolbarSetupOnArgError(BaseActivity this$0, Toolbar toolbar) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(toolbar, "$toolbar");
        this$0.setupToolbar(toolbar);
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Navigation observing is set up before the checks start. Both run on every onCreate,
        // including recreation after a configuration change.
        observeNavigation();
        observeSecurityEvents();
    }
}
