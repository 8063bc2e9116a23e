/*
 * Maps the component access-role response into domain objects and writes the list into the
 * caller's ObjectRef. ComponentAccessRolesUseCase.getList creates the ref, passes this handler to
 * ApiResponseHandler.handleSuccessOnly, and then reads the ref.
 */
package app.profile.usecase;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import com.mitanix.component_access.data.json.entity.AccessRoleJson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.model2.AccessRole;

import app.store.CachedListViewModel;

final class ComponentAccessRolesResponseHandler extends Lambda implements Function1 {
    /**
     * Holder shared with getList, which reads element after the API call and sees null if this
     * handler never ran.
     */
    final ObjectRef result;
    final ComponentAccessRolesUseCase useCase;

    ComponentAccessRolesResponseHandler(ObjectRef objectRef, ComponentAccessRolesUseCase componentAccessRolesUseCase) {
        super(1);
        this.result = objectRef;
        this.useCase = componentAccessRolesUseCase;
    }

    public final void handleResponse(List<AccessRoleJson> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        ObjectRef objectRef = this.result;
        Iterable iterable = response;
        CachedListViewModel cachedListViewModel = this.useCase;
        Collection destination = new ArrayList();
        // Each item goes through the use case's mapItem. Entries mapped to null are dropped, so
        // three roles with one unmappable give a two-element list.
        for (Object t : iterable) {
            AccessRoleJson user = (AccessRoleJson) t;
            AccessRole r = (AccessRole) cachedListViewModel.mapItem(user);
            if (r != null) {
                destination.add(r);
            }
        }
        // An empty response gives an empty list, not null, which lets the caller tell "no roles"
        // apart from "handler not run".
        objectRef.element = (List) destination;
    }

    @Override
    public Object invoke(Object o) {
        handleResponse((List) o);
        return Unit.INSTANCE;
    }
}
