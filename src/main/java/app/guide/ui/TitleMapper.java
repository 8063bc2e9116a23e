/*
 * A singleton one-argument function, passed to joinToString in the place cards, that turns each
 * category into its name.
 */
package app.guide.ui;

import app.content.PlaceCategory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Maps a place category to the text shown in the category list.
final class TitleMapper extends Lambda implements Function1 {
    public static final TitleMapper INSTANCE = new TitleMapper();

    TitleMapper() {
        // Declares an arity of 1 to the Kotlin Lambda base.
        super(1);
    }

    public final CharSequence extractText(PlaceCategory it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getName();
    }

    @Override
    public Object invoke(Object o) {
        return this.extractText((PlaceCategory) o);
    }
}
