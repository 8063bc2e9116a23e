/*
 * Static Joda-Time helpers for rounding times to quarter-hour or other minute steps, parsing and
 * printing ISO strings and locale styles, and checking a time against the current clock. They also
 * build labels for single times and for ranges, using today, tomorrow and yesterday words supplied
 * by callers. The composite formatters rely on formatMonthDay and formatTimeOfDay, so a change to
 * either alters formatRelativeDateTime, formatDateTimeRange, getTimeDiffStringShort,
 * formatDateAndTime and formatShortDateTime together. The device zone is looked up from
 * FeatureFlags on every call, whereas isToday, isTomorrow and isYesterday take today's date from
 * the JVM default zone. Locale.getDefault() is read on each call.
 */
package app.work;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.math.MathKt;

import app.App;

import app.config.FeatureFlags;

import org.joda.time.format.ISODateTimeFormat;

import kotlin.text.StringsKt;

import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.Interval;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Formatter and helpers built on Joda-Time DateTime.
 */
public abstract class DateTimeUtils {

  /**
   * Rounds this time to the nearest 15-minute step.
   */
  public static final DateTime ceilToQuarterHour(DateTime $this$ceilToQuarterHour) {
    Intrinsics.checkNotNullParameter($this$ceilToQuarterHour, "<this>");
    // Flooring to the hour keeps the step count between 0 and 4, so a late time can land on the
    // next full hour: 10:53 gives 53 / 15 = 3.53, rounded to 4, so 11:00; an exact half step such
    // as 10:07:30 gives 0.5, which roundToInt takes up to 1, so 10:15.
    DateTime base = $this$ceilToQuarterHour.hourOfDay().roundFloorCopy();
    // Dividing by 60000.0 and then by 15 turns the Duration into a count of 15-minute steps as a
    // double. For example, 37.5 minutes (2,250,000 ms) gives 2.5. The result of roundToInt is
    // multiplied back by 15.
    DateTime rounded = base.plusMinutes(MathKt.roundToInt(new Duration(base, $this$ceilToQuarterHour).getMillis() / 60000.0d / 15) * 15);
    Intrinsics.checkNotNullExpressionValue(rounded, "plusMinutes(...)");
    return rounded;
  }

  public static final DateTime roundToMinuteStep(DateTime $this$roundToMinuteStep, int minuteStep) {
    Intrinsics.checkNotNullParameter($this$roundToMinuteStep, "<this>");
    // Half a step is added in seconds, and the seconds of the shifted time are then ignored: with
    // step 15, 10:07 becomes 10:14:30, 614 minutes, 614 / 15 = 40.93, rounded to 41, so 10:15;
    // 10:00 becomes 10:07:30, 607 / 15 = 40.47, rounded to 40, so 10:00.
    DateTime shifted = $this$roundToMinuteStep.plusSeconds((minuteStep * 60) / 2);
    int totalMinutes = shifted.getMinuteOfHour() + (shifted.getHourOfDay() * 60);
    // Casting to double before dividing keeps the fraction that roundToInt needs; integer division
    // would always round down.
    int roundedMinutes = minuteStep * MathKt.roundToInt(((double) totalMinutes) / minuteStep);
    // roundedMinutes is counted from the day's start, so 1440 (a time just before midnight rounded
    // up) is the next day's 00:00.
    DateTime rounded = shifted.withTimeAtStartOfDay().plusMinutes(roundedMinutes);
    Intrinsics.checkNotNullExpressionValue(rounded, "plusMinutes(...)");
    return rounded;
  }

  public static final int roundMinuteToQuarter(int minute) {
    // Works on the remainder within a quarter: 52 has remainder 7 and goes down to 45, while 53
    // has remainder 8 and goes up to 60.
    int remainder = minute % 15;
    // The final % 60 wraps 60 to 0 without carrying into the hour, so 53 returns 0 and any hour
    // change is left to the caller.
    return (remainder >= 8 ? minute + (15 - remainder) : minute - remainder) % 60;
  }

