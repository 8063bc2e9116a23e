/*
 * Reads build properties from android.os.Build (OS release, brand, device, manufacturer, model and
 * product) and returns each with leading and trailing characters at or below code 32 removed. Five
 * of the getters do this with the same two-phase scan written out in full. getProduct calls
 * String.trim, which removes that same set of characters. Each getter first checks its Build field
 * for null and throws if it is null.
 */
package app.work;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;

/**
 * Holds only static getters and no state.
 */
public abstract class DeviceInfoKt {
  public static final String getOsVersion() {
    String str = Build.VERSION.RELEASE;
    Intrinsics.checkNotNullExpressionValue(str, "RELEASE");
    CharSequence $this$trim$iv = str;
    // startIndex moves forward past leading whitespace; once a non-whitespace character is found,
    // endIndex moves back past trailing whitespace.
    int startIndex$iv = 0;
    int endIndex$iv = $this$trim$iv.length() - 1;
    boolean startFound$iv = false;
    while (startIndex$iv <= endIndex$iv) {
      // One loop serves both phases: before startFound it inspects the front character, afterwards
      // the back one.
      int index$iv = !startFound$iv ? startIndex$iv : endIndex$iv;
      char it = $this$trim$iv.charAt(index$iv);
      // Anything at or below code 32 counts as whitespace, which includes control characters such
      // as tab and newline.
      boolean match$iv = Intrinsics.compare(it, 32) <= 0;
      if (!startFound$iv) {
        if (!match$iv)
          startFound$iv = true;
        else
          ++startIndex$iv;
      } else if (!match$iv) {
        break;
      } else {
        --endIndex$iv;
      }
    }
    // endIndex is inclusive, hence the + 1; for "  Pixel " the scan stops at start 2 and end 6,
    // giving "Pixel". An empty or all-whitespace value ends with start one past end and yields an
    // empty string.
    return $this$trim$iv.subSequence(startIndex$iv, endIndex$iv + 1).toString();
  }

  public static final String getBrand() {
    String str = Build.BRAND;
    Intrinsics.checkNotNullExpressionValue(str, "BRAND");
    CharSequence $this$trim$iv = str;
    int startIndex$iv = 0;
    int endIndex$iv = $this$trim$iv.length() - 1;
    boolean startFound$iv = false;
    while (startIndex$iv <= endIndex$iv) {
      int index$iv = !startFound$iv ? startIndex$iv : endIndex$iv;
      char it = $this$trim$iv.charAt(index$iv);
      boolean match$iv = Intrinsics.compare(it, 32) <= 0;
      if (!startFound$iv) {
        if (!match$iv)
          startFound$iv = true;
        else
          ++startIndex$iv;
      } else if (!match$iv) {
        break;
      } else {
        --endIndex$iv;
      }
    }
    return $this$trim$iv.subSequence(startIndex$iv, endIndex$iv + 1).toString();
  }

  /**
   * Same scan as getBrand; only the source field differs.
   */
  public static final String getDevice() {
    String str = Build.DEVICE;
    Intrinsics.checkNotNullExpressionValue(str, "DEVICE");
    CharSequence $this$trim$iv = str;
    int startIndex$iv = 0;
    int endIndex$iv = $this$trim$iv.length() - 1;
    boolean startFound$iv = false;
    while (startIndex$iv <= endIndex$iv) {
      int index$iv = !startFound$iv ? startIndex$iv : endIndex$iv;
      char it = $this$trim$iv.charAt(index$iv);
      boolean match$iv = Intrinsics.compare(it, 32) <= 0;
      if (!startFound$iv) {
        if (!match$iv)
          startFound$iv = true;
        else
          ++startIndex$iv;
      } else if (!match$iv) {
        break;
      } else {
        --endIndex$iv;
      }
    }
    return $this$trim$iv.subSequence(startIndex$iv, endIndex$iv + 1).toString();
  }

  public static final String getManufacturer() {
    String str = Build.MANUFACTURER;
    Intrinsics.checkNotNullExpressionValue(str, "MANUFACTURER");
    CharSequence $this$trim$iv = str;
    int startIndex$iv = 0;
    int endIndex$iv = $this$trim$iv.length() - 1;
    boolean startFound$iv = false;
    while (startIndex$iv <= endIndex$iv) {
      int index$iv = !startFound$iv ? startIndex$iv : endIndex$iv;
      char it = $this$trim$iv.charAt(index$iv);
      boolean match$iv = Intrinsics.compare(it, 32) <= 0;
      if (!startFound$iv) {
        if (!match$iv)
          startFound$iv = true;
        else
          ++startIndex$iv;
      } else if (!match$iv) {
        break;
      } else {
        --endIndex$iv;
      }
    }
    return $this$trim$iv.subSequence(startIndex$iv, endIndex$iv + 1).toString();
  }

  public static final String getModel() {
    String str = Build.MODEL;
    Intrinsics.checkNotNullExpressionValue(str, "MODEL");
    CharSequence $this$trim$iv = str;
    int startIndex$iv = 0;
    int endIndex$iv = $this$trim$iv.length() - 1;
    boolean startFound$iv = false;
    while (startIndex$iv <= endIndex$iv) {
      int index$iv = !startFound$iv ? startIndex$iv : endIndex$iv;
      char it = $this$trim$iv.charAt(index$iv);
      boolean match$iv = Intrinsics.compare(it, 32) <= 0;
      if (!startFound$iv) {
        if (!match$iv)
          startFound$iv = true;
        else
          ++startIndex$iv;
      } else if (!match$iv) {
        break;
      } else {
        --endIndex$iv;
      }
    }
    return $this$trim$iv.subSequence(startIndex$iv, endIndex$iv + 1).toString();
  }

  /**
   * Build.PRODUCT, trimmed like the others (the access API names the device by model and product).
   */
  public static final String getProduct() {
    String str = Build.PRODUCT;
    Intrinsics.checkNotNullExpressionValue(str, "PRODUCT");
    // The library trim gives the same result as the scans above for any input.
    return str.trim();
  }
}
