/*
 * Holds global debug switches and the chip choices for the multi-widget override. Every getter
 * checks the stored value against isDebugAllowed() on each read, so writes are always kept, but
 * reads give false or null while debugging is disallowed. The chip list is built once when this
 * file is initialized, and each label string is assembled character by character with xor
 * arithmetic, then interned.
 */
package com.evnorix.rbcz.composable.debug

/**
 * The DebugData structure is a singleton object that contains various **mutable** debug switches.
 * Each switch reads as off (or null) unless debugging is allowed.
 */
object DebugData {
    /**
     * The backing field keeps whatever was assigned. For example, setting true while
     * isDebugAllowed() returns false reads back false, then reads true once it returns true, with
     * no further write. The other Boolean switches below follow the same rule.
     */
    var isShowRecomposition: Boolean = false
        get() = field && isDebugAllowed()

    var isShowBounds: Boolean = false
        get() = field && isDebugAllowed()

    var isShowPadding: Boolean = false
        get() = field && isDebugAllowed()

    var isShowSemantics: Boolean = false
        get() = field && isDebugAllowed()

    var isShowLayoutInspector: Boolean = false
        get() = field && isDebugAllowed()

    var isShowTouchTargets: Boolean = false
        get() = field && isDebugAllowed()

    /** The multi-widget type override used while debugging; null means no override */
    var multiWidgetType: DebugMultiWidgetType? = null
        get() = if (isDebugAllowed()) field else null

    var isShowAlignment: Boolean = false
        get() = field && isDebugAllowed()

    var isShowFrames: Boolean = false
        get() = field && isDebugAllowed()
}

// Chip entries for each multi-widget type choice, including the one without a type.
val chipData = listOf(
    DebugMultiWidgetTypeChipData(
        run {
            // Each slot is derived by xor from a slot filled earlier, starting from cs[3], which
            // comes from constants alone, so the assignment order must be kept; all 16 slots get
            // set before the string is built.
            val cs = CharArray(16)
            cs[3] = (0xc69 xor 0xc08).toChar()
            cs[0] = (cs[3].code xor 0x25).toChar()
            cs[1] = (cs[3].code xor 4).toChar()
            cs[15] = (cs[0].code xor 0x37).toChar()
            cs[2] = (cs[1].code xor 3).toChar()
            cs[12] = (cs[2].code xor 0xf).toChar()
            cs[10] = (cs[12].code xor 0x1d).toChar()
            cs[11] = (cs[3].code xor 0x15).toChar()
            cs[7] = (cs[3].code xor 0x41).toChar()
            cs[6] = (cs[10].code xor 0).toChar()
            cs[14] = (cs[12].code xor 0xe).toChar()
            cs[8] = (cs[6].code xor 7).toChar()
            cs[4] = (cs[0].code xor 0x31).toChar()
            cs[9] = (cs[14].code xor 2).toChar()
            cs[13] = (cs[7].code xor 0x4e).toChar()
            cs[5] = (cs[2].code xor 0xa).toChar()
            // intern() returns the pooled instance shared by equal strings.
            String(cs).intern()
        },
        type = null
    ),
    DebugMultiWidgetTypeChipData(
        run {
            // Same scheme for an 8-character label, starting from cs[3]; every slot is filled.
            val cs = CharArray(8)
            cs[3] = (0x3e71 xor 0x3e14).toChar()
            cs[7] = (cs[3].code xor 0x32).toChar()
            cs[5] = (cs[3].code xor 0x45).toChar()
            cs[4] = (cs[7].code xor 0x25).toChar()
            cs[1] = (cs[4].code xor 0x17).toChar()
            cs[2] = (cs[5].code xor 0x56).toChar()
            cs[6] = (cs[7].code xor 0x1a).toChar()
            cs[0] = (cs[6].code xor 3).toChar()
            String(cs).intern()
        },
        type = DebugMultiWidgetType.Never
    ),
    DebugMultiWidgetTypeChipData(
        run {
            // Same scheme for a 9-character label, starting from cs[6]; every slot is filled.
            val cs = CharArray(9)
            cs[6] = (0x250d xor 0x252d).toChar()
            cs[7] = (cs[6].code xor 0x6d).toChar()
            cs[0] = (cs[7].code xor 0xc).toChar()
            cs[3] = (cs[7].code xor 0x2c).toChar()
            cs[4] = (cs[3].code xor 0x18).toChar()
            cs[8] = (cs[7].code xor 0x1a).toChar()
            cs[5] = (cs[8].code xor 0x24).toChar()
            cs[2] = (cs[0].code xor 0x36).toChar()
            cs[1] = (cs[5].code xor 0x1f).toChar()
            String(cs).intern()
        },
        type = DebugMultiWidgetType.Always
    )
)
