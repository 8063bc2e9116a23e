/*
 * Receives Firebase Cloud Messaging pushes and either runs an access-control command or turns the
 * message's data payload into a system notification. onMessageReceived checks the "resource" key
 * first. A non-blank value goes to handleAccessAction; otherwise routeNotification reads title,
 * body, click_action and image, picks a branch by substring of the click action, records an
 * analytics event, builds a PendingIntent through the injected factory and hands it to
 * showNotification. Branches that need a numeric id take it from the link's last path segment and
 * drop the message when it does not parse. onNewToken stores a refreshed token in app state and
 * registers it with the backend.
 */
package com.mitanix.swp.device

import app.App
import app.permission.PermissionChecker
import app.network.api.DeviceTokenApi
import app.repository.AppStateRepository
import app.repository.SignedInUserStore
import app.navigation.PendingIntentFactory
import access.card.state.AccessCommand
import app.notifications.AppLifecycleEvent
import app.notifications.NotificationType
import app.ui.animation.ImageLoader
import app.logging.LogCategory
import app.logging.LogLevel
import api.result.handleWithFailure
import analytics.ContextName
import analytics.EventName
import analytics.ScreenName
import analytics.WidgetAnalyticsKt.logEvent
import app.work.CoroutineLauncher
import app.work.delayedWork
import app.forum.ForumItemType
import access.timing.UtilsKt.getPendingIntentFlags
import services.ServiceDependency
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.time.Duration.Companion.seconds
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.mitanix.baseapp.data.json.entity.DeviceJson
import com.mitanix.baseapp.data.json.request.RegisterDeviceTokenRequestJson
import com.mitanix.library_access.SharryAccess
import com.mitanix.library_logger.SharryLogger
import com.mitanix.library_logger.entity.KibanaMessageType
import com.mitanix.swp.R
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle

/**
 * Dependencies come from Koin through lazy `by inject()` delegates, so each one is resolved on
 * first use inside a callback rather than when the service is constructed.
 */
class PushMessageService : FirebaseMessagingService(), KoinComponent {
    /**
     * Used only by onNewToken, to register a refreshed token with the backend.
     */
    private val deviceApi: DeviceTokenApi by inject()
    private val intentFactory by inject<PendingIntentFactory>()
    private val analytics: FirebaseAnalytics by inject()
    private val serviceDependency: ServiceDependency by inject()
    /**
     * Holds app state; onNewToken copies the current state with only firebaseToken replaced.
     */
    private val accessRepository: AppStateRepository by inject()
    /**
     * Its retry() is called for the "Users/me" resource and again before a virtual access
     * notification is built.
     */
    private val accessConfigRepository: SignedInUserStore by inject()

    /**
     * Takes whatever follows the last slash, e.g. "app/News/42" gives "42". A link without a slash
     * comes back whole, and a trailing slash gives an empty string. split never returns an empty
     * list, so last() cannot throw.
     */
    private fun extractLastPathSegment(link: String): String =
        link.split("/").last()

    /**
     * Shared by the News, Forums_Post, Forums_Market and Offer branches, which differ only in
     * analytics context and item type. The order is: id check, analytics, notification, info log.
     */
    private fun showItemNotification(
        title: String,
        message: String,
        link: String,
        image: String?,
        data: Map<String, Any>,
        pushAnalyticsContext: ContextName,
        forumType: ForumItemType
    ) {
        val lastPathSegment = extractLastPathSegment(link)
        // A last segment that is not numeric is logged as an invalid notification, and neither
        // the analytics event nor the notification is produced.
        val forumItemBackendId = numericIdOrLogInvalid(lastPathSegment, data) ?: return
        // The analytics item id is the raw segment string, not the parsed number, so a link ending
        // in "0042" reports "0042" while the intent receives 42.
        sendAnalyticsEvent(
            eventName = AppLifecycleEvent.NotificationOpenHandled,
            actionName = null,
            itemId = lastPathSegment,
            actionContextName = pushAnalyticsContext
        )
        showForumItemNotification(title, message, image, forumType, forumItemBackendId, data)

        // The info entry is written once showNotification returns, even when that call posted
        // nothing because the notification permission was missing.
        logNotificationEvent(
            eventLogLevel = LogLevel.INFO,
            kibanaMessageType = KibanaMessageType.NotificationReceivedRemoteNotification,
            data = data
        )
    }

