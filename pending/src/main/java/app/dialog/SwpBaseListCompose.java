/*
 * Builds a screen scaffold whose top bar collapses as the content scrolls, with an optional bottom
 * column of buttons. baseComposeLayout creates one TopBarScrollBehavior and a derived flag that
 * becomes true once its collapsedFraction passes 0.5. Both go to topBarWithBackground when
 * imageList has items and to topBar otherwise, and the behavior's nestedScrollConnection() sits on
 * the scaffold's root modifier. The body slot puts content into a lazy list with a single item or
 * into a plain column, depending on isListContent. baseComposeLayout and both top bar bodies hand
 * the ScopeUpdateScope from x(), when there is one, a lambda that calls them again with
 * ChangedFlagsKt.update(changed | 1).
 */
package app.dialog;

import alignment.Alignment;

import android.content.Context;

import androidx.compose.foundation.layout.o_2;
import androidx.compose.foundation.layout.r_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.W_2;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import animation.DpAnimations;

import app.ui.animation.ImageLoader;

import callbacks.QuadFunction;

import com.mitanix.baseapp.data.json.entity.ImageJson;

import composition.Applier;
import composition.ChangedFlagsKt;
import composition.Composables;
import composition.CompositionLocalMap;
import composition.ScopeUpdateScope;
import composition.SkippableUpdater;
import composition.SnapshotStates;
import composition.Updater;
import composition.ValueHolder;

import graphics.ColorValues;

import iconset.ArrowBackIcon;

import icons.FilledIcons;

import image.AsyncImages;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import lambdas.ComposableLambdas;

import lang.AddOnFieldItem;
import lang.Unit;

import layouts.Arrangements;
import layouts.BoxScopeApi;
import layouts.ColumnLayout;
import layouts.ColumnScopeImpl;
import layouts.ContentPadding;

import lazy.LazyColumnComposable;

import material.ButtonColors;
import material.ButtonComposable;
import material.ButtonDefaults;
import material.ButtonElevation;
import material.IconComposable;
import material.ScaffoldComposable;
import material.ShapesHolder;
import material.TextComposable;
import material.TopBarColors;
import material.TopBarDefaults;
import material.TopBarScrollBehavior;
import material.TopBars;

import measure.ContentScale;
import measure.LayoutMaterializer;
import measure.MeasurePolicy;

import nodes.UiNode;

import pager.PagerController;
import pager.PagerItemScope;
import pager.PagerStates;
import pager.Pagers;

import ranges.RangeUtils;

import request.ImageRequest;

import shapes.CornerShape;
import shapes.CornerShapes;

import support.Intrinsics;
import support.Lambda;

import app.theme.ThemeKt;

import units.Dp;

import vector.VectorImage;

/**
 * Reusable Compose layouts with a collapsing top bar.
 */
public abstract class SwpBaseListCompose {
    
    /**
     * Screen layout with a collapsing top bar, an optional bottom bar with buttons and the main content.
     *
     * @param title Screen title
     * @param imageList Images to display in the top background; without images a plain top bar is used
     * @param menuItems Label, enabled flag and click action of each button in the bottom bar
     * @param header Optional content above the bottom bar buttons
     * @param onBackClick Callback for back navigation; without it no back icon is shown
     * @param isListContent Whether the content is placed in a plain column instead of a lazy list
     * @param noPadding Whether the content has no horizontal padding
     * @param showBackButton Whether the background images get a dimming overlay
     * @param trailingContent Optional content that receives the scroll behavior and is shown below the title
     * @param content Main content composable
     */
    public static final void baseComposeLayout(
            String title,
            List imageList,
            List menuItems,
            Function2 header,
            Function0 onBackClick,
            boolean isListContent,
            boolean noPadding,
            boolean showBackButton,
            Function3 trailingContent,
            Function2 content,
            Composer composer,
            int changed,
            int defaults
    ) {
        // Only title and content are checked for null. imageList, menuItems and onBackClick may be
        // null, and each null turns off its part of the layout: the image bar, the bottom column
        // and the back icon.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        // The Composer returned here is the one every slot lambda is registered on, and the one
        // queried with x() at the end for the restart scope.
        Composer restartComposer = composer.r(1804696126);
        // Each defaults bit replaces its argument with a fallback: bit 8 gives a null header, bits
        // 0x20, 0x40 and 0x80 give false, and bit 0x100 gives a null trailingContent. For example,
        // defaults = 0x48 yields a null header and a false resolvedNoPadding, and the rest come
        // from the arguments. imageList, menuItems and onBackClick have no bit and pass through
        // unchanged.
        final Function2 resolvedHeader = (defaults & 8) != 0 ? null : header;
        final boolean resolvedListContent = (defaults & 0x20) != 0 ? false : isListContent;
        final boolean resolvedNoPadding = (defaults & 0x40) != 0 ? false : noPadding;
        final boolean resolvedShowBackButton = (defaults & 0x80) != 0 ? false : showBackButton;
        final Function3 resolvedTrailing = (defaults & 0x100) != 0 ? null : trailingContent;
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(1804696126, changed, -1, "com.mitanix.baseapp.ui.view.view.BaseComposeLayout (SwpBaseListCompose.kt:66)");
        }

        final TopBarDefaults topBarDefaults = TopBarDefaults.INSTANCE;
        int stabilityFlags = TopBarDefaults.stability;
        // One scroll behavior serves the whole screen. Its collapsedFraction feeds ScrolledState
        // and both top bar variants, and its nestedScrollConnection() goes on the root modifier
        // below.
        final TopBarScrollBehavior topBarState = topBarDefaults.scrollBehavior(null, null, null, null, restartComposer, stabilityFlags << 12, 15);
        // The derived flag is created only when g() returns Composer.a.a(). In every other case
        // the object g() returned is cast and used as it is, and e(-994625221) is matched by the
        // N() after the cast.
        restartComposer.e(-994625221);
        Object stateObject = restartComposer.g();
        if (stateObject == Composer.a.a()) {
            final class ScrolledState extends Lambda implements Function0 {
                ScrolledState() {
                    super(0);
                }

                @Override
                public final Boolean invoke() {
                    // The comparison is strict: a collapsedFraction of exactly 0.5 still counts as
                    // not scrolled, while 0.51 counts as scrolled. The title styles, and the
                    // trailing content of topBar, switch on this value.
                    return topBarState.getState().collapsedFraction() > 0.5d;
                }
            }
            // The top bars receive this derived object, not topBarState itself, and their readers
            // cast its getValue() to Boolean.
            stateObject = SnapshotStates.derivedStateOf(new ScrolledState());
            restartComposer.I(stateObject);
        }
        final ValueHolder scrolled = (ValueHolder) stateObject;
        restartComposer.N();

        // The root modifier carries topBarState's nestedScrollConnection(), so this modifier and
        // both bar variants work on the same behavior object.
        Modifier modifier = androidx.compose.ui.input.nestedscroll.a_2.b(Modifier.a_6, topBarState.nestedScrollConnection(), null, 2, null);
        long backgroundColor = ThemeKt.getSwpColors(restartComposer, 0).backgroundColor(restartComposer, 0);

        // Top bar slot of the scaffold. It reads title, imageList and onBackClick, plus the
        // resolved show-back and trailing values captured from the enclosing call.
        class ContentSlot extends Lambda implements Function2 {
            ContentSlot() {
                super(2);
            }

