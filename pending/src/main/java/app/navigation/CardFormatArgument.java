package app.navigation;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import com.mitanix.library_access.data.json.response.CardFormatNewJson;

import kotlin.jvm.functions.Function1;

import m2.B_2;
import m2.h_2;

/**
 * Singleton lambda: o_2 wrapper of CardFormatNewJson, then c(false); CardFormatTypeArgument
 * differs only by omitting c.
 */
final class CardFormatArgument extends Lambda implements Function1 {
    public static final CardFormatArgument INSTANCE = new CardFormatArgument();

    CardFormatArgument() {
        super(1);
    }

    public final void configureArgument(h_2 argument) {
        argument.d(new B_2.o_2(CardFormatNewJson.class));
        // This flag is the only difference from CardFormatTypeArgument; removing it makes the two
        // identical.
        argument.c(false);
    }

    @Override
    public Object invoke(Object value) {
        configureArgument((h_2) value);
        return Unit.INSTANCE;
    }
}
