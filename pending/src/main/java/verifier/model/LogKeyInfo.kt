/*
 * Holds one log's key hash, its enabled flag, and an optional operator and signature validator.
 */
package verifier.model

import loglist.LogOperator
import signature.SignatureValidator

class LogKeyInfo(
    val log: LogOperator? = null,
    val keyHash: ByteArray,
    val validator: SignatureValidator? = null,
    val enabled: Boolean,
)
