/*
 * Fetches the signed-in user's access roles from AccessApi as a list of AccessRole, and derives
 * from the base-class list a LiveData flag that is true when any role's destination system has a
 * connection identifier. getList is the fetch step: it runs the request through ApiResponseHandler
 * and returns whatever the callbacks stored in a shared Ref holder, and mapItem from the base
 * class turns each AccessRoleJson into an AccessRole. The flag is built once in the constructor
 * over getLiveData(). A do-nothing observer, wrapped in LiveDataObserverWrapper, keeps it active.
 */
package access.cards;

import retrofit2.Response;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import api.result.ApiResponseHandler;
import app.access.mapper.AccessRoleMapper;
import app.api.AccessApi;
import app.model2.AccessRole;
import app.model2.DestinationSystem;
import app.repository.SignedInUserStore;
import app.store.PersistedListViewModel;

import com.mitanix.base.domain.entity.ApiError;
import com.mitanix.component_access.data.json.entity.AccessRoleJson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AccessRoleListRepository extends PersistedListViewModel {
    private final AccessApi accessApi;
    private final SignedInUserStore signedInUserRepository;
    private final String listKey;
    /**
     * Holds the Boolean LiveData built in the constructor from the role list; getAccessRoles
     * exposes this same instance.
     */
    private final LiveData accessRoles;

    public AccessRoleListRepository(AccessApi accessApi, SignedInUserStore signedInUserRepository) {
        super(AccessRoleMapper.instance, AccessRoleJson.class);
        Intrinsics.checkNotNullParameter(accessApi, "accessApi");
        Intrinsics.checkNotNullParameter(signedInUserRepository, "signedInUserRepository");

        this.accessApi = accessApi;
        this.signedInUserRepository = signedInUserRepository;
        listKey = "AccessRoleList";

        // true when at least one role has a destination system with a connection identifier
        LiveData hasConnectionIdentifier = Transformations.map(getLiveData(), new Function1<List, Boolean>() {
            @Override
            public final Boolean invoke(List list) {
                // Stays false for a null list, and for a list where no role yields a non-null
                // connection identifier.
                boolean result = false;
                if (list != null) {
                    Iterable<AccessRole> iterable = list;
                    Collection arrayList = new ArrayList();
                    // Elements are cast to AccessRole, so the base-class list must hold mapped
                    // roles rather than JSON objects, or the cast fails.
                    for (AccessRole accessRole : iterable) {
                        DestinationSystem destinationSystem = accessRole.getDestinationSystem();
                        String connectionIdentifier = null;
                        if (destinationSystem != null) {
                            connectionIdentifier = destinationSystem.getConnectionIdentifier();
                        }
                        // Roles without a destination system and systems without an identifier are
                        // both skipped. Example: roles [A with identifier "x", B with no system]
                        // collect ["x"], so the flag is true; [B] alone collects nothing and gives
                        // false.
                        if (connectionIdentifier != null) {
                            arrayList.add(connectionIdentifier);
                        }
                    }

                    if (!((Collection) arrayList).isEmpty()) {
                        result = true;
                    }
                }
                return Boolean.valueOf(result);
            }
        });

        this.accessRoles = hasConnectionIdentifier;

        // observed forever so the mapped value stays up to date
        hasConnectionIdentifier.observeForever(new LiveDataObserverWrapper(new Function1<Boolean, Unit>() {
            @Override
            public final Unit invoke(Boolean bool) {
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Returns the connection-identifier flag, not a list; its value stays unset until
     * getLiveData() first emits.
     */
    public final LiveData getAccessRoles() {
        return this.accessRoles;
    }

    @Override
    public List getList() {
        // Shared holder that the callbacks write into; it starts null, which is the result when
        // userName is null or no callback runs.
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        String userName = signedInUserRepository.getUserName();
        if (userName != null) {
            // The result is read right after this call returns, so only callbacks the handler runs
            // before returning affect it. The first callback maps the body, the second and fourth
            // store null, and the third stores an empty list.
            ApiResponseHandler.handleWithNoInternet(
                accessApi.getAccessRoles(userName),
                new Function1<Response, Unit>() {

                    @Override
                    public final Unit invoke(Response response) {
                        Intrinsics.checkNotNullParameter(response, "response");

                        List roles;
                        // A null body counts as no roles and yields an empty list, not null.
                        Iterable iterable = (List) response.body();
                        if (iterable == null) {
                            roles = CollectionsKt.emptyList();
                        } else {
                            Iterable<AccessRoleJson> iterable2 = iterable;
                            // Presized to the body's size when it is a Collection, else to 10.
                            Collection arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable2, 10));

                            for (AccessRoleJson accessRoleJson : iterable2) {
                                arrayList.add((AccessRole) mapItem(accessRoleJson));
                            }
                            roles = (List) arrayList;
                        }

                        objectRef.element = roles;
                        return Unit.INSTANCE;
                    }
                },
                new Function1<ApiError, Unit>() {

                    @Override
                    public final Unit invoke(ApiError apiError) {
                        Intrinsics.checkNotNullParameter(apiError, "it");
                        objectRef.element = null;
                        return Unit.INSTANCE;
                    }
                },
                new Function0<Unit>() {
                    @Override
                    public final Unit invoke() {
                        objectRef.element = CollectionsKt.emptyList();
                        return Unit.INSTANCE;
                    }
                },
                new Function0<Unit>() {
                    @Override
                    public final Unit invoke() {
                        objectRef.element = null;
                        return Unit.INSTANCE;
                    }
                });
        }

        // Callers can get null (no user name, or the second or fourth callback ran) or a list,
        // which may be empty.
        return (List) objectRef.element;
    }

    @Override
    public String getPrefsKey() {
        return this.listKey;
    }


    /**
     * Adapts a Kotlin Function1 to a LiveData Observer; equality and hash code follow the wrapped
     * function, so two wrappers around the same function compare equal.
     */
    private static final class LiveDataObserverWrapper implements Observer, FunctionAdapter {

        private final Function1 function;

        LiveDataObserverWrapper(Function1 function) {
            Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        public final Function getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final void onChanged(Object value) {
            // Passes each emitted value to the wrapped function unchanged.
            this.function.invoke(value);
        }

        @Override
        public final boolean equals(Object other) {
            // Any other Observer that is also a FunctionAdapter counts as equal when its delegate
            // equals this one's, even if it is a different class.
            if (other instanceof Observer && other instanceof FunctionAdapter) {
                return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
            } else {
                return false;
            }
        }

        @Override
        public final int hashCode() {
            // Hashes the delegate, which keeps hashCode consistent with equals.
            return getFunctionDelegate().hashCode();
        }
    }
}
