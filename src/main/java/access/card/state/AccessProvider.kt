/*
 * Maps each access provider to the fully qualified name of a manager class, which is loaded by
 * reflection on first use and exposed as a card-event or wallet-card callback. Each lazy property
 * resolves once per enum constant and then reuses its result.
 */
package access.card.state

import app.badges.CardEventCallback
import app.badges.WalletCardCallback
import kotlin.reflect.full.createInstance

enum class AccessProvider(private val className: String) {
    hid("com.mitanix.library_access_hid.HidAccessManager"),
    /**
     * hid and hid_google_wallet name the same class, but each constant has its own lazy
     * properties, so each one loads it separately.
     */
    hid_google_wallet("com.mitanix.library_access_hid.HidAccessManager"),
    salto("com.mitanix.library_access_salto.SaltoAccessManager"),
    biostar("com.mitanix.library_access_biostar.BiostarAccessManager"),
    stid("com.mitanix.library_access_stid.StidAccessManager"),
    brivo("com.mitanix.library_access_brivo.BrivoAccessManager"),
    gallagher("com.mitanix.library_access_gallagher.GallagherAccessManager"),
    wavelynx("com.mitanix.library_access_wavelynx.WavelynxAccessManager");

    // The manager is loaded by reflection; if it can't be constructed, its object instance is used.
    @Suppress("UNCHECKED_CAST")
    val accessManager: CardEventCallback by lazy {
        // Class.forName sits outside the try, so a class missing from the classpath throws instead
        // of falling back.
        val selectedClass = Class.forName(className) as Class<CardEventCallback>
        val sdkClass = selectedClass.kotlin
        try {
            sdkClass.createInstance()
        } catch (e: Exception) {
            // If the class has no no-argument constructor and is not an object, objectInstance is
            // null and this cast throws.
            sdkClass.objectInstance as CardEventCallback
        }
    }

    @Suppress("UNCHECKED_CAST")
    val accessWalletManager: WalletCardCallback by lazy {
        val selectedClass = Class.forName(className) as Class<WalletCardCallback>
        val sdkClass = selectedClass.kotlin
        try {
            sdkClass.createInstance()
        } catch (e: Exception) {
            sdkClass.objectInstance as WalletCardCallback
        }
    }

    /**
     * For example, hid_google_wallet gives hid_google_wallet_binary_key.
     */
    val binaryKeyName: String by lazy {
        "${this.name.lowercase()}_binary_key"
    }
}
