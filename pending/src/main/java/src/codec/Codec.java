package codec;

/**
 * Converts values in both directions; decode reverses encode.
 */
public interface Codec {
    Object encode(Object data);

    Object decode(Object data);
}
