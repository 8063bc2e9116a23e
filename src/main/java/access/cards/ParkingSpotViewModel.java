/*
 * Keeps a user-chosen time window and loads parking spot recommendations for the signed-in user's
 * company over it. The constructor registers a permanent observer on selectedInterval that calls
 * retry(), then sets a default window, so every change of the window, the first one included,
 * triggers a reload. getList reads the company uuid and the window's start and end, asks the
 * parking API through ApiResponseHandler.handleSuccessOnly, and returns the non-null mapped spots
 * the callback stored, or an empty list. ObserverAdapter turns a Kotlin function into a LiveData
 * Observer.
 */
package access.cards;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import api.result.ApiResponseHandler;
import app.access.mapper.ParkingSpotMapper;
import app.api.ParkingApi;
import app.model2.ParkingSpot;
import app.repository.SignedInUserStore;
import app.store.CachedListViewModel;
import app.work.DateTimeUtils;
import com.mitanix.baseapp.domain.entity.Company;
import com.mitanix.baseapp.domain.entity.User;
import com.mitanix.component_access.data.json.entity.ParkingSpotJson;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Function;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;
import org.joda.time.MutableInterval;

public final class ParkingSpotViewModel extends CachedListViewModel {
    private final ParkingApi parkingApi;
    private final SignedInUserStore signedInUserRepository;

    @NotNull
    private final MutableLiveData<MutableInterval> selectedInterval;

    @NotNull
    private final MutableLiveData<ParkingSpot> spots;

    public ParkingSpotViewModel(@NotNull ParkingApi parkingApi, @NotNull SignedInUserStore signedInUserRepository) {
        super(ParkingSpotMapper.instance);
        Intrinsics.checkNotNullParameter(parkingApi, "parkingApi");
        Intrinsics.checkNotNullParameter(signedInUserRepository, "signedInUserRepository");
        this.parkingApi = parkingApi;
        this.signedInUserRepository = signedInUserRepository;

        MutableLiveData<MutableInterval> mutableLiveData = new MutableLiveData<>();
        class IntervalChangeListener extends Lambda implements Function1 {
            IntervalChangeListener() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                onIntervalChanged((MutableInterval) obj);
                return Unit.INSTANCE;
            }

            public final void onIntervalChanged(MutableInterval mutableInterval) {
                ParkingSpotViewModel.this.retry();
            }
        }
        IntervalChangeListener intervalChangeListener = new IntervalChangeListener();
        // Registered before any value is set, so the setValue in initDefaultInterval already
        // reaches it and calls retry(). observeForever needs no lifecycle owner, so the observer
        // stays until it is removed.
        mutableLiveData.observeForever(new ObserverAdapter(intervalChangeListener));
        this.selectedInterval = mutableLiveData;

        // Assigned before initDefaultInterval, since that call fires the observer and so retry()
        // while the constructor is still running.
        this.spots = new MutableLiveData<>();
        initDefaultInterval();
    }

    private final void initDefaultInterval() {
        // Now is floored to the whole minute and moved 15 minutes on before ceilToQuarterHour, so
        // 10:07:40 becomes 10:22:00 first. When the one-hour end is not accepted,
        // millisOfDay().withMaximumValue() ends the slot at 23:59:59.999 of the start's day.
        DateTime roundedTime = DateTimeUtils.ceilToQuarterHour(DateTime.now().minuteOfHour().roundFloorCopy().plusMinutes(15));
        // Default to a one-hour slot unless that would run into another day
        this.selectedInterval.setValue(new MutableInterval(roundedTime, DateTimeUtils.isSameFields(roundedTime, roundedTime.plusHours(1)) ? roundedTime.plusHours(1) : roundedTime.millisOfDay().withMaximumValue()));
    }

    @Override
    public List<ParkingSpot> getList() {
        ObjectRef result = new ObjectRef();
        // Starts as an empty list, so the method returns an empty list rather than null when the
        // callback stores nothing.
        result.element = CollectionsKt.emptyList();

        // With no signed-in user or no company, companyUuid is null and is still passed to the
        // request.
        User userValue = (User) signedInUserRepository.getUserLiveData().getValue();
        Company company = userValue != null ? userValue.getCompany() : null;
        String companyUuid = company != null ? company.getUuid() : null;
        // Both ends come from the current window, which the constructor sets; a null window value
        // would make these calls throw.
        String from = DateTimeUtils.formatFullIso((DateTime) ((MutableInterval) selectedInterval.getValue()).getStart());
        String to = DateTimeUtils.formatFullIso((DateTime) ((MutableInterval) selectedInterval.getValue()).getEnd());

        class SpotsCallback extends Lambda implements Function1 {
            SpotsCallback() {
                super(1);
            }

            public final void onSpotsLoaded(@NotNull List<ParkingSpotJson> response) {
                Intrinsics.checkNotNullParameter(response, "response");
                Iterable<ParkingSpotJson> iterable = response;
                Collection db = new ArrayList();
                for (ParkingSpotJson spotJson : iterable) {
                    ParkingSpot spot = (ParkingSpot) mapItem(spotJson);
                    // Spots the mapper returns as null are left out rather than kept as gaps.
                    if (spot != null) {
                        db.add(spot);
                    }
                }
                result.element = (List<ParkingSpot>) db;
            }

            @Override
            public Object invoke(Object o) {
                onSpotsLoaded((List<ParkingSpotJson>) o);
                return Unit.INSTANCE;
            }
        }
        ApiResponseHandler.handleSuccessOnly(parkingApi.getParkingRecommendations(companyUuid, from, to), new SpotsCallback());
        return (List<ParkingSpot>) result.element;
    }

    @NotNull
    public final MutableLiveData<MutableInterval> getSelectedInterval() {
        return this.selectedInterval;
    }

    @NotNull
    public final MutableLiveData<ParkingSpot> getSpots() {
        return this.spots;
    }

    /**
     * Lets a Kotlin Function1 act as a LiveData Observer; onChanged forwards each value to the
     * function and discards its Unit result.
     */
    static final class ObserverAdapter implements Observer, FunctionAdapter {

        private final Function1 function;

        ObserverAdapter(Function1 function1) {
            Intrinsics.checkNotNullParameter(function1, "function");
            this.function = function1;
        }

        public final Function getFunctionDelegate() {
            return this.function;
        }

        public final void onChanged(Object p0) {
            this.function.invoke(p0);
        }

        /**
         * Two adapters are equal when they wrap the same function, and hashCode follows that
         * function, so wrapping one function twice gives matching observers.
         */
        public final boolean equals(Object other) {
            return (other instanceof Observer) && (other instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }

        public final int hashCode() {
            return getFunctionDelegate().hashCode();
        }
    }
}
