/*
 * Defines the three dashboard tutorial spotlight steps as singleton data objects. Each one passes
 * an id, title and text resources, a tooltip pointer position, a page id and a version to
 * BaseSpotlightDataItem. The ids come from private builder functions that assemble fixed strings
 * character by character when each object is first initialised. The companion joins the three ids
 * into one delimited string in step order.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.composable.common.components.spotlight.BaseSpotlightDataItem
import com.evnorix.rbcz.composable.common.components.spotlight.SpotlightVersion
import com.evnorix.rbcz.composable.common.components.tooltip.TooltipPointerPosition
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

interface DashboardSpotlightData {

    companion object {
        /**
         * Joins the ids in step order Profile, Dashboard, BottomBar, using a one-character
         * separator computed from an XOR of two constants. Reading this value initialises all
         * three objects, so their id builders run first.
         */
        val allIds: String = listOf(
            Profile.id,
            Dashboard.id,
            BottomBar.id
        ).joinToString(String(charArrayOf((0xffff8410 xor 0xffff842b).toInt().toChar())).intern())
    }

    /**
     * The steps differ only in id, string resources, pointer position and page id; all three use
     * SpotlightVersion.ANY.
     */
    data object Profile : BaseSpotlightDataItem(
        id = buildProfileId(),
        title = R.string.tutorial_heading1,
        description = R.string.tutorial_text1,
        pointerPosition = TooltipPointerPosition.TOP_RIGHT,
        pageId = PageId.TUTORIAL_SPOTLIGHT_STEP_1,
        version = SpotlightVersion.ANY,
    )

    data object Dashboard : BaseSpotlightDataItem(
        id = buildDashboardId(),
        title = R.string.tutorial_heading2,
        description = R.string.tutorial_text2,
        pointerPosition = TooltipPointerPosition.TOP_CENTER,
        pageId = PageId.TUTORIAL_SPOTLIGHT_STEP_2,
        version = SpotlightVersion.ANY,
    )

    data object BottomBar : BaseSpotlightDataItem(
        id = buildBottomBarId(),
        title = R.string.tutorial_heading3,
        description = R.string.tutorial_text3,
        pointerPosition = TooltipPointerPosition.BOTTOM_CENTER,
        pageId = PageId.TUTORIAL_SPOTLIGHT_STEP_3,
        version = SpotlightVersion.ANY,
    )
}

/**
 * Builds a 17-character id. One slot is seeded from an XOR of two constants, and every other slot
 * is the seed or an already-filled slot XORed with a small mask. Each line must therefore stay
 * below the line that fills the slot it reads. Interning lets equal ids share one String instance.
 */
private fun buildProfileId(): String {
    val cs = CharArray(17)
    cs[12] = (0x4dc6 xor 0x4da9).toChar()
    cs[15] = (cs[12].code xor 3).toChar()
    cs[10] = (cs[12].code xor 0x1f).toChar()
    cs[9] = (cs[12].code xor 0x30).toChar()
    cs[2] = (cs[12].code xor 0x1c).toChar()
    cs[4] = (cs[15].code xor 0xe).toChar()
    cs[13] = (cs[12].code xor 9).toChar()
    cs[7] = (cs[13].code xor 0x14).toChar()
    cs[14] = (cs[4].code xor 0xb).toChar()
    cs[6] = (cs[15].code xor 0xd).toChar()
    cs[0] = (cs[2].code xor 0x17).toChar()
    cs[3] = (cs[12].code xor 7).toChar()
    cs[5] = (cs[0].code xor 0xb).toChar()
    cs[1] = (cs[10].code xor 0x11).toChar()
    cs[16] = (cs[6].code xor 4).toChar()
    cs[8] = (cs[12].code xor 0xb).toChar()
    cs[11] = (cs[4].code xor 0x10).toChar()
    return String(cs).intern()
}

/**
 * Uses the same scheme over 17 characters, seeded at slot 13. Slot 5 copies slot 11 unchanged
 * because its mask is 0.
 */
private fun buildDashboardId(): String {
    val cs = CharArray(17)
    cs[13] = (0xffff8fad xor 0xffff8fd9).toInt().toChar()
    cs[9] = (cs[13].code xor 0x2b).toChar()
    cs[3] = (cs[9].code xor 0x37).toChar()
    cs[6] = (cs[3].code xor 9).toChar()
    cs[14] = (cs[3].code xor 0xd).toChar()
    cs[11] = (cs[9].code xor 0x30).toChar()
    cs[7] = (cs[9].code xor 0x2d).toChar()
    cs[1] = (cs[3].code xor 9).toChar()
    cs[16] = (cs[9].code xor 0x2b).toChar()
    cs[4] = (cs[13].code xor 0x16).toChar()
    cs[15] = (cs[4].code xor 0xc).toChar()
    cs[5] = (cs[11].code xor 0).toChar()
    cs[10] = (cs[15].code xor 0xd).toChar()
    cs[2] = (cs[15].code xor 0x1d).toChar()
    cs[12] = (cs[9].code xor 0x31).toChar()
    cs[0] = (cs[6].code xor 5).toChar()
    cs[8] = (cs[16].code xor 0x10).toChar()
    return String(cs).intern()
}

/**
 * Uses the same scheme over 20 characters, seeded at slot 1. Slots 12 and 13 get the same value,
 * and slot 18 copies slot 1 through a zero mask.
 */
private fun buildBottomBarId(): String {
    val cs = CharArray(20)
    cs[1] = (0xffffa889 xor 0xffffa8e8).toInt().toChar()
    cs[12] = (cs[1].code xor 0x15).toChar()
    cs[13] = (cs[1].code xor 0x15).toChar()
    cs[9] = (cs[1].code xor 0x3e).toChar()
    cs[19] = (cs[13].code xor 6).toChar()
    cs[5] = (cs[19].code xor 0x1d).toChar()
    cs[8] = (cs[19].code xor 0x16).toChar()
    cs[0] = (cs[9].code xor 0x3b).toChar()
    cs[18] = (cs[1].code xor 0).toChar()
    cs[11] = (cs[8].code xor 0xb).toChar()
    cs[14] = (cs[8].code xor 0xb).toChar()
    cs[2] = (cs[8].code xor 0x17).toChar()
    cs[17] = (cs[2].code xor 0x11).toChar()
    cs[16] = (cs[13].code xor 0x2b).toChar()
    cs[4] = (cs[13].code xor 0x16).toChar()
    cs[3] = (cs[18].code xor 9).toChar()
    cs[7] = (cs[5].code xor 0x1d).toChar()
    cs[15] = (cs[12].code xor 0x19).toChar()
    cs[10] = (cs[12].code xor 0x16).toChar()
    cs[6] = (cs[8].code xor 5).toChar()
    return String(cs).intern()
}
