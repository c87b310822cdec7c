/*
 * Pairs a raw string with an ordered list of style arguments that refer to parts of it, and gives
 * the pair value-style equality, hashing and printing. Comparison and hashing pass down to the
 * list and then to each `StyleArgument`'s own `equals` and `hashCode`. Two instances are therefore
 * equal only when the text matches and the arguments match one for one, in the same order.
 */
package com.garmeren.mobrix.design.text

/**
 * A text with style arguments that refer to specific parts of the text, e.g. to style them
 * or to mark them as links.
 */
@Deprecated("")
class TextWithStyleArguments(val text: String, val styleArguments: List<StyleArgument>) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextWithStyleArguments) return false
        if (text != other.text) return false
        // `List.equals` compares the elements in order, so the same arguments in a different order
        // make the objects unequal.
        if (styleArguments != other.styleArguments) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // `List.hashCode` combines the element hashes in order, which keeps it consistent with the
        // order-sensitive `equals`.
        result = 31 * result + styleArguments.hashCode()
        return result
    }

    override fun toString(): String {
        // The description parts are assembled from encoded characters
        val cs = CharArray(28)
        // The prefix's 28 characters come from chained XOR of a seed and earlier elements, so each
        // element must be assigned before another line reads it.
        cs[9] = (0xffffae5b xor 0xffffae2f).toInt().toChar()
        cs[7] = (cs[9].code xor 0x1c).toChar()
        cs[19] = (cs[7].code xor 6).toChar()
        cs[24] = (cs[19].code xor 0xb).toChar()
        cs[22] = (cs[19].code xor 0x46).toChar()
        cs[13] = (cs[7].code xor 0x29).toChar()
        cs[8] = (cs[22].code xor 0x7b).toChar()
        cs[15] = (cs[7].code xor 0xf).toChar()
        cs[16] = (cs[15].code xor 0x12).toChar()
        cs[21] = (cs[13].code xor 0x32).toChar()
        cs[12] = (cs[21].code xor 0x16).toChar()
        cs[2] = (cs[22].code xor 0x50).toChar()
        cs[25] = (cs[22].code xor 0x50).toChar()
        cs[26] = (cs[24].code xor 0x11).toChar()
        cs[5] = (cs[8].code xor 0x3a).toChar()
        cs[11] = (cs[26].code xor 0x18).toChar()
        cs[17] = (cs[19].code xor 3).toChar()
        cs[14] = (cs[22].code xor 0x5a).toChar()
        cs[3] = (cs[25].code xor 0xc).toChar()
        cs[23] = (cs[9].code xor 0).toChar()
        cs[1] = (cs[13].code xor 0x24).toChar()
        cs[10] = (cs[25].code xor 1).toChar()
        cs[20] = (cs[13].code xor 0x35).toChar()
        cs[4] = (cs[11].code xor 0x3b).toChar()
        cs[0] = (cs[7].code xor 0x3c).toChar()
        cs[18] = (cs[23].code xor 0x11).toChar()
        cs[6] = (cs[23].code xor 0).toChar()
        cs[27] = (cs[25].code xor 0x45).toChar()
        val s = String(cs).intern()
        val cs1 = CharArray(7)
        cs1[1] = (0xffffcaf7 xor 0xffffcad7).toInt().toChar()
        cs1[4] = (cs1[1].code xor 0x47).toChar()
        cs1[6] = (cs1[4].code xor 0x5a).toChar()
        cs1[5] = (cs1[1].code xor 0x53).toChar()
        cs1[0] = (cs1[4].code xor 0x4b).toChar()
        cs1[3] = (cs1[6].code xor 0x4f).toChar()
        cs1[2] = (cs1[1].code xor 0x41).toChar()
        val s1 = String(cs1).intern()
        val cs2 = charArrayOf((0x48d8 xor 0x48f1).toChar())
        // The list prints through its own `toString`, which calls each argument's `toString`, so
        // the output nests the argument descriptions.
        return (s + text + s1 + styleArguments + String(cs2).intern())
    }
}
