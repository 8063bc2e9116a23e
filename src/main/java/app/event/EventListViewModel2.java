/*
 * Loads pages of events for one list type. getList requests the first page from offset 0, and
 * getGuests requests the next page from the current item count. Both use the base page size and
 * the list type's filter and date range. Each response callback reports whether this is the last
 * page and the total count through setLoadState, maps every JSON event with the base mapper, drops
 * nulls, and stores the list in a holder that the method returns.
 */
package app.event;

import com.mitanix.component_event.data.json.entity.EventJson;
import com.mitanix.component_event.data.json.response.GetEventListResponseJson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.store.PagedListViewModel;

import app.eventmap.EventMapper;

import api.result.ApiResponseHandler;

import app.event.api.ClockSource;

import app.event.model.Event;
import app.event.model.EventListType;

public final class EventListViewModel2 extends PagedListViewModel {
    /**
     * Supplies the filter and date range sent with every page request.
     */
    private final EventListType listType;
    private final ClockSource eventApi;

    public EventListViewModel2(EventListType listType, ClockSource eventApi) {
        super(EventMapper.instance);

        Intrinsics.checkNotNullParameter(listType, "listType");
        Intrinsics.checkNotNullParameter(eventApi, "eventApi");
        this.listType = listType;
        this.eventApi = eventApi;
    }

    @Override
    public List getList() {
        Ref.ObjectRef result = new Ref.ObjectRef();
        ClockSource api = this.eventApi;
        String dateFrom = this.listType.getDateFrom();
        String dateTo = this.listType.getDateTo();
        String filter = this.listType.getFilter();

        final class EventListFirstPageCallback extends Lambda implements Function1 {
            EventListFirstPageCallback() {
                super(1);
            }

            public final void onEventsLoaded(GetEventListResponseJson response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // Load state is updated before mapping, so it follows the server's paging even
                // when every event maps to null.
                EventListViewModel2.this.setLoadState(response.getPaging().isLast(), response.getPaging().getTotalItems());
                Ref.ObjectRef objectRef = result;
                Iterable<EventJson> events = (Iterable) response.getEvents();
                Collection mapped = new ArrayList<>();
                for (EventJson json : events) {
                    Event event = (Event) EventListViewModel2.this.mapItem(json);
                    // Events the mapper returns null for are dropped, so a page can hold fewer
                    // items than the page size.
                    if (event != null) {
                        mapped.add(event);
                    }
                }
                objectRef.element = mapped;
            }

            @Override
            public Object invoke(Object p1) {
                this.onEventsLoaded((GetEventListResponseJson) p1);
                return Unit.INSTANCE;
            }
        }

        ApiResponseHandler.handleSuccessOnly(api.getEvents(0, this.getPageSize(), filter, dateFrom, dateTo),
                new EventListFirstPageCallback());

        // Null unless the callback ran before handleSuccessOnly returned; an empty page gives an
        // empty list, not null.
        return (List) result.element;
    }

    @Override
    public List getGuests() {
        Ref.ObjectRef result = new Ref.ObjectRef();
        ClockSource api = this.eventApi;
        // The offset is the number of items already held. With a page size of 20 and 40 items
        // loaded, the request starts at 40.
        int offset = this.getItemCount();
        String dateFrom = this.listType.getDateFrom();
        String dateTo = this.listType.getDateTo();
        String filter = this.listType.getFilter();

        final class EventListNextPageCallback extends Lambda implements Function1 {
            EventListNextPageCallback() {
                super(1);
            }

            public final void onEventsLoaded(GetEventListResponseJson response) {
                Intrinsics.checkNotNullParameter(response, "response");
                EventListViewModel2.this.setLoadState(response.getPaging().isLast(), response.getPaging().getTotalItems());
                Ref.ObjectRef objectRef = result;
                Iterable<EventJson> events = (Iterable) response.getEvents();
                Collection mapped = new ArrayList<>();
                for (EventJson json : events) {
                    Event event = (Event) EventListViewModel2.this.mapItem(json);
                    if (event != null) {
                        mapped.add(event);
                    }
                }
                objectRef.element = mapped;
            }

            @Override
            public Object invoke(Object p1) {
                this.onEventsLoaded((GetEventListResponseJson) p1);
                return Unit.INSTANCE;
            }
        }

        // Same request as in getList, except it starts from the offset computed above.
        ApiResponseHandler.handleSuccessOnly(api.getEvents(offset, this.getPageSize(), filter, dateFrom, dateTo),
                new EventListNextPageCallback());
        return (List) result.element;
    }
}
