/*
 * Observer callback that passes each emitted upload-result map to the row's menu layout as its
 * uploading images.
 */
package cybero.adapter;

import com.mitanix.component_canteen.ui.view.LunchMenuLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

final class UploadingImagesBinder extends Lambda implements Function1 {
    final LunchMenuAdapter.LunchMenuViewHolder $holder;

    UploadingImagesBinder(LunchMenuAdapter.LunchMenuViewHolder holder) {
        super(1);
        this.$holder = holder;
    }

    public final void invoke(Map map) {
        LunchMenuLayout menuLayout = this.$holder.getMenuLayout();
        // A null emission fails here with a Kotlin null check instead of reaching the layout.
        Intrinsics.checkNotNull(map);
        menuLayout.setUploadingImages(map);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Map) obj);
        return Unit.INSTANCE;
    }
}
