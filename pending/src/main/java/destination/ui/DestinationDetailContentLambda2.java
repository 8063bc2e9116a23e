/*
 * Composes showDestinationDetailContent with fixed arguments: an empty Destination, an empty list,
 * and three risk entries (demographic, medical and threats). It also passes settings made of four
 * empty strings, callback singletons that do nothing beyond a null check, and false for the final
 * Boolean.
 */
package destination.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.mitanix.component_destination.data.json.response.Destination;
import com.mitanix.component_destination.data.json.response.DestinationRisk;
import com.mitanix.component_destination.data.json.response.DestinationSettings;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class DestinationDetailContentLambda2 extends Lambda implements Function2 {
    public static final DestinationDetailContentLambda2 instance = new DestinationDetailContentLambda2();

    DestinationDetailContentLambda2() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.render((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer $composer, int $changed) {
        // Nothing is recomposed when the flags report no change and the composer allows skipping.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1889435270, $changed, -1, "com.mitanix.feature_destination.ui.view.fragment.ComposableSingletons$DestinationDetailFragmentKt.lambda-2.<anonymous> (DestinationDetailFragment.kt:626)");
            }

            // Each callback is a shared singleton, so the lambda arguments are the same objects on
            // every composition. The stability flags of Destination, DestinationRisk and
            // DestinationSettings are shifted by 0, 6 and 9 bits into their argument slots.
            DestinationDetailFragmentKt.showDestinationDetailContent(new Destination(), CollectionsKt.emptyList(), CollectionsKt.listOf(new DestinationRisk[]{new DestinationRisk("DEMOGRAPHIC", null, "1", "LGBTQ+ travelers may face potential challenges"), new DestinationRisk("MEDICAL", null, "2", "Malaria"), new DestinationRisk("THREATS", null, "3", "Unsafe road conditions")}), new DestinationSettings("", "", "", ""), DestinationDetailNoopAction1.instance, DestinationRiskClickLambda.instance, DestinationItemClickLambda.instance, DestinationDetailNoopAction2.instance, DestinationDetailNoopAction3.instance, DestinationDetailNoopAction4.instance, Boolean.FALSE, $composer, 0x36db6030 | Destination.$stable | DestinationRisk.$stable << 6 | DestinationSettings.$stable << 9, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }
}
