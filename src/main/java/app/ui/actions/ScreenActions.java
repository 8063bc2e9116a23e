/*
 * Declares the callbacks a screen must provide, covering lifecycle, dialogs and messages, loading
 * indicators, state reset, navigation and opening links or settings, with no state of its own.
 */
package app.ui.actions;

public interface ScreenActions {
    void onStart();

    void refresh();
    void onRetry();
    void onCancel();
    void onDone();
    void onConfirm();
    void showMessage(String message);
    void dismissDialog();

    void showLoading2();
    void hideProgress2();
    void clearSelection();
    void resetState();

    void navigateTo(String route);
    void onBack();
    void onStop();
    void showTitle(String title);

    void openUrl(String url);
    void openSettings();


}
