/*
 * Handles a public transport API response for TransportViewModel. Each JSON item is mapped with
 * the view model's mapper and null results are dropped. The remaining items are sorted by
 * departure time and stored in the holder that getList reads.
 */
package app.transport;

import com.mitanix.component_transport.data.json.entity.PublicTransportJson;
import com.mitanix.component_transport.data.json.response.GetPublicTransportResponseJson;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import transport.PublicTransport;

final class TransportLoadCallback extends Lambda implements Function1 {
    final Ref.ObjectRef result;
    final TransportViewModel viewModel;

    TransportLoadCallback(Ref.ObjectRef result, TransportViewModel viewModel) {
        super(1);
        this.result = result;
        this.viewModel = viewModel;
    }

    public final void onTransportsLoaded(GetPublicTransportResponseJson publicTransportResponse) {
        Intrinsics.checkNotNullParameter(publicTransportResponse, "publicTransportResponse");
        Ref.ObjectRef objectRef = result;
        Iterable transports = (Iterable)publicTransportResponse.getTransports();
        TransportViewModel transportViewModel = viewModel;
        Collection<PublicTransport> mapped = new ArrayList<>();
        for (Object element : transports) {
            PublicTransportJson json = (PublicTransportJson)element;
            PublicTransport mappedItem = (PublicTransport) transportViewModel.mapItem(json);
            // Items the mapper returns null for are skipped, so the result can be shorter than the
            // response.
            if (mappedItem != null) {
                mapped.add(mappedItem);
            }
        }
        // sortedWith returns a new list and leaves mapped as it was. The sort is stable, so
        // transports with equal departure times keep their response order.
        objectRef.element = CollectionsKt.sortedWith(mapped, new TransportDistanceComparator());
    }

    @Override
    public Object invoke(Object p1) {
        this.onTransportsLoaded((GetPublicTransportResponseJson) p1);
        return Unit.INSTANCE;
    }
}
