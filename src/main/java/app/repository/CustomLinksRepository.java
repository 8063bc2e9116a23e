/*
 * Loads the custom links attached to one target for the CachedListViewModel base. The target is
 * named by a type fixed at construction and an entity uuid set later. setTargetUuid stores the
 * uuid and calls retry. getList passes both values to invokeIfBothNotNull with a loader that
 * requests the links for them, and returns the filtered, mapped list a callback leaves in a
 * holder, or null if none was stored.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.Unit;

import api.result.ApiResponseHandler;

import access.timing.UtilsKt;

import app.mapper.CustomLinkMapper;
import app.model.CustomLink;
import app.network.api.CustomerLinksApi;
import app.store.CachedListViewModel;

import com.mitanix.baseapp.data.json.entity.CustomLinkJson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CustomLinksRepository extends CachedListViewModel {
    /**
     * Null until setTargetUuid is called; each getList reads the value current at that call.
     */
    private String customLinkEntityUuid;
    private final String targetType;
    private final CustomerLinksApi customLinkApi;

    /**
     * Only the api is checked; the target type may be null, and the loader in getList rejects a
     * null of either value.
     */
    public CustomLinksRepository(String str, CustomerLinksApi customLinksApi) {
        super(CustomLinkMapper.INSTANCE);
        Intrinsics.checkNotNullParameter(customLinksApi, "customLinkApi");
        this.targetType = str;
        this.customLinkApi = customLinksApi;
    }

    /**
     * Static accessor the local loader class uses to reach the private api field.
     */
    public static final CustomerLinksApi getCustomLinkApi(CustomLinksRepository repository) {
        return repository.customLinkApi;
    }

    public final void setTargetUuid(String str) {
        this.customLinkEntityUuid = str;
        // The uuid is stored before retry so that anything retry sets off already sees the new
        // value.
        retry();
    }

    @Override
    public List getList() {
        final ObjectRef objectRef = new ObjectRef();
        // Keeps only the links that the mapper could convert.
        final class CustomLinksCallback extends Lambda implements Function1 {
            CustomLinksCallback() {
                super(1);
            }

            public final void onSuccess(List customLinksResponse) {
                Intrinsics.checkNotNullParameter(customLinksResponse, "customLinksResponse");
                // Not presized, because dropped items can make the result shorter: three links of
                // which one maps to null give a list of two.
                Collection collection = new ArrayList();
                for (CustomLinkJson json : (Iterable<CustomLinkJson>) customLinksResponse) {
                    CustomLink customLink = (CustomLink) CustomLinksRepository.this.mapItem(json);
                    if (customLink != null) {
                        collection.add(customLink);
                    }
                }
                objectRef.element = collection;
            }

            @Override
            public Object invoke(Object obj) {
                onSuccess((List) obj);
                return Unit.INSTANCE;
            }
        }
        // Loads the links once both the target type and the entity uuid are known.
        final class CustomLinksLoader extends Lambda implements Function2 {
            CustomLinksLoader() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                load((String) obj, (String) obj2);
                return Unit.INSTANCE;
            }

            public final void load(String safeTargetType, String safeCustomLinkEntityUuid) {
                Intrinsics.checkNotNullParameter(safeTargetType, "safeTargetType");
                Intrinsics.checkNotNullParameter(safeCustomLinkEntityUuid, "safeCustomLinkEntityUuid");
                ApiResponseHandler.handleSuccessOnly(CustomLinksRepository.getCustomLinkApi(CustomLinksRepository.this).fetchCustomerLinksByTarget(safeTargetType, safeCustomLinkEntityUuid), new CustomLinksCallback());
            }
        }
        // Reads both fields now, so a uuid set after this point only takes effect on a later
        // getList.
        UtilsKt.invokeIfBothNotNull(this.targetType, this.customLinkEntityUuid, new CustomLinksLoader());
        return (List) objectRef.element;
    }
}
