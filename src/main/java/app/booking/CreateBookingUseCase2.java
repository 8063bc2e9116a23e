/*
 * Runs a booking update as a BaseViewModel action and turns the outcome into a
 * CreateBookingUseCase.Companion.Result. getAction hands out a two-argument function that takes an
 * Input and an onResult callback. That function calls BookingApi.updateBooking with the input's id
 * and request, then passes ApiResponseHandler.handleWithFailure a success handler, an error
 * handler and a cancel handler. Each handler is built from this instance, the input and onResult;
 * it logs a Firebase Analytics event and then reports to onResult.
 */
package app.booking;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import api.result.ApiResponseHandler;

import F8.BaseViewModel;

import app.booking.api.BookingApi;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mitanix.component_booking.data.json.request.CreateBookingRequest;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CreateBookingUseCase2 extends BaseViewModel<CreateBookingUseCase2.Input, CreateBookingUseCase.Companion.Result> {
    private final BookingApi api;
    private final Function2 callback;
    private final FirebaseAnalytics firebaseAnalytics;

    /**
     * Serializable pair of the booking id and the request sent to updateBooking. The constructor
     * requires both values to be non-null, and equals and hashCode rely on that.
     */
    public static final class Input implements Serializable {
        private final String bookingId;
        private final CreateBookingRequest createBookingRequest;

        public Input(String str, CreateBookingRequest createBookingRequest) {
            Intrinsics.checkNotNullParameter(str, "bookingId");
            Intrinsics.checkNotNullParameter(createBookingRequest, "createBookingRequest");
            this.bookingId = str;
            this.createBookingRequest = createBookingRequest;
        }

        public final String getBookingId() {
            return this.bookingId;
        }

        public final CreateBookingRequest getCreateBookingRequest() {
            return this.createBookingRequest;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Input)) {
                return false;
            }
            Input input = (Input)obj;
            if (!Intrinsics.areEqual(this.bookingId, input.bookingId)) {
                return false;
            }
            return Intrinsics.areEqual(this.createBookingRequest, input.createBookingRequest);
        }

        public int hashCode() {
            // Computes h(id) * 31 + h(request), so inputs that are equal under equals get equal
            // hashes. For example, an id hashing to 97 and a request hashing to 5 give 97 * 31 + 5
            // = 3012.
            return (this.bookingId.hashCode()) * 31 + this.createBookingRequest.hashCode();
        }

        public String toString() {
            return "Input(bookingId=" + this.bookingId + ", createBookingRequest=" + this.createBookingRequest + ")";
        }
    }

    public CreateBookingUseCase2(BookingApi bookingApi, FirebaseAnalytics firebaseAnalytics) {
        super();
        Intrinsics.checkNotNullParameter(bookingApi, "api");
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        this.api = bookingApi;
        this.firebaseAnalytics = firebaseAnalytics;
        // Local action class. Its api reference reads the outer field when invoked, and that field
        // is already assigned above.
        final class CreateBookingAction extends Lambda implements Function2 {
            CreateBookingAction() {
                super(2);
            }

            @Override
            public Object invoke(Object o, Object o1) {
                handleInput((Input) o, (Function1) o1);
                return Unit.INSTANCE;
            }

            public final void handleInput(Input input, Function1 function1) {
                Intrinsics.checkNotNullParameter(input, "input");
                Intrinsics.checkNotNullParameter(function1, "onResult");
                // Each call builds three new handlers that capture this input and onResult, so
                // every invocation reports to its own callback.
                ApiResponseHandler.handleWithFailure(api.updateBooking(input.getBookingId(), input.getCreateBookingRequest()), new OnBookingSuccess(CreateBookingUseCase2.this, input, function1), new OnBookingError(CreateBookingUseCase2.this, input, function1), new OnBookingCancel(CreateBookingUseCase2.this, input, function1));
            }
        }
        // Created once per use case, so getAction returns the same function instance every time.
        this.callback = new CreateBookingAction();
    }

    /**
     * Static accessors let the handler classes in this package read the private fields; the
     * OnBooking handlers use the analytics one.
     */
    public static final BookingApi access$getApi$p(CreateBookingUseCase2 createBookingUseCase2) {
        return createBookingUseCase2.api;
    }

    public static final FirebaseAnalytics access$getFirebaseAnalytics$p(CreateBookingUseCase2 createBookingUseCase2) {
        return createBookingUseCase2.firebaseAnalytics;
    }

    @Override
    public Function2 getAction() {
        return this.callback;
    }
}
