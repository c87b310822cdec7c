/*
 * Models a card's enrollment token as a wallet, a status string and a payment app instance id, and
 * answers questions about it. The nested sealed Status maps each known status string to a priority
 * from 1 to 3. getStatus resolves a string to its Status or throws, and getStatusPriority turns
 * that throw into a logged Int.MAX_VALUE. The three wallet checks compare wallet against a value
 * built at runtime and test status against the Status names directly, so they never throw. Status
 * names, wallet values, the log tag and the error text are all assembled from char codes rather
 * than stored as literals.
 */
package com.evnorix.rbcz.data.mch.model

import com.evnorix.rbcz.util.DebugLog
import java.io.Serializable

/**
 * The status is stored exactly as received and is not checked on construction, so any string can
 * be held here, even one no Status knows; such a value only surfaces as an error through
 * getStatusPriority.
 */
class CardEnrollmentInfoToken(
    val id: String,
    val wallet: String,
    val status: String,
    val paymentAppInstanceId: String
) : Serializable {

    /**
     * Each Status carries a sort priority and the exact status string it matches, with lower
     * meaning earlier: Active 1, Inactive 2, Deleted 3. Because these are objects, each name is
     * built once, when that object is first initialised.
     */
    sealed class Status(val priority: Int, val name: String) {
        object Active : Status(1, run {
            /**
             * Slots are filled in a fixed order because each one is XORed from a slot set before
             * it. cs[3] is seeded from two constants and the rest derive from it, so reordering
             * these lines would read a still-zero slot and produce a wrong name.
             */
            val cs = CharArray(6)
            cs[3] = (0x3173 xor 0x313a).toChar()
            cs[5] = (cs[3].code xor 0xc).toChar()
            cs[0] = (cs[3].code xor 8).toChar()
            cs[2] = (cs[5].code xor 0x11).toChar()
            cs[1] = (cs[3].code xor 0xa).toChar()
            cs[4] = (cs[0].code xor 0x17).toChar()
            String(cs).intern()
        })

        object Inactive : Status(2, run {
            val cs = CharArray(8)
            cs[7] = (0xfffffa0b.toInt() xor 0xfffffa4e.toInt()).toChar()
            cs[0] = (cs[7].code xor 0xc).toChar()
            cs[2] = (cs[0].code xor 8).toChar()
            cs[3] = (cs[7].code xor 6).toChar()
            cs[6] = (cs[0].code xor 0x1f).toChar()
            cs[4] = (cs[6].code xor 2).toChar()
            cs[1] = (cs[2].code xor 0xf).toChar()
            cs[5] = (cs[7].code xor 0xc).toChar()
            String(cs).intern()
        })

        object Deleted : Status(3, run {
            // Seven slots seeded at cs[5]; an XOR with 0 copies a slot, so those positions repeat
            // the character they were copied from.
            val cs = CharArray(7)
            cs[5] = (0xffffea65.toInt() xor 0xffffea20.toInt()).toChar()
            cs[1] = (cs[5].code xor 0).toChar()
            cs[0] = (cs[1].code xor 1).toChar()
            cs[4] = (cs[1].code xor 0x11).toChar()
            cs[6] = (cs[0].code xor 0).toChar()
            cs[2] = (cs[4].code xor 0x18).toChar()
            cs[3] = (cs[5].code xor 0).toChar()
            String(cs).intern()
        })

        companion object {
            // Resolves status by exact, case-sensitive equality against three names rebuilt on
            // every call, tried in the order Active, Inactive, Deleted; the first match returns
            // its object. These locals are assembled separately from the objects' own name fields,
            // so the two spellings are kept in two places.
            fun getStatus(status: String): Status {
                val activeName = CharArray(6)
                activeName[0] = (0x7c9f xor 0x7cde).toChar()
                activeName[3] = (activeName[0].code xor 8).toChar()
                activeName[4] = (activeName[3].code xor 0x1f).toChar()
                activeName[5] = (activeName[4].code xor 0x13).toChar()
                activeName[1] = (activeName[5].code xor 6).toChar()
                activeName[2] = (activeName[0].code xor 0x15).toChar()
                if (status == String(activeName).intern()) {
                    return Active
                }

                val inactiveName = CharArray(8)
                inactiveName[3] = (0x3ab8 xor 0x3afb).toChar()
                inactiveName[7] = (inactiveName[3].code xor 6).toChar()
                inactiveName[6] = (inactiveName[3].code xor 0x15).toChar()
                inactiveName[4] = (inactiveName[6].code xor 2).toChar()
                inactiveName[5] = (inactiveName[4].code xor 0x1d).toChar()
                inactiveName[2] = (inactiveName[5].code xor 8).toChar()
                inactiveName[1] = (inactiveName[5].code xor 7).toChar()
                inactiveName[0] = (inactiveName[6].code xor 0x1f).toChar()
                if (status == String(inactiveName).intern()) {
                    return Inactive
                }

                val deletedName = CharArray(7)
                deletedName[6] = (0xffffeba6.toInt() xor 0xffffebe2.toInt()).toChar()
                deletedName[3] = (deletedName[6].code xor 1).toChar()
                deletedName[4] = (deletedName[3].code xor 0x11).toChar()
                deletedName[2] = (deletedName[3].code xor 9).toChar()
                deletedName[0] = (deletedName[2].code xor 8).toChar()
                deletedName[5] = (deletedName[6].code xor 1).toChar()
                deletedName[1] = (deletedName[3].code xor 0).toChar()
                if (status == String(deletedName).intern()) {
                    return Deleted
                }

                // No name matched: the 22-character prefix built below is joined with the raw
                // input, so the exception message ends with the rejected status.
                val message = CharArray(22)
                message[21] = (0x61d0 xor 0x61f0).toChar()
                message[15] = (message[21].code xor 0x54).toChar()
                message[3] = (message[21].code xor 0x4e).toChar()
                message[8] = (message[3].code xor 0x1a).toChar()
                message[17] = (message[3].code xor 0x1a).toChar()
                message[5] = (message[15].code xor 3).toChar()
                message[6] = (message[8].code xor 0x1a).toChar()
                message[7] = (message[17].code xor 0x54).toChar()
                message[1] = (message[3].code xor 0).toChar()
                message[16] = (message[21].code xor 0x41).toChar()
                message[11] = (message[15].code xor 0x11).toChar()
                message[18] = (message[16].code xor 0x14).toChar()
                message[9] = (message[17].code xor 0x1b).toChar()
                message[4] = (message[8].code xor 0x1b).toChar()
                message[0] = (message[15].code xor 0x21).toChar()
                message[12] = (message[4].code xor 1).toChar()
                message[10] = (message[8].code xor 0x1f).toChar()
                message[14] = (message[16].code xor 0x12).toChar()
                message[13] = (message[0].code xor 0x75).toChar()
                message[20] = (message[16].code xor 0x5b).toChar()
                message[19] = (message[18].code xor 6).toChar()
                message[2] = (message[7].code xor 0x4b).toChar()
                throw IllegalStateException(String(message).intern() + status)
            }
        }
    }

    /**
     * Returns the status priority from 1 to 3. For a status that getStatus rejects, it returns
     * Int.MAX_VALUE instead of propagating the error, so an unknown status sorts after every known
     * one in ascending order. Example: Deleted, an unknown string and Active give 3, Int.MAX_VALUE
     * and 1, ordering Active, Deleted, unknown.
     */
    fun getStatusPriority(): Int {
        return try {
            Status.getStatus(status).priority
        } catch (e: IllegalStateException) {
            // Log tag assembled at runtime
            val cs = CharArray(23)
            cs[13] = (0x1dd4 xor 0x1da0).toChar()
            cs[5] = (cs[13].code xor 0x1a).toChar()
            cs[18] = (cs[13].code xor 0x20).toChar()
            cs[1] = (cs[18].code xor 0x35).toChar()
            cs[16] = (cs[13].code xor 0x12).toChar()
            cs[17] = (cs[5].code xor 1).toChar()
            cs[11] = (cs[13].code xor 0x11).toChar()
            cs[3] = (cs[11].code xor 1).toChar()
            cs[4] = (cs[17].code xor 0x2a).toChar()
            cs[9] = (cs[11].code xor 9).toChar()
            cs[20] = (cs[5].code xor 5).toChar()
            cs[0] = (cs[16].code xor 0x25).toChar()
            cs[6] = (cs[4].code xor 0x37).toChar()
            cs[10] = (cs[0].code xor 0x2e).toChar()
            cs[14] = (cs[10].code xor 0x24).toChar()
            cs[19] = (cs[6].code xor 0x1d).toChar()
            cs[15] = (cs[13].code xor 0x1a).toChar()
            cs[12] = (cs[18].code xor 0x3a).toChar()
            cs[21] = (cs[5].code xor 0xb).toChar()
            cs[8] = (cs[14].code xor 0x25).toChar()
            cs[22] = (cs[16].code xor 8).toChar()
            cs[7] = (cs[12].code xor 1).toChar()
            cs[2] = (cs[18].code xor 0x26).toChar()
            // Logs the exception message, which carries the rejected status, under the
            // 23-character tag assembled above; only IllegalStateException, the type getStatus
            // throws, is caught here.
            DebugLog.error(String(cs).intern(), e.message)
            Int.MAX_VALUE
        }
    }

    /**
     * True, if the token belongs to the expected wallet and its status is Active or Inactive,
     * otherwise False.
     */
    fun isEnrolledC2P(): Boolean {
        // Expected wallet value, assembled at runtime
        val cs = CharArray(3)
        cs[2] = (0xffffd397.toInt() xor 0xffffd3c7.toInt()).toChar()
        cs[0] = (cs[2].code xor 0x13).toChar()
        cs[1] = (cs[0].code xor 0x71).toChar()
        // Compares status against the Status object names instead of calling getStatus, so an
        // unrecognised status yields false rather than throwing.
        return wallet == String(cs).intern() &&
                (status == Status.Active.name || status == Status.Inactive.name)
    }

    /**
     * True if the token belongs to the expected wallet and is not deleted.
     * False otherwise.
     */
    fun isNotDeletedGooglePayToken(): Boolean {
        // Expected wallet value, assembled at runtime
        val cs = CharArray(10)
        cs[1] = (0xffffe172.toInt() xor 0xffffe13d.toInt()).toChar()
        cs[9] = (cs[1].code xor 0x16).toChar()
        cs[3] = (cs[1].code xor 8).toChar()
        cs[4] = (cs[1].code xor 3).toChar()
        cs[0] = (cs[9].code xor 0x1e).toChar()
        cs[2] = (cs[0].code xor 8).toChar()
        cs[8] = (cs[2].code xor 0xe).toChar()
        cs[7] = (cs[4].code xor 0x1c).toChar()
        cs[5] = (cs[1].code xor 0xa).toChar()
        cs[6] = (cs[8].code xor 0x1e).toChar()
        // Only Deleted is excluded, so a status no Status knows still counts as not deleted and
        // returns true when the wallet matches.
        return wallet == String(cs).intern() &&
                status != Status.Deleted.name
    }

    /**
     * True if the token belongs to the expected wallet, its payment app instance id is
     * [instanceIdPrefix] followed by [instanceIdSuffix], and it is not deleted.
     * False otherwise.
     */
    fun isNotDeletedTokenInWallet(instanceIdPrefix: String, instanceIdSuffix: String): Boolean {
        // Expected wallet value, assembled at runtime
        val cs = CharArray(10)
        // Ten slots seeded at cs[6]; this wallet value is built separately from the one in
        // isNotDeletedGooglePayToken, so the two checks share no constant.
        cs[6] = (0xfffff23f.toInt() xor 0xfffff260.toInt()).toChar()
        cs[2] = (cs[6].code xor 0x10).toChar()
        cs[3] = (cs[2].code xor 8).toChar()
        cs[7] = (cs[2].code xor 0x1f).toChar()
        cs[9] = (cs[6].code xor 6).toChar()
        cs[5] = (cs[3].code xor 2).toChar()
        cs[1] = (cs[9].code xor 0x16).toChar()
        cs[4] = (cs[2].code xor 3).toChar()
        cs[0] = (cs[6].code xor 0x18).toChar()
        cs[8] = (cs[6].code xor 0x1e).toChar()
        // The instance id must equal the plain concatenation with no separator, so prefix "ab"
        // with suffix "c" and prefix "a" with suffix "bc" both match an id of "abc".
        return wallet == String(cs).intern() &&
                paymentAppInstanceId == instanceIdPrefix + instanceIdSuffix &&
                status != Status.Deleted.name
    }

    companion object {
        private const val ACTIVE_STATUS = "ACTIVE"
        private const val DELETED_STATUS = "DELETED"
        private const val INACTIVE_STATUS = "INACTIVE"
    }
}
