/*
 * Holds one app's build details and building settings as a single object, INSTANCE, read and
 * written through getters and setters. Each value sits behind its own static PropertyDelegate from
 * DelegateFactory, and every accessor passes the current object and a KProperty from the
 * properties array, so the delegate is told which property is being read or written. Getters cast
 * the Object the delegate returns back to the declared type, and primitive types are unboxed. A
 * few convenience methods combine stored values: asset URLs are built from the assets root, and
 * identity checks compare stored names with fixed strings. Static fields are set top to bottom, so
 * properties and INSTANCE come after every delegate.
 */
package domain;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import delegates.DelegateFactory;
import delegates.PropertyDelegate;

import kotlin.reflect.KProperty;

import entity.AppFamily;
import brand.BrandPlus;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Building and app configuration values, each held in a property delegate.
 */
public final class BuildingConfig {

    // ── App Identity & Info ─────────────────────────────────────────

    private static final PropertyDelegate appVersionCodeDelegate = DelegateFactory.INSTANCE.createDelegate();
    public int getAppVersionCode() {
        // Index 0 must be appVersionCode's position in properties. Each getter and setter pair
        // uses its own entry's index, and both halves must agree, so inserting an entry mid-array
        // shifts every later index. The Integer cast unboxes to int, so a null from the delegate
        // throws NullPointerException. The same holds for every double and boolean getter.
        return (Integer) appVersionCodeDelegate.getValue(this, properties[0]);
    }
    public void setAppVersionCode(int value) {
        // The int is boxed to Integer here, which is the type the getter casts back to.
        appVersionCodeDelegate.setValue(this, properties[0], value);
    }

    /**
     * A delegate field's position in the class does not matter for lookup. Only the index written
     * in each accessor ties a delegate to its properties entry, so moving a field leaves the
     * pairing intact.
     */
    private static final PropertyDelegate appVersionNameDelegate = DelegateFactory.INSTANCE.createDelegate();
    public String getAppVersionName() {
        // A stored null passes the String cast and comes back as null. The cast fails with
        // ClassCastException only when the delegate holds something that is not a String.
        return (String) appVersionNameDelegate.getValue(this, properties[1]);
    }
    public void setAppVersionName(String value) {
        Intrinsics.h(value, "<set-?>");
        appVersionNameDelegate.setValue(this, properties[1], value);
    }

    /**
     * appVersion and appVersionName have separate delegates and separate entries, 2 and 1. They
     * are two independent values, and nothing here derives one from the other.
     */
    private static final PropertyDelegate appVersionDelegate = DelegateFactory.INSTANCE.createDelegate();
    public String getAppVersion() {
        return (String) appVersionDelegate.getValue(this, properties[2]);
    }
    public void setAppVersion(String value) {
        Intrinsics.h(value, "<set-?>");
        appVersionDelegate.setValue(this, properties[2], value);
    }

    /**
     * appName at index 3 is the value the fixed-name checks near the end of the class compare with
     * their lower-case literals. Changing it can change their results.
     */
    private static final PropertyDelegate appNameDelegate = DelegateFactory.INSTANCE.createDelegate();
    public String getAppName() {
        return (String) appNameDelegate.getValue(this, properties[3]);
    }
    public void setAppName(String value) {
        Intrinsics.h(value, "<set-?>");
        appNameDelegate.setValue(this, properties[3], value);
    }

    private static final PropertyDelegate appBuildDateDelegate = DelegateFactory.INSTANCE.createDelegate();
    /**
     * The stored object must be a Joda-Time DateTime. Any other date type stored under this
     * delegate makes this cast throw ClassCastException.
     */
    public DateTime getAppBuildDate() {
        return (DateTime) appBuildDateDelegate.getValue(this, properties[4]);
    }
    public void setAppBuildDate(DateTime value) {
        Intrinsics.h(value, "<set-?>");
        appBuildDateDelegate.setValue(this, properties[4], value);
    }

    // ── Building Metadata ──────────────────────────────────────────

    private static final PropertyDelegate currencyDelegate = DelegateFactory.INSTANCE.createDelegate();
    /**
     * Currency and timezone, indexes 5 and 6, are kept as raw strings. Nothing in this class
     * parses or validates them, so any format check is left to the code that reads them.
     */
    public String getCurrency() {
        return (String) currencyDelegate.getValue(this, properties[5]);
    }
    public void setCurrency(String value) {
        Intrinsics.h(value, "<set-?>");
        currencyDelegate.setValue(this, properties[5], value);
    }

