/*
 * Composable card body: when imageUrl is non-null it passes i_2.a an object built from the local
 * Context, the URL and the CUSTOM_BACKGROUND_IMAGE_URL flag key. It then chains r_2.e, o_2.l and
 * n_2.d onto Modifier and lays out the slot content through v_2.a. Three objects remembered across
 * recompositions go to j_2.f. Its Pair yields the D_2 policy for v_2.a and a Function0 that
 * ContentSlotComposable calls back. scope.b() is sampled before the work, and a different value
 * afterwards calls onChanged.
 */
package solrobex;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.jvm.internal.Lambda;

import U0.D_2;
import U0.v_2;

import W2.i_2;

import a1.n_2;

import android.content.Context;

import androidx.compose.foundation.layout.o_2;
import androidx.compose.foundation.layout.r_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.model.FeatureFlag;
import app.res2.Dimens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import o0.Q0_2;

import app.ui.theme.j_2;
import app.ui.theme.l_2;
import app.ui.theme.w_2;

public final class CardContentComposable extends Lambda implements Function2 {
   final l_2 scope;
   final Function0 onChanged;
   final String imageUrl;
   final int paddingResId;
   final Function3 slotContent;
   final int flags;

   public CardContentComposable(l_2 scope, int flags, Function0 onChanged, String imageUrl, int paddingResId, Function3 slotContent) {
      super(2);
      this.scope = scope;
      this.onChanged = onChanged;
      this.imageUrl = imageUrl;
      this.paddingResId = paddingResId;
      this.slotContent = slotContent;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.content((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void content(final Composer $composer, int $changed) {
      // The body runs unless the masked change bits equal 2 on a skipping composer. For $changed
      // 2, (2 & 11) ^ 2 is 0, so a skipping composer jumps to the group end. For $changed 3 the
      // result is 1 and the body runs.
      if ((($changed & 11) ^ 2) != 0 || !$composer.getSkipping()) {
         int prevChanges = this.scope.b();
         this.scope.c();
         // This group is opened and closed whether or not imageUrl is null. The i_2.a call's slots
         // therefore stay inside it, and switching between the two cases does not shift the slots
         // read after it.
         $composer.startReplaceableGroup(1684831790);
         String url = this.imageUrl;
         if (url != null) {
            i_2.a(new g3.g_2.a_2((Context)$composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).e(url).a(false).g(FeatureFlag.CUSTOM_BACKGROUND_IMAGE_URL.getKey()).b(), null, r_2.e(Modifier.Companion, 0.0F, 1, null), null, null, null, U0.f_2.a.a(), 0.0F, null, 0, $composer, 1573304, 952);
         }

         $composer.endReplaceableGroup();
         Modifier fillModifier = r_2.e(Modifier.Companion, 0.0F, 1, null);
         int defaultPaddingResId = Dimens.paddingResId;
         float topPadding = Z0.f_2.a(defaultPaddingResId, $composer, 0);
         float bottomPadding = Z0.f_2.a(defaultPaddingResId, $composer, 0);
         // The first padding value comes from this.paddingResId; the other three each come from
         // Dimens.paddingResId through separate Z0.f_2.a calls.
         Modifier modifier = o_2.l(fillModifier, Z0.f_2.a(this.paddingResId, $composer, 0), topPadding, Z0.f_2.a(defaultPaddingResId, $composer, 0), bottomPadding);
         $composer.startReplaceableGroup(-270267587);
         $composer.startReplaceableGroup(-3687241);
         // Remembered slots are matched by position, so these three groups must keep their order.
         // Each object is created only while its slot still holds Composer.Companion.getEmpty(),
         // and the same instance is reused on later recompositions.
         Object remembered = $composer.rememberedValue();
         if (remembered == Composer.Companion.getEmpty()) {
            remembered = new w_2();
            $composer.updateRememberedValue(remembered);
         }

         $composer.endReplaceableGroup();
         final w_2 semantics = (w_2)remembered;
         $composer.startReplaceableGroup(-3687241);
         remembered = $composer.rememberedValue();
         if (remembered == Composer.Companion.getEmpty()) {
            remembered = new l_2();
            $composer.updateRememberedValue(remembered);
         }

         $composer.endReplaceableGroup();
         final l_2 localScope = (l_2)remembered;
         $composer.startReplaceableGroup(-3687241);
         remembered = $composer.rememberedValue();
         if (remembered == Composer.Companion.getEmpty()) {
            remembered = Q0_2.j(Boolean.FALSE, null, 2, null);
            $composer.updateRememberedValue(remembered);
         }

         $composer.endReplaceableGroup();
         Pair measureResult = j_2.f(257, localScope, (MutableState)remembered, semantics, $composer, 4544);
         D_2 measurePolicy = (D_2)measureResult.a();
         final Function0 measurer = (Function0)measureResult.b();
         Modifier semanticsModifier = n_2.d(modifier, false, new CardSemanticsApplierC(semantics), 1, null);
         v_2.a(semanticsModifier, w0.b_2.b($composer, -819894182, true, new ContentSlotComposable(localScope, 0, measurer, this.slotContent)), measurePolicy, $composer, 48, 0);
         $composer.endReplaceableGroup();
         if (this.scope.b() != prevChanges) {
            this.onChanged.invoke();
         }

      } else {
         $composer.skipToGroupEnd();
      }
   }
}
