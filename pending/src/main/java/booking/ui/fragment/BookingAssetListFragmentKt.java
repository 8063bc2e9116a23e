/*
 * Builds two Jetpack Compose views for a booking asset list: a clickable card for one booking
 * asset, and a row that shows a time zone's current UTC offset. The card shows the asset's first
 * gallery image, or a fallback dashboard image, in a 16:9 box, with a badge of free instances when
 * more than one is free, and then the asset name and location name; a tap passes the asset id to
 * the caller's callback. The timezone row shows an info icon and either a signed hour offset or an
 * "unknown" string. Both functions open a restart group, use the change bits to decide whether
 * they can skip, emit their layout nodes inside balanced groups, and register a lambda that calls
 * them again when their scope recomposes. The private card function is reached through
 * access$bookingAssetListItem, which its restart lambda also uses.
 */
package booking.ui.fragment;

import android.content.Context;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.IconKt;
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
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.image.ImageUrls;
import app.theme.SwpColors;
import app.theme.ThemeKt;

import coil.compose.AsyncImageKt;
import coil.request.ImageRequest;

import com.mitanix.baseapp.data.json.entity.ImageJson;
import com.mitanix.component_about.data.json.entity.GalleryJson;
import com.mitanix.component_booking.data.json.entity.BookingAsset;
import com.mitanix.component_booking.data.json.entity.InstanceCounts;
import com.mitanix.component_booking.data.json.entity.Location;
import com.mitanix.feature_booking.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Holds only static composable functions and no state, so nothing here depends on an instance or
 * on the order of calls.
 */
public abstract class BookingAssetListFragmentKt {

