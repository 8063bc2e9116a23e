/*
 * Draws the booking confirmation screen. The screen is a column that holds a box with a checkmark,
 * a spacer and up to three strings: the instance name, the asset name and a formatted date range.
 * Each string goes to O1_2.b with a theme text colour and an sp size. BookingSuccessScreen is the
 * public entry and forwards straight to SuccessContent. SuccessContent builds the column and box
 * nodes by hand through the composer. It then registers a restart lambda that calls
 * BookingSuccessScreen again with the same booking and asset. Every start call for a group or node
 * must be closed by its end call in reverse order, or the composer's group tree falls out of step.
 */
package booking.ui.fragment;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import android.content.Context;

import com.mitanix.component_booking.data.json.entity.AssetInstance;
import com.mitanix.component_booking.data.json.entity.BookingAsset;
import com.mitanix.component_booking.data.json.response.Booking;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import l0.C0_2;
import l0.M0_2;
import l0.O1_2;

import org.joda.time.DateTime;

import app.res.StringRes;
import app.theme.AppColors;
import app.theme.ThemeKt;
import app.work.DateTimeUtils;

import booking.res.BookingDrawables;

public abstract class BookingSuccessFragmentKt {
   /**
    * booking must be non-null, because its dates are always read. asset may be null: then the
    * instance line is skipped and the asset name falls back to the empty string.
    */
   private static final void SuccessContent(final Booking booking, final BookingAsset asset, Composer $composer, final int $changed) {
      Composer $composer1 = $composer.startRestartGroup(1276118493);
      int i = $changed;
      // $changed carries one slot per parameter: mask 14 for booking and mask 112 for asset. When
      // a slot is zero, the caller gave no information, so the composer is asked. It records 4 or
      // 32 when the argument changed and 2 or 16 when it did not.
      if (($changed & 14) == 0) {
         i = $changed | (($composer1.changed(booking)) ? 4 : 2);
      }

      if (($changed & 112) == 0) {
         i |= (($composer1.changed(asset)) ? 32 : 16);
      }

      // The body is skipped only when the composer allows skipping and i & 91 equals 18. 91 is
      // 64+16+8+2+1 and 18 is 2+16, so both arguments must be unchanged and bit 0 must be clear.
      // Example: $changed 0 with both arguments unchanged gives i = 2 | 16 = 18, so the previous
      // output is kept.
      if (((i & 91) != 18) || !$composer1.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1276118493, i, -1, "com.example.feature_booking.ui.view.fragment.BookingSuccessScreen (BookingSuccessFragment.kt:88)");
         }

