/*
 * Base class of navigation callbacks in which every method does nothing. A subclass overrides only
 * the events it cares about, and all others are silently ignored. The events cover closing a
 * screen, opening web pages, documents, calls and emails, photo capture, widget images, badges,
 * item choice and editing, queries, refresh and retry.
 */
package cybero.adapter;

import app.model.NavigationItem;

import androidx.navigation.fragment.FragmentNavigator;

import com.mitanix.baseapp.domain.entity.Image;
import com.mitanix.library_access.data.json.response.CardFormatNewJson;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class NavigationActions {

    public void onDone() {}

    public void onBack() {}

    public void onDismiss() {}

    public void onArgumentsSet(FragmentNavigator.Extras extras) {}

    public void onWebUrlOpened(String webUrl) {}

    public void onDocumentOpened(String documentUrl) {}

    /**
     * The default never calls the given callback. A caller waiting on it gets no answer unless a
     * subclass overrides this method.
     */
    public void onPhotoCaptureRequested(Function1 takenPhotoUriCallback) {}

    public void onPhoneCall(String phone) {}

    public void onEmailCompose(String email) {}

    public void onWidgetImageSelected(Class<?> widgetContent, Image selectedImage, List<?> secondaryWidgetContent) {}

    public void onWidgetImagePicked(Class<?> widgetContent, Image selectedImage, List<?> secondaryWidgetContent) {}

    public void onBadgeShown(String badgeId, CardFormatNewJson cardFormat, FragmentNavigator.Extras extras) {}

    public void onBadgeOpened(String badgeId, CardFormatNewJson cardFormat, FragmentNavigator.Extras extras) {}

    public void onRetailerSelected(NavigationItem retailer) {}

    public void onCanteenSelected(NavigationItem canteen) {}

    public void onCompanySelected(NavigationItem company) {}

    public void onNextAction(NavigationItem whatNow) {}

    public void onQueryChanged(String query, FragmentNavigator.Extras extras) {}

    public void onGuideOpened(NavigationItem guide) {}

    public void onRefresh() {}

    /**
     * The default ignores both the retry count and the callback, so nothing is retried unless a
     * subclass overrides this method.
     */
    public void onRetry(int retries, Function0 callback) {}

    public void onNavigate(FragmentNavigator.Extras extras) {}

    public void onExtrasReceived(FragmentNavigator.Extras extras) {}

    public void onItemChosen(NavigationItem selectedItem) {}

    public void onItemSelected(NavigationItem selectedItem) {}

    public void onItemDeleted(NavigationItem selectedItem) {}

    public void onItemEdited(NavigationItem selectedItem) {}
}
