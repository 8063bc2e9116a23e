/*
 * Converts company data between the backend JSON and the domain entity, in both directions,
 * through one shared instance. fromJson hands the nested image to ImageMapper and turns the
 * sso_provider text into an IdentityProvider constant. toJson reverses both steps and writes the
 * provider back by its constant name.
 */
package app.mapper;

import app.model.IdentityProvider;

import access.timing.UtilsKt;

import codec.Codec;

import com.mitanix.baseapp.data.json.entity.CompanyJson;
import com.mitanix.baseapp.domain.entity.Company;
import com.mitanix.baseapp.domain.entity.Image;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Converts a company between its JSON form and the domain entity. An unknown sso_provider name
 * becomes UNKNOWN, a missing one null.
 */
public final class CompanyMapper implements Codec<Company, CompanyJson> {

    public static final CompanyMapper INSTANCE = new CompanyMapper();

    private CompanyMapper() {
        // Empty constructor
    }

    @Override
    public Company fromJson(final CompanyJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        // A missing image stays null and never reaches ImageMapper, whose fromJson throws on a
        // null argument.
        Image image = json.getImage() != null ? ImageMapper.INSTANCE.fromJson(json.getImage()) : null;
        IdentityProvider ssoProvider = json.getSso_provider() != null
                ? UtilsKt.findEnumByName(Reflection.getOrCreateKotlinClass(IdentityProvider.class), json.getSso_provider(), IdentityProvider.UNKNOWN)
                : null;
        // The arguments are positional, so their order must follow Company's constructor exactly.
        return new Company(json.getId(), json.getUuid(), json.getName(), json.getAnnotation(), image,
                json.getLocation(), json.getCategory(), json.getPhone(), json.getUrl(), json.getEmail(),
                json.getFacebook(), json.getLinkedin(), json.getContent(), ssoProvider);
    }

    @Override
    public CompanyJson toJson(final Company entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        // CompanyJson's constructor takes the fields in a different order from Company's: content
        // comes right after annotation and location near the end. A provider decoded as UNKNOWN is
        // written back as "UNKNOWN", so the name the backend first sent is not kept.
        return new CompanyJson(entity.getId(), entity.getUuid(), entity.getName(), entity.getAnnotation(),
                entity.getContent(), entity.getCategory(), entity.getPhone(),
                entity.getImage() != null ? ImageMapper.INSTANCE.toJson(entity.getImage()) : null,
                entity.getUrl(), entity.getEmail(), entity.getFacebook(), entity.getLinkedin(),
                entity.getLocation(), entity.getSsoProvider() != null ? entity.getSsoProvider().name() : null);
    }
}
