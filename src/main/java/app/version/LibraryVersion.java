/*
 * Abstract name-and-version pair; create returns an AutoValueLibraryVersion, which rejects null
 * values.
 */
package app.version;

abstract class LibraryVersion {

    static LibraryVersion create(String libraryName, String version) {
        return new AutoValueLibraryVersion(libraryName, version);
    }

    public abstract String getLibraryName();
    public abstract String getVersion();
}
