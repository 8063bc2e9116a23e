/*
 * Holds this build's fixed settings, plus a few values set at run time, all read through one
 * object. Most members are constants or plain vars. assetsRoot, versionName, appVersion, buildDate
 * and brandName work out their value again on every call: they read the backend.url system
 * property, or ask the package manager and resources through App.instance, which must exist by
 * then. setTimeZone is the one member with side effects: it changes the process-wide java.util and
 * Joda defaults that later date code relies on. Image and asset URLs are built by joining
 * assetsRoot and a relative path with a slash.
 */
package app.config

import app.App
import org.joda.time.DateTimeZone
import java.util.TimeZone

/**
 * The building's build-time configuration that the code reads as feature flags: app version,
 * building images under the assets root, the access providers and the building's time zone.
 */
object FeatureFlags {

    /** Root of the building's assets on the backend (the backend.url setting); the images' paths below are relative to it. */
    val assetsRoot: String get() = System.getProperty("backend.url", "https://portal.backend.example/") + "assets"

    /** The names of the access card providers the building uses (AccessProvider constants). */
    var accessProviders: List<String> = listOf("hid")

    /** The same names as the keys of the per-provider definitions (DependencyModule's device blacklists). */
    val keys: List<String> get() = accessProviders

    /** The scheme of the app's deep links ("swp://dashboard"). */
    val scheme: String = "swp"

    /** The app variant (flavour) this build was made as; reported as an analytics user property. */
    val variant: String = "swp"

    /** Whether this build is the alternate app (another variant than swp). */
    val isAlternateApp: Boolean get() = variant != "swp"

    /** The building's time zone id, once a site gave one. */
    var timezone: String? = null
        /**
         * Written only through setTimeZone, so the stored id always equals the last id passed
         * there.
         */
        private set

    /**
     * Each constant carries a path relative to assetsRoot with no leading slash; buildUrl adds the
     * slash between them.
     */
    enum class BuildingImageType(val url: String) {
        DASHBOARD("Android/BuildingImage/dashboard@3x.png"),
        BUILDING_ABOUT("Android/BuildingImage/about@3x.png"),
        PROPERTY_OWNER_LOGO("Android/PropertyOwnerLogo/PropertyOwnerLogo@3x.png"),
        BUILDING_LOGO_ABOUT("Android/buildingLogoAbout/buildingLogoAbout@3x.png"),
        GALLERY("Android/GalleryImage/gallery@3x.png"),
    }

    object ImageUrls {
        fun buildUrl(buildingImageType: BuildingImageType): String =
            assetsRoot + "/" + buildingImageType.url
    }