  public static final DateTime toDeviceZone(DateTime $this$toDeviceZone) {
    Intrinsics.checkNotNullParameter($this$toDeviceZone, "<this>");
    // Same instant; only the zone used for its fields changes.
    DateTime zoned = $this$toDeviceZone.withZone(deviceTimeZone());
    Intrinsics.checkNotNullExpressionValue(zoned, "withZone(...)");
    return zoned;
  }

  /**
   * DateTimeZone for the configured time zone id.
   */
  public static final DateTimeZone deviceTimeZone() {
    // Joda's forID throws IllegalArgumentException for an id it does not recognise.
    DateTimeZone zone = DateTimeZone.forID(FeatureFlags.INSTANCE.getTimezone());
    Intrinsics.checkNotNullExpressionValue(zone, "forID(...)");
    return zone;
  }

  public static final String formatFullIso(DateTime $this$formatFullIso) {
    Intrinsics.checkNotNullParameter($this$formatFullIso, "<this>");
    // Printed as yyyy-MM-dd'T'HH:mm:ssZZ in the DateTime's own zone, so milliseconds are dropped
    // and the offset appears in a form such as +01:00.
    String formatted = ISODateTimeFormat.dateTimeNoMillis().print($this$formatFullIso);
    Intrinsics.checkNotNullExpressionValue(formatted, "print(...)");
    return formatted;
  }

  /**
   * Returns the current offset of deviceTimeZone() formatted with the pattern ZZ.
   */
  public static final String currentOffsetString() {
    // The offset is taken for the current instant, so in zones with daylight saving the result
    // changes across the year.
    String offset = DateTime.now().withZone(deviceTimeZone()).toString("ZZ");
    Intrinsics.checkNotNullExpressionValue(offset, "toString(...)");
    return offset;
  }

  /**
   * Formats as weekday and date plus time, or as today/tomorrow/yesterday plus time.
   */
  public static final String formatRelativeDateTime(
      DateTime dateTime,
      String todayString,
      String tomorrowString,
      String yesterdayString
  ) {
    Intrinsics.checkNotNullParameter(dateTime, "dateTime");
    Intrinsics.checkNotNullParameter(todayString, "todayString");
    Intrinsics.checkNotNullParameter(tomorrowString, "tomorrowString");
    Intrinsics.checkNotNullParameter(yesterdayString, "yesterdayString");
    DateTimeFormatter formatter = DateTimeFormat.forPattern("EEEE");
    Locale locale = Locale.getDefault();
    // "EEEE" gives the full weekday name in the default locale; capitalize then upper-cases its
    // first letter for locales that print weekdays in lower case.
    String weekday = formatter.withLocale(locale).print(dateTime);
    Intrinsics.checkNotNullExpressionValue(weekday, "print(...)");
    Locale locale2 = Locale.getDefault();
    Intrinsics.checkNotNullExpressionValue(locale2, "getDefault(...)");
    String weekdayName = StringsKt.capitalize(weekday, locale2);
    DateTime dateTimeCopy = dateTime;
    LocalDate localDate = dateTimeCopy.toLocalDate();
    Intrinsics.checkNotNullExpressionValue(localDate, "toLocalDate(...)");
    // dateString is built on every call but is used only when none of the relative words apply.
    String dateString = weekdayName + " " + formatMonthDay(localDate);
    String timeString = formatTimeOfDay(dateTimeCopy);

    String str;
    // Checks run in the order today, tomorrow, yesterday; each compares dateTime's date in its own
    // zone with the current date in the JVM default zone.
    if (isToday(dateTimeCopy)) {
      str = todayString + " " + timeString;
    } else if (isTomorrow(dateTimeCopy)) {
      str = tomorrowString + " " + timeString;
    } else if (isYesterday(dateTimeCopy)) {
      str = yesterdayString + " " + timeString;
    } else {
      str = dateString + " " + timeString;
    }

    return str;
  }

