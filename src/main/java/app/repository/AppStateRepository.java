/*
 * Keeps the app-wide AppState in preferences through the PreferenceViewModel base, under the key
 * "AppState", and offers reads, updates and feature-flag switches. Reads come from the base's
 * value state and throw when it holds null. Updates go through saveCached. Feature flags are
 * separate boolean preference entries named by each flag's key. The mapper handed to the base
 * throws NotImplementedError for either direction of conversion.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NotImplementedError;

import app.model.CompletionState;
import app.model.FeatureFlag;
import app.store.PreferenceViewModel;
import app.store.SingleEventLiveData;

import codec.Codec;

import android.content.SharedPreferences;

import com.mitanix.baseapp.domain.entity.AppState;

public final class AppStateRepository extends PreferenceViewModel {
    private final AppState defaultState;
    private final SingleEventLiveData events;
    private final String preferenceKey;

    // The app state is never converted to or from JSON.
    private static final class UnsupportedAppStateMapper implements Codec {
        public static final UnsupportedAppStateMapper INSTANCE = new UnsupportedAppStateMapper();

        private UnsupportedAppStateMapper() {
        }

        @Override
        public Object toJson(Object entity) {
            return toJson((AppState) entity);
        }

        @Override
        public Object fromJson(Object json) {
            return fromJson((Void) json);
        }

        public AppState fromJson(Void json) {
            Intrinsics.checkNotNullParameter(json, "json");
            throw new NotImplementedError();
        }

        public Void toJson(AppState entity) {
            Intrinsics.checkNotNullParameter(entity, "entity");
            throw new NotImplementedError();
        }
    }

    public AppStateRepository() {
        super(UnsupportedAppStateMapper.INSTANCE, AppState.class);
        // Returned by getFallbackValue, so the same instance serves as the fallback for the
        // repository's lifetime.
        this.defaultState = new AppState();
        this.events = new SingleEventLiveData();
        this.preferenceKey = "AppState";
    }

    public final AppState getAppState() {
        AppState appState = (AppState) getValueState().getValue();
        if (appState != null) {
            return appState;
        }
        // sneakyThrow lets the checked Exception leave this method without a throws clause; the
        // throw keyword only satisfies the compiler, because sneakyThrow has already thrown.
        throw sneakyThrow(new Exception("appstate = null"));
    }

    @Override
    public AppState getFallbackValue() {
        return this.defaultState;
    }

    public final SingleEventLiveData getEvents() {
        return this.events;
    }

    public final boolean isEnabled(FeatureFlag featureFlag) {
        Intrinsics.checkNotNullParameter(featureFlag, "preferenceKey");
        // A missing key reads as false, so a flag that was never set counts as off.
        return getPrefs().getBoolean(featureFlag.getKey(), false);
    }

    public final void setEnabled(FeatureFlag featureFlag, boolean value) {
        Intrinsics.checkNotNullParameter(featureFlag, "preferenceKey");
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(featureFlag.getKey(), value);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    public final void markFinished() {
        AppState state = getAppState();
        // Copies each field unchanged except the completion state, which becomes FINISHED, then
        // stores the copy through updateState; with no state loaded, getAppState throws first and
        // nothing is written.
        updateState(state.copy(state.getAuthState(), CompletionState.FINISHED, state.getApiToken(), state.getFirebaseToken(), state.getDeveloperModeOn()));
    }

    @Override
    public String getPreferenceKey() {
        return this.preferenceKey;
    }

    @Override
    public AppState getItem() {
        return null;
    }

    /** The current state, as currentState() and as the property currentState. */
    public final AppState currentState() {
        return getAppState();
    }

    public final AppState getCurrentState() {
        return getAppState();
    }

    /** Stores the given state and passes it to the observers. */
    public final void updateState(AppState appState) {
        Intrinsics.checkNotNullParameter(appState, "appState");
        saveCached(appState);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves unchanged, and
        // the declared RuntimeException return is never produced.
        throw (T) thrown;
    }
}
