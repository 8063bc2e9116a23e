/*
 * Keeps the value read once from a StringBuilderHolder at construction; the second constructor
 * argument is ignored.
 */
package app.metrics;

/**
 * A string value built by {@link StringBuilderHolder}; the value may be null.
 */
public final class StringValue {
    private final String value;

    StringValue(StringBuilderHolder builder, Object unused) {
        this.value = StringBuilderHolder.getValue(builder);
    }

    public final String getValue() {
        return this.value;
    }
}
