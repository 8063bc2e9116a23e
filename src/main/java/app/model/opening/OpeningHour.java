/*
 * Immutable, serializable record of one day's opening hours, with lookups that turn its raw
 * strings into values a screen can show. getDayOfWeek maps the day name to a constant from
 * OpeningHourConstants, and getDisplayTime chooses between ISO times, preformatted times and an
 * open or closed label. equals, hashCode and toString cover all eight fields, so two instances are
 * equal only when every field matches, nulls included.
 */
package app.model.opening;

import app.res.OpeningHourConstants;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;

import java.io.Serializable;

public final class OpeningHour implements Serializable {
    private final Long id;
    /**
     * Expected as a lowercase English day name such as "monday"; any other spelling makes
     * getDayOfWeek return null.
     */
    private final String day;
    private final String from;
    private final String to;
    /**
     * ISO local times; when both fromIso and toIso are present they take priority over from and to
     * in getDisplayTime.
     */
    private final String fromIso;
    private final String toIso;
    /**
     * Both flags are nullable; only an explicit true counts, and null is treated like false.
     */
    private final Boolean opened;
    private final Boolean isToday;

    public OpeningHour(Long id, String day, String from, String to, String fromIso, String toIso, Boolean opened, Boolean isToday) {
        this.id = id;
        this.day = day;
        this.from = from;
        this.to = to;
        this.fromIso = fromIso;
        this.toIso = toIso;
        this.opened = opened;
        this.isToday = isToday;
    }

    public final Integer getDayOfWeek() {
        String day = this.day;
        if (day == null) {
            return null;
        }
        // The match is exact and case-sensitive, so "Monday" or "mon" falls to the default and
        // yields null, the same result as a missing day.
        switch (day) {
            case "saturday":
                return OpeningHourConstants.SATURDAY;
            case "friday":
                return OpeningHourConstants.FRIDAY;
            case "monday":
                return OpeningHourConstants.MONDAY;
            case "tuesday":
                return OpeningHourConstants.TUESDAY;
            case "sunday":
                return OpeningHourConstants.SUNDAY;
            case "wednesday":
                return OpeningHourConstants.WEDNESDAY;
            case "thursday":
                return OpeningHourConstants.THURSDAY;
            default:
                return null;
        }
    }

    public final String getDay() {
        return this.day;
    }

    public final String getFromIso() {
        return this.fromIso;
    }

    public final String getFrom() {
        return this.from;
    }

    public final String getDisplayTime(Context context) {
        String text;
        Intrinsics.checkNotNullParameter(context, "context");
        // Branch order sets the priority: both ISO times, then both raw times, then the opened
        // flag. One missing ISO time is enough to drop to the raw pair, even if the other ISO time
        // is set.
        if (this.fromIso == null || this.toIso == null) {
            String from = this.from;
            if (from == null || this.to == null) {
                Boolean opened = this.opened;
                // areEqual is null-safe, so an opened value of null shows the closed label just as
                // false does.
                if (Intrinsics.areEqual(opened, (Object) true)) {
                    text = context.getString(OpeningHourConstants.OPENED);
                    Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                } else {
                    text = context.getString(OpeningHourConstants.CLOSED);
                    Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                }
            } else {
                // Raw values are joined untouched, e.g. from "9:00" and to "17:00" give "9:00 -
                // 17:00".
                text = from + " - " + this.to;
            }
        } else {
            // shortTime formats in the default locale, so "13:30" may show as "1:30 PM" or as
            // "13:30"; LocalTime.parse throws if either ISO string is malformed.
            text = DateTimeFormat.shortTime().print(LocalTime.parse(this.fromIso)) + " - " + DateTimeFormat.shortTime().print(LocalTime.parse(this.toIso));
        }
        return text;
    }

    public final String getTo() {
        return this.to;
    }

    public final boolean isToday() {
        Boolean today = this.isToday;
        // A missing flag counts as not today.
        return today != null ? today.booleanValue() : false;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpeningHour)) {
            return false;
        }
        OpeningHour openingHour = (OpeningHour) obj;
        if (!Intrinsics.areEqual(this.id, openingHour.id) || !Intrinsics.areEqual(this.day, openingHour.day) || !Intrinsics.areEqual(this.from, openingHour.from) || !Intrinsics.areEqual(this.to, openingHour.to) || !Intrinsics.areEqual(this.fromIso, openingHour.fromIso) || !Intrinsics.areEqual(this.toIso, openingHour.toIso) || !Intrinsics.areEqual(this.opened, openingHour.opened) || !Intrinsics.areEqual(this.isToday, openingHour.isToday)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Long id = this.id;
        // Standard 31-multiplier hash with 0 for null fields, built over the same fields in the
        // same order as equals, so equal objects always hash alike.
        int idHash = (id == null ? 0 : id.hashCode()) * 31;
        String day = this.day;
        int dayHash = (idHash + (day == null ? 0 : day.hashCode())) * 31;
        String from = this.from;
        int fromHash = (dayHash + (from == null ? 0 : from.hashCode())) * 31;
        String to = this.to;
        int toHash = (fromHash + (to == null ? 0 : to.hashCode())) * 31;
        String fromIso = this.fromIso;
        int fromIsoHash = (toHash + (fromIso == null ? 0 : fromIso.hashCode())) * 31;
        String toIso = this.toIso;
        int toIsoHash = (fromIsoHash + (toIso == null ? 0 : toIso.hashCode())) * 31;
        Boolean opened = this.opened;
        int openedHash = (toIsoHash + (opened == null ? 0 : opened.hashCode())) * 31;
        Boolean today = this.isToday;
        return openedHash + (today != null ? today.hashCode() : 0);
    }

    public String toString() {
        return "OpeningHour(id=" + this.id + ", day=" + this.day + ", from=" + this.from + ", to=" + this.to + ", fromIso=" + this.fromIso + ", toIso=" + this.toIso + ", opened=" + this.opened + ", isToday=" + this.isToday + ")";
    }
}