  /**
   * Formats a start/end range; the day is written once when both fall on the same date.
   */
  public static final String formatDateTimeRange(
      DateTime dateTimeStart,
      DateTime dateTimeEnd,
      String todayString,
      String tomorrowString,
      String yesterdayString
  ) {
    Intrinsics.checkNotNullParameter(todayString, "todayString");
    Intrinsics.checkNotNullParameter(tomorrowString, "tomorrowString");
    Intrinsics.checkNotNullParameter(yesterdayString, "yesterdayString");
    // "E" gives the short weekday name, so range labels use the abbreviated form while
    // formatRelativeDateTime uses the full one.
    DateTimeFormatter formatter = DateTimeFormat.forPattern("E").withLocale(Locale.getDefault());
    String startDateString = null;
    if (dateTimeStart != null) {
      String weekday = formatter.print(dateTimeStart);
      LocalDate localDate = dateTimeStart.toLocalDate();
      Intrinsics.checkNotNullExpressionValue(localDate, "toLocalDate(...)");
      startDateString = weekday + " " + formatMonthDay(localDate);
    }
    String endDateString = null;
    if (dateTimeEnd != null) {
      String weekday = formatter.print(dateTimeEnd);
      LocalDate localDate = dateTimeEnd.toLocalDate();
      Intrinsics.checkNotNullExpressionValue(localDate, "toLocalDate(...)");
      endDateString = weekday + " " + formatMonthDay(localDate);
    }
    String timeStart = dateTimeStart != null ? formatTimeOfDay(dateTimeStart) : null;
    String timeEnd = dateTimeEnd != null ? formatTimeOfDay(dateTimeEnd) : null;

    String result;
    // With no end, only the start is shown, as "<start date> | <start time>".
    if (timeEnd == null) {
      result = startDateString + " | " + timeStart;
    } else if (!dateTimeEnd.toLocalDate().isEqual(dateTimeStart != null ? dateTimeStart.toLocalDate() : null)) {
      result = startDateString + ", " + timeStart + " - " + endDateString + ", " + timeEnd;
    } else {
      // On the same date, the day is written once, replaced by the today, tomorrow or yesterday
      // word when the start matches one, checked in that order.
      String timeRange = timeStart + " - " + timeEnd;
      if (dateTimeStart != null && isToday(dateTimeStart)) {
        result = todayString + " | " + timeRange;
      } else if (dateTimeStart != null && isTomorrow(dateTimeStart)) {
        result = tomorrowString + " | " + timeRange;
      } else if (dateTimeStart != null && isYesterday(dateTimeStart)) {
        result = yesterdayString + " | " + timeRange;
      } else {
        result = startDateString + " | " + timeRange;
      }
    }

    return result;
  }

  public static final String formatIntervalRange(
      Interval i,
      String todayString,
      String tomorrowString,
      String yesterdayString
  ) {
    Intrinsics.checkNotNullParameter(i, "<this>");
    Intrinsics.checkNotNullParameter(todayString, "todayString");
    Intrinsics.checkNotNullParameter(tomorrowString, "tomorrowString");
    Intrinsics.checkNotNullParameter(yesterdayString, "yesterdayString");
    // A Joda Interval always has a start and an end, so the no-end branch of formatDateTimeRange
    // is not reached from here.
    return formatDateTimeRange(
        i.getStart(),
        i.getEnd(),
        todayString,
        tomorrowString,
        yesterdayString
    );
  }

  public static final DateTime parseWithOffset(String dateTimeString) {
    Intrinsics.checkNotNullParameter(dateTimeString, "dateTimeString");
    // withOffsetParsed keeps the offset written in the string as a fixed-offset zone instead of
    // converting to the default zone; input not matching yyyy-MM-dd'T'HH:mm:ssZZ throws
    // IllegalArgumentException.
    DateTime parsed = ISODateTimeFormat.dateTimeNoMillis().withOffsetParsed().parseDateTime(dateTimeString);
    Intrinsics.checkNotNullExpressionValue(parsed, "parseDateTime(...)");
    return parsed;
  }

