package app.about;

import api.result.ApiResponseHandler;
import app.about.api.AboutApi;
import app.about.mapper.DocumentMapper;
import app.content.Document;
import app.store.CachedListViewModel;

import com.mitanix.component_about.data.json.entity.DocumentJson;
import com.mitanix.component_about.data.json.response.GetDocumentsResponseJson;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Represents the live data for a list of documents.
 * This class is responsible for fetching and mapping document data from the about API.
 *
 * @property aboutApi The API used to retrieve the document data.
 */
public final class DocumentListLiveData extends CachedListViewModel {

    private final AboutApi aboutApi;

    public DocumentListLiveData(AboutApi aboutApi) {
        super(DocumentMapper.INSTANCE);
        Intrinsics.checkNotNullParameter(aboutApi, "aboutApi");
        this.aboutApi = aboutApi;
    }

    /**
     * Retrieves a list of documents.
     *
     * This method sends a request to the about API to retrieve a list of documents.
     * The API response is transformed into a list of [Document] objects, which are
     * then returned as the result of this method. A response without documents
     * yields an empty list.
     *
     * @return The list of documents retrieved from the about API.
     */
    @Override
    public List<Document> getList() {
        final Ref.ObjectRef result = new Ref.ObjectRef();
        // Only success is handled; on a failed request this returns null, which callers must
        // handle as well as the empty list.
        ApiResponseHandler.handleSuccessOnly(aboutApi.getDocuments(), new Function1<GetDocumentsResponseJson, Unit>() {
            @Override
            public Unit invoke(GetDocumentsResponseJson response) {
                Intrinsics.checkNotNullParameter(response, "response");
                List<DocumentJson> documents = response.getDocuments();
                if (documents != null) {
                    List<Document> documentList = new ArrayList<>();
                    for (DocumentJson json : documents) {
                        // Entries the mapper maps to null are skipped rather than kept as null
                        // elements.
                        Document document = (Document) DocumentListLiveData.this.mapItem(json);
                        if (document != null) {
                            documentList.add(document);
                        }
                    }
                    result.element = documentList;
                } else {
                    // An absent documents field yields an empty list, so null comes only from a
                    // failed request.
                    result.element = CollectionsKt.emptyList();
                }
                return Unit.INSTANCE;
            }
        });
        return (List) result.element;
    }

}
