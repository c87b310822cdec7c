/*
 * Supplies a fixed ContactData for the documents screen preview by building a given name, a family
 * name, one five-field Address, one email and one phone from character arithmetic. Every value is
 * local to getContactData, so calls share no state and each returns equal content.
 */
package com.garmeren.mobrix.clicktopay.documentsscreen

import com.garmeren.mobrix.clickToPayData.domain.Address
import com.garmeren.mobrix.clickToPayData.domain.ContactData
import com.garmeren.mobrix.clickToPayData.useCases.GetContactDataUseCase

internal class DocumentsScreenContactDataUseCase : GetContactDataUseCase {

    // Fixed sample contact values, built from encoded characters
    override suspend fun getContactData(): ContactData {
        // Slot 0 is seeded from two constants and every other slot comes from a slot set earlier,
        // so statement order is fixed; slots 1 and 4 both equal slot 3 xor 0x11 and so hold the
        // same character.
        val givenName = run {
            val c = CharArray(6)
            c[0] = (0x71e0 xor 0x71b4).toChar()
            c[3] = (c[0].code xor 0x20).toChar()
            c[2] = (c[0].code xor 0x27).toChar()
            c[1] = (c[3].code xor 0x11).toChar()
            c[4] = (c[3].code xor 0x11).toChar()
            c[5] = (c[3].code xor 0x06).toChar()
            String(c).intern()
        }
        val familyName = run {
            val c = CharArray(4)
            c[2] = (0x7e22 xor 0x7e51).toChar()
            c[1] = (c[2].code xor 0x16).toChar()
            c[0] = (c[1].code xor 0x31).toChar()
            c[3] = (c[2].code xor 0x07).toChar()
            String(c).intern()
        }
        // Five positional strings, each built by its own independent run block, are passed to
        // Address in written order, so moving a block changes which field it fills.
        val address = Address(
                run {
                    val c = CharArray(4)
                    c[2] = (0x65ab xor 0x65df).toChar()
                    c[1] = (c[2].code xor 0x1d).toChar()
                    c[3] = (c[1].code xor 0x10).toChar()
                    c[0] = (c[2].code xor 0x17).toChar()
                    String(c).intern()
                },
                run {
                    val c = CharArray(7)
                    c[3] = (0x485a xor 0x4834).toChar()
                    c[1] = (c[3].code xor 0x01).toChar()
                    c[4] = (c[3].code xor 0x1a).toChar()
                    c[6] = (c[1].code xor 0x16).toChar()
                    c[2] = (c[4].code xor 0x01).toChar()
                    c[5] = (c[3].code xor 0x1c).toChar()
                    c[0] = (c[2].code xor 0x16).toChar()
                    String(c).intern()
                },
                run {
                    val c = CharArray(6)
                    // The two full-width constants share their upper bits, so XOR clears them and
                    // toChar keeps only the low 16 bits.
                    c[2] = (0xffffdcc3.toInt() xor 0xffffdcb0.toInt()).toChar()
                    c[1] = (c[2].code xor 0x1c).toChar()
                    c[4] = (c[1].code xor 0x0e).toChar()
                    c[0] = (c[4].code xor 0x11).toChar()
                    c[5] = (c[4].code xor 0x0d).toChar()
                    c[3] = (c[4].code xor 0x15).toChar()
                    String(c).intern()
                },
                run {
                    val c = CharArray(6)
                    c[1] = (0xffff811a.toInt() xor 0xffff816e.toInt()).toChar()
                    c[2] = (c[1].code xor 0x06).toChar()
                    c[4] = (c[2].code xor 0x17).toChar()
                    // XOR with 0x00 copies slot 4, so slots 3 and 4 are equal.
                    c[3] = (c[4].code xor 0x00).toChar()
                    c[5] = (c[2].code xor 0x06).toChar()
                    c[0] = (c[5].code xor 0x07).toChar()
                    String(c).intern()
                },
                run {
                    val c = CharArray(6)
                    c[2] = (0x404 xor 0x469).toChar()
                    c[0] = (c[2].code xor 0x03).toChar()
                    c[1] = (c[2].code xor 0x18).toChar()
                    c[5] = (c[1].code xor 0x07).toChar()
                    c[3] = (c[0].code xor 0x0c).toChar()
                    c[4] = (c[2].code xor 0x08).toChar()
                    String(c).intern()
                }
            )
        // Three characters in a chain, each derived from the one before; it becomes the single
        // entry in the email list below.
        val email = run {
            val c = CharArray(3)
            c[0] = (0xffffc677.toInt() xor 0xffffc643.toInt()).toChar()
            c[1] = (c[0].code xor 0x07).toChar()
            c[2] = (c[1].code xor 0x01).toChar()
            String(c).intern()
        }
        // Slot 3 copies slot 0, and slot 2 derives from slot 3, so slot 3 must be set before slot
        // 2.
        val phone = run {
            val c = CharArray(4)
            c[0] = (0xffff85b2.toInt() xor 0xffff85c6.toInt()).toChar()
            c[1] = (c[0].code xor 0x11).toChar()
            c[3] = (c[0].code xor 0x00).toChar()
            c[2] = (c[3].code xor 0x07).toChar()
            String(c).intern()
        }
        // Arguments are positional: the two names come first, then the address, email and phone
        // lists, each made with listOf and holding exactly one element.
        return ContactData(
                givenName,
                familyName,
                listOf(address),
                listOf(email),
                listOf(phone)
            )
    }
}
