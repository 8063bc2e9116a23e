/*
 * Bundles a product's data as an immutable, Serializable value: descriptive text, images, a type,
 * a company, a next available frame, timeFrom and timeTo as strings, bookability and sensitivity
 * flags, and the add-on fields that go with it. The constructor stores its twenty arguments
 * without checks, so every reference field may be null and the getters return them unchanged. Only
 * id and the two primitive booleans always hold a value. equals compares all twenty fields, and
 * hashCode folds in the same twenty in the same order.
 */
package app.reservation2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

/**
 * Default Java serialization writes all twenty fields. Each non-null reference must itself be
 * serializable at runtime, or writeObject throws NotSerializableException.
 */
public final class ReservationProduct implements Serializable {
    private final String annotation;
    private final long id;
    private final List images;
    private final String location;
    private final Integer maxReservationBefore;
    private final String name;
    /**
     * Kept as a whole ReservationFrameEntity, so that object's equals and hashCode feed into this
     * product's.
     */
    private final ReservationFrameEntity nextAvailableFrame;
    private final String status;
    private final String weekStatus;
    /**
     * Compared by reference in equals, which is exact for enum constants.
     */
    private final ReservationType type;

    private final Integer count;
    private final String timeFrom;
    private final String timeTo;
    private final ReservationCompany company;
    /**
     * A primitive that is always true or false, compared with != and hashed with Boolean.hashCode.
     * Nothing ties it to whether additionalInfoQuestion is null.
     */
    private final boolean isAdditionalInfoRequired;
    private final String additionalInfoQuestion;
    /**
     * Unlike the two primitive flags, this boxed Boolean can also be null, so readers must handle
     * three states.
     */
    private final Boolean sensitive;
    private final boolean isBookable;
    /**
     * A list of ReservationAddOnField returned by getFields. It is stored as passed and may be
     * null.
     */
    private final List fields;
    /**
     * Compared through Float.equals, so NaN equals NaN and 0.0f differs from -0.0f.
     */
    private final Float protectionLength;

    public ReservationProduct(String annotation, long id, List images, String location, Integer maxReservationBefore, String name, ReservationFrameEntity nextAvailableFrame, String status, String weekStatus, ReservationType type, Integer count, String timeFrom, String timeTo, ReservationCompany company, boolean isAdditionalInfoRequired, String additionalInfoQuestion, Boolean sensitive, boolean isBookable, List fields, Float protectionLength) {
        this.annotation = annotation;
        this.id = id;
        this.images = images;
        this.location = location;
        this.maxReservationBefore = maxReservationBefore;
        this.name = name;
        this.nextAvailableFrame = nextAvailableFrame;
        this.status = status;
        this.weekStatus = weekStatus;
        this.type = type;
        this.count = count;
        this.timeFrom = timeFrom;
        this.timeTo = timeTo;
        this.company = company;
        this.isAdditionalInfoRequired = isAdditionalInfoRequired;
        this.additionalInfoQuestion = additionalInfoQuestion;
        this.sensitive = sensitive;
        this.isBookable = isBookable;
        this.fields = fields;
        this.protectionLength = protectionLength;
    }

    public final String getAdditionalInfoQuestion() {
        return additionalInfoQuestion;
    }

    public final String getAnnotation() {
        return annotation;
    }

    public final ReservationCompany getCompany() {
        return company;
    }

    public final Integer getCount() {
        return count;
    }

    public final List<ReservationAddOnField> getFields() {
        return fields;
    }

    public final long getId() {
        return id;
    }

    /**
     * The element type is not declared, so callers must cast the elements themselves.
     */
    public final List getImages() {
        return images;
    }

    public final String getLocation() {
        return location;
    }

    public final Integer getMaxReservationBefore() {
        return maxReservationBefore;
    }

    public final String getName() {
        return name;
    }

    public final ReservationFrameEntity getNextAvailableFrame() {
        return nextAvailableFrame;
    }

    public final Float getProtectionLength() {
        return protectionLength;
    }

    public final Boolean getSensitive() {
        return sensitive;
    }

    public final String getStatus() {
        return status;
    }

    public final ReservationType getType() {
        return type;
    }

    public final String getWeekStatus() {
        return weekStatus;
    }

    public final boolean isAdditionalInfoRequired() {
        return isAdditionalInfoRequired;
    }

    public final boolean isBookable() {
        return isBookable;
    }

