/*
 * Drives the runtime permission flow for location and Bluetooth in a fragment that exposes a
 * PermissionController and two launchers. The static helpers register launchers on the fragment
 * and start a request, and each result is written into the controller through updatePermission.
 * Location is asked in two stages on Android 10 or later: foreground first, then background once a
 * foreground permission is already held or has just come back granted.
 */
package com.mitanix.component_access.ui.view.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import access.cards.AccessStatusViewModel;

import access.timing.UtilsKt;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.mitanix.component_access.ui.viewmodel.PermissionController;

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;

import app.permission.PermissionChecker;

import java.util.Map;

public interface LocationPermissionHost extends LifecycleOwner {
    /**
     * Receives every permission result through updatePermission, and its isAllowed decides whether
     * a background request follows a foreground result.
     */
    PermissionController getPermissionController();

    /**
     * Launched with a String array of foreground location permissions.
     */
    ActivityResultLauncher getPermissionsLauncher();

    /**
     * Launched with the single background location permission string.
     */
    ActivityResultLauncher getBackgroundPermissionLauncher();

    abstract class PermissionLaunchers {
        /**
         * Fragment.registerForActivityResult throws IllegalStateException once the fragment is
         * past its created state, so each register method must be called during initialisation.
         */
        public static ActivityResultLauncher registerLocationPermissionLauncher(LocationPermissionHost host, Fragment receiver) {
            Intrinsics.checkNotNullParameter(receiver,
                    "$receiver");
            ActivityResultLauncher launcher = receiver.registerForActivityResult(new RequestMultiplePermissions(), result -> onLocationPermissionResult(host, (Map) result));
            Intrinsics.checkNotNullExpressionValue(launcher,
                    "registerForActivityResult(...)");
            return launcher;
        }

        public static ActivityResultLauncher registerBluetoothPermissionLauncher(LocationPermissionHost host, Fragment receiver) {
            Intrinsics.checkNotNullParameter(receiver,
                    "$receiver");
            // Uses the same multi-permission contract as the location launcher, but its results
            // record only BLUETOOTH_CONNECT.
            ActivityResultLauncher launcher = receiver.registerForActivityResult(new RequestMultiplePermissions(), result -> onBluetoothPermissionResult(host, (Map) result));
            Intrinsics.checkNotNullExpressionValue(launcher,
                    "registerForActivityResult(...)");
            return launcher;
        }

        public static ActivityResultLauncher registerBackgroundLocationLauncher(LocationPermissionHost host, Fragment receiver) {
            Intrinsics.checkNotNullParameter(receiver,
                    "$receiver");
            // The single-permission contract yields one Boolean for the requested permission.
            ActivityResultLauncher launcher = receiver.registerForActivityResult(new RequestPermission(), result -> onBackgroundLocationResult(host, (Boolean) result));
            Intrinsics.checkNotNullExpressionValue(launcher,
                    "registerForActivityResult(...)");
            return launcher;
        }

        // Asks for background location straight away when a foreground location permission is already held.
        public static void requestLocationPermissions(LocationPermissionHost host, Fragment receiver) {
            Intrinsics.checkNotNullParameter(receiver,
                    "$receiver");
            // On Android 10 or later, a coarse or fine permission already held goes straight to
            // the background request and returns; fine is checked only when coarse is not held.
            if (UtilsKt.isAndroid10OrLater()) {
                final Context context = receiver.requireContext();
                Intrinsics.checkNotNullExpressionValue(context,
                        "requireContext(...)");
                if (PermissionChecker.INSTANCE.isGranted(context,
                        "android.permission.ACCESS_COARSE_LOCATION")) {
                    host.getBackgroundPermissionLauncher()
                            .launch("android.permission.ACCESS_BACKGROUND_LOCATION");
                    return;
                }

                Context fineContext = receiver.requireContext();
                Intrinsics.checkNotNullExpressionValue(fineContext,
                        "requireContext(...)");
                if (PermissionChecker.INSTANCE.isGranted(fineContext,
                        "android.permission.ACCESS_FINE_LOCATION")) {
                    host.getBackgroundPermissionLauncher()
                            .launch("android.permission.ACCESS_BACKGROUND_LOCATION");
                    return;
                }
            }

            // Reached when no foreground location permission is held, or on a device older than
            // Android 10. On Android 10 coarse and fine are requested together; on Android 9 only
            // coarse is requested, and onLocationPermissionResult never chains a background
            // request there.
            if (UtilsKt.isAndroid10OrLater()) {
				host.getPermissionsLauncher()
                        .launch(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"});
            } else {
                host.getPermissionsLauncher()
                        .launch(new String[]{"android.permission.ACCESS_COARSE_LOCATION"});
            }
        }

        private static void onLocationPermissionResult(LocationPermissionHost host, Map permissions) {
            Intrinsics.checkNotNullParameter(host,
                    "this$0");
            PermissionController vm = host.getPermissionController();
            AccessStatusViewModel.Companion companion = AccessStatusViewModel.Companion;
            // A null result map throws NullPointerException before anything is recorded.
            Intrinsics.checkNotNull(permissions);
            // Only the fine-location entry is stored in the controller; the coarse status is read
            // below but not recorded.
            vm.updatePermission("android.permission.ACCESS_FINE_LOCATION",
                    companion.getPermissionStatus(permissions,
                            "android.permission.ACCESS_FINE_LOCATION"));
            // Chains the background request only when all three hold: Android 10 or later, the
            // controller's isAllowed is true after the update above, and coarse or fine reads true
            // in this result. Example: coarse true, fine false and isAllowed true, so the
            // background request is launched next.
            if (UtilsKt.isAndroid10OrLater() && host.getPermissionController()
                    .isAllowed() && (companion.getPermissionStatus(permissions, "android.permission.ACCESS_COARSE_LOCATION") || companion.getPermissionStatus(permissions, "android.permission.ACCESS_FINE_LOCATION"))) {
                host.getBackgroundPermissionLauncher()
                        .launch("android.permission.ACCESS_BACKGROUND_LOCATION");
            }
        }

        private static void onBluetoothPermissionResult(LocationPermissionHost host, Map permissions) {
            Intrinsics.checkNotNullParameter(host,
                    "this$0");
            PermissionController viewModel = host.getPermissionController();
            AccessStatusViewModel.Companion companion = AccessStatusViewModel.Companion;
            Intrinsics.checkNotNull(permissions);
            viewModel.updatePermission("android.permission.BLUETOOTH_CONNECT", companion.getPermissionStatus(permissions, "android.permission.BLUETOOTH_CONNECT"));
        }

        private static void onBackgroundLocationResult(LocationPermissionHost host, Boolean granted) {
            Intrinsics.checkNotNullParameter(host,
                    "this$0");
            final PermissionController viewModel = host.getPermissionController();
            // A null result throws NullPointerException; otherwise the Boolean is stored as the
            // background-location status.
            Intrinsics.checkNotNull(granted);
            viewModel.updatePermission("android.permission.ACCESS_BACKGROUND_LOCATION", granted);
        }
    }
}
