package app

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.test.core.app.ApplicationProvider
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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationStartsKoinWithTheAppModules() {
        val app = ApplicationProvider.getApplicationContext<App>()
        assertSame(app, App.instance)
        assertNotNull(GlobalContext.getOrNull())
        // The network, security and core data modules resolve.
        val koin = GlobalContext.get()
        listOf(
            Retrofit::class, OkHttpClient::class, EncryptedSharedPreferences::class, MainApi::class,
            AppStateRepository::class, SignedInUserStore::class, SiteRepository::class,
            LocationRepository::class, SettingsRepository::class, CompanyDetailRepository::class,
            FirebaseAnalytics::class, Markwon::class,
        ).forEach { assertNotNull(koin.get<Any>(it)) }
        assertNotNull(koin.get<Retrofit>(named("mockApi")))
    }
}
