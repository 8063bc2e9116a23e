/*
 * Binds one risk to a click callback so the item can hand a no-argument action to the UI. Invoking
 * it passes that stored risk to the callback and returns Unit.
 */
package destination.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import com.mitanix.component_destination.data.json.response.DestinationRisk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class RiskClickAction extends Lambda implements Function0 {
    final Function1 $onRiskClick;
    final DestinationRisk $risk;

    RiskClickAction(Function1 $onRiskClick, DestinationRisk $risk) {
        super(0);
        this.$onRiskClick = $onRiskClick;
        this.$risk = $risk;
    }

    public final void click()
    {
        // The callback's own return value is discarded.
        this.$onRiskClick.invoke(this.$risk);
    }

    @Override
    public Object invoke() {
        click();
        return Unit.INSTANCE;
    }
}
