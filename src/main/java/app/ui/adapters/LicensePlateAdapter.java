/*
 * Lists license plates, each row showing a fixed username label, the plate text and a radio button
 * marking the default plate. onCreateViewHolder inflates Layouts.itemLicensePlate.
 * onBindViewHolder fetches the plate at the position from the current list. The holder fills the
 * views and wires a tap on the plate text to the callback given at construction. Rows are matched
 * by UUID and count as unchanged only when the plates are equal.
 */
package app.ui.adapters;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.LicensePlate;
import res.Layouts;
import res.StringIds;
import res.ViewIds;

import com.google.android.material.radiobutton.MaterialRadioButton;

import kotlin.jvm.functions.Function1;

public final class LicensePlateAdapter extends ListAdapter<LicensePlate, RecyclerView.ViewHolder> {

    private final String title;

    /**
     * Receives the tapped LicensePlate; it is set once and shared by every holder.
     */
    private final Function1 onLicensePlateClick;

    public LicensePlateAdapter( String title, Function1 onLicensePlateClickCallback ) {
        super(LicensePlateDiffCallback.INSTANCE);
        this.title = title;
        this.onLicensePlateClick = onLicensePlateClickCallback;
    }

    public static final class LicensePlateDiffCallback
            extends DiffUtil.ItemCallback {

        public static final LicensePlateDiffCallback INSTANCE = new LicensePlateDiffCallback();

        private LicensePlateDiffCallback() {}

        @Override
        public boolean areContentsTheSame( Object oldItem, Object newItem ) {
            return sameItem((LicensePlate) oldItem, (LicensePlate) newItem);
        }

        @Override
        public boolean areItemsTheSame( Object oldItem, Object newItem ) {
            return sameContent((LicensePlate) oldItem, (LicensePlate) newItem);
        }

        /**
         * The content check uses LicensePlate.equals, and DiffUtil only asks it for pairs already
         * matched by UUID in sameContent.
         */
        public boolean sameItem( LicensePlate oldItem, LicensePlate newItem ) {
            return oldItem.equals(newItem);
        }

        public boolean sameContent( LicensePlate oldItem, LicensePlate newItem ) {
            // Null-safe UUID comparison, so two plates without a UUID are treated as the same
            // item.
            return Intrinsics.areEqual(oldItem.getUuid(), newItem.getUuid());
        }
    }

    public void bindItem(LicensePlateViewHolder holder, int position) {
        holder.bind((LicensePlate) getCurrentList().get(position));
    }

    /**
     * Declared as an inner class rather than a static one, so bind can reach the adapter's click
     * callback.
     */
    public final class LicensePlateViewHolder extends RecyclerView.ViewHolder {

        private final TextView usernameText;

        private final TextView licensePlateText;

        private final MaterialRadioButton radioButton;

        public LicensePlateViewHolder( View item ) {
            super(item);
            this.usernameText = item.findViewById(ViewIds.txtUsername);
            this.licensePlateText = item.findViewById(ViewIds.txtLicensePlate);
            this.radioButton = item.findViewById(ViewIds.radioDefault);
        }

        public final void bind( LicensePlate licensePlate ) {

            // Every row gets the same string resource, whatever the plate.
            usernameText.setText(StringIds.licensePlateUsername);

            licensePlateText.setText(licensePlate.getLicensePlate());
            // The listener is replaced on each bind, so a recycled holder reports the plate it
            // currently shows.
            licensePlateText.setOnClickListener(view -> onLicensePlateClick.invoke(licensePlate));

            // Comparing against Boolean.TRUE treats a null isDefault as not default; for example,
            // null gives an unchecked button and the not-default label.
            radioButton.setChecked(Intrinsics.areEqual(licensePlate.getIsDefault(), Boolean.TRUE));
            radioButton.setText(radioButton.getContext().getString(Intrinsics.areEqual(licensePlate.getIsDefault(), Boolean.TRUE) ? StringIds.radioTextDefault : StringIds.radioTextNotDefault));
        }
    }

    @Override
    public LicensePlateViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        return new LicensePlateViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        Layouts.itemLicensePlate,
                        parent,
                        false
                )
        );
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position ) {
        bindItem((LicensePlateViewHolder) holder, position);
    }

}
