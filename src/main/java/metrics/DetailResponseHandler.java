/*
 * Success callback for a detail request: it maps the response's metric through the view model and
 * writes the result into a shared reference, which the caller reads once the handler call returns.
 * invoke adapts the untyped Function1 call to storeMetric and returns Unit.
 */
package metrics;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import com.mitanix.component_metrics.data.json.response.GetMetricsDetailResponseJson;

import kotlin.jvm.functions.Function1;

final class DetailResponseHandler extends Lambda implements Function1 {
    final ObjectRef result;
    final MetricDetailViewModel detail;
    DetailResponseHandler(ObjectRef result, MetricDetailViewModel detail) { super(1); this.result = result; this.detail = detail; }
    public final void storeMetric(GetMetricsDetailResponseJson response) {
        Intrinsics.checkNotNullParameter(response, "response");
        result.element = detail.mapItem(response.getMetric());
    }
    @Override
    public Object invoke(Object p1) { storeMetric((GetMetricsDetailResponseJson)p1); return Unit.INSTANCE; }
}
