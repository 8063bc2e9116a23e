/*
 * Holds an immutable set of brand display settings: splash screen type, dashboard type and three
 * gradient flags for splash screen, dashboard and profile. Equality and hashing cover all five
 * fields, so two instances built from the same values are interchangeable as keys. Getters are
 * provided only for the dashboard type and the dashboard and profile gradient flags.
 */
package brand;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class BrandPlus {
    private final SplashScreenType splashScreenType;
    private final DashboardType dashboardType;
    private final boolean gradientSplashscreen;
    private final boolean gradientDashboard;
    private final boolean gradientProfile;

    /**
     * Values are stored as given, and the two type fields may be null, which hashCode treats as 0.
     */
    public BrandPlus(SplashScreenType splashScreenTyp, DashboardType dashboardType, boolean gradientSplashscreen, boolean gradientDashboard, boolean gradientProfile) {
        this.splashScreenType = splashScreenTyp;
        this.dashboardType = dashboardType;
        this.gradientSplashscreen = gradientSplashscreen;
        this.gradientDashboard = gradientDashboard;
        this.gradientProfile = gradientProfile;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrandPlus)) {
            return false;
        }
        BrandPlus b = (BrandPlus)other;
        // Enum fields are compared by identity, which is exact for enum constants.
        if (this.splashScreenType != b.splashScreenType) {
            return false;
        }
        if (this.dashboardType != b.dashboardType) {
            return false;
        }
        if (this.gradientSplashscreen != b.gradientSplashscreen) {
            return false;
        }
        if (this.gradientDashboard != b.gradientDashboard) {
            return false;
        }
        return this.gradientProfile == b.gradientProfile;
    }

    public final DashboardType getDashboardType() {
        return this.dashboardType;
    }

    public final boolean getGradientDashboard() {
        return this.gradientDashboard;
    }

    public final boolean getGradientProfile() {
        return this.gradientProfile;
    }

    @Override
    public int hashCode() {
        SplashScreenType splashScreenType = this.splashScreenType;
        int result = (splashScreenType == null ? 0 : splashScreenType.hashCode()) * 31;
        DashboardType dashboardType = this.dashboardType;
        result = 31 * (result + (dashboardType == null ? 0 : dashboardType.hashCode())) + Boolean.hashCode(this.gradientSplashscreen);
        return (31 * (31 * result + Boolean.hashCode(this.gradientDashboard))) + Boolean.hashCode(this.gradientProfile);
    }

    @Override
    public String toString() {
        // The label reads splashScreenTyp, matching the constructor parameter name rather than the
        // field name.
        return "BrandPlus(splashScreenTyp=" + this.splashScreenType + ", dashboardType=" + this.dashboardType + ", gradientSplashscreen=" + this.gradientSplashscreen + ", gradientDashboard=" + this.gradientDashboard + ", gradientProfile=" + this.gradientProfile + ")";
    }

    public enum SplashScreenType {
        SIMPLE,
        STANDARD,
        CUSTOM;

        /**
         * Private list of all constants in declaration order.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    public enum DashboardType {
        SIMPLE,
        STANDARD,
        CUSTOM;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
