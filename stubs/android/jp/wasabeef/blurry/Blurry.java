/*
 * Every argument is ignored: the context, radius, sampling and target view are never read.
 */
package jp.wasabeef.blurry;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the Blurry library (jp.wasabeef:blurry, not served here): the calls the app makes
 * (with/radius/sampling/onto, delete) are accepted and the view is left as it is, un-blurred.
 */
public final class Blurry {

    private Blurry() {}

    public static Composer with(Context context) {
        return new Composer();
    }

    /** Removes the blurred overlay that onto added; the stand-in adds none. */
    public static void delete(ViewGroup target) {}

    public static final class Composer {
        public Composer radius(int radius) { return this; }
        public Composer sampling(int sampling) { return this; }
        public void onto(ViewGroup target) {}
    }
}
