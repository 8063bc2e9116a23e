/*
 * Draws access cards with Compose. drawGeneratedAccessCard turns a CardStyle, the user, the
 * provisioning state and a set of flags into a CardFace content lambda and hands it to
 * drawAccessCardBackground. That method paints the card surface and runs the content inside a
 * constraint layout whose scope gives one reference per child. CardFace places the header text and
 * icon, either the swipe slider or the user row, the building and provider logos and the
 * onAnotherDevice element against those references. After the card, the top-level call adds the
 * suspended label, whose button opens one of two dialogs through remembered boolean states, and
 * adds a loading overlay when loading is TRUE. Each composable folds its arguments into three-bit
 * change slots and passes shifted slices of them to its children, so the shift arithmetic has to
 * follow any change in parameter order.
 */
package solrobex;

import access.card.state.AccessProvider;
import access.card.state.CardProvisioningState;

import E0.k_2;

import H0.e0_2;
import H0.o0_2;
import H0.p0_2;
import H0.q0_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import U0.v_2;

import V.G_2;
import V.H_2;
import V.I_2;

import a1.n_2;

import android.content.Context;

import androidx.compose.foundation.layout.o_2;
import androidx.compose.foundation.layout.r_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.W_2;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

import app.card.style.CardStyle;
import app.config.FeatureFlags;
import app.ui.animation.ImageLoader;
import image.ResizeMode;
import network.NetworkState;
import renrivan.view.WalletCardViewComposeKt;
import app.res2.AppColors;
import app.res2.AppDimens;
import res.AppDrawables;
import app.res2.StringIds;
import settings.AccessSettings;
import theme.SwpColors;
import app.theme.ThemeKt;
import app.ui.loading.AnimatedLoadingIndicatorKt;
import widgets.SwipeSliderKt;

import com.mitanix.baseapp.domain.entity.Company;
import com.mitanix.baseapp.domain.entity.Image;
import com.mitanix.baseapp.domain.entity.User;
import com.mitanix.library_access.SharryAccess;
import com.mitanix.library_access.data.json.response.CardFormatNewJson;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import l0.B_2;
import l0.C_2;
import l0.D_2;
import l0.E_2;
import l0.M0_2;
import l0.O1_2;

import o0.E0_2;
import o0.G0_2;
import o0.Q0_2;
import o0.Y0_2;
import o0.d1_2;
import o0.i_2;
import o0.u0_2;

import app.ui.theme.j_2;
import app.ui.theme.l_2;
import app.ui.theme.w_2;

/**
 * Card composables for generated and physical access cards. Every composable registers a restart
 * lambda that calls it again with the same arguments, so any rule applied to the inputs is applied
 * again on each recomposition.
 */
public abstract class GeneratedAccessCardKt {
    /**
     * Draws the clickable card shell and the constrained layout that hosts `content`. Bits of
     * `defaults`: 1 colorRes, 2 cardScale, 4 str, 8 onClick, 0x10 dimenRes, 0x20 content. A set
     * bit means the caller passed a placeholder and the default is used instead.
     */
    public static final void drawAccessCardBackground(int colorRes, CardScale cardScale, String str, Function1 onClick,
            int dimenRes, Function3 content, Composer composer, int changed, int defaults) {
        // dirty starts as the caller's flags. Each three-bit slot the caller left at 0 is filled
        // below from the composer check on that argument: the lower of the two values means same
        // and the higher means changed. A slot the caller already set is kept as given, which is
        // how the onCardClick slot forwarded by drawGeneratedAccessCard avoids a second check.
        int dirty = changed;
        // content is the only reference argument checked for null. str and onClick may be null. A
        // null content fails here, before any composer work starts.
        Intrinsics.checkNotNullParameter(content, "content");
        Composer composerR = composer.r(-188001883);
        // Bit 1 only sets the colorRes slot to 6. No default colour is substituted further down,
        // so whatever colorRes the caller passes is the one painted inside CardBody, even when the
        // bit is set.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerR.i(colorRes) ? 4 : 2) | changed;
        }
        int scaleDefault = defaults & 2;
        CardScale scale;
        // For a defaulted scale the slot becomes 0x30 and the placeholder is copied into scale for
        // now. FullMode replaces it only on the substitution branch further down, so any read of
        // scale before that point still sees the caller's value.
        if (scaleDefault != 0) {
            dirty |= 0x30;
            scale = cardScale;
        } else if ((changed & 0x70) == 0) {
            scale = cardScale;
            dirty |= composerR.Q(cardScale) ? 32 : 16;
        } else {
            scale = cardScale;
        }
        // text follows the same pattern as scale. Its slot is 0x180 when defaulted, or is set by a
        // composer check when the caller left it at 0. The value is copied unchanged on all three
        // paths until the substitution step decides whether it becomes null.
        int strDefault = defaults & 4;
        String text;
        if (strDefault != 0) {
            dirty |= 0x180;
            text = str;
        } else if ((changed & 0x380) == 0) {
            text = str;
            dirty |= composerR.Q(str) ? 256 : 128;
        } else {
            text = str;
        }
        // The onClick slot filled here is the one the cached click lambda below tests against
        // 2048, so this value decides whether CardClick is rebuilt on this pass.
        int clickDefault = defaults & 8;
        Function1 clickCallback;
        if (clickDefault != 0) {
            dirty |= 0xc00;
            clickCallback = onClick;
        } else if ((changed & 0x1c00) == 0) {
            clickCallback = onClick;
            dirty |= composerR.l(onClick) ? 2048 : 1024;
        } else {
            clickCallback = onClick;
        }
        // dimenRes has no separate branch for a defaulted value. Its slot is filled only when the
        // caller left it at 0: with 16384 when the argument is not defaulted and the composer
        // reports a change, and with 8192 otherwise. A defaulted dimen therefore records 8192
        // first and has the slot cleared again below.
        if ((0xe000 & changed) == 0) {
            int dimenFlag;
            if ((defaults & 0x10) == 0 && composerR.i(dimenRes)) {
                dimenFlag = 16384;
            } else {
                dimenFlag = 8192;
            }
            dirty |= dimenFlag;
        }
        int contentFlag;
        // A defaulted content records 196608, which sets both low bits of its slot. content itself
        // is never substituted, and the null check at the top already rejected a missing lambda,
        // so this bit affects only the slot.
        if ((defaults & 0x20) != 0) {
            contentFlag = 196608;
            dirty |= contentFlag;
        } else if ((0x70000 & changed) == 0) {
            contentFlag = composerR.l(content) ? 131072 : 65536;
            dirty |= contentFlag;
        }
        // Six parameters get three flag bits each. 74898 is 0x12492, which is value 2 ("same as
        // last time") in every slot. The body is skipped only when no argument changed.
        if ((0x5b6db & dirty) == 74898 && composerR.u()) {
            composerR.B();
        } else {
            composerR.q();
            // Bit 0 of changed is the bit the restart lambda adds with changed | 1. This branch
            // can therefore only be entered on such a re-run, and then only when composerR.G() is
            // false. A call with bit 0 clear, such as the one from drawGeneratedAccessCard, always
            // takes the substitution branch.
            if ((changed & 1) != 0 && !composerR.G()) {
                composerR.B();
                // This slot is cleared on both branches. A later change check therefore never
                // relies on a comparison of the placeholder dimen.
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
            } else {
                // Defaults are only substituted on this branch. On the other branch the earlier
                // values are kept, so placeholders are never read as real values.
                if (scaleDefault != 0) {
                    scale = CardScale.FullMode.INSTANCE;
                }
                if (strDefault != 0) {
                    text = null;
                }
                if (clickDefault != 0) {
                    clickCallback = null;
                }
                // A defaulted dimenRes becomes cardPadding. Its flag slot is cleared so the
                // placeholder is not compared as if the caller had passed it.
                if ((defaults & 0x10) != 0) {
                    dimenRes = AppDimens.cardPadding;
                    dirty &= ~0xe000;
                }
            }
            composerR.P();
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(-188001883, dirty, -1,
                        "com.mitanix.component_access.ui.view.cardview.solrobex.AccessCardBackground (GeneratedAccessCard.kt:188)");
            }
            // The outer card uses the scale's alpha. PartialMode, used for suspended cards, fades
            // the whole card.
            Modifier modifierA = E0.a_2.a(o_2.i(r_2.e(Modifier.a_6, 0.0F, 1, null), o1.h_2.A(16)), scale.getAlpha());
            // A null onClick leaves the card not clickable, rather than clickable with nothing to
            // do.
            boolean clickable = clickCallback != null;
            composerR.e(354414501);
            // The cached click lambda is rebuilt only when the onClick slot reports 2048 (changed)
            // or nothing is cached yet. Otherwise the lambda from an earlier composition is
            // reused.
            int invalid = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object objG = composerR.g();
            if (invalid != 0 || objG == Composer.a.a()) {
                // clickHandler is copied from clickCallback after substitution, so a defaulted
                // onClick is null inside CardClick too. A later change of onClick reaches the
                // lambda only when the slot check rebuilds it.
                Function1 clickHandler = clickCallback;
                // CardClick is created only on the rebuild path and is then stored. Later passes
                // reuse the stored instance, which keeps the clickHandler it captured when it was
                // built.
                final class CardClick extends Lambda implements Function0 {
                    CardClick() {
                        super(0);
                    }

                    public final void perform() {
                        Function1 callback = clickHandler;
                        // CardClick is built and passed to the click modifier whether or not the
                        // card is clickable. It therefore has to handle a null callback itself
                        // instead of relying on clickable being false.
                        if (callback != null) {
                            // Each click builds a new argument object and hands it to the
                            // callback. The object is not kept between clicks.
                            callback.invoke(new androidx.navigation.fragment.c_2.d_2.a_2().b());
                        }
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }
                objG = new CardClick();
                composerR.I(objG);
            }
            Function0 onCardClick = (Function0) objG;
            composerR.N();
            Modifier modifierE = androidx.compose.foundation.e_2.e(modifierA, clickable, null, null, onCardClick, 6, null);
            C_2 cardDefaults = C_2.a;
            // The container colour always comes from AppColors.cardContainer. colorRes plays no
            // part in it and is used only in the modifiers CardBody builds.
            long containerColor = Z0.b_2.a(AppColors.cardContainer, composerR, 0);
            int cardStable = C_2.b;
            B_2 cardColors = cardDefaults.b(containerColor, 0L, 0L, 0L, composerR, cardStable << 12, 14);
            D_2 cardElevation = cardDefaults.c(Z0.f_2.a(AppDimens.spacingL, composerR, 0), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    composerR, cardStable << 18, 62);
            // The same AppDimens.cornerRadius also shapes the photo card in drawUserRow when
            // circular avatars are off, so changing it reshapes both.
            c0.f_2 shape = c0.g_2.c(Z0.f_2.a(AppDimens.cornerRadius, composerR, 0));
            // These copies fix what CardBody and its layout see: the scale, text and dimen of this
            // pass after substitution, not the caller's placeholders.
            CardScale capturedScale = scale;
            String capturedText = text;
            int capturedDimen = dimenRes;
            // CardBody is the card's content. It first paints the fill chosen from the scale and
            // colorRes, then adds the overlay for every mode except ColorMode, and finally runs
            // the constraint layout with the caller's content.
            final class CardBody extends Lambda implements Function3 {
                CardBody() {
                    super(3);
                }

                public final void draw(V.h_2 $this$Card, Composer composer2, int changed2) {
                    // The receiver is null-checked but otherwise unused. All placement inside
                    // comes from the Box and the constraint layout built below.
                    Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
                    if ((changed2 & 0x51) == 16 && composer2.u()) {
                        composer2.B();
                    } else {
                        if (androidx.compose.runtime.c_2.G()) {
                            androidx.compose.runtime.c_2.S(279632755, changed2, -1,
                                    "com.mitanix.component_access.ui.view.cardview.solrobex.AccessCardBackground.<anonymous> (GeneratedAccessCard.kt:206)");
                        }
                        composer2.e(900969226);
                        Modifier.a_2 companion = Modifier.a_6;
                        // capturedScale.getAlpha() is applied here as well as on the outer card
                        // modifier in the enclosing method, so the fill inside the card carries
                        // the alpha at both levels.
                        Modifier modifier2 = E0.a_2.a(r_2.e(companion, 0.0F, 1, null), capturedScale.getAlpha());
                        CardScale backgroundScale = capturedScale;
                        int color = colorRes;
                        CardScale.ColorMode colorMode = CardScale.ColorMode.INSTANCE;
                        Modifier modifier3;
                        // Only the color mode gets the linear gradient; the other modes use a solid color.
                        if (!Intrinsics.areEqual(backgroundScale, colorMode)) {
                            composer2.e(-1735275789);
                            // Every scale other than ColorMode lands here, including the FullMode
                            // and PartialMode that drawGeneratedAccessCard passes. A card drawn
                            // through that method therefore always gets this solid fill and never
                            // the gradient.
                            modifier3 = androidx.compose.foundation.c_2.d(modifier2, Z0.b_2.a(color, composer2, 0), null,
                                    2, null);
                            composer2.N();
                        } else {
                            composer2.e(-1735275690);
                            // Both gradient stops come from the same colorRes, one passed 0.92F
                            // and the other 0.8F, so the gradient shades a single colour rather
                            // than blending two.
                            modifier3 = androidx.compose.foundation.c_2.b(modifier2,
                                    e0_2.a_2.b(e0_2.b,
                                    Ce.r_2.q(new o0_2[]{o0_2.i(o0_2.q(Z0.b_2.a(color, composer2, 0), 0.92F, 0.0F, 0.0F,
                                    0.0F, 14, null)),
                                    o0_2.i(o0_2.q(Z0.b_2.a(color, composer2, 0), 0.8F, 0.0F, 0.0F, 0.0F, 14, null))}),
                                    G0.g_2.a(0.25F, 0.0F), G0.f_2.b.a(), 0, 8, null), null, 0.0F, 6, null);
                            composer2.N();
                        }
                        composer2.N();
                        CardScale overlayScale = capturedScale;
                        String text2 = capturedText;
                        int dimen2 = capturedDimen;
                        Function3 cardContent = content;
                        composer2.e(733328855);
                        U0.D_2 boxPolicy = androidx.compose.foundation.layout.d_2.g(B0.c_2.a.o(), false, composer2, 0);
                        composer2.e(-1323940314);
                        int hash = i_2.a(composer2, 0);
                        o0.r_2 locals = composer2.F();
                        W0.g_2.a_2 node = W0.g_2.e_4;
                        Function0 factory = node.a();
                        Function3 skippable = v_2.c(modifier3);
                        // The same sequence opens every layout node in this class. First comes
                        // this applier type check, then the branch on n() between y(factory) and
                        // H(), and then the updater writes, which run on both branches.
                        if (!(composer2.v() instanceof o0.e_2)) {
                            i_2.c();
                        }
                        composer2.t();
                        if (composer2.n()) {
                            composer2.y(factory);
                        } else {
                            composer2.H();
                        }
                        Composer updater = d1_2.a(composer2);
                        d1_2.c(updater, boxPolicy, node.c());
                        d1_2.c(updater, locals, node.e());
                        Function2 setHash = node.b();
                        // The hash is written only when updater.n() is true or the stored value
                        // differs from hash, so an unchanged hash causes no write on later passes.
                        if (updater.n() || !Intrinsics.areEqual(updater.g(), hash)) {
                            updater.I(hash);
                            updater.A(hash, setHash);
                        }
                        skippable.g(G0_2.a(G0_2.b(composer2)), composer2, 0);
                        composer2.e(2058660585);
                        androidx.compose.foundation.layout.f_2 boxScope = androidx.compose.foundation.layout.f_2.a;
                        composer2.e(-1735274996);
                        Modifier modifier4 = r_2.e(companion, 0.0F, 1, null);
                        composer2.e(-1735274966);
                        // The color mode gets the linear gradient behind the body and no overlay.
                        // The other modes get a solid color plus this overlay.
                        Modifier modifier5 = !Intrinsics.areEqual(overlayScale, colorMode)
                                ? androidx.compose.foundation.c_2.b(modifier4,
                                e0_2.a_2.d(e0_2.b, Ce.r_2.q(new o0_2[]{o0_2.i(q0_2.b(872415231)), o0_2.i(o0_2.b.e())}),
                                0L, ge.a_2.a(o1.h_2.A(230), composer2, 6), 0, 10, null), null, 0.0F, 6, null)
                                : modifier4;
                        composer2.N();
                        composer2.N();
                        composer2.e(-270267587);
                        composer2.e(-3687241);
                        // The three remembered objects below share key -3687241 and are read back
                        // in this order, then cast to w_2, l_2 and MutableState. The casts depend
                        // on that order. Inserting or moving one of them would pair a stored slot
                        // with the wrong type.
                        Object measurerObj = composer2.g();
                        Composer.a_2 empty = Composer.a;
                        if (measurerObj == empty.a()) {
                            measurerObj = new w_2();
                            composer2.I(measurerObj);
                        }
                        composer2.N();
                        w_2 measurer = (w_2) measurerObj;
                        composer2.e(-3687241);
                        Object scopeObj = composer2.g();
                        if (scopeObj == empty.a()) {
                            scopeObj = new l_2();
                            composer2.I(scopeObj);
                        }
                        composer2.N();
                        l_2 layoutScope = (l_2) scopeObj;
                        composer2.e(-3687241);
                        Object stateObj = composer2.g();
                        if (stateObj == empty.a()) {
                            // The boolean state starts FALSE and is only handed to j_2.f together
                            // with the scope and the measurer. Nothing in this method reads or
                            // writes it afterwards.
                            stateObj = Q0_2.j(Boolean.FALSE, null, 2, null);
                            composer2.I(stateObj);
                        }
                        composer2.N();
                        // The measurer, the layout scope and the boolean state are cached across
                        // recompositions. The constraint layout then keeps its references instead
                        // of rebuilding them each pass.
                        Pair measurePolicy = j_2.f(257, layoutScope, (MutableState) stateObj, measurer, composer2, 4544);
                        // The Pair's first element is used as the layout policy and its second as
                        // a Function0 passed into CardLayoutContent, so j_2.f must keep that
                        // order.
                        U0.D_2 layoutPolicy = (U0.D_2) measurePolicy.a();
                        Function0 onHelpersChanged = (Function0) measurePolicy.b();
                        // text2, dimen2 and cardContent reach the caller's content only through
                        // CardLayoutContent, which also gets the remembered layoutScope, a 0 and
                        // onHelpersChanged. measurer goes only to CardLayoutSemantics.
                        v_2.a(n_2.d(modifier5, false, new CardLayoutSemantics(measurer), 1, null),
                                w0.b_2.b(composer2, -819894182, true,
                                new CardLayoutContent(layoutScope, 0, onHelpersChanged, text2, dimen2, cardContent)),
                                layoutPolicy, composer2, 48, 0);
                        composer2.N();
                        composer2.N();
                        composer2.O();
                        composer2.N();
                        composer2.N();
                        if (androidx.compose.runtime.c_2.G()) {
                            androidx.compose.runtime.c_2.R();
                        }
                    }
                }

                @Override
                public Object g(Object arg1, Object arg2, Object arg3) {
                    draw((V.h_2) arg1, (Composer) arg2, ((Number) arg3).intValue());
                    return Unit.INSTANCE;
                }
            }
            // modifierE carries the scale's alpha and the click settings. The shape, colours and
            // elevation built above, with CardBody as content, make up the rest of the card.
            E_2.a(modifierE, shape, cardColors, cardElevation, null,
                    w0.b_2.b(composerR, 279632755, true, new CardBody()), composerR, 196608, 16);
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
        E0_2 scopeUpdate = composerR.x();
        if (scopeUpdate != null) {
            // The values captured here are the ones after default substitution. The restart lambda
            // still passes the original `defaults`, so the substitution repeats on every restart.
            CardScale restartScale = scale;
            String restartText = text;
            Function1 restartClick = clickCallback;
            int restartDimen = dimenRes;
            final class BackgroundRestart extends Lambda implements Function2 {
                BackgroundRestart() {
                    super(2);
                }

                @Override
                public Object F(Object arg1, Object arg2) {
                    recompose((Composer) arg1, ((Number) arg2).intValue());
                    return Unit.INSTANCE;
                }

                public final void recompose(Composer composer2, int force) {
                    // force is not used. The changed | 1 passed here supplies the bit that the
                    // restart check near the top of the method tests.
                    GeneratedAccessCardKt.drawAccessCardBackground(colorRes, restartScale, restartText, restartClick,
                            restartDimen, content, composer2, u0_2.a(changed | 1), defaults);
                }
            }
            scopeUpdate.a(new BackgroundRestart());
        }
    }

