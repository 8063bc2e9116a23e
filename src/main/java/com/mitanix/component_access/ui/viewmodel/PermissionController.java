/*
 * Defines a permission contract whose default methods forward to static helpers: the allowed check
 * returns needsBackgroundLocation from the supplied view model, and an update posts a
 * name-and-flag pair to the state holder's events.
 */
package com.mitanix.component_access.ui.viewmodel;

import app.repository.AppStateRepository;

import access.cards.AccessStatusViewModel;

import kotlin.TuplesKt;

public interface PermissionController {

    /**
     * Default implementations of the interface methods.
     */
    abstract class PermissionDefaults {

        /**
         * The helpers take the controller as an argument, so an implementer only has to supply the
         * two getters.
         */
        public static boolean isGranted(PermissionController permissionController) {
            return permissionController.getPermissionRepository().needsBackgroundLocation();
        }

        public static void applyPermission(PermissionController permissionController, String permissionName, boolean granted) {
            // Wraps the name and flag in one Kotlin Pair, so a single posted value carries both.
            permissionController.getStateHolder().getEvents().postValue(TuplesKt.to(permissionName, granted));
        }
    }

    AppStateRepository getStateHolder();
    AccessStatusViewModel getPermissionRepository();

    default boolean isAllowed() {
        return PermissionDefaults.isGranted(this);
    }

    default void updatePermission(String permissionName, boolean granted) {
        PermissionDefaults.applyPermission(this, permissionName, granted);
    }
}
