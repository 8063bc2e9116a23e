/*
 * Receives the Uri of a photo taken for one lunch menu and asks the row's view model to attach it,
 * passing the menu captured when the capture was requested and the Uri in string form. A handler
 * is created for each take-photo tap, so each result goes to the menu that was tapped, through the
 * lazy view model of the bind that created it.
 */
package cybero.adapter;

import android.net.Uri;

import com.mitanix.component_canteen.domain.entity.LunchMenu;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Lazy;
import kotlin.Unit;

import app.canteen3.LunchMenuViewModel;

final class PhotoUriHandler extends Lambda implements Function1 {
    final LunchMenu $lunchMenu;
    final Lazy $viewModel$delegate;

    PhotoUriHandler(LunchMenu lunchMenu, Lazy lazy) {
        super(1);
        this.$lunchMenu = lunchMenu;
        this.$viewModel$delegate = lazy;
    }

    public final void onPhotoTaken(Uri takenPhotoUri) {
        Intrinsics.checkNotNullParameter(takenPhotoUri, "takenPhotoUri");
        LunchMenuViewModel viewModel = LunchMenuAdapter.access$getViewModel(this.$viewModel$delegate);
        LunchMenu lunchMenu = this.$lunchMenu;
        String string = takenPhotoUri.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        viewModel.attachPhotoToMenu(lunchMenu, string);
    }

    @Override
    public Object invoke(Object obj) {
        onPhotoTaken((Uri) obj);
        return Unit.INSTANCE;
    }
}
