package app.work;

import kotlin.jvm.internal.Intrinsics;

import android.text.Html;
import android.text.Spanned;

/**
 * Converts this HTML string into a Spanned using Html.fromHtml
 */
public abstract class HtmlUtilsKt {
  public static final Spanned toSpanned(String $this$toSpanned) {
    Intrinsics.checkNotNullParameter($this$toSpanned, "<this>");
    // The two-argument Html.fromHtml exists only from API level 24.
    return Html.fromHtml($this$toSpanned, 63);
  }
}
