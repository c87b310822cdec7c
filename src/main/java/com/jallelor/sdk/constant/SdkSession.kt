/*
 * Exposes one session's id, client settings, live state codes and signing key through the
 * EventSink interface. Construction computes three things once: the DER public key, a signature
 * over the session id's UTF-8 bytes, and a tablet flag read from resources. Members that depend on
 * state (assurance, flags, readyState) read the flows' current values on every access, so they
 * track the latest emission instead of a snapshot. status and publicKey return Base64 text of the
 * signature and key. They return null when the signer's crypto type is UNSUPPORTED, or when
 * encoding throws CryptoException, in which case the error is logged.
 */
package com.jallelor.sdk.constant

import android.content.Context
import com.jallelor.sdk.R
import com.jallelor.sdk.config.SessionConfig
import com.jallelor.sdk.core.EventSink
import com.jallelor.sdk.core.Functions
import com.jallelor.sdk.crypto.CryptoException
import com.jallelor.sdk.crypto.CryptoManager
import com.jallelor.sdk.device.AssuranceType
import com.jallelor.sdk.features.getFeatureNames
import com.jallelor.sdk.logging.IPLog
import com.jallelor.sdk.for_.GlProgram
import com.jallelor.sdk.utils.AppInfo
import com.jallelor.sdk.utils.TagUtils
import kotlinx.coroutines.flow.StateFlow

/**
 * The context is used only while initializing tablet and is not kept as a property.
 */
