/*
 * Maps a single content-block response for ContentBlockDetailRepository.getItem. invoke casts the
 * response and passes it to onContentBlockLoaded, which converts the block with the repository's
 * mapItem and stores it in the shared reference that getItem returns.
 */
package app.dashboard;

import app.dashboard2.ContentBlock;

import com.mitanix.feature_dashboard.data.json.entity.ContentBlockJson;
import com.mitanix.feature_dashboard.data.json.response.GetContentBlockResponseJson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class ContentBlockDetailCallback extends Lambda implements Function1 {
    final Ref.ObjectRef result;
    final ContentBlockDetailRepository repository;

    ContentBlockDetailCallback(Ref.ObjectRef objectRef, ContentBlockDetailRepository contentBlockDetailRepository) {
        super(1);
        this.result = objectRef;
        this.repository = contentBlockDetailRepository;
    }

    public final void onContentBlockLoaded(GetContentBlockResponseJson response) {
        Intrinsics.checkNotNullParameter(response, "response");
        Ref.ObjectRef objectRef = this.result;
        ContentBlockJson content_block = response.getContent_block();
        // A response without a block stores null, and mapItem may itself give null, so getItem can
        // return null in both cases.
        objectRef.element = content_block != null ? (ContentBlock) this.repository.mapItem(content_block) : null;
    }

    @Override
    public Object invoke(Object obj) {
        onContentBlockLoaded((GetContentBlockResponseJson) obj);
        return Unit.INSTANCE;
    }
}
