package app.ui.loading;

import o1.h_2;

final class DefaultWidth {

    public static final DefaultWidth INSTANCE = new DefaultWidth();
    /**
     * Computed once at class load and shared by all callers.
     */
    private static final float size = h_2.A(120);

    private DefaultWidth() {}

    public final float getSize() {
        return size;
    }
}
