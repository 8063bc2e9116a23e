package com.mitanix.component_access

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import access.pin.dialog.AccessDialogsTest
import app.App
import app.access.await
import app.access.signIn
import app.navigation2.BaseNavigator
import com.google.android.material.radiobutton.MaterialRadioButton
import com.mitanix.component_access.ui.view.fragment.LicensePlateDialogFragment
import com.mitanix.swp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.StubBackend

/** J8: the licence plate dialog (57) pages through the user's plates from the stub backend, the default first. */
@RunWith(RobolectricTestRunner::class)
class LicensePlateDialogTest {

    private lateinit var backend: StubBackend
    private var controller: ActivityController<AccessDialogsTest.Host>? = null

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
        ApplicationProvider.getApplicationContext<App>()
        loadKoinModules(module { single<BaseNavigator> { object : BaseNavigator() {} } })
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        backend.close()
    }

    @Test
    fun theDialogPagesThroughThePlatesDefaultFirst() {
        GlobalContext.get().signIn()
        val host = Robolectric.buildActivity(AccessDialogsTest.Host::class.java).also { controller = it }.setup().get()
        val fragment = LicensePlateDialogFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val pages = fragment.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager).getChildAt(0) as RecyclerView
        await { shadowOf(Looper.getMainLooper()).idle(); pages.adapter?.itemCount == 2 }
        pages.measure(0, 0); pages.layout(0, 0, 1080, 1920)
        val first = pages.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("AB-123-C", first.findViewById<TextView>(R.id.txtLicensePlate).text.toString())
        assertTrue(first.findViewById<MaterialRadioButton>(R.id.radioDefault).isChecked)
        assertTrue(backend.requests.contains("GET parking/license-plates"))
    }
}