            @Override
            public Object F(Object p1, Object p2) {
                compose((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            }

            public final void compose(Composer composer, int flags) {
                // The bar is built only when the flags masked with 0xb differ from 2 or u()
                // returns false; otherwise B() is called and nothing below runs.
                if ((flags & 0xb) == 2 && composer.u()) {
                    composer.B();
                } else {
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.S(-681011974, flags, -1, "com.mitanix.baseapp.ui.view.view.BaseComposeLayout.<anonymous> (SwpBaseListCompose.kt:73)");
                    }

                    // Show top bar with background if images are available, otherwise use normal top bar
                    if (imageList != null && !imageList.isEmpty()) {
                        composer.e(-577677877);
                        // imageList is non-empty here. resolvedShowBackButton reaches only this
                        // variant, where it turns on the scrim overlay and the light icon colors;
                        // the changed value is 0x1c0 and no defaults bits are set.
                        topBarWithBackground(
                                title,
                                imageList,
                                scrolled,
                                onBackClick,
                                topBarState,
                                resolvedShowBackButton,
                                resolvedTrailing,
                                composer,
                                0x1c0,
                                0
                        );
                        composer.N();
                    } else {
                        composer.e(-577677574);
                        // The plain bar takes no image list and no show-back flag, so
                        // resolvedShowBackButton has no effect on this path. The back icon here
                        // depends only on onBackClick being non-null.
                        topBar(
                                title,
                                scrolled,
                                onBackClick,
                                topBarState,
                                resolvedTrailing,
                                composer,
                                48,
                                0
                        );
                        composer.N();
                    }
                    
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.R();
                    }
                }
            }
        }
        ComposableLambda topBar = ComposableLambdas.composableLambda(restartComposer, -681011974, true, new ContentSlot());

        // Bottom-bar slot. When menuItems is null it emits nothing, not even the header. An empty
        // list still emits the column and the header, but no buttons.
        class HeaderSlot extends Lambda implements Function2 {
            HeaderSlot() {
                super(2);
            }

            @Override
            public Object F(Object p1, Object p2) {
                compose((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            }

            public final void compose(Composer composer, int flags) {
                if ((flags & 0xb) == 2 && composer.u()) {
                    composer.B();
                } else {
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.S(-437475111, flags, -1, "com.mitanix.baseapp.ui.view.view.BaseComposeLayout.<anonymous> (SwpBaseListCompose.kt:89)");
                    }
                    // Bottom area with the optional header and one button per menu item
                    if (menuItems != null) {
                        Function2 headerContent = resolvedHeader;
                        
                        // The column's modifier takes the theme's surfaceColor; the header and
                        // every button are emitted inside this one column.
                        Modifier modifier = androidx.compose.foundation.c_2.d(
                                r_2.g(Modifier.a_6, 0.0F, 1, null),
                                ThemeKt.getSwpColors(composer, 0).surfaceColor(composer, 0),
                                null,
                                2,
                                null
                        );
                        
                        composer.e(-483455358);
                        // The sequence from here to e(2058660585) is the same for every column and
                        // box in this file. It gathers a measure policy, the key hash from
                        // Composables.currentKeyHash, the CompositionLocalMap from F() and a
                        // materializer for the modifier. It then takes the y(...) or H() branch on
                        // n() and writes the values through Updater.
                        final MeasurePolicy columnMeasure = ColumnLayout.measurePolicy(
                                Arrangements.INSTANCE.top(),
                                Alignment.Companion.start(),
                                composer,
                                0
                        );
                        
                        composer.e(-1323940314);
                        final int localDensity = Composables.currentKeyHash(composer, 0);
                        final CompositionLocalMap localLayoutDirection = composer.F();
                        final UiNode.Companion layoutMeasure = UiNode.Companion;
                        final Function0 layoutNodeScope = layoutMeasure.constructor();
                        final Function3 layoutReconcile = LayoutMaterializer.materializerOf(modifier);
                        final Composer measureComposer;
                        
                        if (!(composer.v() instanceof Applier)) {
                            Composables.invalidApplier();
                        }
                        composer.t();
                        
                        if (composer.n()) {
                            composer.y(layoutNodeScope);
                        } else {
                            composer.H();
                        }
                        
                        measureComposer = Updater.of(composer);
                        
                        Updater.set(measureComposer, columnMeasure, layoutMeasure.setMeasurePolicy());
                        Updater.set(measureComposer, localLayoutDirection, layoutMeasure.setLocalMap());
                        
                        final Function2 layoutMeasureConstructor = layoutMeasure.setKeyHash();
                        if (measureComposer.n() || !Intrinsics.areEqual(measureComposer.g(), localDensity)) {
                            measureComposer.I(localDensity);
                            measureComposer.A(localDensity, layoutMeasureConstructor);
                        }
                        
                        // The materializer for the column modifier runs after the node values are
                        // written and before any child is emitted.
                        layoutReconcile.g(SkippableUpdater.wrap(SkippableUpdater.of(composer)), composer, 0);
                        composer.e(2058660585);
                        final ColumnScopeImpl selectorScope = ColumnScopeImpl.INSTANCE;
                        
                        composer.e(920359872);
                        // The header is invoked before the loop, so it precedes the first button.
                        // With a null header, only the empty e(920359872)/N() pair remains.
                        if (headerContent != null) {
                            headerContent.F(composer, 0);
                        }
                        composer.N();
                        
                        composer.e(-577677011);
                        // Buttons are emitted in list order, one per AddOnFieldItem, so duplicate
                        // entries produce duplicate buttons.
                        for (final AddOnFieldItem menuItem : (List<AddOnFieldItem>) menuItems) {
                            // Each item must hold a String, a Boolean and a Function0, in that
                            // order. Other types fail the casts with ClassCastException, and a
                            // null second value fails unboxing with NullPointerException.
                            String text = (String) menuItem.getFirst();
                            boolean enabled = (Boolean) menuItem.getSecond();
                            Function0 onClick = (Function0) menuItem.getThird();
                            
                            // Each button's modifier is built fresh from Modifier.a_6 with
                            // Dp.of(80), and then given Dp.of(16), Dp.of(8), Dp.of(16) and
                            // Dp.of(16) through o_2.l. None of these values depend on the item.
                            Modifier listItemModifier = r_2.h(
                                    r_2.g(Modifier.a_6, 0.0F, 1, null),
                                    Dp.of(80)
                            );
                            
                            Modifier padding = o_2.l(
                                    listItemModifier,
                                    Dp.of(16),
                                    Dp.of(8),
                                    Dp.of(16),
                                    Dp.of(16)
                            );
                            
                            CornerShape shape = CornerShapes.rounded(Dp.of(16));
                            ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
                            int buttonStability = ButtonDefaults.stability;
                            // Only Dp.of(4) for the elevation and the theme's buttonColor are
                            // supplied, and both are rebuilt for every item.
                            ButtonElevation elevation = buttonDefaults.elevation(
                                    Dp.of(4),
                                    0.0F,
                                    0.0F,
                                    0.0F,
                                    0.0F,
                                    composer,
                                    buttonStability << 15 | 6,
                                    30
                            );
                            
                            ButtonColors buttonColors = buttonDefaults.colors(
                                    ThemeKt.getSwpColors(composer, 0).buttonColor(composer, 0),
                                    0L,
                                    0L,
                                    0L,
                                    composer,
                                    buttonStability << 12,
                                    14
                            );
                            
                            composer.e(2056270722);
                            // The click wrapper is rebuilt when l(onClick) is true or g() returns
                            // Composer.a.a(). Otherwise the earlier ListItemClickAction from g()
                            // is passed to the button.
                            final boolean clickChanged = composer.l(onClick);
                            Object onClickAction = composer.g();
                            if (clickChanged || onClickAction == Composer.a.a()) {
                                onClickAction = new ListItemClickAction(onClick);
                                composer.I(onClickAction);
                            }
                            // clickHandler is the wrapper object, not onClick itself; the button
                            // reaches onClick through ListItemClickAction.
                            final Function0 clickHandler = (Function0) onClickAction;
                            composer.N();

                            final boolean listItemEnabled = enabled;
                            final String listItemLabel = text;

                            // The enabled flag goes to the button unchanged. The label content is
                            // a ListItemLabel wrapped with key -1536227763, the same key
                            // ListItemLabel passes to c_2.S.
                            ButtonComposable.button(
                                    clickHandler,
                                    padding,
                                    listItemEnabled,
                                    shape,
                                    buttonColors,
                                    elevation,
                                    null,
                                    null,
                                    null,
                                    ComposableLambdas.composableLambda(composer, -1536227763, true, new ListItemLabel(listItemLabel)),
                                    composer,
                                    805306368,
                                    448
                            );
                        }
                        // These closing calls mirror the opening calls in reverse: N() for
                        // e(-577677011), N() for e(2058660585), O() for t(), then N() for
                        // e(-1323940314) and N() for e(-483455358). Any group added above needs
                        // its close here at the same depth.
                        composer.N();
                        
                        composer.N();
                        composer.O();
                        composer.N();
                        composer.N();
                    }
                    
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.R();
                    }
                }
            }
        }
        ComposableLambda topBarButton = ComposableLambdas.composableLambda(restartComposer, -437475111, true, new HeaderSlot());

