/*
 * Computes an HMAC-SHA256 of a string under a string key and returns it as lowercase hex.
 * hmacSha256 encodes both key and input as UTF-8, keys a fresh Mac with the key bytes, and passes
 * the raw digest to toHex, which writes each byte as exactly two hex digits.
 */
package access.timing;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public abstract class HmacKt {
    private static final String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte value : bytes) {
            // Masking with 255 maps the signed byte to 0..255, so the byte -1 becomes "ff" rather
            // than "ffffffff".
            String hexString = Integer.toHexString(value & 255);
            // Pads single-digit values, e.g. 10 gives "a" and is written as "0a", so the 32-byte
            // digest always yields 64 characters.
            if (hexString.length() == 1) {
                builder.append('0');
            }
            builder.append(hexString);
        }
        String hex = builder.toString();
        Intrinsics.checkNotNullExpressionValue(hex, "toString(...)");
        return hex;
    }

    public static final String hmacSha256(String input, String key) throws InvalidKeyException, NoSuchAlgorithmException {
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(key, "key");
        // getInstance throws NoSuchAlgorithmException when no provider offers the algorithm, and
        // init throws InvalidKeyException when the key is rejected; both are passed on to the
        // caller.
        Mac mac = Mac.getInstance("HmacSHA256");
        Charset charset = Charsets.UTF_8;
        byte[] bytes = key.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        mac.init(new SecretKeySpec(bytes, "HmacSHA256"));
        byte[] inputBytes = input.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(inputBytes, "getBytes(...)");
        return toHex(mac.doFinal(inputBytes));
    }
}
