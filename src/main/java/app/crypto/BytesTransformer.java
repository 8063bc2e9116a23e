/*
 * Maps an input byte array to an output array, possibly throwing GeneralSecurityException.
 */
package app.crypto;

import java.security.GeneralSecurityException;

public interface BytesTransformer {
    byte[] transform(byte[] input, int maxAttempts) throws GeneralSecurityException;
}
