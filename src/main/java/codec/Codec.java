package codec;

/**
 * Converts values in both directions; decode reverses encode.
 * E is the app's entity, J its JSON (or stored) form. An implementation writes either the pair
 * encode/decode or the pair toJson/fromJson; each pair falls back on the other.
 */
public interface Codec<E, J> {
    default J encode(E data) {
        return toJson(data);
    }

    default E decode(J data) {
        return fromJson(data);
    }

    default E fromJson(J json) {
        return decode(json);
    }

    default J toJson(E entity) {
        return encode(entity);
    }

    default E toEntity(J json) {
        return decode(json);
    }
}