    /**
     * Matches the resource value exactly and case-sensitively. Any other value does nothing: no
     * command, no notification and no log entry.
     */
    private fun handleAccessAction(action: String) {
        when (action) {
            "START_ACCESS_SCANNING" -> {
                // Sends the card check to every provider in SignedInUserStore.linkedProviders; an
                // empty list sends nothing.
                SignedInUserStore.linkedProviders.forEach { provider ->
                    SharryAccess.performAccessAction(provider, AccessCommand.CheckCard)
                }
            }
            "OPEN_DOOR" -> {
                // Same loop as the scan case, but with the open-door command.
                SignedInUserStore.linkedProviders.forEach { provider ->
                    SharryAccess.performAccessAction(provider, AccessCommand.OpenDoor)
                }
            }
            "Users/me" -> {
                accessConfigRepository.retry()
            }
        }
    }

    private fun routeNotification(data: Map<String, Any>) {
        // The nullable casts turn a missing key into null. Only title, body and click_action are
        // required; image may be absent.
        val title = data["title"] as String?
        val text = data["body"] as String?
        val clickAction = data["click_action"] as String?
        val image = data["image"] as String?

        if (title == null || text == null || clickAction == null) {
            // A payload missing any required field is logged at error level and shows nothing.
            logNotificationEvent(
                eventLogLevel = LogLevel.ERROR,
                kibanaMessageType = KibanaMessageType.NotificationReceivedNotValidRemoteNotification,
                data = data
            )
            return
        }

        when {
            // Branches are tried top to bottom, and the first case-sensitive substring match
            // anywhere in the link wins. For example, "app/Offer/News/5" takes this News branch,
            // not the Offer branch.
            clickAction.contains("News") -> showItemNotification(
                title = title,
                message = text,
                link = clickAction,
                image = image,
                data = data,
                pushAnalyticsContext = NotificationType.News,
                forumType = ForumItemType.NEWS
            )

            // Reached only when the link does not contain "News".
            clickAction.contains("Forums_Post") -> showItemNotification(
                title = title,
                message = text,
                link = clickAction,
                image = image,
                data = data,
                pushAnalyticsContext = NotificationType.Forum,
                forumType = ForumItemType.POST
            )

            clickAction.contains("Forums_Market") -> showItemNotification(
                title = title,
                message = text,
                link = clickAction,
                image = image,
                data = data,
                pushAnalyticsContext = NotificationType.Market,
                forumType = ForumItemType.MARKET
            )

            // Reached only when none of the three forum keywords above appear in the link.
            clickAction.contains("Offer") -> showItemNotification(
                title = title,
                message = text,
                link = clickAction,
                image = image,
                data = data,
                pushAnalyticsContext = NotificationType.Offer,
                forumType = ForumItemType.SPECIAL_OFFER
            )

            // Checked after "Offer", so a link containing both words is shown as an offer.
            clickAction.contains("Event") -> {
                val lastPathSegment = extractLastPathSegment(clickAction)
                // Same as the forum path: a last segment that is not numeric is logged as an
                // invalid notification, and neither the analytics event nor the notification is
                // produced.
                val eventId = numericIdOrLogInvalid(lastPathSegment, data) ?: return
                sendAnalyticsEvent(
                    eventName = AppLifecycleEvent.NotificationOpenHandled,
                    actionName = null,
                    itemId = lastPathSegment,
                    actionContextName = NotificationType.Event
                )
                // The parsed id goes into the timed intent built by showEventNotification.
                showEventNotification(title, text, image, data, eventId)
                logNotificationEvent(
                    eventLogLevel = LogLevel.INFO,
                    kibanaMessageType = KibanaMessageType.NotificationReceivedRemoteNotification,
                    data = data
                )
            }

            // Unlike events, the analytics event here carries no item id, although the link must
            // still end in a number.
            clickAction.contains("Reservation") -> {
                val lastPathSegment = extractLastPathSegment(clickAction)
                // The parse rule is the same as for events: a non-numeric ending is logged as
                // invalid and the message is dropped.
                val reservationId = numericIdOrLogInvalid(lastPathSegment, data) ?: return
                sendAnalyticsEvent(
                    eventName = AppLifecycleEvent.NotificationOpenHandled,
                    actionName = null,
                    itemId = null,
                    actionContextName = NotificationType.ReservationComing
                )
                // The parsed id also becomes the notification id and the extra on both action
                // buttons.
                showReservationNotification(title, text, image, data, reservationId)
                logNotificationEvent(
                    eventLogLevel = LogLevel.INFO,
                    kibanaMessageType = KibanaMessageType.NotificationReceivedRemoteNotification,
                    data = data
                )
            }

            // This branch needs no id; the notification itself is deferred inside
            // showVirtualAccessNotification.
            clickAction.contains("Virtual_Access") -> {
                sendAnalyticsEvent(
                    eventName = AppLifecycleEvent.NotificationOpenHandled,
                    actionName = null,
                    itemId = null,
                    actionContextName = NotificationType.AccessCardReady
                )
                showVirtualAccessNotification(title, text, image, data)
                logNotificationEvent(
                    eventLogLevel = LogLevel.INFO,
                    kibanaMessageType = KibanaMessageType.NotificationReceivedRemoteNotification,
                    data = data
                )
            }

            // The invitation opens through a reply intent built from the "sites" value.
            clickAction.contains("Invitation") -> {
                sendAnalyticsEvent(
                    eventName = AppLifecycleEvent.NotificationOpenHandled,
                    actionName = null,
                    itemId = null,
                    actionContextName = NotificationType.HostComing
                )
                showInvitationNotification(title, text, image, data)
                logNotificationEvent(
                    eventLogLevel = LogLevel.INFO,
                    kibanaMessageType = KibanaMessageType.NotificationReceivedRemoteNotification,
                    data = data
                )
            }

            // Polls reuse the plain dismiss intent that the default branch uses.
            clickAction.contains("Poll") -> {
                sendAnalyticsEvent(
                    eventName = AppLifecycleEvent.NotificationOpenHandled,
                    actionName = null,
                    itemId = null,
                    actionContextName = NotificationType.Poll
                )
                showPollNotification(title, text, image, data)
                logNotificationEvent(
                    eventLogLevel = LogLevel.INFO,
                    kibanaMessageType = KibanaMessageType.NotificationReceivedRemoteNotification,
                    data = data
                )
            }

            // Shares the dismiss intent and analytics context with the poll branch.
            clickAction.contains("Elevator_Call") -> {
                sendAnalyticsEvent(
                    eventName = AppLifecycleEvent.NotificationOpenHandled,
                    actionName = null,
                    itemId = null,
                    actionContextName = NotificationType.Poll
                )
                showElevatorNotification(title, text, image, data)
                logNotificationEvent(
                    eventLogLevel = LogLevel.INFO,
                    kibanaMessageType = KibanaMessageType.NotificationReceivedRemoteNotification,
                    data = data
                )
            }

            // The last segment is passed as a string without any numeric check, so any ending is
            // accepted, including an empty one.
            clickAction.contains("LicensePlate") -> {
                val lastPathSegment = extractLastPathSegment(clickAction)
                sendAnalyticsEvent(
                    eventName = AppLifecycleEvent.NotificationOpenHandled,
                    actionName = null,
                    itemId = null,
                    actionContextName = NotificationType.Parking
                )
                showLicensePlateNotification(title, text, image, data, lastPathSegment)
                logNotificationEvent(
                    eventLogLevel = LogLevel.INFO,
                    kibanaMessageType = KibanaMessageType.NotificationReceivedRemoteNotification,
                    data = data
                )
            }

            // OpenMenu builds its intent with buildOpenIntent and the "sites" value.
            clickAction.contains("OpenMenu") -> {
                sendAnalyticsEvent(
                    eventName = AppLifecycleEvent.NotificationOpenHandled,
                    actionName = null,
                    itemId = null,
                    actionContextName = NotificationType.Menu
                )
                showOpenMenuNotification(title, text, image, data)
                logNotificationEvent(
                    eventLogLevel = LogLevel.INFO,
                    kibanaMessageType = KibanaMessageType.NotificationReceivedRemoteNotification,
                    data = data
                )
            }

            else -> {
                // A link matching no keyword still produces a notification with a dismiss intent,
                // but it is logged at error level as not valid.
                showDefaultNotification(title, text, image, data)
                logNotificationEvent(
                    eventLogLevel = LogLevel.ERROR,
                    kibanaMessageType = KibanaMessageType.NotificationReceivedNotValidRemoteNotification,
                    data = data
                )
            }
        }
    }

