/*
 * View contract for the license-plate screen. Callers report progress and errors, card-format
 * load, create, update and save results, list display and selection, back navigation and the
 * add-license-plate dialog through these callbacks.
 */
package app.licenseplate;

import com.mitanix.library_access.data.json.response.CardFormatNewJson;

import app.model2.LicensePlate;
import app.model2.ParkingReservation;

public interface LicensePlateView {
    void hideProgress();
    void showLoading();
    void showError();

    void onCardFormatLoaded(CardFormatNewJson format);

    void onCardFormatCreated(CardFormatNewJson format);

    void onCardFormatUpdated(CardFormatNewJson format);

    void onCardFormatSaved(CardFormatNewJson format);

    void navigateBack();

    void showLicensePlateList(ParkingReservation newItem);

    void onLicensePlateSelected(ParkingReservation item);

    void actionFromAccessToAddLicensePlateDialog(LicensePlate licensePlate, boolean canAdd);

    /* canAdd defaults to true when bit 2 of the mask is set */
    abstract class LicensePlateViewDefaults {
        /**
         * Stands in for Kotlin default arguments on the interface method: a non-null $handler is
         * rejected with UnsupportedOperationException. With mask 2, a canAdd of false still
         * reaches target as true, while mask 0 passes canAdd through unchanged.
         */
        public static void actionFromAccessToAddLicensePlateDialog(LicensePlateView target, LicensePlate licensePlate, boolean canAdd, int  $mask, Object $handler) {
            if ($handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: actionFromAccessToAddLicensePlateDialog");
            }
            if (($mask & 2) != 0) {
                canAdd = true;
            }
            target.actionFromAccessToAddLicensePlateDialog(licensePlate, canAdd);
        }
    }
}
