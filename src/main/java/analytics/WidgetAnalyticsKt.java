/*
 * Builds and sends analytics events: logAction turns a result, action, context and ids into a
 * Bundle, and logEvent sets user, company and site properties on FirebaseAnalytics before logging
 * under the event's name. When the pseudo-id flag is on, logging waits for the Firebase
 * installation id and happens in a success callback. logWidgetIntent pulls an action and context
 * out of intent extras and feeds them to logAction through logActionDefaults$default, whose bit
 * mask fills unset arguments. widgetEvent and troubleshootingInfo are standalone helpers.
 */
package analytics;

import android.content.Intent;
import android.os.Bundle;

import androidx.security.crypto.EncryptedSharedPreferences;

import app.model.FeatureFlag;
import app.repository.SignedInUserStore;
import app.repository.SiteRepository;
import app.result.Result;

import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.installations.FirebaseInstallations;
import com.mitanix.baseapp.domain.entity.Company;
import com.mitanix.baseapp.domain.entity.User;

import app.config.FeatureFlags;

import org.koin.java.KoinJavaComponent;

import java.io.Serializable;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import util.Nullables;

import widget.WidgetType;

public abstract class WidgetAnalyticsKt {
    /**
     * Maps a widget type to a pair of content label and impression action: content widgets pair
     * with ContentImpressionName, while reservation, invitation and parking widgets pair with
     * ModuleImpressionName. Labels are not unique, since COMPANIES and NEIGHBORHOOD_RETAILERS both
     * give neighbour and ONBOARDING and ABOUT_GUIDES both give guide, so a label cannot be mapped
     * back to one type.
     */
    public static final Pair widgetEvent(WidgetType widgetType) {
        Intrinsics.checkNotNullParameter(widgetType, "widgetName");
        switch (widgetType) {
            case COMMUNITY:
                return TuplesKt.to("forum", ContentImpressionName.instance);
            case LUNCHMENU:
                return TuplesKt.to("lunchmenu", ContentImpressionName.instance);
            case EVENTS:
                return TuplesKt.to("event", ContentImpressionName.instance);
            case COMPANIES:
                return TuplesKt.to("neighbour", ContentImpressionName.instance);
            case POLLS:
                return TuplesKt.to("poll", ContentImpressionName.instance);
            case METRICS:
                return TuplesKt.to("metric", ContentImpressionName.instance);
            case ONBOARDING:
                return TuplesKt.to("guide", ContentImpressionName.instance);
            case RESTAURANTS:
                return TuplesKt.to("restaurant", ContentImpressionName.instance);
            case ABOUT_DOCUMENTS:
                return TuplesKt.to("document", ContentImpressionName.instance);
            case ABOUT_CONTACTS:
                return TuplesKt.to("contact", ContentImpressionName.instance);
            case NEIGHBORHOOD_RETAILERS:
                return TuplesKt.to("neighbour", ContentImpressionName.instance);
            case PROFILE:
                return TuplesKt.to("profile", ContentImpressionName.instance);
            case ABOUT_GUIDES:
                return TuplesKt.to("guide", ContentImpressionName.instance);
            case NEWS:
                return TuplesKt.to("news", ContentImpressionName.instance);
            case FORUM:
                return TuplesKt.to("post", ContentImpressionName.instance);
            case MARKET:
                return TuplesKt.to("market", ContentImpressionName.instance);
            case SPECIAL_OFFERS:
                return TuplesKt.to("offer", ContentImpressionName.instance);
            case ABOUT_BUILDINGS:
                return TuplesKt.to("building", ContentImpressionName.instance);
            case ABOUT_APP:
                return TuplesKt.to("app", ContentImpressionName.instance);
            case CONTENT_BLOCK:
                return TuplesKt.to("content_block", ContentImpressionName.instance);
            case RESERVATION_PRODUCTS:
                return TuplesKt.to("reservation_item", ModuleImpressionName.instance);
            case RESERVATIONS_ACTIVE:
                return TuplesKt.to("reservation", ModuleImpressionName.instance);
            case INVITATIONS:
                return TuplesKt.to("invitation", ModuleImpressionName.instance);
            case PARKING_COUNTS:
                return TuplesKt.to("parking_counts", ModuleImpressionName.instance);
            case PARKING_USER_RESERVATIONS:
                return TuplesKt.to("parking_reservation", ModuleImpressionName.instance);
            // Widget types without a case here yield null, so callers must handle a missing pair.
            default:
                return null;
        }
    }

