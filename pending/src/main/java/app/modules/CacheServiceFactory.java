package app.modules;

import Bh.ParametersHolder;
import Eh.Scope;
import Pe.Intrinsics;
import Pe.Lambda;
import Pe.Reflection;
import access.cards.CardRepository;
import access.cards.SiteSettingsRepository;
import access.cards.UserPhotoRepository;
import app.access.badge.CardFormatViewModel;
import kotlin.jvm.functions.Function2;

/**
 * Builds the CardFormatViewModel singleton from the card, site settings and user photo
 * repositories.
 */
final class CacheServiceFactory extends Lambda implements Function2 {
    public static final CacheServiceFactory INSTANCE = new CacheServiceFactory();

    CacheServiceFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        return create((Scope) obj, (ParametersHolder) obj2);
    }

    /**
     * Unlike most factories here it takes no analytics; the three repositories must all be bound
     * without qualifiers.
     */
    public final CardFormatViewModel create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new CardFormatViewModel((CardRepository) scope.get(Reflection.getOrCreateKotlinClass(CardRepository.class), null, null), (SiteSettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(SiteSettingsRepository.class), null, null), (UserPhotoRepository) scope.get(Reflection.getOrCreateKotlinClass(UserPhotoRepository.class), null, null));
    }
}
