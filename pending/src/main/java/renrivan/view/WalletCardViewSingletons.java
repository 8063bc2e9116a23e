/*
 * Holds three composable lambdas for the wallet card, each created once as a static field and
 * shared. backgroundContent draws a loading layout on a BoxScope receiver: a header, a full-width
 * box with an animated loading indicator, and a body text pinned to the parent's start, top and
 * bottom. backgroundInfo draws the user area through WalletCardViewComposeKt.onAnotherDevice for a
 * card format built from AccessProvider.hid. cardPreview draws a full-scale access card background
 * whose inner content is backgroundInfo, read through INSTANCE at draw time. The first two lambdas
 * skip their body when their flag test and composer.u() both pass; cardPreview uses its own mask
 * for the same test.
 */
package renrivan.view;

import B0.Alignments;

import kotlin.Unit;

import E9.CardScale;
import E9.GeneratedAccessCardKt;

import G9.AnimatedLoadingIndicatorKt;

import Hd.AccessProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import U0.LayoutKt;
import U0.MeasurePolicy;

import W0.ComposeUiNode;

import Z0.ResColors;
import Z0.ResDimens;
import Z0.ResStrings;

import androidx.compose.foundation.layout.o_2;
import androidx.compose.foundation.layout.r_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.mitanix.library_access.data.json.response.CardFormatNewJson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import l0.ShapesHolder;
import l0.TextKt;

import o0.Applier;
import o0.Composables;
import o0.CompositionLocalMap;
import o0.NodeUpdater;
import o0.UpdaterBox;

import o1.TextUnitKt;

import app.res2.AppColors;
import app.res2.AppSizes;
import app.res2.StringIds;

import app.ui.theme.BoxScope;
import app.ui.theme.ConstrainScope;
import app.ui.theme.HorizontalConstraints;
import app.ui.theme.LayoutId;
import app.ui.theme.VerticalConstraints;

import w0.ComposableLambdas;

public final class WalletCardViewSingletons {
    public static final WalletCardViewSingletons INSTANCE = new WalletCardViewSingletons();

    /**
     * The number given to composableLambdaInstance is the same key that
     * AccessCardBackgroundContent passes to its trace call; the other two fields pair keys with
     * their lambdas in the same way.
     */
    public static Function3 backgroundContent = ComposableLambdas.composableLambdaInstance(272451283, false, AccessCardBackgroundContent.INSTANCE);

    public static Function3 backgroundInfo = ComposableLambdas.composableLambdaInstance(-1817863287, false, AccessCardBackgroundInfo.INSTANCE);

    public static Function2 cardPreview = ComposableLambdas.composableLambdaInstance(-26687818, false, CardPreviewContent.INSTANCE);

    /**
     * Callers receive the shared instances; cardPreview has no getter here and is read as the
     * static field.
     */
    public final Function3 getBackgroundContent() {
        return backgroundContent;
    }

    public final Function3 getBackgroundInfo() {
        return backgroundInfo;
    }

    static final class AccessCardBackgroundContent extends Lambda implements Function3 {
        public static final AccessCardBackgroundContent INSTANCE = new AccessCardBackgroundContent();

        AccessCardBackgroundContent() {
            super(3);
        }