    /**
     * Builds a support text block; the user id is inserted as given, so a null argument appears as
     * the word null, and app version and complex name are read from FeatureFlags on each call.
     */
    public static final String troubleshootingInfo(String str) {
        FeatureFlags featureFlags = FeatureFlags.INSTANCE;
        return "\n\n— troubleshooting info for app developers —\nUser uuid: " + str + "\nApp version: " + featureFlags.appVersion() + "\nComplex: " + featureFlags.getComplexName() + "\n";
    }

    /**
     * Sets the user id and the user_tenant, user_company and site_uuid properties, adds
     * screen_class to the bundle, then logs the event under eventName.getName(). screenName may be
     * null, while the analytics object, event name and bundle must not be.
     */
    public static final void logEvent(FirebaseAnalytics firebaseAnalytics, EventName eventName, ScreenName screenName, Bundle bundle) {
        Company userCompany;
        Company tenantCompany;
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "<this>");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        EncryptedSharedPreferences preferences = (EncryptedSharedPreferences) KoinJavaComponent.get(EncryptedSharedPreferences.class);
        SignedInUserStore userSource = (SignedInUserStore) KoinJavaComponent.get(SignedInUserStore.class);
        SiteRepository siteRepository = (SiteRepository) KoinJavaComponent.get(SiteRepository.class);
        // User id is the signed-in user's uuid, or null when nobody is signed in.
        User signedInUser = (User) userSource.getValueState().getValue();
        firebaseAnalytics.setUserId(signedInUser != null ? signedInUser.getUuid() : null);
        User user = (User) userSource.getValueState().getValue();
        // user_tenant takes the company uuid and user_company the company name; either is null
        // when the user or the company is missing.
        firebaseAnalytics.setUserProperty("user_tenant", (user == null || (tenantCompany = user.getCompany()) == null) ? null : tenantCompany.getUuid());
        User user2 = (User) userSource.getValueState().getValue();
        firebaseAnalytics.setUserProperty("user_company", (user2 == null || (userCompany = user2.getCompany()) == null) ? null : userCompany.getName());
        // The $default helper is called with mask 1, so its first optional argument takes its
        // default rather than the null passed.
        firebaseAnalytics.setUserProperty("site_uuid", SiteRepository.getDefaultSiteId$default(siteRepository, null, 1, null));
        bundle.putString("screen_class", screenName != null ? screenName.getName() : null);
        // A missing flag key reads as false, so the event is logged directly unless the flag was
        // stored as true.
        if (preferences.getBoolean(FeatureFlag.USER_PSEUDO_ID_ENABLED.getKey(), false)) {
            // Callback run with the installation id; it adds user_pseudo_id to the bundle and only
            // then logs the event.
            final class PseudoIdCallback extends Lambda implements Function1 {
                PseudoIdCallback() {
                    super(1);
                }

                @Override // kotlin.jvm.functions.Function1
                public Object invoke(Object obj) {
                    send((String) obj);
                    return Unit.INSTANCE;
                }

                public final void send(String pseudoId) {
                    FirebaseAnalytics analytics = firebaseAnalytics;
                    String name = eventName.getName();
                    Bundle eventBundle = bundle;
                    eventBundle.putString("user_pseudo_id", pseudoId);
                    Unit unit = Unit.INSTANCE;
                    analytics.logEvent(name, eventBundle);
                }
            }
            Task id = FirebaseInstallations.getInstance().getId();
            PseudoIdCallback pseudoIdCallback = new PseudoIdCallback();
            // Only a success listener is attached, so the event is logged only if the installation
            // id is obtained, and that happens after logEvent has returned; the caller's bundle
            // gains user_pseudo_id at that point.
            id.addOnSuccessListener(result -> invokeCallback(pseudoIdCallback, result));
            // Returning here keeps the event from being logged twice, once now and once in the
            // callback.
            return;
        }
        firebaseAnalytics.logEvent(eventName.getName(), bundle);
    }

    /**
     * Kotlin default-argument bridge: each set bit of i replaces one argument, bit 1 result with
     * Success, and 2 id, 4 action, 8 context, 16 eventName, 32 screenName, 64 image id with null.
     * For example i = 96 sets bits 32 and 64, clearing only screenName and image id; obj is
     * ignored.
     */
    public static void logActionDefaults$default(FirebaseAnalytics firebaseAnalytics, Result result, String str, ActionName actionName, ContextName contextName, EventName eventName, ScreenName screenName, String str2, int i, Object obj) {
        logAction(firebaseAnalytics, (i & 1) != 0 ? Result.Success.INSTANCE : result, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : actionName, (i & 8) != 0 ? null : contextName, (i & 16) != 0 ? null : eventName, (i & 32) != 0 ? null : screenName, (i & 64) != 0 ? null : str2);
    }

    /**
     * Adapts the Task success listener to the Kotlin function by forwarding the result unchanged.
     */
    private static final void invokeCallback(Function1 function, Object result) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(result);
    }

    /**
     * Logs a widget action read from intent extras as a successful WidgetEvents action with no id,
     * screen or image.
     */
    public static final void logWidgetIntent(FirebaseAnalytics firebaseAnalytics, Intent intent) {
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "<this>");
        Bundle extras = intent != null ? intent.getExtras() : null;
        Serializable actionExtra = extras != null ? extras.getSerializable("widgetAnalyticsAction") : null;
        // A null intent or missing extras leave both values null, and an extra of the wrong type
        // also becomes null through the instanceof checks.
        WidgetAnalyticsAction widgetAnalyticsAction = actionExtra instanceof WidgetAnalyticsAction ? (WidgetAnalyticsAction) actionExtra : null;
        Bundle extras2 = intent != null ? intent.getExtras() : null;
        Serializable contextExtra = extras2 != null ? extras2.getSerializable("widgetAnalyticsContext") : null;
        final class WidgetActionCallback extends Lambda implements Function2 {
            WidgetActionCallback() {
                super(2);
            }

            @Override // kotlin.jvm.functions.Function2
            public Object invoke(Object obj, Object obj2) {
                send((WidgetAnalyticsAction) obj, (WidgetAnalyticsContext) obj2);
                return Unit.INSTANCE;
            }

            public final void send(WidgetAnalyticsAction action, WidgetAnalyticsContext context) {
                Intrinsics.checkNotNullParameter(action, "widgetAnalyticsAction");
                Intrinsics.checkNotNullParameter(context, "widgetAnalyticsContext");
                // Mask 96 marks screenName and image id as defaulted; both are already null, so
                // the call matches logAction with the same arguments.
                logActionDefaults$default(firebaseAnalytics, Result.Success.INSTANCE, null, action, context, WidgetEventName.instance, null, null, 96, null);
            }
        }
        // Action and context are handed to Nullables.invokeIfBothNotNull with the callback; send
        // itself rejects a null action or context.
        Nullables.invokeIfBothNotNull(widgetAnalyticsAction, contextExtra instanceof WidgetAnalyticsContext ? (WidgetAnalyticsContext) contextExtra : null, new WidgetActionCallback());
    }

    /**
     * Builds the event bundle, adding each optional field only when it is non-null, with str
     * stored as id and str2 as image_id, then hands it to logEvent.
     */
    public static final void logAction(FirebaseAnalytics firebaseAnalytics, Result result, String str, ActionName actionName, ContextName contextName, EventName eventName, ScreenName screenName, String str2) {
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "<this>");
        Intrinsics.checkNotNullParameter(result, "actionResultType");
        Bundle bundle = new Bundle();
        if (actionName != null) {
            bundle.putString("action", actionName.getName());
        }
        // Only Success, InvalidFormError and NetworkError are recognised; any other Result leaves
        // actionResult and errorReason unset. For example NetworkError yields actionResult=error
        // and errorReason=networkError.
        if (Intrinsics.areEqual(result, Result.Success.INSTANCE)) {
            bundle.putString("actionResult", "success");
        } else if (Intrinsics.areEqual(result, Result.InvalidFormError.INSTANCE)) {
            bundle.putString("actionResult", "error");
            bundle.putString("errorReason", "invalidForm");
        } else if (Intrinsics.areEqual(result, Result.NetworkError.INSTANCE)) {
            bundle.putString("actionResult", "error");
            bundle.putString("errorReason", "networkError");
        }
        if (contextName != null) {
            bundle.putString("context", contextName.getName());
        }
        if (str != null) {
            bundle.putString("id", str);
        }
        if (str2 != null) {
            bundle.putString("image_id", str2);
        }
        // With no event name the bundle is built and dropped, so nothing is logged.
        if (eventName != null) {
            logEvent(firebaseAnalytics, eventName, screenName, bundle);
        }
    }
}
