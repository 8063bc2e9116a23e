/*
 * Holds one company's card counts, physical and virtual, split into assigned, available and
 * delegated, together with the company's name, uuid and external id. All fields are final and set
 * once by the constructor. equals and hashCode compare and hash all nine fields in declaration
 * order. Of the counts, only availableVirtual is a primitive int, and it is the only field with a
 * getter.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class AvailableCards {
    private final Integer assignedPhysical;
    private final Integer assignedVirtual;
    private final Integer availablePhysical;
    /**
     * A primitive, so unlike the other counts it can never be null; equals compares it with != and
     * hashCode uses its int value.
     */
    private final int availableVirtual;
    private final String companyName;
    private final String companyUuid;
    private final Integer delegatedPhysical;
    private final Integer delegatedVirtual;
    private final Integer externalCompanyId;

    public AvailableCards(Integer assignedPhysical, Integer assignedVirtual, Integer availablePhysical, int availableVirtual, String companyName, String companyUuid, Integer delegatedPhysical, Integer delegatedVirtual, Integer externalCompanyId) {
        this.assignedPhysical = assignedPhysical;
        this.assignedVirtual = assignedVirtual;
        this.availablePhysical = availablePhysical;
        this.availableVirtual = availableVirtual;
        this.companyName = companyName;
        this.companyUuid = companyUuid;
        this.delegatedPhysical = delegatedPhysical;
        this.delegatedVirtual = delegatedVirtual;
        this.externalCompanyId = externalCompanyId;
    }

    public final int getAvailableVirtual() {
        return this.availableVirtual;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvailableCards)) {
            return false;
        }
        AvailableCards availableCards = (AvailableCards) obj;
        // Boxed counts are compared by value through areEqual, so two separate Integer objects
        // holding 1000 are equal, and two null counts are equal.
        if (!Intrinsics.areEqual(this.assignedPhysical, availableCards.assignedPhysical) || !Intrinsics.areEqual(this.assignedVirtual, availableCards.assignedVirtual) || !Intrinsics.areEqual(this.availablePhysical, availableCards.availablePhysical) || this.availableVirtual != availableCards.availableVirtual || !Intrinsics.areEqual(this.companyName, availableCards.companyName) || !Intrinsics.areEqual(this.companyUuid, availableCards.companyUuid) || !Intrinsics.areEqual(this.delegatedPhysical, availableCards.delegatedPhysical) || !Intrinsics.areEqual(this.delegatedVirtual, availableCards.delegatedVirtual) || !Intrinsics.areEqual(this.externalCompanyId, availableCards.externalCompanyId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer assignedPhysical = this.assignedPhysical;
        int afterAssignedPhysical = (assignedPhysical == null ? 0 : assignedPhysical.hashCode()) * 31;
        Integer assignedVirtual = this.assignedVirtual;
        int afterAssignedVirtual = (afterAssignedPhysical + (assignedVirtual == null ? 0 : assignedVirtual.hashCode())) * 31;
        Integer availablePhysical = this.availablePhysical;
        // Integer.hashCode of an int is the value itself, so availableVirtual 5 adds 5 at this
        // step before the running total is multiplied by 31 again.
        int afterAvailableVirtual = ((afterAssignedVirtual + (availablePhysical == null ? 0 : availablePhysical.hashCode())) * 31 + Integer.hashCode(this.availableVirtual)) * 31;
        String companyName = this.companyName;
        int afterCompanyName = (afterAvailableVirtual + (companyName == null ? 0 : companyName.hashCode())) * 31;
        String companyUuid = this.companyUuid;
        int afterCompanyUuid = (afterCompanyName + (companyUuid == null ? 0 : companyUuid.hashCode())) * 31;
        Integer delegatedPhysical = this.delegatedPhysical;
        int afterDelegatedPhysical = (afterCompanyUuid + (delegatedPhysical == null ? 0 : delegatedPhysical.hashCode())) * 31;
        Integer delegatedVirtual = this.delegatedVirtual;
        int afterDelegatedVirtual = (afterDelegatedPhysical + (delegatedVirtual == null ? 0 : delegatedVirtual.hashCode())) * 31;
        Integer externalCompanyId = this.externalCompanyId;
        // Each field's place in the chain sets its weight by a power of 31, so swapping two
        // counts, e.g. assignedPhysical 1 and assignedVirtual 2, usually changes the hash.
        return afterDelegatedVirtual + (externalCompanyId != null ? externalCompanyId.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints all nine fields, including the nullable ones, as "null" when they are absent.
        return "AvailableCards(assignedPhysical=" + this.assignedPhysical + ", assignedVirtual=" + this.assignedVirtual + ", availablePhysical=" + this.availablePhysical + ", availableVirtual=" + this.availableVirtual + ", companyName=" + this.companyName + ", companyUuid=" + this.companyUuid + ", delegatedPhysical=" + this.delegatedPhysical + ", delegatedVirtual=" + this.delegatedVirtual + ", externalCompanyId=" + this.externalCompanyId + ")";
    }
}
