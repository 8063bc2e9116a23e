/*
 * Enumerates the four main tabs, each tying together an API string, a title string resource and an
 * analytics ScreenName singleton. The nested screen classes have private constructors and a single
 * INSTANCE whose getName returns a fixed title. Each tab is built with its matching INSTANCE, so
 * the mapping from tab to analytics screen is fixed at declaration.
 */
package app.model;

import analytics.ScreenName;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import res.StringRes;

public enum ScreenTab {
    /**
     * MAINBOARD's API string is "home" and its analytics screen is HomeScreen, so the constant
     * name differs from both of them.
     */
    MAINBOARD("home", StringRes.tab_mainboard, HomeScreen.INSTANCE),
    AMENITIES("amenities", StringRes.tab_amenities, AmenitiesScreen.INSTANCE),
    ABOUT("about", StringRes.tab_about, AboutScreen.INSTANCE),
    PROFILE("profile", StringRes.tab_profile, ProfileScreen.INSTANCE);

    private static final EnumEntries<ScreenTab> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String apiType;
    private final ScreenName analyticsScreen;
    private final int titleRes;

    /**
     * Only INSTANCE exists, so the tab and any other caller share the same analytics screen
     * object.
     */
    public static final class AboutScreen implements ScreenName {
        public static final AboutScreen INSTANCE = new AboutScreen();
        private static final String title = "About";

        private AboutScreen() {
        }

        @Override // analytics.ScreenName
        public String getName() {
            return title;
        }
    }

    public static final class AmenitiesScreen implements ScreenName {
        public static final AmenitiesScreen INSTANCE = new AmenitiesScreen();
        private static final String title = "Amenities";

        private AmenitiesScreen() {
        }

        @Override // analytics.ScreenName
        public String getName() {
            return title;
        }
    }

    public static final class HomeScreen implements ScreenName {
        public static final HomeScreen INSTANCE = new HomeScreen();
        private static final String title = "Home";

        private HomeScreen() {
        }

        @Override // analytics.ScreenName
        public String getName() {
            return title;
        }
    }

    public static final class ProfileScreen implements ScreenName {
        public static final ProfileScreen INSTANCE = new ProfileScreen();
        private static final String title = "Profile";

        private ProfileScreen() {
        }

        @Override // analytics.ScreenName
        public String getName() {
            return title;
        }
    }

    /**
     * Arguments come in the order API string, title resource, analytics screen, matching each
     * constant declaration above.
     */
    ScreenTab(String str, int i, ScreenName screenName) {
        this.apiType = str;
        this.titleRes = i;
        this.analyticsScreen = screenName;
    }

    public final ScreenName getAnalyticsScreen() {
        return this.analyticsScreen;
    }

    public final String getApiType() {
        return this.apiType;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
