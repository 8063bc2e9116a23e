/*
 * Supplies one metric's detail in two stages: getInitialItem gives a partial item built from the
 * metric list already held by the repository, and getItem fetches the full detail from the API.
 * getItem passes a DetailResponseHandler that fills a local reference, and the value read back
 * stays null unless the success handler ran before handleSuccessOnly returned.
 */
package metrics;

import kotlin.Lazy;
import kotlin.LazyKt;

import api.PairKeySource;
import defaults.MetricDetailDefaults;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import api.result.ApiResponseHandler;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

import metrics.model.MetricsDetailItem;
import metrics.model.MetricsListItem;
import app.store.SingleItemViewModel;

public final class MetricDetailViewModel extends SingleItemViewModel {

    private final long metricId;

    private final PairKeySource metricsApi;

    private final MetricListRepository metricsRepository;

    private final Lazy detail;

    public MetricDetailViewModel(long metricId, PairKeySource metricsApi, MetricListRepository metricsRepository) {
        super(MetricDetailDefaults.DEFAULT);
        Intrinsics.checkNotNullParameter(metricsApi, "metricsApi");
        Intrinsics.checkNotNullParameter(metricsRepository, "metricsRepository");
        this.metricId = metricId;
        this.metricsApi = metricsApi;
        this.metricsRepository = metricsRepository;
        // LazyKt.lazy with no mode argument is synchronized, so the list lookup runs at most once,
        // even across threads; the result is then kept, and later list updates do not change it.
        this.detail = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                return MetricDetailViewModel.detail_delegate$lambda$0(MetricDetailViewModel.this);
            }
        });
    }

    // Builds a partial detail item from the cached list entry with the same id, if any.
    private static final MetricsDetailItem detail_delegate$lambda$0(MetricDetailViewModel viewModel) {
        Object found;
        // Null when the repository has not published a list yet; in that case there is no initial
        // item.
        List list = (List) viewModel.metricsRepository.getLiveData().getValue();
        if (list != null) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                Object next = it.next();
                // If ids repeat, the first matching entry in list order wins.
                if (((MetricsListItem) next).getId() == viewModel.metricId) {
                    found = next;
                    break;
                }
            }
            MetricsListItem metricsListItem = (MetricsListItem) found;
            if (metricsListItem != null) {
                // Only the id and name are known from the list entry; the other seven fields stay
                // null until the full detail is loaded.
                return new MetricsDetailItem(metricsListItem.getId(), metricsListItem.getName(), null, null, null, null, null, null, null);
            }
            return null;
        }
        return null;
    }

    @Override
    public MetricsDetailItem getItem() {
        ObjectRef objectRef = new ObjectRef();
        ApiResponseHandler.handleSuccessOnly(this.metricsApi.getMetricDetail(this.metricId), new DetailResponseHandler(objectRef, this));
        return (MetricsDetailItem) objectRef.element;
    }

    @Override
    public MetricsDetailItem getInitialItem() {
        return (MetricsDetailItem) this.detail.getValue();
    }
}
