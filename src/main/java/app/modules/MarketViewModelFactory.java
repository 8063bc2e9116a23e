/*
 * Supplies the SpecialOfferRedeemAction singleton from the offer API and analytics.
 * ModuleDefinition registers INSTANCE, and Koin calls invoke when the action is first requested.
 */
package app.modules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.forum2.SpecialOfferRedeemAction;
import com.google.firebase.analytics.FirebaseAnalytics;
import forum.api.OfferApi;
import kotlin.jvm.functions.Function2;

final class MarketViewModelFactory extends Lambda implements Function2 {
    public static final MarketViewModelFactory INSTANCE = new MarketViewModelFactory();

    MarketViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // The casts assume Koin's order: scope, then holder.
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    public final SpecialOfferRedeemAction create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // OfferApi appears in no other factory in this package. Like every lookup here it carries
        // no qualifier, so the container needs a plain OfferApi definition.
        return new SpecialOfferRedeemAction((OfferApi) scope.get(Reflection.getOrCreateKotlinClass(OfferApi.class), null, null), (FirebaseAnalytics) scope.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null));
    }
}
