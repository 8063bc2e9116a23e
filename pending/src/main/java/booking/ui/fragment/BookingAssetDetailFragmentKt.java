/*
 * Draws, with Jetpack Compose, a titled column of selectable asset rows and, separately, a loading
 * placeholder. Each public show function only forwards to its private render counterpart, and each
 * render function, when the composer supplies an update scope, registers a restart lambda that
 * calls the public show function again with the same arguments. The list hands selectedAsset and
 * onSelect unchanged to every row; a row compares its own asset with selectedAsset to pick its
 * background and, when clicked, gives its own asset to onSelect. All drawing goes through the
 * Composer passed in, and every group opened on it is closed in reverse order before the function
 * returns.
 */
package booking.ui.fragment;

import Be.L_2;

import Pe.s_2;
import Pe.u_2;

import U0.D_2;
import U0.v_2;

import V.G_2;
import V.I_2;
import V.K_2;

import androidx.compose.foundation.layout.o_2;
import androidx.compose.foundation.layout.r_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;

import app.theme.ThemeColors;
import app.theme.ThemeKt;

import com.mitanix.component_booking.data.json.entity.AssetInstance;
import com.mitanix.component_booking.data.json.entity.Tag;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import l0.M0_2;
import l0.O1_2;

import o0.E0_2;
import o0.G0_2;
import o0.d1_2;
import o0.u0_2;

import o1.w_2;

import resources.BookingStrings;

