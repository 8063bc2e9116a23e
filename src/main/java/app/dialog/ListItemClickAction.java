/*
 * Click handler for one bottom-bar button: invoking it runs the captured onClick and returns
 * Unit.INSTANCE, and SwpBaseListCompose builds one per button.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
final class ListItemClickAction extends Lambda implements Function0 {
    final Function0 val$onClick;

    ListItemClickAction(Function0 function0) {
        super(0);
        this.val$onClick = function0;
    }

    public final void runAction() {
        this.val$onClick.invoke();
    }

    @Override
    public Object invoke() {
        this.runAction();
        return Unit.INSTANCE;
    }
}
