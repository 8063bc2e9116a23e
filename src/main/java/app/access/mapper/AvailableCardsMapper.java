/*
 * Turns a company's JSON card availability counts into the domain AvailableCards. Each snake_case
 * field is read and passed by position to the constructor. decode casts its argument to
 * AvailableCardsJson and calls fromJson.
 */
package app.access.mapper;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

import app.model2.AvailableCards;

import codec.Codec;

import com.mitanix.component_access.data.json.entity.AvailableCardsJson;

public final class AvailableCardsMapper implements Codec {

    public static final AvailableCardsMapper instance = new AvailableCardsMapper();

    private AvailableCardsMapper() {
    }

    @Override
    public Object encode(Object o) {
        return toJson((AvailableCards) o);
    }

    @Override
    public Object decode(Object o) {
        return fromJson((AvailableCardsJson) o);
    }

    public AvailableCards fromJson(AvailableCardsJson json) {
        Intrinsics.checkNotNullParameter(json, "json");
        Integer assignedPhysical = json.getAssigned_physical();
        Integer assignedVirtual = json.getAssigned_virtual();
        Integer availablePhysical = json.getAvailable_physical();
        // A missing virtual card count is treated as zero.
        Integer availableVirtualValue = json.getAvailable_virtual();
        // Only this count is unboxed with a default; the other counts stay nullable. For example,
        // JSON missing both available_virtual and assigned_virtual gives availableVirtual 0 but
        // assignedVirtual null.
        int availableVirtual = availableVirtualValue != null ? availableVirtualValue.intValue() : 0;
        String companyName = json.getCompany_name();
        String companyUuid = json.getCompany_uuid();
        Integer delegatedPhysical = json.getDelegated_physical();
        Integer delegatedVirtual = json.getDelegated_virtual();
        Integer externalCompanyId = json.getExternal_company_id();
        // Arguments follow the constructor's positional order, so swapping two Integer values here
        // would still compile but would mislabel the counts.
        AvailableCards availableCards = new AvailableCards(assignedPhysical,assignedVirtual,availablePhysical,availableVirtual,companyName,companyUuid,delegatedPhysical,delegatedVirtual,externalCompanyId);
        return availableCards;
    }

    public AvailableCardsJson toJson(AvailableCards entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        throw new NotImplementedError();
    }
}
