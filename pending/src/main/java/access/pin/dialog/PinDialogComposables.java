/*
 * Holds two button-content lambdas for the PIN dialog, each wrapped once by b_2.c with its own
 * fixed key and exposed through a getter.
 */
package access.pin.dialog;

import kotlin.jvm.functions.Function3;

import w0.b_2;

public final class PinDialogComposables {
    public static final PinDialogComposables instance = new PinDialogComposables();
    public static Function3 pinDialogIcon = b_2.c(-1342268831, false, PinDialogIconLambda.INSTANCE);
    public static Function3 pinDialogText = b_2.c(-1621532840, false, PinDialogTextLambda.INSTANCE);

    public final Function3 getPinDialogIcon() {
        return pinDialogIcon;
    }

    public final Function3 getPinDialogText() {
        return pinDialogText;
    }
}
