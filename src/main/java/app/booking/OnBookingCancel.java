/*
 * Handles a cancelled booking update: logs a CreateBooking analytics event with a NetworkError
 * result for the request's instance id, then reports ConnectionFailed to the caller's onResult.
 */
package app.booking;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import analytics.WidgetAnalyticsKt;

import analytics.booking.AnalyticsAction;
import analytics.booking.AnalyticsSource;
import analytics.booking.NotificationConfigRepository;

import app.booking.CreateBookingUseCase2.Input;

import app.result.Result;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class OnBookingCancel extends Lambda implements Function0 {
    final Function1 onResult;
    final CreateBookingUseCase2 useCase;
    final Input input;

    OnBookingCancel(CreateBookingUseCase2 useCase, Input input, Function1 function1) {
        super(0);
        this.useCase = useCase;
        this.input = input;
        this.onResult = function1;
    }

    public final void handleCancellation() {
        // 72 is 8 + 64. Under the same mask scheme as IntentFactory's default helpers, this sets
        // the bits for the two arguments passed as null, so they take their defaults.
        WidgetAnalyticsKt.logActionDefaults$default(
                CreateBookingUseCase2.access$getFirebaseAnalytics$p(useCase),
                Result.NetworkError.INSTANCE,
                input.getCreateBookingRequest().getInstanceId(),
                AnalyticsSource.BookingFlow.INSTANCE,
                null,
                AnalyticsAction.CreateBooking.INSTANCE,
                NotificationConfigRepository.Default.INSTANCE,
                null,
                72,
                null
        );
        // Runs only after the log call returns, so if logging throws, onResult is never called.
        onResult.invoke(new CreateBookingUseCase.Companion.Result.ConnectionFailed());
    }

    @Override
    public Object invoke() {
        handleCancellation();
        return Unit.INSTANCE;
    }
}
