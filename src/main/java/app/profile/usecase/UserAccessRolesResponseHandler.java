/*
 * Maps the user access-role response into AccessRole objects through UserAccessRolesUseCase and
 * stores the list in the ObjectRef that its getList created and reads after the API call.
 * Unmappable entries are skipped.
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

final class UserAccessRolesResponseHandler extends Lambda implements Function1 {
    /**
     * Output slot read by getList. It stays null if ApiResponseHandler never calls this handler.
     */
    final ObjectRef result;
    final UserAccessRolesUseCase useCase;

    UserAccessRolesResponseHandler(ObjectRef objectRef, UserAccessRolesUseCase userAccessRolesUseCase) {
        super(1);
        this.result = objectRef;
        this.useCase = userAccessRolesUseCase;
    }

    public final void handleResponse(List<AccessRoleJson> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        ObjectRef objectRef = this.result;
        Iterable iterable = response;
        CachedListViewModel cachedListViewModel = this.useCase;
        Collection destination = new ArrayList();
        // mapItem comes from the CachedListViewModel base. Null results are discarded, so five
        // roles with one unmappable give four.
        for (Object t : iterable) {
            AccessRoleJson user = (AccessRoleJson) t;
            AccessRole r = (AccessRole) cachedListViewModel.mapItem(user);
            if (r != null) {
                destination.add(r);
            }
        }
        // The list is always set, even when empty. Only a handler that never ran leaves null.
        objectRef.element = (List) destination;
    }

    @Override
    public Object invoke(Object o) {
        handleResponse((List) o);
        return Unit.INSTANCE;
    }
}