        /**
         * The flag test uses mask 14 for the receiver's slot; a BoxScope receiver is required, and
         * a null receiver fails the not-null check.
         */
        public final void drawBackground(BoxScope AccessCardBackground, Composer composer, int i) {
            Intrinsics.checkNotNullParameter(AccessCardBackground, "$this$AccessCardBackground");
            // The composer is queried through Q only when the caller left the receiver slot empty;
            // the answer records 4 or 2.
            if ((i & 14) == 0) {
                i |= composer.Q(AccessCardBackground) ? 4 : 2;
            }
            // The body is skipped only when the masked bits equal 18 (receiver bit 2 plus 16) and
            // u() holds. Example: i=0 with Q false gives i=2, and 2 & 91 is 2, so drawing
            // proceeds.
            if ((i & 91) == 18 && composer.u()) {
                composer.B();
                return;
            }
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(272451283, i, -1, "com.mitanix.component_access.ui.view.cardview.compose.ComposableSingletons$WalletCardViewComposeKt.lambda-1.<anonymous> (WalletCardViewCompose.kt:494)");
            }
            // Only the header and text references are used by this layout.
            BoxScope.Parts parts = AccessCardBackground.createRefs();
            final LayoutId headerId = parts.getHeaderId();
            final LayoutId textId = parts.getTextId();
            // Flags forward the receiver's bits (i & 14) together with BoxScope.CONTENT_FLAG.
            WalletCardViewComposeKt.headerText(AccessCardBackground, headerId, StringIds.loadingCardTitle, composer, (i & 14) | BoxScope.CONTENT_FLAG);
            Modifier.a_2 companion = Modifier.a_6;
            Modifier modifier = r_2.e(companion, 0.0f, 1, null);
            // Box node holding the loading indicator, emitted inline
            composer.e(733328855);
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.d_2.g(Alignments.Companion.getBoxAlignment(), false, composer, 0);
            composer.e(-1323940314);
            int compositeKeyHash = Composables.getCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.F();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.getConstructor();
            Function3 skippableContent = LayoutKt.materializerOf(modifier);
            // The node built below expects an Applier, so any other applier stops composition
            // through Composables.invalidApplier.
            if (!(composer.v() instanceof Applier)) {
                Composables.invalidApplier();
            }
            composer.t();
            if (composer.n()) {
                composer.y(factory);
            } else {
                composer.H();
            }
            Composer updater = NodeUpdater.wrap(composer);
            NodeUpdater.set(updater, measurePolicy, node.getSetMeasurePolicy());
            NodeUpdater.set(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setKeyHash = node.getSetCompositeKeyHash();
            // The composite key hash is written only when n() holds or g() differs from it, so an
            // unchanged hash is not set again.
            if (updater.n() || !Intrinsics.areEqual(updater.g(), compositeKeyHash)) {
                updater.I(compositeKeyHash);
                updater.A(compositeKeyHash, setKeyHash);
            }
            // Applies the full-width modifier to the node through the materialised content.
            skippableContent.invoke(UpdaterBox.box(UpdaterBox.of(composer)), composer, 0);
            composer.e(2058660585);
            androidx.compose.foundation.layout.f_2 layoutScope = androidx.compose.foundation.layout.f_2.a;
            int indicatorColorResId;
            // One color id feeds both the indicator and the text color below, so the two always
            // match.
            int textColorResId = indicatorColorResId = AppColors.loadingContentColor;
            AnimatedLoadingIndicatorKt.AnimatedLoadingIndicator(layoutScope, 0, indicatorColorResId, composer, 6, 1);
            composer.N();
            composer.O();
            composer.N();
            composer.N();
            String text = ResStrings.get(StringIds.loadingCardText, composer, 0);
            TextStyle style = ShapesHolder.INSTANCE.getTypography(composer, ShapesHolder.STABLE_FLAGS).getBodyStyle();
            long fontSize = TextUnitKt.sp(14);
            long textColor = ResColors.get(textColorResId, composer, 0);
            // The text is placed by AccessCardBackgroundConstraints at textId and padded top and
            // bottom with AppSizes values, at 14 sp with the typography's body style.
            TextKt.Text(text, o_2.m(AccessCardBackground.constrainAs(companion, textId, AccessCardBackgroundConstraints.INSTANCE), 0.0f, ResDimens.get(AppSizes.textPaddingTop, composer, 0), 0.0f, ResDimens.get(AppSizes.textPaddingBottom, composer, 0), 5, null), textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 3072, 0, 65520);
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            drawBackground((BoxScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            return Unit.INSTANCE;
        }

        /**
         * Links the text's start, top and bottom to the parent's; its end is not linked here.
         */
        static final class AccessCardBackgroundConstraints extends Lambda implements Function1 {
            public static final AccessCardBackgroundConstraints INSTANCE = new AccessCardBackgroundConstraints();

            AccessCardBackgroundConstraints() {
                super(1);
            }

            public final void invoke(ConstrainScope constrainAs) {
                Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
                HorizontalConstraints.DefaultImpls.linkTo(constrainAs.getStart(), constrainAs.getParent().getStart(), 0.0f, 0.0f, 6, null);
                VerticalConstraints.DefaultImpls.linkTo(constrainAs.getTop(), constrainAs.getParent().getTop(), 0.0f, 0.0f, 6, null);
                VerticalConstraints.DefaultImpls.linkTo(constrainAs.getBottom(), constrainAs.getParent().getBottom(), 0.0f, 0.0f, 6, null);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((ConstrainScope) obj);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Draws only the user part of the card on the BoxScope receiver; it uses the same receiver
     * flag test and skip rule as AccessCardBackgroundContent.
     */
    static final class AccessCardBackgroundInfo extends Lambda implements Function3 {
        public static final AccessCardBackgroundInfo INSTANCE = new AccessCardBackgroundInfo();

        AccessCardBackgroundInfo() {
            super(3);
        }

        public final void drawInfo(BoxScope AccessCardBackground, Composer composer, int i) {
            Intrinsics.checkNotNullParameter(AccessCardBackground, "$this$AccessCardBackground");
            if ((i & 14) == 0) {
                i |= composer.Q(AccessCardBackground) ? 4 : 2;
            }
            if ((i & 91) == 18 && composer.u()) {
                composer.B();
                return;
            }
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(-1817863287, i, -1, "com.mitanix.component_access.ui.view.cardview.compose.ComposableSingletons$WalletCardViewComposeKt.lambda-2.<anonymous> (WalletCardViewCompose.kt:545)");
            }
            BoxScope.Parts parts = AccessCardBackground.createRefs();
            parts.getHeaderId();
            parts.getTextId();
            parts.getLogoId();
            LayoutId userId = parts.getUserId();
            // Places onAnotherDevice at the user reference. The flags add 512 and
            // BoxScope.CONTENT_FLAG to the receiver's bits.
            WalletCardViewComposeKt.onAnotherDevice(AccessCardBackground, userId, new CardFormatNewJson(AccessProvider.hid), composer, (i & 14) | 512 | BoxScope.CONTENT_FLAG, 0);
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            drawInfo((BoxScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Has no receiver, so its skip test in drawPreview uses mask 11 with expected value 2 instead
     * of the 91/18 pair.
     */
    static final class CardPreviewContent extends Lambda implements Function2 {
        public static final CardPreviewContent INSTANCE = new CardPreviewContent();

        CardPreviewContent() {
            super(2);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            drawPreview((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void drawPreview(Composer composer, int i) {
            if ((i & 11) == 2 && composer.u()) {
                composer.B();
                return;
            }
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(-26687818, i, -1, "com.mitanix.component_access.ui.view.cardview.compose.ComposableSingletons$WalletCardViewComposeKt.lambda-3.<anonymous> (WalletCardViewCompose.kt:538)");
            }
            // Uses previewCardColor, previewCardSize and CardScale.FullMode, and it fills the
            // background with the shared backgroundInfo lambda obtained through INSTANCE.
            GeneratedAccessCardKt.drawAccessCardBackground(AppColors.previewCardColor, CardScale.FullMode.INSTANCE, null, null, AppSizes.previewCardSize, WalletCardViewSingletons.INSTANCE.getBackgroundInfo(), composer, 200112, 0);
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
    }
}
