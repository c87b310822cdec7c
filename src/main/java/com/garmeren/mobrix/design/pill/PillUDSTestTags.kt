/*
 * Holds the four test tag strings that a Pill's container, text, icon and badge are found by, and
 * compares instances by value. Each default is computed at construction by filling a char array
 * through chained XOR steps and interning the result, so instances built with defaults carry equal
 * tags. equals, hashCode and toString each cover all four tags in the same order, which keeps
 * equal instances hashing alike. toString builds its output the same way, placing fixed fragments
 * between the tag values.
 */
package com.garmeren.mobrix.design.pill

/**
 * Test tags for Pill.
 */
class PillUDSTestTags(
    /**
     * Container test tag.
     */
    val containerTag: String = run {
        /**
         * Each default runs inside run at construction, and only when the caller omits the
         * argument. The array starts filled with zero chars, and every later line reads an element
         * set by an earlier line, so the assignment order must be kept: moving a line above its
         * source would read a zero char and corrupt the tag.
         */
        val k=CharArray(19)
        /**
         * The first element is seeded from two constants, and every other index is derived from it
         * directly or through a chain.
         */
        k[8]=((0x29df xor 0x2980).toChar())
        k[1]=((k[8].toInt() xor 0x003B).toChar())
        k[18]=((k[1].toInt() xor 0x0000).toChar())
        k[15]=((k[18].toInt() xor 0x000B).toChar())
        k[6]=((k[8].toInt() xor 0x0033).toChar())
        k[9]=((k[18].toInt() xor 0x0006).toChar())
        k[14]=((k[15].toInt() xor 0x001D).toChar())
        k[12]=((k[18].toInt() xor 0x000F).toChar())
        k[5]=((k[9].toInt() xor 0x000B).toChar())
        k[0]=((k[14].toInt() xor 0x0007).toChar())
        k[10]=((k[15].toInt() xor 0x000E).toChar())
        k[4]=((k[6].toInt() xor 0x001C).toChar())
        k[11]=((k[14].toInt() xor 0x0011).toChar())
        k[16]=((k[9].toInt() xor 0x0017).toChar())
        k[17]=((k[9].toInt() xor 0x000C).toChar())
        k[7]=((k[16].toInt() xor 0x0019).toChar())
        k[3]=((k[14].toInt() xor 0x002D).toChar())
        k[13]=((k[8].toInt() xor 0x0038).toChar())
        k[2]=((k[11].toInt() xor 0x0010).toChar())
         /**
          * intern returns the pooled instance, so equal tags from separate instances share one
          * String object.
          */
         String(k).intern()
    },

    /**
     * Text test tag.
     */
    val textTag: String = run {
        // Same scheme as the container tag over 13 chars, seeded here from a negative Int XORed
        // with a sign-extended hex constant; each index must be set before it is read.
        val k=CharArray(13)
        k[8]=((-43 xor 0xFFFFFF8A.toInt()).toChar())
        k[1]=((k[8].toInt() xor 0x003B).toChar())
        k[9]=((k[8].toInt() xor 0x002B).toChar())
        k[11]=((k[8].toInt() xor 0x0027).toChar())
        k[5]=((k[11].toInt() xor 0x0011).toChar())
        k[12]=((k[5].toInt() xor 0x001D).toChar())
        k[10]=((k[12].toInt() xor 0x0011).toChar())
        k[7]=((k[9].toInt() xor 0x0018).toChar())
        k[0]=((k[10].toInt() xor 0x0010).toChar())
        k[4]=((k[11].toInt() xor 0x0008).toChar())
        k[2]=((k[7].toInt() xor 0x001F).toChar())
        k[6]=((k[5].toInt() xor 0x0005).toChar())
        k[3]=((k[12].toInt() xor 0x002B).toChar())
         String(k).intern()
    },
    /**
     * Icon test tag.
     */
    val iconTag: String = run {
                // Same XOR-chain construction over 13 chars, seeded at index 3; every other index
                // derives from index 3 directly or through a chain, so it must stay first.
                val k=CharArray(13)
        k[3]=((0x5709 xor 0x5756).toChar())
        k[11]=((k[3].toInt() xor 0x0030).toChar())
        k[8]=((k[11].toInt() xor 0x0030).toChar())
        k[7]=((k[11].toInt() xor 0x0003).toChar())
        k[1]=((k[8].toInt() xor 0x003B).toChar())
        k[4]=((k[8].toInt() xor 0x002F).toChar())
        k[0]=((k[1].toInt() xor 0x0011).toChar())
        k[12]=((k[7].toInt() xor 0x0002).toChar())
        k[9]=((k[3].toInt() xor 0x0036).toChar())
        k[2]=((k[3].toInt() xor 0x002C).toChar())
        k[6]=((k[3].toInt() xor 0x0033).toChar())
        k[10]=((k[11].toInt() xor 0x000C).toChar())
        k[5]=((k[3].toInt() xor 0x0036).toChar())
         String(k).intern()
    },

    /**
     * Badge test tag.
     */
    val badgeTag: String = run {
        // 18 chars, seeded at index 3 from a negative Int and a sign-extended constant, then
        // filled by the same ordered XOR chain.
        val k=CharArray(18)
        k[3]=((-15305 xor 0xFFFFC468.toInt()).toChar())
        k[13]=((k[3].toInt() xor 0x002B).toChar())
        k[7]=((k[3].toInt() xor 0x0033).toChar())
        k[4]=((k[7].toInt() xor 0x001C).toChar())
        k[5]=((k[7].toInt() xor 0x0005).toChar())
        k[9]=((k[3].toInt() xor 0x003C).toChar())
        k[6]=((k[4].toInt() xor 0x001C).toChar())
        k[14]=((k[3].toInt() xor 0x003B).toChar())
        k[2]=((k[4].toInt() xor 0x0003).toChar())
        k[11]=((k[2].toInt() xor 0x0006).toChar())
        k[12]=((k[2].toInt() xor 0x001D).toChar())
        k[0]=((k[2].toInt() xor 0x0006).toChar())
        k[16]=((k[11].toInt() xor 0x0002).toChar())
        k[10]=((k[3].toInt() xor 0x0030).toChar())
        k[1]=((k[13].toInt() xor 0x0010).toChar())
        k[17]=((k[0].toInt() xor 0x001B).toChar())
        k[8]=((k[10].toInt() xor 0x0030).toChar())
        k[15]=((k[2].toInt() xor 0x001C).toChar())
         String(k).intern()
    },
) {
    // Two instances are equal only when all four tags match by String content; the identity check
    // short-circuits comparing an object with itself.
    override fun equals(other: Any?) = when {
        this === other -> true
        // Any other type, including null, is unequal.
        other !is PillUDSTestTags -> false
        containerTag != other.containerTag -> false
        textTag != other.textTag -> false
        iconTag != other.iconTag -> false
        badgeTag != other.badgeTag -> false
        else -> true
    }

    // Folds the four tag hashes with multiplier 31 in declaration order, matching the fields that
    // equals compares. Example with hashes 1, 2, 3, 4: 31*1+2=33, 31*33+3=1026, 31*1026+4=31810.
    // Int arithmetic wraps on overflow.
    override fun hashCode() = 31 * (31 * (31 * containerTag.hashCode() + textTag.hashCode()) + iconTag.hashCode()) + badgeTag.hashCode()

    // Rebuilt on every call: five fixed fragments are computed by the same XOR scheme, then
    // interleaved with the tags.
    override fun toString() =
        run {
            // First fragment, placed before containerTag; 26 chars seeded at index 13.
            val k=CharArray(26)
            k[13]=((-24511 xor 0xFFFFA026.toInt()).toChar())
            k[9]=((k[13].toInt() xor 0x0014).toChar())
            k[5]=((k[9].toInt() xor 0x0037).toChar())
            k[20]=((k[13].toInt() xor 0x0006).toChar())
            k[18]=((k[5].toInt() xor 0x002A).toChar())
            k[15]=((k[20].toInt() xor 0x0049).toChar())
            k[0]=((k[13].toInt() xor 0x0037).toChar())
            k[7]=((k[0].toInt() xor 0x0004).toChar())
            k[6]=((k[20].toInt() xor 0x0032).toChar())
            k[25]=((k[9].toInt() xor 0x004E).toChar())
            k[4]=((k[15].toInt() xor 0x007D).toChar())
            k[17]=((k[9].toInt() xor 0x001C).toChar())
            k[21]=((k[15].toInt() xor 0x0041).toChar())
            k[16]=((k[5].toInt() xor 0x0027).toChar())
            k[23]=((k[9].toInt() xor 0x0016).toChar())
            k[24]=((k[15].toInt() xor 0x005A).toChar())
            k[1]=((k[16].toInt() xor 0x000A).toChar())
            k[11]=((k[5].toInt() xor 0x0010).toChar())
            k[10]=((k[17].toInt() xor 0x001B).toChar())
            k[22]=((k[10].toInt() xor 0x001A).toChar())
            k[8]=((k[7].toInt() xor 0x0031).toChar())
            k[12]=((k[23].toInt() xor 0x0004).toChar())
            k[2]=((k[12].toInt() xor 0x000D).toChar())
            k[3]=((k[20].toInt() xor 0x000D).toChar())
            k[19]=((k[12].toInt() xor 0x0015).toChar())
            k[14]=((k[25].toInt() xor 0x004E).toChar())
            val k2=String(k).intern()
            // Fragment between containerTag and textTag.
            val k0=CharArray(8)
            k0[4]=((-483 xor 0xFFFFFE7F.toInt()).toChar())
            k0[7]=((k0[4].toInt() xor 0x005F).toChar())
            k0[1]=((k0[7].toInt() xor 0x001D).toChar())
            k0[3]=((k0[1].toInt() xor 0x0041).toChar())
            k0[0]=((k0[3].toInt() xor 0x004D).toChar())
            k0[6]=((k0[4].toInt() xor 0x000E).toChar())
            k0[5]=((k0[1].toInt() xor 0x0045).toChar())
            k0[2]=((k0[5].toInt() xor 0x0009).toChar())
            val k6=String(k0).intern()
            // Fragment between textTag and iconTag.
            val k3=CharArray(7)
            k3[6]=((-4699 xor 0xFFFFED98.toInt()).toChar())
            k3[4]=((k3[6].toInt() xor 0x0052).toChar())
            k3[0]=((k3[6].toInt() xor 0x0011).toChar())
            k3[2]=((k3[6].toInt() xor 0x0054).toChar())
            k3[3]=((k3[0].toInt() xor 0x004F).toChar())
            k3[5]=((k3[6].toInt() xor 0x0053).toChar())
            k3[1]=((k3[6].toInt() xor 0x001D).toChar())
            val k7=String(k3).intern()
            // Fragment between iconTag and badgeTag.
            val k4=CharArray(12)
            k4[4]=((-9386 xor 0xFFFFDB23.toInt()).toChar())
            k4[9]=((k4[4].toInt() xor 0x0002).toChar())
            k4[10]=((k4[4].toInt() xor 0x001B).toChar())
            k4[3]=((k4[4].toInt() xor 0x001A).toChar())
            k4[1]=((k4[10].toInt() xor 0x004E).toChar())
            k4[8]=((k4[1].toInt() xor 0x004F).toChar())
            k4[2]=((k4[1].toInt() xor 0x0043).toChar())
            k4[7]=((k4[4].toInt() xor 0x0011).toChar())
            k4[6]=((k4[1].toInt() xor 0x0054).toChar())
            k4[11]=((k4[1].toInt() xor 0x001D).toChar())
            k4[5]=((k4[9].toInt() xor 0x0019).toChar())
            k4[0]=((k4[5].toInt() xor 0x0042).toChar())
            val k10=String(k4).intern()
            // Single-char fragment that closes the output after badgeTag.
            val k9=CharArray(1)
            k9[0]=((0x5b8f xor 0x5ba6).toChar())
            val k13=String(k9).intern()
            "$k2$containerTag$k6$textTag$k7$iconTag$k10$badgeTag$k13"
        }
}
