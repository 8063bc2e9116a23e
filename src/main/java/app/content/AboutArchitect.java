/*
 * Immutable value holder for an architect's name, company, optional image and quote, with
 * field-by-field equality, hashing and a readable string form.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;

import com.mitanix.baseapp.domain.entity.Image;

public final class AboutArchitect {
    private final String company;
    private final Image image;
    private final String name;
    private final String quote;

    /**
     * Name, company and quote are checked by Intrinsics.checkNotNullParameter, which throws on
     * null; image is not checked and may be null.
     */
    public AboutArchitect(String name, String company, Image image, String quote) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(company, "company");
        Intrinsics.checkNotNullParameter(quote, "quote");
        this.name = name;
        this.company = company;
        this.image = image;
        this.quote = quote;
    }

    public final String getCompany() {
        return this.company;
    }

    public final Image getImage() {
        return this.image;
    }

    public final String getName() {
        return this.name;
    }

    public final String getQuote() {
        return this.quote;
    }

    /**
     * Compares all four fields with Intrinsics.areEqual, which treats two nulls as equal, so two
     * instances that both have a null image still match.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AboutArchitect)) {
            return false;
        }
        AboutArchitect aboutArchitects = (AboutArchitect) other;
        return Intrinsics.areEqual(this.name, aboutArchitects.name) &&
                Intrinsics.areEqual(this.company, aboutArchitects.company) &&
                Intrinsics.areEqual(this.image, aboutArchitects.image) &&
                Intrinsics.areEqual(this.quote, aboutArchitects.quote);
    }

    public int hashCode() {
        // Only image can be null here, so only image gets a zero fallback; the other three fields
        // rely on the constructor checks. The result is ((name*31 + company)*31 + imageOr0)*31 +
        // quote, using each field's hash.
        int hashCode = this.name.hashCode();
        int hashCode2 = (((hashCode * 31) + this.company.hashCode()) * 31) + (this.image == null ? 0 : this.image.hashCode());
        return (hashCode2 * 31) + this.quote.hashCode();
    }

    public String toString() {
        String str = this.name;
        String str2 = this.company;
        Image image2 = this.image;
        String str3 = this.quote;
        return "AboutArchitect(name=" + str + ", company=" + str2 + ", image=" + ((Object) image2) + ", quote=" + str3 + ")";
    }
}
