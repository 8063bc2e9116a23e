/*
 * Stores the mapped pre-call-elevators flag from a successful response into the ObjectRef owned by
 * PreCallElevatorsUseCase.getItem. That use case's mapItem converts the response's data entity
 * into a Boolean.
 */
package app.profile.usecase;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import com.mitanix.feature_profile.data.json.response.EnablePreCallElevatorsResponseJson;

import kotlin.jvm.functions.Function1;

final class PreCallElevatorsResponseHandler extends Lambda implements Function1 {
    final ObjectRef result;
    final PreCallElevatorsUseCase useCase;

    PreCallElevatorsResponseHandler(ObjectRef objectRef, PreCallElevatorsUseCase preCallElevatorsUseCase) {
        super(1);
        this.result = objectRef;
        this.useCase = preCallElevatorsUseCase;
    }

    public final void handleResponse(EnablePreCallElevatorsResponseJson response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // If the response never reaches this handler, element stays null and getItem returns null.
        this.result.element = this.useCase.mapItem(response.getData());
    }

    @Override
    public Object invoke(Object o) {
        handleResponse((EnablePreCallElevatorsResponseJson) o);
        return Unit.INSTANCE;
    }
}
