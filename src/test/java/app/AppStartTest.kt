/*
 * Checks that starting App builds a complete Koin graph. It first resolves a set of core types and
 * one qualified Retrofit. Then it resolves every registered definition: plain ones must resolve
 * unless they need parameters, and view models must resolve given a Bundle of sample ids, failing
 * only on a missing definition or a wrong type. Last, it checks that no mapping key is registered
 * by two of appModules. Failures are gathered into lists and compared with empty lists, so one run
 * reports all of them at once.
 */
package app

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.test.core.app.ApplicationProvider
import app.di.appModules
import app.network.api.MainApi
import app.repository.AppStateRepository
import app.repository.CompanyDetailRepository
import app.repository.LocationRepository
import app.repository.SignedInUserStore
import app.repository.SiteRepository
import app.settings.SettingsRepository
import com.google.firebase.analytics.FirebaseAnalytics
import io.noties.markwon.Markwon
import okhttp3.OkHttpClient
import androidx.lifecycle.ViewModel
import com.mitanix.component_access.ui.viewmodel.SingleBadgeViewModel
import android.os.Bundle
import org.koin.core.parameter.parametersOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.koin.core.error.DefinitionParameterException
import org.koin.core.error.NoDefinitionFoundException
import org.koin.core.error.NoParameterFoundException
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/**
 * instanceRegistry and module.mappings are Koin internal API, hence the opt-in.
 */
@OptIn(KoinInternalApi::class)
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationStartsKoinWithTheAppModules() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The context Robolectric created must be the object App.instance holds.
        assertSame(app, App.instance)
        assertNotNull(GlobalContext.getOrNull())
        // The network, security and core data modules resolve.
        val koin = GlobalContext.get()
        // Each type is resolved by class alone, with no qualifier.
        listOf(
            Retrofit::class, OkHttpClient::class, EncryptedSharedPreferences::class, MainApi::class,
            AppStateRepository::class, SignedInUserStore::class, SiteRepository::class,
            LocationRepository::class, SettingsRepository::class, CompanyDetailRepository::class,
            FirebaseAnalytics::class, Markwon::class,
        ).forEach { assertNotNull(koin.get<Any>(it)) }
        // The Retrofit qualified mockApi is a separate definition from the unqualified one above.
        assertNotNull(koin.get<Retrofit>(named("mockApi")))

        // Every registered definition that takes no parameters resolves (view models aside).
        val failures = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filterNot { ViewModel::class.java.isAssignableFrom(it.primaryType.java) }
            .mapNotNull { definition ->
                try {
                    // null marks success, so mapNotNull keeps only the failure messages.
                    koin.get<Any>(definition.primaryType, definition.qualifier); null
                } catch (e: Exception) {
                    // Lists the chain from the thrown exception down to its root cause.
                    val causes = generateSequence<Throwable>(e) { it.cause }.toList()
                    // A definition that needs parameters is not counted; any other failure is
                    // reported with its root cause.
                    if (causes.any { it is NoParameterFoundException || it is DefinitionParameterException }) null
                    else "$definition: ${causes.last()}"
                }
            }
        assertEquals(emptyList<String>(), failures)

        // Every view model's definition finds what it asks for, given a screen's arguments (here
        // only some ids); a missing argument is the screen's to give, a missing definition the graph's.
        val arguments = Bundle().apply {
            // Each id gets the string "1", and forumListType gets the name FORUM_ALL.
            listOf("destinationId", "riskId", "bookingAssetId", "bookingId", "userEmail").forEach { putString(it, "1") }
            putString("forumListType", "FORUM_ALL")
        }
        // The same distinct list of definitions as above, this time keeping only view models.
        val viewModelFailures = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { ViewModel::class.java.isAssignableFrom(it.primaryType.java) }
            // The single badge's view model maps the access library's shared card lists when it is
            // built (no badge id is given, for the plastic card's): later tests set those cards.
            .filterNot { it.primaryType == SingleBadgeViewModel::class }
            .mapNotNull { definition ->
                try {
                    // parametersOf hands the Bundle to each view model definition as its
                    // parameter.
                    koin.get<Any>(definition.primaryType, definition.qualifier) { parametersOf(arguments) }; null
                } catch (e: Exception) {
                    val causes = generateSequence<Throwable>(e) { it.cause }.toList()
                    // Only a missing definition or a ClassCastException anywhere in the chain
                    // counts; any other exception yields null and passes.
                    causes.firstOrNull { it is NoDefinitionFoundException || it is ClassCastException }
                        ?.let { "$definition: $it" }
                }
            }
        assertEquals(emptyList<String>(), viewModelFailures)

        // No type (with its name) is defined in two modules: a later one would silently replace it.
        val modulesOf = appModules.flatMapIndexed { i, module -> module.mappings.keys.map { it to i } }
        // mappings is a map, so a key appears once per module; a key with two or more module
        // indexes, such as [2, 5], is defined in two modules.
        assertEquals(emptyMap<String, List<Int>>(), modulesOf.groupBy({ it.first }, { it.second }).filterValues { it.size > 1 })
    }
}