    private static final PropertyDelegate timezoneDelegate = DelegateFactory.INSTANCE.createDelegate();
    public String getTimezone() {
        return (String) timezoneDelegate.getValue(this, properties[6]);
    }
    public void setTimezone(String value) {
        Intrinsics.h(value, "<set-?>");
        timezoneDelegate.setValue(this, properties[6], value);
    }

    private static final PropertyDelegate appLinkDelegate = DelegateFactory.INSTANCE.createDelegate();
    public String getAppLink() {
        return (String) appLinkDelegate.getValue(this, properties[7]);
    }
    public void setAppLink(String value) {
        Intrinsics.h(value, "<set-?>");
        appLinkDelegate.setValue(this, properties[7], value);
    }

    private static final PropertyDelegate sharryWebUrlDelegate = DelegateFactory.INSTANCE.createDelegate();
    public String getSharryWebUrl() {
        return (String) sharryWebUrlDelegate.getValue(this, properties[8]);
    }
    public void setSharryWebUrl(String value) {
        Intrinsics.h(value, "<set-?>");
        sharryWebUrlDelegate.setValue(this, properties[8], value);
    }

    /**
     * Any string is accepted here, and no address format is checked in this class.
     */
    private static final PropertyDelegate invitationEmailDelegate = DelegateFactory.INSTANCE.createDelegate();
    public String getInvitationEmail() {
        return (String) invitationEmailDelegate.getValue(this, properties[9]);
    }

    public void setInvitationEmail(String value) {
        Intrinsics.h(value, "<set-?>");
        invitationEmailDelegate.setValue(this, properties[9], value);
    }

    /**
     * buildingName at index 10 is the value isTestingClone compares, so setting it can change that
     * check's result.
     */
    private static final PropertyDelegate buildingNameDelegate = DelegateFactory.INSTANCE.createDelegate();
    public String getBuildingName() {
        return (String) buildingNameDelegate.getValue(this, properties[10]);
    }
    public void setBuildingName(String value) {
        Intrinsics.h(value, "<set-?>");
        buildingNameDelegate.setValue(this, properties[10], value);
    }

    /**
     * longBuildingName has its own delegate and index 11. Setting buildingName does not change it.
     */
    private static final PropertyDelegate longBuildingNameDelegate = DelegateFactory.INSTANCE.createDelegate();
    public String getLongBuildingName() {
        return (String) longBuildingNameDelegate.getValue(this, properties[11]);
    }
    public void setLongBuildingName(String value) {
        Intrinsics.h(value, "<set-?>");
        longBuildingNameDelegate.setValue(this, properties[11], value);
    }

    /**
     * Latitude and longitude are separate delegates under indexes 12 and 13, so changing the
     * building's location takes two setter calls, one per coordinate.
     */
    private static final PropertyDelegate buildingGpsLatDelegate = DelegateFactory.INSTANCE.createDelegate();
    public double getBuildingGpsLat() {
        return (Double) buildingGpsLatDelegate.getValue(this, properties[12]);
    }
    /**
     * The double is boxed to Double, which matches the (Double) cast in getBuildingGpsLat.
     */
    public void setBuildingGpsLat(double value) {
        buildingGpsLatDelegate.setValue(this, properties[12], value);
    }

    private static final PropertyDelegate buildingGpsLngDelegate = DelegateFactory.INSTANCE.createDelegate();
    public double getBuildingGpsLng() {
        return (Double) buildingGpsLngDelegate.getValue(this, properties[13]);
    }
    public void setBuildingGpsLng(double value) {
        buildingGpsLngDelegate.setValue(this, properties[13], value);
    }

    private static final PropertyDelegate appFamilyDelegate = DelegateFactory.INSTANCE.createDelegate();
    /**
     * Returns the AppFamily constant that was stored. isSlgApp calls this getter on every check
     * rather than keeping its own copy.
     */
    public AppFamily getAppFamily() {
        return (AppFamily) appFamilyDelegate.getValue(this, properties[14]);
    }
    public void setAppFamily(AppFamily value) {
        Intrinsics.h(value, "<set-?>");
        appFamilyDelegate.setValue(this, properties[14], value);
    }

