/*
 * Holds one term deposit's details as an immutable-looking data class that can also be serialized.
 * Its only custom behaviour is the toString override. That method builds seventeen fixed text
 * segments from XOR chains over character arrays and places them between the sixteen property
 * values, in constructor order. Because typeName is a var, the generated equals and hashCode
 * results can change after construction. Any hash-based collection holding an instance would then
 * see a different hash.
 */
package com.evnorix.rbcz.data.mch.model

import com.garmeren.mobrix.design.util.Amount
import java.io.Serializable
import java.util.Date

/**
 * The data class generates equals, hashCode, copy and componentN from all sixteen constructor
 * properties, including the mutable typeName. The Date properties are also mutable objects, so
 * changing one in place alters equality even though the reference is a val.
 */
data class TermDeposit(
    val termDepositId: String,
    val currentAccount: TermDepositAccountReference,
    val revolving: Boolean,
    val type: String,
    val termDepositName: String?,
    val preferred: Boolean,
    val nickName: String,
    val defaultNickNameCode: String,
    val defaultNickName: String,
    val availableBalance: Amount,
    val startDate: Date,
    val collated: Boolean,
    val endDate: Date?,
    val lastRollOverDate: Date?,
    val nextRollOverDate: Date?,
    var typeName: String?
): Serializable {
    /**
     * Replaces the data-class toString. Each segment is rebuilt from constants on every call,
     * nothing is cached, and the result does not depend on call order or shared state.
     */
    override fun toString(): String {
        val head = CharArray(26).also { it[23] = (0x4fb1 xor 0x4ff8).toChar(); it[18] = (it[23].code xor 0x39).toChar(); it[0] = (it[23].code xor 0x1d).toChar(); it[8] = (it[18].code xor 0x03).toChar(); it[20] = (it[8].code xor 0x00).toChar(); it[21] = (it[18].code xor 0x19).toChar(); it[14] = (it[23].code xor 0x3b).toChar(); it[3] = (it[23].code xor 0x24).toChar(); it[1] = (it[20].code xor 0x16).toChar(); it[5] = (it[21].code xor 0x0c).toChar(); it[2] = (it[14].code xor 0x00).toChar(); it[25] = (it[14].code xor 0x4f).toChar(); it[13] = (it[23].code xor 0x2c).toChar(); it[6] = (it[23].code xor 0x39).toChar(); it[4] = (it[1].code xor 0x21).toChar(); it[17] = (it[18].code xor 0x15).toChar(); it[16] = (it[8].code xor 0x37).toChar(); it[24] = (it[1].code xor 0x01).toChar(); it[12] = (it[23].code xor 0x3d).toChar(); it[11] = (it[3].code xor 0x45).toChar(); it[9] = (it[0].code xor 0x3d).toChar(); it[22] = (it[13].code xor 0x11).toChar(); it[7] = (it[13].code xor 0x0a).toChar(); it[10] = (it[2].code xor 0x06).toChar(); it[19] = (it[22].code xor 0x1b).toChar(); it[15] = (it[3].code xor 0x00).toChar() }

        // A 17-char segment placed between termDepositId and currentAccount. The seed literals
        // share identical upper 16 bits, so the XOR clears them and .toInt().toChar() keeps only
        // the low bits. The text of currentAccount comes from TermDepositAccountReference's own
        // toString.
        val beforeCurrentAccount = CharArray(17).also { it[1] = (0xffffa9ff.toInt() xor 0xffffa9df.toInt()).toChar(); it[11] = (it[1].code xor 0x43).toChar(); it[16] = (it[1].code xor 0x1d).toChar(); it[9] = (it[11].code xor 0x22).toChar(); it[6] = (it[16].code xor 0x58).toChar(); it[5] = (it[16].code xor 0x4f).toChar(); it[10] = (it[5].code xor 0x11).toChar(); it[12] = (it[16].code xor 0x52).toChar(); it[15] = (it[11].code xor 0x17).toChar(); it[8] = (it[10].code xor 0x17).toChar(); it[7] = (it[1].code xor 0x4e).toChar(); it[4] = (it[10].code xor 0x11).toChar(); it[14] = (it[15].code xor 0x1a).toChar(); it[0] = (it[15].code xor 0x58).toChar(); it[13] = (it[1].code xor 0x55).toChar(); it[3] = (it[7].code xor 0x1b).toChar(); it[2] = (it[14].code xor 0x0D).toChar() }

        // A 12-char segment placed before revolving, seeded at slot 1 by the same masked-literal
        // XOR. A Boolean interpolates as "true" or "false".
        val beforeRevolving = CharArray(12).also { it[1] = (0xfffff435.toInt() xor 0xfffff415.toInt()).toChar(); it[11] = (it[1].code xor 0x1d).toChar(); it[2] = (it[11].code xor 0x4f).toChar(); it[10] = (it[1].code xor 0x47).toChar(); it[5] = (it[11].code xor 0x52).toChar(); it[4] = (it[11].code xor 0x4b).toChar(); it[8] = (it[1].code xor 0x49).toChar(); it[9] = (it[8].code xor 0x07).toChar(); it[6] = (it[2].code xor 0x1e).toChar(); it[0] = (it[6].code xor 0x40).toChar(); it[7] = (it[5].code xor 0x19).toChar(); it[3] = (it[0].code xor 0x49).toChar() }

        // The shortest segment, 7 chars, seeded at its last slot (6). The other slots derive from
        // it in the order 4, 2, 0, 3, 1, 5, and each reads only slots set before it.
        val beforeType = CharArray(7).also { it[6] = (0xffffccc1.toInt() xor 0xffffccfc.toInt()).toChar(); it[4] = (it[6].code xor 0x4d).toChar(); it[2] = (it[4].code xor 0x04).toChar(); it[0] = (it[6].code xor 0x11).toChar(); it[3] = (it[2].code xor 0x0D).toChar(); it[1] = (it[3].code xor 0x59).toChar(); it[5] = (it[0].code xor 0x49).toChar() }

        // An 18-char segment placed before termDepositName, seeded at slot 1 from two small
        // literals instead of sign-extended ones. Because termDepositName is nullable, a null
        // value prints as the word "null".
        val beforeTermDepositName = CharArray(18).also { it[1] = (0x5d32 xor 0x5d12).toChar(); it[11] = (it[1].code xor 0x49).toChar(); it[7] = (it[11].code xor 0x0C).toChar(); it[16] = (it[1].code xor 0x45).toChar(); it[2] = (it[7].code xor 0x11).toChar(); it[6] = (it[1].code xor 0x64).toChar(); it[0] = (it[2].code xor 0x58).toChar(); it[4] = (it[0].code xor 0x5e).toChar(); it[14] = (it[0].code xor 0x4d).toChar(); it[13] = (it[2].code xor 0x3a).toChar(); it[5] = (it[7].code xor 0x08).toChar(); it[17] = (it[14].code xor 0x5c).toChar(); it[8] = (it[16].code xor 0x15).toChar(); it[12] = (it[13].code xor 0x3a).toChar(); it[3] = (it[17].code xor 0x58).toChar(); it[15] = (it[3].code xor 0x08).toChar(); it[10] = (it[2].code xor 0x07).toChar(); it[9] = (it[7].code xor 0x0a).toChar() }

        // A 12-char segment placed before preferred. Slots 8 and 7 both use it[4] xor 0x17, so
        // those two positions always hold the same character.
        val beforePreferred = CharArray(12).also { it[10] = (0x99e xor 0x9fa).toChar(); it[2] = (it[10].code xor 0x14).toChar(); it[4] = (it[10].code xor 0x01).toChar(); it[1] = (it[4].code xor 0x45).toChar(); it[3] = (it[2].code xor 0x02).toChar(); it[0] = (it[2].code xor 0x5c).toChar(); it[8] = (it[4].code xor 0x17).toChar(); it[6] = (it[0].code xor 0x49).toChar(); it[7] = (it[4].code xor 0x17).toChar(); it[5] = (it[0].code xor 0x4a).toChar(); it[11] = (it[2].code xor 0x4d).toChar(); it[9] = (it[7].code xor 0x17).toChar() }

        // An 11-char segment placed before nickName, seeded at slot 6. Every other slot traces
        // back to that seed through at most four XOR steps.
        val beforeNickName = CharArray(11).also { it[6] = (0xae0 xor 0xaae).toChar(); it[2] = (it[6].code xor 0x20).toChar(); it[0] = (it[2].code xor 0x42).toChar(); it[5] = (it[0].code xor 0x47).toChar(); it[8] = (it[5].code xor 0x06).toChar(); it[3] = (it[5].code xor 0x02).toChar(); it[4] = (it[6].code xor 0x2d).toChar(); it[7] = (it[4].code xor 0x02).toChar(); it[9] = (it[0].code xor 0x49).toChar(); it[10] = (it[8].code xor 0x50).toChar(); it[1] = (it[2].code xor 0x4e).toChar() }

        // The longest field label, 22 chars, placed before defaultNickNameCode. It is seeded at
        // the final slot 21, and the other twenty-one slots fan out from it in dependency order.
        val beforeDefaultNickNameCode = CharArray(22).also { it[21] = (0xffffd0f0.toInt() xor 0xffffd0cd.toInt()).toChar(); it[16] = (it[21].code xor 0x58).toChar(); it[18] = (it[16].code xor 0x0a).toChar(); it[7] = (it[16].code xor 0x09).toChar(); it[6] = (it[7].code xor 0x19).toChar(); it[14] = (it[6].code xor 0x14).toChar(); it[2] = (it[7].code xor 0x08).toChar(); it[8] = (it[16].code xor 0x11).toChar(); it[1] = (it[7].code xor 0x4c).toChar(); it[4] = (it[6].code xor 0x13).toChar(); it[13] = (it[7].code xor 0x22).toChar(); it[17] = (it[8].code xor 0x37).toChar(); it[3] = (it[18].code xor 0x0a).toChar(); it[12] = (it[8].code xor 0x1f).toChar(); it[15] = (it[2].code xor 0x09).toChar(); it[0] = (it[4].code xor 0x4a).toChar(); it[19] = (it[12].code xor 0x0f).toChar(); it[10] = (it[4].code xor 0x0f).toChar(); it[20] = (it[14].code xor 0x04).toChar(); it[9] = (it[4].code xor 0x28).toChar(); it[5] = (it[12].code xor 0x0a).toChar(); it[11] = (it[7].code xor 0x0f).toChar() }

        // An 18-char segment placed before defaultNickName, seeded at slot 9 through the
        // masked-literal XOR. The value that follows is non-null, so it prints exactly as stored.
        val beforeDefaultNickName = CharArray(18).also { it[9] = (0xffffa385.toInt() xor 0xffffa3cb.toInt()).toChar(); it[10] = (it[9].code xor 0x27).toChar(); it[0] = (it[9].code xor 0x62).toChar(); it[17] = (it[10].code xor 0x54).toChar(); it[12] = (it[0].code xor 0x47).toChar(); it[8] = (it[17].code xor 0x49).toChar(); it[2] = (it[12].code xor 0x0f).toChar(); it[14] = (it[2].code xor 0x05).toChar(); it[3] = (it[2].code xor 0x01).toChar(); it[4] = (it[17].code xor 0x5b).toChar(); it[7] = (it[3].code xor 0x09).toChar(); it[16] = (it[17].code xor 0x58).toChar(); it[13] = (it[4].code xor 0x28).toChar(); it[6] = (it[4].code xor 0x13).toChar(); it[5] = (it[9].code xor 0x2f).toChar(); it[1] = (it[9].code xor 0x6e).toChar(); it[11] = (it[13].code xor 0x2d).toChar(); it[15] = (it[5].code xor 0x0c).toChar() }

        // A 19-char segment placed before availableBalance. Slots 7 and 12 hold the same character
        // because of the xor 0x00 at it[7]. The balance's text comes from Amount's own toString.
        val beforeAvailableBalance = CharArray(19).also { it[14] = (0xffff89fe.toInt() xor 0xffff899f.toInt()).toChar(); it[0] = (it[14].code xor 0x4d).toChar(); it[10] = (it[0].code xor 0x49).toChar(); it[2] = (it[14].code xor 0x00).toChar(); it[3] = (it[14].code xor 0x17).toChar(); it[15] = (it[0].code xor 0x42).toChar(); it[13] = (it[14].code xor 0x0d).toChar(); it[12] = (it[3].code xor 0x17).toChar(); it[4] = (it[13].code xor 0x0d).toChar(); it[8] = (it[14].code xor 0x03).toChar(); it[7] = (it[12].code xor 0x00).toChar(); it[16] = (it[0].code xor 0x4f).toChar(); it[11] = (it[8].code xor 0x20).toChar(); it[17] = (it[0].code xor 0x49).toChar(); it[5] = (it[11].code xor 0x2b).toChar(); it[9] = (it[2].code xor 0x0d).toChar(); it[18] = (it[0].code xor 0x11).toChar(); it[6] = (it[3].code xor 0x1a).toChar(); it[1] = (it[17].code xor 0x45).toChar() }

        // A 12-char segment placed before startDate. Slots 9 and 6 both compute it[4] xor 0x15, so
        // they match. java.util.Date.toString formats the value in the JVM default time zone, so
        // the output differs between devices set to different zones.
        val beforeStartDate = CharArray(12).also { it[4] = (0x5b7 xor 0x5d6).toChar(); it[9] = (it[4].code xor 0x15).toChar(); it[11] = (it[9].code xor 0x49).toChar(); it[6] = (it[4].code xor 0x15).toChar(); it[7] = (it[11].code xor 0x79).toChar(); it[0] = (it[9].code xor 0x58).toChar(); it[10] = (it[0].code xor 0x49).toChar(); it[5] = (it[11].code xor 0x4f).toChar(); it[3] = (it[5].code xor 0x06).toChar(); it[2] = (it[11].code xor 0x4e).toChar(); it[1] = (it[2].code xor 0x53).toChar(); it[8] = (it[3].code xor 0x15).toChar() }

        // An 11-char segment placed before collated. Slots 4 and 5 are both it[2] xor 0x0f, so
        // they hold the same character.
        val beforeCollated = CharArray(11).also { it[9] = (0xffffc318.toInt() xor 0xffffc37c.toInt()).toChar(); it[2] = (it[9].code xor 0x07).toChar(); it[4] = (it[2].code xor 0x0f).toChar(); it[5] = (it[2].code xor 0x0f).toChar(); it[7] = (it[2].code xor 0x17).toChar(); it[0] = (it[7].code xor 0x58).toChar(); it[3] = (it[4].code xor 0x03).toChar(); it[1] = (it[7].code xor 0x54).toChar(); it[6] = (it[9].code xor 0x05).toChar(); it[10] = (it[5].code xor 0x51).toChar(); it[8] = (it[2].code xor 0x06).toChar() }

        // A 10-char segment placed before endDate. A null endDate prints as "null", and a non-null
        // one uses the same time-zone-dependent Date formatting as startDate.
        val beforeEndDate = CharArray(10).also { it[2] = (0x2bb3 xor 0x2bd6).toChar(); it[7] = (it[2].code xor 0x11).toChar(); it[8] = (it[7].code xor 0x11).toChar(); it[9] = (it[7].code xor 0x49).toChar(); it[3] = (it[8].code xor 0x0b).toChar(); it[6] = (it[8].code xor 0x04).toChar(); it[5] = (it[8].code xor 0x21).toChar(); it[0] = (it[6].code xor 0x4d).toChar(); it[1] = (it[2].code xor 0x45).toChar(); it[4] = (it[7].code xor 0x10).toChar() }

        // A 19-char segment placed before lastRollOverDate, seeded at slot 7. Slots 17 and 12 both
        // come from it[7] xor 0x0a, and slot 2 copies slot 8.
        val beforeLastRollOverDate = CharArray(19).also { it[7] = (0xffff80dc.toInt() xor 0xffff80b3.toInt()).toChar(); it[8] = (it[7].code xor 0x03).toChar(); it[17] = (it[7].code xor 0x0a).toChar(); it[6] = (it[17].code xor 0x37).toChar(); it[1] = (it[8].code xor 0x4c).toChar(); it[15] = (it[8].code xor 0x0d).toChar(); it[12] = (it[7].code xor 0x0a).toChar(); it[4] = (it[7].code xor 0x1c).toChar(); it[18] = (it[12].code xor 0x58).toChar(); it[0] = (it[8].code xor 0x40).toChar(); it[11] = (it[18].code xor 0x4b).toChar(); it[16] = (it[1].code xor 0x54).toChar(); it[3] = (it[0].code xor 0x4d).toChar(); it[10] = (it[0].code xor 0x63).toChar(); it[5] = (it[17].code xor 0x11).toChar(); it[2] = (it[8].code xor 0x00).toChar(); it[14] = (it[2].code xor 0x28).toChar(); it[13] = (it[15].code xor 0x13).toChar(); it[9] = (it[5].code xor 0x18).toChar() }

        // A 19-char segment placed before nextRollOverDate, seeded at slot 17. Slot 3 copies that
        // seed through xor 0x00. A nullable date prints "null" when absent.
        val beforeNextRollOverDate = CharArray(19).also { it[17] = (0xffffa33c.toInt() xor 0xffffa359.toInt()).toChar(); it[0] = (it[17].code xor 0x49).toChar(); it[6] = (it[0].code xor 0x7e).toChar(); it[3] = (it[17].code xor 0x00).toChar(); it[11] = (it[6].code xor 0x24).toChar(); it[8] = (it[17].code xor 0x09).toChar(); it[15] = (it[11].code xor 0x17).toChar(); it[2] = (it[17].code xor 0x0b).toChar(); it[14] = (it[17].code xor 0x21).toChar(); it[10] = (it[8].code xor 0x23).toChar(); it[18] = (it[15].code xor 0x5c).toChar(); it[7] = (it[3].code xor 0x0a).toChar(); it[16] = (it[14].code xor 0x30).toChar(); it[13] = (it[18].code xor 0x4f).toChar(); it[9] = (it[18].code xor 0x51).toChar(); it[5] = (it[6].code xor 0x26).toChar(); it[1] = (it[18].code xor 0x1d).toChar(); it[4] = (it[15].code xor 0x19).toChar(); it[12] = (it[11].code xor 0x13).toChar() }

        // An 11-char segment placed before typeName. Slot 5 copies slot 9. Since typeName is a
        // var, this part of the output reflects its value at the moment of the call.
        val beforeTypeName = CharArray(11).also { it[7] = (0xffffb2a0.toInt() xor 0xffffb2c1.toInt()).toChar(); it[9] = (it[7].code xor 0x04).toChar(); it[8] = (it[7].code xor 0x0c).toChar(); it[0] = (it[8].code xor 0x41).toChar(); it[5] = (it[9].code xor 0x00).toChar(); it[1] = (it[9].code xor 0x45).toChar(); it[6] = (it[0].code xor 0x62).toChar(); it[10] = (it[5].code xor 0x58).toChar(); it[4] = (it[5].code xor 0x15).toChar(); it[2] = (it[7].code xor 0x15).toChar(); it[3] = (it[4].code xor 0x09).toChar() }

        // Joins head and the property values in constructor order, with the segment built for each
        // property placed just before it. String(CharArray) copies each buffer, so the arrays are
        // not needed afterwards. A literal ")" follows typeName at the very end.
        return "${String(head)}$termDepositId${String(beforeCurrentAccount)}$currentAccount${String(beforeRevolving)}$revolving${String(beforeType)}$type${String(beforeTermDepositName)}$termDepositName${String(beforePreferred)}$preferred${String(beforeNickName)}$nickName${String(beforeDefaultNickNameCode)}$defaultNickNameCode${String(beforeDefaultNickName)}$defaultNickName${String(beforeAvailableBalance)}$availableBalance${String(beforeStartDate)}$startDate${String(beforeCollated)}$collated${String(beforeEndDate)}$endDate${String(beforeLastRollOverDate)}$lastRollOverDate${String(beforeNextRollOverDate)}$nextRollOverDate${String(beforeTypeName)}$typeName)"
    }
}