  public static final DateTime parseDateTime2(String dateTimeString) {
    Intrinsics.checkNotNullParameter(dateTimeString, "dateTimeString");
    // Without withOffsetParsed, the parsed instant is shown in the JVM default zone; the offset in
    // the text only fixes the instant.
    DateTime parsed = ISODateTimeFormat.dateTimeNoMillis().parseDateTime(dateTimeString);
    Intrinsics.checkNotNullExpressionValue(parsed, "parseDateTime(...)");
    return parsed;
  }

  public static final DateTime parseDateTimeLenient(String dateTimeString) {
    Intrinsics.checkNotNullParameter(dateTimeString, "dateTimeString");
    // The dateTime() parser expects a fraction of seconds after a dot, as in HH:mm:ss.SSSZZ; a
    // string without one fails with IllegalArgumentException.
    DateTime parsed = ISODateTimeFormat.dateTime().parseDateTime(dateTimeString);
    Intrinsics.checkNotNullExpressionValue(parsed, "parseDateTime(...)");
    return parsed;
  }

  public static final String formatIsoDateTime(DateTime dateTime) {
    Intrinsics.checkNotNullParameter(dateTime, "<this>");
    // mediumDate is a locale-dependent date style without time, not an ISO pattern.
    String formatted = DateTimeFormat.mediumDate().print(dateTime);
    Intrinsics.checkNotNullExpressionValue(formatted, "print(...)");
    return formatted;
  }

  public static final String formatIsoDate(DateTime isoDate) {
    Intrinsics.checkNotNullParameter(isoDate, "<this>");
    // Fields are taken in the DateTime's own zone, so the same instant can print a different day
    // in another zone.
    String formatted = isoDate.toString("yyyy-MM-dd");
    Intrinsics.checkNotNullExpressionValue(formatted, "toString(...)");
    return formatted;
  }

  public static final String formatDateAndTime(DateTime dateTime) {
    Intrinsics.checkNotNullParameter(dateTime, "<this>");
    return formatIsoDateTime(dateTime) + " " + formatTimeOfDay(dateTime);
  }

  public static final String formatShortDate(DateTime shortDate) {
    Intrinsics.checkNotNullParameter(shortDate, "<this>");
    // longDate is the locale's long date style, longer than the mediumDate used by
    // formatIsoDateTime.
    String formatted = DateTimeFormat.longDate().print(shortDate);
    Intrinsics.checkNotNullExpressionValue(formatted, "print(...)");
    return formatted;
  }

  public static final String formatShortDateTime(DateTime shortDateTime) {
    Intrinsics.checkNotNullParameter(shortDateTime, "<this>");
    return formatShortDate(shortDateTime) + " " + formatTimeOfDay(shortDateTime);
  }

  /**
   * Format LocalDate as month-day: MMM dd for Locale.US, events.MM. otherwise
   */
  public static final String formatMonthDay(LocalDate localDate) {
    Intrinsics.checkNotNullParameter(localDate, "<this>");
    // Only an exact match with Locale.US takes the month-name form; other English locales such as
    // Locale.UK get the day-first form.
    if (Intrinsics.areEqual(Locale.getDefault(), Locale.US)) {
      String formatted = DateTimeFormat.forPattern("MMM dd").print(localDate);
      Intrinsics.checkNotNullExpressionValue(formatted, "print(...)");
      return formatted;
    }
    String formatted2 = DateTimeFormat.forPattern("dd.MM.").print(localDate);
    Intrinsics.checkNotNullExpressionValue(formatted2, "print(...)");
    return formatted2;
  }

