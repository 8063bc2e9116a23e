package app.work;

import Ce.r_2;

import Pe.Intrinsics;

import Re.b_2;

import core.App;

import app.config.FeatureFlags;

import fh.c_2;

import ig.l_2;

import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.Interval;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.format.a_2;

/**
 * Formatter and helpers built on Joda-Time DateTime.
 */
public abstract class DateTimeUtils {

  /**
   * Rounds this time to the nearest 15-minute step.
   */
  public static final DateTime ceilToQuarterHour(DateTime $this$ceilToQuarterHour) {
    Intrinsics.h($this$ceilToQuarterHour, "<this>");
    DateTime base = $this$ceilToQuarterHour.j0().m();
    // Dividing by 60000.0 and then by 15 turns the Duration into a count of 15-minute steps as a
    // double. For example, 37.5 minutes (2,250,000 ms) gives 2.5. The result of b_2.d is
    // multiplied back by 15.
    DateTime rounded = base.w0(b_2.d(new Duration(base, $this$ceilToQuarterHour).l() / 60000.0d / 15) * 15);
    Intrinsics.g(rounded, "plusMinutes(...)");
    return rounded;
  }

  public static final DateTime roundToMinuteStep(DateTime $this$roundToMinuteStep, int minuteStep) {
    Intrinsics.h($this$roundToMinuteStep, "<this>");
    // (minuteStep * 60) / 2 is half a step in seconds, for example 450 for a 15-minute step.
    // minuteStep * 60 is always even, so the division never truncates.
    DateTime shifted = $this$roundToMinuteStep.y0((minuteStep * 60) / 2);
    int totalMinutes = shifted.Y() + (shifted.V() * 60);
    int roundedMinutes = minuteStep * b_2.d(((double) totalMinutes) / minuteStep);
    // roundedMinutes is split back into hour and minute. For example, 615 gives 615 / 60 = 10 and
    // 615 % 60 = 15.
    DateTime rounded = shifted.Y0().M0(roundedMinutes / 60).R0(roundedMinutes % 60);
    Intrinsics.g(rounded, "withMinuteOfHour(...)");
    return rounded;
  }

  /**
   * Remainders of 8 to 14 round up and smaller ones round down. The final % 60 wraps, so 53 to 59
   * give 0 and any hour carry is left to the caller. Examples: 7 gives 0, 8 gives 15, 37 gives 30,
   * 52 gives 0.
   */
  public static final int roundMinuteToQuarter(int minute) {
    int remainder = minute % 15;
    return (remainder >= 8 ? minute + (15 - remainder) : minute - remainder) % 60;
  }

  public static final DateTime toDeviceZone(DateTime $this$toDeviceZone) {
    Intrinsics.h($this$toDeviceZone, "<this>");
    DateTime zoned = $this$toDeviceZone.a1(deviceTimeZone());
    Intrinsics.g(zoned, "withZone(...)");
    return zoned;
  }

  /**
   * DateTimeZone for the configured time zone id.
   */
  public static final DateTimeZone deviceTimeZone() {
    DateTimeZone zone = DateTimeZone.g(FeatureFlags.INSTANCE.getTimezone2());
    Intrinsics.g(zone, "forID(...)");
    return zone;
  }

  public static final String formatFullIso(DateTime $this$formatFullIso) {
    Intrinsics.h($this$formatFullIso, "<this>");
    String formatted = c_2.c().h($this$formatFullIso);
    Intrinsics.g(formatted, "print(...)");
    return formatted;
  }

