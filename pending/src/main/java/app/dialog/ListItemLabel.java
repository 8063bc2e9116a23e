/*
 * Draws the text of one bottom-bar button for SwpBaseListCompose. As a three-argument function
 * over the button's RowScopeApi, the Composer and an int of flags, it renders val$label in the
 * theme's lightContentColor, with the buttonLabelStyle typography and a font size of
 * TextUnitKt.sp(16).
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function3;

import lang.Unit;

import layouts.RowScopeApi;

import material.ShapesHolder;
import material.TextComposable;

import support.Intrinsics;
import support.Lambda;

import app.theme.ThemeKt;

import units.TextUnitKt;

final class ListItemLabel extends Lambda implements Function3 {
    /**
     * Label captured when the button content is built; the menu loop creates one instance per
     * item.
     */
    final String val$label;

    ListItemLabel(String string) {
        super(3);
        this.val$label = string;
    }

    public final void drawLabel(RowScopeApi rowScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // The text is emitted only when the flags masked with 0x51 differ from 16 or u() returns
        // false; otherwise only B() is called.
        if ((i & 0x51) == 16 && composer.u()) {
            composer.B();
        } else {
            if (androidx.compose.runtime.c_2.G()) {
                // Key -1536227763 is also the key the button loop in SwpBaseListCompose passes to
                // composableLambda when it wraps this label.
                androidx.compose.runtime.c_2.S(-1536227763, i, -1, "com.mitanix.baseapp.ui.view.view.BaseComposeLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SwpBaseListCompose.kt:110)");
            }
            long fontSize = TextUnitKt.sp(16);
            TextStyle textStyle = ShapesHolder.INSTANCE.typography(composer, ShapesHolder.stability).buttonLabelStyle();
            long labelColor = ThemeKt.getSwpColors(composer, 0).lightContentColor(composer, 0);
            TextComposable.text(this.val$label, null, labelColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 3072, 0, 65522);
            if (androidx.compose.runtime.c_2.G()) {
                androidx.compose.runtime.c_2.R();
            }
        }
    }

    @Override
    public Object g(Object p1, Object p2, Object p3) {
        // Unboxes the flags from the Number the caller passes and returns Unit.INSTANCE in every
        // case.
        this.drawLabel((RowScopeApi) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
