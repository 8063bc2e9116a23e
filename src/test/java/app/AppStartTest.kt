package app

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationStartsKoinWithTheAppModules() {
        val app = ApplicationProvider.getApplicationContext<App>()
        assertSame(app, App.instance)
        assertNotNull(GlobalContext.getOrNull())
    }
}
