/*
 * Immutable pair of a connection identifier and an id, both required non-null by the constructor.
 * equals and hashCode cover both strings.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class DestinationSystem {
    private final String connectionIdentifier;
    private final String id;

    public DestinationSystem(String connectionIdentifier, String id) {
        // Fails at construction if either argument is null, so the other members never need null
        // checks.
        Intrinsics.checkNotNullParameter(connectionIdentifier, "connectionIdentifier");
        Intrinsics.checkNotNullParameter(id, "id");
        this.connectionIdentifier = connectionIdentifier;
        this.id = id;
    }

    public final String getConnectionIdentifier() {
        return this.connectionIdentifier;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DestinationSystem)) {
            return false;
        }
        DestinationSystem destinationSystem = (DestinationSystem) obj;
        return Intrinsics.areEqual(this.connectionIdentifier, destinationSystem.connectionIdentifier) && Intrinsics.areEqual(this.id, destinationSystem.id);
    }

    @Override
    public int hashCode() {
        // Computes connectionIdentifier.hashCode() * 31 + id.hashCode(), the same fold as the
        // other model classes, with no null guards because both fields are non-null.
        return this.id.hashCode() + (this.connectionIdentifier.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "DestinationSystem(connectionIdentifier=" + this.connectionIdentifier + ", id=" + this.id + ")";
    }
}
