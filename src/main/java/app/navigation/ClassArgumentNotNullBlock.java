/*
 * Declares a navigation argument carrying an app.poll2.Poll as a Serializable and marks it
 * non-nullable; invoke casts its argument to NavArgumentBuilder and calls configure.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.poll2.Poll;
import androidx.navigation.NavType;
import androidx.navigation.NavArgumentBuilder;

final class ClassArgumentNotNullBlock extends Lambda implements Function1 {
    public static final ClassArgumentNotNullBlock INSTANCE = new ClassArgumentNotNullBlock();

    ClassArgumentNotNullBlock() {
        super(1);
    }

    public final void configure(NavArgumentBuilder $this$argument) {
        Intrinsics.checkNotNullParameter($this$argument, "$this$argument");
        // A fresh SerializableType for Poll is created on each configure call.
        $this$argument.setType(new NavType.SerializableType(Poll.class));
        // Set explicitly to false, the opposite of the MutableInterval argument block.
        $this$argument.setNullable(false);
    }

    @Override
    public Object invoke(Object p1) {
        configure((NavArgumentBuilder) p1);
        return Unit.INSTANCE;
    }
}
