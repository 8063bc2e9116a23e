/*
 * Wraps a single JSON boolean, number or string and converts it on demand. Each getter returns the
 * stored value directly when its type already fits; otherwise it converts through getAsString or
 * getAsNumber. equals and hashCode compare numbers by value rather than by boxed type.
 */
package app.metrics;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive extends JsonValue {
    /**
     * Set once by one of the constructors, each of which rejects null, so it is always a Boolean,
     * Number or String.
     */
    private final Object value;

    public JsonPrimitive(Boolean bool) {
        Objects.requireNonNull(bool);
        this.value = bool;
    }

    /**
     * Integral means one of the five whole-number box types. Float, Double and BigDecimal values
     * are not integral even when whole, so 2.0 is not.
     */
    private static boolean isIntegral(JsonPrimitive jsonPrimitive) {
        Object obj = jsonPrimitive.value;
        if (obj instanceof Number) {
            Number number = (Number) obj;
            return (number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte);
        }
        return false;
    }

    public final double getAsDouble() {
        return this.value instanceof Number ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
    }

    public final boolean getAsBoolean() {
        Object obj = this.value;
        // Non-Boolean values go through Boolean.parseBoolean, so only the string true, in any
        // letter case, yields true; a number such as 1 yields false.
        return obj instanceof Boolean ? ((Boolean) obj).booleanValue() : Boolean.parseBoolean(getAsString());
    }

    public final BigDecimal getAsBigDecimal() {
        Object obj = this.value;
        return obj instanceof BigDecimal ? (BigDecimal) obj : NumberParsing.parseBigDecimal(getAsString());
    }

    public final BigInteger getAsBigInteger() {
        Object obj = this.value;
        // Whole-number boxes widen through longValue; anything else, including a BigDecimal, is
        // parsed from its string form.
        return obj instanceof BigInteger ? (BigInteger) obj : isIntegral(this) ? BigInteger.valueOf(getAsNumber().longValue()) : NumberParsing.parseBigInteger(getAsString());
    }

    public final long getAsLong() {
        return this.value instanceof Number ? getAsNumber().longValue() : Long.parseLong(getAsString());
    }

    public final Number getAsNumber() {
        Object obj = this.value;
        if (obj instanceof Number) {
            return (Number) obj;
        }
        if (obj instanceof String) {
            return new LazyNumber((String) this.value);
        }
        throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }

    public final String getAsString() {
        Object obj = this.value;
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof Number) {
            return getAsNumber().toString();
        }
        if (obj instanceof Boolean) {
            return ((Boolean) obj).toString();
        }
        throw new AssertionError("Unexpected value type: ".concat(String.valueOf(obj.getClass())));
    }

    public final boolean isBoolean() {
        return this.value instanceof Boolean;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JsonPrimitive.class != obj.getClass()) {
            return false;
        }
        JsonPrimitive other = (JsonPrimitive) obj;
        if (this.value == null) {
            return other.value == null;
        }
        // Whole numbers compare as long unless either side is a BigInteger. Long 5 equals Integer
        // 5, and BigInteger 5 equals Long 5 after BigInteger.valueOf.
        if (isIntegral(this) && isIntegral(other)) {
            if (!(this.value instanceof BigInteger) && !(other.value instanceof BigInteger)) {
                return getAsNumber().longValue() == other.getAsNumber().longValue();
            }
            return getAsBigInteger().equals(other.getAsBigInteger());
        }
        Object own = this.value;
        // A string or boolean on either side falls back to plain equals, so the string 1 never
        // equals the number 1.
        if (!(own instanceof Number)) {
            return own.equals(other.value);
        }
        Object theirs = other.value;
        if (!(theirs instanceof Number)) {
            return own.equals(other.value);
        }
        // compareTo ignores scale, so 1.0 and 1.00 are equal here.
        if (own instanceof BigDecimal && theirs instanceof BigDecimal) {
            return getAsBigDecimal().compareTo(other.getAsBigDecimal()) == 0;
        }
        // Remaining numeric pairs compare as doubles, for example Integer 1 and Double 1.0. NaN is
        // made equal to NaN, which == alone would reject.
        double ownDouble = getAsDouble();
        double otherDouble = other.getAsDouble();
        if (ownDouble == otherDouble) {
            return true;
        }
        return Double.isNaN(ownDouble) && Double.isNaN(otherDouble);
    }

    @Override
    public final int hashCode() {
        if (this.value == null) {
            return 31;
        }
        // Integral values hash by folding the long's high and low halves. 5 gives 5, and 2^32 + 1
        // gives 0x100000001 ^ 1, which truncates to 0.
        if (isIntegral(this)) {
            long asLong = getAsNumber().longValue();
            return (int) (asLong ^ (asLong >>> 32));
        }
        Object obj = this.value;
        if (!(obj instanceof Number)) {
            return obj.hashCode();
        }
        long doubleToLongBits = Double.doubleToLongBits(getAsNumber().doubleValue());
        return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
    }

    public final boolean isNumber() {
        return this.value instanceof Number;
    }

    public JsonPrimitive(Number number) {
        Objects.requireNonNull(number);
        this.value = number;
    }

    public JsonPrimitive(String str) {
        Objects.requireNonNull(str);
        this.value = str;
    }
}
