/*
 * Builds the domain User from its JSON form, flattening nested objects and deriving booleans from
 * nested data. Agreements are decoded first through UserAgreementMapper and then scanned for the
 * privacy and terms entries. Company, image and permissions go through their own mappers, building
 * and location are cut down to id and name, and status strings become enum constants. Phone and
 * access are set on the built user before it is returned.
 */
package app.mapper;

import codec.Codec;

import com.mitanix.baseapp.data.json.entity.UserJson;
import com.mitanix.baseapp.domain.entity.User;
import com.mitanix.baseapp.domain.entity.UserAgreement;
import com.mitanix.baseapp.domain.entity.UserPermissions;

import java.util.List;

import kotlin.NotImplementedError;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.model.LegalDocument;
import app.model.ShareRequestStatus;

import user.status.UserStatus;

import access.timing.UtilsKt;

public final class UserMapper implements Codec<User, UserJson> {

    public static final UserMapper INSTANCE = new UserMapper();

    private UserMapper() {
        // Empty constructor
    }

    /**
     * Building and location each give their id and name, or null when the nested object is absent.
     * The user counts as verified only when the status names UserStatus.VERIFIED, and UNKNOWN_USER
     * is the fallback for other names. The image is mapped only when it is present and has_photo
     * is true. Missing permissions yield a UserPermissions with all fourteen flags false, the same
     * result UserPermissionsMapper gives for all-null JSON.
     */
    @Override
    public User fromJson(final UserJson json) {
        Intrinsics.checkNotNullParameter(json, "json");

        // The list is decoded once and shared by the privacy and terms lookups. A null list makes
        // both flags false, and so does a type with no entry. An agreement with an unrecognised
        // type throws in UserAgreementMapper and fails the whole user. Example: [TERMS valid,
        // PRIVACY invalid] gives privacy false and terms true.
        final List<UserAgreement> agreements = json.getAgreements() != null
                ? CollectionsKt.map(json.getAgreements(), UserAgreementMapper.INSTANCE::fromJson)
                : null;

        // Only the first agreement of each type decides whether it is accepted
        final User user = new User(
                json.getId(),
                json.getUuid(),
                json.getEmail(),
                json.getName(),
                json.getSurname(),
                json.getProfession(),
                json.getCompany() != null ? CompanyMapper.INSTANCE.fromJson(json.getCompany()) : null,
                json.getBuilding() != null ? json.getBuilding().getId() : null,
                json.getBuilding() != null ? json.getBuilding().getName() : null,
                json.getLocation() != null ? json.getLocation().getId() : null,
                json.getLocation() != null ? json.getLocation().getName() : null,
                agreements != null && agreements.stream()
                        .filter(agreement -> agreement.getType() == LegalDocument.PRIVACY)
                        .findFirst()
                        .map(UserAgreement::isValid)
                        .orElse(false),
                agreements != null && agreements.stream()
                        .filter(agreement -> agreement.getType() == LegalDocument.TERMS)
                        .findFirst()
                        .map(UserAgreement::isValid)
                        .orElse(false),
                UserStatus.VERIFIED == UtilsKt.findEnumByName(Reflection.getOrCreateKotlinClass(UserStatus.class),json.getStatus(),
                        UserStatus.UNKNOWN_USER),
                json.getImage() != null && json.getHas_photo()
                        ? ImageMapper.INSTANCE.fromJson(json.getImage())
                        : null,
                json.getPermissions() != null
                        ? UserPermissionsMapper.INSTANCE.fromJson(json.getPermissions())
                        : new UserPermissions(
                                false,
                                false,
                                false,
                                false,
                                false,
                                false,
                                false,
                                false,
                                false,
                                false,
                                false,
                                false,
                                false,
                                false
                        ),
                (ShareRequestStatus) UtilsKt.findEnumByName$default(
                    Reflection.getOrCreateKotlinClass(ShareRequestStatus.class),
                    json.getVirtual_card_request_status(),
                    null,
                    2,
                    null
                )
        );
        // Phone and access are set through setters after construction, so the user is changed in
        // place before it is returned.
        user.setPhone(json.getPhone());
        user.setHasAccess(json.getHas_access());
        return user;
    }

    @Override
    public UserJson toJson(final User entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }
}
