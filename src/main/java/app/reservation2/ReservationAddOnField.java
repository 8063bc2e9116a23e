/*
 * Models one add-on input: its type, numeric bounds, option list, required flag, nested child
 * fields and an entered value. Both Reservation and ReservationProduct carry lists of these. value
 * is the only mutable field and setValue replaces it. isMissingRequired and isOutOfRange read
 * value through toString, so any value type works, and each returns true when the input should be
 * rejected. value also takes part in equals and hashCode, so setting it changes both.
 */
package app.reservation2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.List;

public final class ReservationAddOnField {

    private final List fields;
    private final int id;
    /**
     * Together with min, an inclusive bound that isOutOfRange applies only to a NUMBER_FIELD, and
     * only when both bounds are non-null.
     */
    private final Long max;
    private final Long min;
    private final List options;
    private final Boolean required;
    private final FieldType type;
    private final String label;
    private final Integer parentId;
    private Object value;

    /**
     * No argument is null-checked, so every reference field, type included, may be null. With a
     * null type, neither the toggle rule nor the range rule applies.
     */
    public ReservationAddOnField(List fields, int id, Long max, Long min, List options, Boolean required, FieldType type, String label, Integer parentId, Object value) {
        this.fields = fields;
        this.id = id;
        this.max = max;
        this.min = min;
        this.options = options;
        this.required = required;
        this.type = type;
        this.label = label;
        this.parentId = parentId;
        this.value = value;
    }

    public final List<ReservationAddOnField> getFields() {
        return fields;
    }

    public final int getId() {
        return id;
    }

    public final String getLabel() {
        return label;
    }

    public final Long getMax() {
        return max;
    }

    public final Long getMin() {
        return min;
    }

    public final List<ReservationAddOnOption> getOptions() {
        return options;
    }

    public final Integer getParentId() {
        return parentId;
    }

    public final Boolean getRequired() {
        return required;
    }

    public final FieldType getType() {
        return type;
    }

    public final Object getValue() {
        return value;
    }

    public final void setValue(Object value) {
        this.value = value;
    }

    /**
     * Returns false whenever required is not Boolean true. A required TOGGLE needs value to be
     * exactly Boolean true, so false or the string "true" counts as missing. Any other required
     * field is missing when value is null or its toString is blank, such as "  ".
     */
    public final boolean isMissingRequired() {
        if ((type == FieldType.TOGGLE) && Intrinsics.areEqual(required, true) && !Intrinsics.areEqual(value, true)) {
            return true;
        }

        if (Intrinsics.areEqual(required, true)) {
            Object val = value;
            if (val == null) {
                return true;
            }
            // A value whose toString returns null passes this test and is not treated as missing.
            String str = val.toString();
            if (str != null && StringsKt.isBlank(str)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true only for a NUMBER_FIELD with both bounds set whose value lies outside min..max.
     * Any other type returns false. The value is parsed with toLongOrNull, and null or unparsable
     * input counts as 0. For example, with min 1 and max 10, a required field holding "abc" gives
     * 0 < 1 and is out of range, while with min 0 it passes.
     */
    public final boolean isOutOfRange() {
        // An optional field left empty is never out of range
        if (!Intrinsics.areEqual(required, true)) {
            Object val = value;
            if (val == null) {
                return false;
            }
            String str = val.toString();
            // Blank text would otherwise parse to null and fall back to 0, so for an optional
            // field it has to stop here.
            if (str == null || StringsKt.isBlank(str)) {
                return false;
            }
        }

        if (type == FieldType.NUMBER_FIELD && min != null && max != null) {
            Object val = value;

            // 0 is the fallback when value is null or its text is not a whole number, for example
            // "12.5" or "1e3".
            long longValue = 0L;
            if (val != null) {
                // Convert the entire object to a string (e.g. "123"), then parse to Long; unparsable values count as 0.
                String str = val.toString();
                if (str != null) {
                    Long safeLong = StringsKt.toLongOrNull(str);
                    if (safeLong != null) {
                        longValue = safeLong.longValue();
                    }
                }
            }

            // The upper bound is checked first. With max 10, "11" returns true here, while "10"
            // goes on to the lower-bound check.
            if (longValue > max) {
                return true;
            }

            // Reparses value exactly as above, so the result matches longValue. With min 1, "0"
            // returns true below.
            Object valAgain = value;
            long longValAgain = 0L;
            if (valAgain != null) {
                String strAgain = valAgain.toString();
                if (strAgain != null) {
                    Long safeLongAgain = StringsKt.toLongOrNull(strAgain);
                    if (safeLongAgain != null) {
                        longValAgain = safeLongAgain.longValue();
                    }
                }
            }

            if (longValAgain < min) {
                return true;
            }
        }

        // Reached for non-number types, for a number field missing either bound, and for any value
        // inside the range.
        return false;
    }

    // equals, hashCode, toString
    @Override
    public boolean equals(Object other) {
        // Compares all ten fields, including value and the nested child list. Two fields that
        // differ only in entered value are therefore unequal.
        if (this == other) return true;
        if (!(other instanceof ReservationAddOnField)) return false;
        ReservationAddOnField that = (ReservationAddOnField) other;

        if (!Intrinsics.areEqual(fields, that.fields)) return false;
        if (id != that.id) return false;
        if (!Intrinsics.areEqual(max, that.max)) return false;
        if (!Intrinsics.areEqual(min, that.min)) return false;
        if (!Intrinsics.areEqual(options, that.options)) return false;
        if (!Intrinsics.areEqual(required, that.required)) return false;
        if (type != that.type) return false;
        if (!Intrinsics.areEqual(label, that.label)) return false;
        if (!Intrinsics.areEqual(parentId, that.parentId)) return false;
        if (!Intrinsics.areEqual(value, that.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same ten fields in the same order as equals, using 0 for each null, so
        // equal fields hash alike.
        int result = fields == null ? 0 : fields.hashCode();
        result = 31 * result + Integer.hashCode(id);
        result = 31 * result + (max == null ? 0 : max.hashCode());
        result = 31 * result + (min == null ? 0 : min.hashCode());
        result = 31 * result + (options == null ? 0 : options.hashCode());
        result = 31 * result + (required == null ? 0 : required.hashCode());
        result = 31 * result + (type == null ? 0 : type.hashCode());
        result = 31 * result + (label == null ? 0 : label.hashCode());
        result = 31 * result + (parentId == null ? 0 : parentId.hashCode());
        result = 31 * result + (value == null ? 0 : value.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ReservationAddOnField(" +
                "fields=" + fields + ", " +
                "id=" + id + ", " +
                "max=" + max + ", " +
                "min=" + min + ", " +
                "options=" + options + ", " +
                "required=" + required + ", " +
                "type=" + type + ", " +
                "label=" + label + ", " +
                "parentId=" + parentId + ", " +
                "value=" + value + ")";
    }
}
