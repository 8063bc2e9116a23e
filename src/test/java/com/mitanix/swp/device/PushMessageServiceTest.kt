/*
 * Starts the app with a verified, token-holding user, grants notification permission and registers
 * a launcher activity for the app's package. It then builds PushMessageService with Robolectric
 * and feeds it data messages directly, counting posts through the NotificationManager shadow. A
 * resource-only message and links without an item id post nothing. A link ending in an item id
 * posts one notification whose content intent carries the deep link and item extras. Finally,
 * onNewToken must store the token in the app state and register it with the stub backend.
 */
package com.mitanix.swp.device

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import androidx.appcompat.app.AppCompatActivity
import app.App
import app.auth.SignInTest.Companion.await
import app.auth.SignInTest.Companion.startApp
import app.config.FeatureFlags
import app.model.UserStatus
import app.repository.AppStateRepository
import com.google.firebase.messaging.RemoteMessage
import com.mitanix.baseapp.domain.entity.Token
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/**
 * An FCM data message with a click_action posts a notification whose tap opens the deep link
 * it names; a silent command ("resource") posts none; a new token is saved and registered with the
 * backend.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageServiceTest {

    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        backend = StubBackend()
        System.setProperty("backend.url", backend.url())
    }

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun clickActionPostsDeepLinkNotificationAndNewTokenIsRegistered() {
        startApp()
        val app = App.instance
        val appState = GlobalContext.get().get<AppStateRepository>()
        appState.updateState(
            appState.currentState().copy(authState = UserStatus.VERIFIED, apiToken = Token("access-1", "refresh-1"))
        )
        // Granted so posting is allowed; the zero counts below then come from the service, not
        // from a missing permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // No activity of the shell is in the manifest yet: the launcher that deep links go to.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName),
            ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = app.packageName; name = AppCompatActivity::class.java.name }
            }
        )
        val service = Robolectric.buildService(PushMessageService::class.java).create().get()
        // Counts every notification posted through the app's NotificationManager over the whole
        // test.
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        service.onMessageReceived(RemoteMessage.Builder("swp").addData("resource", "Users/me").build())
        assertEquals(0, notifications.size())

        // A link ending in "/" names no item: the message posts no notification and does not crash.
        for (link in listOf("app/Forums_Post/", "app/Event/", "app/Reservation/")) {
            service.onMessageReceived(
                RemoteMessage.Builder("swp").addData("title", "New post").addData("body", "Lunch on the roof").addData("click_action", link).build()
            )
        }
        assertEquals(0, notifications.size())

        service.onMessageReceived(
            RemoteMessage.Builder("swp")
                .addData("title", "New post")
                .addData("body", "Lunch on the roof")
                .addData("click_action", "app/Forums_Post/42")
                .build()
        )
        assertEquals(1, notifications.size())
        val notification = notifications.allNotifications.single()
        assertEquals("New post", shadowOf(notification).contentTitle)
        assertEquals("Lunch on the roof", shadowOf(notification).contentText)
        // savedIntent is the intent the PendingIntent wraps, which is what a tap on the
        // notification sends.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(FeatureFlags.scheme + "://forumDetail", intent.dataString)
        // The item id 42 from the end of the link arrives as a long extra, with POST as its item
        // type.
        assertEquals(42L, intent.getLongExtra("forumItemId", 0))
        assertEquals("POST", intent.getStringExtra("forumItemType"))
        // The tap goes to the launcher activity registered for the package above.
        assertEquals(AppCompatActivity::class.java.name, intent.component!!.className)

        service.onNewToken("fcm-token-1")
        // The token is saved after the call returns, so the state is polled.
        await { appState.currentState().firebaseToken == "fcm-token-1" }
        // The backend keeps each registration under a device key holding the token as its code and
        // android as its type.
        @Suppress("UNCHECKED_CAST")
        val devices = backend.get("devices") as List<Map<String, Any>>
        assertEquals(mapOf("code" to "fcm-token-1", "type" to "android"), devices.single()["device"])
    }
}
