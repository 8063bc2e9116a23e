/*
 * Back-icon click handler for the image top bar: invoking it runs the captured onBack Function0
 * once and returns Unit.INSTANCE.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
final class TopBarWithBackgroundBackAction extends Lambda implements Function0 {
    final Function0 val$onBack;

    TopBarWithBackgroundBackAction(Function0 function0) {
        super(0);
        this.val$onBack = function0;
    }

    public final void runAction() {
        this.val$onBack.invoke();
    }

    @Override
    public Object invoke() {
        this.runAction();
        return Unit.INSTANCE;
    }
}