    /** The link's numeric last segment, or null once the notification is logged as invalid. */
    private fun numericIdOrLogInvalid(lastPathSegment: String, data: Map<String, Any>): Long? {
        // toLongOrNull accepts a sign, so "-7" gives -7. "12a", "", and numbers outside the Long
        // range give null.
        val id = lastPathSegment.toLongOrNull()
        if (id == null) {
            logNotificationEvent(
                eventLogLevel = LogLevel.ERROR,
                kibanaMessageType = KibanaMessageType.NotificationReceivedNotValidRemoteNotification,
                data = data
            )
        }
        return id
    }

    private fun logNotificationEvent(
        eventLogLevel: LogLevel,
        kibanaMessageType: KibanaMessageType,
        data: Map<String, Any>? = null
    ) {
        // A null map becomes empty, and each value is flattened with toString before it reaches
        // the logger.
        SharryLogger.logEvent(LogCategory.NOTIFICATIONS, eventLogLevel, kibanaMessageType, (data ?: emptyMap()).mapValues { it.value.toString() })
    }

    private fun sendAnalyticsEvent(
        eventName: EventName,
        actionName: String?,
        itemId: String?,
        actionContextName: ContextName
    ) {
        // "action" and "id" are added only when non-null. Every caller here passes a null
        // actionName, so only "context" and sometimes "id" are set.
        val params = Bundle().apply {
            actionName?.let { putString("action", it) }
            putString("context", actionContextName.name)
            itemId?.let { putString("id", it) }
        }
        // A new PushAnalyticsContext is passed as the screen for each event, so every push event
        // reports the screen name "Push_Notification".
        logEvent(analytics, eventName, PushAnalyticsContext(), params)
    }