    @Override
    public boolean equals(Object other) {
        // Checks fields in declaration order and returns false at the first mismatch. The two
        // booleans and id use !=, and the rest use null-safe areEqual.
        if (this == other) return true;
        if (!(other instanceof ReservationProduct)) return false;
        ReservationProduct that = (ReservationProduct) other;

        if (!Intrinsics.areEqual(annotation, that.annotation)) return false;
        if (id != that.id) return false;
        if (!Intrinsics.areEqual(images, that.images)) return false;
        if (!Intrinsics.areEqual(location, that.location)) return false;
        if (!Intrinsics.areEqual(maxReservationBefore, that.maxReservationBefore)) return false;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (!Intrinsics.areEqual(nextAvailableFrame, that.nextAvailableFrame)) return false;
        if (!Intrinsics.areEqual(status, that.status)) return false;
        if (!Intrinsics.areEqual(weekStatus, that.weekStatus)) return false;
        if (type != that.type) return false;
        if (!Intrinsics.areEqual(count, that.count)) return false;
        if (!Intrinsics.areEqual(timeFrom, that.timeFrom)) return false;
        if (!Intrinsics.areEqual(timeTo, that.timeTo)) return false;
        if (!Intrinsics.areEqual(company, that.company)) return false;
        if (isAdditionalInfoRequired != that.isAdditionalInfoRequired) return false;
        if (!Intrinsics.areEqual(additionalInfoQuestion, that.additionalInfoQuestion)) return false;
        if (!Intrinsics.areEqual(sensitive, that.sensitive)) return false;
        if (isBookable != that.isBookable) return false;
        if (!Intrinsics.areEqual(fields, that.fields)) return false;
        if (!Intrinsics.areEqual(protectionLength, that.protectionLength)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from annotation's hash, or 0 if it is null. Each later field is added after
        // multiplying by 31, so field order matters. The booleans hash as 1231 for true and 1237
        // for false, following Boolean.hashCode.
        int result = annotation == null ? 0 : annotation.hashCode();
        result = 31 * result + Long.hashCode(id);

        result = 31 * result + (images == null ? 0 : images.hashCode());
        result = 31 * result + (location == null ? 0 : location.hashCode());
        result = 31 * result + (maxReservationBefore == null ? 0 : maxReservationBefore.hashCode());
        result = 31 * result + (name == null ? 0 : name.hashCode());
        result = 31 * result + (nextAvailableFrame == null ? 0 : nextAvailableFrame.hashCode());
        result = 31 * result + (status == null ? 0 : status.hashCode());
        result = 31 * result + (weekStatus == null ? 0 : weekStatus.hashCode());
        result = 31 * result + (type == null ? 0 : type.hashCode());
        result = 31 * result + (count == null ? 0 : count.hashCode());
        result = 31 * result + (timeFrom == null ? 0 : timeFrom.hashCode());
        result = 31 * result + (timeTo == null ? 0 : timeTo.hashCode());
        result = 31 * result + (company == null ? 0 : company.hashCode());
        result = 31 * result + Boolean.hashCode(isAdditionalInfoRequired);
        result = 31 * result + (additionalInfoQuestion == null ? 0 : additionalInfoQuestion.hashCode());
        result = 31 * result + (sensitive == null ? 0 : sensitive.hashCode());
        result = 31 * result + Boolean.hashCode(isBookable);
        result = 31 * result + (fields == null ? 0 : fields.hashCode());
        result = 31 * result + (protectionLength == null ? 0 : protectionLength.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints all twenty fields, each through its own toString. Nested frames, the company and
        // the add-on field tree are all expanded in the output.
        return "ReservationProduct(" +
                "annotation=" + annotation + ", " +
                "id=" + id + ", " +
                "images=" + images + ", " +
                "location=" + location + ", " +
                "maxReservationBefore=" + maxReservationBefore + ", " +
                "name=" + name + ", " +
                "nextAvailableFrame=" + nextAvailableFrame + ", " +
                "status=" + status + ", " +
                "weekStatus=" + weekStatus + ", " +
                "type=" + type + ", " +
                "count=" + count + ", " +
                "timeFrom=" + timeFrom + ", " +
                "timeTo=" + timeTo + ", " +
                "company=" + company + ", " +
                "isAdditionalInfoRequired=" + isAdditionalInfoRequired + ", " +
                "additionalInfoQuestion=" + additionalInfoQuestion + ", " +
                "sensitive=" + sensitive + ", " +
                "isBookable=" + isBookable + ", " +
                "fields=" + fields + ", " +
                "protectionLength=" + protectionLength +
                ")";
    }
}
