package app.store;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Guest lists split by state, plus a selection that can be set and cleared.
 */
public interface GuestSelectionSource extends ListSource, LiveDataSource {
    void  setSelection(List items);
    LiveData getSelected();
    void  clearSelection();

    List  getGuests();
    LiveData getCheckedIn();
    LiveData getPending();
    LiveData getHistory();
}
