/*
 * Builder for StringValue. setValue stores a string and returns this, and build passes the holder
 * to StringValue's constructor.
 */
package app.metrics;

public final class StringBuilderHolder {
    private String value;

    static String getValue(StringBuilderHolder stringBuilderHolder) {
        return stringBuilderHolder.value;
    }

    public final StringValue build() {
        return new StringValue(this, null);
    }

    public final StringBuilderHolder setValue(String str) {
        this.value = str;
        return this;
    }
}
