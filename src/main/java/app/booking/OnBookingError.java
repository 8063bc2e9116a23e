/*
 * Handles an ApiError from the booking update: logs the same analytics event as the cancel path,
 * including the NetworkError result, then reports CreateBookingUseCase.Companion.Result.Error to
 * onResult.
 */
package app.booking;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import analytics.WidgetAnalyticsKt;

import analytics.booking.AnalyticsAction;
import analytics.booking.AnalyticsSource;
import analytics.booking.NotificationConfigRepository;

import app.booking.CreateBookingUseCase2.Input;

import app.result.Result;

import com.mitanix.base.domain.entity.ApiError;

import kotlin.jvm.functions.Function1;

final class OnBookingError extends Lambda implements Function1 {
    final Function1 onResult;
    final CreateBookingUseCase2 useCase;
    final Input input;

    OnBookingError(CreateBookingUseCase2 useCase, Input input, Function1 function1) {
        super(1);
        this.useCase = useCase;
        this.input = input;
        this.onResult = function1;
    }

    /**
     * apiError.getError() is wrapped in a new plain Exception, so Result.Error carries that value
     * as its message rather than the ApiError itself.
     */
    public final void handleError(ApiError apiError) {
        Intrinsics.checkNotNullParameter(apiError, "it");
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
        onResult.invoke(new CreateBookingUseCase.Companion.Result.Error(new Exception(apiError.getError())));
    }

    @Override
    public Object invoke(Object x0) {
        // The cast assumes the handler only ever receives an ApiError; any other argument throws
        // ClassCastException.
        handleError((ApiError) x0);
        return Unit.INSTANCE;
    }
}