    /**
     * The config reload is requested first. After a five-second delay (5000 ms) the config is
     * checked, and only if it is initialized are the card checks sent and the notification shown;
     * otherwise this message shows nothing.
     */
    private fun showVirtualAccessNotification(title: String, text: String, image: String?, data: Map<String, Any>) {
        accessConfigRepository.retry()
        delayedWork(5.seconds.inWholeMilliseconds) {
            if (SharryAccess.isAccessConfigInitialized()) {
                // Iterates the providers of SharryAccess.accessConfig, not
                // SignedInUserStore.linkedProviders as handleAccessAction does.
                SharryAccess.accessConfig.providers.forEach { provider ->
                    SharryAccess.performAccessAction(provider, AccessCommand.CheckCard)
                }

                // The action intent is built from the "sites" value, like every other intent in
                // this class.
                val intent = intentFactory.buildActionIntent(this, data["sites"] as String?)

                showNotification(intent, title, text, image)
            }
        }
    }

    /**
     * Elevator, default and poll notifications all open through the same dismiss intent.
     */
    private fun showElevatorNotification(title: String, text: String, image: String?, data: Map<String, Any>) {
        val intent = intentFactory.buildDismissIntent(this, data["sites"] as String?)
        showNotification(intent, title, text, image)
    }

