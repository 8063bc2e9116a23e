/*
 * Decodes a user agreement from JSON by turning its type string into a LegalDocument constant and
 * copying its validity flag.
 */
package app.mapper;

import codec.Codec;

import com.mitanix.baseapp.data.json.entity.UserAgreementJson;
import com.mitanix.baseapp.domain.entity.UserAgreement;

import java.util.Locale;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

import app.model.LegalDocument;

public final class UserAgreementMapper implements Codec<UserAgreement, UserAgreementJson> {

    public static final UserAgreementMapper INSTANCE = new UserAgreementMapper();

    private UserAgreementMapper() {
        // Empty constructor
    }

    @Override
    public UserAgreement fromJson(final UserAgreementJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        // Upper-casing with Locale.ROOT keeps the lookup the same on every device locale, so
        // "privacy" becomes PRIVACY even where a locale such as Turkish would change the letter i.
        // An unmatched name makes valueOf throw IllegalArgumentException, and a null type fails
        // before the lookup.
        final var type = LegalDocument.valueOf(json.getType().toUpperCase(Locale.ROOT));

        return new UserAgreement(
                type,
                json.is_valid()
        );
    }

    @Override
    public UserAgreementJson toJson(final UserAgreement entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }
}
