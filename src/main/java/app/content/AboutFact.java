/*
 * Immutable fact entry that pairs a name and a value with its unit and a required icon, with value
 * equality and a "value unit" display string.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;

public final class AboutFact {
    private final FactIcon icon;
    private final String name;
    private final String unit;
    private final String value;

    /**
     * Only icon is null-checked; name, unit and value may each be null.
     */
    public AboutFact(String name, String unit, String value, FactIcon icon) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.name = name;
        this.unit = unit;
        this.value = value;
        this.icon = icon;
    }

    /**
     * Joins value and unit with one space, so "12" and "m" give "12 m"; a null part prints as
     * "null".
     */
    public final String getFormattedValue() {
        return this.value + " " + this.unit;
    }

    public final FactIcon getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * The icon is compared with ==, which is enough because each FactIcon constant is a single
     * instance; the strings use null-safe areEqual.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AboutFact)) {
            return false;
        }
        AboutFact aboutFacts = (AboutFact) other;
        return Intrinsics.areEqual(this.name, aboutFacts.name) &&
                Intrinsics.areEqual(this.unit, aboutFacts.unit) &&
                Intrinsics.areEqual(this.value, aboutFacts.value) &&
                this.icon == aboutFacts.icon;
    }

    /**
     * The three nullable strings add zero when null; icon never needs a guard because the
     * constructor rejects null.
     */
    public int hashCode() {
        int i = 0;
        int hashCode = ((this.name == null ? 0 : this.name.hashCode()) * 31) + (this.unit == null ? 0 : this.unit.hashCode());
        if (this.value != null) {
            i = this.value.hashCode();
        }
        return (((hashCode * 31) + i) * 31) + this.icon.hashCode();
    }

    public String toString() {
        String str = this.name;
        String str2 = this.unit;
        String str3 = this.value;
        FactIcon factIcon = this.icon;
        return "AboutFact(name=" + str + ", unit=" + str2 + ", value=" + str3 + ", icon=" + factIcon + ")";
    }
}
