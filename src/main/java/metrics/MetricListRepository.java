/*
 * Loads the metric list from the API for the cached-list base class, starting from
 * MetricListDefaults.DEFAULT. getList sends the request, lets MetricListHandler fill a local
 * reference on success, and reads that reference back after handleSuccessOnly returns.
 */
package metrics;

import api.PairKeySource;
import defaults.MetricListDefaults;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import api.result.ApiResponseHandler;

import java.util.List;

import app.store.CachedListViewModel;

public final class MetricListRepository extends CachedListViewModel {

    private final PairKeySource metricsApi;

    public MetricListRepository(PairKeySource metricsApi) {
        super(MetricListDefaults.DEFAULT);
        Intrinsics.checkNotNullParameter(metricsApi, "metricsApi");
        this.metricsApi = metricsApi;
    }

    // Returns null when the request failed or yielded no metrics.
    @Override
    public List getList() {
        ObjectRef objectRef = new ObjectRef();
        ApiResponseHandler.handleSuccessOnly(this.metricsApi.getMetricList(), new MetricListHandler(objectRef, this));
        List list = (List) objectRef.element;
        // Example: if every entry in a response maps to null, the handler stores an empty list,
        // and this check turns it into null for the caller.
        if (!(list == null || list.isEmpty())) {
            return (List) objectRef.element;
        }
        return null;
    }
}
