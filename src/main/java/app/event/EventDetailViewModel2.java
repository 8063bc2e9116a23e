/*
 * Provides one event to a detail screen in two ways. getInitialItem looks the event up by id in
 * the lists already held by six list sources, and getItem fetches it from the API. The lookup runs
 * only once, lazily, on first request, and the Lazy caches its result, so later changes to the
 * lists are not seen. getItem receives its result through EventLoadCallback, which writes into a
 * shared holder that is read as soon as handleSuccessOnly returns.
 */
package app.event;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.store.SingleItemViewModel;

import api.result.ApiResponseHandler;

import app.event.api.ClockSource;

import app.eventmap.EventMapper;

import event.list.EventListSource;

import app.event.model.Event;

public final class EventDetailViewModel2 extends SingleItemViewModel {
    /**
     * Source for the direct fetch made in getItem.
     */
    private final ClockSource eventApi;
    /**
     * Lazily found Event from the loaded lists; null when no list holds the id.
     */
    private final Lazy selectedEvent;
    private final EventListViewModel2 myCompanyRepository;
    private final EventListViewModel2 myBuildingRepository;
    private final EventListViewModel2 todayRepository;
    private final EventListViewModel2 thisWeekRepository;
    private final EventListViewModel2 allRepository;
    private final EventListSource dashboardRepository;
    /**
     * Id matched against each Event's getId in the lookup and requested from the API in getItem.
     */
    private final long eventId;

    public EventDetailViewModel2(long eventId, ClockSource eventApi, EventListSource repositoryDashboard,
                                 EventListViewModel2 repositoryAll, EventListViewModel2 repositoryToday,
                                 EventListViewModel2 repositoryThisWeek, EventListViewModel2 repositoryMyCompany,
                                 EventListViewModel2 repositoryMyBuilding) {
        // The shared EventMapper instance goes to the base class and backs the mapItem calls made
        // by EventLoadCallback.
        super(EventMapper.instance);
        Intrinsics.checkNotNullParameter(eventApi, "eventApi");
        Intrinsics.checkNotNullParameter(repositoryDashboard, "repositoryDashboard");
        Intrinsics.checkNotNullParameter(repositoryAll, "repositoryAll");
        Intrinsics.checkNotNullParameter(repositoryToday, "repositoryToday");
        Intrinsics.checkNotNullParameter(repositoryThisWeek, "repositoryThisWeek");
        Intrinsics.checkNotNullParameter(repositoryMyCompany, "repositoryMyCompany");
        Intrinsics.checkNotNullParameter(repositoryMyBuilding, "repositoryMyBuilding");
        this.eventId = eventId;
        this.eventApi = eventApi;
        this.dashboardRepository = repositoryDashboard;
        this.allRepository = repositoryAll;
        this.todayRepository = repositoryToday;
        this.thisWeekRepository = repositoryThisWeek;
        this.myCompanyRepository = repositoryMyCompany;
        this.myBuildingRepository = repositoryMyBuilding;

        // Looks the event up in the already loaded lists, dashboard first.
        selectedEvent = LazyKt.lazy(new Function0<Event>() {

            @Override
            public final Event invoke() {
                Event selected = null;

                // getValue() is null until the source has posted a list, and such a source is
                // skipped.
                List events = (List) dashboardRepository.getLiveData().getValue();
                if (events != null) {
                    for (Object element : events) {
                        // The scan stops at the first element whose id equals eventId, so a
                        // duplicate later in the list is never reached.
                        if (((Event) element).getId() == eventId) {
                            selected = (Event) element;
                            break;
                        }
                    }
                }

                // A later source is searched only while nothing has been found, so the first match
                // in the order dashboard, all, today, this week, my company, my building wins. For
                // example, an event held by both today and all is taken from all.
                if (selected == null) {
                    events = (List) allRepository.getLiveData().getValue();
                    if (events != null) {
                        for (Object element : events) {
                            if (((Event) element).getId() == eventId) {
                                selected = (Event) element;
                                break;
                            }
                        }
                    }
                }

                if (selected == null) {
                    events = (List) todayRepository.getLiveData().getValue();
                    if (events != null) {
                        for (Object element : events) {
                            if (((Event) element).getId() == eventId) {
                                selected = (Event) element;
                                break;
                            }
                        }
                    }
                }

                if (selected == null) {
                    events = (List) thisWeekRepository.getLiveData().getValue();
                    if (events != null) {
                        for (Object element : events) {
                            if (((Event) element).getId() == eventId) {
                                selected = (Event) element;
                                break;
                            }
                        }
                    }
                }

                if (selected == null) {
                    events = (List) myCompanyRepository.getLiveData().getValue();
                    if (events != null) {
                        for (Object element : events) {
                            if (((Event) element).getId() == eventId) {
                                selected = (Event) element;
                                break;
                            }
                        }
                    }
                }

                if (selected == null) {
                    events = (List) myBuildingRepository.getLiveData().getValue();
                    if (events != null) {
                        for (Object element : events) {
                            if (((Event) element).getId() == eventId) {
                                selected = (Event) element;
                                break;
                            }
                        }
                    }
                }

                // Null when none of the six lists holds the id.
                return selected;
            }
        });
    }

    @Override
    public Event getItem() {
        // Holder the callback writes into; it stays null if the callback is not invoked.
        Ref.ObjectRef result = new Ref.ObjectRef();
        ClockSource api = this.eventApi;
        long id = this.eventId;
        ApiResponseHandler.handleSuccessOnly(api.getEvent(id),
                new EventLoadCallback(result, this));
        // Non-null only when the callback has already run by the time handleSuccessOnly returns.
        return (Event) result.element;
    }

    @Override
    public Event getInitialItem() {
        // The first call runs the list lookup. Later calls return the cached result, even a cached
        // null.
        return (Event) this.selectedEvent.getValue();
    }
}
