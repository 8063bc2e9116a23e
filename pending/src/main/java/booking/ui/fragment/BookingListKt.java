/*
 * Draws one row of a bookings list and its section header with Jetpack Compose. The public
 * drawBookingListItem and drawSectionHeader hand straight to private compose methods. Each compose
 * method skips its body when the arguments are unchanged, then registers a restart lambda that
 * calls the public entry point again. A booking row is a clickable Card holding a Column, which
 * holds a Row with an image Box and a Column of three text lines. The header is a Row with a count
 * badge Box and a title. Every node is opened and closed through nested composer groups, and these
 * must end in the reverse order of their start.
 */
package booking.ui.fragment;

import android.content.Context;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import coil.compose.AsyncImageKt;
import coil.request.ImageRequest;

import com.mitanix.baseapp.data.json.entity.ImageJson;
import com.mitanix.component_about.data.json.entity.GalleryJson;
import com.mitanix.component_booking.data.json.entity.AssetInstance;
import com.mitanix.component_booking.data.json.entity.BookingAsset;
import com.mitanix.component_booking.data.json.response.Booking;

import app.config.FeatureFlags;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import resources.StringRes;

import theme.AppColors;
import app.theme.ThemeKt;

import app.work.DateTimeUtils;

/**
 * Holds only static composable functions. Being abstract, it cannot be instantiated directly,
 * though it declares no abstract members.
 */
public abstract class BookingListKt {

