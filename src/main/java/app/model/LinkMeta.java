/*
 * Immutable link metadata made of an Endpoint target, a SourceType kind and two strings, all
 * stored as given. It overrides no equals, so CustomLink equality compares LinkMeta instances by
 * identity.
 */
package app.model;

public final class LinkMeta {
    private final SourceType kind;
    private final String primary;
    private final String secondary;
    private final Endpoint target;

    public LinkMeta(Endpoint target, SourceType sourceType, String str, String str2) {
        this.target = target;
        this.kind = sourceType;
        this.primary = str;
        this.secondary = str2;
    }

    public final SourceType getKind() {
        return this.kind;
    }

    public final String getPrimary() {
        return this.primary;
    }

    public final String getSecondary() {
        return this.secondary;
    }

    public final Endpoint getTarget() {
        return this.target;
    }
}
