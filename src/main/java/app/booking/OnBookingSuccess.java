/*
 * Handles a successful booking update response: reads the Booking body, logs a CreateBooking
 * analytics event with a Success result, and passes Result.Success holding the booking to
 * onResult.
 */
package app.booking;

import kotlin.Unit;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import analytics.WidgetAnalyticsKt;

import analytics.booking.AnalyticsAction;
import analytics.booking.AnalyticsSource;
import analytics.booking.NotificationConfigRepository;

import app.booking.CreateBookingUseCase2.Input;

import app.result.Result;

import com.mitanix.component_booking.data.json.response.Booking;

import kotlin.jvm.functions.Function1;

final class OnBookingSuccess extends Lambda implements Function1 {
    final Function1 onResult;
    final CreateBookingUseCase2 useCase;
    final Input input;

    OnBookingSuccess(CreateBookingUseCase2 useCase, Input input, Function1 function1) {
        super(1);
        this.useCase = useCase;
        this.input = input;
        this.onResult = function1;
    }

    public final void handleResponse(Response response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // Retrofit's body() is null for an unsuccessful response or an empty body. In that case
        // this method logs nothing and never calls onResult, so the caller gets no result.
        Booking booking = (Booking) response.body();
        if (booking != null) {
            CreateBookingUseCase2 useCase = this.useCase;
            Input input = this.input;
            Function1 function1 = this.onResult;
            // Uses the same arguments and mask 72 as the failure handlers, apart from the Success
            // result, so success and failure events differ only in that value.
            WidgetAnalyticsKt.logActionDefaults$default(
                    CreateBookingUseCase2.access$getFirebaseAnalytics$p(useCase),
                    Result.Success.INSTANCE,
                    input.getCreateBookingRequest().getInstanceId(),
                    AnalyticsSource.BookingFlow.INSTANCE,
                    null,
                    AnalyticsAction.CreateBooking.INSTANCE,
                    NotificationConfigRepository.Default.INSTANCE,
                    null,
                    72,
                    null
            );
            function1.invoke(new CreateBookingUseCase.Companion.Result.Success(booking));
        }
    }

    @Override
    public Object invoke(Object x0) {
        // The cast assumes a Retrofit Response argument; anything else throws ClassCastException.
        handleResponse((Response) x0);
        return Unit.INSTANCE;
    }
}
