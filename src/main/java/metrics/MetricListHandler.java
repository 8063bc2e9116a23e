/*
 * Success callback for the metric list request. It converts each JSON entry with the repository's
 * mapItem, keeps the response order, and drops entries that map to null. The resulting list goes
 * into a shared reference that MetricListRepository.getList reads after the request.
 */
package metrics;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import com.mitanix.component_metrics.data.json.entity.MetricsListItemJson;
import com.mitanix.component_metrics.data.json.response.GetMetricsListResponseJson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import metrics.model.MetricsListItem;
import app.store.CachedListViewModel;

final class MetricListHandler extends Lambda implements Function1 {
    final ObjectRef result;
    final MetricListRepository repository;
    MetricListHandler(ObjectRef result, MetricListRepository repository) { super(1); this.result = result; this.repository = repository; }
    public final void storeMetrics(GetMetricsListResponseJson metricsListResponse) {
        Intrinsics.checkNotNullParameter(metricsListResponse, "metricsListResponse");
        ObjectRef objectRef = this.result;
        Iterable<MetricsListItemJson> metrics = metricsListResponse.getMetrics();
        CachedListViewModel cachedListViewModel = this.repository;
        Collection items = new ArrayList();
        Iterator it = metrics.iterator();
        while (it.hasNext()) {
            // The mapping is the repository's own mapItem, called through its CachedListViewModel
            // type.
            MetricsListItem mapItem = (MetricsListItem) cachedListViewModel.mapItem((MetricsListItemJson)it.next());
            if (mapItem != null) {
                items.add(mapItem);
            }
        }
        // A response with no entries, or one where every entry maps to null, still stores an empty
        // list here, not null.
        objectRef.element = (List<MetricsListItem>)items;
    }
    @Override
    public Object invoke(Object p1) { storeMetrics((GetMetricsListResponseJson)p1); return Unit.INSTANCE; }
}
