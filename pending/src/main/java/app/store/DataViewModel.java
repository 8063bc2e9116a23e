package app.store;

import androidx.lifecycle.LiveData;

/**
 * A fetch/retry contract with separate streams for results, loading state and errors.
 */
public interface DataViewModel {
    void fetch();
    void retry();
    LiveData getResults();
    LiveData getLoadingState();
    LiveData getErrors();
}