  /**
   * Returns the current offset of deviceTimeZone() formatted with the pattern ZZ.
   */
  public static final String currentOffsetString() {
    // Pattern ZZ gives an offset with a colon, such as +05:30. It reflects the current instant, so
    // it can change across a daylight-saving switch.
    String offset = DateTime.r0().a1(deviceTimeZone()).d0("ZZ");
    Intrinsics.g(offset, "toString(...)");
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
    Intrinsics.h(dateTime, "dateTime");
    Intrinsics.h(todayString, "todayString");
    Intrinsics.h(tomorrowString, "tomorrowString");
    Intrinsics.h(yesterdayString, "yesterdayString");
    // "EEEE" is the full weekday name. formatDateTimeRange uses the short form.
    org.joda.time.format.b_2 formatter = a_2.d("EEEE");
    Locale locale = Locale.getDefault();
    String weekday = formatter.s(locale).h(dateTime);
    Intrinsics.g(weekday, "print(...)");
    Locale locale2 = Locale.getDefault();
    Intrinsics.g(locale2, "getDefault(...)");
    String weekdayName = l_2.p(weekday, locale2);
    DateTime dateTimeCopy = dateTime;
    LocalDate localDate = dateTimeCopy.B0();
    Intrinsics.g(localDate, "toLocalDate(...)");
    String dateString = weekdayName + " " + formatMonthDay(localDate);
    String timeString = formatTimeOfDay(dateTimeCopy);

    String str;
    // The relative labels take precedence. dateString is used only when none of the three match,
    // and label and time are joined by one space.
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
    Intrinsics.h(todayString, "todayString");
    Intrinsics.h(tomorrowString, "tomorrowString");
    Intrinsics.h(yesterdayString, "yesterdayString");
    org.joda.time.format.b_2 formatter = a_2.d("E").s(Locale.getDefault());
    String startDateString = null;
    if (dateTimeStart != null) {
      String weekday = formatter.h(dateTimeStart);
      LocalDate localDate = dateTimeStart.B0();
      Intrinsics.g(localDate, "toLocalDate(...)");
      startDateString = weekday + " " + formatMonthDay(localDate);
    }
    String endDateString = null;
    if (dateTimeEnd != null) {
      String weekday = formatter.h(dateTimeEnd);
      LocalDate localDate = dateTimeEnd.B0();
      Intrinsics.g(localDate, "toLocalDate(...)");
      endDateString = weekday + " " + formatMonthDay(localDate);
    }
    String timeStart = dateTimeStart != null ? formatTimeOfDay(dateTimeStart) : null;
    String timeEnd = dateTimeEnd != null ? formatTimeOfDay(dateTimeEnd) : null;

    // There are three layouts. With no end: "startDate | startTime". With the end on another date:
    // "startDate, startTime - endDate, endTime". With the same date: "label | startTime -
    // endTime", where the label is the today, tomorrow or yesterday string, or else
    // startDateString.
    String result;
    if (timeEnd == null) {
      result = startDateString + " | " + timeStart;
    } else if (!dateTimeEnd.B0().k(dateTimeStart != null ? dateTimeStart.B0() : null)) {
      result = startDateString + ", " + timeStart + " - " + endDateString + ", " + timeEnd;
    } else {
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
    Intrinsics.h(i, "<this>");
    Intrinsics.h(todayString, "todayString");
    Intrinsics.h(tomorrowString, "tomorrowString");
    Intrinsics.h(yesterdayString, "yesterdayString");
    return formatDateTimeRange(
        i.g(),
        i.f(),
        todayString,
        tomorrowString,
        yesterdayString
    );
  }

  public static final DateTime parseWithOffset(String dateTimeString) {
    Intrinsics.h(dateTimeString, "dateTimeString");
    DateTime parsed = c_2.c().t().e(dateTimeString);
    Intrinsics.g(parsed, "parseDateTime(...)");
    return parsed;
  }

  public static final DateTime parseDateTime2(String dateTimeString) {
    Intrinsics.h(dateTimeString, "dateTimeString");
    DateTime parsed = c_2.c().e(dateTimeString);
    Intrinsics.g(parsed, "parseDateTime(...)");
    return parsed;
  }

  public static final DateTime parseDateTimeLenient(String dateTimeString) {
    Intrinsics.h(dateTimeString, "dateTimeString");
    DateTime parsed = c_2.b().e(dateTimeString);
    Intrinsics.g(parsed, "parseDateTime(...)");
    return parsed;
  }

  public static final String formatIsoDateTime(DateTime dateTime) {
    Intrinsics.h(dateTime, "<this>");
    String formatted = a_2.g().h(dateTime);
    Intrinsics.g(formatted, "print(...)");
    return formatted;
  }

  public static final String formatIsoDate(DateTime isoDate) {
    Intrinsics.h(isoDate, "<this>");
    String formatted = isoDate.d0("yyyy-MM-dd");
    Intrinsics.g(formatted, "toString(...)");
    return formatted;
  }

  public static final String formatDateAndTime(DateTime dateTime) {
    Intrinsics.h(dateTime, "<this>");
    return formatIsoDateTime(dateTime) + " " + formatTimeOfDay(dateTime);
  }

  public static final String formatShortDate(DateTime shortDate) {
    Intrinsics.h(shortDate, "<this>");
    String formatted = a_2.f().h(shortDate);
    Intrinsics.g(formatted, "print(...)");
    return formatted;
  }

  public static final String formatShortDateTime(DateTime shortDateTime) {
    Intrinsics.h(shortDateTime, "<this>");
    return formatShortDate(shortDateTime) + " " + formatTimeOfDay(shortDateTime);
  }

  /**
   * Format LocalDate as month-day: MMM dd for Locale.US, events.MM. otherwise
   */
  public static final String formatMonthDay(LocalDate localDate) {
    Intrinsics.h(localDate, "<this>");
    if (Intrinsics.c(Locale.getDefault(), Locale.US)) {
      String formatted = a_2.d("MMM dd").i(localDate);
      Intrinsics.g(formatted, "print(...)");
      return formatted;
    }
    String formatted2 = a_2.d("dd.MM.").i(localDate);
    Intrinsics.g(formatted2, "print(...)");
    return formatted2;
  }

  /**
   * Formats the time of day of this DateTime.
   */
  public static final String formatTimeOfDay(DateTime dateTime) {
    Intrinsics.h(dateTime, "<this>");
    String formatted = a_2.j().h(dateTime);
    Intrinsics.g(formatted, "print(...)");
    return formatted;
  }

  /**
   * Formats this LocalTime with the same formatter as formatTimeOfDay.
   */
  public static final String formatLocalTime(LocalTime localTime) {
    Intrinsics.h(localTime, "<this>");
    String formatted = a_2.j().i(localTime);
    Intrinsics.g(formatted, "print(...)");
    return formatted;
  }

  /**
   * Returns the current offset of the given timezone formatted with the pattern ZZ.
   */
  public static final String offsetString(DateTimeZone timezone) {
    Intrinsics.h(timezone, "timezone");
    String offset = DateTime.r0().a1(timezone).d0("ZZ");
    Intrinsics.g(offset, "toString(...)");
    return offset;
  }

  public static final boolean isSameFields(DateTime isSame, DateTime dateTimeTo) {
    Intrinsics.h(isSame, "<this>");
    Intrinsics.h(dateTimeTo, "dateTimeTo");
    // Only these three values are compared. Every other field, such as the year, is ignored, so
    // this is not equality of instants.
    boolean isSameDayOfMonth = isSame.c0() == dateTimeTo.c0();
    boolean isSameMonthOfYear = isSame.Z() == dateTimeTo.Z();
    boolean isSameHourOfDay = isSame.S() == dateTimeTo.S();
    return isSameDayOfMonth && isSameMonthOfYear && isSameHourOfDay;
  }

  /**
   * True if the current day of week is 5 or 6, or also 7 when isSixDayWeek() is false.
   */
  public static final boolean isWeekend() {
    boolean six = App.Companion.getInstance().isSixDayWeek();
    int currentDay = DateTime.r0().T();
    Integer valueOf = Integer.valueOf(currentDay);
    if (six) {
      Integer[] intArrayOf = new Integer[]{5, 6};

      return r_2.q(intArrayOf).contains(valueOf);
    }
    Integer[] intArrayOf2 = new Integer[]{5, 6, 7};

    return r_2.q(intArrayOf2).contains(valueOf);
  }

  public static final boolean spansMultipleDays(Interval $this$spansMultipleDays) {
    Intrinsics.h($this$spansMultipleDays, "<this>");
    DateTime end = $this$spansMultipleDays.f();
    boolean spans = false;
    // A missing end always yields false.
    if (end != null) {
      LocalDate endDate = end.B0();
      if (endDate != null) {
        DateTime start = $this$spansMultipleDays.g();
        if (!endDate.k(start != null ? start.B0() : null)) {
          spans = true;
        }
      }
    }
    return spans;
  }

  public static final boolean isSameZone(DateTime isSameZone) {
    Intrinsics.h(isSameZone, "<this>");
    return Intrinsics.c(isSameZone.b1(), DateTime.r0().b1());
  }

  public static final boolean isToday(DateTime isToday) {
    Intrinsics.h(isToday, "<this>");
    // new LocalDate() is today's date in the JVM default zone, not in deviceTimeZone(). isTomorrow
    // and isYesterday start from the same value.
    return Intrinsics.c(isToday.B0(), new LocalDate());
  }

  public static final boolean isTomorrow(DateTime isTomorrow) {
    Intrinsics.h(isTomorrow, "<this>");
    return Intrinsics.c(isTomorrow.B0(), new LocalDate().D(1));
  }

  /**
   * True if deviceTimeZone() has the same raw GMT offset as JVM default timezone
   */
  public static final boolean isDeviceZoneDefault() {
    // Raw offsets exclude daylight saving. Two zones with the same standard offset match even
    // while only one of them is on summer time.
    return deviceTimeZone().H().getRawOffset() == TimeZone.getDefault().getRawOffset();
  }

  public static final boolean isYesterday(DateTime isYesterday) {
    Intrinsics.h(isYesterday, "<this>");
    return Intrinsics.c(isYesterday.B0(), new LocalDate().B(1));
  }
}
