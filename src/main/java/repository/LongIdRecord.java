/*
 * Extends SingleItemViewModel with CanteenJsonMapper. getItem fetches and maps one canteen by id,
 * while getCanteen, getLoading and refresh only pass through to the base class's getLiveData,
 * getLoadingState and retry.
 */
package repository;

import androidx.lifecycle.LiveData;

import api.result.ApiResponseHandler;
import app.canteen.api.CanteenApi;
import app.canteen.mapper.CanteenJsonMapper;
import app.model.opening.Canteen;
import app.store.SingleItemViewModel;

import com.mitanix.component_canteen.data.json.response.GetCanteenResponseJson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * One canteen, loaded by its id from the canteen API for the canteen detail screen.
 */
public final class LongIdRecord extends SingleItemViewModel {

    private final long canteenId;
    private final CanteenApi canteenApi;

    public LongIdRecord(long canteenId, CanteenApi canteenApi) {
        super(CanteenJsonMapper.INSTANCE);
        // Fails at once when canteenApi is null, before any field is set.
        Intrinsics.checkNotNullParameter(canteenApi, "canteenApi");
        this.canteenId = canteenId;
        this.canteenApi = canteenApi;
    }

    @Override
    public Canteen getItem() {
        // A Ref holder is needed because the anonymous callback can capture only final locals, so
        // it writes the mapped canteen into result.element.
        final Ref.ObjectRef result = new Ref.ObjectRef();
        // Only success is handled; a failed request returns null and the shown canteen stays.
        ApiResponseHandler.handleSuccessOnly(canteenApi.getCanteen(canteenId), new Function1<GetCanteenResponseJson, Unit>() {
            @Override
            public Unit invoke(GetCanteenResponseJson response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // Only the response's canteen part is mapped, through the same mapper given to the
                // base class.
                result.element = CanteenJsonMapper.INSTANCE.fromJson(response.getCanteen());
                return Unit.INSTANCE;
            }
        });
        // If handleSuccessOnly has not invoked the callback by the time it returns, result.element
        // is still null here.
        return (Canteen) result.element;
    }

    /** The canteen; null until it has loaded. */
    public LiveData<Canteen> getCanteen() {
        return getLiveData();
    }

    /** Whether the canteen is loading. */
    public LiveData<Boolean> getLoading() {
        return getLoadingState();
    }

    /** Loads the canteen again. */
    public void refresh() {
        retry();
    }
}
