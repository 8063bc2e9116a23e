/*
 * Creates a GuestListViewModel through its no-argument constructor; neither the scope nor the
 * parameters feed into it beyond a null check.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import app.invite.GuestListViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class GuestListSingleton extends Lambda implements Function2 {
    /**
     * Shared instance; the class holds no state.
     */
    public static final GuestListSingleton instance = new GuestListSingleton();

    GuestListSingleton() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parametersHolder) {
        // Bridge from the untyped Function2 call to the typed overload.
        return invoke((Scope) scope, (ParametersHolder) parametersHolder);
    }

    public final GuestListViewModel invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new GuestListViewModel();
    }
}