  /**
   * Formats the time of day of this DateTime.
   */
  public static final String formatTimeOfDay(DateTime dateTime) {
    Intrinsics.checkNotNullParameter(dateTime, "<this>");
    // shortTime follows the default locale, so output may be 12-hour with a marker or 24-hour.
    String formatted = DateTimeFormat.shortTime().print(dateTime);
    Intrinsics.checkNotNullExpressionValue(formatted, "print(...)");
    return formatted;
  }

  /**
   * Formats this LocalTime with the same formatter as formatTimeOfDay.
   */
  public static final String formatLocalTime(LocalTime localTime) {
    Intrinsics.checkNotNullParameter(localTime, "<this>");
    String formatted = DateTimeFormat.shortTime().print(localTime);
    Intrinsics.checkNotNullExpressionValue(formatted, "print(...)");
    return formatted;
  }

  /**
   * Returns the current offset of the given timezone formatted with the pattern ZZ.
   */
  public static final String offsetString(DateTimeZone timezone) {
    Intrinsics.checkNotNullParameter(timezone, "timezone");
    String offset = DateTime.now().withZone(timezone).toString("ZZ");
    Intrinsics.checkNotNullExpressionValue(offset, "toString(...)");
    return offset;
  }

  public static final boolean isSameFields(DateTime isSame, DateTime dateTimeTo) {
    Intrinsics.checkNotNullParameter(isSame, "<this>");
    Intrinsics.checkNotNullParameter(dateTimeTo, "dateTimeTo");
    // Only these three values are compared: the same calendar date, whatever the time of day or
    // the zone, so this is not equality of instants.
    boolean isSameYear = isSame.getYear() == dateTimeTo.getYear();
    boolean isSameMonthOfYear = isSame.getMonthOfYear() == dateTimeTo.getMonthOfYear();
    boolean isSameDayOfMonth = isSame.getDayOfMonth() == dateTimeTo.getDayOfMonth();
    return isSameYear && isSameMonthOfYear && isSameDayOfMonth;
  }

  /**
   * True if the current day of week is 5 or 6, or also 7 when isSixDayWeek() is false.
   */
  public static final boolean isWeekend() {
    // Joda numbers days of the week from 1 for Monday to 7 for Sunday, so 5, 6 and 7 are Friday,
    // Saturday and Sunday.
    boolean six = App.Companion.getInstance().isSixDayWeek();
    int currentDay = DateTime.now().getDayOfWeek();
    Integer valueOf = Integer.valueOf(currentDay);
    if (six) {
      Integer[] intArrayOf = new Integer[]{5, 6};

      return CollectionsKt.listOf(intArrayOf).contains(valueOf);
    }
    Integer[] intArrayOf2 = new Integer[]{5, 6, 7};

    return CollectionsKt.listOf(intArrayOf2).contains(valueOf);
  }

  public static final boolean spansMultipleDays(Interval $this$spansMultipleDays) {
    Intrinsics.checkNotNullParameter($this$spansMultipleDays, "<this>");
    DateTime end = $this$spansMultipleDays.getEnd();
    boolean spans = false;
    if (end != null) {
      // Dates are compared, not instants: 22:00 to 00:00 of the next day counts as spanning, while
      // 00:00 to 23:59 of one day does not.
      LocalDate endDate = end.toLocalDate();
      if (endDate != null) {
        DateTime start = $this$spansMultipleDays.getStart();
        if (!endDate.isEqual(start != null ? start.toLocalDate() : null)) {
          spans = true;
        }
      }
    }
    return spans;
  }

  public static final boolean isSameZone(DateTime isSameZone) {
    Intrinsics.checkNotNullParameter(isSameZone, "<this>");
    // Compares, with equals, the year property of this DateTime against that of the current time.
    return Intrinsics.areEqual(isSameZone.year(), DateTime.now().year());
  }

  public static final boolean isToday(DateTime isToday) {
    Intrinsics.checkNotNullParameter(isToday, "<this>");
    // toLocalDate uses this DateTime's zone, while new LocalDate() is today in the JVM default
    // zone, so a time held in another zone can fall on a different date.
    return Intrinsics.areEqual(isToday.toLocalDate(), new LocalDate());
  }