public abstract class BookingAssetDetailFragmentKt {
    /**
     * Draws one asset as a rounded, clickable box holding a row with the asset's name followed by
     * a nested row of tag chips. changed carries three bits per parameter: asset at 0xe,
     * selectedAsset at 0x70 and onSelect at 0x380.
     */
    private static final void renderAssetItem(AssetInstance asset, AssetInstance selectedAsset, Function1 onSelect, Composer composer, int changed) {
        int dirty = changed;
        // Key -73515671 identifies this function both here and in the S() trace call below.
        Composer itemComposer = composer.r(-73515671);
        // A slot is filled in only when the caller left it zero: the check on the composer sets
        // the higher bit (4, 32 or 256) when it returns true and the lower one (2, 16 or 128) when
        // it returns false.
        if ((changed & 0xe) == 0) {
            dirty = (itemComposer.Q(asset) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= itemComposer.Q(selectedAsset) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= itemComposer.l(onSelect) ? 256 : 128;
        }
        // Skip when no parameter changed and the composer allows skipping
        if ((dirty & 0x2db) == 146 && itemComposer.u()) {
            itemComposer.B();
        } else {
            // S() here and R() at the bottom are both behind G(), so they run as a pair or not at
            // all.
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(-73515671, dirty, -1,
                        "com.mitanix.feature_booking.ui.view.fragment.AssetItem (BookingAssetDetailFragment.kt:146)");
            }
            Modifier.a_2 modifierCompanion = Modifier.a_6;
            Modifier sizeModifier = r_2.k(r_2.g(modifierCompanion, 0.0F, 1, null), o1.h_2.A(56));
            long backgroundColor;
            // The selected asset gets a highlighted background
            if (s_2.c(asset, selectedAsset)) {
                // Each branch opens its own group key before reading the theme; the single N()
                // after the if closes whichever one was opened.
                itemComposer.e(-1281305867);
                backgroundColor = ThemeKt.getThemeColors(itemComposer, 0).getSelectedColor(itemComposer, ThemeColors.stable);
            } else {
                itemComposer.e(-1281305831);
                backgroundColor = ThemeKt.getThemeColors(itemComposer, 0).getSurfaceColor(itemComposer, ThemeColors.stable);
            }
            // Without this close, every group opened below would nest inside the colour branch
            // group.
            itemComposer.N();
            // spacing (16) is reused for the box's c0.g_2.c shape, the o_2.i call on the inner row
            // and the shape of every tag chip, so changing it changes all three.
            float spacing = 16;
            // Click handler as a local class: it passes this row's own asset, not selectedAsset,
            // to onSelect and returns L_2.a as its Function0 result.
            final class SelectClick extends u_2 implements Function0 {
                SelectClick() {
                    super(0);
                }

                public final void select() {
                    onSelect.invoke(asset);
                }

                @Override
                public Object invoke() {
                    select();
                    return L_2.a;
                }
            }
            // The background colour and rounded shape are applied on top of sizeModifier before
            // the click handler is attached to the result.
            Modifier clickableModifier = androidx.compose.foundation.e_2.e(androidx.compose.foundation.c_2.c(sizeModifier, backgroundColor,
                    c0.g_2.c(o1.h_2.A(spacing))), false, null, null, new SelectClick(), 7, null);
            // Opens the box's groups; they are closed, in reverse order, by the run of N and O
            // calls after the tags loop.
            itemComposer.e(733328855);
            B0.c_2.a_2 alignment = B0.c_2.a;
            D_2 boxPolicy = androidx.compose.foundation.layout.d_2.g(alignment.o(), false, itemComposer, 0);
            itemComposer.e(-1323940314);
            // The key hash and locals are read from the composer before the node is emitted and
            // written onto it just after.
            int boxKeyHash = o0.i_2.a(itemComposer, 0);
            o0.r_2 boxLocals = itemComposer.F();
            W0.g_2.a_2 uiNode = W0.g_2.e_4;
            Function0 boxFactory = uiNode.a();
            Function3 boxContent = v_2.c(clickableModifier);
            // o0.i_2.c() is called when v() is not an o0.e_2; the emission below runs in both
            // cases.
            if (!(itemComposer.v() instanceof o0.e_2)) {
                o0.i_2.c();
            }
            itemComposer.t();
            // Only one of y(boxFactory) and H() runs, chosen by n(); the factory is handed over
            // only in the n() case.
            if (itemComposer.n()) {
                itemComposer.y(boxFactory);
            } else {
                itemComposer.H();
            }
            Composer boxUpdater = d1_2.a(itemComposer);
            d1_2.c(boxUpdater, boxPolicy, uiNode.c());
            d1_2.c(boxUpdater, boxLocals, uiNode.e());
            Function2 boxSetKeyHash = uiNode.b();
            // The key hash is written only when n() is true or the stored value g() differs from
            // boxKeyHash, so an unchanged hash is not set again; the same block repeats for every
            // node below.
            if (boxUpdater.n() || !s_2.c(boxUpdater.g(), boxKeyHash)) {
                boxUpdater.I(boxKeyHash);
                boxUpdater.A(boxKeyHash, boxSetKeyHash);
            }
            // The content from v_2.c(clickableModifier) runs only after policy, locals and key
            // hash have been set on the updater.
            boxContent.g(G0_2.a(G0_2.b(itemComposer)), itemComposer, 0);
            itemComposer.e(2058660585);
            androidx.compose.foundation.layout.f_2 boxScope = androidx.compose.foundation.layout.f_2.a;
            // The inner row is built from the bare companion, not from clickableModifier, with
            // r_2.e and spacing through o_2.i.
            Modifier rowModifier = r_2.e(o_2.i(modifierCompanion, o1.h_2.A(spacing)), 0.0F, 1, null);
            V.b_2 arrangement = V.b_2.a;
            V.b_2.f_2 rowArrangement = arrangement.d();
            B0.c_2.c_3 rowAlignment = alignment.i();
            itemComposer.e(693286680);
            // The 54 passed with arrangement and alignment is the same flag value the tag row's
            // policy uses below.
            D_2 rowPolicy = G_2.a(rowArrangement, rowAlignment, itemComposer, 54);
            itemComposer.e(-1323940314);
            int rowKeyHash = o0.i_2.a(itemComposer, 0);
            o0.r_2 rowLocals = itemComposer.F();
            Function0 rowFactory = uiNode.a();
            Function3 rowContent = v_2.c(rowModifier);
            if (!(itemComposer.v() instanceof o0.e_2)) {
                o0.i_2.c();
            }
            itemComposer.t();
            if (itemComposer.n()) {
                itemComposer.y(rowFactory);
            } else {
                itemComposer.H();
            }
            Composer rowUpdater = d1_2.a(itemComposer);
            d1_2.c(rowUpdater, rowPolicy, uiNode.c());
            d1_2.c(rowUpdater, rowLocals, uiNode.e());
            Function2 rowSetKeyHash = uiNode.b();
            if (rowUpdater.n() || !s_2.c(rowUpdater.g(), rowKeyHash)) {
                rowUpdater.I(rowKeyHash);
                rowUpdater.A(rowKeyHash, rowSetKeyHash);
            }
            rowContent.g(G0_2.a(G0_2.b(itemComposer)), itemComposer, 0);
            itemComposer.e(2058660585);
            I_2 rowScope = I_2.a;
            // The asset name is drawn at size w_2.f(16) with text style b() from M0_2; unlike the
            // tag names it sets no overflow.
            String name = asset.getName();
            long fontSize = w_2.f(16);
            TextStyle style = M0_2.a.c(itemComposer, M0_2.b).b();
            O1_2.b(name, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, itemComposer,
                    3072, 0, 65526);
            // Tags sit in a nested row with arrangement n(8) between them, placed after the name
            // inside the same outer row.
            V.b_2.f_2 tagArrangement = arrangement.n(o1.h_2.A(8));
            B0.c_2.c_3 tagAlignment = alignment.i();
            itemComposer.e(693286680);
            D_2 tagRowPolicy = G_2.a(tagArrangement, tagAlignment, itemComposer, 54);
            itemComposer.e(-1323940314);
            int tagRowKeyHash = o0.i_2.a(itemComposer, 0);
            o0.r_2 tagRowLocals = itemComposer.F();
            Function0 tagRowFactory = uiNode.a();
            // The tag row gets the bare Modifier companion, so it adds no size or padding of its
            // own.
            Function3 tagRowContent = v_2.c(modifierCompanion);
            if (!(itemComposer.v() instanceof o0.e_2)) {
                o0.i_2.c();
            }
            itemComposer.t();
            if (itemComposer.n()) {
                itemComposer.y(tagRowFactory);
            } else {
                itemComposer.H();
            }
            Composer tagRowUpdater = d1_2.a(itemComposer);
            d1_2.c(tagRowUpdater, tagRowPolicy, uiNode.c());
            d1_2.c(tagRowUpdater, tagRowLocals, uiNode.e());
            Function2 tagRowSetKeyHash = uiNode.b();
            if (tagRowUpdater.n() || !s_2.c(tagRowUpdater.g(), tagRowKeyHash)) {
                tagRowUpdater.I(tagRowKeyHash);
                tagRowUpdater.A(tagRowKeyHash, tagRowSetKeyHash);
            }
            tagRowContent.g(G0_2.a(G0_2.b(itemComposer)), itemComposer, 0);
            itemComposer.e(2058660585);
            List<Tag> tags = asset.getTags();
            // Group -563086146 is opened before the null check and closed after it, so the group
            // structure is the same whether or not tags exist.
            itemComposer.e(-563086146);
            // Null tags draw no chips; an empty list draws none either, while the empty tag row is
            // still emitted.
            if (tags != null) {
                // One rounded chip per tag
                for (Tag tag : tags) {
                    // Each chip gets the accent colour and a c0.g_2.c shape of spacing, then o_2.j
                    // with 12 and 4.
                    Modifier tagModifier = o_2.j(androidx.compose.foundation.c_2.c(Modifier.a_6,
                            ThemeKt.getThemeColors(itemComposer, 0).getAccentColor(itemComposer, ThemeColors.stable), c0.g_2.c(o1.h_2.A(spacing))), o1.h_2.A(12),
                            o1.h_2.A(4));
                    // Every chip is its own box node, emitted with the same steps as the outer box
                    // and closed by the four calls after its text.
                    itemComposer.e(733328855);
                    D_2 tagPolicy = androidx.compose.foundation.layout.d_2.g(B0.c_2.a.o(), false, itemComposer, 0);
                    itemComposer.e(-1323940314);
                    int tagKeyHash = o0.i_2.a(itemComposer, 0);
                    o0.r_2 tagLocals = itemComposer.F();
                    W0.g_2.a_2 tagNode = W0.g_2.e_4;
                    Function0 tagFactory = tagNode.a();
                    Function3 tagContent = v_2.c(tagModifier);
                    if (!(itemComposer.v() instanceof o0.e_2)) {
                        o0.i_2.c();
                    }
                    itemComposer.t();
                    if (itemComposer.n()) {
                        itemComposer.y(tagFactory);
                    } else {
                        itemComposer.H();
                    }
                    Composer tagUpdater = d1_2.a(itemComposer);
                    d1_2.c(tagUpdater, tagPolicy, tagNode.c());
                    d1_2.c(tagUpdater, tagLocals, tagNode.e());
                    Function2 tagSetKeyHash = tagNode.b();
                    if (tagUpdater.n() || !s_2.c(tagUpdater.g(), tagKeyHash)) {
                        tagUpdater.I(tagKeyHash);
                        tagUpdater.A(tagKeyHash, tagSetKeyHash);
                    }
                    tagContent.g(G0_2.a(G0_2.b(itemComposer)), itemComposer, 0);
                    itemComposer.e(2058660585);
                    androidx.compose.foundation.layout.f_2 tagBoxScope = androidx.compose.foundation.layout.f_2.a;
                    // Tag names are drawn at size 12 with TextOverflow.a.b(), unlike the asset
                    // name above.
                    O1_2.b(tag.getName(), null, 0L, w_2.f(12), null, null, null, 0L, null, null, 0L, TextOverflow.a.b(),
                            false, 1, 0, null, M0_2.a.c(itemComposer, M0_2.b).b(), itemComposer, 3072, 3120, 55286);
                    // N, O, N, N close this chip's groups in reverse: the content group, the t()
                    // call, then the two e keys.
                    itemComposer.N();
                    itemComposer.O();
                    itemComposer.N();
                    itemComposer.N();
                }
                L_2 tagsResult = L_2.a;
            }
            // Closes, in reverse, the thirteen groups opened since the box began: the tags group,
            // then for the tag row, the outer row and the box in turn a content N, an O for its
            // t() and N N for its two e keys.
            itemComposer.N();
            itemComposer.N();
            itemComposer.O();
            itemComposer.N();
            itemComposer.N();
            itemComposer.N();
            itemComposer.O();
            itemComposer.N();
            itemComposer.N();
            itemComposer.N();
            itemComposer.O();
            itemComposer.N();
            itemComposer.N();
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
        // x() may return null, in which case no restart is registered; otherwise the scope
        // receives a lambda that reenters through showAssetItem with the same three arguments.
        E0_2 updateScope = itemComposer.x();
        if (updateScope != null) {
            final class AssetItemRestart extends u_2 implements Function2 {
                AssetItemRestart() {
                    super(2);
                }

                @Override
                public Object F(Object o, Object o2) {
                    restart((Composer) o, ((Number) o2).intValue());
                    return L_2.a;
                }

                public final void restart(Composer restartComposer, int flags) {
                    // changed | 1 sets the lowest bit of the original flags before u0_2.a, rather
                    // than reusing the computed dirty value.
                    BookingAssetDetailFragmentKt.showAssetItem(asset, selectedAsset, onSelect, restartComposer, u0_2.a(changed | 1));
                }
            }
            updateScope.a(new AssetItemRestart());
        }
    }

    /**
     * Draws a 32 spacer, a title with the asset count, then a column with one row per asset, each
     * row preceded by an 8 spacer. It has no skip check, so its body runs on every call, and its
     * slots for selectedAsset (0x70) and onSelect (0x380) match renderAssetItem's.
     */
    private static final void renderAssetItemList(List assets, AssetInstance selectedAsset, Function1 onSelect, Composer composer, int changed) {
        Composer listComposer = composer.r(425379626);
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(425379626, changed, -1,
                    "com.mitanix.feature_booking.ui.view.fragment.AssetItemList (BookingAssetDetailFragment.kt:249)");
        }
        Modifier.a_2 modifierCompanion = Modifier.a_6;
        K_2.a(r_2.h(modifierCompanion, o1.h_2.A(32)), listComposer, 6);
        // The count goes with BookingStrings.assetListTitle to Z0.i_2.b; an empty list still draws
        // the title, with 0 as that argument, and an empty column.
        String title = Z0.i_2.b(BookingStrings.assetListTitle, new Object[]{assets.size()}, listComposer, 64);
        long titleColor = ThemeKt.getThemeColors(listComposer, 0).getTitleColor(listComposer, ThemeColors.stable);
        TextStyle style = M0_2.a.c(listComposer, M0_2.b).m();
        O1_2.b(title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, listComposer, 0, 0,
                65530);
        Modifier columnModifier = r_2.e(modifierCompanion, 0.0F, 1, null);
        listComposer.e(-483455358);
        // This column's policy takes 0 as flags, where the loading column passes 54.
        D_2 columnPolicy = V.g_2.a(V.b_2.a.g(), B0.c_2.a.k(), listComposer, 0);
        listComposer.e(-1323940314);
        int columnKeyHash = o0.i_2.a(listComposer, 0);
        o0.r_2 columnLocals = listComposer.F();
        W0.g_2.a_2 uiNode = W0.g_2.e_4;
        Function0 columnFactory = uiNode.a();
        Function3 columnContent = v_2.c(columnModifier);
        if (!(listComposer.v() instanceof o0.e_2)) {
            o0.i_2.c();
        }
        listComposer.t();
        if (listComposer.n()) {
            listComposer.y(columnFactory);
        } else {
            listComposer.H();
        }
        Composer columnUpdater = d1_2.a(listComposer);
        d1_2.c(columnUpdater, columnPolicy, uiNode.c());
        d1_2.c(columnUpdater, columnLocals, uiNode.e());
        Function2 columnSetKeyHash = uiNode.b();
        if (columnUpdater.n() || !s_2.c(columnUpdater.g(), columnKeyHash)) {
            columnUpdater.I(columnKeyHash);
            columnUpdater.A(columnKeyHash, columnSetKeyHash);
        }
        columnContent.g(G0_2.a(G0_2.b(listComposer)), listComposer, 0);
        listComposer.e(2058660585);
        V.i_2 columnScope = V.i_2.a;
        // The loop runs inside its own group 27342372, closed by the first N() after it.
        listComposer.e(27342372);
        // The unchecked cast means an element that is not an AssetInstance throws
        // ClassCastException when the loop reaches it; an empty list draws no rows.
        for (AssetInstance asset : (List<AssetInstance>) assets) {
            // The spacer comes before each row, so there is one above the first row and none after
            // the last.
            K_2.a(r_2.h(Modifier.a_6, o1.h_2.A(8)), listComposer, 6);
            int stableFlags = AssetInstance.$stable;
            // The row's flags combine AssetInstance.$stable, placed in the low bits and again
            // shifted left by 3, with this function's own bits at 0x70 and 0x380, which pass
            // straight through because both functions use the same slots for selectedAsset and
            // onSelect.
            renderAssetItem(asset, selectedAsset, onSelect, listComposer, stableFlags | stableFlags << 3 | changed & 0x70 | changed & 0x380);
        }
        // Five closes: the loop group, the column content group, O for t(), then the column's two
        // e keys.
        listComposer.N();
        listComposer.N();
        listComposer.O();
        listComposer.N();
        listComposer.N();
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
        }
        // Registers a restart that reenters through showAssetItemList with the same list,
        // selection and callback.
        E0_2 updateScope = listComposer.x();
        if (updateScope != null) {
            final class AssetItemListRestart extends u_2 implements Function2 {
                AssetItemListRestart() {
                    super(2);
                }

                @Override
                public Object F(Object o, Object o2) {
                    restart((Composer) o, ((Number) o2).intValue());
                    return L_2.a;
                }

                public final void restart(Composer restartComposer, int flags) {
                    BookingAssetDetailFragmentKt.showAssetItemList(assets, selectedAsset, onSelect, restartComposer, u0_2.a(changed | 1));
                }
            }
            updateScope.a(new AssetItemListRestart());
        }
    }

    /**
     * Draws a 32 spacer and a column holding a 100 box around the l0.d1_2.a element, sized 70 and
     * drawn in the accent colour. Having no parameters besides the composer, it skips only when
     * changed is 0 and u() allows.
     */
    private static final void renderLoadingAssetItemList(Composer composer, int changed) {
        Composer loadingComposer = composer.r(1628632326);
        if (changed == 0 && loadingComposer.u()) {
            loadingComposer.B();
        } else {
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(1628632326, changed, -1,
                        "com.mitanix.feature_booking.ui.view.fragment.LoadingAssetItemList (BookingAssetDetailFragment.kt:340)");
            }
            Modifier.a_2 modifierCompanion = Modifier.a_6;
            K_2.a(r_2.h(modifierCompanion, o1.h_2.A(32)), loadingComposer, 6);
            Modifier columnModifier = r_2.e(modifierCompanion, 0.0F, 1, null);
            V.b_2.f_2 columnArrangement = V.b_2.a.b();
            B0.c_2.a_2 alignment = B0.c_2.a;
            B0.c_2.b_2 columnAlignment = alignment.g();
            loadingComposer.e(-483455358);
            // 54 is passed with arrangement b() and alignment g(), where the list's column passes
            // 0.
            D_2 columnPolicy = V.g_2.a(columnArrangement, columnAlignment, loadingComposer, 54);
            loadingComposer.e(-1323940314);
            int columnKeyHash = o0.i_2.a(loadingComposer, 0);
            o0.r_2 columnLocals = loadingComposer.F();
            W0.g_2.a_2 uiNode = W0.g_2.e_4;
            Function0 columnFactory = uiNode.a();
            Function3 columnContent = v_2.c(columnModifier);
            if (!(loadingComposer.v() instanceof o0.e_2)) {
                o0.i_2.c();
            }
            loadingComposer.t();
            if (loadingComposer.n()) {
                loadingComposer.y(columnFactory);
            } else {
                loadingComposer.H();
            }
            Composer columnUpdater = d1_2.a(loadingComposer);
            d1_2.c(columnUpdater, columnPolicy, uiNode.c());
            d1_2.c(columnUpdater, columnLocals, uiNode.e());
            Function2 columnSetKeyHash = uiNode.b();
            if (columnUpdater.n() || !s_2.c(columnUpdater.g(), columnKeyHash)) {
                columnUpdater.I(columnKeyHash);
                columnUpdater.A(columnKeyHash, columnSetKeyHash);
            }
            columnContent.g(G0_2.a(G0_2.b(loadingComposer)), loadingComposer, 0);
            loadingComposer.e(2058660585);
            V.i_2 columnScope = V.i_2.a;
            // The box is sized with r_2.o(100); the element inside uses r_2.o(70) on a fresh
            // companion, not the box's modifier.
            Modifier boxModifier = r_2.o(modifierCompanion, o1.h_2.A(100));
            B0.c_2 boxAlignment = alignment.e();
            loadingComposer.e(733328855);
            // 6 is passed here with alignment e(), unlike the 0 used for the row item boxes.
            D_2 boxPolicy = androidx.compose.foundation.layout.d_2.g(boxAlignment, false, loadingComposer, 6);
            loadingComposer.e(-1323940314);
            int boxKeyHash = o0.i_2.a(loadingComposer, 0);
            o0.r_2 boxLocals = loadingComposer.F();
            Function0 boxFactory = uiNode.a();
            Function3 boxContent = v_2.c(boxModifier);
            if (!(loadingComposer.v() instanceof o0.e_2)) {
                o0.i_2.c();
            }
            loadingComposer.t();
            if (loadingComposer.n()) {
                loadingComposer.y(boxFactory);
            } else {
                loadingComposer.H();
            }
            Composer boxUpdater = d1_2.a(loadingComposer);
            d1_2.c(boxUpdater, boxPolicy, uiNode.c());
            d1_2.c(boxUpdater, boxLocals, uiNode.e());
            Function2 boxSetKeyHash = uiNode.b();
            if (boxUpdater.n() || !s_2.c(boxUpdater.g(), boxKeyHash)) {
                boxUpdater.I(boxKeyHash);
                boxUpdater.A(boxKeyHash, boxSetKeyHash);
            }
            boxContent.g(G0_2.a(G0_2.b(loadingComposer)), loadingComposer, 0);
            loadingComposer.e(2058660585);
            androidx.compose.foundation.layout.f_2 boxScope = androidx.compose.foundation.layout.f_2.a;
            // Same accent colour as the tag chips in the asset rows.
            long indicatorColor = ThemeKt.getThemeColors(loadingComposer, 0).getAccentColor(loadingComposer, ThemeColors.stable);
            l0.d1_2.a(r_2.o(modifierCompanion, o1.h_2.A(70)), indicatorColor, 0.0F, 0L, 0, loadingComposer, 6, 28);
            // Eight closes: N, O, N, N for the box, then N, O, N, N for the column.
            loadingComposer.N();
            loadingComposer.O();
            loadingComposer.N();
            loadingComposer.N();
            loadingComposer.N();
            loadingComposer.O();
            loadingComposer.N();
            loadingComposer.N();
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
        E0_2 updateScope = loadingComposer.x();
        if (updateScope != null) {
            final class LoadingAssetItemListRestart extends u_2 implements Function2 {
                LoadingAssetItemListRestart() {
                    super(2);
                }

                @Override
                public Object F(Object o, Object o2) {
                    restart((Composer) o, ((Number) o2).intValue());
                    return L_2.a;
                }

                public final void restart(Composer restartComposer, int flags) {
                    // Reenters through the public wrapper with the lowest bit of changed set.
                    BookingAssetDetailFragmentKt.showLoadingAssetItemList(restartComposer, u0_2.a(changed | 1));
                }
            }
            updateScope.a(new LoadingAssetItemListRestart());
        }
    }

    /**
     * Public entry that only forwards to renderAssetItem; restarts come back through here.
     */
    public static final void showAssetItem(AssetInstance asset, AssetInstance selectedAsset, Function1 onSelect, Composer composer,
            int changed) {
        renderAssetItem(asset, selectedAsset, onSelect, composer, changed);
    }

    /**
     * Public entry that only forwards to renderAssetItemList; restarts come back through here.
     */
    public static final void showAssetItemList(List assets, AssetInstance selectedAsset, Function1 onSelect, Composer composer, int changed) {
        renderAssetItemList(assets, selectedAsset, onSelect, composer, changed);
    }

    /**
     * Public entry that only forwards to renderLoadingAssetItemList; restarts come back through
     * here.
     */
    public static final void showLoadingAssetItemList(Composer composer, int changed) {
        renderLoadingAssetItemList(composer, changed);
    }
}
