/*
 * Merges the base adapters' mapper with one mapper per listed package, added by name; the
 * generated class instead adds the app module's mapper as an instance.
 */
package androidx.databinding;

/**
 * Stand-in for the root mapper that the data binding compiler generates in every app (DataBindingUtil
 * loads it by this name): it merges the mappers of the app's former modules, each loaded by name
 * when first needed, so a module whose classes are not built is skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String[] MODULES = {
        "com.mitanix.swp", "com.mitanix.baseapp", "com.mitanix.component_about",
        "com.mitanix.component_access", "com.mitanix.component_booking", "com.mitanix.component_canteen",
        "com.mitanix.component_dashboard", "com.mitanix.component_destination", "com.mitanix.component_event",
        "com.mitanix.component_forum", "com.mitanix.component_gallery", "com.mitanix.component_invite",
        "com.mitanix.component_metrics", "com.mitanix.component_neighbours", "com.mitanix.component_poll",
        "com.mitanix.component_reservation", "com.mitanix.component_transport",
        "com.mitanix.component_what_now", "com.mitanix.feature_about", "com.mitanix.feature_auth",
        "com.mitanix.feature_booking", "com.mitanix.feature_canteen", "com.mitanix.feature_dashboard",
        "com.mitanix.feature_destination", "com.mitanix.feature_event", "com.mitanix.feature_forum",
        "com.mitanix.feature_invite", "com.mitanix.feature_metrics", "com.mitanix.feature_neighbours",
        "com.mitanix.feature_poll", "com.mitanix.feature_profile", "com.mitanix.feature_report",
        "com.mitanix.feature_reservation", "com.mitanix.feature_tutorial",
    };

    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        for (String module : MODULES) {
            addMapper(module);
        }
    }
}