    /**
     * The event id parsed from the link becomes part of the timed intent.
     */
    private fun showEventNotification(title: String, text: String, image: String?, data: Map<String, Any>, eventId: Long) {
        val intent = intentFactory.buildTimedIntent(this, eventId, data["sites"] as String?)
        showNotification(intent, title, text, image)
    }

    private fun showForumItemNotification(
        title: String,
        text: String,
        image: String?,
        forumItemType: ForumItemType,
        forumItemBackendId: Long,
        data: Map<String, Any>
    ) {
        // Item type and backend id together identify what the scheduled intent opens.
        val intent = intentFactory.buildScheduledIntent(this, forumItemType, forumItemBackendId, data["sites"] as String?)
        showNotification(intent, title, text, image)
    }

    private fun showDefaultNotification(title: String, text: String, image: String?, data: Map<String, Any>) {
        val intent = intentFactory.buildDismissIntent(this, data["sites"] as String?)
        showNotification(intent, title, text, image)
    }

    /**
     * The reply intent carries only the "sites" value.
     */
    private fun showInvitationNotification(title: String, text: String, image: String?, data: Map<String, Any>) {
        val intent = intentFactory.buildReplyIntent(this, data["sites"] as String?)
        showNotification(intent, title, text, image)
    }

    private fun showLicensePlateNotification(
        title: String,
        text: String,
        image: String?,
        data: Map<String, Any>,
        licensePlateId: String
    ) {
        // The license plate id is the unparsed last path segment.
        val intent = intentFactory.buildNamedIntent(this, licensePlateId, data["sites"] as String?)
        showNotification(intent, title, text, image)
    }

    private fun showOpenMenuNotification(title: String, text: String, image: String?, data: Map<String, Any>) {
        // The open intent carries only the "sites" value.
        val intent = intentFactory.buildOpenIntent(this, data["sites"] as String?)
        showNotification(intent, title, text, image)
    }

    private fun showPollNotification(title: String, text: String, image: String?, data: Map<String, Any>) {
        val intent = intentFactory.buildDismissIntent(this, data["sites"] as String?)
        showNotification(intent, title, text, image)
    }

    private fun showReservationNotification(
        title: String,
        text: String,
        image: String?,
        data: Map<String, Any>,
        reservationId: Long,
    ) {
        // The content intent gets null in place of an id; the reservation id travels only in the
        // two action intents.
        val intent = intentFactory.buildBoxedTimedIntent(this, null, data["sites"] as String?)

        // The request codes differ by one (millis truncated to Int, then +1). Android matches
        // PendingIntents partly by request code, so this keeps the cancel and delay actions as
        // separate PendingIntents.
        val cancelReservationAction = PendingIntent.getService(
            this,
            System.currentTimeMillis().toInt(),
            Intent(applicationContext, App.serviceProvider.get()).apply {
                // Both action intents target the same service class and differ only in the extra
                // key holding the id: "notificationId" here and "reservationId" for the delay
                // action.
                putExtra("notificationId", reservationId)
            },
            getPendingIntentFlags(null)
        ).let {
            // Wraps the cancel PendingIntent in a button with its own icon and label.
            NotificationCompat.Action.Builder(
                R.drawable.ic_notification_cancel_reserve_action,
                getString(R.string.reservations_notification_action_reserve_cancel),
                it
            ).build()
        }

        val delayReservationAction = PendingIntent.getService(
            this,
            System.currentTimeMillis().toInt() + 1,
            Intent(applicationContext, App.serviceProvider.get()).apply {
                putExtra("reservationId", reservationId)
            },
            getPendingIntentFlags(null)
        ).let {
            // Wraps the delay PendingIntent in a button with its own icon and label.
            NotificationCompat.Action.Builder(
                R.drawable.ic_notification_half_an_hour_reserve_action,
                getString(R.string.reservations_notification_action_reserve_delay),
                it
            ).build()
        }

        // The notification id is the reservation id truncated to Int, so a second push for the
        // same reservation replaces the earlier notification instead of stacking.
        showNotification(intent, title, text, image, listOf(cancelReservationAction, delayReservationAction) , reservationId.toInt())
    }

