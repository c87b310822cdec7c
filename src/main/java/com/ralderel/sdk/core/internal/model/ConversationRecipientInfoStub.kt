/*
 * Holds one conversation recipient's participation type, first and last name, email address and
 * phone number as a ConversationRecipientInfo with value-based equality. equals and hashCode read
 * the same five fields, so two stubs that compare equal also hash alike and behave as one key in
 * sets and maps. No member reassigns the private fields after construction, so an instance's hash
 * stays fixed. toString builds its field labels at run time from character arrays and places each
 * field value after its label.
 */
package com.ralderel.sdk.core.internal.model

import com.ralderel.sdk.core.model.ConversationRecipientInfo
import com.ralderel.sdk.core.model.EConversationParticipationType

class ConversationRecipientInfoStub(
    private var participationType: EConversationParticipationType,
    private var firstName: String,
    private var lastName: String,
    private var emailAddress: String,
    private var phoneNumber: String
) : ConversationRecipientInfo {

    /**
     * The class is final, so the is-check accepts only ConversationRecipientInfoStub itself;
     * another ConversationRecipientInfo implementation holding identical data is never equal to a
     * stub.
     */
    override fun equals(other: Any?): Boolean {
        // The identity shortcut returns before any field is compared.
        if (this === other) return true
        if (other !is ConversationRecipientInfoStub) return false
        // Kotlin == calls equals, so the strings are compared by content, not by reference.
        return other.participationType == this.participationType
                && other.firstName == this.firstName
                && other.lastName == this.lastName
                && other.emailAddress == this.emailAddress
                && other.phoneNumber == this.phoneNumber
    }

    /**
     * Folds the field hashes as ((((p*31+f)*31+l)*31+e)*31+ph) in Int arithmetic, which wraps on
     * overflow. With hashes 1, 2, 3, 4, 5 this gives 1*923521 + 2*29791 + 3*961 + 4*31 + 5 =
     * 986115.
     */
    override fun hashCode(): Int {
        var hash = participationType.hashCode()
        hash = 31 * hash + firstName.hashCode()
        hash = 31 * hash + lastName.hashCode()
        hash = 31 * hash + emailAddress.hashCode()
        hash = 31 * hash + phoneNumber.hashCode()
        return hash
    }

    // The labels are assembled from scrambled character arrays.
    override fun toString(): String {
        // Every entry after the seed is XOR-ed from an entry assigned on an earlier line, so these
        // assignments must run in this order. Moving one above its source would read the array's
        // zero default and change the resulting text.
        val openingChars = CharArray(35)
        // The seed is the XOR of two constants; every other entry of openingChars is derived from
        // it, directly or through other entries.
        openingChars[10] = (0x14b6 xor 0x14d9).toChar()
        openingChars[33] = (openingChars[10].code xor 0xa).toChar()
        openingChars[14] = (openingChars[10].code xor 0xc).toChar()
        openingChars[8] = (openingChars[14].code xor 0x17).toChar()
        openingChars[13] = (openingChars[8].code xor 0x11).toChar()
        openingChars[20] = (openingChars[13].code xor 0x11).toChar()
        openingChars[24] = (openingChars[33].code xor 0xa).toChar()
        openingChars[12] = (openingChars[20].code xor 0x26).toChar()
        openingChars[32] = (openingChars[14].code xor 0x13).toChar()
        openingChars[17] = (openingChars[33].code xor 0xc).toChar()
        openingChars[27] = (openingChars[10].code xor 0x1a).toChar()
        openingChars[0] = (openingChars[20].code xor 0x37).toChar()
        openingChars[28] = (openingChars[20].code xor 0x16).toChar()
        openingChars[29] = (openingChars[24].code xor 0x47).toChar()
        openingChars[26] = (openingChars[24].code xor 0x1b).toChar()
        openingChars[19] = (openingChars[13].code xor 0xb).toChar()
        openingChars[11] = (openingChars[10].code xor 1).toChar()
        openingChars[23] = (openingChars[13].code xor 3).toChar()
        openingChars[2] = (openingChars[28].code xor 0xc).toChar()
        openingChars[25] = (openingChars[28].code xor 0x31).toChar()
        openingChars[7] = (openingChars[2].code xor 0xf).toChar()
        openingChars[21] = (openingChars[7].code xor 0x28).toChar()
        openingChars[16] = (openingChars[7].code xor 0x11).toChar()
        openingChars[5] = (openingChars[33].code xor 0x17).toChar()
        openingChars[4] = (openingChars[19].code xor 0xb).toChar()
        openingChars[31] = (openingChars[32].code xor 9).toChar()
        openingChars[6] = (openingChars[11].code xor 0x1d).toChar()
        openingChars[30] = (openingChars[11].code xor 0x1a).toChar()
        openingChars[34] = (openingChars[7].code xor 0x5c).toChar()
        openingChars[22] = (openingChars[23].code xor 8).toChar()
        // XOR with 0 copies the source character unchanged into a second slot.
        openingChars[9] = (openingChars[17].code xor 0).toChar()
        openingChars[18] = (openingChars[34].code xor 0x58).toChar()
        openingChars[15] = (openingChars[26].code xor 0x1d).toChar()
        openingChars[1] = (openingChars[5].code xor 0x1d).toChar()
        openingChars[3] = (openingChars[21].code xor 0x3f).toChar()
        // intern() returns the pooled instance, so each label text is shared across calls,
        // although the array is still rebuilt on every call.
        val opening = String(openingChars).intern()
        // The participation type is rendered by its own toString, with no label of its own after
        // the opening text.
        val type = participationType.toString()
        // Built the same way as openingChars: one seed from two constants, then entries derived
        // from earlier ones in a fixed order.
        val firstNameChars = CharArray(7)
        firstNameChars[1] = (0x4bcc xor 0x4bec).toChar()
        firstNameChars[5] = (firstNameChars[1].code xor 0x45).toChar()
        firstNameChars[6] = (firstNameChars[5].code xor 0x58).toChar()
        firstNameChars[0] = (firstNameChars[5].code xor 0x49).toChar()
        firstNameChars[4] = (firstNameChars[0].code xor 0x41).toChar()
        firstNameChars[3] = (firstNameChars[1].code xor 0x41).toChar()
        firstNameChars[2] = (firstNameChars[4].code xor 3).toChar()
        val firstNameLabel = String(firstNameChars).intern()
        val lastNameChars = CharArray(14)
        lastNameChars[1] = (0x2a92 xor 0x2ab2).toChar()
        lastNameChars[11] = (lastNameChars[1].code xor 0x54).toChar()
        lastNameChars[3] = (lastNameChars[11].code xor 0x1a).toChar()
        lastNameChars[7] = (lastNameChars[3].code xor 0xb).toChar()
        lastNameChars[12] = (lastNameChars[1].code xor 0x45).toChar()
        lastNameChars[4] = (lastNameChars[1].code xor 0x4c).toChar()
        lastNameChars[5] = (lastNameChars[1].code xor 0x49).toChar()
        lastNameChars[8] = (lastNameChars[3].code xor 0x3d).toChar()
        lastNameChars[6] = (lastNameChars[5].code xor 7).toChar()
        lastNameChars[13] = (lastNameChars[12].code xor 0x58).toChar()
        lastNameChars[0] = (lastNameChars[6].code xor 0x42).toChar()
        lastNameChars[2] = (lastNameChars[6].code xor 1).toChar()
        lastNameChars[10] = (lastNameChars[4].code xor 0xd).toChar()
        lastNameChars[9] = (lastNameChars[11].code xor 0).toChar()
        val lastNameLabel = String(lastNameChars).intern()
        val emailChars = CharArray(11)
        emailChars[5] = (0x7d9f xor 0x7df8).toChar()
        emailChars[2] = (emailChars[5].code xor 0x13).toChar()
        emailChars[9] = (emailChars[2].code xor 0x10).toChar()
        emailChars[4] = (emailChars[5].code xor 0x15).toChar()
        emailChars[10] = (emailChars[2].code xor 0x49).toChar()
        emailChars[7] = (emailChars[4].code xor 6).toChar()
        emailChars[3] = (emailChars[9].code xor 5).toChar()
        emailChars[8] = (emailChars[4].code xor 0x3b).toChar()
        emailChars[6] = (emailChars[10].code xor 0x58).toChar()
        emailChars[1] = (emailChars[6].code xor 0x45).toChar()
        emailChars[0] = (emailChars[2].code xor 0x58).toChar()
        val emailLabel = String(emailChars).intern()
        val phoneChars = CharArray(11)
        // Both literals exceed Int range and are therefore Long; their identical high bits cancel
        // in the XOR, and toInt().toChar() narrows the result to one character.
        phoneChars[3] = (0xffffc78d xor 0xffffc7fb).toInt().toChar()
        phoneChars[4] = (phoneChars[3].code xor 0x17).toChar()
        phoneChars[2] = (phoneChars[4].code xor 0).toChar()
        phoneChars[5] = (phoneChars[4].code xor 0x15).toChar()
        phoneChars[7] = (phoneChars[2].code xor 0x13).toChar()
        phoneChars[10] = (phoneChars[3].code xor 0x4b).toChar()
        phoneChars[6] = (phoneChars[10].code xor 0x5c).toChar()
        phoneChars[9] = (phoneChars[10].code xor 0x59).toChar()
        phoneChars[8] = (phoneChars[6].code xor 0x28).toChar()
        phoneChars[0] = (phoneChars[3].code xor 0x5a).toChar()
        phoneChars[1] = (phoneChars[9].code xor 0x44).toChar()
        val phoneLabel = String(phoneChars).intern()
        // The closing text is a single character from one XOR of two Long literals.
        val closingChars = charArrayOf((0xffffb7c9 xor 0xffffb7e0).toInt().toChar())
        // The concatenation order fixes the output layout: opening text, type, then each label
        // followed by its value, and finally the closing character. The combined string is newly
        // built and not interned.
        return opening + type + firstNameLabel + firstName + lastNameLabel + lastName + emailLabel +
                emailAddress + phoneLabel + phoneNumber + String(closingChars).intern()
    }
}