    private static final PropertyDelegate supportedLanguagesDelegate = DelegateFactory.INSTANCE.createDelegate();
    public List<String> getSupportedLanguages() {
        // The cast checks only that the value is a List. Element types are not checked at runtime,
        // so a non-String element surfaces as ClassCastException only where it is read as a
        // String.
        return (List) supportedLanguagesDelegate.getValue(this, properties[15]);
    }
    public void setSupportedLanguages(List<String> value) {
        Intrinsics.h(value, "<set-?>");
        supportedLanguagesDelegate.setValue(this, properties[15], value);
    }

    private static final PropertyDelegate assetsRootDelegate = DelegateFactory.INSTANCE.createDelegate();
    /**
     * assetUrl and buildingImagePath both read this value on each call, so a new root applies to
     * every URL built after setAssetsRoot runs.
     */
    public String getAssetsRoot() {
        return (String) assetsRootDelegate.getValue(this, properties[16]);
    }
    public void setAssetsRoot(String value) {
        Intrinsics.h(value, "<set-?>");
        assetsRootDelegate.setValue(this, properties[16], value);
    }

    /**
     * This delegate is written under properties[17], the entry named appDistribution.
     */
    private static final PropertyDelegate appDistributionDelegate = DelegateFactory.INSTANCE.createDelegate();

    public void setAppDistribution(String value) {
        Intrinsics.h(value, "<set-?>");
        appDistributionDelegate.setValue(this, properties[17], value);
    }

    private static final PropertyDelegate environmentDelegate = DelegateFactory.INSTANCE.createDelegate();
    /**
     * The value is one of DEV, STAGE or PROD from the nested Environment enum, stored under
     * properties[18].
     */
    public void setEnvironment(Environment value) {
        Intrinsics.h(value, "<set-?>");
        environmentDelegate.setValue(this, properties[18], value);
    }

    // ── Sample App ────────────────────────────────────────────────

    private static final PropertyDelegate sampleAppDelegate = DelegateFactory.INSTANCE.createDelegate();
    public boolean isSampleApp() {
        // Casting an Object to boolean checks for a Boolean and unboxes it. The matching
        // properties entry is named isSampleApp, keeping the is prefix, unlike the other boolean
        // entries.
        return (boolean) sampleAppDelegate.getValue(this, properties[19]);
    }
    /**
     * Writes to index 19, the same entry that isSampleApp reads, so the setter and the is-prefixed
     * getter stay paired.
     */
    public void setSampleApp(boolean value) {
        sampleAppDelegate.setValue(this, properties[19], value);
    }

    // ── Splash Screen Type ─────────────────────────────────────────

    private static final PropertyDelegate splashScreenTypeDelegate = DelegateFactory.INSTANCE.createDelegate();
    /**
     * The splash type is a plain String, so this class enforces no set of allowed values.
     */
    public String getSplashScreenType() {
        return (String) splashScreenTypeDelegate.getValue(this, properties[20]);
    }

    public void setSplashScreenType(String value) {
        Intrinsics.h(value, "<set-?>");
        splashScreenTypeDelegate.setValue(this, properties[20], value);
    }

    // ── Snowing ───────────────────────────────────────────────────

    private static final PropertyDelegate snowingEnabledDelegate = DelegateFactory.INSTANCE.createDelegate();
    /**
     * Index 21. The (boolean) cast requires a Boolean from the delegate, so a stored null or
     * non-Boolean throws here.
     */
    public boolean getSnowingEnabled() {
        return (boolean) snowingEnabledDelegate.getValue(this, properties[21]);
    }
    public void setSnowingEnabled(boolean value) {
        snowingEnabledDelegate.setValue(this, properties[21], value);
    }

    // ── Brand Plus ─────────────────────────────────────────────────

    private static final PropertyDelegate brandPlusDelegate = DelegateFactory.INSTANCE.createDelegate();
    /**
     * Index 22. Like the other object getters, this returns the stored reference cast to
     * BrandPlus.
     */
    public BrandPlus getBrandPlus() {
        return (BrandPlus) brandPlusDelegate.getValue(this, properties[22]);
    }
    public void setBrandPlus(BrandPlus value) {
        Intrinsics.h(value, "<set-?>");
        brandPlusDelegate.setValue(this, properties[22], value);
    }