    /**
     * Firebase calls this for each incoming message; only the data map is read, never a
     * notification payload.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val action = data["resource"]
        // A non-blank "resource" takes precedence, so a message carrying both a resource and
        // notification fields runs only the access action.
        if (!action.isNullOrBlank()) {
            handleAccessAction(action)
        } else {
            routeNotification(data)
        }
    }

    override fun onNewToken(token: String) {
        CoroutineLauncher.launch {
            // copy keeps every other field of the current state and replaces only the token.
            accessRepository.updateState(accessRepository.currentState().copy(firebaseToken = token))
        }
        // Only a successful registration leaves a log entry; the error and failure handlers do
        // nothing.
        deviceApi.registerDeviceToken(RegisterDeviceTokenRequestJson(DeviceJson(token))).handleWithFailure(
            success = {
                logNotificationEvent(
                    eventLogLevel = LogLevel.INFO,
                    kibanaMessageType = KibanaMessageType.NotificationRegisteringDeviceToken
                )
            },
            error = {},
            failure = {}
        )
    }

    /**
     * Supplies the fixed screen name that sendAnalyticsEvent attaches to every push analytics
     * event.
     */
    private class PushAnalyticsContext : ScreenName {
        override val name: String = "Push_Notification"
    }

    companion object {
        /**
         * Defined as a Context extension in the companion, so it can be called without this
         * service instance. The default id comes from the current time in milliseconds, so
         * separate calls normally post separate notifications.
         */
        fun Context.showNotification(
            intent: PendingIntent,
            title: String,
            text: String,
            image: String?,
            actions: List<NotificationCompat.Action>? = null ,
            notificationId: Int = System.currentTimeMillis().toInt()
        ) {

            // Without POST_NOTIFICATIONS the call returns without posting anything and without
            // logging.
            if (PermissionChecker.isGranted(this, Manifest.permission.POST_NOTIFICATIONS)) {
                // The same channel id is passed to the builder constructor and to setChannelId. On
                // Android 8 and later, a channel with this id must exist for the notification to
                // appear.
                val channelId = "SWP notifications"
                val notificationBuilder = NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setChannelId(channelId)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentIntent(intent)
                    .setAutoCancel(true)
                    .setStyle(NotificationCompat.BigTextStyle())

                // When there is no image, or loading returns null, the notification keeps
                // BigTextStyle and has no large icon.
                if (image != null) {
                    val bitmap = ImageLoader.loadBitmap(image)
                    if (bitmap != null) {
                        notificationBuilder.setLargeIcon(bitmap)
                        // A builder holds one style, so BigPictureStyle replaces the BigTextStyle
                        // set above.
                        notificationBuilder.setStyle(
                            NotificationCompat.BigPictureStyle()
                                .bigPicture(bitmap)
                        )
                    }
                }

                // Only the reservation path passes actions; other callers add no buttons.
                if (actions != null) {
                    for (action in actions) {
                        notificationBuilder.addAction(action)
                    }
                }

                val notification = notificationBuilder.build()
                with(NotificationManagerCompat.from(this)) {
                    // Posting with an id that is already shown replaces that notification.
                    notify(notificationId, notification)
                }
            }
        }
    }
}
