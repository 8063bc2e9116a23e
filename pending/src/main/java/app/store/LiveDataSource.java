package app.store;

import androidx.lifecycle.LiveData;

/**
 * Exposes a single LiveData stream for observers.
 */
public interface LiveDataSource {
    LiveData getLiveData();
}