    /**
     * Builds a card for one booking whose click sends booking.getId() to onClick. The card body is
     * the local ItemCardContent, run by Card through a composable lambda. $changed carries the
     * caller's change bits: three bits per argument, with booking in the low slot and onClick in
     * the next one.
     */
    private static final void composeBookingListItem(final Booking booking, final Function1 onClick, Composer $composer, final int $changed) {
        int localChanged = $changed;
        // Opens the restart group that endRestartGroup closes after the skip branch. Both calls
        // must run on every path, including the skip path.
        Composer $composer2 = $composer.startRestartGroup(1582540132);
        // Slot bits 14 are zero when the caller gave no change info for booking. The composer then
        // compares it, setting 4 for changed or 2 for same.
        if (($changed & 14) == 0) {
            localChanged |= $composer2.changed(booking) ? 4 : 2;
        }
        // The onClick slot works the same way, but with changedInstance instead of changed, and
        // with 32 or 16 as the result bits.
        if (($changed & 112) == 0) {
            localChanged |= $composer2.changedInstance(onClick) ? 32 : 16;
        }
        // Skips only when both slots report same and bit 0 is clear. Example: booking same (2) and
        // onClick same (16) give 18, so the body is skipped. Booking changed (4) with onClick same
        // gives 20, and 20 & 91 = 16, so the card is rebuilt.
        if ((localChanged & 91) == 18 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            // Tracing is paired: traceEventStart here and traceEventEnd after the Card, both only
            // while a trace is in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1582540132, localChanged, -1, "com.mitanix.feature_booking.ui.view.fragment.BookingListItem (BookingListFragment.kt:195)");
            }
            // Read once per composition and captured by the content lambda. It is used for the
            // image request and for the date labels loaded with getString.
            final Context context = (Context) $composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            final Modifier cardModifier = PaddingKt.m(SizeKt.w(SizeKt.g(Modifier.Companion, 0.0f, 1, null), null, false, 3, null), 0.0f, Dp.A(0), 0.0f, 0.0f, 13, null);
            final RoundedCornerShape cardShape = RoundedCornerShapeKt.c(Dp.A(8));
            // The card container colour comes from the app theme and is passed to Card as its
            // colours.
            final CardColors cardColors = CardDefaults.INSTANCE.b(ThemeKt.getAppColors($composer2, 0).getCardContainer($composer2, AppColors.stable), 0L, 0L, 0L, $composer2, CardDefaults.$stable << 12, 14);
            // The Card's click handler. It is a new instance each composition and captures the
            // final booking and onClick parameters.
            final class ItemSelectAction extends Lambda implements Function0 {
                ItemSelectAction() {
                    super(0);
                }

                /**
                 * Reads the id at click time from the booking captured in this composition.
                 */
                public final void select() {
                    onClick.invoke(booking.getId());
                }

                @Override
                public Object invoke() {
                    select();
                    return Unit.INSTANCE;
                }
            }
            // The Card's content block, as a three-argument function of column scope, composer and
            // change flags.
            final class ItemCardContent extends Lambda implements Function3 {
                ItemCardContent() {
                    super(3);
                }

                /**
                 * Emits the nested Column, Row, image Box and label Column in that order. The
                 * group and node ends at the bottom undo these starts from the innermost outward.
                 */
                public final void drawCardContent(ColumnScope Card, Composer $composer3, int $changed2) {
                    Intrinsics.checkNotNullParameter(Card, "$this$Card");
                    // Skips the whole content when the incoming flags masked with 81 equal 16 and
                    // the composer allows skipping.
                    if (($changed2 & 81) == 16 && $composer3.getSkipping()) {
                        $composer3.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(363479887, $changed2, -1, "com.mitanix.feature_booking.ui.view.fragment.BookingListItem.<anonymous> (BookingListFragment.kt:207)");
                        }
                        Modifier contentModifier = PaddingKt.i(SizeKt.e(Modifier.Companion, 0.0f, 1, null), Dp.A(8));
                        // Local copies of the captured booking and context, used by the image and
                        // text code below.
                        final Booking booking2 = booking;
                        final Context context2 = context;
                        // Opens the outer Column. Its matching ends are the last three group and
                        // node ends in this method.
                        $composer3.startReplaceableGroup(-483455358);
                        Arrangement arrangement = Arrangement.INSTANCE;
                        Arrangement.Vertical vertical = arrangement.g();
                        Alignment.Companion alignment = Alignment.Companion;
                        Alignment.Horizontal horizontal = alignment.k();
                        MeasurePolicy measurePolicyColumn = ColumnKt.columnMeasurePolicy(vertical, horizontal, $composer3, 0);
                        $composer3.startReplaceableGroup(-1323940314);
                        // The composite key hash and current locals are captured before the node
                        // is created, so the node is set up with this position's values.
                        int keyHash = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
                        CompositionLocalMap localMap = $composer3.getCurrentCompositionLocalMap();
                        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                        Function0<ComposeUiNode> factory = companion.getConstructor();
                        Function3 materializer = LayoutKt.materializerOf(contentModifier);
                        // Guards that the composer works with a UI applier before a layout node is
                        // emitted.
                        if (!($composer3.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        // Creates a new layout node on first insertion and reuses the existing one
                        // on recomposition. Either way endNode must follow.
                        $composer3.startReusableNode();
                        if ($composer3.getInserting()) {
                            $composer3.createNode(factory);
                        } else {
                            $composer3.useNode();
                        }
                        Composer nodeUpdater = Updater.a($composer3);
                        Updater.c(nodeUpdater, measurePolicyColumn, companion.getSetMeasurePolicy());
                        Updater.c(nodeUpdater, localMap, companion.getSetResolvedCompositionLocals());
                        Function2 setKeyHash = companion.getSetCompositeKeyHash();
                        // Writes the key hash into the node only when the node is new or the
                        // remembered hash differs. This avoids re-applying the same value every
                        // pass.
                        if (nodeUpdater.getInserting() || !Intrinsics.areEqual(nodeUpdater.rememberedValue(), keyHash)) {
                            nodeUpdater.updateRememberedValue(Integer.valueOf(keyHash));
                            nodeUpdater.apply(Integer.valueOf(keyHash), setKeyHash);
                        }
                        // Applies the outer Column's modifier to the node just emitted, before its
                        // children are composed.
                        materializer.invoke(SkippableUpdater.a(SkippableUpdater.b($composer3)), $composer3, 0);
                        $composer3.startReplaceableGroup(2058660585);
                        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                        Alignment.Vertical vertical2 = alignment.i();
                        // Opens the Row that lays the image and the labels side by side. It
                        // follows the same start, create-or-reuse and update steps as the Column.
                        $composer3.startReplaceableGroup(693286680);
                        MeasurePolicy measurePolicyRow = RowKt.rowMeasurePolicy(arrangement.f(), vertical2, $composer3, 48);
                        $composer3.startReplaceableGroup(-1323940314);
                        int keyHash2 = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
                        CompositionLocalMap localMap2 = $composer3.getCurrentCompositionLocalMap();
                        Function0<ComposeUiNode> factory2 = companion.getConstructor();
                        Function3 materializer2 = LayoutKt.materializerOf(Modifier.Companion);
                        if (!($composer3.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        $composer3.startReusableNode();
                        if ($composer3.getInserting()) {
                            $composer3.createNode(factory2);
                        } else {
                            $composer3.useNode();
                        }
                        Composer nodeUpdater2 = Updater.a($composer3);
                        Updater.c(nodeUpdater2, measurePolicyRow, companion.getSetMeasurePolicy());
                        Updater.c(nodeUpdater2, localMap2, companion.getSetResolvedCompositionLocals());
                        Function2 setKeyHash2 = companion.getSetCompositeKeyHash();
                        if (nodeUpdater2.getInserting() || !Intrinsics.areEqual(nodeUpdater2.rememberedValue(), keyHash2)) {
                            nodeUpdater2.updateRememberedValue(Integer.valueOf(keyHash2));
                            nodeUpdater2.apply(Integer.valueOf(keyHash2), setKeyHash2);
                        }
                        materializer2.invoke(SkippableUpdater.a(SkippableUpdater.b($composer3)), $composer3, 0);
                        $composer3.startReplaceableGroup(2058660585);
                        RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                        // The image container is clipped to rounded corners, then given the
                        // theme's card background behind the image.
                        Modifier imageModifier = ClipKt.clip(Modifier.Companion, RoundedCornerShapeKt.c(Dp.A(8)));
                        Modifier modifierBackground = BackgroundKt.d(imageModifier, ThemeKt.getAppColors($composer3, 0).getCardBackground($composer3, AppColors.stable), null, 2, null);
                        $composer3.startReplaceableGroup(733328855);
                        // Box measure policy for the image container. It is followed by the same
                        // node emission steps as the other layouts.
                        MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment.o(), false, $composer3, 0);
                        $composer3.startReplaceableGroup(-1323940314);
                        int keyHash3 = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
                        CompositionLocalMap localMap3 = $composer3.getCurrentCompositionLocalMap();
                        Function0<ComposeUiNode> factory3 = companion.getConstructor();
                        Function3 materializer3 = LayoutKt.materializerOf(modifierBackground);
                        if (!($composer3.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        $composer3.startReusableNode();
                        if ($composer3.getInserting()) {
                            $composer3.createNode(factory3);
                        } else {
                            $composer3.useNode();
                        }
                        Composer nodeUpdater3 = Updater.a($composer3);
                        Updater.c(nodeUpdater3, boxMeasurePolicy, companion.getSetMeasurePolicy());
                        Updater.c(nodeUpdater3, localMap3, companion.getSetResolvedCompositionLocals());
                        Function2 setKeyHash3 = companion.getSetCompositeKeyHash();
                        if (nodeUpdater3.getInserting() || !Intrinsics.areEqual(nodeUpdater3.rememberedValue(), keyHash3)) {
                            nodeUpdater3.updateRememberedValue(Integer.valueOf(keyHash3));
                            nodeUpdater3.apply(Integer.valueOf(keyHash3), setKeyHash3);
                        }
                        materializer3.invoke(SkippableUpdater.a(SkippableUpdater.b($composer3)), $composer3, 0);
                        $composer3.startReplaceableGroup(2058660585);
                        BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
                        // First gallery image of the asset; the dashboard default when there is none.
                        String imageUrl = null;
                        BookingAsset bookingAsset = booking2.getBookingAsset();
                        if (bookingAsset != null) {
                            List<GalleryJson> list = bookingAsset.getImages();
                            if (list != null) {
                                // firstOrNull gives null for an empty gallery, so an asset with no
                                // images falls through to the default URL just like a missing
                                // asset.
                                GalleryJson galleryJson = (GalleryJson) CollectionsKt.firstOrNull(list);
                                if (galleryJson != null) {
                                    ImageJson imageJson = galleryJson.getFile();
                                    if (imageJson != null) {
                                        imageUrl = imageJson.getUrl();
                                    }
                                }
                            }
                        }
                        if (imageUrl == null) {
                            imageUrl = FeatureFlags.INSTANCE.defaultUrl(FeatureFlags.Page.DASHBOARD);
                        }
                        // The resolved URL is built into an image request for context2, so it is
                        // never null here.
                        AsyncImageKt.a(new ImageRequest.Builder(context2).e(imageUrl).d(true).a(false).b(), null, SizeKt.o(Modifier.Companion, Dp.A(80)), null, null, null, ContentScale.Companion.a(), 0.0f, null, 0, $composer3, 1573304, 952);
                        // Closes the image Box: content group, node, key-hash group, then the Box
                        // group.
                        $composer3.endReplaceableGroup();
                        $composer3.endNode();
                        $composer3.endReplaceableGroup();
                        $composer3.endReplaceableGroup();
                        // Starts the label Column beside the image. Its three texts are stacked in
                        // the order composed below.
                        Modifier labelContainerModifier = PaddingKt.m(Modifier.Companion, Dp.A(8), 0.0f, 0.0f, 0.0f, 14, null);
                        Arrangement.HorizontalOrVertical labelArrangement = arrangement.b();
                        $composer3.startReplaceableGroup(-483455358);
                        MeasurePolicy measurePolicyColumn2 = ColumnKt.columnMeasurePolicy(labelArrangement, alignment.k(), $composer3, 6);
                        $composer3.startReplaceableGroup(-1323940314);
                        int keyHash4 = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
                        CompositionLocalMap localMap4 = $composer3.getCurrentCompositionLocalMap();
                        Function0<ComposeUiNode> factory4 = companion.getConstructor();
                        Function3 materializer4 = LayoutKt.materializerOf(labelContainerModifier);
                        if (!($composer3.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        $composer3.startReusableNode();
                        if ($composer3.getInserting()) {
                            $composer3.createNode(factory4);
                        } else {
                            $composer3.useNode();
                        }
                        Composer nodeUpdater4 = Updater.a($composer3);
                        Updater.c(nodeUpdater4, measurePolicyColumn2, companion.getSetMeasurePolicy());
                        Updater.c(nodeUpdater4, localMap4, companion.getSetResolvedCompositionLocals());
                        Function2 setKeyHash4 = companion.getSetCompositeKeyHash();
                        if (nodeUpdater4.getInserting() || !Intrinsics.areEqual(nodeUpdater4.rememberedValue(), keyHash4)) {
                            nodeUpdater4.updateRememberedValue(Integer.valueOf(keyHash4));
                            nodeUpdater4.apply(Integer.valueOf(keyHash4), setKeyHash4);
                        }
                        materializer4.invoke(SkippableUpdater.a(SkippableUpdater.b($composer3)), $composer3, 0);
                        $composer3.startReplaceableGroup(2058660585);
                        // A missing asset instance, or a null name, becomes an empty string, so
                        // the text is still composed and the row keeps its layout.
                        AssetInstance assetInstance = booking2.getAssetInstance();
                        String assetInstanceName = assetInstance != null ? assetInstance.getName() : null;
                        // The instance name uses the primary text colour. The asset name and date
                        // below use the secondary colour.
                        TextKt.b(assetInstanceName == null ? "" : assetInstanceName, null, ThemeKt.getAppColors($composer3, 0).getTextPrimary($composer3, AppColors.stable), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography($composer3, MaterialTheme.$stable).b(), $composer3, 0, 0, 65530);
                        BookingAsset bookingAsset2 = booking2.getBookingAsset();
                        String bookingAssetName = bookingAsset2 != null ? bookingAsset2.getName() : null;
                        TextKt.b(bookingAssetName == null ? "" : bookingAssetName, null, ThemeKt.getAppColors($composer3, 0).getTextSecondary($composer3, AppColors.stable), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography($composer3, MaterialTheme.$stable).a(), $composer3, 0, 0, 65530);
                        // The Joda pattern "E" gives the short day-of-week name in the device's
                        // default locale. It is only used by the fallback date line.
                        DateTimeFormatter dayFormat = DateTimeFormat.forPattern("E").withLocale(Locale.getDefault());
                        // With an end date: the date range plus the site's time zone; otherwise the start day, date and time.
                        String dateRangeText;
                        if (booking2.getToDate() != null) {
                            // The three range labels are read with context2.getString rather than
                            // stringResource, so they are resolved straight from the context on
                            // each composition.
                            String rangeText = DateTimeUtils.formatDateRange(booking2.getFromDate(), booking2.getToDate(),
                                    context2.getString(StringRes.date_from_label),
                                    context2.getString(StringRes.date_to_label),
                                    context2.getString(StringRes.date_until_label));
                            BookingAsset timezoneAsset = booking2.getBookingAsset();
                            DateTimeZone siteTimezone = timezoneAsset != null ? timezoneAsset.getSiteTimezone() : null;
                            // Example: a range text R and a site zone formatted as Z give "R (Z)".
                            // With no asset or no zone, the text is just R.
                            dateRangeText = rangeText + (siteTimezone != null ? " (" + DateTimeUtils.formatTimezone(siteTimezone) + ")" : "");
                        } else {
                            dateRangeText = null;
                        }
                        // This group wraps the conditional stringResource call, so the composer's
                        // slots line up whether or not the fallback branch runs.
                        $composer3.startReplaceableGroup(-1604506777);
                        if (dateRangeText == null) {
                            // Fallback when the booking has no end date: a single-day line is
                            // built from fromDate.
                            int i5 = StringRes.dateFormatId;
                            String strDayOfWeek = dayFormat.print(booking2.getFromDate());
                            LocalDate localDate = booking2.getFromDate().toLocalDate();
                            Intrinsics.checkNotNullExpressionValue(localDate, "toLocalDate(...)");
                            // The day name, formatted date and formatted time are joined with
                            // spaces into one string. That string is the single argument of the
                            // date format resource.
                            dateRangeText = StringResources_androidKt.stringResource(i5, new Object[]{strDayOfWeek + " " + DateTimeUtils.formatDate(localDate) + " " + DateTimeUtils.formatTime(booking2.getFromDate())}, $composer3, 64);
                        }
                        $composer3.endReplaceableGroup();
                        // Shows whichever date text was chosen: the range with an optional zone,
                        // or the single-day fallback.
                        TextKt.b(dateRangeText, null, ThemeKt.getAppColors($composer3, 0).getTextSecondary($composer3, AppColors.stable), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography($composer3, MaterialTheme.$stable).b(), $composer3, 0, 0, 65530);
                        // Closes, in order, the label Column, the Row and the outer Column. Each
                        // takes four steps: content group, node, key-hash group, then layout
                        // group.
                        $composer3.endReplaceableGroup();
                        $composer3.endNode();
                        $composer3.endReplaceableGroup();
                        $composer3.endReplaceableGroup();
                        $composer3.endReplaceableGroup();
                        $composer3.endNode();
                        $composer3.endReplaceableGroup();
                        $composer3.endReplaceableGroup();
                        $composer3.endReplaceableGroup();
                        $composer3.endNode();
                        $composer3.endReplaceableGroup();
                        $composer3.endReplaceableGroup();
                        // Ends the trace opened at the start of the content, only if tracing is
                        // active.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    drawCardContent((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The composable lambda key matches the content's trace key, which ties the content
            // block to a stable slot across recompositions.
            CardKt.Card(new ItemSelectAction(), cardModifier, false, cardShape, cardColors, null, null, null, ComposableLambdaKt.composableLambda($composer2, 363479887, true, new ItemCardContent()), $composer2, 100663344, 228);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null result means no restart scope was kept, so no restart lambda is registered.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Lets the runtime recompose just this card, by calling the public entry point with
            // the same booking and onClick.
            final class ItemRecomposeScope extends Lambda implements Function2 {
                ItemRecomposeScope() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    recompose((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                /**
                 * Calls back through drawBookingListItem, which delegates to
                 * composeBookingListItem.
                 */
                public final void recompose(Composer $composer3, int i) {
                    // Sets bit 0 on the original flags before updateChangedFlags adjusts them. A
                    // set bit 0 makes the value masked with 91 odd, so it cannot equal 18.
                    BookingListKt.drawBookingListItem(booking, onClick, $composer3, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }
            }
            endRestartGroup.updateScope(new ItemRecomposeScope());
        }
    }

    /**
     * Draws a Row with a round badge showing count and a title string loaded from titleRes. It
     * uses the same change bits as the item: titleRes in the low slot, count in the next.
     */
    private static final void composeSectionHeader(final int titleRes, final int count, Composer $composer, final int $changed) {
        int localChanged = $changed;
        Composer $composer2 = $composer.startRestartGroup(1276045552);
        // titleRes and count are ints compared with changed, setting 4 or 32 for different and 2
        // or 16 for same.
        if (($changed & 14) == 0) {
            localChanged |= $composer2.changed(titleRes) ? 4 : 2;
        }
        if (($changed & 112) == 0) {
            localChanged |= $composer2.changed(count) ? 32 : 16;
        }
        // Skips only when both ints are unchanged and bit 0 is clear. For example, an unchanged
        // title with a new count gives 2|32 = 34, and 34 & 91 = 2, so the header is redrawn.
        if ((localChanged & 91) == 18 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1276045552, localChanged, -1, "com.mitanix.feature_booking.ui.view.fragment.SectionHeader (BookingListFragment.kt:160)");
            }
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical vertical = alignment.i();
            // The outer Row gets padding and the theme's surface colour as its background.
            Modifier modifierBackground = BackgroundKt.d(PaddingKt.k(Modifier.Companion, 0.0f, Dp.A(16), 1, null), ThemeKt.getAppColors($composer2, 0).getSurface($composer2, AppColors.stable), null, 2, null);
            $composer2.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicyRow = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.f(), vertical, $composer2, 48);
            $composer2.startReplaceableGroup(-1323940314);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> factory = companion.getConstructor();
            Function3 materializer = LayoutKt.materializerOf(modifierBackground);
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer nodeUpdater = Updater.a($composer2);
            Updater.c(nodeUpdater, measurePolicyRow, companion.getSetMeasurePolicy());
            Updater.c(nodeUpdater, localMap, companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = companion.getSetCompositeKeyHash();
            if (nodeUpdater.getInserting() || !Intrinsics.areEqual(nodeUpdater.rememberedValue(), keyHash)) {
                nodeUpdater.updateRememberedValue(Integer.valueOf(keyHash));
                nodeUpdater.apply(Integer.valueOf(keyHash), setKeyHash);
            }
            materializer.invoke(SkippableUpdater.a(SkippableUpdater.b($composer2)), $composer2, 0);
            $composer2.startReplaceableGroup(2058660585);
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            // The badge uses the theme's header border colour with a rounded shape built from a 32
            // dp corner size.
            Modifier modifierBackground2 = BackgroundKt.c(SizeKt.o(Modifier.Companion, Dp.A(32)), ThemeKt.getAppColors($composer2, 0).getHeaderBorder($composer2, AppColors.stable), RoundedCornerShapeKt.f().b(CornerSizeKt.b(Dp.A(32))));
            Alignment boxAlignment = alignment.e();
            $composer2.startReplaceableGroup(733328855);
            // Measures the badge Box with the chosen alignment. It follows the same
            // create-or-reuse and key-hash steps as the outer Row.
            MeasurePolicy measurePolicyContentInBox = BoxKt.rememberBoxMeasurePolicy(boxAlignment, false, $composer2, 6);
            $composer2.startReplaceableGroup(-1323940314);
            int keyHash2 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap localMap2 = $composer2.getCurrentCompositionLocalMap();
            Function0<ComposeUiNode> factory2 = companion.getConstructor();
            Function3 materializer2 = LayoutKt.materializerOf(modifierBackground2);
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory2);
            } else {
                $composer2.useNode();
            }
            Composer nodeUpdater2 = Updater.a($composer2);
            Updater.c(nodeUpdater2, measurePolicyContentInBox, companion.getSetMeasurePolicy());
            Updater.c(nodeUpdater2, localMap2, companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash2 = companion.getSetCompositeKeyHash();
            if (nodeUpdater2.getInserting() || !Intrinsics.areEqual(nodeUpdater2.rememberedValue(), keyHash2)) {
                nodeUpdater2.updateRememberedValue(Integer.valueOf(keyHash2));
                nodeUpdater2.apply(Integer.valueOf(keyHash2), setKeyHash2);
            }
            materializer2.invoke(SkippableUpdater.a(SkippableUpdater.b($composer2)), $composer2, 0);
            $composer2.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            TextStyle countStyle = MaterialTheme.INSTANCE.getTypography($composer2, MaterialTheme.$stable).n();
            // The count is shown as its decimal text: 0 shows "0" and -3 shows "-3". It is bold,
            // centred and in the header text colour.
            TextKt.b(String.valueOf(count), null, ThemeKt.getAppColors($composer2, 0).getHeaderText($composer2, AppColors.stable), 0L, null, FontWeight.Companion.d(), null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L, 0, false, 0, 0, null, countStyle, $composer2, 196608, 0, 64986);
            $composer2.endReplaceableGroup();
            $composer2.endNode();
            $composer2.endReplaceableGroup();
            // Closes the badge Box, so the title below becomes the Row's second child.
            $composer2.endReplaceableGroup();
            // Passes only the titleRes slot bits to stringResource, so the lookup sees whether the
            // resource id changed.
            String title = StringResources_androidKt.stringResource(titleRes, $composer2, localChanged & 14);
            TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography($composer2, MaterialTheme.$stable).b();
            // The title is drawn at 24 sp in bold with the secondary text colour, after padding
            // that separates it from the badge.
            TextKt.b(title, PaddingKt.m(Modifier.Companion, Dp.A(16), 0.0f, 0.0f, 0.0f, 14, null), ThemeKt.getAppColors($composer2, 0).getTextSecondary($composer2, AppColors.stable), TextUnitKt.getSp(24), null, FontWeight.Companion.d(), null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, $composer2, 199728, 0, 65488);
            // Closes the Row's content group, node, key-hash group and Row group, matching their
            // starts in reverse.
            $composer2.endReplaceableGroup();
            $composer2.endNode();
            $composer2.endReplaceableGroup();
            $composer2.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart lambda for the header, capturing titleRes, count and the original flags.
            final class HeaderRecomposeScope extends Lambda implements Function2 {
                HeaderRecomposeScope() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    recompose((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void recompose(Composer $composer3, int i) {
                    // Re-enters through drawSectionHeader with bit 0 set on the flags, in the same
                    // way as the item's restart.
                    BookingListKt.drawSectionHeader(titleRes, count, $composer3, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }
            }
            endRestartGroup.updateScope(new HeaderRecomposeScope());
        }
    }

    /**
     * Public entry point for a booking row. function1 receives the booking id on click.
     */
    public static final void drawBookingListItem(Booking booking, Function1 function1, Composer $composer, int $changed) {
        composeBookingListItem(booking, function1, $composer, $changed);
    }

    /**
     * Public entry point for a section header. i is the title string resource id and i2 is the
     * count shown in the badge.
     */
    public static final void drawSectionHeader(int i, int i2, Composer $composer, int $changed) {
        composeSectionHeader(i, i2, $composer, $changed);
    }
}
