/*
 * Holds one access role: id, name, a list of level strings, site id, default flag and an optional
 * DestinationSystem. Every field is nullable and is set only by the constructor; getters expose
 * all six. equals and hashCode both cover all six fields, comparing the destination through
 * DestinationSystem's own equals, so equal roles always hash alike.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AccessRole {
    private String id;
    private String name;
    private List<String> levels;
    private String siteId;
    private Boolean isDefault;
    private DestinationSystem destinationSystem;

    public AccessRole(String id, String name, List<String> levels, String siteId, Boolean isDefault, DestinationSystem destinationSystem) {
        this.id = id;
        this.name = name;
        // The list is stored as given, so later changes to it by the caller show up here and in
        // equality and hashing.
        this.levels = levels;
        this.siteId = siteId;
        this.isDefault = isDefault;
        this.destinationSystem = destinationSystem;
    }

    public final DestinationSystem getDestinationSystem() {
        return this.destinationSystem;
    }

    public final String getId() {
        return this.id;
    }

    public final List<String> getLevels() {
        return this.levels;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSiteId() {
        return this.siteId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccessRole)) {
            return false;
        }
        AccessRole accessRole = (AccessRole) obj;
        // areEqual is null-safe: two null fields count as equal, while null and a value count as
        // different.
        if (!Intrinsics.areEqual(this.id, accessRole.id) || !Intrinsics.areEqual(this.name, accessRole.name) || !Intrinsics.areEqual(this.levels, accessRole.levels) || !Intrinsics.areEqual(this.siteId, accessRole.siteId) || !Intrinsics.areEqual(this.isDefault, accessRole.isDefault) || !Intrinsics.areEqual(this.destinationSystem, accessRole.destinationSystem)) {
            return false;
        }
        return true;
    }

    public final Boolean getIsDefault() {
        return this.isDefault;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        // Folds the fields in declaration order as h = h * 31 + fieldHash, using 0 for null; a
        // role with every field null hashes to 0.
        int destinationHash = 0;
        int afterId = (id == null ? 0 : id.hashCode()) * 31;
        String name = this.name;
        int afterName = (afterId + (name == null ? 0 : name.hashCode())) * 31;
        List<String> levels = this.levels;
        int afterLevels = (afterName + (levels == null ? 0 : levels.hashCode())) * 31;
        String siteId = this.siteId;
        int afterSiteId = (afterLevels + (siteId == null ? 0 : siteId.hashCode())) * 31;
        Boolean isDefault = this.isDefault;
        int afterIsDefault = (afterSiteId + (isDefault == null ? 0 : isDefault.hashCode())) * 31;
        DestinationSystem destinationSystem = this.destinationSystem;
        if (destinationSystem != null) {
            destinationHash = destinationSystem.hashCode();
        }
        return afterIsDefault + destinationHash;
    }

    @Override
    public String toString() {
        // The text lists every field, with null fields printed as "null".
        return "AccessRole(id=" + this.id + ", name=" + this.name + ", levels=" + this.levels + ", siteId=" + this.siteId + ", isDefault=" + this.isDefault + ", destinationSystem=" + this.destinationSystem + ")";
    }
}