    /**
     * Emits one asset card. Bits 1-3 of $changed (mask 14) describe asset and bits 4-6 (mask 112)
     * describe onClick; when a caller leaves them zero, the composer is asked directly, giving 4
     * or 32 for "changed" and 2 or 16 for "same". For example, with $changed 0 and both arguments
     * unchanged, $dirty becomes 2|16 = 18, and 18 & 91 = 18, so the whole body is skipped if the
     * composer allows it.
     */
    private static final void bookingAssetListItem(final BookingAsset asset, final Function1 onClick, Composer $composer, final int $changed) {
        int $dirty = $changed;
        Composer $composer2 = $composer.startRestartGroup(-1538605702);
        if (($changed & 14) == 0) {
            $dirty = ($composer2.changed(asset) ? 4 : 2) | $changed;
        }
        if (($changed & 112) == 0) {
            $dirty |= $composer2.changedInstance(onClick) ? 32 : 16;
        }
        // Mask 91 also covers bit 0, the force bit, so a forced recomposition from the restart
        // lambda never takes this skip path even when both arguments are the same.
        if (($dirty & 91) == 18 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            // Trace events are only recorded while a composition trace is active, and each start
            // is paired with the traceEventEnd at the end of this branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1538605702, $dirty, -1, "com.example.feature_booking.ui.view.fragment.BookingAssetListItem (BookingAssetListFragment.kt:182)");
            }
            // The card takes the full width and its own content height, so long names or missing
            // images change only the height and never the width.
            Modifier modifier = PaddingKt.m(SizeKt.wrapContentHeight$default(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), null, false, 3, null), 0.0f, Dp.A(0), 0.0f, 0.0f, 13, null);
            // The shape built from 8 is kept in a local variable and passed to the card; the image
            // clip and the badge background below are built from the same value, so their corners
            // match the card.
            RoundedCornerShape shape = RoundedCornerShapeKt.c(Dp.A(8));
            // Only the container colour is taken from the app theme's surface colour; the trailing
            // mask 14 leaves the other card colours at their library defaults.
            CardColors colorCardColors = CardDefaults.INSTANCE.b(ThemeKt.getSwpColors($composer2, 0).getSurface($composer2, SwpColors.$stable), 0L, 0L, 0L, $composer2, CardDefaults.$stable << 12, 14);
            // The card body is wrapped in a composable lambda with a fixed key, so the composer
            // can track it across recompositions; it captures asset, so a new asset makes it run
            // again.
            ComposableLambda cardContent = ComposableLambdaKt.composableLambda($composer2, 472722479, true, new Function3<ColumnScope, Composer, Integer, Unit>() {
                @Override
                public Unit invoke(ColumnScope columnScope, Composer composer, Integer num) {
                    invoke(columnScope, composer, num.intValue());
                    return Unit.INSTANCE;
                }

                // Card body: a column with the image box, then the name and the location texts.
                // The check below skips the body when the flags show nothing forced or changed and
                // the composer is skipping.
                public final void invoke(ColumnScope $this$Card, Composer $composer3, int $changed2) {
                    Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
                    if (($changed2 & 81) == 16 && $composer3.getSkipping()) {
                        $composer3.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(472722479, $changed2, -1, "com.example.feature_booking.ui.view.fragment.BookingAssetListItem.<anonymous> (BookingAssetListFragment.kt:192)");
                    }
                    // Fills the card and insets the column, so the image and texts don't touch the
                    // card edge.
                    Modifier modifierPadding2 = PaddingKt.i(SizeKt.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null), Dp.A(8));
                    BookingAsset asset2 = asset;
                    // Inline column expansion: the measure policy stacks children from the top and
                    // aligns them to the start. Every group opened from here on must be closed in
                    // reverse order at the end of the lambda, or the slot table is corrupted.
                    $composer3.startReplaceableGroup(-483455358);
                    MeasurePolicy maybeCachedBoxMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer3, 0);
                    $composer3.startReplaceableGroup(-1323940314);
                    int offset$iv = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
                    CompositionLocalMap localMap$iv = $composer3.getCurrentCompositionLocalMap();
                    ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                    Function0 factory$iv$iv = companion.getConstructor();
                    Function3 materializerOf$iv$iv = LayoutKt.materializerOf(modifierPadding2);
                    // The node can only be built with an Applier; anything else fails early
                    // through invalidApplier.
                    if (!($composer3.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer3.startReusableNode();
                    // The layout node is created on first insertion and reused on later
                    // recompositions, which keeps the node identity stable.
                    if ($composer3.getInserting()) {
                        $composer3.createNode(factory$iv$iv);
                    } else {
                        $composer3.useNode();
                    }
                    Composer $this$Column_u24lambda_u2412_u24lambda_u2411 = Updater.a($composer3);
                    Updater.c($this$Column_u24lambda_u2412_u24lambda_u2411, maybeCachedBoxMeasurePolicy, companion.getSetMeasurePolicy());
                    Updater.c($this$Column_u24lambda_u2412_u24lambda_u2411, localMap$iv, companion.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash$iv = companion.getSetCompositeKeyHash();
                    // The composite key hash is only written to the node when inserting or when it
                    // differs from the remembered value, so unchanged recompositions do no extra
                    // node updates.
                    if ($this$Column_u24lambda_u2412_u24lambda_u2411.getInserting() || !Intrinsics.areEqual($this$Column_u24lambda_u2412_u24lambda_u2411.rememberedValue(), Integer.valueOf(offset$iv))) {
                        $this$Column_u24lambda_u2412_u24lambda_u2411.updateRememberedValue(Integer.valueOf(offset$iv));
                        $this$Column_u24lambda_u2412_u24lambda_u2411.apply(Integer.valueOf(offset$iv), setCompositeKeyHash$iv);
                    }
                    SkippableUpdater materialized$iv$iv = SkippableUpdater.a(SkippableUpdater.b($composer3));
                    materializerOf$iv$iv.invoke(materialized$iv$iv, $composer3, 0);
                    $composer3.startReplaceableGroup(2058660585);
                    ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
                    // Aspect ratio 1.7777778 is 16/9, so at a card width of 320 the image area is
                    // 180 high. The clip rounds the corners, and the theme image-background colour
                    // shows wherever the image doesn't cover.
                    Modifier modifierBackground = BackgroundKt.d(ClipKt.clip(AspectRatioKt.aspectRatio$default(Modifier.Companion, 1.7777778f, false, 2, null), RoundedCornerShapeKt.c(Dp.A(8))), ThemeKt.getSwpColors($composer3, 0).getImageBackground($composer3, SwpColors.$stable), null, 2, null);
                    $composer3.startReplaceableGroup(733328855);
                    // A box with a top-start default so the image fills it and the badge can be
                    // aligned independently on top of it.
                    MeasurePolicy measurePolicyRememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, $composer3, 0);
                    $composer3.startReplaceableGroup(-1323940314);
                    int offset$iv2 = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
                    CompositionLocalMap localMap$iv2 = $composer3.getCurrentCompositionLocalMap();
                    Function0 factory$iv$iv2 = companion.getConstructor();
                    Function3 materializerOf$iv$iv2 = LayoutKt.materializerOf(modifierBackground);
                    if (!($composer3.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer3.startReusableNode();
                    if ($composer3.getInserting()) {
                        $composer3.createNode(factory$iv$iv2);
                    } else {
                        $composer3.useNode();
                    }
                    Composer $this$Box_u24lambda_u2414_u24lambda_u2413 = Updater.a($composer3);
                    Updater.c($this$Box_u24lambda_u2414_u24lambda_u2413, measurePolicyRememberBoxMeasurePolicy, companion.getSetMeasurePolicy());
                    Updater.c($this$Box_u24lambda_u2414_u24lambda_u2413, localMap$iv2, companion.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash$iv2 = companion.getSetCompositeKeyHash();
                    if ($this$Box_u24lambda_u2414_u24lambda_u2413.getInserting() || !Intrinsics.areEqual($this$Box_u24lambda_u2414_u24lambda_u2413.rememberedValue(), Integer.valueOf(offset$iv2))) {
                        $this$Box_u24lambda_u2414_u24lambda_u2413.updateRememberedValue(Integer.valueOf(offset$iv2));
                        $this$Box_u24lambda_u2414_u24lambda_u2413.apply(Integer.valueOf(offset$iv2), setCompositeKeyHash$iv2);
                    }
                    SkippableUpdater materialized$iv$iv2 = SkippableUpdater.a(SkippableUpdater.b($composer3));
                    materializerOf$iv$iv2.invoke(materialized$iv$iv2, $composer3, 0);
                    $composer3.startReplaceableGroup(2058660585);
                    BoxScope this_$iv = BoxScopeInstance.INSTANCE;
                    // The image request needs the Android Context, read from LocalContext, so this
                    // must run inside a composition that provides it.
                    ImageRequest.Builder data = new ImageRequest.Builder((Context) $composer3.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                    // An empty image list is handled like a null one, because firstOrNull returns
                    // null; a first entry with no file or no URL also falls through to the
                    // fallback, and later gallery entries are never tried.
                    List<GalleryJson> images = asset2.getImages();
                    GalleryJson json;
                    ImageJson file;
                    String url;
                    // Fall back to the default dashboard image when the asset has no usable gallery image
                    if (images == null || (json = CollectionsKt.firstOrNull(images)) == null
                            || (file = json.getFile()) == null || (url = file.getUrl()) == null) {
                        url = ImageUrls.Companion.fallbackUrl(ImageUrls.Kind.DASHBOARD);
                    }
                    // Loads the chosen URL asynchronously with a crossfade into a box-filling
                    // image; the content description is null, so the image isn't announced as its
                    // own element.
                    AsyncImageKt.a(data.data(url).crossfade(true).a(false).build(), null, SizeKt.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null), null, null, null, ContentScale.Companion.a(), 0.0f, null, 0, $composer3, 1573304, 952);
                    // For example, a free count of 1 or 0 or a missing count produces no badge,
                    // while a free count of 3 shows the badge with 3.
                    InstanceCounts instanceCounts = asset2.getInstanceCounts();
                    Number free;
                    // Only show the badge when more than one instance is free
                    if (instanceCounts == null || (free = instanceCounts.getFree()) == null || free.intValue() <= 1) {
                        free = null;
                    }
                    // This group wraps the optional badge, so the slot table keeps the same shape
                    // whether the badge is emitted or not; removing it could shift the positions
                    // of later calls.
                    $composer3.startReplaceableGroup(-1633598758);
                    if (free != null) {
                        int freeSlots = free.intValue();
                        // The badge box is aligned to the top-end corner of the image box and
                        // inset with the 8 and 16 values, so it stays clear of the rounded corner.
                        Modifier align = PaddingKt.m(this_$iv.align(Modifier.Companion, Alignment.Companion.getTopEnd()), 0.0f, Dp.A(8), Dp.A(16), 0.0f, 9, null);
                        $composer3.startReplaceableGroup(733328855);
                        MeasurePolicy measurePolicyRememberBoxMeasurePolicy2 = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, $composer3, 0);
                        $composer3.startReplaceableGroup(-1323940314);
                        int offset$iv3 = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
                        CompositionLocalMap localMap$iv3 = $composer3.getCurrentCompositionLocalMap();
                        Function0 factory$iv$iv3 = companion.getConstructor();
                        Function3 materializerOf$iv$iv3 = LayoutKt.materializerOf(align);
                        if (!($composer3.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        $composer3.startReusableNode();
                        if ($composer3.getInserting()) {
                            $composer3.createNode(factory$iv$iv3);
                        } else {
                            $composer3.useNode();
                        }
                        Composer $this$Box_u24lambda_u2414_u24lambda_u2413_u24lambda_u2412_u24lambda_u2414 = Updater.a($composer3);
                        Updater.c($this$Box_u24lambda_u2414_u24lambda_u2413_u24lambda_u2412_u24lambda_u2414, measurePolicyRememberBoxMeasurePolicy2, companion.getSetMeasurePolicy());
                        Updater.c($this$Box_u24lambda_u2414_u24lambda_u2413_u24lambda_u2412_u24lambda_u2414, localMap$iv3, companion.getSetResolvedCompositionLocals());
                        Function2 setCompositeKeyHash$iv3 = companion.getSetCompositeKeyHash();
                        if ($this$Box_u24lambda_u2414_u24lambda_u2413_u24lambda_u2412_u24lambda_u2414.getInserting() || !Intrinsics.areEqual($this$Box_u24lambda_u2414_u24lambda_u2413_u24lambda_u2412_u24lambda_u2414.rememberedValue(), Integer.valueOf(offset$iv3))) {
                            $this$Box_u24lambda_u2414_u24lambda_u2413_u24lambda_u2412_u24lambda_u2414.updateRememberedValue(Integer.valueOf(offset$iv3));
                            $this$Box_u24lambda_u2414_u24lambda_u2413_u24lambda_u2412_u24lambda_u2414.apply(Integer.valueOf(offset$iv3), setCompositeKeyHash$iv3);
                        }
                        SkippableUpdater materialized$iv$iv3 = SkippableUpdater.a(SkippableUpdater.b($composer3));
                        materializerOf$iv$iv3.invoke(materialized$iv$iv3, $composer3, 0);
                        $composer3.startReplaceableGroup(2058660585);
                        // The free count fills the instances_free format argument, for example 3
                        // becomes that string's text for three instances.
                        String freeSlotsText = StringResources_androidKt.stringResource(R.string.instances_free, new Object[]{Integer.valueOf(freeSlots)}, $composer3, 64);
                        long freeSlotsColor = ThemeKt.getSwpColors($composer3, 0).getOnPrimary($composer3, SwpColors.$stable);
                        long freeSlotsSize = TextUnitKt.getSp(14);
                        // The badge background uses the theme onSurfaceVariant colour behind
                        // onPrimary text, so the number stays readable over any image.
                        Modifier freeSlotsModifier = this_$iv.align(BackgroundKt.c(Modifier.Companion, ThemeKt.getSwpColors($composer3, 0).getOnSurfaceVariant($composer3, SwpColors.$stable), RoundedCornerShapeKt.c(Dp.A(8))), Alignment.Companion.getTopEnd());
                        TextKt.b(freeSlotsText, PaddingKt.j(freeSlotsModifier, Dp.A(16), Dp.A(8)), freeSlotsColor, freeSlotsSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography($composer3, MaterialTheme.$stable).b(), $composer3, 3072, 0, 65520);
                        // Closes the badge box's groups and node in reverse order of opening; they
                        // must match the starts above exactly.
                        $composer3.endReplaceableGroup();
                        $composer3.endNode();
                        $composer3.endReplaceableGroup();
                        $composer3.endReplaceableGroup();
                        Unit unit = Unit.INSTANCE;
                    }
                    // Closes the optional-badge group, then the image box's inner group, node and
                    // outer groups.
                    $composer3.endReplaceableGroup();
                    $composer3.endReplaceableGroup();
                    $composer3.endNode();
                    $composer3.endReplaceableGroup();
                    $composer3.endReplaceableGroup();
                    BookingAsset bookingAsset2 = asset2;
                    // Asset name at 18 sp in the onSurface colour, below the image.
                    TextKt.b(bookingAsset2.getName(), PaddingKt.m(Modifier.Companion, Dp.A(8), Dp.A(16), 0.0f, 0.0f, 12, null), ThemeKt.getSwpColors($composer3, 0).getOnSurface($composer3, SwpColors.$stable), TextUnitKt.getSp(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography($composer3, MaterialTheme.$stable).b(), $composer3, 3072, 0, 65520);
                    Location location = bookingAsset2.getLocation();
                    String locationName;
                    // A missing location or location name becomes an empty string, so the location
                    // text is still emitted and the card's bottom spacing stays the same for every
                    // asset.
                    if (location == null || (locationName = location.getName()) == null) {
                        locationName = "";
                    }
                    // The location text is 14 sp, smaller than the 18 sp name, and carries bottom
                    // spacing that closes the card.
                    TextKt.b(locationName, PaddingKt.m(Modifier.Companion, Dp.A(8), Dp.A(8), 0.0f, Dp.A(8), 4, null), ThemeKt.getSwpColors($composer3, 0).getOnSurface($composer3, SwpColors.$stable), TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography($composer3, MaterialTheme.$stable).b(), $composer3, 3072, 0, 65520);
                    // Closes the column's groups and node, matching the starts at the top of the
                    // lambda.
                    $composer3.endReplaceableGroup();
                    $composer3.endNode();
                    $composer3.endReplaceableGroup();
                    $composer3.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            });
            // A tap calls onClick with the asset's id, not with the asset itself, so callers look
            // the asset up again by id.
            CardKt.Card(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    onClick.invoke(asset.getId());
                    return Unit.INSTANCE;
                }
            }, modifier, false, shape, colorCardColors, null, null, null, cardContent, $composer2, 100663344, 228);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The scope is non-null only when the composer needs to restart this function; the lambda
        // then calls it again with the same captured arguments.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer, Integer num) {
                    invoke(composer, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer $composer3, int $force) {
                    // Setting bit 0 of $changed forces the body to run on restart instead of
                    // skipping.
                    BookingAssetListFragmentKt.access$bookingAssetListItem(asset, onClick, $composer3, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }
            });
        }
    }

    /**
     * Emits a row with an info icon and the zone's current offset label. Bit 0 of $default means
     * the timezone argument was omitted, and it is then treated as null, which shows the unknown
     * label.
     */
    public static final void timezoneLabel(DateTimeZone timezone, Composer $composer, final int $changed, final int $default) {
        int $dirty = $changed;
        Composer $composer3 = $composer.startRestartGroup(2109129862);
        int defaultMask = $default & 1;
        if (defaultMask != 0) {
            // A defaulted timezone is marked as "same" (2), since a default can't change between
            // compositions.
            $dirty = $changed | 2;
        }
        DateTimeZone timezone2;
        // Skipping happens only when the timezone was defaulted and nothing is forced; an explicit
        // timezone always runs the body, even if it is the same zone.
        if (defaultMask == 1 && ($dirty & 11) == 2 && $composer3.getSkipping()) {
            $composer3.skipToGroupEnd();
            timezone2 = timezone;
        } else {
            timezone2 = defaultMask != 0 ? null : timezone;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2109129862, $dirty, -1, "com.example.feature_booking.ui.view.fragment.TimezoneLabel (BookingAssetListFragment.kt:254)");
            }
            // The row spans the full width; its background and rounded shape are added next, so
            // the padding lies outside the coloured area.
            Modifier modifierPadding = PaddingKt.k(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), 0.0f, Dp.A(16), 1, null);
            Modifier modifierBackground = BackgroundKt.c(modifierPadding, ThemeKt.getSwpColors($composer3, 0).getSurface($composer3, SwpColors.$stable), RoundedCornerShapeKt.c(Dp.A(8)));
            Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
            $composer3.startReplaceableGroup(693286680);
            // Start arrangement with children centred vertically; the 48 flag tells the row policy
            // that the vertical alignment argument is static.
            MeasurePolicy maybeCachedBoxMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), vertical, $composer3, 48);
            $composer3.startReplaceableGroup(-1323940314);
            // Same node creation and update steps as in the card: create when inserting, otherwise
            // reuse, and write the key hash only when it changes.
            int offset$iv = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
            CompositionLocalMap localMap$iv = $composer3.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory$iv$iv = companion.getConstructor();
            Function3 materializerOf$iv$iv = LayoutKt.materializerOf(modifierBackground);
            if (!($composer3.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer3.startReusableNode();
            if ($composer3.getInserting()) {
                $composer3.createNode(factory$iv$iv);
            } else {
                $composer3.useNode();
            }
            Composer $this$Row_u24lambda_u2413_u24lambda_u2412 = Updater.a($composer3);
            Updater.c($this$Row_u24lambda_u2413_u24lambda_u2412, maybeCachedBoxMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.c($this$Row_u24lambda_u2413_u24lambda_u2412, localMap$iv, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash$iv = companion.getSetCompositeKeyHash();
            if ($this$Row_u24lambda_u2413_u24lambda_u2412.getInserting() || !Intrinsics.areEqual($this$Row_u24lambda_u2413_u24lambda_u2412.rememberedValue(), Integer.valueOf(offset$iv))) {
                $this$Row_u24lambda_u2413_u24lambda_u2412.updateRememberedValue(Integer.valueOf(offset$iv));
                $this$Row_u24lambda_u2413_u24lambda_u2412.apply(Integer.valueOf(offset$iv), setCompositeKeyHash$iv);
            }
            SkippableUpdater materialized$iv$iv = SkippableUpdater.a(SkippableUpdater.b($composer3));
            materializerOf$iv$iv.invoke(materialized$iv$iv, $composer3, 0);
            $composer3.startReplaceableGroup(2058660585);
            RowScope this_$iv = RowScopeInstance.INSTANCE;
            // The info icon uses the vector drawable info, with "info" as its content description,
            // tinted onSurfaceVariant.
            IconKt.b(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.info, $composer3, 8), "info", this_$iv.align(PaddingKt.k(Modifier.Companion, Dp.A(16), 0.0f, 2, null), Alignment.Companion.getCenterVertically()), ThemeKt.getSwpColors($composer3, 0).getOnSurfaceVariant($composer3, SwpColors.$stable), $composer3, 48, 0);
            Modifier modifierAlign2 = this_$iv.align(PaddingKt.k(Modifier.Companion, 0.0f, Dp.A(16), 1, null), Alignment.Companion.getCenterVertically());
            Number utcOffsetHours;
            // Integer division truncates toward zero: an offset of 19800000 ms (5.5 h) shows as 5,
            // and -12600000 ms (-3.5 h) shows as -3, so half-hour zones lose their minutes. The
            // offset is taken at the current instant, so daylight saving time is reflected.
            if (timezone2 != null) {
                // Current UTC offset in whole hours (3600000 ms per hour)
                utcOffsetHours = timezone2.getOffset(DateTime.now()) / 3600000;
            } else {
                utcOffsetHours = null;
            }
            // The group around the conditional string lookup keeps the composition structure the
            // same whether an offset exists or not.
            $composer3.startReplaceableGroup(-1504056250);
            String offsetText;
            if (utcOffsetHours == null) {
                offsetText = null;
            } else {
                Object[] formatArgs = new Object[1];
                Object[] offsetArgs = new Object[1];
                int hours = utcOffsetHours.intValue();
                int offsetResId = R.string.timezone_offset;
                Locale locale = Locale.getDefault();
                offsetArgs[0] = Integer.valueOf(hours);
                // "%+d" always prints a sign: 5 gives "+5", -3 gives "-3" and 0 gives "+0"; the
                // result fills the single argument of the timezone_offset string.
                String formatted = String.format(locale, "%+d", Arrays.copyOf(offsetArgs, 1));
                Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
                formatArgs[0] = formatted;
                offsetText = StringResources_androidKt.stringResource(offsetResId, formatArgs, $composer3, 64);
            }
            $composer3.endReplaceableGroup();
            $composer3.startReplaceableGroup(-1504056308);
            // With no timezone, the timezone_unknown string is used; it has its own group so that
            // its resource lookup doesn't collide with the offset lookup above.
            String label = offsetText == null ? StringResources_androidKt.stringResource(R.string.timezone_unknown, $composer3, 0) : offsetText;
            $composer3.endReplaceableGroup();
            TextStyle style = MaterialTheme.INSTANCE.getTypography($composer3, MaterialTheme.$stable).b();
            // The label uses the typography style and onSurface colour; font size 0L leaves the
            // size to that style.
            TextKt.b(label, modifierAlign2, ThemeKt.getSwpColors($composer3, 0).getOnSurface($composer3, SwpColors.$stable), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer3, 0, 0, 65528);
            // Closes the row's groups and node in reverse order of opening.
            $composer3.endReplaceableGroup();
            $composer3.endNode();
            $composer3.endReplaceableGroup();
            $composer3.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            // The resolved timezone is captured for restart, and $default is passed on unchanged,
            // so a defaulted call stays defaulted when recomposed.
            final DateTimeZone restartTimezone = timezone2;
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer, Integer num) {
                    invoke(composer, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer $composer4, int $force) {
                    BookingAssetListFragmentKt.timezoneLabel(restartTimezone, $composer4, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }
            });
        }
    }

    /**
     * Public entry to the private card function, also used by its restart lambda; it passes every
     * argument through unchanged.
     */
    public static final void access$bookingAssetListItem(BookingAsset asset, Function1 onClick, Composer $composer, int $changed) {
        bookingAssetListItem(asset, onClick, $composer, $changed);
    }
}
