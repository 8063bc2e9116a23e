/*
 * Bundle values come from the enums, lowercased by the first logAction, which the other two
 * overloads feed. AnalyticsLabel also nests the auth screens' ScreenName types.
 */
package analytics

import android.os.Bundle
import app.result.Result
import com.google.firebase.analytics.FirebaseAnalytics

/*
 * The sign-in and onboarding analytics: each outcome is logged as the event "action" with its
 * category, action, label and result.
 */

enum class AnalyticsCategory { AUTH, LOGIN }

enum class AnalyticsAction { SUBMIT, CHALLENGE_CODE, LOGIN, RESEND, CHECK, VALIDATION }

enum class AnalyticsLabel {
    AUTH_FLOW, TERMS, VERIFY_CODE, VERIFICATION, LOGIN, RESEND, RESET, RESULT, BUILDING_FLOOR, EMAIL;

    /** Screens that log no screen view of their own. */
    enum class Screen : ScreenName { NONE }

    enum class PageType : ScreenName { BUILDING_CLARIFICATION }

    /**
     * These objects set name explicitly, unlike the nested enums, whose name is the constant name,
     * e.g. NONE or BUILDING_CLARIFICATION.
     */
    object CodeScreen : ScreenName {
        override val name: String = "Code_verification"
    }

    object SignUp : ScreenName {
        override val name: String = "Sign_up"
    }

    object SignUpSuccess : ScreenName {
        override val name: String = "Sign_up_success"
    }

    object ForbiddenScreen : ScreenName {
        override val name: String = "Forbidden_email"
    }

    object Terms : ScreenName {
        override val name: String = "Terms_and_conditions"
    }

    object PrivacyPolicy : ScreenName {
        override val name: String = "Privacy_policy"
    }

    object WebViewDialog : ScreenName {
        override val name: String = "Web_view"
    }

    object QrCodeDialog : ScreenName {
        override val name: String = "Qr_code"
    }
}

fun FirebaseAnalytics.logAction(
    result: Result,
    category: AnalyticsCategory,
    action: AnalyticsAction,
    label: AnalyticsLabel
) = logEvent("action", Bundle().apply {
    // AUTH, SUBMIT and TERMS log category auth, action submit and label terms; lowercase uses the
    // invariant locale.
    putString("category", category.name.lowercase())
    putString("action", action.name.lowercase())
    putString("label", label.name.lowercase())
    // result is sent as its toString text.
    putString("result", result.toString())
})

/**
 * itemId and context are taken but not logged; only result, category, action and label reach the
 * event.
 */
fun FirebaseAnalytics.logAction(
    result: Result,
    itemId: String?,
    category: AnalyticsCategory,
    context: String?,
    action: AnalyticsAction,
    label: AnalyticsLabel
) = logAction(result, category, action, label)

/**
 * The same with action and category swapped in the parameter list, so either order compiles;
 * itemId and context are dropped here too.
 */
fun FirebaseAnalytics.logAction(
    result: Result,
    itemId: String?,
    action: AnalyticsAction,
    context: String?,
    category: AnalyticsCategory,
    label: AnalyticsLabel
) = logAction(result, category, action, label)
