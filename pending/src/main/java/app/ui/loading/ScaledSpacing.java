/*
 * Holds a single float spacing computed once when the class loads, shared through one instance.
 */
package app.ui.loading;

import g0.n_2;

import o1.h_2;

final class ScaledSpacing {

    public static final ScaledSpacing INSTANCE = new ScaledSpacing();
    private static final float spacing = h_2.A(n_2.a.b() * 10);

    private ScaledSpacing() {}

    public final float getSpacing() {
        return spacing;
    }
}