        // Body slot of the scaffold. It receives the padding values and lays out content according
        // to the resolved noPadding and list-content flags.
        class BodySlot extends Lambda implements Function3 {
            BodySlot() {
                super(3);
            }

            public final void compose(ContentPadding paddingValues, Composer composer, int flags) {
                Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
                // When the caller sent no flags for paddingValues (bits 0xe clear), they are
                // filled in from Q(paddingValues): 4 when it returns true, 2 otherwise. The skip
                // test below uses the combined value.
                if ((flags & 0xe) == 0) {
                    flags |= composer.Q(paddingValues) ? 4 : 2;
                }
                // The body is skipped only when the flags masked with 0x5b equal 18 and u()
                // returns true.
                if ((flags & 0x5b) == 18 && composer.u()) {
                    composer.B();
                } else {
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.S(564941519, flags, -1, "com.mitanix.baseapp.ui.view.view.BaseComposeLayout.<anonymous> (SwpBaseListCompose.kt:123)");
                    }
            //<editor-fold defaultstate="collapsed" desc="Body Content">
                    Modifier contentModifier = r_2.e(Modifier.a_6, 0.0F, 1, null);
                    // The top value is paddingValues.top() plus Dp.of(16), while the bottom value
                    // uses paddingValues.bottom() unchanged.
                    float contentPadding = Dp.of(paddingValues.top() + Dp.of(16));

                    float extraBottomPadding = paddingValues.bottom();
                    // The side values are Dp.of(0) when resolvedNoPadding is true and Dp.of(16)
                    // otherwise. The top and bottom values come from this slot's padding whatever
                    // that flag says.
                    Modifier mainContentModifier = o_2.l(
                            contentModifier,
                            resolvedNoPadding ? Dp.of(0) : Dp.of(16),
                            contentPadding,
                            resolvedNoPadding ? Dp.of(0) : Dp.of(16),
                            extraBottomPadding
                    );
                    
                    // resolvedListContent false, which is the default, selects the lazy list. True
                    // selects a plain column in which content is called once, with no item scope.
                    if (!resolvedListContent) {
                        composer.e(-577675479);
                        // The lazy list's own padding argument is o_2.a(Dp.of(0)); the insets
                        // travel in mainContentModifier instead.
                        ContentPadding topBarButtonDefaults = o_2.a(Dp.of(0));

                        composer.e(-577675406);
                        // The LazyColumnContent wrapper is rebuilt when l(content) is true or g()
                        // returns Composer.a.a(). It adds a single item, so the whole content
                        // becomes one lazy item rather than one item per row.
                        final boolean bodyChanged = composer.l(content);

                        final Function2 bodyBuilder = content;
                        Object bodyBlock = composer.g();
                        
                        if (bodyChanged || bodyBlock == Composer.a.a()) {
                            bodyBlock = new LazyColumnContent(bodyBuilder);
                            composer.I(bodyBlock);
                        }

                        // mainContent is either the stored wrapper or the newly built one, and the
                        // e(-577675406) group closes right after the cast.
                        final Function1 mainContent = (Function1) bodyBlock;
                        composer.N();

                        LazyColumnComposable.lazyColumn(
                                mainContentModifier,
                                null,
                                topBarButtonDefaults,
                                false,
                                null,
                                null,
                                null,
                                false,
                                mainContent,
                                composer,
                                384,
                                250
                        );
                        
                        composer.N();
                    } else {
                        // In the column path, content runs as a direct child with 0 flags, and
                        // mainContentModifier goes to the column node through its materializer.
                        composer.e(-577675304);

                        Function2 bodyScopeBuilder;
                        bodyScopeBuilder = content;
                        composer.e(-483455358);
                        MeasurePolicy columnMeasure = ColumnLayout.measurePolicy(
                                Arrangements.INSTANCE.top(),
                                Alignment.Companion.start(),
                                composer,
                                0
                        );
                        
                        composer.e(-1323940314);
                        final int localDensity = Composables.currentKeyHash(composer, 0);
                        final CompositionLocalMap localLayoutDirection = composer.F();
                        final UiNode.Companion layoutMeasure = UiNode.Companion;
                        final Function0 layoutNodeScope = layoutMeasure.constructor();
                        final Function3 layoutReconcile = LayoutMaterializer.materializerOf(mainContentModifier);

                        final Composer measureComposer;
                        if (!(composer.v() instanceof Applier)) {
                            Composables.invalidApplier();
                        }

                        composer.t();

                        if (composer.n()) {
                            composer.y(layoutNodeScope);
                        } else {
                            composer.H();
                        }
                        
                        measureComposer = Updater.of(composer);
                        
                        Updater.set(measureComposer, columnMeasure, layoutMeasure.setMeasurePolicy());
                        Updater.set(measureComposer, localLayoutDirection, layoutMeasure.setLocalMap());
                        
                        final Function2 layoutMeasureConstructor = layoutMeasure.setKeyHash();
                        if (measureComposer.n() || !Intrinsics.areEqual(measureComposer.g(), localDensity)) {
                            measureComposer.I(localDensity);
                            measureComposer.A(localDensity, layoutMeasureConstructor);
                        }
                        
                        layoutReconcile.g(SkippableUpdater.wrap(SkippableUpdater.of(composer)), composer, 0);
                        composer.e(2058660585);
                        final ColumnScopeImpl selectorScope = ColumnScopeImpl.INSTANCE;
                        bodyScopeBuilder.F(composer, 0);
                        composer.N();
                        
                        // O() matches t(), and the three N() calls that follow close
                        // e(-1323940314), e(-483455358) and e(-577675304), in that order.
                        composer.O();
                        composer.N();
                        composer.N();
                        composer.N();
                    }
            //</editor-fold>
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.R();
                    }
                }
            }
            
            @Override
            public Object g(Object p1, Object p2, Object p3) {
                compose((ContentPadding) p1, (Composer) p2, ((Number) p3).intValue());
                return Unit.INSTANCE;
            }
        }
        // The three slot lambdas are keyed -681011974, -437475111 and 564941519, the same keys
        // their compose methods pass to c_2.S.
        ComposableLambda content2 = ComposableLambdas.composableLambda(restartComposer, 564941519, true, new BodySlot());

        // The scaffold receives the nested-scroll modifier, the top bar and bottom-bar slots, the
        // theme's backgroundColor and the body slot; its other arguments are nulls and zeros.
        ScaffoldComposable.scaffold(modifier, topBar, topBarButton, null, null, 0, backgroundColor, 0L, null, content2, restartComposer, 805306800, 440);
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
        }

        // When x() returns a scope, it gets ContentUpdate, which calls baseComposeLayout again
        // with the resolved values, the same defaults and ChangedFlagsKt.update(changed | 1).
        // Because the defaults bits are applied again, a defaulted header or trailing value stays
        // null on that call.
        ScopeUpdateScope composerUpdate = restartComposer.x();
        if (composerUpdate != null) {
            final class ContentUpdate extends Lambda implements Function2 {
                ContentUpdate() {
                    super(2);
                }

                @Override
                public Object F(Object p1, Object p2) {
                    compose((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void compose(Composer composer, int flags) {
                    baseComposeLayout(
                            title,
                            imageList,
                            menuItems,
                            resolvedHeader,
                            onBackClick,
                            resolvedListContent,
                            resolvedNoPadding,
                            resolvedShowBackButton,
                            resolvedTrailing,
                            content,
                            composer,
                            ChangedFlagsKt.update(changed | 1),
                            defaults
                    );
                }
            }
            composerUpdate.updateScope(new ContentUpdate());
        }
    }

    /**
     * Plain top bar: a column holding standardTopBar and, below it, the trailing content while
     * scrolled is false. The dirty value merges the caller's changed bits with values from Q(...)
     * or l(...) for each argument whose slot in changed is zero.
     */
    private static final void topBarContent(
            String title,
            final ValueHolder scrolled,
            final Function0 onBack,
            final TopBarScrollBehavior scrollBehavior,
            Function3 trailingContent,
            Composer composer,
            int changed,
            int defaults
    ) {
        int dirty = changed;
        // Key -955846190 marks this group, and it is also the key passed to c_2.S below.
        Composer restartComposer = composer.r(-955846190);
        // For each argument, a defaults bit sets its slot outright; otherwise, if its slot in
        // changed is zero, Q or l chooses between two values. Example: ContentSlot passes changed
        // 48 and defaults 0. The title bits then come from Q(title), scrolled keeps 48 because
        // changed & 112 is 48, and onBack, scrollBehavior and trailingContent are all looked up.
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 14) == 0) {
            // Q is used for title, scrolled and scrollBehavior, and l for onBack and
            // trailingContent; each adds the larger of its two values when it returns true.
            dirty |= (restartComposer.Q(title) ? 4 : 2);
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 112) == 0) {
            dirty |= (restartComposer.Q(scrolled) ? 32 : 16);
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= (restartComposer.l(onBack) ? 256 : 128);
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= (restartComposer.Q(scrollBehavior) ? 2048 : 1024);
        }
        final int trailingDefault = defaults & 16;
        if (trailingDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= (restartComposer.l(trailingContent) ? 16384 : 8192);
        }
        Function3 trailing = trailingContent;
        // The body is skipped only when dirty masked with 46811 equals 9362 and u() returns true.
        // In that case B() is called, trailing keeps the argument and no bar code runs.
        if ((dirty & 46811) == 9362 && restartComposer.u()) {
            restartComposer.B();
        } else {
            // A defaulted trailing argument becomes null only on the path that draws the bar.
            if (trailingDefault != 0) {
                trailing = null;
            }
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.S(-955846190, dirty, -1, "com.mitanix.baseapp.ui.view.view.SwpTopBar (SwpBaseListCompose.kt:153)");
            }

            // Column node around the bar and the trailing content, built the same way as the
            // bottom-bar column in baseComposeLayout.
            restartComposer.e(-483455358);
            Modifier.a_2 boxModifier = Modifier.a_6;
            MeasurePolicy columnMeasure = ColumnLayout.measurePolicy(
                    Arrangements.INSTANCE.top(),
                    Alignment.Companion.start(),
                    restartComposer,
                    0
            );
            
            restartComposer.e(-1323940314);
            final int localDensity = Composables.currentKeyHash(restartComposer, 0);
            final CompositionLocalMap localLayoutDirection = restartComposer.F();
            final UiNode.Companion layoutMeasure = UiNode.Companion;
            final Function0 layoutNodeScope = layoutMeasure.constructor();
            final Function3 layoutReconcile = LayoutMaterializer.materializerOf(boxModifier);
            if (!(restartComposer.v() instanceof Applier)) {
                Composables.invalidApplier();
            }
            restartComposer.t();
            
            if (restartComposer.n()) {
                restartComposer.y(layoutNodeScope);
            } else {
                restartComposer.H();
            }
            
            // Updater.of wraps the same composer, and the measure policy, the local map and the
            // key hash are written through it in that order.
            final Composer measureComposer = Updater.of(restartComposer);
            Updater.set(measureComposer, columnMeasure, layoutMeasure.setMeasurePolicy());
            Updater.set(measureComposer, localLayoutDirection, layoutMeasure.setLocalMap());
            
            final Function2 layoutMeasureConstructor = layoutMeasure.setKeyHash();
            if (measureComposer.n() || !Intrinsics.areEqual(measureComposer.g(), localDensity)) {
                measureComposer.I(localDensity);
                measureComposer.A(localDensity, layoutMeasureConstructor);
            }

            layoutReconcile.g(SkippableUpdater.wrap(SkippableUpdater.of(restartComposer)), restartComposer, 0);

            restartComposer.e(2058660585);
            ColumnScopeImpl selectorScope = ColumnScopeImpl.INSTANCE;

            // Title slot. Its style is scrolledTitleStyle while scrolled is true and titleStyle
            // otherwise; the two branches open different e(...) groups that share the one N()
            // after them.
            class TopBarTitle extends Lambda implements Function2 {
                TopBarTitle() {
                    super(2);
                }
                
                @Override
                public Object F(Object p1, Object p2) {
                    compose((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
                
                public final void compose(Composer composer, int flags) {
                    if ((flags & 0xb) == 2 && composer.u()) {
                        composer.B();
                    } else {
                        if (androidx.compose.runtime.c_2.G()) {
                            androidx.compose.runtime.c_2.S(1938474805, flags, -1, "com.mitanix.baseapp.ui.view.view.SwpTopBar.<anonymous>.<anonymous> (SwpBaseListCompose.kt:157)");
                        }
                        String titleText = title;
                        Modifier fillWidth = r_2.g(Modifier.a_6, 0.0F, 1, null);
                        TextAlign align = TextAlign.h(TextAlign.b.f());

                        TextStyle baseTheme;
                        // scrolled.getValue() is cast to Boolean and unboxed, so the holder must
                        // yield a non-null Boolean.
                        if ((Boolean) scrolled.getValue()) {
                            composer.e(-938426577);
                            baseTheme = ShapesHolder.INSTANCE.typography(composer, ShapesHolder.stability).scrolledTitleStyle();
                        } else {
                            composer.e(-938426536);
                            baseTheme = ShapesHolder.INSTANCE.typography(composer, ShapesHolder.stability).titleStyle();
                        }
                        composer.N();

                        TextComposable.text(
                                titleText,
                                fillWidth,
                                0L,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                align,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                baseTheme,
                                composer,
                                48,
                                0,
                                65020
                        );
                        if (androidx.compose.runtime.c_2.G()) {
                            androidx.compose.runtime.c_2.R();
                        }
                    }
                }
            }

            // The navigation slot stays empty when onBack is null. Otherwise it shows a back arrow
            // with the content description "Back" that calls onBack through TopBarBackAction,
            // rebuilt when l(back) is true or g() returns Composer.a.a().
            class TopBarNavIcon extends Lambda implements Function2 {
                TopBarNavIcon() {
                    super(2);
                }
                
                @Override
                public Object F(Object p1, Object p2) {
                    compose((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
                
                public final void compose(Composer composer, int flags) {
                    if ((flags & 0xb) == 2 && composer.u()) {
                        composer.B();
                    } else {
                        if (androidx.compose.runtime.c_2.G()) {
                            androidx.compose.runtime.c_2.S(80066743, flags, -1, "com.mitanix.baseapp.ui.view.view.SwpTopBar.<anonymous>.<anonymous> (SwpBaseListCompose.kt:165)");
                        }

                        Function0 back = onBack;
                        if (back != null) {
                            VectorImage arrowIcon = ArrowBackIcon.get(FilledIcons.INSTANCE);
                            Modifier backModifier = o_2.k(
                                    Modifier.a_6,
                                    Dp.of(8),
                                    0.0F,
                                    2,
                                    null
                            );
                            
                            composer.e(461582353);
                            final boolean backChanged = composer.l(back);
                            Object backAction = composer.g();

                            final Function0 backClick = back;
                            if (backChanged || backAction == Composer.a.a()) {
                                backAction = new TopBarBackAction(backClick);
                                composer.I(backAction);
                            }
                            
                            final Function0 backOnClick = (Function0) backAction;
                            composer.N();

                            // The icon, its "Back" description and the click-wrapped modifier are
                            // the only inputs; the color argument stays 0L.
                            IconComposable.icon(
                                    arrowIcon,
                                    "Back",
                                    androidx.compose.foundation.e_2.e(
                                            backModifier,
                                            false,
                                            null,
                                            null,
                                            backOnClick,
                                            7,
                                            null
                                    ),
                                    0L,
                                    composer,
                                    48,
                                    8
                            );
                        }

                        if (androidx.compose.runtime.c_2.G()) {
                            androidx.compose.runtime.c_2.R();
                        }
                    }
                }
            }

            // The title and navigation slots are keyed 1938474805 and 80066743, the same keys
            // their compose methods pass to c_2.S.
            ComposableLambda titleSlot = ComposableLambdas.composableLambda(restartComposer, 1938474805, true, new TopBarTitle());
            ComposableLambda navigationIcon = ComposableLambdas.composableLambda(restartComposer, 80066743, true, new TopBarNavIcon());

            final Function3 actionsContent = trailing;
            TopBarDefaults topBarColors = TopBarDefaults.INSTANCE;
            
            // transparent holds backgroundColor, as containerColor does, and onSurfaceVariant and
            // onSurface both hold contentColor, so the two container values agree and so do the
            // two content values.
            final long transparent = ThemeKt.getSwpColors(restartComposer, 0).backgroundColor(restartComposer, 0);
            long containerColor = ThemeKt.getSwpColors(restartComposer, 0).backgroundColor(restartComposer, 0);
            final long onSurfaceVariant = ThemeKt.getSwpColors(restartComposer, 0).contentColor(restartComposer, 0);
            final long onSurface = ThemeKt.getSwpColors(restartComposer, 0).contentColor(restartComposer, 0);

            TopBarColors barColors = topBarColors.colors(transparent, containerColor, onSurfaceVariant, onSurface, 0L, restartComposer, TopBarDefaults.stability << 15, 16);

            // The flags are dirty shifted left by 9 and masked with 0x380000, combined with 0x186.
            // For example, a dirty holding 3072 gives 0x180000 | 0x186.
            TopBars.standardTopBar(
                    titleSlot,
                    null,
                    navigationIcon,
                    null,
                    null,
                    barColors,
                    scrollBehavior,
                    restartComposer,
                    (dirty << 9) & 0x380000 | 0x186,
                    26
            );

            // Trailing content is only shown while the bar is expanded
            restartComposer.e(1151526814);
            // With the flag from baseComposeLayout, the trailing content disappears once
            // collapsedFraction passes 0.5 and returns when the fraction drops to 0.5 or below.
            if (!(Boolean) scrolled.getValue() && actionsContent != null) {
                // dirty >> 9 moves the scrollBehavior and trailingContent bits into the low slots.
                // With dirty holding 3072 and 24576, the shift gives 54, and 54 & 0x70 | 54 & 0xe
                // is 48 | 6 = 54.
                int shifted = dirty >> 9;
                actionsContent.g(scrollBehavior, restartComposer, shifted & 0x70 | shifted & 0xe);
            }
            // This N() closes e(1151526814). The next N() closes e(2058660585), O() matches t(),
            // and the last two N() calls close e(-1323940314) and e(-483455358).
            restartComposer.N();
            restartComposer.N();
            
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
        
        // The restart lambda calls the public topBar with trailing as it stands after the branch
        // above and with the original defaults, so a defaulted trailing value resolves to null
        // again.
        final ScopeUpdateScope updateScope = restartComposer.x();
        if (updateScope != null) {
            final Function3 updateTrailing = trailing;

            final class TopBarUpdate extends Lambda implements Function2 {
                TopBarUpdate() {
                    super(2);
                }
                
                @Override
                public Object F(Object p1, Object p2) {
                    compose((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
                
                public final void compose(Composer composer, int flags) {
                    topBar(
                            title,
                            scrolled,
                            onBack,
                            scrollBehavior,
                            updateTrailing,
                            composer,
                            ChangedFlagsKt.update(changed | 1),
                            defaults
                    );
                }
            }

            updateScope.updateScope(new TopBarUpdate());
        }
    }
    
    
    /**
     * Image top bar: a box whose size follows the collapse and which holds a pager of images, an
     * optional scrim and a bottom-start box for the trailing content; expandedTopBar, with the
     * title and back icon, follows it. Unlike topBarContent, it builds no dirty value and has no
     * skip branch.
     */
    private static final void topBarWithBackgroundContent(
            String title,
            final List imageList,
            final ValueHolder scrolled,
            final Function0 onBack,
            final TopBarScrollBehavior scrollBehavior,
            boolean showContentTitleOverlay,
            Function3 trailingContent,
            Composer composer,
            int changed,
            int defaults
    ) {
        Composer restartComposer = composer.r(530321842);
        Integer noFlags = 0;
        // Defaults bit 0x20 forces the overlay flag to false, and bit 0x40 makes the trailing
        // content null; no other argument has a default.
        if ((defaults & 0x20) != 0) {
            showContentTitleOverlay = false;
        }
        // showContentTitleOverlay is reassigned above, so the local classes below capture the copy
        // finalHasImageBackground instead.
        final boolean finalHasImageBackground = showContentTitleOverlay;
        final Function3 finalTopBarWithBackStack = (defaults & 0x40) != 0 ? null : trailingContent;

        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.S(
                    530321842,
                    changed,
                    -1,
                    "com.mitanix.baseapp.ui.view.view.SwpTopBarWithBackground (SwpBaseListCompose.kt:200)"
            );
        }

        // Collapsed fraction of the top bar, limited to 0..1
        float scrollProgressInverted = RangeUtils.coerceIn(scrollBehavior.getState().collapsedFraction(), 0.0F, 1.0F);
        // The animation target is the clamped fraction times Dp.of(initMin), so a fraction of 0.25
        // targets a quarter of Dp.of(256). The box modifier then gets Dp.of(initMin) minus the
        // animated value, which shrinks as the fraction grows.
        float initMin = 256;

        ValueHolder animatedTopBarHeight = DpAnimations.animateDpAsState(Dp.of(scrollProgressInverted * Dp.of(initMin)), null, null, null, restartComposer, 0, 14);
        Modifier.a_2 modifier = Modifier.a_6;

        Modifier animatedModifier = r_2.h(
                r_2.g(modifier, 0.0F, 1, null),
                Dp.of(Dp.of(initMin) - dpValue(animatedTopBarHeight))
        );
        restartComposer.e(733328855);
        Alignment.Companion alignments = Alignment.Companion;
        
        // The outer node's measure policy is built from alignments.topStart(). The pager, the
        // scrim and the trailing box are emitted inside it, in that order.
        MeasurePolicy columnMeasure = androidx.compose.foundation.layout.d_2.g(
                alignments.topStart(),
                false,
                restartComposer,
                0
        );
        
        restartComposer.e(-1323940314);
        final int localDensity = Composables.currentKeyHash(restartComposer, 0);
        final CompositionLocalMap localLayoutDirection = restartComposer.F();

        final UiNode.Companion layoutMeasure = UiNode.Companion;
        final Function0 layoutNodeScope = layoutMeasure.constructor();
        // The outer node's materializer uses animatedModifier, so the animated value reaches
        // layout through this node.
        final Function3 layoutReconcile = LayoutMaterializer.materializerOf(animatedModifier);
        final Composer measureComposer;
        if (!(restartComposer.v() instanceof Applier)) {
            Composables.invalidApplier();
        }

        restartComposer.t();
        
        if (restartComposer.n()) {
            restartComposer.y(layoutNodeScope);
        } else {
            restartComposer.H();
        }

        measureComposer = Updater.of(restartComposer);
        Updater.set(measureComposer, columnMeasure, layoutMeasure.setMeasurePolicy());
        Updater.set(measureComposer, localLayoutDirection, layoutMeasure.setLocalMap());

        final Function2 layoutMeasureConstructor = layoutMeasure.setKeyHash();
        if (measureComposer.n() || !Intrinsics.areEqual(
                measureComposer.g(),
                localDensity
        )) {
            measureComposer.I(localDensity);
            measureComposer.A(localDensity, layoutMeasureConstructor);
        }
        
        layoutReconcile.g(
                SkippableUpdater.wrap(
                        SkippableUpdater.of(restartComposer)
                ), restartComposer, noFlags
        );
        
        restartComposer.e(2058660585);
        // boxScopeInstance is used only for matchParentSize on the scrim.
        final BoxScopeApi boxScopeInstance = androidx.compose.foundation.layout.f_2.a;

        final class ImageCount extends Lambda implements Function0 {
            ImageCount() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                // Gives 0 for a null list. baseComposeLayout takes this path only with a non-empty
                // list.
                return imageList != null ? imageList.size() : 0;
            }
        }
        final PagerController pagerState2 = PagerStates.rememberPager(0, 0.0F, new ImageCount(), restartComposer, 0, 3);

        // Horizontal pager with the background images
        Modifier pagerModifier = r_2.e(modifier, 0.0F, 1, null);
        
        // Collapse animation of the background, remembered per scroll behavior
        restartComposer.e(1553449781);
        // Uses the bits 0xe000 of changed, which are tested together with Q(scrollBehavior). The
        // caller's 0x1c0 has none of them, giving 0x6000 = 24576 > 16384, so Q(scrollBehavior)
        // decides. With 0x4000 set the value is 0x2000, and the second test, (changed & 0x6000) ==
        // 16384, forces a rebuild. With only 0x2000 set the value is exactly 16384, and both tests
        // fail.
        int behaviorFlags = (0xe000 & changed) ^ 0x6000;
        boolean pagerTransformChanged = behaviorFlags > 16384 && restartComposer.Q(scrollBehavior) || (changed & 0x6000) == 16384;
        
        Object pagerTransformBlock = restartComposer.g();
        // When neither test fires and g() returns something other than Composer.a.a(), the earlier
        // transform object is reused, still bound to the scrollBehavior it captured.
        final boolean pagerTransformInit = pagerTransformChanged || pagerTransformBlock == Composer.a.a();

        if (pagerTransformInit) {

            // collapsedFraction is read each time the block is applied, not when it is built.
            // Example: a fraction of 0.5 passes 0.5 to d and -0.25 times G0(Dp.of(256)) to k.
            final class ContentTitleOverlay extends Lambda implements Function1 {
                ContentTitleOverlay() {
                    super(1);
                }
                
                public final void apply(androidx.compose.ui.graphics.d_2 graphicsLayer) {
                    Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");

                    // Falls to zero as the bar collapses
                    float scale = 1.0F - scrollBehavior.getState().collapsedFraction();
                    graphicsLayer.d(scale);
                    // Parallax translation by half the collapsed fraction
                    float translationY = -(scrollBehavior.getState().collapsedFraction() / 2.0F) * graphicsLayer.G0(
                            Dp.of(256)
                    );
                    graphicsLayer.k(translationY);
                }
                
                @Override
                public Object o(Object p1) {
                    apply((androidx.compose.ui.graphics.d_2) p1);
                    return Unit.INSTANCE;
                }
            }

            pagerTransformBlock = new ContentTitleOverlay();
            restartComposer.I(pagerTransformBlock);
        }

        Function1 graphicsLayerModifier = (Function1) pagerTransformBlock;
        restartComposer.N();

        final class ImagePager extends Lambda implements QuadFunction {
            ImagePager() {
                super(4);
            }
            
            public final void compose(PagerItemScope userInput, int page, Composer composer, int flags) {
                Intrinsics.checkNotNullParameter(userInput, "$this$HorizontalPager");
                if (androidx.compose.runtime.c_2.G()) {
                    androidx.compose.runtime.c_2.S(10174459, flags, -1, "com.mitanix.baseapp.ui.view.view.SwpTopBarWithBackground.<anonymous>.<anonymous> (SwpBaseListCompose.kt:221)");
                }

                // The Context is read through composer.o(W_2.g()) twice: once for the request
                // builder and once for the display width.
                ImageRequest.Builder request = new ImageRequest.Builder((Context) composer.o(W_2.g()));
                int imageWidth = ImageLoader.displayWidth((Context) composer.o(W_2.g()));
                List images = imageList;
                ImageJson imageJson;
                String thumbnailPattern;
                // get(page) throws IndexOutOfBoundsException unless page stays below
                // imageList.size(), the count ImageCount returns to rememberPager. A null list or
                // a null element gives a null pattern to ImageLoader.thumbnailUrl.
                if (images != null && (imageJson = (ImageJson) images.get(page)) != null) {
                    thumbnailPattern = imageJson.getThumbnail_pattern();
                } else {
                    thumbnailPattern = null;
                }

                AsyncImages.asyncImage(
                        request.data(ImageLoader.thumbnailUrl(imageWidth, thumbnailPattern, null, 0.0F, 0.0F, 28, null)).crossfade(true).allowHardware(false).build(),
                        null,
                        r_2.e(Modifier.a_6, 0.0F, 1, null),
                        null,
                        null,
                        null,
                        ContentScale.Companion.imageScale(),
                        0.0F,
                        null,
                        0,
                        composer,
                        1573304,
                        952
                );
                if (androidx.compose.runtime.c_2.G()) {
                    androidx.compose.runtime.c_2.R();
                }
            }
            
            @Override
            public Object invoke(Object p1, Object p2, Object p3, Object p4) {
                compose((PagerItemScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
                return Unit.INSTANCE;
            }
        }
        // The pager gets pagerModifier combined with the cached transform block, and its page
        // lambda is keyed 10174459, the same key ImagePager passes to c_2.S.
        Pagers.horizontalPager(
                pagerState2,
                androidx.compose.ui.graphics.c_2.a(pagerModifier, graphicsLayerModifier),
                null,
                null,
                0,
                0.0F,
                null,
                null,
                false,
                false,
                null,
                null,
                ComposableLambdas.composableLambda(restartComposer, 10174459, true, new ImagePager()),
                restartComposer,
                0,
                384,
                4092
        );

        // Optional overlay on whole background
        restartComposer.e(1553450632);
        // The scrim exists only when the overlay flag is set. Its color is scrimColor copied with
        // 0.4 minus the collapsed fraction, clamped to 0..0.4. A fraction of 0 gives 0.4, a
        // fraction of 0.1 gives 0.3, and any fraction of 0.4 or more gives 0.
        if (finalHasImageBackground) {
            Modifier overlayModifier = androidx.compose.foundation.c_2.d(
                    boxScopeInstance.matchParentSize(modifier),
                    ColorValues.copy(
                            ThemeKt.getSwpColors(restartComposer, 0).scrimColor(restartComposer, 0),
                            RangeUtils.coerceIn(0.4F - scrollBehavior.getState().collapsedFraction(), 0.0F, 0.4F),
                            0.0F,
                            0.0F,
                            0.0F,
                            14,
                            null
                    ),
                    null,
                    2,
                    null
            );
            androidx.compose.foundation.layout.d_2.a(overlayModifier, restartComposer, 0);
        }
        restartComposer.N();
        
        // titleBoxModifier, TitleOverlay and this bottom-start box carry only the trailing
        // content; the title text goes to expandedTopBar further down.
        Modifier titleBoxModifier = o_2.m(
                r_2.e(modifier, 0.0F, 1, null),
                Dp.of(16),
                0.0F,
                0.0F,
                Dp.of(24),
                6,
                null
        );
        
        restartComposer.e(1553451261);
        // Same collapse animation for the box with the trailing content
        boolean titleTransformChanged = behaviorFlags > 16384 && restartComposer.Q(scrollBehavior) || (changed & 0x6000) == 16384;
        
        // Q(scrollBehavior) is evaluated again here with the same behaviorFlags, so the two cached
        // transform blocks are rebuilt under the same conditions.
        Object titleTransformBlock = restartComposer.g();
        final boolean titleTransformInit = titleTransformChanged || titleTransformBlock == Composer.a.a();

        if (titleTransformInit) {

            final class TitleOverlay extends Lambda implements Function1 {
                TitleOverlay() {
                    super(1);
                }
                
                public final void apply(androidx.compose.ui.graphics.d_2 graphicsLayer) {
                    Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");

                    // Falls to zero as the bar collapses
                    float scale = 1.0F - scrollBehavior.getState().collapsedFraction();
                    graphicsLayer.d(scale);
                    // Parallax translation by half the collapsed fraction
                    float translationY = -(scrollBehavior.getState().collapsedFraction() / 2.0F) * graphicsLayer.G0(
                            Dp.of(256)
                    );
                    graphicsLayer.k(translationY);
                }
                
                @Override
                public Object o(Object p1) {
                    apply((androidx.compose.ui.graphics.d_2) p1);
                    return Unit.INSTANCE;
                }
            }

            titleTransformBlock = new TitleOverlay();
            restartComposer.I(titleTransformBlock);
        }

        Function1 titleTransformModifier = (Function1) titleTransformBlock;
        restartComposer.N();

        Modifier titleModifier = androidx.compose.ui.graphics.c_2.a(titleBoxModifier, titleTransformModifier);
        
        Alignment titleAlignment = alignments.bottomStart();
        
        restartComposer.e(733328855);
        final MeasurePolicy titleColumnMeasure = androidx.compose.foundation.layout.d_2.g(
                titleAlignment,
                false,
                restartComposer,
                6
        );
        
        restartComposer.e(-1323940314);
        final int titleLocalDensity = Composables.currentKeyHash(restartComposer, 0);
        final CompositionLocalMap titleLocalLayoutDirection = restartComposer.F();
        final Function0 titleLayoutNodeScope = layoutMeasure.constructor();
        // The inner box reuses layoutMeasure from the outer box for its setters and constructor,
        // but builds its own key hash, local map and materializer.
        final Function3 titleLayoutReconcile = LayoutMaterializer.materializerOf(titleModifier);
        final Composer titleMeasureComposer;
        if (!(restartComposer.v() instanceof Applier)) {
            Composables.invalidApplier();
        }

        restartComposer.t();
        
        if (restartComposer.n()) {
            restartComposer.y(titleLayoutNodeScope);
        } else {
            restartComposer.H();
        }

        titleMeasureComposer = Updater.of(restartComposer);
        Updater.set(titleMeasureComposer, titleColumnMeasure, layoutMeasure.setMeasurePolicy());
        Updater.set(
                titleMeasureComposer,
                titleLocalLayoutDirection,
                layoutMeasure.setLocalMap()
        );
        
        final Function2 titleLayoutMeasureConstructor = layoutMeasure.setKeyHash();
        if (titleMeasureComposer.n() || !Intrinsics.areEqual(
                titleMeasureComposer.g(),
                titleLocalDensity
        )) {
            titleMeasureComposer.I(titleLocalDensity);
            titleMeasureComposer.A(
                    titleLocalDensity,
                    titleLayoutMeasureConstructor
            );
        }
        
        titleLayoutReconcile.g(
                SkippableUpdater.wrap(
                        SkippableUpdater.of(restartComposer)
                ), restartComposer, noFlags
        );
        
        restartComposer.e(2058660585);
        restartComposer.e(1553451537);
        // The trailing content receives scrollBehavior and flags computed as (changed >> 12) & 0xe
        // | (changed >> 15) & 0x70; with the caller's 0x1c0, both parts are 0.
        if (finalTopBarWithBackStack != null) {
            finalTopBarWithBackStack.g(
                    scrollBehavior,
                    restartComposer,
                    (changed >> 12) & 0xe | (changed >> 15) & 0x70
            );
            Unit trailingDone = Unit.INSTANCE;
        }
        restartComposer.N();
        
        // N() closes the trailing box's e(2058660585), O() matches its t(), and two N() calls
        // close e(-1323940314) and e(733328855). The next N(), O() and two N() calls close the
        // outer box the same way, so expandedTopBar is emitted after the box rather than inside
        // it.
        restartComposer.N();
        restartComposer.O();
        restartComposer.N();
        restartComposer.N();
        restartComposer.N();
        
        restartComposer.O();
        restartComposer.N();
        restartComposer.N();

        class TitleSlot extends Lambda implements Function2 {
            TitleSlot() {
                super(2);
            }
            
            @Override
            public Object F(Object p1, Object p2) {
                compose((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            }
            
            public final void compose(Composer composer, int flags) {
                if ((flags & 0xb) == 2 && composer.u()) {
                    composer.B();
                } else {
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.S(1491075499, flags, -1, "com.mitanix.baseapp.ui.view.view.SwpTopBarWithBackground.<anonymous> (SwpBaseListCompose.kt:269)");
                    }
                    String titleText = title;
                    Modifier fillWidth = r_2.g(Modifier.a_6, 0.0F, 1, null);
                    TextAlign align = TextAlign.h(TextAlign.b.f());

                    TextStyle baseTheme;
                    // Same title logic as in topBarContent, but with its own group keys,
                    // 1553451832 and 1553451873, for the two styles.
                    if ((Boolean) scrolled.getValue()) {
                        composer.e(1553451832);
                        baseTheme = ShapesHolder.INSTANCE.typography(composer, ShapesHolder.stability).scrolledTitleStyle();
                    } else {
                        composer.e(1553451873);
                        baseTheme = ShapesHolder.INSTANCE.typography(composer, ShapesHolder.stability).titleStyle();
                    }
                    composer.N();

                    TextComposable.text(
                            titleText,
                            fillWidth,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            align,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            baseTheme,
                            composer,
                            48,
                            0,
                            65020
                    );
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.R();
                    }
                }
            }
        }

        ComposableLambda titleSlot = ComposableLambdas.composableLambda(restartComposer, 1491075499, true, new TitleSlot());

        // Back icon slot, built like the one in topBarContent but wrapping onBack in
        // TopBarWithBackgroundBackAction. A null onBack leaves it empty.
        class NavSlot extends Lambda implements Function2 {

            NavSlot() {
                super(2);
            }
            
            @Override
            public Object F(Object p1, Object p2) {
                compose((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            }
            
            public final void compose(Composer composer, int flags) {
                if ((flags & 0xb) == 2 && composer.u()) {
                    composer.B();
                } else {
                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.S(-589508179, flags, -1, "com.mitanix.baseapp.ui.view.view.SwpTopBarWithBackground.<anonymous> (SwpBaseListCompose.kt:277)");
                    }
                    Function0 back = onBack;
                    if (back != null) {
                        VectorImage arrowIcon = ArrowBackIcon.get(FilledIcons.INSTANCE);
                        Modifier backModifier = o_2.k(
                                Modifier.a_6,
                                Dp.of(8),
                                0.0F,
                                2,
                                null
                        );

                        composer.e(-1535585421);
                        final boolean backChanged = composer.l(back);
                        Object backAction = composer.g();

                        final Function0 backClick = back;
                        if (backChanged || backAction == Composer.a.a()) {
                            backAction = new TopBarWithBackgroundBackAction(backClick);
                            composer.I(backAction);
                        }

                        final Function0 backOnClick = (Function0) backAction;
                        composer.N();

                        IconComposable.icon(
                                arrowIcon,
                                "Back",
                                androidx.compose.foundation.e_2.e(
                                        backModifier,
                                        false,
                                        null,
                                        null,
                                        backOnClick,
                                        7,
                                        null
                                ),
                                0L,
                                composer,
                                48,
                                8
                        );
                    }

                    if (androidx.compose.runtime.c_2.G()) {
                        androidx.compose.runtime.c_2.R();
                    }
                }
            }
        }
        ComposableLambda navigationIcon = ComposableLambdas.composableLambda(restartComposer, -589508179, true, new NavSlot());

        TopBarDefaults topBarColors = TopBarDefaults.INSTANCE;
        // The container uses barContainerColor in both modes. The second color and both icon
        // colors depend on the overlay flag: scrimColor and lightContentColor when it is set,
        // backgroundColor and contentColor when it is not.
        long containerColor = ThemeKt.getSwpColors(restartComposer, 0).barContainerColor(restartComposer, 0);
        long titleContentTransition;
        if (finalHasImageBackground) {
            restartComposer.e(-1521312354);
            titleContentTransition = ThemeKt.getSwpColors(restartComposer, 0).scrimColor(restartComposer, 0);
        } else {
            restartComposer.e(-1521312328);
            titleContentTransition = ThemeKt.getSwpColors(restartComposer, 0).backgroundColor(restartComposer, 0);
        }
        restartComposer.N();

        long navigationIconColor;
        if (finalHasImageBackground) {
            restartComposer.e(-1521312251);
            navigationIconColor = ThemeKt.getSwpColors(restartComposer, 0).lightContentColor(restartComposer, 0);
        } else {
            restartComposer.e(-1521312225);
            navigationIconColor = ThemeKt.getSwpColors(restartComposer, 0).contentColor(restartComposer, 0);
        }
        restartComposer.N();

        long actionColor;
        if (finalHasImageBackground) {
            restartComposer.e(-1521312145);
            actionColor = ThemeKt.getSwpColors(restartComposer, 0).lightContentColor(restartComposer, 0);
        } else {
            restartComposer.e(-1521312119);
            actionColor = ThemeKt.getSwpColors(restartComposer, 0).contentColor(restartComposer, 0);
        }
        restartComposer.N();

        // actionColor and navigationIconColor are chosen by the same test from the same two
        // colors, so their order in this call does not change the result.
        TopBarColors barColors = topBarColors.colors(
                containerColor,
                titleContentTransition,
                actionColor,
                navigationIconColor,
                0L,
                restartComposer,
                TopBarDefaults.stability << 15,
                16
        );

        // The flags are changed shifted left by 6 and masked with 0x380000, combined with 0x186.
        // With 0x1c0 from the caller, this is 0x186 alone.
        TopBars.expandedTopBar(
                titleSlot,
                null,
                navigationIcon,
                null,
                null,
                barColors,
                scrollBehavior,
                restartComposer,
                (changed << 6) & 0x380000 | 0x186,
                26
        );
        
        if (androidx.compose.runtime.c_2.G()) {
            androidx.compose.runtime.c_2.R();
        }
        // The restart lambda calls topBarWithBackground with the resolved overlay flag and
        // trailing value, the original defaults and ChangedFlagsKt.update(changed | 1).
        ScopeUpdateScope updateScope = restartComposer.x();
        if (updateScope != null) {
            final boolean local = finalHasImageBackground;
            final class BackgroundUpdate extends Lambda implements Function2 {

                BackgroundUpdate() {
                    super(2);
                }
                
                @Override
                public Object F(Object p1, Object p2) {
                    compose((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
                
                public final void compose(Composer composer, int flags) {
                    topBarWithBackground(
                            title,
                            imageList,
                            scrolled,
                            onBack,
                            scrollBehavior,
                            local,
                            finalTopBarWithBackStack,
                            composer,
                            ChangedFlagsKt.update(changed | 1),
                            defaults
                    );
                }
            }
            updateScope.updateScope(new BackgroundUpdate());
        }
    }
    
    /**
     * Unwraps the animated value: the holder's value is cast to Dp and its value() is returned, so
     * the holder must hold a Dp or the cast throws.
     */
    private static final float dpValue(ValueHolder value$delegate) {
        return ((Dp) value$delegate.getValue()).value();
    }

    /**
     * Public entry to topBarContent. It forwards every argument unchanged, and it is what the
     * restart lambda in topBarContent calls.
     */
    public static final void topBar(
            String title,
            ValueHolder scrolled,
            Function0 onBack,
            TopBarScrollBehavior scrollBehavior,
            Function3 trailingContent,
            Composer composer,
            int changed,
            int defaults
    ) {
        topBarContent(
                title,
                scrolled,
                onBack,
                scrollBehavior,
                trailingContent,
                composer,
                changed,
                defaults
        );
    }

    /**
     * Public entry to topBarWithBackgroundContent, forwarding every argument unchanged;
     * baseComposeLayout and the restart lambda both go through it.
     */
    public static final void topBarWithBackground(
            String title,
            List imageList,
            ValueHolder scrolled,
            Function0 onBack,
            TopBarScrollBehavior scrollBehavior,
            boolean showContentTitleOverlay,
            Function3 trailingContent,
            Composer composer,
            int changed,
            int defaults
    ) {
        topBarWithBackgroundContent(
                title,
                imageList,
                scrolled,
                onBack,
                scrollBehavior,
                showContentTitleOverlay,
                trailingContent,
                composer,
                changed,
                defaults
        );
    }
}
