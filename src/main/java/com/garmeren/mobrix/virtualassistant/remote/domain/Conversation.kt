/*
 * Holds a conversation's metadata and an optional identifier, serializable through both
 * kotlinx.serialization and Gson, which both map the identifier to the same JSON key. Its toString
 * builds three text pieces from character arrays on each call and places metadata and the
 * identifier between them, so the output also depends on MetaData's own toString.
 */
package com.garmeren.mobrix.virtualassistant.remote.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * conversationId defaults to null, so kotlinx.serialization still decodes input that lacks the
 * key; a null value prints as the text null in toString.
 */
@Serializable
data class Conversation(val metadata: MetaData,
                        @SerializedName("conversation_id")@SerialName("conversation_id")val conversationId:String?=null)
{
    /**
     * In each table only the first assigned slot comes from a fixed constant pair, and every later
     * slot is XORed from a slot filled earlier, so the assignments must keep this order; moving
     * one above its source would read an unset slot of code zero.
     */
    override fun toString(): String {
        // The text parts are assembled from XOR-encoded character tables
        val prefixChars = CharArray(22)
        prefixChars[4] = (0x7989 xor 0x79ec).toChar()
        prefixChars[0] = (prefixChars[4].code xor 0x26).toChar()
        prefixChars[17] = (prefixChars[0].code xor 0x27).toChar()
        prefixChars[13] = (prefixChars[17].code xor 9).toChar()
        prefixChars[2] = (prefixChars[17].code xor 0xa).toChar()
        prefixChars[1] = (prefixChars[2].code xor 1).toChar()
        prefixChars[12] = (prefixChars[0].code xor 0x6b).toChar()
        prefixChars[11] = (prefixChars[2].code xor 0).toChar()
        prefixChars[19] = (prefixChars[2].code xor 0x1a).toChar()
        prefixChars[9] = (prefixChars[19].code xor 0x1d).toChar()
        prefixChars[10] = (prefixChars[1].code xor 0).toChar()
        prefixChars[6] = (prefixChars[9].code xor 0x1a).toChar()
        prefixChars[7] = (prefixChars[9].code xor 8).toChar()
        prefixChars[3] = (prefixChars[10].code xor 0x19).toChar()
        prefixChars[20] = (prefixChars[12].code xor 0x49).toChar()
        prefixChars[16] = (prefixChars[1].code xor 0xe).toChar()
        prefixChars[8] = (prefixChars[16].code xor 0x15).toChar()
        prefixChars[14] = (prefixChars[13].code xor 8).toChar()
        prefixChars[18] = (prefixChars[3].code xor 0x17).toChar()
        prefixChars[21] = (prefixChars[12].code xor 0x15).toChar()
        prefixChars[15] = (prefixChars[4].code xor 0x11).toChar()
        prefixChars[5] = (prefixChars[1].code xor 0x1d).toChar()
        // intern hands back the pooled instance, so repeated calls reuse one string per piece
        // instead of keeping new copies.
        val prefix = String(prefixChars).intern()
        val separatorChars = CharArray(17)
        separatorChars[4] = (0x1fb8 xor 0x1fd6).toChar()
        separatorChars[13] = (separatorChars[4].code xor 0).toChar()
        separatorChars[14] = (separatorChars[4].code xor 0x27).toChar()
        separatorChars[5] = (separatorChars[14].code xor 0x3f).toChar()
        separatorChars[3] = (separatorChars[14].code xor 0x26).toChar()
        separatorChars[9] = (separatorChars[3].code xor 0xe).toChar()
        separatorChars[11] = (separatorChars[13].code xor 7).toChar()
        separatorChars[0] = (separatorChars[9].code xor 0x4d).toChar()
        separatorChars[2] = (separatorChars[14].code xor 0x2a).toChar()
        separatorChars[1] = (separatorChars[2].code xor 0x43).toChar()
        separatorChars[7] = (separatorChars[11].code xor 0x1b).toChar()
        separatorChars[12] = (separatorChars[7].code xor 0x1d).toChar()
        separatorChars[6] = (separatorChars[5].code xor 0x13).toChar()
        separatorChars[8] = (separatorChars[0].code xor 0x5f).toChar()
        separatorChars[15] = (separatorChars[12].code xor 0xb).toChar()
        separatorChars[16] = (separatorChars[9].code xor 0x5c).toChar()
        separatorChars[10] = (separatorChars[4].code xor 0x1a).toChar()
        val separator = String(separatorChars).intern()
        // The closing piece is a single character derived from one constant pair, with no chain.
        val suffixChars = charArrayOf((0x163d xor 0x1614).toChar())
        // Concatenation calls toString on metadata and turns a null identifier into null text, so
        // this line never throws on a missing id.
        return prefix + metadata + separator + conversationId + String(suffixChars).intern()
    }

}
