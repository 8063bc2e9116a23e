/*
 * Composable helper that registers an ActivityResultContract with the nearest
 * ActivityResultRegistry and returns a launcher that stays the same across recompositions. The
 * contract and the callback are kept as updated state, and the registry key is a random UUID saved
 * across recreation. One LauncherHolder and one ComposeResultLauncher are remembered per call
 * site. A DisposableEffect keyed on registry, key and contract registers with the registry, puts
 * the new launcher into the holder, and unregisters it when those keys change or the call leaves
 * composition.
 */
package compose.activityresult;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.RememberSaveableKt;

import kotlin.jvm.functions.Function1;

public abstract class RememberLauncherKt {
    public static final ComposeResultLauncher rememberLauncher(ActivityResultContract contract, Function1 onResult, Composer composer, int i) {
        composer.startReplaceableGroup(-1408504823);
        State currentContract = SnapshotStateKt.rememberUpdatedState(contract, composer, 8);
        // The callback is read through state when the result arrives, so a new lambda passed on
        // recomposition is used without registering again.
        final State currentOnResult = SnapshotStateKt.rememberUpdatedState(onResult, composer, i >> 3 & 14);
        // With no inputs, the saved key stays the same across recomposition and saved-state
        // restore, so a result that is still pending comes back to this registration.
        final String key = (String) RememberSaveableKt.rememberSaveable(new Object[0], (androidx.compose.runtime.saveable.Saver) null, (String) null, (kotlin.jvm.functions.Function0<String>) RememberLauncherKt$RandomKey.INSTANCE, composer, 3080, 6);
        ActivityResultRegistryOwner currentOwner = ResultRegistryOwnerProvider.instance.currentOwner(composer, 6);
        // A missing owner is fatal here; the provider has already searched the context chain.
        if (currentOwner == null) {
            throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner".toString());
        }
        final ActivityResultRegistry registry = currentOwner.getActivityResultRegistry();
        composer.startReplaceableGroup(-3687241);
        Object rememberedHolder = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // Created only on first composition; later recompositions get the same holder back.
        if (rememberedHolder == companion.getEmpty()) {
            rememberedHolder = new LauncherHolder();
            composer.updateRememberedValue(rememberedHolder);
        }
        composer.endReplaceableGroup();
        final LauncherHolder launcherHolder = (LauncherHolder) rememberedHolder;
        composer.startReplaceableGroup(-3687241);
        Object rememberedLauncher = composer.rememberedValue();
        if (rememberedLauncher == companion.getEmpty()) {
            // The launcher captures the contract state rather than the contract, so it stays the
            // same object while getContract follows changes.
            rememberedLauncher = new ComposeResultLauncher(launcherHolder, currentContract);
            composer.updateRememberedValue(rememberedLauncher);
        }
        composer.endReplaceableGroup();
        final ComposeResultLauncher composeLauncher = (ComposeResultLauncher) rememberedLauncher;
        // A new contract runs the effect again: the old registration is disposed first, then the
        // new launcher is set in the holder.
        EffectsKt.DisposableEffect(registry, key, contract, new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object scope) {
                launcherHolder.setLauncher(registry.register(key, contract, new ActivityResultCallback() {
                    @Override // androidx.activity.result.ActivityResultCallback
                    public final void onActivityResult(Object result) {
                        ((Function1) currentOnResult.getValue()).invoke(result);
                    }
                }));
                return new DisposableEffectResult() {
                    @Override // androidx.compose.runtime.DisposableEffectResult
                    public void dispose() {
                        launcherHolder.unregister();
                    }
                };
            }
        }, composer, 520);
        composer.endReplaceableGroup();
        return composeLauncher;
    }
}
