/*
 * Fetches the customer's custom links and maps each JSON entry to a CustomLink for the
 * PersistedListViewModel base, which is given CustomLinkJson.class and the key "customLinks".
 * getList hands a callback to the response handler. The callback maps the whole response into a
 * new list and puts it in a holder, which getList then returns, so the result is null if the
 * callback did not run.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import api.result.ApiResponseHandler;

import app.mapper.CustomLinkMapper;
import app.model.CustomLink;
import app.network.api.CustomerLinksApi;
import app.store.PersistedListViewModel;

import com.mitanix.baseapp.data.json.entity.CustomLinkJson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CustomLinkListRepository extends PersistedListViewModel {
    private final CustomerLinksApi customLinkApi;
    private final String preferenceKey;

    public CustomLinkListRepository(CustomerLinksApi customLinksApi) {
        super(CustomLinkMapper.INSTANCE, CustomLinkJson.class);
        Intrinsics.checkNotNullParameter(customLinksApi, "customLinkApi");
        this.customLinkApi = customLinksApi;
        this.preferenceKey = "customLinks";
    }

    @Override
    public String getPrefsKey() {
        return this.preferenceKey;
    }

    @Override
    public List getList() {
        final ObjectRef objectRef = new ObjectRef();
        final class CustomLinksCallback extends Lambda implements Function1 {
            CustomLinksCallback() {
                super(1);
            }

            public final void onSuccess(List list) {
                Intrinsics.checkNotNullParameter(list, "customLinksResponse");
                Iterable<CustomLinkJson> iterable = list;
                // Presizes the list to the response's size when it is a Collection, otherwise to
                // 10.
                Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (CustomLinkJson customLinkJson : iterable) {
                    // Null mapper results are added as they are, unlike CustomLinksRepository,
                    // which drops them; the output keeps one entry per response item.
                    collection.add((CustomLink) CustomLinkListRepository.this.mapItem(customLinkJson));
                }
                objectRef.element = collection;
            }

            @Override
            public Object invoke(Object obj) {
                onSuccess((List) obj);
                return Unit.INSTANCE;
            }
        }
        ApiResponseHandler.handleSuccessOnly(this.customLinkApi.fetchCustomerLinks(), new CustomLinksCallback());
        return (List) objectRef.element;
    }
}