    /**
     * cardProviders uses index 23, the last entry before the feature flags begin at 24.
     */
    private static final PropertyDelegate cardProvidersDelegate = DelegateFactory.INSTANCE.createDelegate();
    public List<String> getCardProviders() {
        // This is the same unchecked List cast as in getSupportedLanguages.
        return (List) cardProvidersDelegate.getValue(this, properties[23]);
    }
    public void setCardProviders(List<String> value) {
        Intrinsics.h(value, "<set-?>");
        cardProvidersDelegate.setValue(this, properties[23], value);
    }

    // ── Feature Availability ──────────────────────────────────────

    public boolean getAccessFeatureAvailable() {
        // The delegate field is declared below this getter. A method body may use a static field
        // declared later; only initializer expressions depend on textual order.
        return (boolean) accessFeatureAvailableDelegate.getValue(this, properties[24]);
    }

    private static final PropertyDelegate accessFeatureAvailableDelegate = DelegateFactory.INSTANCE.createDelegate();
    public void setAccessFeatureAvailable(boolean value) {
        accessFeatureAvailableDelegate.setValue(this, properties[24], value);
    }

    /**
     * Writes properties[25], the elevatorsFeatureAvailable entry, which sits between the access
     * flag at 24 and the guestbook flag at 26.
     */
    private static final PropertyDelegate elevatorsFeatureAvailableDelegate = DelegateFactory.INSTANCE.createDelegate();
    public void setElevatorsFeatureAvailable(boolean value) {
        elevatorsFeatureAvailableDelegate.setValue(this, properties[25], value);
    }

    private static final PropertyDelegate guestbookFeatureAvailableDelegate = DelegateFactory.INSTANCE.createDelegate();
    /**
     * Index 26. This getter and the setter below must keep using the same entry.
     */
    public boolean getGuestbookFeatureAvailable() {
        return (boolean) guestbookFeatureAvailableDelegate.getValue(this, properties[26]);
    }

    public void setGuestbookFeatureAvailable(boolean value) {
        guestbookFeatureAvailableDelegate.setValue(this, properties[26], value);
    }

    private static final PropertyDelegate accessGoogleWalletFeatureAvailableDelegate = DelegateFactory.INSTANCE.createDelegate();
    /**
     * Index 27, the last of the four feature flags at indexes 24 to 27.
     */
    public boolean getAccessGoogleWalletFeatureAvailable() {
        return (boolean) accessGoogleWalletFeatureAvailableDelegate.getValue(this, properties[27]);
    }

    public void setAccessGoogleWalletFeatureAvailable(boolean value) {
        accessGoogleWalletFeatureAvailableDelegate.setValue(this, properties[27], value);
    }

    // ── Dashboard Sections ─────────────────────────────────────────

    private static final PropertyDelegate dashboardHomeDelegate = DelegateFactory.INSTANCE.createDelegate();
    /**
     * The seven dashboard flags use the consecutive indexes 28 through 34, in the order declared
     * here, and are the last entries in properties. A new flag added at the end as 35 shifts no
     * existing index.
     */
    public boolean getDashboardHome() {
        return (boolean) dashboardHomeDelegate.getValue(this, properties[28]);
    }

    public void setDashboardHome(boolean value) {
        dashboardHomeDelegate.setValue(this, properties[28], value);
    }

    private static final PropertyDelegate dashboardAmenitiesDelegate = DelegateFactory.INSTANCE.createDelegate();
    /**
     * Index 29, the second dashboard flag.
     */
    public boolean getDashboardAmenities() {
        return (boolean) dashboardAmenitiesDelegate.getValue(this, properties[29]);
    }

    public void setDashboardAmenities(boolean value) {
        dashboardAmenitiesDelegate.setValue(this, properties[29], value);
    }

    private static final PropertyDelegate dashboardAboutDelegate = DelegateFactory.INSTANCE.createDelegate();
    /**
     * Index 30, read with the same boolean unboxing as the other flags.
     */
    public boolean getDashboardAbout() {
        return (boolean) dashboardAboutDelegate.getValue(this, properties[30]);
    }

