/*
 * Serializable value holding one detailed metrics entry: an id, four text fields, a gallery list
 * and three URL strings. equals and hashCode both cover all nine fields, so two items built from
 * the same values compare equal and hash alike, and toString prints every field in declaration
 * order.
 */
package metrics.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization succeeds only when the gallery list and its elements are serializable too, since
 * it is written as an ordinary field.
 */
public final class MetricsDetailItem implements Serializable {
    private final long id;
    private final String name;
    private final String overline;
    private final String underline;
    private final String text;
    /**
     * Stored as a raw List; getGallery presents it as a List of Image without a check, so a wrong
     * element type surfaces only when a caller reads an element.
     */
    private final List gallery;
    private final String url;
    private final String appStoreUrl;
    private final String googlePlayUrl;

    /**
     * All arguments are stored directly; the gallery list is not copied, so later changes to the
     * caller's list show through this item.
     */
    public MetricsDetailItem(long id, String name, String overline, String underline, String text, List gallery, String url, String appStoreUrl, String googlePlayUrl) {
        this.id = id;
        this.name = name;
        this.overline = overline;
        this.underline = underline;
        this.text = text;
        this.gallery = gallery;
        this.url = url;
        this.appStoreUrl = appStoreUrl;
        this.googlePlayUrl = googlePlayUrl;
    }

    public final List<com.mitanix.baseapp.domain.entity.Image> getGallery() {
        return this.gallery;
    }

    public final String getGooglePlayUrl() {
        return this.googlePlayUrl;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOverline() {
        return this.overline;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetricsDetailItem)) {
            return false;
        }
        MetricsDetailItem metricsDetailItem = (MetricsDetailItem) obj;
        // id is compared with != and the other eight fields with Intrinsics.areEqual, which treats
        // two nulls as equal; the gallery comparison rests on the list's own equals.
        if (this.id != metricsDetailItem.id || !Intrinsics.areEqual(this.name, metricsDetailItem.name) || !Intrinsics.areEqual(this.overline, metricsDetailItem.overline) || !Intrinsics.areEqual(this.underline, metricsDetailItem.underline) || !Intrinsics.areEqual(this.text, metricsDetailItem.text) || !Intrinsics.areEqual(this.gallery, metricsDetailItem.gallery) || !Intrinsics.areEqual(this.url, metricsDetailItem.url) || !Intrinsics.areEqual(this.appStoreUrl, metricsDetailItem.appStoreUrl) || !Intrinsics.areEqual(this.googlePlayUrl, metricsDetailItem.googlePlayUrl)) {
            return false;
        }
        return true;
    }

    public final String getText() {
        return this.text;
    }

    public final String getUnderline() {
        return this.underline;
    }

    public final String getUrl() {
        return this.url;
    }

    public int hashCode() {
        // Multiply-by-31 chain over the fields in declaration order, null counting as 0 and the
        // last field added without a final multiply; for id 1 and all else null the result is 31
        // to the 8th power, which wraps in int arithmetic.
        int result = Long.hashCode(this.id) * 31;
        int result2 = 0;
        String name = this.name;
        int result3 = (result + (name == null ? 0 : name.hashCode())) * 31;
        String overline = this.overline;
        int result4 = (result3 + (overline == null ? 0 : overline.hashCode())) * 31;
        String underline = this.underline;
        int result5 = (result4 + (underline == null ? 0 : underline.hashCode())) * 31;
        String text = this.text;
        int result6 = (result5 + (text == null ? 0 : text.hashCode())) * 31;
        List gallery = this.gallery;
        int result7 = (result6 + (gallery == null ? 0 : gallery.hashCode())) * 31;
        String url = this.url;
        int result8 = (result7 + (url == null ? 0 : url.hashCode())) * 31;
        String appStoreUrl = this.appStoreUrl;
        int result9 = (result8 + (appStoreUrl == null ? 0 : appStoreUrl.hashCode())) * 31;
        String googlePlayUrl = this.googlePlayUrl;
        if (googlePlayUrl != null) {
            result2 = googlePlayUrl.hashCode();
        }
        return result9 + result2;
    }

    public String toString() {
        long id = this.id;
        String name = this.name;
        String overline = this.overline;
        String underline = this.underline;
        String text = this.text;
        List gallery = this.gallery;
        String url = this.url;
        String appStoreUrl = this.appStoreUrl;
        String googlePlayUrl = this.googlePlayUrl;
        // The gallery is printed through the list's own toString, and null fields appear as
        // "null".
        return "MetricsDetailItem(id=" + id + ", name=" + name + ", overline=" + overline + ", underline=" + underline + ", text=" + text + ", gallery=" + gallery + ", url=" + url + ", appStoreUrl=" + appStoreUrl + ", googlePlayUrl=" + googlePlayUrl + ")";
    }
}
