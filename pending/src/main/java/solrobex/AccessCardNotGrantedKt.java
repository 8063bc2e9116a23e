/*
 * Renders a card telling the user that access is not granted. Title and body text are picked from
 * the user's share request status, and a request-access action is offered only while no request
 * has been sent. A remembered Compose state holds a sent flag across recompositions; the action
 * sets that flag and then calls the supplied callback. After the layout call, the function
 * registers itself with its restart scope, so Compose can run it again with the same arguments
 * when state it read changes.
 */
package solrobex;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import cards.CardAction;
import app.model2.StatusIndicator;

import com.mitanix.baseapp.domain.entity.User;
import com.mitanix.library_access.data.json.response.CardFormatNewJson;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.model.ShareRequestStatus;

import app.res2.AppColors;
import app.res2.AppDimens;
import app.res2.StringIds;

public abstract class AccessCardNotGrantedKt {
    /**
     * The user may be null and is then handled like a user with no request status; cardFormat and
     * the callback are checked for null before any composition work starts.
     */
    public static final void accessCardNotGranted(final User user, final CardFormatNewJson cardFormat, final Function0 sendAccessPermissionCallback, Composer $composer, final int $changed) {
        Intrinsics.checkNotNullParameter(cardFormat, "cardFormat");
        Intrinsics.checkNotNullParameter(sendAccessPermissionCallback, "sendAccessPermissionCallback");
        // This restart group must be closed by endRestartGroup further down before the function
        // returns, so no early return may be added between the two calls.
        Composer composer = $composer.startRestartGroup(1560205440);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1560205440, $changed, -1, "com.example.component_access.ui.view.cardview.solrobex.AccessCardNotGranted (AccessCardNotGranted.kt:16)");
        }

        // A plain boolean captured by the local action class could not be reassigned, so the flag
        // lives in a Ref box that both this body and the action can write.
        final Ref.BooleanRef permissionSent = new Ref.BooleanRef();
        // This replaceable group brackets only the remember step and is closed right after the
        // stored state is read.
        composer.startReplaceableGroup(-779031352);
        Object remembered = composer.rememberedValue();
        // Only the first composition stores a false state; later passes read back the stored state.
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
        }

        final MutableState sentState = (MutableState)remembered;
        // Reading the state during composition subscribes this scope to it, so setting it to true
        // later schedules a recomposition that hides the action.
        boolean rememberedSent = (Boolean)sentState.getValue();
        composer.endReplaceableGroup();
        // The action sets this box and the stored state, so a later recomposition keeps the sent
        // flag.
        permissionSent.element = rememberedSent;
        ShareRequestStatus share = user != null ? user.getShareRequestStatus() : null;

        // Title and text resources for the current request status
        Pair texts;
        // A null status gets the same texts as NOT_SEND: the not-granted title with the
        // not-requested text.
        if (share == null) {
            texts = TuplesKt.to(StringIds.accessNotGrantedTitle, StringIds.accessNotRequestedText);
        } else {
            // The switch goes through WhenMappings; for example SEND maps to 2 and picks the
            // pending text, and any constant left unmapped reads 0 and reaches the default branch.
            switch (WhenMappings.$EnumSwitchMapping$0[share.ordinal()]) {
                case 1:
                    texts = TuplesKt.to(StringIds.accessNotGrantedTitle, StringIds.accessNotRequestedText);
                    break;
                case 2:
                    texts = TuplesKt.to(StringIds.accessNotGrantedTitle, StringIds.accessRequestPendingText);
                    break;
                case 3:
                    // For APPROVED, both title and text are null, so the layout receives no
                    // resource ids.
                    texts = TuplesKt.to(null, null);
                    break;
                case 4:
                    texts = TuplesKt.to(StringIds.accessNotGrantedTitle, StringIds.accessRejectedText);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        // The first pair component is the title id and the second the body text id; either may be
        // null.
        Integer title = (Integer)texts.component1();
        Integer text = (Integer)texts.component2();

        // The action closes over the Ref box, the remembered state and the callback, so it sees
        // the same sent flag as the composition that created it.
        class SendPermissionCallbackAction extends Lambda implements Function0 {
            SendPermissionCallbackAction() {
                super(0);
            }

            /**
             * Both the box and the stored state are set before the callback runs, so the next
             * composition drops the action even if the callback changes nothing else.
             */
            public final void sendPermission() {
                permissionSent.element = true;
                sentState.setValue(Boolean.TRUE);
                sendAccessPermissionCallback.invoke();
            }

            @Override
            public Object invoke() {
                // This adapts the Function0 contract, which must return a value, by returning Unit
                // after sending.
                sendPermission();
                return Unit.INSTANCE;
            }
        }

        // The request action is only offered while no request has been sent yet
        SimpleActionCardLayoutKt.SimpleActionCardLayout(cardFormat, new StatusIndicator.CustomIndicator(AppColors.notGrantedColor, Integer.valueOf(AppDimens.notGrantedIndicatorSize), null, null, 12, null), title, text, null, false,
                CollectionsKt.listOf(new ShareRequestStatus[]{null, ShareRequestStatus.NOT_SEND}).contains(user != null ? user.getShareRequestStatus() : null) && !permissionSent.element
                ? CollectionsKt.listOf(new CardAction(StringIds.requestAccessAction, null, null, false, new SendPermissionCallbackAction(), 8, null)) : CollectionsKt.emptyList(), composer, 2097160, 48);
        // Ends the trace section only when one was started, keeping the start and end calls
        // paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // endRestartGroup returns null when nothing read during this composition can trigger a
        // restart; in that case no restart lambda is registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            class AccessCardNotGrantedContent extends Lambda implements Function2 {
                AccessCardNotGrantedContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((Composer)composerArg, ((Number)forceArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer $composer, int $force) {
                    // Re-enters with the originally captured user, card format and callback,
                    // passing the original change flags through updateChangedFlags.
                    AccessCardNotGrantedKt.accessCardNotGranted(user, cardFormat, sendAccessPermissionCallback, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }
            }

            scope.updateScope(new AccessCardNotGrantedContent());
        }
    }

    // Maps ShareRequestStatus ordinals to the branches of the status switch
    public abstract static class WhenMappings {
        /**
         * Indexed by enum ordinal; each slot holds the case number used by the status switch, or 0
         * if that constant was not assigned.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            // The array is sized to the enum's constant count, so every ordinal is a valid index.
            int[] mapping = new int[ShareRequestStatus.values().length];
            try {
                // If a constant is absent at run time, NoSuchFieldError is caught and its slot
                // stays 0, which sends that status to the switch's default branch.
                mapping[ShareRequestStatus.NOT_SEND.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[ShareRequestStatus.SEND.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[ShareRequestStatus.APPROVED.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[ShareRequestStatus.REJECTED_BY_APPROVER.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
