/*
 * A List of enum constants typed by the enum class E.
 */
package app.enums;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface EnumEntries<E extends Enum<E>> extends List<E>, KMappedMarker {
}