    public void setDashboardAbout(boolean value) {
        dashboardAboutDelegate.setValue(this, properties[30], value);
    }

    private static final PropertyDelegate dashboardProfileDelegate = DelegateFactory.INSTANCE.createDelegate();
    /**
     * Index 31.
     */
    public boolean getDashboardProfile() {
        return (boolean) dashboardProfileDelegate.getValue(this, properties[31]);
    }

    public void setDashboardProfile(boolean value) {
        dashboardProfileDelegate.setValue(this, properties[31], value);
    }

    private static final PropertyDelegate dashboardCentralButtonDelegate = DelegateFactory.INSTANCE.createDelegate();
    /**
     * Index 32.
     */
    public boolean getDashboardCentralButton() {
        return (boolean) dashboardCentralButtonDelegate.getValue(this, properties[32]);
    }

    public void setDashboardCentralButton(boolean value) {
        dashboardCentralButtonDelegate.setValue(this, properties[32], value);
    }

    private static final PropertyDelegate dashboardAlertsDelegate = DelegateFactory.INSTANCE.createDelegate();
    /**
     * Index 33.
     */
    public boolean getDashboardAlerts() {
        return (boolean) dashboardAlertsDelegate.getValue(this, properties[33]);
    }

    public void setDashboardAlerts(boolean value) {
        dashboardAlertsDelegate.setValue(this, properties[33], value);
    }

    private static final PropertyDelegate dashboardDestinationsDelegate = DelegateFactory.INSTANCE.createDelegate();
    /**
     * Index 34, the final entry in properties. An index of 35 or more would throw
     * ArrayIndexOutOfBoundsException until the array grows.
     */
    public boolean getDashboardDestinations() {
        return (boolean) dashboardDestinationsDelegate.getValue(this, properties[34]);
    }

    public void setDashboardDestinations(boolean value) {
        dashboardDestinationsDelegate.setValue(this, properties[34], value);
    }

    // ── Convenience Methods ───────────────────────────────────────

    /** Whether the app family is SLG */
    public boolean isSlgApp() {
        // An enum constant is a single instance, so the identity comparison is exact. A null app
        // family gives false instead of throwing.
        return (getAppFamily() == AppFamily.SLG);
    }

    /** Builds a full asset URL from a path relative to the assets root */
    public String assetUrl(String url) {
        // url is only concatenated, never encoded or escaped, so spaces or query characters reach
        // the result unchanged.
        Intrinsics.h(url, "url");
        // This joins with exactly one slash and trims nothing. Root "r" with "a/b.png" gives
        // "r/a/b.png", but root "r/" gives "r//a/b.png".
        return getAssetsRoot() + "/" + url;
    }

    /** Checks the app name against a known app */
    public boolean isSmartOffice() {
        // Compares the current appName with a fixed lower-case literal. Nothing is cached, so the
        // answer follows any later setAppName call.
        return Intrinsics.c(getAppName(), "smartoffice");
    }

    public boolean isOneMadison() {
        // This is the same appName comparison as the method above, with a different literal.
        return Intrinsics.c(getAppName(), "onemadison");
    }

    public boolean isOneVanderbilt() {
        // This is again an appName comparison with its own literal, and at most one of these three
        // checks can match a given name.
        return Intrinsics.c(getAppName(), "onevanderbilt");
    }

    public boolean isTestingClone() {
        // This checks the building name, unlike the three checks above, which look at the app
        // name.
        return Intrinsics.c(getBuildingName(), "testing-clone");
    }

    /** Builds the asset URL of the given building image */
    public String buildingImagePath(BuildingImageType buildingImageType) {
        Intrinsics.h(buildingImageType, "buildingImageType");
        return getAssetsRoot() + "/" + buildingImageType.getUrl();
    }

    // ── Enums ─────────────────────────────────────────────────────

    public enum BuildingImageType {
        /**
         * Paths are relative to the assets root and start without a slash, because
         * buildingImagePath adds one.
         */
        DASHBOARD("Android/BuildingImage/dashboard@3x.png"),
        BUILDING_ABOUT("Android/BuildingImage/about@3x.png"),
        /**
         * Logo paths sit in folders named after the image, unlike the BuildingImage folder shared
         * by DASHBOARD and BUILDING_ABOUT.
         */
        PROPERTY_OWNER_LOGO("Android/PropertyOwnerLogo/PropertyOwnerLogo@3x.png"),
        BUILDING_LOGO_ABOUT("Android/buildingLogoAbout/buildingLogoAbout@3x.png"),
        /**
         * GALLERY names one fixed file, so buildingImagePath yields a single gallery URL for each
         * assets root.
         */
        GALLERY("Android/GalleryImage/gallery@3x.png");