         // Context is needed only for the three string lookups that feed formatDateRange further
         // down.
         Context context = (Context)$composer1.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         Modifier.Companion modifierCompanion = Modifier.Companion;
         Modifier columnModifier = PaddingKt.i(SizeKt.e(modifierCompanion, 0.0F, 1, null), Dp.A(16));
         Alignment.Companion alignment = Alignment.Companion;
         Alignment.Horizontal horizontalAlignment = alignment.g();
         // Opens the column's outer group. The matching end calls come at the very end of the
         // body, after all the children.
         $composer1.startReplaceableGroup(-483455358);
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.g(), horizontalAlignment, $composer1, 48);
         $composer1.startReplaceableGroup(-1323940314);
         int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer1, 0);
         CompositionLocalMap columnLocals = $composer1.getCurrentCompositionLocalMap();
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         Function0 columnConstructor = node.getConstructor();
         Function3 columnMaterializer = LayoutKt.materializerOf(columnModifier);
         // Nodes may only be started under the expected applier type. Otherwise invalidApplier is
         // called before any node is opened.
         if (!($composer1.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }

         $composer1.startNode();
         // On first composition a new layout node is built from the constructor. On later passes
         // the existing node is reused, and the updater calls below refresh its measure policy and
         // composition locals.
         if ($composer1.getInserting()) {
            $composer1.createNode(columnConstructor);
         } else {
            $composer1.useNode();
         }

         Composer columnUpdater = Updater.a($composer1);
         Updater.c(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
         Updater.c(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
         Function2 setColumnKeyHash = node.getSetCompositeKeyHash();
         // The composite key hash is pushed to the node only when inserting or when it differs
         // from the remembered value. An unchanged hash therefore causes no node update.
         if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
            columnUpdater.updateRememberedValue(columnKeyHash);
            columnUpdater.apply(columnKeyHash, setColumnKeyHash);
         }

         // The column's modifier is materialized here, after the node exists and before its
         // children are composed.
         columnMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b($composer1)), $composer1, 0);
         $composer1.startReplaceableGroup(2058660585);
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         Modifier boxModifier = SizeKt.o(modifierCompanion, Dp.A(100));
         // smallSpace gives 8 dp, used both for the border width and as the last Dp passed to each
         // name line's modifier.
         float smallSpace = 8;
         float borderWidth = Dp.A(smallSpace);
         AppColors colors = ThemeKt.getColors($composer1, 0);
         // This stability flag is passed to every AppColors lookup below.
         int colorsStable = AppColors.$stable;
         Modifier borderedModifier = BorderKt.f(boxModifier, borderWidth, colors.getSuccess($composer1, colorsStable), RoundedCornerShapeKt.getCircleShape());
         Alignment boxAlignment = alignment.e();
         // The box repeats the column's node steps in the same order, nested inside the column's
         // content group.
         $composer1.startReplaceableGroup(733328855);
         MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(boxAlignment, false, $composer1, 6);
         $composer1.startReplaceableGroup(-1323940314);
         int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer1, 0);
         CompositionLocalMap boxLocals = $composer1.getCurrentCompositionLocalMap();
         Function0 boxConstructor = node.getConstructor();
         Function3 boxMaterializer = LayoutKt.materializerOf(borderedModifier);
         if (!($composer1.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }

         $composer1.startNode();
         if ($composer1.getInserting()) {
            $composer1.createNode(boxConstructor);
         } else {
            $composer1.useNode();
         }

         Composer boxUpdater = Updater.a($composer1);
         Updater.c(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
         Updater.c(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
         Function2 setBoxKeyHash = node.getSetCompositeKeyHash();
         if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
            boxUpdater.updateRememberedValue(boxKeyHash);
            boxUpdater.apply(boxKeyHash, setBoxKeyHash);
         }

         boxMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b($composer1)), $composer1, 0);
         $composer1.startReplaceableGroup(2058660585);
         BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
         // The checkmark is tinted with the same success colour that the box's border modifier
         // receives.
         ImageVector checkmark = VectorResources_androidKt.vectorResource(ImageVector.Companion, BookingDrawables.checkmark, $composer1, 8);
         long checkmarkTint = ThemeKt.getColors($composer1, 0).getSuccess($composer1, colorsStable);
         C0_2.b(checkmark, "Checkmark", SizeKt.o(modifierCompanion, Dp.A(50)), checkmarkTint, $composer1, 432, 0);
         // These four calls close the box in reverse of how it was opened: its content group, its
         // node, its key-hash group, then its policy group.
         $composer1.endReplaceableGroup();
         $composer1.endNode();
         $composer1.endReplaceableGroup();
         $composer1.endReplaceableGroup();
         SpacerKt.Spacer(SizeKt.h(modifierCompanion, Dp.A(24)), $composer1, 6);
         // The optional instance line sits in its own replaceable group, so showing or hiding it
         // does not shift the groups of the lines after it.
         $composer1.startReplaceableGroup(1481185529);
         // assets with several instances also show the booked instance's name
         if (asset != null && !asset.isSingleInstance()) {
            AssetInstance assetInstance = booking.getAssetInstance();
            String instanceName;
            // A missing instance and a null name both become the empty string, so the line is
            // still emitted.
            if (assetInstance == null || (instanceName = assetInstance.getName()) == null) {
               instanceName = "";
            }

            long instanceColor = ThemeKt.getColors($composer1, 0).getText($composer1, colorsStable);
            long instanceSize = TextUnitKt.getSp(18);
            O1_2.b(instanceName, PaddingKt.m(modifierCompanion, 0.0F, 0.0F, 0.0F, Dp.A(smallSpace), 7, null), instanceColor, instanceSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, M0_2.a.c($composer1, M0_2.b).b(), $composer1, 3120, 0, 65520);
         }

         $composer1.endReplaceableGroup();
         String assetName;
         // With a null asset the name is the empty string, so the screen keeps its layout.
         if (asset == null || (assetName = asset.getName()) == null) {
            assetName = "";
         }

         long nameColor = ThemeKt.getColors($composer1, 0).getText($composer1, colorsStable);
         long nameSize = TextUnitKt.getSp(18);
         Modifier namePadding = PaddingKt.m(modifierCompanion, 0.0F, 0.0F, 0.0F, Dp.A(smallSpace), 7, null);
         M0_2 materialTheme = M0_2.a;
         int themeStable = M0_2.b;
         O1_2.b(assetName, namePadding, nameColor, nameSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, materialTheme.c($composer1, themeStable).b(), $composer1, 3120, 0, 65520);
         // When asset is null or single-instance, booking is first dereferenced here. The day and
         // days words are passed to formatDateRange along with the separator.
         DateTime fromDate = booking.getFromDate();
         DateTime toDate = booking.getToDate();
         String separator = context.getString(StringRes.BOOKINGS__DATESEPARATOR);
         String day = context.getString(StringRes.BOOKINGS__DAY);
         String days = context.getString(StringRes.BOOKINGS__DAYS);
         String dateRange = DateTimeUtils.formatDateRange(fromDate, toDate, separator, day, days);
         long dateColor = ThemeKt.getColors($composer1, 0).getText($composer1, colorsStable);
         long dateSize = TextUnitKt.getSp(16);
         // The date line passes 48 dp in the same position where the name lines pass 8 dp.
         O1_2.b(dateRange, PaddingKt.m(modifierCompanion, 0.0F, 0.0F, 0.0F, Dp.A(48), 7, null), dateColor, dateSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, materialTheme.c($composer1, themeStable).b(), $composer1, 3120, 0, 65520);
         // Closes the column in reverse order: its content group, its node, its key-hash group and
         // its outer group.
         $composer1.endReplaceableGroup();
         $composer1.endNode();
         $composer1.endReplaceableGroup();
         $composer1.endReplaceableGroup();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // When skipping, the composer jumps over the whole group and keeps the nodes from the
         // last pass.
         $composer1.skipToGroupEnd();
      }

      // endRestartGroup returns null when nothing read in the body can invalidate it. Otherwise
      // the scope stores a lambda that reruns the screen.
      ScopeUpdateScope scope = $composer1.endRestartGroup();
      if (scope != null) {
         final class RestartLambda extends Lambda implements Function2 {
            RestartLambda() {
               super(2);
            }

            @Override
            public Object invoke(Object p1, Object p2) {
               this.restart((Composer)p1, ((Number)p2).intValue());
               return Unit.INSTANCE;
            }

            public final void restart(Composer composer, int force) {
               // Restart calls the public entry again with the captured booking and asset. It sets
               // bit 0 in $changed before updateChangedFlags adjusts the flags.
               BookingSuccessFragmentKt.BookingSuccessScreen(booking, asset, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            }
         }
         scope.updateScope(new RestartLambda());
      }

   }

   /**
    * Public entry that passes all four arguments unchanged to SuccessContent.
    */
   public static final void BookingSuccessScreen(Booking booking, BookingAsset asset, Composer $composer, int $changed) {
      SuccessContent(booking, asset, $composer, $changed);
   }
}
