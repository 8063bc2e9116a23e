/*
 * Enumerates named settings, each carrying a lower-case snake_case string key fixed at declaration
 * and returned unchanged by getKey. The constants hold no behavior beyond that key, and the Kotlin
 * enum entries are cached in a static list.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FeatureFlag {
    INVITATION_DESCRIPTION_READ("invitation_description_read"),
    BLE_MOBILE_ACCESS_ENABLED("bluetooth_mobile_access_enabled"),
    ELEVATORS_ENABLED("elevators_enabled"),
    COMPANY_SETTINGS_ALL_AS_VIPS_DIALOG_SEEN("company_settings_all_as_vips_dialog_seen"),
    USER_PSEUDO_ID_ENABLED("user_pseudo_id_enabled"),
    LUNCH_MENUS_ALWAYS_VISIBLE_ENABLED("lunch_menus_always_visible_enabled"),
    SPECIAL_OFFER_PERMISSION_SHOWN("special_offer_permission_shown"),
    CLOSED_LICENSE_PLATE_WARNING("closed_license_plate_warning"),
    CLOSED_ACTIVE_LICENSE_PLATE_WARNING("closed_active_license_plate_warning"),
    CLOSED_USER_NOT_APPROVED_WARNING("closed_license_plate_warning"),
    CLOSED_NFC_PAYMENT_WARNING("closed_nfc_payment_warning"),
    DEFAULT_SITE("default_site"),
    DEFAULT_SITE_TIMEZONE("default_site_timezone"),
    CUSTOM_BACKGROUND_IMAGE_URL("custom_background_image_url");

    private static final EnumEntries<FeatureFlag> ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Set once per constant by the constructor and never reassigned.
     */
    private final String key;

    FeatureFlag(String str) {
        this.key = str;
    }

    public final String getKey() {
        return this.key;
    }
}