    /** The installed app's version name, as sent in the App-Version header. */
    @JvmStatic
    fun appVersion(): String {
        // Needs the Application to have been created; the package lookup is repeated on every
        // call, including every read of versionName.
        val app = App.instance
        return try {
            // Both a null versionName and any failed lookup give an empty string, so callers never
            // receive null.
            app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun accessProviderNames(): List<String> = accessProviders

    /** Makes the site's time zone the default of the whole app (java.util and Joda). */
    fun setTimeZone(timeZone: String) {
        // The id is stored first, then both libraries' defaults are replaced, so later dates
        // formatted or parsed without an explicit zone use the site's zone.
        timezone = timeZone
        // java.util falls back to GMT for an id it does not know. Joda's forID on the next line
        // throws IllegalArgumentException for such an id, after this default and timezone have
        // already changed.
        TimeZone.setDefault(TimeZone.getTimeZone(timeZone))
        DateTimeZone.setDefault(DateTimeZone.forID(timeZone))
    }

    /** The companies whose people this build serves; the invite form names the host's company when there are several. */
    var companies: List<String> = emptyList()

    /** The name of the building complex, shown in the troubleshooting info for developers. */
    var complexName: String = ""

    /** Location-based features are off unless this build turns them on. */
    fun isLocationEnabled(): Boolean = false

    /** The invite button (the menu sheet's and the home menu's invite entries) is on in this build. */
    fun isInviteEnabled(): Boolean = true

    /** The building's marker on the amenities map until a site location has loaded: its name and coordinates. */
    fun defaultName(): String = brandName()
    /**
     * Fixed fallback coordinates, returned unchanged on every call.
     */
    fun defaultLatitude(): Double = 52.37
    fun defaultLongitude(): Double = 4.89

    /** The brand's website, which the about screen's banner opens. */
    fun websiteUrl(): String = "https://portal.backend.example"

    /**
     * When this build was put on the device (the package manager keeps no build date); the about
     * screen shows it with the version.
     */
    fun buildDate(): org.joda.time.DateTime? = try {
        // lastUpdateTime is milliseconds since the epoch of the last install or update. It becomes
        // a DateTime in the current default zone, which setTimeZone may have changed.
        val app = App.instance
        org.joda.time.DateTime(app.packageManager.getPackageInfo(app.packageName, 0).lastUpdateTime)
    } catch (e: Exception) {
        // Any failure of the package lookup gives null, so callers must allow for no date.
        null
    }

    /** The brand's name as the app shows it (the app's label). */
    fun brandName(): String = App.instance.getString(com.mitanix.swp.R.string.app_name)

    /** The diagonal header under list screens' toolbars is off unless this build turns it on. */
    fun isDiagonalHeaderEnabled(): Boolean = false

    /** The FAB menu over the bottom navigation, in its newer (static icon) layout. */
    fun isFabMenuEnabled(): Boolean = true
    fun isNewLayoutEnabled(): Boolean = true
    /** The lunch menu in its newer layout (its background icon keeps its size). */
    val isNewMenuLayoutEnabled: Boolean = true

    /** The building's currency (ISO 4217 code), in which prices are shown. */
    fun currencyCode(): String = "EUR"

    /**
     * The bottom navigation's entries this build offers (BottomMenuController; at most five show).
     * Alerts are not offered to all, so they show with the destinations permission only, and the
     * others keep room for about and profile.
     */
    var dashboardHome2: Boolean = true
    var dashboardAmenities2: Boolean = true
    var dashboardDestinations2: Boolean = true
    var dashboardCentralButton2: Boolean = true
    var dashboardAlerts2: Boolean = false
    var dashboardAbout2: Boolean = true
    var dashboardProfile2: Boolean = true
    /** Lists are paged unless this build turns paging off (then a list asks for all at once). */
    fun isPagingDisabled(): Boolean = false
    /** The brand's splash and dashboard styles. */
    var brandPlus: brand.BrandPlus = brand.BrandPlus(
        brand.BrandPlus.SplashScreenType.STANDARD, brand.BrandPlus.DashboardType.STANDARD, false, false, false
    )

    /** The splash screen's style by name ("custom" for the brand's own). */
    var splashScreenType: String = "standard"

    /** Whether the building has a logo, and whether it is the brand's own (custom) one. */
    var hasLogo: Boolean = true
    /**
     * Read together with hasLogo; as set here, the building has a logo and it is not the custom
     * one.
     */
    var isCustomLogo: Boolean = false

    /**
     * Mobile access is on in this build: the dashboard's access widget and card refreshes, the
     * access status checks (BLE on outright, location below Android 12), the card photo's shape.
     */
    fun isEnabled(): Boolean = true

    /** Which access cards this build lists (AccessListViewModel), and whether it loads them fresh. */
    fun isVirtualDisabled(): Boolean = false
    fun isWalletEnabled(): Boolean = true
    fun isAccessCheckDisabled(): Boolean = false
    fun isSyncEnabled(): Boolean = true

    /** The dashboards are built from widgets (local prompts and the access widget join the list). */
    fun isDashboardWidgetsEnabled(): Boolean = true

    /**
     * The dashboard's header (DashboardFragment): how the sites are listed, the theme's name, an
     * animated logo, snow in winter, the building's assets by path, the access photo and whether
     * the card flow leaves the session checks' outcome unused.
     */
    fun headerConfig(): theme.HeaderConfig = theme.HeaderConfig()
    /**
     * Constant answers: a fresh default HeaderConfig on every call, the "standard" theme, a static
     * logo and snowfall on.
     */
    fun themeName(): String = "standard"
    fun hasAnimatedLogo(): Boolean = false
    fun isSnowfallEnabled(): Boolean = true
    /**
     * Uses the same joining rule as ImageUrls.buildUrl: the path "a/b.png" gives assetsRoot +
     * "/a/b.png".
     */
    fun assetUrl(path: String): String = "$assetsRoot/$path"
    /**
     * Both flags come from constructor defaults, and config() below builds a new Config on each
     * call, so it always reports photos off and profile on.
     */
    class Config(val isAcsPhotoEnabled: Boolean = false, val isProfileFeatureEnabled: Boolean = true)
    fun config(): Config = Config()
    fun isCardFlowOff(): Boolean = false

    /** Parking reservations can be released for a range the user picks (the custom release screen). */
    fun isCustomReleaseAllowed(): Boolean = true

    /** The home dashboard (with its tabs) is shown; without it the amenities and about pages are full screen. */
    var showsDashboard: Boolean = true

    /** Car sharing is offered in this build (the dashboards then refresh with it). */
    var isCarsharingEnabled: Boolean = false

    /** Where the app's feedback mails go, and their subject and text. */
    var supportEmail: String = ""
    var supportSubject: String = ""
    var supportBody: String = ""

    /** The version name, and the time (ms) the build was made, shown under the mainboard. */
    val versionName: String get() = appVersion()
    /**
     * Stays zero until something assigns it; versionName, by contrast, is worked out again from
     * appVersion on every read.
     */
    var buildTime: Long = 0L

    /** Whether the dashboard's free-count badges (parking widget) have rounded corners. */
    fun useRoundedBadge(): Boolean = true

    /** The not-signed visitor's gallery card shows the alternate app's own third picture. */
    fun useAlternateGallery(): Boolean = isAlternateApp

    /** The name of the navigation app the what-now entry opens the building in. */
    val navigationLabel: String = "Maps"
}