internal class SdkSession(
    context: Context,
    private val sessionId: String,
    private val settings: ClientSettings,
    private val storage: SessionConfig,
    private val stateFlow: StateFlow<SessionState>,
    private val readyFlow: StateFlow<Boolean?>,
    private val signer: GlProgram,
    private val functions: Functions,
) : EventSink {

    /**
     * The key bytes are taken from the signer once; publicKey later encodes these stored bytes
     * rather than asking the signer again.
     */
    private val publicKeyDer: ByteArray = signer.publicKey.der
    /**
     * Signing runs during construction, even when the crypto type is UNSUPPORTED, so an exception
     * thrown by sign fails creation of the session itself.
     */
    private val signature: ByteArray = sessionId.toByteArray().let { signer.sign(it) }
    /**
     * Read once, so the value stays the same for the life of this instance.
     */
    private val tablet: Boolean =
        context.resources.getBoolean(R.bool.jallelor__is_tablet)

    // Read from the flow on every access
    private val states: Set<Int>
        get() = stateFlow.value.codes

    /**
     * Passes true, false or null through unchanged; null is not turned into false.
     */
    private val currentReadyState: Boolean?
        get() = readyFlow.value

    override val token: String
        get() = sessionId

    override val options: ClientSettings
        get() = settings

    override val environment: Functions
        get() = functions

    override val isTablet: Boolean
        get() = tablet

    override val assurance: Array<AssuranceType>
        get() {
            // Codes 1 and 10 each add LIVENESS. For example, states {10} gives both types and
            // states {4, 9} gives only GENUINE_PRESENCE_ASSURANCE. A new array is built on each
            // access.
            return if (states.contains(1) || states.contains(10)) {
                arrayOf(
                    AssuranceType.GENUINE_PRESENCE_ASSURANCE,
                    AssuranceType.LIVENESS
                )
            } else {
                arrayOf(AssuranceType.GENUINE_PRESENCE_ASSURANCE)
            }
        }

    override val featureNames: Array<String>
        get() = storage.getFeatureNames()

    // One entry per state code, 1 when the code is present
    override val flags: IntArray
        get() {
            // The positions are fixed: index 0 is code 1, then 10, 4, 9 and 11, and any other code
            // is ignored. For example, states {4, 11, 7} gives [0, 0, 1, 0, 1]. Each contains call
            // goes through the states getter, which reads the flow's value again.
            return IntArray(5).apply {
                this[0] = if (states.contains(1)) 1 else 0
                this[1] = if (states.contains(10)) 1 else 0
                this[2] = if (states.contains(4)) 1 else 0
                this[3] = if (states.contains(9)) 1 else 0
                this[4] = if (states.contains(11)) 1 else 0
            }
        }

    /**
     * This is the Base64 form of the signature made at construction, not a description of the
     * session state.
     */
    override val status: String?
        get() = signatureString

    /**
     * Taken from the signer's crypto type level, independent of whether status or publicKey can be
     * produced.
     */
    override val version: Int
        get() = signer.cryptoType.level

    override val readyState: Boolean?
        get() = currentReadyState

    override val publicKey: String?
        get() = publicKeyString

    private val signatureString: String?
        get() {
            // With an UNSUPPORTED signer the stored signature is never exposed, even though it was
            // computed.
            if (signer.cryptoType == CryptoManager.UNSUPPORTED) {
                return null
            }
            // Only CryptoException is caught; any other exception from base64String reaches the
            // caller.
            return try {
                AppInfo.base64String(signature)
            } catch (e: CryptoException) {
                // Builds a 36-character message prefix. The first character comes from two
                // constants XORed together, and each later one from an already-set character XORed
                // with a constant. Each line therefore depends on an earlier assignment, and
                // reordering them changes the text.
                val chars = CharArray(36)
                chars[2] = (0xffffe492 xor 0xffffe4fb).toInt().toChar()
                chars[12] = (chars[2].code xor 0xd).toChar()
                chars[10] = (chars[12].code xor 5).toChar()
                chars[5] = (chars[12].code xor 0).toChar()
                chars[23] = (chars[10].code xor 0x12).toChar()
                chars[19] = (chars[5].code xor 1).toChar()
                chars[32] = (chars[10].code xor 0xf).toChar()
                chars[30] = (chars[32].code xor 0x4e).toChar()
                chars[16] = (chars[12].code xor 0x12).toChar()
                chars[1] = (chars[10].code xor 0).toChar()
                chars[6] = (chars[5].code xor 0x44).toChar()
                chars[11] = (chars[12].code xor 0).toChar()
                chars[20] = (chars[30].code xor 0).toChar()
                chars[22] = (chars[19].code xor 0x16).toChar()
                chars[13] = (chars[12].code xor 0x44).toChar()
                chars[9] = (chars[12].code xor 0x44).toChar()
                chars[25] = (chars[22].code xor 1).toChar()
                chars[26] = (chars[13].code xor 0x41).toChar()
                chars[7] = (chars[9].code xor 0x54).toChar()
                chars[17] = (chars[19].code xor 0xc).toChar()
                chars[14] = (chars[1].code xor 5).toChar()
                chars[31] = (chars[7].code xor 0x1d).toChar()
                chars[24] = (chars[23].code xor 6).toChar()
                chars[33] = (chars[19].code xor 3).toChar()
                chars[35] = (chars[22].code xor 0x49).toChar()
                chars[4] = (chars[19].code xor 0).toChar()
                chars[21] = (chars[14].code xor 5).toChar()
                chars[18] = (chars[26].code xor 2).toChar()
                chars[15] = (chars[23].code xor 0x16).toChar()
                chars[8] = (chars[18].code xor 0xc).toChar()
                chars[3] = (chars[13].code xor 0x4c).toChar()
                chars[34] = (chars[20].code xor 0x4f).toChar()
                chars[29] = (chars[20].code xor 0x45).toChar()
                chars[0] = (chars[7].code xor 0x32).toChar()
                chars[27] = (chars[13].code xor 0x4e).toChar()
                chars[28] = (chars[3].code xor 0xf).toChar()
                // Uses this session's tag. If e.message is null, String plus null appends the text
                // "null". The getter then returns null rather than rethrowing.
                IPLog.severe(TagUtils.getTag(this), String(chars).intern() + e.message)
                null
            }
        }

    private val publicKeyString: String?
        get() {
            // Uses the same UNSUPPORTED check as signatureString, so status and publicKey are both
            // null together for such a signer.
            if (signer.cryptoType == CryptoManager.UNSUPPORTED) {
                return null
            }
            return try {
                // Encodes the DER bytes captured at construction; only CryptoException is handled
                // here.
                AppInfo.base64String(publicKeyDer)
            } catch (e: CryptoException) {
                // Builds a separate 36-character message prefix the same way, starting from index
                // 30 and deriving each character from one already set.
                val chars = CharArray(36)
                chars[30] = (0xf1d xor 0xf3d).toChar()
                chars[4] = (chars[30].code xor 0x45).toChar()
                chars[35] = (chars[4].code xor 0x5f).toChar()
                chars[12] = (chars[30].code xor 0x44).toChar()
                chars[7] = (chars[35].code xor 0x4e).toChar()
                chars[8] = (chars[35].code xor 0x55).toChar()
                chars[28] = (chars[12].code xor 7).toChar()
                chars[1] = (chars[12].code xor 5).toChar()
                chars[23] = (chars[8].code xor 0x1c).toChar()
                chars[27] = (chars[7].code xor 0x1a).toChar()
                chars[24] = (chars[30].code xor 0x55).toChar()
                chars[3] = (chars[7].code xor 0x18).toChar()
                chars[20] = (chars[1].code xor 0x41).toChar()
                chars[6] = (chars[7].code xor 0x54).toChar()
                chars[25] = (chars[12].code xor 0x16).toChar()
                chars[21] = (chars[1].code xor 0).toChar()
                chars[11] = (chars[25].code xor 0x16).toChar()
                chars[31] = (chars[12].code xor 0xd).toChar()
                chars[13] = (chars[27].code xor 0x4e).toChar()
                chars[14] = (chars[27].code xor 0xa).toChar()
                chars[0] = (chars[3].code xor 0x2a).toChar()
                chars[22] = (chars[8].code xor 0x1c).toChar()
                chars[29] = (chars[31].code xor 0xc).toChar()
                chars[16] = (chars[24].code xor 3).toChar()
                chars[26] = (chars[31].code xor 8).toChar()
                chars[34] = (chars[6].code xor 0x4f).toChar()
                chars[15] = (chars[35].code xor 0x5f).toChar()
                chars[19] = (chars[29].code xor 0).toChar()
                chars[5] = (chars[24].code xor 0x11).toChar()
                chars[9] = (chars[11].code xor 0x44).toChar()
                chars[10] = (chars[14].code xor 5).toChar()
                chars[33] = (chars[6].code xor 0x46).toChar()
                chars[32] = (chars[10].code xor 0xf).toChar()
                chars[2] = (chars[11].code xor 0xd).toChar()
                chars[18] = (chars[6].code xor 0x43).toChar()
                chars[17] = (chars[24].code xor 0x1c).toChar()
                // Logs the same way as the signature branch, then returns null.
                IPLog.severe(TagUtils.getTag(this), String(chars).intern() + e.message)
                null
            }
        }
}