  public static final boolean isTomorrow(DateTime isTomorrow) {
    Intrinsics.checkNotNullParameter(isTomorrow, "<this>");
    return Intrinsics.areEqual(isTomorrow.toLocalDate(), new LocalDate().plusDays(1));
  }

  /**
   * True if deviceTimeZone() has the same raw GMT offset as JVM default timezone
   */
  public static final boolean isDeviceZoneDefault() {
    // Raw offsets leave out daylight saving, so two zones with the same standard offset count as
    // matching even when their current offsets differ.
    return deviceTimeZone().toTimeZone().getRawOffset() == TimeZone.getDefault().getRawOffset();
  }

  public static final boolean isYesterday(DateTime isYesterday) {
    Intrinsics.checkNotNullParameter(isYesterday, "<this>");
    return Intrinsics.areEqual(isYesterday.toLocalDate(), new LocalDate().minusDays(1));
  }

  /** A point in time (ms) as the short date and time, e.g. the build time under the mainboard. */
  public static final String formatDate(long millis) {
    // new DateTime(millis) uses the JVM default zone, not deviceTimeZone().
    return formatShortDateTime(new DateTime(millis));
  }

  /** Whether the interval has begun (its start is now or past). */
  public static final boolean hasStarted(Interval interval) {
    Intrinsics.checkNotNullParameter(interval, "interval");
    // A start equal to the current instant counts as started, since only a start after now returns
    // false.
    return !interval.getStart().isAfterNow();
  }

  /**
   * Whether a long-term parking spot is released overnight (in the evening) rather than for the
   * rest of the week.
   */
  public static final boolean isOvernightRelease() {
    return isEvening();
  }

  /**
   * A booking's span, short: within a day "Mon 04.03. | 09:00 - 12:00 (3 hrs)", over several
   * days "Mon 04.03. - Wed 06.03. (3 days)"; the labels are the callers' words for days, the date
   * (unused: the dates are written out) and hours.
   */
  public static final String getTimeDiffStringShort(DateTime from, DateTime to, String daysLabel, String dateLabel, String hrsLabel) {
    DateTimeFormatter weekday = DateTimeFormat.forPattern("E").withLocale(Locale.getDefault());
    String fromDay = weekday.print(from) + " " + formatMonthDay(from.toLocalDate());
    if (isSameFields(from, to)) {
      // On the same calendar date, the Duration is taken in whole minutes, so seconds are dropped;
      // 09:00 to 10:30 gives 90 minutes.
      long minutes = new Duration(from, to).getStandardMinutes();
      // Whole hours print without a decimal, so 180 minutes gives 3; otherwise one decimal in the
      // default locale, so 90 minutes gives 1.5, or 1,5 where a comma is the decimal separator.
      String hours = minutes % 60 == 0 ? String.valueOf(minutes / 60) : String.format(Locale.getDefault(), "%.1f", minutes / 60.0);
      return fromDay + " | " + formatTimeOfDay(from) + " - " + formatTimeOfDay(to) + " (" + hours + " " + hrsLabel + ")";
    }
    // Days are counted inclusively: from a Monday to the following Wednesday, daysBetween gives 2,
    // plus 1 makes 3.
    int days = org.joda.time.Days.daysBetween(from.toLocalDate(), to.toLocalDate()).getDays() + 1;
    return fromDay + " - " + weekday.print(to) + " " + formatMonthDay(to.toLocalDate()) + " (" + days + " " + daysLabel + ")";
  }

  /**
   * Whether it is evening (from 18:00) in the building's time zone; parking released then is
   * released for the night.
   */
  public static final boolean isEvening() {
    // True from 18:00 until midnight, then false again from 00:00 until 18:00.
    return DateTime.now(deviceTimeZone()).getHourOfDay() >= 18;
  }
}
