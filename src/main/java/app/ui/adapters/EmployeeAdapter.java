/*
 * Shows parking reservations as list rows, with a progress footer in the final position, on top of
 * BaseItemAdapter. getItemViewType picks the footer layout for the last position and the
 * reservation layout for every other position, and onCreateViewHolder turns that layout id into
 * the matching holder. Each reservation holder colors the spot number and location inside a
 * formatted label. It also derives a status line from the reservation type and dates. The diff
 * callback matches rows by UUID and reports their contents as always changed.
 */
package app.ui.adapters;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import app.model2.ParkingReservation;
import app.res2.AppColors;
import com.mitanix.swp.R;
import app.work.DateTimeUtils;

import adapter.BaseItemAdapter;
import adapter.BaseItemViewHolder;

import app.formatting.DateFormatter;

import com.mitanix.baseapp.domain.entity.Location;

import views.ProgressUtils;

import kotlin.text.StringsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EmployeeAdapter
        extends BaseItemAdapter {

    /**
     * Click handler passed in by the caller and returned unchanged from getClickHandler.
     */
    private Function1 onItemClick;

    /**
     * Single-element list holding R.id.txtDate, fixed at construction and returned by
     * getLayoutIds.
     */
    private List<Integer> items;

    public EmployeeAdapter( Function1 onItemClick) {
        super(EmployeeDiffCallback.INSTANCE);
        this.onItemClick = onItemClick;
        this.items = CollectionsKt.listOf(R.id.txtDate);
    }

    @Override
    public List<Integer> getLayoutIds() {
        return this.items;
    }

    @Override
    public Function1 getClickHandler() {
        return this.onItemClick;
    }

    /**
     * Holder for one reservation row; its views are looked up once in the constructor and reused
     * on every bind.
     */
    public static final class EmployeeViewHolder extends BaseItemViewHolder<ParkingReservation> {

        private final TextView nameText;

        private final ProgressBar progressBar;

        private final TextView dateText;

        private final TextView statusText;

        public EmployeeViewHolder( View item ) {
            super(item);
            this.nameText = item.findViewById(R.id.txtName);
            this.progressBar = item.findViewById(R.id.progress);
            this.dateText = item.findViewById(R.id.txtDate);
            this.statusText = item.findViewById(R.id.txtStatus);
        }

        public void bind( ParkingReservation data ) {

            // Shows or hides the progress bar according to the reservation's getLocalCopy flag.
            ProgressUtils.setVisible(this.progressBar, data.getLocalCopy());

            final Location location = data.getSpot().getLocation();
            // Null when the spot has no location; the location highlight below is then skipped.
            final String locationName = (location != null) ? location.getName() : null;

            // Formats spotAtLocation with the spot number and location name, wrapped in a
            // SpannableString so parts of it can be recolored in place.
            final SpannableString richDateText = new SpannableString(this.dateText.getContext().getString(
                    R.string.spotAtLocation,
                    data.getSpotNumber(),
                    locationName
            ));
            final ForegroundColorSpan spotColorSpan = new ForegroundColorSpan(
                    this.dateText.getContext().getColor(AppColors.highlight)
            );
            // Colors the range that starts at the first occurrence of the spot number; for
            // example, spot "12" in a text "Spot 12 at Lot A" gives start 5 and end 5 + 2 = 7.
            richDateText.setSpan(
                    spotColorSpan,
                    StringsKt.indexOf(richDateText.toString(), data.getSpotNumber(), 0, false),
                    StringsKt.indexOf(richDateText.toString(), data.getSpotNumber(), 0, false) + data.getSpotNumber().length(),
                    0
            );
            // Only a non-null location name is searched for and colored, using the same highlight
            // color as the spot number.
            if (locationName != null) {
                final ForegroundColorSpan locationColorSpan = new ForegroundColorSpan(
                        this.dateText.getContext().getColor(AppColors.highlight)
                );
                richDateText.setSpan(
                        locationColorSpan,
                        StringsKt.indexOf(richDateText.toString(), locationName, 0, false),
                        StringsKt.indexOf(richDateText.toString(), locationName, 0, false) + locationName.length(),
                        0
                );
            }
            this.dateText.setText(richDateText);

            // The status depends on the reservation type, and any type other than the two employee
            // cases gets an empty string.
            this.statusText.setText(switch (data.getReservationType()) {
                case EMPLOYEE_LONG_TERM -> {
                    // A long-term reservation that has already started shows a plain status, and
                    // one that starts later shows its start month and day instead.
                    if (data.getStart().isBeforeNow()) {
                        yield this.statusText.getContext().getString(R.string.longTermStatus);
                    } else {
                        yield DateFormatter.formatText(
                                this.statusText.getContext().getString(R.string.longTermStatusFrom, DateTimeUtils.formatMonthDay(data.getStart().toLocalDate())),
                                this.statusText.getContext()
                        );
                    }
                }
                // A short-term reservation shows the formatted period from start to end, and
                // getEnd may be null and is passed on as is.
                case EMPLOYEE_SHORT_TERM -> DateFormatter.formatText(
                        DateFormatter.formatPeriod(
                                this.statusText.getContext(),
                                data.getStart(),
                                data.getEnd() != null ? data.getEnd() : null
                        ),
                        this.statusText.getContext()
                );
                default -> "";
            });
        }

        /**
         * Untyped bind entry point that casts to ParkingReservation, so any other item type fails
         * with a ClassCastException.
         */
        public void bindData(Object bindView) {
            bind((ParkingReservation) bindView);
        }
    }

    /**
     * Stateless diff callback, shared as a single instance.
     */
    public static final class EmployeeDiffCallback
            extends DiffUtil.ItemCallback {

        public static final EmployeeDiffCallback INSTANCE = new EmployeeDiffCallback();

        private EmployeeDiffCallback() {}

        /**
         * Delegates to sameItem, which always returns false, so every item DiffUtil keeps in place
         * is reported as changed and rebound.
         */
        @Override
        public boolean areContentsTheSame( Object oldItem, Object newItem ) {
            return sameItem((ParkingReservation) oldItem, (ParkingReservation) newItem);
        }

        /**
         * Delegates to sameContent, so two rows count as the same item when their UUIDs are equal.
         */
        @Override
        public boolean areItemsTheSame( Object oldItem, Object newItem ) {
            return sameContent((ParkingReservation) oldItem, (ParkingReservation) newItem);
        }

        public boolean sameItem( ParkingReservation oldItem, ParkingReservation newItem ) {
            return false;
        }

        /**
         * Intrinsics.areEqual is null-safe, so two null UUIDs also compare equal.
         */
        public boolean sameContent( ParkingReservation oldItem, ParkingReservation newItem ) {
            return Intrinsics.areEqual(oldItem.getUuid(), newItem.getUuid());
        }
    }

    /**
     * Maps the layout id from getItemViewType to a holder: reservation rows get EmployeeViewHolder
     * and the progress layout gets the base FooterViewHolder.
     */
    @Override
    public BaseItemViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        if (viewType == R.layout.item_parking_reservation) {
            return new EmployeeAdapter.EmployeeViewHolder(inflate(parent, viewType));
        } else if (viewType == R.layout.item_parking_progress) {
            return new BaseItemAdapter.FooterViewHolder(inflate(parent, viewType));
        }
        // sneakyThrow throws by itself, and the throw keyword here only lets the compiler accept
        // that the method ends without returning.
        throw sneakyThrow(new Throwable("unknown viewType"));
    }

    /**
     * The last position is always the footer: with getItemCount() of 3, positions 0 and 1 are
     * reservations and 2 is the progress row, and with a count of 1 the only row is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        return getItemCount() == position + 1 ?
                R.layout.item_parking_progress :
                R.layout.item_parking_reservation;
    }

    // Throws the given throwable unchecked, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is, whether
        // checked or not.
        throw (T) thrown;
    }

}
