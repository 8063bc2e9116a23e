/*
 * Receives a single-event API response and stores the event, mapped by the detail view model, in
 * the holder shared with EventDetailViewModel2.getItem; invoke adapts the untyped Function1 call
 * to the typed handler and returns Unit.
 */
package app.event;

import com.mitanix.component_event.data.json.response.GetEventItemResponseJson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class EventLoadCallback extends Lambda implements Function1 {
    final Ref.ObjectRef result;
    final EventDetailViewModel2 viewModel;

    EventLoadCallback(Ref.ObjectRef result, EventDetailViewModel2 viewModel) {
        super(1);
        this.result = result;
        this.viewModel = viewModel;
    }

    public final void onEventLoaded(GetEventItemResponseJson response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // The mapped value, null included, replaces whatever the holder held.
        result.element = viewModel.mapItem(response.getEvent());
    }

    @Override
    public Object invoke(Object p1) {
        this.onEventLoaded((GetEventItemResponseJson) p1);
        return Unit.INSTANCE;
    }
}