        /**
         * This is set once in the constructor and is final, so a constant's path cannot change at
         * runtime.
         */
        private final String url;

        /**
         * Enum constructors are implicitly private, so the five constants above are the only
         * BuildingImageType values.
         */
        BuildingImageType(String url) {
            this.url = url;
        }

        /**
         * Each constant's path is fixed, so buildingImagePath output depends only on the assets
         * root and the constant chosen.
         */
        public String getUrl() {
            return url;
        }
    }

    /**
     * The chosen constant is stored through environmentDelegate under properties[18].
     */
    public enum Environment {
        /**
         * The declaration order gives DEV, STAGE and PROD the ordinals 0, 1 and 2. Reordering them
         * changes ordinal() and anything that compares by it.
         */
        DEV,
        STAGE,
        PROD;
    }

    // Property references handed to the delegates, indexed in declaration order.
    static final KProperty[] properties = {
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "appVersionCode", "getAppVersionCode()I", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "appVersionName", "getAppVersionName()Ljava/lang/String;", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "appVersion", "getAppVersion()Ljava/lang/String;", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "appName", "getAppName()Ljava/lang/String;", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "appBuildDate", "getAppBuildDate()Lorg/joda/time/DateTime;", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "currency", "getCurrency()Ljava/lang/String;", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "timezone", "getTimezone()Ljava/lang/String;", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "appLink", "getAppLink()Ljava/lang/String;", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "sharryWebUrl", "getSharryWebUrl()Ljava/lang/String;", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "invitationEmail", "getInvitationEmail()Ljava/lang/String;", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "buildingName", "getBuildingName()Ljava/lang/String;", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "longBuildingName", "getLongBuildingName()Ljava/lang/String;", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "buildingGpsLat", "getBuildingGpsLat()D", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "buildingGpsLng", "getBuildingGpsLng()D", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "appFamily", "getAppFamily()Lcom/mitanix/base/domain/entity/AppFamily;", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "supportedLanguages", "getSupportedLanguages()Ljava/util/List;", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "assetsRoot", "getAssetsRoot()Ljava/lang/String;", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "appDistribution", "getAppDistribution()Ljava/lang/String;", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "environment", "getEnvironment()Lcom/mitanix/base/domain/BuildingConfig$Environment;", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "isSampleApp", "isSampleApp()Z", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "splashScreenType", "getSplashScreenType()Ljava/lang/String;", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "snowingEnabled", "getSnowingEnabled()Z", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "brandPlus", "getBrandPlus()Lcom/mitanix/base/domain/entity/BrandPlus;", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "cardProviders", "getCardProviders()Ljava/util/List;", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "accessFeatureAvailable", "getAccessFeatureAvailable()Z", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "elevatorsFeatureAvailable", "getElevatorsFeatureAvailable()Z", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "guestbookFeatureAvailable", "getGuestbookFeatureAvailable()Z", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "accessGoogleWalletFeatureAvailable", "getAccessGoogleWalletFeatureAvailable()Z", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "dashboardHome", "getDashboardHome()Z", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "dashboardAmenities", "getDashboardAmenities()Z", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "dashboardAbout", "getDashboardAbout()Z", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "dashboardProfile", "getDashboardProfile()Z", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "dashboardCentralButton", "getDashboardCentralButton()Z", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "dashboardAlerts", "getDashboardAlerts()Z", 0)),
        Reflection.f(new MutablePropertyReference1Impl(BuildingConfig.class, "dashboardDestinations", "getDashboardDestinations()Z", 0))
    };

    /**
     * Declared after properties and every delegate field. Static initializers run in textual
     * order, so all of them are set before this instance is built. Placed higher, any property
     * access during construction would find properties still null.
     */
    public static final BuildingConfig INSTANCE = new BuildingConfig();

    /**
     * Private, so INSTANCE is the only instance and every accessor runs against it.
     */
    private BuildingConfig() {}
}
