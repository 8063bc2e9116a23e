/*
 * Renders a card saying app access is not granted, with different message, highlight text and
 * indicator colour depending on whether the apps list has entries. The highlight string is read
 * first and formatted into the message, and the message is then rebuilt as an annotated string
 * with the highlight in bold. The result goes to the shared card layout as its body, with no title
 * ids and no actions, and the function registers itself for restart like other composables.
 */
package solrobex;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.model2.StatusIndicator;

import com.mitanix.library_access.data.json.response.CardFormatNewJson;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.res2.AppColors;
import app.res2.StringIds;

public abstract class AppAccessNotGrantedKt {
    /**
     * A null list and an empty list are treated the same and both produce the no-apps message.
     */
    public static final void appAccessNotGranted(final List apps, final CardFormatNewJson cardFormat, Composer $composer, final int $changed) {
        Intrinsics.checkNotNullParameter(cardFormat, "cardFormat");
        Composer composer = $composer.startRestartGroup(-2046222221);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2046222221, $changed, -1, "com.example.component_access.ui.view.cardview.solrobex.AppAccessNotGranted (AppAccessNotGranted.kt:17)");
        }

        // Reading the local context is how the function gets string resources; it is a
        // composition-local read tied to this scope.
        Context context = (Context)composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        boolean hasApps;
        if (apps != null && !((Collection)apps).isEmpty()) {
            hasApps = true;
        } else {
            hasApps = false;
        }

        int messageId = hasApps ? StringIds.appsNotGrantedMessage : StringIds.noAppsMessage;
        String appsNameString = context.getString(hasApps ? StringIds.appsNotGrantedHighlight : StringIds.noAppsHighlight);
        Intrinsics.checkNotNullExpressionValue(appsNameString, "getString(...)");
        // When there are apps, the indicator uses the apps-not-granted colour; otherwise it uses
        // the general not-granted colour.
        StatusIndicator.CustomIndicator indicator = new StatusIndicator.CustomIndicator(hasApps ? AppColors.appsNotGrantedColor : AppColors.notGrantedColor, null, null, null, 14, null);

        // The inserted names are shown in bold inside the message
        AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
        // The highlight text is passed as the format argument, so the formatted message is
        // expected to contain it verbatim.
        String text = context.getString(messageId, appsNameString);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        // Finds the first case-sensitive occurrence from index 0; for a message "Apps X not
        // granted" with highlight "X", spanStart is 5 and spanEnd is 6.
        int spanStart = StringsKt.indexOf$default(text, appsNameString, 0, false, 6, null);
        int spanEnd = appsNameString.length() + spanStart;
        // The text before the highlight is appended unstyled, for example "Apps " in the example
        // above.
        String prefix = text.substring(0, spanStart);
        Intrinsics.checkNotNullExpressionValue(prefix, "substring(...)");
        builder.append(prefix);
        // The pushed style sets only bold weight, and the returned index is kept so exactly this
        // style can be popped.
        int styleIndex = builder.pushStyle(new SpanStyle(0L, 0L, FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65531, null));

        // The pop sits in finally so the style stack is rebalanced even if the append throws.
        try {
            builder.append(appsNameString);
            Unit result = Unit.INSTANCE;
        } finally {
            builder.pop(styleIndex);
        }

        // The rest of the message after the highlight, " not granted" in the example, is appended
        // after the bold span has been closed.
        String suffix = text.substring(spanEnd);
        Intrinsics.checkNotNullExpressionValue(suffix, "substring(...)");
        builder.append(suffix);
        SimpleActionCardLayoutKt.SimpleActionCardLayout(cardFormat, indicator, null, null, builder.toAnnotatedString(), false, null, composer, 3464, 96);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // Registers a restart lambda only when Compose returns a scope, re-running with the same
        // apps list and card format.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            class AppAccessNotGrantedContent extends Lambda implements Function2 {
                AppAccessNotGrantedContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((Composer)composerArg, ((Number)forceArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer $composer, int $force) {
                    AppAccessNotGrantedKt.appAccessNotGranted(apps, cardFormat, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }
            }

            scope.updateScope(new AppAccessNotGrantedContent());
        }
    }
}
