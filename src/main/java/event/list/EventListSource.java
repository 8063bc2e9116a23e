/*
 * Loads the first page of events for a paged list view model. getList requests page 0 with a size
 * of 10 and "DESC" as the last argument, maps each returned EventJson through mapItem, and keeps
 * the non-null results. The success callback also records paging state through setLoadState.
 * getList returns whatever the callback stored, so the list is seen only if handleSuccessOnly runs
 * the callback before it returns; otherwise the result is null. getItems and getGuests return
 * null.
 */
package event.list;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import api.result.ApiResponseHandler;
import app.eventmap.EventMapper;
import app.store.PagedListViewModel;
import app.event.model.Event;
import app.event.api.ClockSource;
import com.mitanix.component_event.data.json.entity.EventJson;
import com.mitanix.component_event.data.json.response.GetEventListResponseJson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class EventListSource extends PagedListViewModel {
    private final ClockSource eventApi;
    /**
     * Reported by getPageSize and used as the item count of the request.
     */
    private final int pageSize11 = 10;

    public EventListSource(ClockSource eventApi) {
        super(EventMapper.instance);
        Intrinsics.checkNotNullParameter(eventApi, "eventApi");
        this.eventApi = eventApi;
    }

    @Override
    public List<Event> getItems() {
        return null;
    }

    @Override
    public List<Event> getGuests() {
        // The dashboard shows the first page only.
        return null;
    }

    @Override
    public Integer getPageSize() {
        return pageSize11;
    }

    @Override
    public List<Event> getList() {
        // ObjectRef lets the callback hand the mapped list out, since a lambda cannot assign a
        // local variable.
        ObjectRef objectRef = new ObjectRef();
        ApiResponseHandler.handleSuccessOnly(this.eventApi.getEventList(0, getPageSize(), null, null, null, "DESC"), (GetEventListResponseJson successResponse) -> {
            Iterable<EventJson> it = (Iterable) successResponse.getEvents();
            Collection itList1 = (List) new ArrayList();
            Iterator iterator = it.iterator();

            while(iterator.hasNext()) {
                Object element = iterator.next();
                EventJson item11 = (EventJson)element;
                Object it11 = this.mapItem(item11);
                // Items that mapItem turns into null are dropped, so the list can be shorter than
                // the page.
                if (it11 != null) {
                    itList1.add((Event) it11);
                }
            }

            objectRef.element = itList1;
            // Each time the callback runs, it stores whether this is the last page and the total
            // item count.
            this.setLoadState(successResponse.getPaging().isLast(), successResponse.getPaging().getTotalItems());
            return Unit.INSTANCE;
        });
        // Null if the callback has not run by this point.
        return (List)objectRef.element;
    }
}
