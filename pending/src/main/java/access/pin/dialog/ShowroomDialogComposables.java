/*
 * Wraps the showroom title lambda once through b_2.c with a fixed key and exposes it through a
 * getter.
 */
package access.pin.dialog;

import kotlin.jvm.functions.Function2;

import w0.b_2;

public final class ShowroomDialogComposables {
    public static final ShowroomDialogComposables instance = new ShowroomDialogComposables();
    public static Function2 showroomDialogTitle = b_2.c(461699283, false, ShowroomDialogTitleLambda.INSTANCE);

    public final Function2 getShowroomDialogTitle() {
        return showroomDialogTitle;
    }
}
