/*
 * A compound view that shows and edits a start/end interval held in a caller-supplied
 * MutableLiveData<MutableInterval>. bindSources attaches that LiveData and an optional fetching
 * flag, and periodObserver redraws the date texts, time texts and clock-hand rotations whenever
 * the interval is set. Taps on the date texts, the day arrows and the time areas open dialogs or
 * shift the date by one day. Each edit mutates the same MutableInterval in place and then assigns
 * it back to the LiveData so that observers fire. Date edits are refused while the fetching flag
 * is not false, but time edits do not check it.
 */
package com.mitanix.baseapp.ui.view.view

import access.timing.UtilsKt
import app.work.DateTimeUtils
import app.dialog.buildContextDialog
import res.ColorRes
import res.LayoutDefaults
import res.StringRes
import res.StyleRes
import res.StyleableRes
import res.ViewIds
import views.ProgressUtils as ViewUtils
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.TimePicker
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import org.joda.time.DateTime
import org.joda.time.MutableInterval

@SuppressLint("SetTextI18n")
class DateTimePicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Null until bindSources runs, and every handler checks for null, so taps before binding
     * change nothing.
     */
    private var selectedDateSource: MutableLiveData<MutableInterval>? = null
    /**
     * Date edits are allowed when this is null or its value is exactly false. A true value, or a
     * LiveData that has never been given a value, blocks them.
     */
    private var fetchingSource: MutableLiveData<Boolean>? = null

    /**
     * Kept as one instance in a field so that the same reference can be passed to removeObserver
     * in bindSources and onDetachedFromWindow. A fresh lambda could not be removed.
     */
    private val periodObserver = Observer<MutableInterval> { period -> updateTimeViews(period) }

    /**
     * Decides whether the end-date text and its arrows are shown, both in bindSources and in
     * setWarning.
     */
    private var multiDayAllowed: Boolean = false
    private var dateClickable: Boolean = true

    /**
     * A count of days from now used for the date dialog's maxDate. When it is null, no upper limit
     * is set.
     */
    private var daysAheadLimit: Int? = null

    /**
     * Remembered so that setWarning only brings the time layouts back when the binding asked for
     * them to be visible.
     */
    private var timeVisible: Boolean = true

    /**
     * Each lazy lookup caches its first result, so none of these may be read before the inflate
     * call in init has added the layout's children.
     */
    private val layoutTimeFrom by lazy { findViewById<ConstraintLayout>(ViewIds.layoutTimeFrom) }
    private val layoutTimeTo by lazy { findViewById<ConstraintLayout>(ViewIds.layoutTimeTo) }
    private val txtSelectedDateFrom by lazy { findViewById<TextView>(ViewIds.txtSelectedDateFrom) }
    private val txtSelectedDateTo by lazy { findViewById<TextView>(ViewIds.txtSelectedDateTo) }
    private val imgDateFromLeftArrow by lazy { findViewById<ImageView>(ViewIds.imgDateFromLeftArrow) }
    private val imgDateFromRightArrow by lazy { findViewById<ImageView>(ViewIds.imgDateFromRightArrow) }
    private val imgDateToLeftArrow by lazy { findViewById<ImageView>(ViewIds.imgDateToLeftArrow) }
    private val imgDateToRightArrow by lazy { findViewById<ImageView>(ViewIds.imgDateToRightArrow) }

    private val imgTimeStartIcon by lazy { findViewById<FrameLayout>(ViewIds.imgTimeStartIcon) }
    private val imgTimeToIcon by lazy { findViewById<FrameLayout>(ViewIds.imgTimeToIcon) }
    private val txtSelectedTimeFrom by lazy { findViewById<TextView>(ViewIds.txtSelectedTimeFrom) }
    private val txtSelectedTimeTo by lazy { findViewById<TextView>(ViewIds.txtSelectedTimeTo) }
    private val imgTimeStartHourArrow by lazy { findViewById<ImageView>(ViewIds.imgTimeStartHourArrow) }
    private val imgTimeStartMinuteArrow by lazy { findViewById<ImageView>(ViewIds.imgTimeStartMinuteArrow) }
    private val imgTimeToHourArrow by lazy { findViewById<ImageView>(ViewIds.imgTimeToHourArrow) }
    private val imgTimeToMinuteArrow by lazy { findViewById<ImageView>(ViewIds.imgTimeToMinuteArrow) }

    private val txtWarningLabel by lazy { findViewById<TextView>(ViewIds.txtWarningLabel) }

    /**
     * Reads the styled attributes, inflates the layout into this FrameLayout, and wires every
     * click handler. All of this runs before any binding, so the handlers must cope with empty
     * sources.
     */
    init {
        val attributes = context.obtainStyledAttributes(
            attrs, StyleableRes.DateTimePicker, defStyle, StyleRes.DateTimePickerStyle
        )

        attributes.getBoolean(StyleableRes.DateTimePicker_isTimeVisible, true)

        // A TypedArray has to be recycled once it has been read. No attribute is used after this
        // point.
        attributes.recycle()

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // attachToRoot is true, so the inflated views become children of this view, which is where
        // the lazy findViewById lookups search.
        inflater.inflate(LayoutDefaults.viewDateTimePicker, this, true)

        txtSelectedDateFrom.setOnClickListener(this::onDateFromClicked)

        txtSelectedDateTo.setOnClickListener(this::onDateToClicked)

        imgDateFromLeftArrow.setOnClickListener(this::onDateFromLeftArrowClicked)

        imgDateFromRightArrow.setOnClickListener(this::onDateFromRightArrowClicked)

        imgDateToLeftArrow.setOnClickListener(this::onDateToLeftArrowClicked)

        imgDateToRightArrow.setOnClickListener(this::onDateToRightArrowClicked)

        // Both the container and the text inside it open the same dialog, so a tap on either one
        // works.
        listOf(layoutTimeFrom, txtSelectedTimeFrom).forEach {
            it.setOnClickListener(this::onTimeFromClicked)
        }

        listOf(layoutTimeTo, txtSelectedTimeTo).forEach {
            it.setOnClickListener(this::onTimeToClicked)
        }
    }

    private fun onDateFromClicked(view: View) {
        val fetching = fetchingSource
        // Proceeds when no fetching source is bound or its value is false. While a fetch is
        // running, the date dialog does not open.
        if (fetching == null || fetching.value == false) {
            showDatePickerDialog(true)
        }
    }

    private fun onDateToClicked(view: View) {
        val fetching = fetchingSource
        if (fetching == null || fetching.value == false) {
            showDatePickerDialog(false)
        }
    }

    private fun onDateFromLeftArrowClicked(view: View) {
        val fetching = fetchingSource
        if (fetching == null || fetching.value == false) {
            // Moves the start back one day and hands the new date to updateFromDate, which also
            // moves the end. For example, 10 Mar 09:00–17:00 becomes 9 Mar 09:00–17:00.
            selectedDateSource?.value?.start?.minusDays(1)?.let {
                updateFromDate(it.year, it.monthOfYear, it.dayOfMonth)
            }
        }
    }

    private fun onDateFromRightArrowClicked(view: View) {
        val fetching = fetchingSource
        if (fetching == null || fetching.value == false) {
            selectedDateSource?.value?.start?.plusDays(1)?.let {
                updateFromDate(it.year, it.monthOfYear, it.dayOfMonth)
            }
        }
    }

    private fun onDateToLeftArrowClicked(view: View) {
        val fetching = fetchingSource
        if (fetching == null || fetching.value == false) {
            // Moves the end back one day through updateToDate, which pulls the start to the same
            // day, or to the day before when the end is at hour 0.
            selectedDateSource?.value?.end?.minusDays(1)?.let {
                updateToDate(it.year, it.monthOfYear, it.dayOfMonth)
            }
        }
    }

    private fun onDateToRightArrowClicked(view: View) {
        val fetching = fetchingSource
        if (fetching == null || fetching.value == false) {
            selectedDateSource?.value?.end?.plusDays(1)?.let {
                updateToDate(it.year, it.monthOfYear, it.dayOfMonth)
            }
        }
    }

    private fun onTimeFromClicked(view: View) {
        // Returns early when nothing is bound yet.
        val time = selectedDateSource?.value?.start ?: return
        // This does nothing until bindSources has run with a non-null interval.
        showTimePickerDialog(time) { setSelectedTimeFrom(it) }
    }

    private fun onTimeToClicked(view: View) {
        val time = selectedDateSource?.value?.end ?: return
        showTimePickerDialog(time) { setSelectedTimeTo(it) }
    }

    /**
     * Gives the start the chosen date and keeps its time of day, then moves the end to the same
     * date. When the end is at hour 0 it goes one day further, so a period ending at midnight
     * still ends at the following midnight. For example, 10 Mar 22:00 to 11 Mar 00:00 with 15 Mar
     * picked becomes 15 Mar 22:00 to 16 Mar 00:00.
     */
    private fun updateFromDate(year: Int, month: Int, dayOfMonth: Int) {
        selectedDateSource?.let {
            val period = it.value

            if (period != null) {
                val updatedFromDateTime: DateTime? =
                    period.start?.withYear(year)?.withMonthOfYear(month)?.withDayOfMonth(dayOfMonth)

                // Joda's MutableInterval setters throw if the end would fall before the start, so
                // the order depends on the direction. For example, with 10 Mar 09:00–17:00 and 12
                // Mar picked, the new start 12 Mar 09:00 lies after the old end, so the end has to
                // become 12 Mar 17:00 first.
                if (
                    updatedFromDateTime != null &&
                    updatedFromDateTime.isAfter(period.end)
                ) {
                    // Move the end first so the interval never ends before it starts
                    period.setEnd(
                        period.end
                            ?.withYear(year)
                            ?.withMonthOfYear(month)
                            ?.withDayOfMonth(dayOfMonth)
                            ?.plusDays(if (period.end.hourOfDay == 0) 1 else 0)
                    )

                    period.setStart(updatedFromDateTime)
                } else {
                    // Here the new start is not after the current end, so the start can be set
                    // first and the end moved after it.
                    period.setStart(updatedFromDateTime)

                    period.setEnd(
                        period.end
                            ?.withYear(year)
                            ?.withMonthOfYear(month)
                            ?.withDayOfMonth(dayOfMonth)
                            ?.plusDays(if (period.end.hourOfDay == 0) 1 else 0)
                    )
                }
            }

            // Assigning the same mutated object is what notifies observers, periodObserver
            // included. Changing the interval's fields alone notifies nobody.
            it.value = period
        }
    }

    /**
     * This mirrors updateFromDate. The end takes the given day, and the start follows to the given
     * day, or the day before if the end is at hour 0.
     */
    private fun updateToDate(year: Int, month: Int, dayOfMonth: Int) {
        selectedDateSource?.let {
            val period = it.value

            if (period != null) {
                val updatedToDateTime: DateTime? = period.end
                    ?.withYear(year)
                    ?.withMonthOfYear(month)
                    ?.withDayOfMonth(dayOfMonth)

                // The start is compared with the proposed end. If the start would come after it,
                // the start is moved to the new date before the end is set, so the interval stays
                // valid at every step.
                if (period.start.isAfter(updatedToDateTime)) {
                    // Move the start first so the interval never ends before it starts
                    period.setStart(
                        period.start
                            ?.withYear(year)
                            ?.withMonthOfYear(month)
                            ?.withDayOfMonth(dayOfMonth)
                            ?.minusDays(if (period.end.hourOfDay == 0) 1 else 0)
                    )

                    period.setEnd(updatedToDateTime)
                } else {
                    // Here the new end is not before the start, so the end is set first and the
                    // start then follows it.
                    period.setEnd(updatedToDateTime)

                    period.setStart(
                        period.start
                            ?.withYear(year)
                            ?.withMonthOfYear(month)
                            ?.withDayOfMonth(dayOfMonth)
                            ?.minusDays(if (period.end.hourOfDay == 0) 1 else 0)
                    )
                }
            }

            it.value = period
        }
    }

    /**
     * Opens the platform date dialog preset to the start or the end of the bound interval. Nothing
     * happens until an interval has been bound.
     */
    private fun showDatePickerDialog(isStartDate: Boolean) {
        val (context, date) = Pair(
            context,
            if (isStartDate)
                selectedDateSource?.value?.start
            else
                selectedDateSource?.value?.end
        )

        // The dialog is only built inside this block, which receives the context and the selected
        // date as non-null parameters.
        UtilsKt.invokeIfBothNotNull<Context, DateTime, Any?>(context, date) { safeContext, safeSelectedDate ->
            val dialog = DatePickerDialog(
                safeContext,
                { _, year, month, dayOfMonth ->
                    // DatePicker months are zero-based
                    val monthOfYear = month + 1
                    if (isStartDate) {
                        // The month was converted to 1-based above, which is what Joda's
                        // withMonthOfYear expects in updateFromDate and updateToDate.
                        updateFromDate(year, monthOfYear, dayOfMonth)
                    } else {
                        updateToDate(year, monthOfYear, dayOfMonth)
                    }
                },
                safeSelectedDate.year,
                safeSelectedDate.monthOfYear - 1,
                safeSelectedDate.dayOfMonth
            )

            // Days before today cannot be picked. With daysAheadLimit 7 on 10 Mar, the last day
            // that can be picked is 17 Mar, because maxDate is that day at 00:00.
            dialog.datePicker.minDate = DateTime.now().withTimeAtStartOfDay().millis

            daysAheadLimit?.let {
                dialog.datePicker.maxDate = DateTime.now().plusDays(it).withTimeAtStartOfDay().millis
            }

            dialog.show()
        }
    }

    /**
     * Shows a dialog holding a TimePicker that starts at the given time. On confirm, the picked
     * hour and minute are put onto that DateTime's date and the result goes to the callback.
     * Cancel only dismisses the dialog.
     */
    private fun showTimePickerDialog(
        selectedTimeLiveData: DateTime,
        onTimeSetCallback: (DateTime) -> Unit
    ) {
        context.buildContextDialog(
            context.getString(StringRes.timePickerTitle), null, true, 0,
            Triple(
                context.getString(StringRes.timePickerConfirm), ColorRes.dialogPositive,
                { dialog ->
                    val picker = dialog?.dialogView?.findViewById<TimePicker>(ViewIds.timePicker)

                    // The dialog is dismissed only after a new DateTime has been built and passed
                    // on. If the picker cannot be found, the dialog stays open.
                    UtilsKt.invokeIfBothNotNull<Int, Int, Any?>(picker?.currentHour, picker?.currentMinute) { hours, minutes ->
                        selectedTimeLiveData.withHourOfDay(hours)?.withMinuteOfHour(minutes)?.let {
                            onTimeSetCallback(it)
                            dialog?.dismiss()
                        }
                    }
                }
            ),
            Triple(
                context.getString(StringRes.timePickerCancel), ColorRes.dialogNegative,
                { dialog -> dialog?.dismiss() }
            ),
            context?.let {
                // The id is set so that the confirm handler can find this picker again inside
                // dialogView.
                TimePicker(it).apply {
                    id = ViewIds.timePicker

                    this.currentHour = selectedTimeLiveData.hourOfDay

                    this.currentMinute = selectedTimeLiveData.minuteOfHour

                    // Shows a 12-hour or 24-hour clock according to the device's setting.
                    this.setIs24HourView(DateFormat.is24HourFormat(this.context))

                    // Only quarter-hour minutes are allowed
                    this.setOnTimeChangedListener { _, _, minute ->
                        when (minute) {
                            in listOf(0, 15, 30, 45) -> {

                            }

                            else -> {
                                // Setting currentMinute fires this listener again. If the rounded
                                // value is one of the four quarters, that second call lands in the
                                // empty branch and stops.
                                this.currentMinute = DateTimeUtils.roundMinuteToQuarter(minute)
                            }
                        }
                    }
                }
            }
        ).show()
    }

    /**
     * Sets a new start time. If the start would be at or after the end, the end is moved first: to
     * one hour after the new start when DateTimeUtils.isSameFields accepts that pair, otherwise to
     * 23:45 on the start's day. For example, with an end of 10:00, picking 11:00 moves the end
     * before the start is set to 11:00.
     */
    private fun setSelectedTimeFrom(safeTimeFrom: DateTime) {
        selectedDateSource?.let {
            val period = it.value

            if (period != null) {
                if (safeTimeFrom.isAfter(period.end) or safeTimeFrom.isEqual(period.end)) {
                    period.setEnd(
                        if (
                            DateTimeUtils.isSameFields(safeTimeFrom.plusHours(1), safeTimeFrom)
                        ) {
                            safeTimeFrom.plusHours(1)
                        } else {
                            safeTimeFrom.withHourOfDay(23).withMinuteOfHour(45)
                        }
                    )
                }

                period.setStart(safeTimeFrom)

                it.value = period
            } else {
                // An unset interval is assigned back as null, so observers are notified even
                // though there is nothing to edit.
                it.value = null
            }
        }
    }

    /**
     * The mirror of setSelectedTimeFrom. If the end would be at or before the start, the start
     * moves first, to one hour before the new end or to 00:00 on the end's day, and then the end
     * is set.
     */
    private fun setSelectedTimeTo(safeTimeTo: DateTime) {
        selectedDateSource?.let {
            val period = it.value

            if (period != null) {
                if (period.start.isAfter(safeTimeTo) or period.start.isEqual(safeTimeTo)) {
                    period.setStart(
                        if (
                            DateTimeUtils.isSameFields(safeTimeTo.minusHours(1), safeTimeTo)
                        ) {
                            safeTimeTo.minusHours(1)
                        } else {
                            safeTimeTo.withHourOfDay(0).withMinuteOfHour(0)
                        }
                    )
                }

                period.setEnd(safeTimeTo)

                it.value = period
            } else {
                it.value = null
            }
        }
    }

    /**
     * Can be called again to rebind. The old source's observer is removed first, so the previous
     * LiveData stops redrawing this view. observeForever then delivers the new source's current
     * value at once if it has one.
     */
    fun bindSources(
        selectedDateDataSource: MutableLiveData<MutableInterval>,
        fetchingDataSource: MutableLiveData<Boolean>?,
        isMultiDayAllowed: Boolean,
        isTimeClickable: Boolean = true,
        isDateClickable: Boolean = true,
        daysAheadAmountLimitation: Int? = null,
        isTimeVisible: Boolean = true
    ) {
        selectedDateSource?.removeObserver(periodObserver)

        selectedDateSource = selectedDateDataSource

        fetchingSource = fetchingDataSource

        multiDayAllowed = isMultiDayAllowed

        this.dateClickable = isDateClickable

        daysAheadLimit = daysAheadAmountLimitation

        timeVisible = isTimeVisible

        txtSelectedDateFrom.isClickable = dateClickable
        txtSelectedDateTo.isClickable = dateClickable

        ViewUtils.setVisible(txtSelectedDateTo, multiDayAllowed)

        listOf(txtSelectedDateTo, imgDateToLeftArrow, imgDateToRightArrow).forEach {
            ViewUtils.setVisible(it, multiDayAllowed)
        }

        // The time clickability and visibility settings apply to all four time views together.
        listOf(
            layoutTimeFrom, layoutTimeTo, txtSelectedTimeFrom, txtSelectedTimeTo
        ).forEach {
            it.isClickable = isTimeClickable
            it.visibility = if (isTimeVisible) View.VISIBLE else View.GONE
        }

        selectedDateSource?.observeForever(periodObserver)
    }

    /**
     * observeForever is not tied to a lifecycle, so the observer is added here and removed on
     * detach, which stops updates while the view is off screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        selectedDateSource?.observeForever(periodObserver)
    }

    override fun onDetachedFromWindow() {
        selectedDateSource?.removeObserver(periodObserver)
        super.onDetachedFromWindow()
    }

    /**
     * Fills in both date texts with a "today" or "tomorrow" prefix when it applies. The trailing
     * space in each prefix separates it from the formatted date.
     */
    private fun updateTimeViews(period: MutableInterval) {
        val selectedTimeFrom = period.start

        val timeFromText = when {
            DateTimeUtils.isToday(selectedTimeFrom) ->
                "${context.getString(StringRes.today)} "
            DateTimeUtils.isTomorrow(selectedTimeFrom) ->
                "${context.getString(StringRes.tomorrow)} "
            else ->
                null
        }

        txtSelectedDateFrom.text =
            "${timeFromText.orEmpty()}${DateTimeUtils.formatShortDate(selectedTimeFrom)}"

        txtSelectedTimeFrom.text = DateTimeUtils.formatLocalTime(selectedTimeFrom.toLocalTime())

        val selectedTimeTo = period.end

        val timeToText = when {
            DateTimeUtils.isToday(selectedTimeTo) ->
                "${context.getString(StringRes.today)} "
            DateTimeUtils.isTomorrow(selectedTimeTo) ->
                "${context.getString(StringRes.tomorrow)} "
            else ->
                null
        }

        txtSelectedDateTo.text =
            "${timeToText.orEmpty()}${DateTimeUtils.formatShortDate(selectedTimeTo)}"

        txtSelectedTimeTo.text = DateTimeUtils.formatLocalTime(selectedTimeTo.toLocalTime())

        // Clock hands: the hour hand turns once per 12 hours, the minute hand once per hour
        imgTimeStartHourArrow.rotation =
            (360f * ((selectedTimeFrom.minuteOfDay % 1440f) / 720f))
        // The minute hand turns by the minute within the hour, so minute 30 gives 180°.
        imgTimeStartMinuteArrow.rotation =
            (360f * (selectedTimeFrom.minuteOfHour / 60f))
        // For 15:30, minuteOfDay is 930, and 930 / 720 × 360 = 465°, which draws the same as 105°.
        imgTimeToHourArrow.rotation =
            (360f * ((selectedTimeTo.minuteOfDay % 1440f) / 720f))
        imgTimeToMinuteArrow.rotation =
            (360f * (selectedTimeTo.minuteOfHour / 60f))
    }

    /**
     * A non-null text shows the warning and hides both time layouts. A null text hides the warning
     * and brings the layouts back only when timeVisible is true.
     */
    fun setWarning(warningText: String?) {
        txtWarningLabel.text = warningText

        ViewUtils.setVisible(txtWarningLabel, warningText != null)

        listOf(layoutTimeFrom, layoutTimeTo).forEach {
            ViewUtils.setVisible(it, warningText == null && timeVisible)
        }

        listOf(txtSelectedDateTo).forEach {
            // The end-date text is hidden whenever a warning is showing or the time is hidden,
            // even when multi-day is allowed.
            ViewUtils.setVisible(it, multiDayAllowed && (warningText == null && timeVisible))
        }
    }

}
