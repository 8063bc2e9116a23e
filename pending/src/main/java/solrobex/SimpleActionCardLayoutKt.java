/*
 * Builds the text and style for a simple action card and hands them to ActionCardLayout inside a
 * ParkingMessage. The text is the supplied parkingMessage or, when that is null, an annotated
 * string assembled from an optional header resource and an optional message resource. The header
 * resource is styled with a bold-weight z_2. The function runs in a restart group, and when the
 * runtime returns a scope it registers a lambda that calls it again with the values resolved here.
 */
package solrobex;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import app.card.style.CardStyle;
import app.model2.ParkingMessage;
import app.model2.StatusIndicator;

import c1.z_2;

import com.mitanix.library_access.data.json.response.CardFormatNewJson;

import java.util.List;

import kotlin.jvm.functions.Function2;

import o0.E0_2;
import o0.u0_2;

public abstract class SimpleActionCardLayoutKt {
   public static final void SimpleActionCardLayout(final CardFormatNewJson cardFormat, final StatusIndicator actionMessageState, Integer headerResId, Integer messageResId, c1.d_2 parkingMessage, boolean isVirtualAction, List actions, Composer $composer, int $changed, int $default) {
      Intrinsics.checkNotNullParameter(cardFormat, "cardFormat");
      Intrinsics.checkNotNullParameter(actionMessageState, "actionMessageState");
      $composer = $composer.startRestartGroup(442181048);
      // Each $default bit marks an omitted argument: 4 header, 8 message, 16 parkingMessage, 32
      // isVirtualAction, 64 actions. For $default 12, both resource ids become null while the
      // others stay as passed.
      if (($default & 4) != 0) {
         headerResId = null;
      }

      if (($default & 8) != 0) {
         messageResId = null;
      }

      if (($default & 16) != 0) {
         parkingMessage = null;
      }

      if (($default & 32) != 0) {
         isVirtualAction = false;
      }

      List actionList;
      if (($default & 64) != 0) {
         actionList = CollectionsKt.emptyList();
      } else {
         actionList = actions;
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(442181048, $changed, -1, "com.mitanix.component_access.ui.view.cardview.solrobex.SimpleActionCardLayout (SimpleActionCardLayout.kt:25)");
      }

      Context context = (Context)$composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      CardStyle.VirtualCardStyle cardStyle;
      // Only a virtual action gets a VirtualCardStyle built from cardFormat; otherwise
      // ActionCardLayout receives a null style.
      if (isVirtualAction) {
         cardStyle = new CardStyle.VirtualCardStyle(cardFormat, null, 0, 0, 14, null);
      } else {
         cardStyle = null;
      }

      c1.d_2 annotatedText;
      c1.d_2.a_2 builder;
      // A non-null parkingMessage wins outright, so headerResId and messageResId are then ignored.
      if (parkingMessage == null) {
         builder = new c1.d_2.a_2(0, 1, null);
         if (headerResId != null) {
            int headerRes = headerResId;
            // builder.k returns styleIndex, and the finally block passes it to builder.j even if
            // getString throws, so this k call is always matched by a j call.
            int styleIndex = builder.k(new z_2(0L, 0L, FontWeight.Companion.a(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65531, null));

            try {
               String header = context.getString(headerRes);
               Intrinsics.checkNotNullExpressionValue(header, "getString(...)");
               builder.h(header);
               Unit unit = Unit.INSTANCE;
            } finally {
               builder.j(styleIndex);
            }
         }

         if (messageResId != null) {
            int messageRes = messageResId;
            // The newline is added even without a header, so a message alone starts with a line
            // break.
            builder.h("\n" + context.getString(messageRes));
         }

         Unit unit = Unit.INSTANCE;
         annotatedText = builder.l();
      } else {
         annotatedText = parkingMessage;
      }

      ParkingMessage parkingMsg = new ParkingMessage(actionMessageState, annotatedText, null, actionList, null);
      ActionCardLayoutKt.ActionCardLayout(cardStyle, parkingMsg, null, null, $composer, 72, 12);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      E0_2 scope = $composer.endRestartGroup();
      if (scope != null) {
         // These copies hold the values after defaults were applied. Because defaults is passed
         // along as well, the omitted arguments are reset to the same defaults on restart.
         final Integer header = headerResId;
         final Integer message = messageResId;
         final c1.d_2 messageText = parkingMessage;
         final boolean virtual = isVirtualAction;
         final List finalActions = actionList;
         final int defaults = $default;

         // Re-invokes the layout with the same arguments when the scope recomposes.
         final class RecomposeLambda extends Lambda implements Function2 {
            RecomposeLambda() {
               super(2);
            }

            @Override
            public Object invoke(Object composer, Object force) {
               this.recompose((Composer)composer, ((Number)force).intValue());
               return Unit.INSTANCE;
            }

            public final void recompose(Composer $composer, int $force) {
               SimpleActionCardLayoutKt.SimpleActionCardLayout(cardFormat, actionMessageState, header, message, messageText, virtual, finalActions, $composer, u0_2.a($changed | 1), defaults);
            }
         }

         scope.a(new RecomposeLambda());
      }

   }
}
