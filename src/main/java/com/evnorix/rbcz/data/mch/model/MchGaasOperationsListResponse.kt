/*
 * Models a REST response listing pending operations, each with timestamps, an id and allowed
 * signature variants, and finds the one for a given device. getOperation matches an id equal to a
 * prefix built at runtime followed by the device UUID. getId and canUseBiometricAuthentication
 * both go through getOperation, so they return null when responseObject is null or no id matches.
 */
package com.evnorix.rbcz.data.mch.model

import androidx.compose.runtime.internal.StabilityInferred
import com.evnorix.rbcz.data.mch.model.response.rest.RestPositiveResponse

@StabilityInferred(parameters = 0)
class MchGaasOperationsListResponse: RestPositiveResponse() {
    /**
     * Stays null until filled; the lookups then treat it like an empty list.
     */
    var responseObject: List<Operation>? = null

    @StabilityInferred(parameters = 0)
    data class Operation(
        val data: String?,
        val name: String?,
        val operationCreated: String?,
        val operationExpires: String?,
        val id: String?,
        val allowedSignatureType: AllowedSignatureType
    )

    @StabilityInferred(parameters = 0)
    data class AllowedSignatureType(
        val variants: List<String>,
        val type: String?
    )

    /**
     * Returns only the first match, so a later operation with the same id is ignored.
     */
    fun getOperation(deviceUuid: String): Operation? =
        responseObject?.firstOrNull {
            /**
             * Each character is XORed from one set before it, starting at cs[1]; the prefix is
             * rebuilt for every element the predicate checks.
             */
            val cs = CharArray(5)
            cs[1] = (0xffffbf7e xor 0xffffbf0b).toInt().toChar()
            cs[2] = (cs[1].code xor 1).toChar()
            cs[0] = (cs[1].code xor 0x14).toChar()
            cs[3] = (cs[2].code xor 0x1c).toChar()
            cs[4] = (cs[3].code xor 0x52).toChar()
            it.id == String(cs).intern() + deviceUuid
        }

    fun getId(deviceUuid: String) = getOperation(deviceUuid)?.id

    /**
     * Null when no operation matches; false when one matches but its variants lack the built
     * string.
     */
    fun canUseBiometricAuthentication(deviceUuid: String): Boolean? =
        getOperation(deviceUuid)?.allowedSignatureType?.variants?.contains(run {
            // Slots are filled out of index order, each from an already set slot, so reordering
            // these lines would read unset zero characters.
            val cs = CharArray(19)
            cs[15] = (0x5813 xor 0x5876).toChar()
            cs[10] = (cs[15].code xor 0x3a).toChar()
            cs[4] = (cs[10].code xor 0x3a).toChar()
            cs[9] = (cs[10].code xor 0x31).toChar()
            cs[18] = (cs[4].code xor 0x1c).toChar()
            cs[8] = (cs[9].code xor 1).toChar()
            cs[16] = (cs[18].code xor 0xd).toChar()
            cs[14] = (cs[9].code xor 3).toChar()
            cs[11] = (cs[8].code xor 0xd).toChar()
            cs[7] = (cs[14].code xor 4).toChar()
            cs[17] = (cs[4].code xor 0x17).toChar()
            cs[3] = (cs[15].code xor 0x16).toChar()
            cs[5] = (cs[15].code xor 0x16).toChar()
            cs[1] = (cs[4].code xor 0xa).toChar()
            cs[2] = (cs[16].code xor 7).toChar()
            cs[6] = (cs[17].code xor 1).toChar()
            cs[13] = (cs[8].code xor 0).toChar()
            cs[0] = (cs[7].code xor 0x19).toChar()
            cs[12] = (cs[13].code xor 6).toChar()
            String(cs).intern()
        })

    companion object {
        const val POSSESSION_BIOMETRY = "possession_biometry"
    }
}
