/*
 * Shows public transport departures inside a dashboard row, backed by a PublicTransportViewModel
 * fetched from the Koin root scope. Each bind installs a new DepartureAdapter, then observes the
 * view model's transports LiveData to fill it and a shared SingleEventLiveData to drop departed
 * entries. Observers from the previous bind are removed before new ones are registered, so a
 * recycled holder keeps at most one observer of its own on each source. Both observations use the
 * LifecycleOwner the callback returns at bind time.
 */
package app.ui.holder;

import resources.ViewIds;

import cybero.adapter.DepartureAdapter;

import app.store.SingleEventLiveData;

import app.dashboard2.WidgetItem;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanix.component_transport.ui.viewmodel.PublicTransportViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;
import org.koin.mp.KoinPlatformTools;
import kotlin.jvm.functions.Function1;

public final class PublicTransportViewHolder extends BaseViewHolder {

    /**
     * Invoked on every bind instead of being stored as an owner, so each bind observes with
     * whatever owner the callback returns at that moment.
     */
    private final Function0<LifecycleOwner> lifecycleOwnerCallback;
    private final SingleEventLiveData updateTimesEvent;
    private final RecyclerView recyclerView;
    /**
     * Remembered so the next bind can detach transportsObserver from the exact LiveData it was
     * added to, even if the view model returns a different instance.
     */
    private LiveData<?> transportsData;
    private Observer<Object> transportsObserver;
    private Observer<Object> updateTimesObserver;
    /**
     * Passed to each new DepartureAdapter created in bind.
     */
    private final int spanCount = 5;

    public PublicTransportViewHolder(@NonNull final View item, @NonNull final Function0<LifecycleOwner> lifecycleOwnerCallback, @NonNull final SingleEventLiveData updateTimesEvent) {
        super(item);

        this.lifecycleOwnerCallback = lifecycleOwnerCallback;
        this.updateTimesEvent = updateTimesEvent;
        this.recyclerView = item.findViewById(ViewIds.recyclerView);
    }

    @Override
    public void bind(@NonNull final WidgetItem widget, @NonNull final List data, @NonNull final Function1 onHeaderClickListener) {

        // lazily inject the view model from koin
        final Lazy viewModel = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), () -> getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PublicTransportViewModel.class), (Qualifier) null, (Function0) null));
        // set recycler view adapter
        this.recyclerView.setAdapter(new DepartureAdapter(this.spanCount));
        // update transport times
        if (this.transportsData != null) {
            // Removing before replacing keeps rebinds from stacking observers, each of which would
            // otherwise keep writing into the same recycler view's adapter.
            this.transportsData.removeObserver(this.transportsObserver);
        }
        // Reading the lazy here creates it; the lazy is local to bind, so the Koin lookup is
        // repeated on every bind.
        this.transportsData = viewModelOf(viewModel).getTransports();
        // The adapter is looked up when the observer fires rather than captured, and the
        // instanceof check skips the update if the current adapter is not a DepartureAdapter.
        this.transportsObserver = transports -> {
            final RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
            if (adapter instanceof DepartureAdapter) {
                ((DepartureAdapter) adapter).setItems((List) transports);
            }
        };
        // LiveData delivers its current value right away once the owner is at least started, so
        // the freshly set adapter can be filled immediately.
        this.transportsData.observe(this.lifecycleOwnerCallback.invoke(), this.transportsObserver);
        // forward update events to the adapter
        if (this.updateTimesObserver != null) {
            // The shared event source outlives this holder's binds, so the previous observer must
            // be detached before the replacement is added.
            this.updateTimesEvent.removeObserver(this.updateTimesObserver);
        }
        // The event payload is cast to Boolean and handed to removeDeparted on whatever
        // DepartureAdapter is current when the event arrives.
        this.updateTimesObserver = newTransportsFound -> {
            final RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
            if (adapter instanceof DepartureAdapter) {
                ((DepartureAdapter) adapter).removeDeparted((Boolean) newTransportsFound);
            }
        };
        this.updateTimesEvent.observe(this.lifecycleOwnerCallback.invoke(), this.updateTimesObserver);
    }

    // get view model of lazy instance
    private PublicTransportViewModel viewModelOf(final Lazy viewModel) {
        // getValue runs the Koin lookup the first time it is called on a given lazy and returns
        // the cached instance after that.
        return (PublicTransportViewModel) viewModel.getValue();
    }
}
