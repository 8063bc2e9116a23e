package app.di;

import Bh.a_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import access.cards.BookableSpotsRepository;
import app.api.ParkingApi;
import app.repository.SignedInUserStore;

import kotlin.jvm.functions.Function2;

/**
 * Koin definition for the single BookableSpotsRepository; the scope resolves its ParkingApi and
 * SignedInUserStore, so both must be declared in a loaded module or resolution fails at first use.
 */
final class PairServiceDefinition extends Lambda implements Function2 {
    public static final PairServiceDefinition INSTANCE = new PairServiceDefinition();

    PairServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return create((Scope) receiver, (a_2) parameters);
    }

    public final BookableSpotsRepository create(Scope scope, a_2 parametersHolder) {
        Intrinsics.h(scope, "$this$single");
        // The holder is checked for null but never read; this definition takes no parameters.
        Intrinsics.h(parametersHolder, "it");
        return new BookableSpotsRepository((ParkingApi) scope.e(Reflection.b(ParkingApi.class), null, null), (SignedInUserStore) scope.e(Reflection.b(SignedInUserStore.class), null, null));
    }
}
