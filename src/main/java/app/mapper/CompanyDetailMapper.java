/*
 * Builds a CompanyDetail from its JSON, passing the image and each location to their own mappers
 * and resolving the sso_provider name to an IdentityProvider. All other fields pass through
 * unchanged, and nested nulls stay null.
 */
package app.mapper;

import app.model.IdentityProvider;

import access.timing.UtilsKt;

import codec.Codec;

import com.mitanix.baseapp.data.json.entity.CompanyDetailJson;
import com.mitanix.baseapp.data.json.entity.LocationJson;
import com.mitanix.baseapp.domain.entity.CompanyDetail;
import com.mitanix.baseapp.domain.entity.Image;
import com.mitanix.baseapp.domain.entity.Location;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts a company's detail from its JSON form to the domain entity, its image and locations
 * included. An unknown sso_provider name becomes UNKNOWN, a missing one null. Decoding only.
 */
public final class CompanyDetailMapper implements Codec<CompanyDetail, CompanyDetailJson> {

    /**
     * One shared instance; the private constructor keeps others from being made.
     */
    public static final CompanyDetailMapper INSTANCE = new CompanyDetailMapper();

    private CompanyDetailMapper() {
        // Empty constructor
    }

    @Override
    public CompanyDetail fromJson(final CompanyDetailJson json) {
        // A null json fails here, before any field is read.
        Intrinsics.checkNotNullParameter(json, "json");
        Image image = json.getImage() != null ? ImageMapper.INSTANCE.fromJson(json.getImage()) : null;
        List<Location> locations = null;
        // Null locations stay null, while an empty list gives an empty list, so callers can tell
        // the two apart.
        if (json.getLocations() != null) {
            locations = new ArrayList<>();
            for (LocationJson location : json.getLocations()) {
                locations.add(LocationMapper.INSTANCE.fromJson(location));
            }
        }
        // An sso_provider of "foo", which matches no constant, gives UNKNOWN; only an absent name
        // gives null.
        IdentityProvider ssoProvider = json.getSso_provider() != null
                ? UtilsKt.findEnumByName(Reflection.getOrCreateKotlinClass(IdentityProvider.class), json.getSso_provider(), IdentityProvider.UNKNOWN)
                : null;
        // Argument order must follow the CompanyDetail constructor; neighbouring strings such as
        // phone, url and email would swap without any error if reordered.
        return new CompanyDetail(json.getId(), json.getName(), json.getAnnotation(), json.getContent(),
                json.getLocation(), json.getCategory(), image, locations, json.getPhone(), json.getUrl(),
                json.getEmail(), json.getFacebook(), json.getLinkedin(), json.getVerified(), ssoProvider);
    }

    @Override
    public CompanyDetailJson toJson(final CompanyDetail entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new kotlin.NotImplementedError();
    }
}
