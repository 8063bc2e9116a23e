/*
 * Gives every log event a message string. The class is open, so callers can create one with any
 * text. The nested objects are singletons with fixed texts for network and API failures, BLE and
 * NFC states, remote notifications, request timing and a rooted device.
 */
package com.mitanix.library_logger.entity

/**
 * The message of a log event. Callers pass their own text, or one of the fixed messages below.
 */
open class KibanaMessageType(val message: String) {

    /**
     * Each object is a single instance, so the same fixed message is always the same object. The
     * class doesn't override equals, so a new KibanaMessageType with identical text is not equal
     * to it.
     */
    object AccessNetworkError : KibanaMessageType("Access network error")
    object ApiFailedCommunicate : KibanaMessageType("API failed to communicate")
    object ApiFailedParseResponse : KibanaMessageType("API failed to parse response")
    object ApiOffline : KibanaMessageType("API offline")
    object BleIsNotAllowed : KibanaMessageType("BLE is not allowed")
    object BleTurnedOff : KibanaMessageType("BLE turned off")
    object BleTurnedOn : KibanaMessageType("BLE turned on")
    object NfcIsNotSupported : KibanaMessageType("NFC is not supported")
    object NfcTurnedOff : KibanaMessageType("NFC turned off")
    object NfcTurnedOn : KibanaMessageType("NFC turned on")
    object NotificationReceivedNotValidRemoteNotification : KibanaMessageType("Received not valid remote notification")
    object NotificationReceivedRemoteNotification : KibanaMessageType("Received remote notification")
    object NotificationRegisteringDeviceToken : KibanaMessageType("Registering device token")
    object NotificationRemoteAuthorizationGranted : KibanaMessageType("Remote notification authorization granted")
    object NotificationRemoteAuthorizationNotGranted : KibanaMessageType("Remote notification authorization not granted")
    object RequestTimeline : KibanaMessageType("Request timeline")
    object SecurityRootedDevice : KibanaMessageType("Rooted device")
}
