/*
 * Exposes a fixed 120 dp width through a singleton, computed once when the class loads.
 */
package app.ui.loading;

import androidx.compose.ui.unit.DpKt;

final class DefaultWidth {

    public static final DefaultWidth INSTANCE = new DefaultWidth();
    private static final float size = DpKt.getDp(120);

    private DefaultWidth() {}

    public final float getSize() {
        return size;
    }
}
