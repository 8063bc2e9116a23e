/*
 * Immutable pair of library name and version, created through LibraryVersion.create. The
 * constructor rejects a null value for either field, so the accessors, equals and hashCode use
 * both fields without null checks. equals accepts any LibraryVersion with equal accessor values,
 * which agrees with hashCode, so hash-based sets keep one entry for equal pairs.
 */
package app.version;

final class AutoValueLibraryVersion extends LibraryVersion {
    private final String libraryName;
    private final String version;

    AutoValueLibraryVersion(String libraryName, String version) {
        // The name is checked first, so when both values are null the message names libraryName.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = libraryName;
            if (version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = version;
            }
        }
    }

    @Override
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion)o;
            return this.libraryName.equals(that.getLibraryName()) && this.version.equals(that.getVersion());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The name's hash is mixed and multiplied before the version's hash is XOR-ed in, so
        // swapping name and version usually changes the result.
        return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    }

    @Override
    public String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }
}