    /**
     * Access row: the user's name in bold at 24 sp, then the formatted subtitle when str is
     * non-null.
     */
    private static final void drawAccessCardUserRow(long textColor, User user, Context context, String str,
            Composer composer, int changed) {
        // No change slots are computed and there is no skip path, so each call lays out both texts
        // again. changed is used only to derive colorFlags, and no argument is compared.
        Composer composerR = composer.r(-806745074);
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(-806745074, changed, -1,
                    "com.mitanix.component_access.ui.view.cardview.solrobex.AccessCardUserRow (GeneratedAccessCard.kt:420)");
        }
        composerR.e(-483455358);
        Modifier.a_2 companion = Modifier.a_6;
        U0.D_2 columnPolicy = V.g_2.a(V.b_2.a.g(), B0.c_2.a.k(), composerR, 0);
        composerR.e(-1323940314);
        int hash = i_2.a(composerR, 0);
        o0.r_2 locals = composerR.F();
        W0.g_2.a_2 node = W0.g_2.e_4;
        Function0 factory = node.a();
        Function3 skippable = v_2.c(companion);
        if (!(composerR.v() instanceof o0.e_2)) {
            i_2.c();
        }
        composerR.t();
        if (composerR.n()) {
            composerR.y(factory);
        } else {
            composerR.H();
        }
        Composer updater = d1_2.a(composerR);
        d1_2.c(updater, columnPolicy, node.c());
        d1_2.c(updater, locals, node.e());
        Function2 setHash = node.b();
        if (updater.n() || !Intrinsics.areEqual(updater.g(), hash)) {
            updater.I(hash);
            updater.A(hash, setHash);
        }
        skippable.g(G0_2.a(G0_2.b(composerR)), composerR, 0);
        composerR.e(2058660585);
        V.i_2 columnScope = V.i_2.a;
        String fullName;
        // A null user or a null name renders as an empty line, so the subtitle keeps its position.
        if (user == null || (fullName = user.getFullName()) == null) {
            fullName = "";
        }
        // Both texts start from the same typography entry. The name call overrides the size with
        // 24 and also sets the weight; the subtitle call overrides only the size, with 12.
        TextStyle style = ThemeKt.getSwpTypography(composerR, 0).b();
        long fontSize = o1.w_2.f(24);
        FontWeight weight = FontWeight.y.d();
        // horizontalPadding is reused for the subtitle so both lines keep the same inset. Only the
        // name also gets AppDimens.spacingS as its second padding value.
        Modifier modifier = r_2.g(companion, 0.0F, 1, null);
        int horizontalPadding = AppDimens.spacingM;
        Modifier modifierJ = o_2.j(modifier, Z0.f_2.a(horizontalPadding, composerR, 0),
                Z0.f_2.a(AppDimens.spacingS, composerR, 0));
        TextAlign.a_2 alignCompanion = TextAlign.b;
        TextAlign align = TextAlign.h(alignCompanion.f());
        // textColor is the first parameter. Shifting its slot by 6 places it in the color slot of
        // the text call, for example 0x4 becomes 0x100.
        int colorFlags = changed << 6 & 0x380;
        // 0x30c00 differs from the subtitle's 0xc00 by 0x30000, which falls in the slot of the
        // sixth argument, where only the name call passes a weight. Both calls use the same
        // shifted colorFlags for the colour slot.
        O1_2.b(fullName, modifierJ, textColor, fontSize, null, weight, null, 0L, null, align, 0L, 0, false, 0, 0, null,
                style, composerR, colorFlags | 0x30c00, 0, 64976);
        composerR.e(-1880398277);
        // A null str skips the subtitle. An empty string is still formatted into the
        // StringIds.cardSubtitle text and drawn.
        if (str != null) {
            String strString;
            // The subtitle uses the context parameter rather than one read from the composition,
            // and passes str as the only format argument.
            String subtitle = strString = context.getString(StringIds.cardSubtitle, str);
            TextStyle style2 = ThemeKt.getSwpTypography(composerR, 0).b();
            long fontSize2 = o1.w_2.f(12);
            Modifier modifierK = o_2.k(r_2.g(companion, 0.0F, 1, null), Z0.f_2.a(horizontalPadding, composerR, 0), 0.0F,
                    2, null);
            int center = alignCompanion.f();
            // Intrinsics.checkNotNull throws if getString returned null. Context.getString is
            // declared to return a non-null String.
            Intrinsics.checkNotNull(subtitle);
            O1_2.b(strString, modifierK, textColor, fontSize2, null, null, null, 0L, null, TextAlign.h(center), 0L, 0,
                    false, 0, 0, null, style2, composerR, colorFlags | 0xc00, 0, 65008);
        }
        composerR.N();
        composerR.N();
        composerR.O();
        composerR.N();
        composerR.N();
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
        }
        E0_2 scopeUpdate = composerR.x();
        if (scopeUpdate != null) {
            // The restart enters through showAccessCardUserRow with the same four values. The | 1
            // it adds becomes 0x40 after the << 6 shift, which lies outside 0x380, so a restart
            // draws exactly as a first call does.
            final class AccessUserRowRestart extends Lambda implements Function2 {
                AccessUserRowRestart() {
                    super(2);
                }

                @Override
                public Object F(Object arg1, Object arg2) {
                    recompose((Composer) arg1, ((Number) arg2).intValue());
                    return Unit.INSTANCE;
                }

                public final void recompose(Composer composer2, int force) {
                    GeneratedAccessCardKt.showAccessCardUserRow(textColor, user, context, str, composer2,
                            u0_2.a(changed | 1));
                }
            }
            scopeUpdate.a(new AccessUserRowRestart());
        }
    }

    /**
     * Company logo constrained to logoRef. Its background and clip use a 16 dp corner radius.
     */
    private static final void drawBuildingLogo(l_2 layoutScope, Context context, User user, r1.f_2 logoRef,
            Composer composer, int changed) {
        // This method keeps no change slots either, so the URL chain and the image request are
        // rebuilt on every call.
        Composer composerR = composer.r(855389956);
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(855389956, changed, -1,
                    "com.mitanix.component_access.ui.view.cardview.solrobex.BuildingLogo (GeneratedAccessCard.kt:488)");
        }
        // displayWidth is the only drawing use of the context parameter. The image request below
        // reads its Context from the composition instead.
        int displayWidth = ImageLoader.getDisplayWidth(context);
        String fallbackUrl = null;
        Company company;
        Image image;
        String path;
        // path stays null unless user, company and logo are all present. The same chain is walked
        // again further down for getUrl and getFallbackUrl.
        if (user != null && (company = user.getCompany()) != null && (image = company.getLogo()) != null) {
            path = image.getPath();
        } else {
            path = null;
        }
        // Resized logo first, then the company's own logo URLs, then the configured default logo.
        String url = ImageLoader.buildResizedUrl(displayWidth, path, ResizeMode.RESIZE, 1.0F, 1.0F);
        // When buildResizedUrl returns null, the chain continues. Worked cases: a logo with a url
        // gives that url; a logo with only a fallback gives getFallbackUrl; a user with no company
        // or no logo gives the BUILDING_LOGO_ABOUT flag value.
        if (url == null) {
            Company company1;
            Image image1;
            if (user != null && (company1 = user.getCompany()) != null && (image1 = company1.getLogo()) != null) {
                url = image1.getUrl();
            } else {
                url = null;
            }
            if (url == null) {
                if (user != null) {
                    Company company2 = user.getCompany();
                    if (company2 != null) {
                        Image image2 = company2.getLogo();
                        if (image2 != null) {
                            fallbackUrl = image2.getFallbackUrl();
                        }
                    }
                }
                if (fallbackUrl == null) {
                    // The flag value is the last step. Whatever it returns, null included, becomes
                    // the request data.
                    url = FeatureFlags.INSTANCE.getUrl(FeatureFlags.Key.BUILDING_LOGO_ABOUT);
                } else {
                    url = fallbackUrl;
                }
            }
        }
        // The request is built the same way as the user photo's in drawUserRow, with d(true) and
        // a(false), and is rebuilt each time this method runs.
        g3.g_2 request = new g3.g_2.a_2((Context) composerR.o(W_2.g())).e(url).d(true).a(false).b();
        Modifier modifierP = r_2.p(Modifier.a_6, Z0.f_2.a(AppDimens.logoWidth, composerR, 0),
                Z0.f_2.a(AppDimens.logoHeight, composerR, 0));
        int logoColor = AppColors.logoBackground;
        long background = Z0.b_2.a(logoColor, composerR, 0);
        // Both c0.g_2.c shapes below take this one value, so the shape behind the logo and the
        // outer shape always match.
        float cornerRadius = 16;
        // layoutScope.d binds the padded, shaped logo to logoRef through BuildingLogoConstraints;
        // this is how CardFace's buildingLogoRef positions it. logoColor is resolved twice: once
        // for the inner background and once for the outer modifier call.
        W2.i_2.a(request, null,
                androidx.compose.foundation.c_2.d(E0.e_2.a(layoutScope.d(o_2.i(androidx.compose.foundation.c_2.c(modifierP,
                background, c0.g_2.c(o1.h_2.A(cornerRadius))), Z0.f_2.a(AppDimens.spacingS, composerR, 0)), logoRef,
                BuildingLogoConstraints.INSTANCE), c0.g_2.c(o1.h_2.A(cornerRadius))),
                Z0.b_2.a(logoColor, composerR, 0), null, 2, null), null, null, null, null, 0.0F, null, 0, composerR,
                56, 1016);
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
        }
        E0_2 scopeUpdate = composerR.x();
        if (scopeUpdate != null) {
            final class BuildingLogoRestart extends Lambda implements Function2 {
                BuildingLogoRestart() {
                    super(2);
                }

                @Override
                public Object F(Object arg1, Object arg2) {
                    recompose((Composer) arg1, ((Number) arg2).intValue());
                    return Unit.INSTANCE;
                }

                public final void recompose(Composer composer2, int force) {
                    GeneratedAccessCardKt.showBuildingLogo(layoutScope, context, user, logoRef, composer2,
                            u0_2.a(changed | 1));
                }
            }
            scopeUpdate.a(new BuildingLogoRestart());
        }
    }

    /**
     * Top-level card: the background with header, logos, a swipe or user row, and an optional
     * suspended label and loading overlay. Bits of `defaults`: 0x40 onSwipeUnlock becomes null,
     * 0x80 swipeMode becomes null, 0x200 activationDelay becomes null, 0x400 swipeEnabled becomes
     * true, 0x800 loading becomes false.
     */
    public static final void drawGeneratedAccessCard(CardStyle cardType, String str,
            CardProvisioningState cardProvisioningState, User user, Pair userPhoto, Function1 onCardClick,
            Function0 onSwipeUnlock, AccessSettings.SwipeMode swipeMode, boolean suspended, We.d_2 activationDelay,
            boolean swipeEnabled, Boolean loading, Function0 onUpdateActiveSingleBadge, Composer composer, int changed,
            int changed1, int defaults) {
        // Only these four arguments are required. str, the provisioning state, user and the
        // defaultable arguments may be null, and the children below treat a null in them as
        // absent.
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        Intrinsics.checkNotNullParameter(userPhoto, "userPhoto");
        Intrinsics.checkNotNullParameter(onCardClick, "onCardClick");
        Intrinsics.checkNotNullParameter(onUpdateActiveSingleBadge, "onUpdateActiveSingleBadge");
        Composer composerR = composer.r(-43683082);
        // Unlike drawAccessCardBackground, this method applies defaults unconditionally before
        // anything is drawn, so first runs and restarts both see the substituted values.
        Function0 unlockCallback = (defaults & 0x40) != 0 ? null : onSwipeUnlock;
        AccessSettings.SwipeMode mode = (defaults & 0x80) != 0 ? null : swipeMode;
        We.d_2 delay;
        if ((defaults & 0x200) != 0) {
            delay = null;
        } else {
            delay = activationDelay;
        }
        // Worked case: with 0x400 set, showSwipe is true whatever swipeEnabled holds. With 0x80
        // set, mode is null, which keeps the swipe row off whatever showSwipe says.
        boolean showSwipe = (defaults & 0x400) != 0 ? true : swipeEnabled;
        Boolean showLoading = (defaults & 0x800) != 0 ? Boolean.FALSE : loading;
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(-43683082, changed, changed1,
                    "com.mitanix.component_access.ui.view.cardview.solrobex.GeneratedAccessCard (GeneratedAccessCard.kt:111)");
        }
        // context comes from the composition and is passed down to the user row and the building
        // logo. It formats the subtitle there and supplies the display width.
        Context context = (Context) composerR.o(W_2.g());
        // textColor is resolved once here and shared by the header text, the swipe label and the
        // user row texts.
        long textColor = Z0.b_2.a(cardType.getTextColor(), composerR, 0);
        // isVirtual drives both casts below. Every non-virtual style leaves virtualStyle null, and
        // with it json.
        boolean isVirtual = cardType instanceof CardStyle.VirtualCardStyle;
        CardStyle.VirtualCardStyle virtualStyle;
        if (isVirtual) {
            virtualStyle = (CardStyle.VirtualCardStyle) cardType;
        } else {
            virtualStyle = null;
        }
        // json stays null for every style that is not VirtualCardStyle. It is also null when the
        // virtual style has no card format.
        CardFormatNewJson json;
        if (virtualStyle == null || (json = virtualStyle.getCardFormat()) == null) {
            CardStyle.VirtualCardStyle virtualStyle1;
            if (isVirtual) {
                virtualStyle1 = (CardStyle.VirtualCardStyle) cardType;
            } else {
                virtualStyle1 = null;
            }
            if (virtualStyle1 != null) {
                json = virtualStyle1.getCardFormat();
            } else {
                json = null;
            }
        }
        // backgroundColor is passed as colorRes with its default bit clear, so it reaches CardBody
        // unchanged.
        int backgroundColor = cardType.getBackgroundColor();
        // Suspended cards use PartialMode. The background alpha follows from that.
        CardScale scale = suspended ? CardScale.PartialMode.INSTANCE : CardScale.FullMode.INSTANCE;
        // These copies hold the values after defaults. CardFace and the restart lambda read them
        // instead of the raw parameters.
        AccessSettings.SwipeMode capturedMode = mode;
        boolean capturedSwipe = showSwipe;
        Function0 capturedUnlock = unlockCallback;
        CardFormatNewJson capturedJson = json;
        // CardFace is the content lambda handed to drawAccessCardBackground. It runs inside the
        // background's constraint layout and binds each child to one of the scope's references.
        final class CardFace extends Lambda implements Function3 {
            CardFace() {
                super(3);
            }

            /**
             * The receiver flag is checked here because a changed layout scope must redraw every
             * constrained child.
             */
            public final void draw(l_2 $this$AccessCardBackground, Composer composer5, int changed5) {
                Intrinsics.checkNotNullParameter($this$AccessCardBackground, "$this$AccessCardBackground");
                if ((changed5 & 0xe) == 0) {
                    changed5 |= composer5.Q($this$AccessCardBackground) ? 4 : 2;
                }
                if ((changed5 & 0x5b) == 18 && composer5.u()) {
                    composer5.B();
                } else {
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.S(1670810441, changed5, -1,
                                "com.mitanix.component_access.ui.view.cardview.solrobex.GeneratedAccessCard.<anonymous> (GeneratedAccessCard.kt:121)");
                    }
                    // The seven references are read by position, and each goes to one child below.
                    // imgHeader is used only for virtual cards, and only one of swipeRef and
                    // userRowRef is used in a given pass.
                    l_2.b_2 refs = $this$AccessCardBackground.f();
                    r1.f_2 txtHeader = refs.a();
                    r1.f_2 imgHeader = refs.b();
                    r1.f_2 buildingLogoRef = refs.c();
                    r1.f_2 providerLogoRef = refs.d();
                    r1.f_2 swipeRef = refs.e();
                    r1.f_2 userRowRef = refs.f();
                    r1.f_2 otherDeviceRef = refs.g();
                    long headerColor = textColor;
                    CardStyle headerStyle = cardType;
                    int scopeStable = l_2.i;
                    // receiverFlags forwards only this lambda's receiver slot, so a new layout
                    // scope reaches every child as a change in its first slot.
                    int receiverFlags = changed5 & 0xe;
                    GeneratedAccessCardKt.drawHeaderText($this$AccessCardBackground, headerColor, headerStyle, txtHeader,
                            composer5, scopeStable | receiverFlags);
                    composer5.e(-868717966);
                    // The header icon is only drawn for virtual cards. A Generated provisioning
                    // state picks the generated icon.
                    if (cardType instanceof CardStyle.VirtualCardStyle) {
                        // Virtual cards in any other state, including a null state, get icHeader.
                        // No click is passed and default bit 4 turns it into null, so header icons
                        // drawn here are never clickable.
                        GeneratedAccessCardKt.drawHeaderIcon($this$AccessCardBackground,
                                cardProvisioningState instanceof CardProvisioningState.Generated
                                ? AppDrawables.icHeaderGenerated : AppDrawables.icHeader,
                                imgHeader, null, composer5, scopeStable | receiverFlags, 4);
                    }
                    composer5.N();
                    CardStyle providerStyle = cardType;
                    boolean providerIsVirtual = providerStyle instanceof CardStyle.VirtualCardStyle;
                    // provider stays null for non-virtual cards and for virtual cards without a
                    // format. A null provider passes the provider test in the swipe condition
                    // below.
                    AccessProvider provider = null;
                    CardStyle.VirtualCardStyle providerVirtual;
                    if (providerIsVirtual) {
                        providerVirtual = (CardStyle.VirtualCardStyle) providerStyle;
                    } else {
                        providerVirtual = null;
                    }
                    if (providerVirtual != null) {
                        CardFormatNewJson providerJson = providerVirtual.getCardFormat();
                        if (providerJson != null) {
                            provider = providerJson.getCardProvider();
                        }
                    }
                    // Swipe-to-unlock replaces the user row for non-HID cards when it is switched on.
                    if (provider != AccessProvider.hid && capturedMode == AccessSettings.SwipeMode.ON && capturedSwipe) {
                        composer5.e(-868717552);
                        GeneratedAccessCardKt.showSwipeToUnlock($this$AccessCardBackground, textColor, swipeRef,
                                capturedUnlock, composer5, scopeStable | receiverFlags);
                        composer5.N();
                    } else {
                        composer5.e(-868717410);
                        // str reaches the user row unchanged. Parking cards show it as the large
                        // line; the other styles pass it as the subtitle's format argument.
                        GeneratedAccessCardKt.showUserRow($this$AccessCardBackground, textColor, cardType, userRowRef,
                                user, userPhoto, str, context, composer5,
                                0x1000000 | scopeStable | receiverFlags | User.$stable << 12 | Image.$stable << 15);
                        composer5.N();
                    }
                    // The building logo is always drawn, whatever the swipe mode or card style.
                    GeneratedAccessCardKt.showBuildingLogo($this$AccessCardBackground, context, user, buildingLogoRef,
                            composer5, scopeStable | 0x40 | receiverFlags | User.$stable << 6);
                    composer5.e(-868717092);
                    CardStyle logoStyle = cardType;
                    // The format is read again in this test and in the call. drawProviderLogo
                    // requires getCardProvider to be non-null for every format that passes this
                    // test.
                    if (logoStyle instanceof CardStyle.VirtualCardStyle
                            && ((CardStyle.VirtualCardStyle) logoStyle).getCardFormat() != null) {
                        // The provider logo reads the card format straight from the virtual style.
                        // A virtual card without a card format shows no provider logo.
                        GeneratedAccessCardKt.drawProviderLogo($this$AccessCardBackground,
                                ((CardStyle.VirtualCardStyle) logoStyle).getCardFormat().getCardProvider(),
                                providerLogoRef, composer5, scopeStable | receiverFlags);
                    }
                    composer5.N();
                    // capturedJson is the same format value the suspended label gets, so both come
                    // from the one lookup made before the card was drawn.
                    WalletCardViewComposeKt.onAnotherDevice($this$AccessCardBackground, otherDeviceRef, capturedJson,
                            composer5, scopeStable | 0x200 | receiverFlags, 0);
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.R();
                    }
                }
            }

            @Override
            public Object g(Object arg1, Object arg2, Object arg3) {
                draw((l_2) arg1, (Composer) arg2, ((Number) arg3).intValue());
                return Unit.INSTANCE;
            }
        }
        // defaults 20 is 0x14: bit 4 (str) and bit 0x10 (dimenRes) are set. The null text and the
        // 0 dimen are therefore replaced by null and cardPadding. `changed >> 6 & 0x1c00` moves
        // the onCardClick flag slot into the background's fourth slot, and 0x30000 marks content
        // as unchanged.
        drawAccessCardBackground(backgroundColor, scale, null, onCardClick, 0,
                w0.b_2.b(composerR, 1670810441, true, new CardFace()), composerR, changed >> 6 & 0x1c00 | 0x30000, 20);
        composerR.e(990850033);
        // delay and json are the values worked out above. The label then decides for itself
        // whether json's other-site flag hides it.
        if (suspended) {
            // `changed1 >> 6 & 0xe` moves the onUpdateActiveSingleBadge slot into the label's
            // first slot. The label is only added while the card is suspended.
            drawSuspendedLabel(onUpdateActiveSingleBadge, delay, json, composerR, changed1 >> 6 & 0xe | 0x240, 0);
        }
        composerR.N();
        Boolean trueValue = Boolean.TRUE;
        // capturedLoading is both the overlay test and the value the restart passes back. With
        // 0x800 still in defaults, the restart turns it into FALSE again.
        Boolean capturedLoading = showLoading;
        // Only an explicit TRUE shows the loading overlay. Both null and FALSE skip it.
        if (Intrinsics.areEqual(capturedLoading, trueValue)) {
            Modifier.a_2 companion = Modifier.a_6;
            Modifier modifier = r_2.e(companion, 0.0F, 1, null);
            composerR.e(733328855);
            B0.c_2.a_2 alignment = B0.c_2.a;
            U0.D_2 outerPolicy = androidx.compose.foundation.layout.d_2.g(alignment.o(), false, composerR, 0);
            composerR.e(-1323940314);
            int outerHash = i_2.a(composerR, 0);
            o0.r_2 outerLocals = composerR.F();
            W0.g_2.a_2 node = W0.g_2.e_4;
            Function0 outerFactory = node.a();
            Function3 outerContent = v_2.c(modifier);
            if (!(composerR.v() instanceof o0.e_2)) {
                i_2.c();
            }
            composerR.t();
            if (composerR.n()) {
                composerR.y(outerFactory);
            } else {
                composerR.H();
            }
            Composer outerUpdater = d1_2.a(composerR);
            d1_2.c(outerUpdater, outerPolicy, node.c());
            d1_2.c(outerUpdater, outerLocals, node.e());
            Function2 outerSetHash = node.b();
            if (outerUpdater.n() || !Intrinsics.areEqual(outerUpdater.g(), outerHash)) {
                outerUpdater.I(outerHash);
                outerUpdater.A(outerHash, outerSetHash);
            }
            outerContent.g(G0_2.a(G0_2.b(composerR)), composerR, 0);
            composerR.e(2058660585);
            V.c_2 boxScope = androidx.compose.foundation.layout.f_2.a;
            Modifier modifier1 = boxScope.d(r_2.g(companion, 0.0F, 1, null), alignment.b());
            composerR.e(733328855);
            U0.D_2 middlePolicy = androidx.compose.foundation.layout.d_2.g(alignment.o(), false, composerR, 0);
            composerR.e(-1323940314);
            int middleHash = i_2.a(composerR, 0);
            o0.r_2 middleLocals = composerR.F();
            Function0 middleFactory = node.a();
            Function3 middleContent = v_2.c(modifier1);
            if (!(composerR.v() instanceof o0.e_2)) {
                i_2.c();
            }
            composerR.t();
            if (composerR.n()) {
                composerR.y(middleFactory);
            } else {
                composerR.H();
            }
            Composer middleUpdater = d1_2.a(composerR);
            d1_2.c(middleUpdater, middlePolicy, node.c());
            d1_2.c(middleUpdater, middleLocals, node.e());
            Function2 middleSetHash = node.b();
            if (middleUpdater.n() || !Intrinsics.areEqual(middleUpdater.g(), middleHash)) {
                middleUpdater.I(middleHash);
                middleUpdater.A(middleHash, middleSetHash);
            }
            middleContent.g(G0_2.a(G0_2.b(composerR)), composerR, 0);
            composerR.e(2058660585);
            // The indicator box is half the card width and is aligned like the middle box. Its
            // bottom padding is iconSize.
            Modifier modifier2 = o_2.m(boxScope.d(k_2.a(companion, 0.5F), alignment.b()), 0.0F, 0.0F, 0.0F,
                    Z0.f_2.a(AppDimens.iconSize, composerR, 0), 7, null);
            B0.c_2 center = alignment.e();
            composerR.e(733328855);
            U0.D_2 innerPolicy = androidx.compose.foundation.layout.d_2.g(center, false, composerR, 6);
            composerR.e(-1323940314);
            int innerHash = i_2.a(composerR, 0);
            o0.r_2 innerLocals = composerR.F();
            Function0 innerFactory = node.a();
            Function3 innerContent = v_2.c(modifier2);
            if (!(composerR.v() instanceof o0.e_2)) {
                i_2.c();
            }
            composerR.t();
            if (composerR.n()) {
                composerR.y(innerFactory);
            } else {
                composerR.H();
            }
            Composer innerUpdater = d1_2.a(composerR);
            d1_2.c(innerUpdater, innerPolicy, node.c());
            d1_2.c(innerUpdater, innerLocals, node.e());
            Function2 innerSetHash = node.b();
            if (innerUpdater.n() || !Intrinsics.areEqual(innerUpdater.g(), innerHash)) {
                innerUpdater.I(innerHash);
                innerUpdater.A(innerHash, innerSetHash);
            }
            innerContent.g(G0_2.a(G0_2.b(composerR)), composerR, 0);
            composerR.e(2058660585);
            // The indicator uses AppColors.logoBackground, the same colour as the building logo's
            // background and the provider logo tint.
            AnimatedLoadingIndicatorKt.AnimatedLoadingIndicator(boxScope, 0, AppColors.logoBackground, composerR, 6, 1);
            composerR.N();
            composerR.O();
            composerR.N();
            composerR.N();
            composerR.N();
            composerR.O();
            composerR.N();
            composerR.N();
            composerR.N();
            composerR.O();
            composerR.N();
            composerR.N();
        }
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
        }
        E0_2 scopeUpdate = composerR.x();
        if (scopeUpdate != null) {
            // restartDelay holds the delay after defaults. The other defaulted values are already
            // in the captured fields that CardFace reads.
            We.d_2 restartDelay = delay;
            final class GeneratedCardRestart extends Lambda implements Function2 {
                GeneratedCardRestart() {
                    super(2);
                }

                @Override
                public Object F(Object arg1, Object arg2) {
                    recompose((Composer) arg1, ((Number) arg2).intValue());
                    return Unit.INSTANCE;
                }

                public final void recompose(Composer composer5, int force) {
                    // The restart passes the captured values, with defaults already applied,
                    // together with the original `defaults`. Those defaults overwrite the same
                    // fields again.
                    GeneratedAccessCardKt.drawGeneratedAccessCard(cardType, str, cardProvisioningState, user, userPhoto,
                            onCardClick, capturedUnlock, capturedMode, suspended, restartDelay, capturedSwipe,
                            capturedLoading, onUpdateActiveSingleBadge, composer5, u0_2.a(changed | 1),
                            u0_2.a(changed1), defaults);
                }
            }
            scopeUpdate.a(new GeneratedCardRestart());
        }
    }

    /**
     * Draws iconRes at AppDimens.iconSize, bound to imgHeader through HeaderIconConstraints, and
     * makes it clickable only when a click callback survives the defaults. Bits of defaults: 1
     * iconRes, 2 imgHeader, 4 onClick; of these only onClick is replaced, by null.
     */
    public static final void drawHeaderIcon(l_2 layoutScope, int iconRes, r1.f_2 imgHeader, Function0 onClick,
            Composer composer, int changed, int defaults) {
        int dirty = changed;
        // The receiver and imgHeader are required. iconRes is an int, and onClick may be null.
        Intrinsics.checkNotNullParameter(layoutScope, "<this>");
        Intrinsics.checkNotNullParameter(imgHeader, "imgHeader");
        Composer composerR = composer.r(2146000466);
        // The top bit of `defaults` marks the receiver as passed. Its slot is then set to 6, so it
        // is never compared.
        if ((defaults & 0x80000000) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerR.Q(layoutScope) ? 4 : 2) | changed;
        }
        // A defaulted iconRes or imgHeader only changes its slot. Nothing is substituted for them,
        // so the values passed are drawn as given.
        if ((defaults & 1) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerR.i(iconRes) ? 32 : 16;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerR.Q(imgHeader) ? 256 : 128;
        }
        int clickDefault = defaults & 4;
        Function0 clickCallback;
        if (clickDefault != 0) {
            dirty |= 0xc00;
            clickCallback = onClick;
        } else if ((changed & 0x1c00) == 0) {
            clickCallback = onClick;
            dirty |= composerR.l(onClick) ? 2048 : 1024;
        } else {
            clickCallback = onClick;
        }
        // Four slots: 1170 is 0x492, which is value 2 in each slot. With all four unchanged, the
        // body is skipped.
        if ((dirty & 0x16db) == 1170 && composerR.u()) {
            composerR.B();
        } else {
            // A defaulted click becomes null, which leaves the icon not clickable.
            if (clickDefault != 0) {
                clickCallback = null;
            }
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(2146000466, dirty, -1,
                        "com.mitanix.component_access.ui.view.cardview.solrobex.HeaderIcon (GeneratedAccessCard.kt:335)");
            }
            // dirty >> 3 & 0xe moves the iconRes slot into the painter call's first slot. A
            // changed iconRes of 32 becomes 4, and an unchanged 16 becomes 2.
            K0.c_2 painter = Z0.e_2.d(iconRes, composerR, dirty >> 3 & 0xe);
            Modifier modifierO = r_2.o(Modifier.a_6, Z0.f_2.a(AppDimens.iconSize, composerR, 0));
            // CardFace always passes null with bit 4, so the header icons it draws are never
            // clickable, although IconClick is still built and passed.
            boolean clickable = clickCallback != null;
            composerR.e(-42503803);
            // The rebuild rule matches CardClick's: 2048 in the onClick slot, or nothing
            // remembered yet in this group.
            int invalid = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object objG = composerR.g();
            if (invalid != 0 || objG == Composer.a.a()) {
                Function0 clickHandler = clickCallback;
                final class IconClick extends Lambda implements Function0 {
                    IconClick() {
                        super(0);
                    }

                    public final void perform() {
                        Function0 callback = clickHandler;
                        if (callback != null) {
                            callback.invoke();
                        }
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }
                objG = new IconClick();
                composerR.I(objG);
            }
            Function0 onIconClick = (Function0) objG;
            composerR.N();
            // layoutScope.d wraps the click modifier and binds the result to imgHeader with
            // HeaderIconConstraints, so placement and click settings share one modifier chain.
            R.t_2.a(painter, null,
                    layoutScope.d(androidx.compose.foundation.e_2.e(modifierO, clickable, null, null, onIconClick, 6,
                    null), imgHeader, HeaderIconConstraints.INSTANCE),
                    null, null, 0.0F, null, composerR, 56, 120);
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
        E0_2 scopeUpdate = composerR.x();
        if (scopeUpdate != null) {
            // restartClick is the callback after this pass's substitution, or the raw argument if
            // the body was skipped. Because defaults travels with it, bit 4 sets it to null again
            // before it is used.
            Function0 restartClick = clickCallback;
            final class HeaderIconRestart extends Lambda implements Function2 {
                HeaderIconRestart() {
                    super(2);
                }

                @Override
                public Object F(Object arg1, Object arg2) {
                    recompose((Composer) arg1, ((Number) arg2).intValue());
                    return Unit.INSTANCE;
                }

                public final void recompose(Composer composer2, int force) {
                    GeneratedAccessCardKt.drawHeaderIcon(layoutScope, iconRes, imgHeader, restartClick, composer2,
                            u0_2.a(changed | 1), defaults);
                }
            }
            scopeUpdate.a(new HeaderIconRestart());
        }
    }

    /**
     * Draws the style's title in upper case at 12 sp. A null title draws nothing.
     */
    public static final void drawHeaderText(l_2 layoutScope, long textColor, CardStyle cardStyle, r1.f_2 txtHeader,
            Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(layoutScope, "$this$HeaderText");
        Intrinsics.checkNotNullParameter(cardStyle, "cardType");
        Intrinsics.checkNotNullParameter(txtHeader, "txtHeader");
        Composer composerR = composer.r(972516951);
        // There are no defaults here, so all four slots are filled from composer checks whenever
        // the caller left them at 0.
        if ((changed & 0xe) == 0) {
            dirty = (composerR.Q(layoutScope) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerR.j(textColor) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerR.Q(cardStyle) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composerR.Q(txtHeader) ? 2048 : 1024;
        }
        if ((dirty & 0x16db) == 1170 && composerR.u()) {
            composerR.B();
        } else {
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(972516951, dirty, -1,
                        "com.mitanix.component_access.ui.view.cardview.solrobex.HeaderText (GeneratedAccessCard.kt:313)");
            }
            // getTitle returns a Number. Its intValue is resolved to text, so any Number subtype
            // works as long as its value fits in an int.
            Number title = cardStyle.getTitle();
            if (title != null) {
                String strUpperCase;
                // Locale.ROOT keeps the upper-casing independent of the device language.
                Intrinsics.checkNotNullExpressionValue(strUpperCase = Z0.i_2.a(title.intValue(), composerR, 0).toUpperCase(Locale.ROOT),
                        "toUpperCase(...)");
                // The header text and the swipe label take their style from M0_2.a.c. The user
                // rows, the parking label and the activation button use ThemeKt.getSwpTypography.
                TextStyle style = M0_2.a.c(composerR, M0_2.b).b();
                long fontSize = o1.w_2.f(12);
                // dirty << 3 & 0x380 moves the textColor slot (0x70) into the text call's third
                // slot. An unchanged 16 becomes 0x80, and a changed 32 becomes 0x100.
                O1_2.b(strUpperCase,
                        o_2.m(layoutScope.d(Modifier.a_6, txtHeader, HeaderTextConstraints.INSTANCE), 0.0F,
                        Z0.f_2.a(AppDimens.spacingS, composerR, 0), 0.0F, 0.0F, 13, null), textColor, fontSize, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composerR,
                        dirty << 3 & 0x380 | 0xc00, 0, 65520);
            }
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
        E0_2 scopeUpdate = composerR.x();
        if (scopeUpdate != null) {
            final class HeaderTextRestart extends Lambda implements Function2 {
                HeaderTextRestart() {
                    super(2);
                }

                @Override
                public Object F(Object arg1, Object arg2) {
                    recompose((Composer) arg1, ((Number) arg2).intValue());
                    return Unit.INSTANCE;
                }

                public final void recompose(Composer composer2, int force) {
                    GeneratedAccessCardKt.drawHeaderText(layoutScope, textColor, cardStyle, txtHeader, composer2,
                            u0_2.a(changed | 1));
                }
            }
            scopeUpdate.a(new HeaderTextRestart());
        }
    }

    /**
     * Parking row: a fixed label at 12 sp, then str in bold at 24 sp. When str is null only the
     * label shows.
     */
    private static final void drawParkingCardUserRow(long textColor, String str, Composer composer, int changed) {
        int dirty = changed;
        Composer composerR = composer.r(1835608684);
        if ((changed & 0xe) == 0) {
            dirty = (composerR.j(textColor) ? 4 : 2) | changed;
        }
        // With no defaults, str is checked even when null. dirty2 then holds textColor's slot from
        // above and str's slot from here.
        int dirty2 = (changed & 0x70) == 0 ? dirty | (composerR.Q(str) ? 32 : 16) : dirty;
        // Two slots: 18 is 0x12, which is value 2 in both.
        if ((dirty2 & 0x5b) == 18 && composerR.u()) {
            composerR.B();
        } else {
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(1835608684, dirty2, -1,
                        "com.mitanix.component_access.ui.view.cardview.solrobex.ParkingCardUserRow (GeneratedAccessCard.kt:452)");
            }
            composerR.e(-483455358);
            Modifier.a_2 companion = Modifier.a_6;
            U0.D_2 columnPolicy = V.g_2.a(V.b_2.a.g(), B0.c_2.a.k(), composerR, 0);
            composerR.e(-1323940314);
            int hash = i_2.a(composerR, 0);
            o0.r_2 locals = composerR.F();
            W0.g_2.a_2 node = W0.g_2.e_4;
            Function0 factory = node.a();
            Function3 skippable = v_2.c(companion);
            if (!(composerR.v() instanceof o0.e_2)) {
                i_2.c();
            }
            composerR.t();
            if (composerR.n()) {
                composerR.y(factory);
            } else {
                composerR.H();
            }
            Composer updater = d1_2.a(composerR);
            d1_2.c(updater, columnPolicy, node.c());
            d1_2.c(updater, locals, node.e());
            Function2 setHash = node.b();
            if (updater.n() || !Intrinsics.areEqual(updater.g(), hash)) {
                updater.I(hash);
                updater.A(hash, setHash);
            }
            skippable.g(G0_2.a(G0_2.b(composerR)), composerR, 0);
            composerR.e(2058660585);
            V.i_2 columnScope = V.i_2.a;
            // The label is resolved from StringIds.parkingLabel on each pass and needs nothing
            // from the caller.
            String label = Z0.i_2.a(StringIds.parkingLabel, composerR, 0);
            TextStyle style = ThemeKt.getSwpTypography(composerR, 0).b();
            long fontSize = o1.w_2.f(12);
            Modifier modifier = r_2.g(companion, 0.0F, 1, null);
            int horizontalPadding = AppDimens.spacingM;
            Modifier modifierJ = o_2.j(modifier, Z0.f_2.a(horizontalPadding, composerR, 0),
                    Z0.f_2.a(AppDimens.spacingS, composerR, 0));
            TextAlign.a_2 alignCompanion = TextAlign.b;
            TextAlign align = TextAlign.h(alignCompanion.f());
            // `dirty2 << 6 & 0x380` moves textColor from the first slot to the text call's color
            // slot.
            int colorFlags = dirty2 << 6 & 0x380;
            // Here the small 12 sp line is the label, and the large 24 sp line with
            // FontWeight.y.a() is str. drawAccessCardUserRow instead puts the name first, in the
            // large size.
            O1_2.b(label, modifierJ, textColor, fontSize, null, null, null, 0L, null, align, 0L, 0, false, 0, 0, null,
                    style, composerR, colorFlags | 0xc00, 0, 65008);
            composerR.e(2029413098);
            // str is drawn as given, not formatted. The access row's subtitle, by contrast, goes
            // through Context.getString.
            if (str != null) {
                TextStyle style2 = ThemeKt.getSwpTypography(composerR, 0).b();
                long fontSize2 = o1.w_2.f(24);
                FontWeight weight = FontWeight.y.a();
                O1_2.b(str, o_2.k(r_2.g(companion, 0.0F, 1, null), Z0.f_2.a(horizontalPadding, composerR, 0), 0.0F, 2,
                        null), textColor, fontSize2, null, weight, null, 0L, null, TextAlign.h(alignCompanion.f()), 0L, 0,
                        false, 0, 0, null, style2, composerR, colorFlags | 0x30c00, 0, 64976);
            }
            composerR.N();
            composerR.N();
            composerR.O();
            composerR.N();
            composerR.N();
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
        E0_2 scopeUpdate = composerR.x();
        if (scopeUpdate != null) {
            final class ParkingUserRowRestart extends Lambda implements Function2 {
                ParkingUserRowRestart() {
                    super(2);
                }

                @Override
                public Object F(Object arg1, Object arg2) {
                    recompose((Composer) arg1, ((Number) arg2).intValue());
                    return Unit.INSTANCE;
                }

                public final void recompose(Composer composer3, int force) {
                    GeneratedAccessCardKt.showParkingCardUserRow(textColor, str, composer3, u0_2.a(changed | 1));
                }
            }
            scopeUpdate.a(new ParkingUserRowRestart());
        }
    }

    /**
     * Draws the provider logo at logoHeight, constrained to logoRef. Both hid and
     * hid_google_wallet use the HID drawable.
     */
    public static final void drawProviderLogo(l_2 layoutScope, AccessProvider accessProvider, r1.f_2 logoRef,
            Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(layoutScope, "<this>");
        // A null provider fails this check before any composer work. CardFace reads the provider
        // from the card format before calling.
        Intrinsics.checkNotNullParameter(accessProvider, "cardProvider");
        Intrinsics.checkNotNullParameter(logoRef, "imgCardProviderLogo");
        Composer composerR = composer.r(-1195413568);
        if ((changed & 0xe) == 0) {
            dirty = (composerR.Q(layoutScope) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerR.Q(accessProvider) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerR.Q(logoRef) ? 256 : 128;
        }
        // Three slots: 146 is 0x92.
        if ((dirty & 0x2db) == 146 && composerR.u()) {
            composerR.B();
        } else {
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(-1195413568, dirty, -1,
                        "com.mitanix.component_access.ui.view.cardview.solrobex.ProviderLogo (GeneratedAccessCard.kt:530)");
            }
            int logoRes;
            // An AccessProvider value outside these cases throws NoWhenBranchMatchedException. A
            // new provider must be added here before it can show a logo.
            switch (accessProvider) {
                case hid:
                case hid_google_wallet:
                    logoRes = AppDrawables.logoHid;
                    break;
                case salto:
                    logoRes = AppDrawables.logoSalto;
                    break;
                case biostar:
                    logoRes = AppDrawables.logoBiostar;
                    break;
                case brivo:
                    logoRes = AppDrawables.logoBrivo;
                    break;
                case stid:
                    logoRes = AppDrawables.logoStid;
                    break;
                case gallagher:
                    logoRes = AppDrawables.logoGallagher;
                    break;
                case wavelynx:
                    logoRes = AppDrawables.logoWavelynx;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The painter is resolved after the switch, so every case must assign logoRes or
            // throw.
            K0.c_2 painter = Z0.e_2.d(logoRes, composerR, 0);
            // Worked case: the two cases that share logoHid differ only in tint. The first is
            // drawn untinted; the second gets AppColors.logoBackground.
            composerR.e(704266485);
            // Every logo except the plain HID one is tinted.
            p0_2 tint = accessProvider != AccessProvider.hid
                    ? p0_2.a_2.b(p0_2.b, Z0.b_2.a(AppColors.logoBackground, composerR, 0), 0, 2, null) : null;
            composerR.N();
            // The image is sized from logoHeight, bound to logoRef through ProviderLogoConstraints
            // and given the tint, which is null only for the untinted provider.
            R.t_2.a(painter, null,
                    androidx.compose.foundation.c_2.d(layoutScope.d(r_2.n(Modifier.a_6,
                    Z0.f_2.a(AppDimens.logoHeight, composerR, 0)), logoRef, ProviderLogoConstraints.INSTANCE),
                    o0_2.b.e(), null, 2, null), null, null, 0.0F, tint, composerR, 56, 56);
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
        E0_2 scopeUpdate = composerR.x();
        if (scopeUpdate != null) {
            final class ProviderLogoRestart extends Lambda implements Function2 {
                ProviderLogoRestart() {
                    super(2);
                }

                @Override
                public Object F(Object arg1, Object arg2) {
                    recompose((Composer) arg1, ((Number) arg2).intValue());
                    return Unit.INSTANCE;
                }

                public final void recompose(Composer composer2, int force) {
                    GeneratedAccessCardKt.drawProviderLogo(layoutScope, accessProvider, logoRef, composer2,
                            u0_2.a(changed | 1));
                }
            }
            scopeUpdate.a(new ProviderLogoRestart());
        }
    }

    /**
     * Shows the activation label and button for a suspended card, plus the dialogs the button
     * opens. Bit 2 of `defaults` turns activationDelay into null.
     */
    public static final void drawSuspendedLabel(Function0 onUpdate, We.d_2 activationDelay,
            CardFormatNewJson cardFormatNewJson, Composer composer, int changed, int defaults) {
        // delay is the only defaulted value. onUpdate and cardFormatNewJson are taken as passed,
        // and a null cardFormatNewJson never hides the label.
        Composer composerR = composer.r(128834530);
        We.d_2 delay;
        if ((defaults & 2) != 0) {
            delay = null;
        } else {
            delay = activationDelay;
        }
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(128834530, changed, -1,
                    "com.mitanix.component_access.ui.view.cardview.solrobex.SuspendedLabel (GeneratedAccessCard.kt:560)");
        }
        // Cards that belong to another site show no label.
        if (cardFormatNewJson != null && cardFormatNewJson.getFromOtherSite()) {
            // The early return still registers a restart lambda. The label can then appear once
            // the card no longer comes from another site.
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
            E0_2 scopeUpdate = composerR.x();
            if (scopeUpdate != null) {
                We.d_2 restartDelay = delay;
                final class SkippedLabelRestart extends Lambda implements Function2 {
                    SkippedLabelRestart() {
                        super(2);
                    }

                    @Override
                    public Object F(Object arg1, Object arg2) {
                        recompose((Composer) arg1, ((Number) arg2).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void recompose(Composer composer4, int force) {
                        // The restart passes restartDelay with the original defaults, so bit 2
                        // sets the delay to null again when it re-enters.
                        GeneratedAccessCardKt.drawSuspendedLabel(onUpdate, restartDelay, cardFormatNewJson, composer4,
                                u0_2.a(changed | 1), defaults);
                    }
                }
                scopeUpdate.a(new SkippedLabelRestart());
            }
            return;
        }
        // context is used only inside ActivateClick, to check connectivity at click time.
        Context context = (Context) composerR.o(W_2.g());
        Modifier.a_2 companion = Modifier.a_6;
        Modifier modifierE = r_2.e(companion, 0.0F, 1, null);
        composerR.e(733328855);
        B0.c_2.a_2 alignment = B0.c_2.a;
        U0.D_2 outerPolicy = androidx.compose.foundation.layout.d_2.g(alignment.o(), false, composerR, 0);
        composerR.e(-1323940314);
        int outerHash = i_2.a(composerR, 0);
        o0.r_2 outerLocals = composerR.F();
        W0.g_2.a_2 node = W0.g_2.e_4;
        Function0 outerFactory = node.a();
        Function3 outerContent = v_2.c(modifierE);
        if (!(composerR.v() instanceof o0.e_2)) {
            i_2.c();
        }
        composerR.t();
        if (composerR.n()) {
            composerR.y(outerFactory);
        } else {
            composerR.H();
        }
        Composer outerUpdater = d1_2.a(composerR);
        d1_2.c(outerUpdater, outerPolicy, node.c());
        d1_2.c(outerUpdater, outerLocals, node.e());
        Function2 outerSetHash = node.b();
        if (outerUpdater.n() || !Intrinsics.areEqual(outerUpdater.g(), outerHash)) {
            outerUpdater.I(outerHash);
            outerUpdater.A(outerHash, outerSetHash);
        }
        outerContent.g(G0_2.a(G0_2.b(composerR)), composerR, 0);
        composerR.e(2058660585);
        V.c_2 boxScope = androidx.compose.foundation.layout.f_2.a;
        composerR.e(-380474766);
        Object objG = composerR.g();
        Composer.a_2 empty = Composer.a;
        if (objG == empty.a()) {
            objG = Q0_2.j(Boolean.FALSE, null, 2, null);
            composerR.I(objG);
        }
        // Both dialog flags start false and are cached. They survive recomposition until a dismiss
        // or confirm lambda resets them.
        MutableState showSwitchDialog = (MutableState) objG;
        composerR.N();
        composerR.e(-380474687);
        Object objG2 = composerR.g();
        if (objG2 == empty.a()) {
            objG2 = Q0_2.j(Boolean.FALSE, null, 2, null);
            composerR.I(objG2);
        }
        MutableState showOfflineDialog = (MutableState) objG2;
        composerR.N();
        // The label box fills the width, aligns with alignment.d() in the outer box and takes
        // AppDimens.labelHeight as its height. 0.9F goes in the position where
        // drawAccessCardBackground passes the scale's alpha.
        Modifier modifierK = r_2.k(E0.a_2.a(boxScope.d(r_2.g(o_2.i(companion, o1.h_2.A(16)), 0.0F, 1, null),
                alignment.d()), 0.9F), Z0.f_2.a(AppDimens.labelHeight, composerR, 0));
        SwpColors colors = ThemeKt.getSwpColors(composerR, 0);
        int colorsStable = SwpColors.$stable;
        long background = colors.getLabelBackground(composerR, colorsStable);
        float radius = 12;
        float bottomEnd = o1.h_2.A(radius);
        // Of the four corner sizes only the last two are non-zero, both from radius 12, so two
        // corners of the label are rounded and two are square.
        Modifier modifierC = androidx.compose.foundation.c_2.c(modifierK, background,
                c0.g_2.e(0.0F, 0.0F, o1.h_2.A(radius), bottomEnd, 3, null));
        composerR.e(733328855);
        U0.D_2 innerPolicy = androidx.compose.foundation.layout.d_2.g(alignment.o(), false, composerR, 0);
        composerR.e(-1323940314);
        int innerHash = i_2.a(composerR, 0);
        o0.r_2 innerLocals = composerR.F();
        Function0 innerFactory = node.a();
        Function3 innerContent = v_2.c(modifierC);
        if (!(composerR.v() instanceof o0.e_2)) {
            i_2.c();
        }
        composerR.t();
        if (composerR.n()) {
            composerR.y(innerFactory);
        } else {
            composerR.H();
        }
        Composer innerUpdater = d1_2.a(composerR);
        d1_2.c(innerUpdater, innerPolicy, node.c());
        d1_2.c(innerUpdater, innerLocals, node.e());
        Function2 innerSetHash = node.b();
        if (innerUpdater.n() || !Intrinsics.areEqual(innerUpdater.g(), innerHash)) {
            innerUpdater.I(innerHash);
            innerUpdater.A(innerHash, innerSetHash);
        }
        innerContent.g(G0_2.a(G0_2.b(composerR)), composerR, 0);
        composerR.e(2058660585);
        // The button is enabled only while no activation delay is pending. While a delay is set,
        // the label reads activationPending instead.
        boolean enabled = delay == null;
        Modifier buttonModifier = boxScope.d(companion, alignment.e());
        c0.f_2 rounded = c0.g_2.c(o1.h_2.A(8));
        l0.s_2 buttonDefaults = l0.s_2.a;
        long containerColor = ThemeKt.getSwpColors(composerR, 0).getButtonContainer(composerR, colorsStable);
        long disabledContainerColor = ThemeKt.getSwpColors(composerR, 0).getButtonDisabledContainer(composerR,
                colorsStable);
        int buttonStable = l0.s_2.o << 12;
        // switchDialogState and offlineDialogState are the remembered states under second names,
        // so the click lambda and the dialog checks below share one flag each.
        MutableState switchDialogState = showSwitchDialog;
        l0.r_2 buttonColors = buttonDefaults.b(containerColor, 0L, disabledContainerColor, 0L, composerR, buttonStable,
                10);
        // ActivateClick is built anew on every pass rather than remembered. It closes over context
        // and both states.
        final class ActivateClick extends Lambda implements Function0 {
            ActivateClick() {
                super(0);
            }

            public final void perform() {
                // The network check runs on click, not during composition. Being online opens the
                // switch-device dialog; being offline opens the error dialog.
                if (NetworkState.isConnected(context)) {
                    switchDialogState.setValue(Boolean.TRUE);
                } else {
                    showOfflineDialog.setValue(Boolean.TRUE);
                }
            }

            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }
        }
        ActivateClick onActivate = new ActivateClick();
        We.d_2 labelDelay = delay;
        // ButtonLabel is also rebuilt on every pass. It reads labelDelay, so its text follows the
        // delay of the current pass.
        final class ButtonLabel extends Lambda implements Function3 {
            ButtonLabel() {
                super(3);
            }

            public final void draw(H_2 $this$Button, Composer composer4, int changed4) {
                Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
                if ((changed4 & 0x51) == 16 && composer4.u()) {
                    composer4.B();
                } else {
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.S(157940966, changed4, -1,
                                "com.mitanix.component_access.ui.view.cardview.solrobex.SuspendedLabel.<anonymous>.<anonymous>.<anonymous> (GeneratedAccessCard.kt:595)");
                    }
                    Modifier labelModifier = o_2.k(Modifier.a_6, o1.h_2.A(56), 0.0F, 2, null);
                    // labelDelay is the same delay that sets enabled, so the label text and the
                    // button state switch together. Coming from drawGeneratedAccessCard, it is
                    // null when that method's 0x200 bit is set or when activationDelay itself is
                    // null.
                    String label = Z0.i_2.a(labelDelay != null ? StringIds.activationPending : StringIds.activateHere,
                            composer4, 0);
                    TextStyle style = ThemeKt.getSwpTypography(composer4, 0).b();
                    O1_2.b(label, labelModifier, ThemeKt.getSwpColors(composer4, 0).getButtonText(composer4,
                            SwpColors.$stable), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                            composer4, 48, 0, 65528);
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.R();
                    }
                }
            }

            @Override
            public Object g(Object arg1, Object arg2, Object arg3) {
                draw((H_2) arg1, (Composer) arg2, ((Number) arg3).intValue());
                return Unit.INSTANCE;
            }
        }
        ComposableLambda composableLambdaB = w0.b_2.b(composerR, 157940966, true, new ButtonLabel());
        int invalidValue = 1;
        MutableState offlineDialogState = showOfflineDialog;
        l0.u_2.a(onActivate, buttonModifier, enabled, rounded, buttonColors, null, null, null, null, composableLambdaB,
                composerR, 805306368, 480);
        composerR.N();
        composerR.O();
        composerR.N();
        composerR.N();
        composerR.e(-380473135);
        // Each click sets one flag, chosen by connectivity at that moment. A set flag stays set
        // until its own dialog clears it.
        if ((Boolean) switchDialogState.getValue()) {
            composerR.e(-380473056);
            Object dismissObj = composerR.g();
            MutableState dismissState;
            // The dismiss lambda is remembered once with no key. That is enough because the state
            // it closes over is itself remembered and never replaced.
            if (dismissObj == empty.a()) {
                dismissState = switchDialogState;
                MutableState closingState = dismissState;
                final class DismissSwitchDialog extends Lambda implements Function0 {
                    DismissSwitchDialog() {
                        super(0);
                    }

                    public final void perform() {
                        closingState.setValue(Boolean.FALSE);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }
                dismissObj = new DismissSwitchDialog();
                composerR.I(dismissObj);
            } else {
                dismissState = switchDialogState;
            }
            Function0 onDismiss = (Function0) dismissObj;
            composerR.N();
            composerR.e(-380472980);
            // The confirm lambda is rebuilt when the onUpdate slot says changed, or when the slot
            // is undetermined and the instance differs. In every other case the cached lambda is
            // reused.
            int invalid = ((changed & 0xe ^ 6) <= 4 || !composerR.l(onUpdate)) && (changed & 6) != 4 ? 0 : invalidValue;
            // Worked cases with slot = changed & 0xe: 4 gives (4 ^ 6) = 2 and (4 & 6) = 4, so
            // invalid is 1; 2 gives 4 and 2, so 0; 6 gives 0 and 6, so 0; 0 gives 6, so invalid is
            // 1 exactly when composerR.l(onUpdate) is true. From drawGeneratedAccessCard the slot
            // is changed1 >> 6 & 0xe.
            Object confirmObj = composerR.g();
            if (invalid != 0 || confirmObj == empty.a()) {
                MutableState confirmingState = dismissState;
                // ConfirmSwitchDialog closes over the remembered switch state and onUpdate, so
                // onUpdate is the only input that can make a stored instance out of date.
                final class ConfirmSwitchDialog extends Lambda implements Function0 {
                    ConfirmSwitchDialog() {
                        super(0);
                    }

                    public final void perform() {
                        // The dialog is closed before onUpdate runs. A callback that fails still
                        // leaves the dialog hidden.
                        confirmingState.setValue(Boolean.FALSE);
                        Function0 callback = onUpdate;
                        if (callback != null) {
                            callback.invoke();
                        }
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }
                confirmObj = new ConfirmSwitchDialog();
                composerR.I(confirmObj);
            }
            Function0 onConfirm = (Function0) confirmObj;
            composerR.N();
            // 6 fills only the first slot. The dialog therefore never compares onDismiss, which is
            // remembered once above, while onConfirm's slot stays 0 and is checked there.
            drawSwitchActiveDeviceDialog(onDismiss, onConfirm, composerR, 6);
        }
        composerR.N();
        composerR.e(-396671394);
        // The offline dialog uses the same close action for dismiss and confirm. No callback is
        // run.
        if ((Boolean) offlineDialogState.getValue()) {
            composerR.e(-380472736);
            Object dismissObj = composerR.g();
            // Both offline lambdas are remembered without keys for the same reason as the switch
            // dialog's dismiss lambda: they close over offlineDialogState alone.
            if (dismissObj == empty.a()) {
                final class DismissOfflineDialog extends Lambda implements Function0 {
                    DismissOfflineDialog() {
                        super(0);
                    }

                    public final void perform() {
                        offlineDialogState.setValue(Boolean.FALSE);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }
                dismissObj = new DismissOfflineDialog();
                composerR.I(dismissObj);
            }
            Function0 onDismiss = (Function0) dismissObj;
            composerR.N();
            composerR.e(-380472671);
            Object confirmObj = composerR.g();
            if (confirmObj == empty.a()) {
                final class ConfirmOfflineDialog extends Lambda implements Function0 {
                    ConfirmOfflineDialog() {
                        super(0);
                    }

                    public final void perform() {
                        offlineDialogState.setValue(Boolean.FALSE);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }
                confirmObj = new ConfirmOfflineDialog();
                composerR.I(confirmObj);
            }
            Function0 onConfirm = (Function0) confirmObj;
            composerR.N();
            // 54 is 0x36, which puts 6 in the first slot and 0x30 in the second, so the dialog
            // checks neither lambda. Both are remembered once above and never change.
            drawSwitchOfflineErrorDialog(onDismiss, onConfirm, composerR, 54);
        }
        composerR.N();
        composerR.N();
        composerR.O();
        composerR.N();
        composerR.N();
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
        }
        E0_2 scopeUpdate = composerR.x();
        if (scopeUpdate != null) {
            final class SuspendedLabelRestart extends Lambda implements Function2 {
                SuspendedLabelRestart() {
                    super(2);
                }

                @Override
                public Object F(Object arg1, Object arg2) {
                    recompose((Composer) arg1, ((Number) arg2).intValue());
                    return Unit.INSTANCE;
                }

                public final void recompose(Composer composer4, int force) {
                    // labelDelay doubles as the restart value, so the restart and the button label
                    // see the same delay.
                    GeneratedAccessCardKt.drawSuspendedLabel(onUpdate, labelDelay, cardFormatNewJson, composer4,
                            u0_2.a(changed | 1), defaults);
                }
            }
            scopeUpdate.a(new SuspendedLabelRestart());
        }
    }

    /**
     * Swipe slider plus label, constrained to swipeRef. The slider shows the started state from
     * the shared opening-event stream.
     */
    private static final void drawSwipeToUnlock(l_2 layoutScope, long textColor, r1.f_2 swipeRef, Function0 onUnlock,
            Composer composer, int changed) {
        // There are no defaults here. The caller passes capturedUnlock, which may already be null
        // from drawGeneratedAccessCard's 0x40 bit.
        int dirty = changed;
        Composer composerR = composer.r(-1104372389);
        if ((changed & 0xe) == 0) {
            dirty = (composerR.Q(layoutScope) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerR.j(textColor) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerR.Q(swipeRef) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composerR.l(onUnlock) ? 2048 : 1024;
        }
        if ((dirty & 0x16db) == 1170 && composerR.u()) {
            composerR.B();
        } else {
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(-1104372389, dirty, -1,
                        "com.mitanix.component_access.ui.view.cardview.solrobex.SwipeToUnlock (GeneratedAccessCard.kt:276)");
            }
            composerR.e(-317808383);
            Object objG = composerR.g();
            Composer.a_2 empty = Composer.a;
            if (objG == empty.a()) {
                // The opening-event source is fetched once and cached. Later recompositions keep
                // observing the same stream.
                objG = SharryAccess.INSTANCE.getOpeningEvent();
                composerR.I(objG);
            }
            // openingEvents is the remembered value cast to ng.L_2 and handed to Q0_2.b. The
            // result of that call is what readOpeningEvent reads on the next line.
            ng.L_2 openingEvents = (ng.L_2) objG;
            composerR.N();
            // Only the Started event counts as started. Any other or initial event shows the swipe
            // prompt.
            boolean started = Intrinsics.areEqual(readOpeningEvent(Q0_2.b(openingEvents, null, composerR, 8, 1)),
                    SharryAccess.OpeningEvent.Started.INSTANCE);
            Modifier.a_2 companion = Modifier.a_6;
            // layoutScope.d binds the column to swipeRef with SwipeToUnlockConstraints. The slider
            // and the label are placed inside that column.
            Modifier modifierD = layoutScope.d(companion, swipeRef, SwipeToUnlockConstraints.INSTANCE);
            composerR.e(-483455358);
            V.b_2.m_2 arrangement = V.b_2.a.g();
            B0.c_2.a_2 alignment = B0.c_2.a;
            U0.D_2 columnPolicy = V.g_2.a(arrangement, alignment.k(), composerR, 0);
            composerR.e(-1323940314);
            int hash = i_2.a(composerR, 0);
            o0.r_2 locals = composerR.F();
            W0.g_2.a_2 node = W0.g_2.e_4;
            Function0 factory = node.a();
            Function3 skippable = v_2.c(modifierD);
            if (!(composerR.v() instanceof o0.e_2)) {
                i_2.c();
            }
            composerR.t();
            if (composerR.n()) {
                composerR.y(factory);
            } else {
                composerR.H();
            }
            Composer updater = d1_2.a(composerR);
            d1_2.c(updater, columnPolicy, node.c());
            d1_2.c(updater, locals, node.e());
            Function2 setHash = node.b();
            if (updater.n() || !Intrinsics.areEqual(updater.g(), hash)) {
                updater.I(hash);
                updater.A(hash, setHash);
            }
            skippable.g(G0_2.a(G0_2.b(composerR)), composerR, 0);
            composerR.e(2058660585);
            V.h_2 columnScope = V.i_2.a;
            composerR.e(354109018);
            // The swipe lambda is rebuilt when the onUnlock slot reports 2048 (changed).
            int invalid = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object objG2 = composerR.g();
            if (invalid != 0 || objG2 == empty.a()) {
                // SwipeCompleted captures the onUnlock of the pass in which it is built. A later
                // onUnlock reaches it only when the 2048 rule rebuilds it.
                final class SwipeCompleted extends Lambda implements Function0 {
                    SwipeCompleted() {
                        super(0);
                    }

                    public final void perform() {
                        // Started is emitted before the callback runs. The slider and label switch
                        // to the opening state even when onUnlock is null.
                        SharryAccess.INSTANCE.onOpeningEventReceived(SharryAccess.OpeningEvent.Started.INSTANCE);
                        Function0 callback = onUnlock;
                        if (callback != null) {
                            callback.invoke();
                        }
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }
                objG2 = new SwipeCompleted();
                composerR.I(objG2);
            }
            Function0 onSwiped = (Function0) objG2;
            composerR.N();
            // started drives both the slider and the label text, so the two switch together when
            // the source reports Started.
            SwipeSliderKt.SwipeSlider(started, onSwiped, null, composerR, 0, 4);
            String label = Z0.i_2.a(started ? StringIds.opening : StringIds.swipeToUnlock, composerR, 0);
            TextStyle style = M0_2.a.c(composerR, M0_2.b).b();
            FontWeight weight = FontWeight.y.a();
            // dirty << 3 & 0x380 forwards textColor's slot to the text call's third slot; for
            // example, 32 becomes 0x100. 0x30000 sits in the sixth argument's slot, where the
            // weight is passed.
            O1_2.b(label, columnScope.c(o_2.m(companion, 0.0F, Z0.f_2.a(AppDimens.spacingL, composerR, 0), 0.0F, 0.0F,
                    13, null), alignment.g()), textColor, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, style, composerR, dirty << 3 & 0x380 | 0x30000, 0, 65496);
            composerR.N();
            composerR.O();
            composerR.N();
            composerR.N();
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
        E0_2 scopeUpdate = composerR.x();
        if (scopeUpdate != null) {
            final class SwipeToUnlockRestart extends Lambda implements Function2 {
                SwipeToUnlockRestart() {
                    super(2);
                }

                @Override
                public Object F(Object arg1, Object arg2) {
                    recompose((Composer) arg1, ((Number) arg2).intValue());
                    return Unit.INSTANCE;
                }

                public final void recompose(Composer composer3, int force) {
                    GeneratedAccessCardKt.showSwipeToUnlock(layoutScope, textColor, swipeRef, onUnlock, composer3,
                            u0_2.a(changed | 1));
                }
            }
            scopeUpdate.a(new SwipeToUnlockRestart());
        }
    }

    /**
     * Reads the current opening event from the collected state.
     */
    private static final SharryAccess.OpeningEvent readOpeningEvent(Y0_2 state) {
        // The cast fails with ClassCastException if the state holds anything other than an
        // OpeningEvent. A null value passes through as null.
        return (SharryAccess.OpeningEvent) state.getValue();
    }

    /**
     * Confirmation dialog for switching the active device. The dismiss request and the dismiss
     * button both route to onDismiss.
     */
    private static final void drawSwitchActiveDeviceDialog(Function0 onDismiss, Function0 onConfirm, Composer composer,
            int changed) {
        int dirty = changed;
        Composer composerR = composer.r(-3109865);
        if ((changed & 0xe) == 0) {
            // Slots are filled only when the caller left them at 0. drawSuspendedLabel passes 6,
            // so only onConfirm is checked here for that caller.
            dirty = (composerR.l(onDismiss) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerR.l(onConfirm) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composerR.u()) {
            composerR.B();
        } else {
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(-3109865, dirty, -1,
                        "com.mitanix.component_access.ui.view.cardview.solrobex.SwitchActiveDeviceDialog (GeneratedAccessCard.kt:626)");
            }
            long containerColor = ThemeKt.getSwpColors(composerR, 0).getDialogContainer(composerR, SwpColors.$stable);
            c0.f_2 rounded = c0.g_2.c(o1.h_2.A(14));
            composerR.e(1640997722);
            // A slot value of 4 means onDismiss changed, so the cached dismiss request must be
            // rebuilt.
            int invalid = (dirty & 0xe) == 4 ? 1 : 0;
            Object objG = composerR.g();
            // The dismiss request wraps onDismiss instead of passing it on directly, and is
            // remembered under its own key. The dialog therefore receives the same wrapper until
            // the onDismiss slot reads 4.
            if (invalid != 0 || objG == Composer.a.a()) {
                final class ActiveDeviceDismissRequest extends Lambda implements Function0 {
                    ActiveDeviceDismissRequest() {
                        super(0);
                    }

                    public final void perform() {
                        onDismiss.invoke();
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }
                objG = new ActiveDeviceDismissRequest();
                composerR.I(objG);
            }
            Function0 onDismissRequest = (Function0) objG;
            composerR.N();
            final class ActiveDeviceConfirmButton extends Lambda implements Function2 {
                ActiveDeviceConfirmButton() {
                    super(2);
                }

                @Override
                public Object F(Object arg1, Object arg2) {
                    draw((Composer) arg1, ((Number) arg2).intValue());
                    return Unit.INSTANCE;
                }

                public final void draw(Composer composer2, int changed2) {
                    if ((changed2 & 0xb) == 2 && composer2.u()) {
                        composer2.B();
                    } else {
                        if (androidx.compose.runtime.c_2.G()) {
                            androidx.compose.runtime.c_2.S(983608015, changed2, -1,
                                    "com.mitanix.component_access.ui.view.cardview.solrobex.SwitchActiveDeviceDialog.<anonymous> (GeneratedAccessCard.kt:654)");
                        }
                        composer2.e(-846866977);
                        // The click handler is rebuilt whenever onConfirm is a different instance.
                        // A stale confirm lambda would call an old callback.
                        boolean confirmChanged = composer2.l(onConfirm);
                        Function0 callback = onConfirm;
                        Object clickObj = composer2.g();
                        if (confirmChanged || clickObj == Composer.a.a()) {
                            // ConfirmSwitchAction is given the current onConfirm and stored as the
                            // confirm button's click handler.
                            clickObj = new ConfirmSwitchAction(callback);
                            composer2.I(clickObj);
                        }
                        Function0 onClick = (Function0) clickObj;
                        composer2.N();
                        l0.u_2.c(onClick, null, false, null, null, null, null, null, null,
                                AccessCardLambdas.INSTANCE.getButtonLabelFn(), composer2, 805306368, 510);
                        if (androidx.compose.runtime.c_2.G()) {
                            androidx.compose.runtime.c_2.R();
                        }
                    }
                }
            }
            ComposableLambda confirmButton = w0.b_2.b(composerR, 983608015, true, new ActiveDeviceConfirmButton());
            final class ActiveDeviceDismissButton extends Lambda implements Function2 {
                ActiveDeviceDismissButton() {
                    super(2);
                }

                @Override
                public Object F(Object arg1, Object arg2) {
                    draw((Composer) arg1, ((Number) arg2).intValue());
                    return Unit.INSTANCE;
                }

                public final void draw(Composer composer2, int changed2) {
                    if ((changed2 & 0xb) == 2 && composer2.u()) {
                        composer2.B();
                    } else {
                        if (androidx.compose.runtime.c_2.G()) {
                            androidx.compose.runtime.c_2.S(1492386829, changed2, -1,
                                    "com.mitanix.component_access.ui.view.cardview.solrobex.SwitchActiveDeviceDialog.<anonymous> (GeneratedAccessCard.kt:664)");
                        }
                        composer2.e(-846866585);
                        // The dismiss button rebuilds its handler by the same rule as the confirm
                        // button, keyed on onDismiss.
                        boolean dismissChanged = composer2.l(onDismiss);
                        Function0 callback = onDismiss;
                        Object clickObj = composer2.g();
                        if (dismissChanged || clickObj == Composer.a.a()) {
                            clickObj = new DismissSwitchAction(callback);
                            composer2.I(clickObj);
                        }
                        Function0 onClick = (Function0) clickObj;
                        composer2.N();
                        l0.u_2.c(onClick, null, false, null, null, null, null, null, null,
                                AccessCardLambdas.INSTANCE.getButtonLabelAltFn(), composer2, 805306368, 510);
                        if (androidx.compose.runtime.c_2.G()) {
                            androidx.compose.runtime.c_2.R();
                        }
                    }
                }
            }
            ComposableLambda dismissButton = w0.b_2.b(composerR, 1492386829, true, new ActiveDeviceDismissButton());
            AccessCardLambdas accessCardLambdas = AccessCardLambdas.INSTANCE;
            // Title and text come from AccessCardLambdas. The rounding of 14 and the
            // getDialogContainer colour are built here.
            l0.l_2.a(onDismissRequest, confirmButton, null, dismissButton, null,
                    accessCardLambdas.getSwitchDialogTitleFn(), accessCardLambdas.getSwitchDialogTextFn(), rounded,
                    containerColor, 0L, 0L, 0L, 0.0F, null, composerR, 1772592, 0, 15892);
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
        E0_2 scopeUpdate = composerR.x();
        if (scopeUpdate != null) {
            final class ActiveDeviceDialogRestart extends Lambda implements Function2 {
                ActiveDeviceDialogRestart() {
                    super(2);
                }

                @Override
                public Object F(Object arg1, Object arg2) {
                    recompose((Composer) arg1, ((Number) arg2).intValue());
                    return Unit.INSTANCE;
                }

                public final void recompose(Composer composer2, int force) {
                    GeneratedAccessCardKt.showSwitchActiveDeviceDialog(onDismiss, onConfirm, composer2,
                            u0_2.a(changed | 1));
                }
            }
            scopeUpdate.a(new ActiveDeviceDialogRestart());
        }
    }

    /**
     * Error dialog shown when activation is tried offline. It has only a confirm button.
     */
    private static final void drawSwitchOfflineErrorDialog(Function0 onDismiss, Function0 onConfirm, Composer composer,
            int changed) {
        int dirty = changed;
        Composer composerR = composer.r(556142542);
        if ((changed & 0xe) == 0) {
            dirty = (composerR.l(onDismiss) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerR.l(onConfirm) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composerR.u()) {
            composerR.B();
        } else {
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(556142542, dirty, -1,
                        "com.mitanix.component_access.ui.view.cardview.solrobex.SwitchOfflineErrorDialog (GeneratedAccessCard.kt:680)");
            }
            long containerColor = ThemeKt.getSwpColors(composerR, 0).getDialogContainer(composerR, SwpColors.$stable);
            c0.f_2 rounded = c0.g_2.c(o1.h_2.A(14));
            composerR.e(-801135190);
            // Only a slot value of 4 for onDismiss forces a new wrapper. With the 54 that
            // drawSuspendedLabel passes, the slot is 6, so the first wrapper is kept.
            int invalid = (dirty & 0xe) == 4 ? 1 : 0;
            Object objG = composerR.g();
            if (invalid != 0 || objG == Composer.a.a()) {
                final class OfflineDismissRequest extends Lambda implements Function0 {
                    OfflineDismissRequest() {
                        super(0);
                    }

                    public final void perform() {
                        onDismiss.invoke();
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }
                objG = new OfflineDismissRequest();
                composerR.I(objG);
            }
            Function0 onDismissRequest = (Function0) objG;
            composerR.N();
            final class OfflineConfirmButton extends Lambda implements Function2 {
                OfflineConfirmButton() {
                    super(2);
                }

                @Override
                public Object F(Object arg1, Object arg2) {
                    draw((Composer) arg1, ((Number) arg2).intValue());
                    return Unit.INSTANCE;
                }

                public final void draw(Composer composer2, int changed2) {
                    if ((changed2 & 0xb) == 2 && composer2.u()) {
                        composer2.B();
                    } else {
                        if (androidx.compose.runtime.c_2.G()) {
                            androidx.compose.runtime.c_2.S(1542860422, changed2, -1,
                                    "com.mitanix.component_access.ui.view.cardview.solrobex.SwitchOfflineErrorDialog.<anonymous> (GeneratedAccessCard.kt:708)");
                        }
                        composer2.e(574234027);
                        boolean confirmChanged = composer2.l(onConfirm);
                        Function0 callback = onConfirm;
                        Object clickObj = composer2.g();
                        if (confirmChanged || clickObj == Composer.a.a()) {
                            // ConfirmOfflineErrorAction gets the current onConfirm. Coming from
                            // drawSuspendedLabel, that is ConfirmOfflineDialog, which only clears
                            // the offline flag.
                            clickObj = new ConfirmOfflineErrorAction(callback);
                            composer2.I(clickObj);
                        }
                        Function0 onClick = (Function0) clickObj;
                        composer2.N();
                        l0.u_2.c(onClick, null, false, null, null, null, null, null, null,
                                AccessCardLambdas.INSTANCE.getActionButtonFn(), composer2, 805306368, 510);
                        if (androidx.compose.runtime.c_2.G()) {
                            androidx.compose.runtime.c_2.R();
                        }
                    }
                }
            }
            ComposableLambda confirmButton = w0.b_2.b(composerR, 1542860422, true, new OfflineConfirmButton());
            AccessCardLambdas accessCardLambdas = AccessCardLambdas.INSTANCE;
            // The fourth argument, which the active-device dialog fills with its dismiss button,
            // is null here. The title and text are the offline variants from AccessCardLambdas.
            l0.l_2.a(onDismissRequest, confirmButton, null, null, null, accessCardLambdas.getOfflineDialogTitleFn(),
                    accessCardLambdas.getOfflineDialogTextFn(), rounded, containerColor, 0L, 0L, 0L, 0.0F, null,
                    composerR, 1769520, 0, 15900);
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
        E0_2 scopeUpdate = composerR.x();
        if (scopeUpdate != null) {
            final class OfflineDialogRestart extends Lambda implements Function2 {
                OfflineDialogRestart() {
                    super(2);
                }

                @Override
                public Object F(Object arg1, Object arg2) {
                    recompose((Composer) arg1, ((Number) arg2).intValue());
                    return Unit.INSTANCE;
                }

                public final void recompose(Composer composer2, int force) {
                    GeneratedAccessCardKt.showSwitchOfflineErrorDialog(onDismiss, onConfirm, composer2,
                            u0_2.a(changed | 1));
                }
            }
            scopeUpdate.a(new OfflineDialogRestart());
        }
    }

    /**
     * Row with an optional photo card, followed by the style-specific user text.
     */
    private static final void drawUserRow(l_2 layoutScope, long textColor, CardStyle cardStyle, r1.f_2 userRowRef,
            User user, Pair userPhoto, String str, Context context, Composer composer, int changed) {
        // No change slots are computed. changed is only sliced and forwarded to the style rows
        // below.
        Composer composerR = composer.r(-1240036045);
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(-1240036045, changed, -1,
                    "com.mitanix.component_access.ui.view.cardview.solrobex.UserRow (GeneratedAccessCard.kt:358)");
        }
        Modifier.a_2 companion = Modifier.a_6;
        // The whole row is bound to userRowRef with UserRowConstraints. In CardFace it is the
        // alternative to the swipe row.
        Modifier modifierD = layoutScope.d(companion, userRowRef, UserRowConstraints.INSTANCE);
        composerR.e(693286680);
        U0.D_2 rowPolicy = G_2.a(V.b_2.a.f(), B0.c_2.a.l(), composerR, 0);
        composerR.e(-1323940314);
        int hash = i_2.a(composerR, 0);
        o0.r_2 locals = composerR.F();
        W0.g_2.a_2 node = W0.g_2.e_4;
        Function0 factory = node.a();
        Function3 skippable = v_2.c(modifierD);
        if (!(composerR.v() instanceof o0.e_2)) {
            i_2.c();
        }
        composerR.t();
        if (composerR.n()) {
            composerR.y(factory);
        } else {
            composerR.H();
        }
        Composer updater = d1_2.a(composerR);
        d1_2.c(updater, rowPolicy, node.c());
        d1_2.c(updater, locals, node.e());
        Function2 setHash = node.b();
        if (updater.n() || !Intrinsics.areEqual(updater.g(), hash)) {
            updater.I(hash);
            updater.A(hash, setHash);
        }
        skippable.g(G0_2.a(G0_2.b(composerR)), composerR, 0);
        composerR.e(2058660585);
        I_2 rowScope = I_2.a;
        // The pair's first element is the photo Image, which may be null. The second is the
        // placeholder drawable id.
        Image image = (Image) userPhoto.c();
        String photoPath;
        if (image != null) {
            photoPath = image.getPath();
        } else {
            photoPath = null;
        }
        composerR.e(732581522);
        // With no photo path, no photo card is drawn and the text starts at the row's edge.
        if (photoPath != null) {
            // The photo card's size uses AppDimens.logoWidth, the same dimension the building logo
            // uses for its width.
            Modifier modifierO = r_2.o(companion, Z0.f_2.a(AppDimens.logoWidth, composerR, 0));
            composerR.e(732581670);
            // useCircularAvatars picks a circle. Otherwise the photo card gets the cornerRadius
            // that the main card also uses.
            c0.f_2 shape = FeatureFlags.INSTANCE.useCircularAvatars() ? c0.g_2.f()
                    : c0.g_2.c(Z0.f_2.a(AppDimens.cornerRadius, composerR, 0));
            composerR.N();
            C_2 cardDefaults = C_2.a;
            long containerColor = Z0.b_2.a(AppColors.cardContainer, composerR, 0);
            int cardStable = C_2.b;
            // capturedPath is the raw path. PhotoCard resizes it with the same buildResizedUrl
            // call the building logo uses.
            String capturedPath = photoPath;
            final class PhotoCard extends Lambda implements Function3 {
                PhotoCard() {
                    super(3);
                }

                public final void draw(V.h_2 $this$Card, Composer composer3, int changed3) {
                    Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
                    if ((changed3 & 0x51) == 16 && composer3.u()) {
                        composer3.B();
                    } else {
                        if (androidx.compose.runtime.c_2.G()) {
                            androidx.compose.runtime.c_2.S(1662029439, changed3, -1,
                                    "com.mitanix.component_access.ui.view.cardview.solrobex.UserRow.<anonymous>.<anonymous>.<anonymous> (GeneratedAccessCard.kt:376)");
                        }
                        Context photoContext = context;
                        String path = capturedPath;
                        Pair photo = userPhoto;
                        composer3.e(733328855);
                        Modifier.a_2 innerCompanion = Modifier.a_6;
                        U0.D_2 boxPolicy = androidx.compose.foundation.layout.d_2.g(B0.c_2.a.o(), false, composer3, 0);
                        composer3.e(-1323940314);
                        int boxHash = i_2.a(composer3, 0);
                        o0.r_2 boxLocals = composer3.F();
                        W0.g_2.a_2 boxNode = W0.g_2.e_4;
                        Function0 boxFactory = boxNode.a();
                        Function3 boxContent = v_2.c(innerCompanion);
                        if (!(composer3.v() instanceof o0.e_2)) {
                            i_2.c();
                        }
                        composer3.t();
                        if (composer3.n()) {
                            composer3.y(boxFactory);
                        } else {
                            composer3.H();
                        }
                        Composer boxUpdater = d1_2.a(composer3);
                        d1_2.c(boxUpdater, boxPolicy, boxNode.c());
                        d1_2.c(boxUpdater, boxLocals, boxNode.e());
                        Function2 boxSetHash = boxNode.b();
                        if (boxUpdater.n() || !Intrinsics.areEqual(boxUpdater.g(), boxHash)) {
                            boxUpdater.I(boxHash);
                            boxUpdater.A(boxHash, boxSetHash);
                        }
                        boxContent.g(G0_2.a(G0_2.b(composer3)), composer3, 0);
                        composer3.e(2058660585);
                        androidx.compose.foundation.layout.f_2 boxScope = androidx.compose.foundation.layout.f_2.a;
                        // Worked case: a photo with a non-null path for which buildResizedUrl
                        // returns null still shows the placeholder drawable inside the card, not
                        // an empty card.
                        String url = ImageLoader.buildResizedUrl(ImageLoader.getDisplayWidth(photoContext), path,
                                ResizeMode.RESIZE, 1.0F, 1.0F);
                        if (url != null) {
                            composer3.e(-482068780);
                            g3.g_2 request = new g3.g_2.a_2((Context) composer3.o(W_2.g())).e(url).d(true).a(false).b();
                            U0.f_2 contentScale = U0.f_2.a.a();
                            W2.i_2.a(request, null, r_2.e(innerCompanion, 0.0F, 1, null), null, null, null,
                                    contentScale, 0.0F, null, 0, composer3, 1573304, 952);
                            composer3.N();
                        } else {
                            // Without a resizable photo the placeholder drawable from the pair is shown.
                            composer3.e(-482068237);
                            // The pair's second element must be a Number. Its intValue is used as
                            // the drawable id, and any other type fails the cast.
                            K0.c_2 painter = Z0.e_2.d(((Number) photo.d()).intValue(), composer3, 0);
                            U0.f_2 contentScale = U0.f_2.a.a();
                            R.t_2.a(painter, null, o_2.i(r_2.e(innerCompanion, 0.0F, 1, null),
                                    Z0.f_2.a(AppDimens.spacingM, composer3, 0)), null, contentScale, 0.0F, null,
                                    composer3, 24632, 104);
                            composer3.N();
                        }
                        composer3.N();
                        composer3.O();
                        composer3.N();
                        composer3.N();
                        if (androidx.compose.runtime.c_2.G()) {
                            androidx.compose.runtime.c_2.R();
                        }
                    }
                }

                @Override
                public Object g(Object arg1, Object arg2, Object arg3) {
                    draw((V.h_2) arg1, (Composer) arg2, ((Number) arg3).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The photo card uses AppDimens.elevationSmall, where the main card passes spacingL to
            // the same elevation call.
            E_2.a(modifierO, shape, cardDefaults.b(containerColor, 0L, 0L, 0L, composerR, cardStable << 12, 14),
                    cardDefaults.c(Z0.f_2.a(AppDimens.elevationSmall, composerR, 0), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    composerR, cardStable << 18, 62), null,
                    w0.b_2.b(composerR, 1662029439, true, new PhotoCard()), composerR, 196608, 16);
        }
        composerR.N();
        // Parking cards get the parking row. Plastic, virtual and wallet cards get the name row.
        // Any other style gets no text.
        if (cardStyle instanceof CardStyle.ParkingCardStyle) {
            composerR.e(732583477);
            // `changed >> 3 & 0xe` moves textColor (second parameter) into the first slot.
            // `changed >> 15 & 0x70` moves str (seventh parameter) into the second slot.
            drawParkingCardUserRow(textColor, str, composerR, changed >> 3 & 0xe | changed >> 15 & 0x70);
            composerR.N();
        } else if (cardStyle instanceof CardStyle.RenriVanStyle) {
            composerR.e(732583545);
            // The textColor slot moves to the first position. `shifted & 0x1c00` brings the str
            // slot into the fourth slot, and 0x200 marks context as unchanged.
            int flags = changed >> 3 & 0xe | 0x200 | User.$stable << 3;
            // Worked case: after >> 9, a changed user flag 0x4000 (fifth parameter) becomes 0x20,
            // the second slot, and a changed str flag 0x100000 becomes 0x800, the fourth slot.
            int shifted = changed >> 9;
            drawAccessCardUserRow(textColor, user, context, str, composerR, flags | shifted & 0x70 | shifted & 0x1c00);
            composerR.N();
        } else if (cardStyle instanceof CardStyle.VirtualCardStyle) {
            composerR.e(732583633);
            // This branch forwards the same flags as the one above; only its group key differs.
            int flags = changed >> 3 & 0xe | 0x200 | User.$stable << 3;
            int shifted = changed >> 9;
            drawAccessCardUserRow(textColor, user, context, str, composerR, flags | shifted & 0x70 | shifted & 0x1c00);
            composerR.N();
        } else if (cardStyle instanceof CardStyle.WalletCardStyle) {
            composerR.e(732583720);
            int flags = changed >> 3 & 0xe | 0x200 | User.$stable << 3;
            int shifted = changed >> 9;
            drawAccessCardUserRow(textColor, user, context, str, composerR, flags | shifted & 0x70 | shifted & 0x1c00);
            composerR.N();
        } else {
            // Every other style ends here and draws no text, leaving only the photo card, if one
            // was drawn, in the row.
            composerR.e(732583791);
            composerR.N();
        }
        composerR.N();
        composerR.O();
        composerR.N();
        composerR.N();
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
        }
        E0_2 scopeUpdate = composerR.x();
        if (scopeUpdate != null) {
            final class UserRowRestart extends Lambda implements Function2 {
                UserRowRestart() {
                    super(2);
                }

                @Override
                public Object F(Object arg1, Object arg2) {
                    recompose((Composer) arg1, ((Number) arg2).intValue());
                    return Unit.INSTANCE;
                }

                public final void recompose(Composer composer3, int force) {
                    GeneratedAccessCardKt.showUserRow(layoutScope, textColor, cardStyle, userRowRef, user, userPhoto,
                            str, context, composer3, u0_2.a(changed | 1));
                }
            }
            scopeUpdate.a(new UserRowRestart());
        }
    }

    /**
     * Public entry points for the private composables. The restart lambdas call these, so a rename
     * must keep both in step.
     */
    public static final void showAccessCardUserRow(long textColor, User user, Context context, String str,
            Composer composer, int changed) {
        // Within this class only the access row's restart calls this wrapper; drawUserRow calls
        // the private method directly.
        drawAccessCardUserRow(textColor, user, context, str, composer, changed);
    }

    public static final void showBuildingLogo(l_2 layoutScope, Context context, User user, r1.f_2 logoRef,
            Composer composer, int changed) {
        // CardFace and the logo's own restart both enter here.
        drawBuildingLogo(layoutScope, context, user, logoRef, composer, changed);
    }

    public static final void showParkingCardUserRow(long textColor, String str, Composer composer, int changed) {
        // Within this class only the parking row's restart calls this wrapper; drawUserRow uses
        // the private method.
        drawParkingCardUserRow(textColor, str, composer, changed);
    }

    public static final void showSwipeToUnlock(l_2 layoutScope, long textColor, r1.f_2 swipeRef, Function0 onUnlock,
            Composer composer, int changed) {
        // CardFace and the swipe row's restart both enter here.
        drawSwipeToUnlock(layoutScope, textColor, swipeRef, onUnlock, composer, changed);
    }

    public static final void showSwitchActiveDeviceDialog(Function0 onDismiss, Function0 onConfirm, Composer composer,
            int changed) {
        // drawSuspendedLabel calls the private method directly, so within this class only the
        // dialog's own restart uses this wrapper.
        drawSwitchActiveDeviceDialog(onDismiss, onConfirm, composer, changed);
    }

    public static final void showSwitchOfflineErrorDialog(Function0 onDismiss, Function0 onConfirm, Composer composer,
            int changed) {
        // Within this class only the offline dialog's restart uses this wrapper;
        // drawSuspendedLabel calls the private method.
        drawSwitchOfflineErrorDialog(onDismiss, onConfirm, composer, changed);
    }

    public static final void showUserRow(l_2 layoutScope, long textColor, CardStyle cardStyle, r1.f_2 userRowRef,
            User user, Pair userPhoto, String str, Context context, Composer composer, int changed) {
        // CardFace enters the user row through this wrapper, as does the row's own restart.
        drawUserRow(layoutScope, textColor, cardStyle, userRowRef, user, userPhoto, str, context, composer, changed);
    }
}
