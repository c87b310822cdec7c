/*
 * Attaches spotlight registration to composables and reads the registered items back for a page,
 * with SpotlightManager as the shared store between the two. A modifier reports a composable's
 * root position and size to the store after layout. A remembered page query reads the store's
 * items, removes duplicates, sorts them and checks them against the page's data. The query only
 * sees what registrations have added, so it is re-run whenever the store's item list changes.
 */
package com.evnorix.rbcz.composable.common.components.spotlight

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import com.evnorix.rbcz.util.DebugLog
import kotlin.math.roundToInt

/**
 * The hook runs after every layout pass that places the node, so onAdd can fire many times for the
 * same item. Repeat filtering is left to SpotlightManager.isEligible. The default onAdd passes
 * height before width in its lambda but maps them to serviceWidth and serviceHeight by name.
 */
fun Modifier.addToSpotlight(
    item: SpotlightDataItem,
    additionalItemIdentifier: String? = null,
    order: Int? = null,
    condition: Boolean = true,
    onAdd: (
        item: SpotlightDataItem,
        additionalItemIdentifier: String?,
        order: Int?,
        x: Int,
        y: Int,
        height: Int,
        width: Int
        ) -> Unit = { item, additionalItemIdentifier, order, x, y, height, width ->
        SpotlightManager.add(
            item,
            additionalItemIdentifier,
            order,
            servicePositionX = x,
            servicePositionY = y,
            serviceWidth = width,
            serviceHeight = height
        )
    },
) = this.then(
    Modifier.onGloballyPositioned {
        // && evaluates isEligible first, so the manager is asked even when condition is false;
        // registration happens only when both hold.
        if(SpotlightManager.isEligible(item, additionalItemIdentifier) && condition) {
            // Coordinates are rounded root pixels, for example x = 12.4 gives 12 and 12.5 gives
            // 13, while size is already whole pixels.
            onAdd(
                item,
                additionalItemIdentifier,
                order,
                it.positionInRoot().x.roundToInt(),
                it.positionInRoot().y.roundToInt() ,
                it.size.height ,
                it.size.width ,
            )

            // The item's text is joined between two runtime-built pieces; String plus Any calls
            // item.toString().
            val listMessage = String(CharArray(11).apply {
                this[9] = (0xfffff4fb.toInt() xor 0xfffff496.toInt()).toChar()
                this[6] = (this[9].code xor 4).toChar()
                this[7] = (this[9].code xor 0x19).toChar()
                this[1] = (this[6].code xor 0xd).toChar()
                this[2] = (this[9].code xor 9).toChar()
                this[0] = (this[6].code xor 0x28).toChar()
                this[3] = (this[9].code xor 8).toChar()
                this[10] = (this[3].code xor 0x45).toChar()
                this[4] = (this[1].code xor 0).toChar()
                this[8] = (this[4].code xor 1).toChar()
                this[5] = (this[8].code xor 0x45).toChar()
            }) + item + String(CharArray(13).apply {
                this[9] = (0xffffb014.toInt() xor 0xffffb07d.toInt()).toChar()
                this[8] = (this[9].code xor 5).toChar()
                this[12] = (this[8].code xor 0x18).toChar()
                this[2] = (this[8].code xor 3).toChar()
                this[0] = (this[8].code xor 0x4c).toChar()
                this[10] = (this[12].code xor 0x13).toChar()
                this[7] = (this[2].code xor 0x1b).toChar()
                this[5] = (this[0].code xor 0x50).toChar()
                this[6] = (this[10].code xor 8).toChar()
                this[3] = (this[8].code xor 0x4c).toChar()
                this[11] = (this[3].code xor 0x48).toChar()
                this[1] = (this[7].code xor 0).toChar()
                this[4] = (this[3].code xor 0x53).toChar()
            })
            // The tag is also assembled at runtime, and the log call runs on every eligible layout
            // pass.
            DebugLog.debug(String(CharArray(11).apply {
                this[6] = (0x588f xor 0x58c6).toChar()
                this[0] = (this[6].code xor 0x12).toChar()
                this[4] = (this[0].code xor 0xf).toChar()
                this[7] = (this[4].code xor 0x13).toChar()
                this[3] = (this[4].code xor 0x1b).toChar()
                this[10] = (this[7].code xor 0x1a).toChar()
                this[2] = (this[6].code xor 0x19).toChar()
                this[9] = (this[10].code xor 9).toChar()
                this[8] = (this[2].code xor 0x18).toChar()
                this[1] = (this[10].code xor 0xe).toChar()
                this[5] = (this[6].code xor 5).toChar()
            }), listMessage)
        }
    }
)

/**
 * Composable function that remembers the distinct, sorted spotlight items matching the given page.
 *
 * @return the state holding the matching items, or null when they don't match the page
 */
@Composable
fun rememberPageSpotlightItems(
    page: SpotlightPage,
    singleItem: Boolean = false
): MutableState<List<DimensionedSpotlightDataItem>?> {
    // This read supplies the remember key, so the block below is recomputed only when the returned
    // list differs by equality from the previous one.
    val spotlightItems = SpotlightManager.getItems()

    // The state is created once per key; values written to it survive recomposition until the item
    // list changes.
    return remember(spotlightItems) {
        // The list is fetched again inside the block, and an empty list becomes null so the page
        // checks are skipped. For example, [A size 3, B size 1, A size 2] keeps the first A by
        // dataItem, giving A(3), B(1), and the stable sort by size then gives B(1), A(3).
        val pageItems = SpotlightManager.getItems()
            .takeIf { it.isNotEmpty() }
            ?.let { items ->
                items
                    .distinctBy { it.dataItem }
                    .sortedBy { it.size }
            }
            .takeIf {
                // Any null list yields null from the when, and the == true check then turns it
                // into null for the whole result.
                when(singleItem) {
                    // Single-item mode passes if at least one item's dataItem is in the page data.
                    // With B and A above and a page holding only A, it passes.
                    true -> it?.any { page.spotlightPageData.contains(it.dataItem) }
                    // List mode passes only if every item belongs to the page. With B and A above
                    // and a page holding only A, the result is null.
                    false -> it?.all { page.spotlightPageData.contains(it.dataItem) }
                } == true
            }?.let {
                // A tag is built at runtime and shared by both log calls below.
                val tag = String(CharArray(11).apply {
                    this[7] = (0xfffff174.toInt() xor 0xfffff133.toInt()).toChar()
                    this[4] = (this[7].code xor 0x13).toChar()
                    this[2] = (this[4].code xor 4).toChar()
                    this[0] = (this[7].code xor 0x1c).toChar()
                    this[1] = (this[4].code xor 7).toChar()
                    this[8] = (this[1].code xor 0x1b).toChar()
                    this[5] = (this[4].code xor 0x18).toChar()
                    this[9] = (this[2].code xor 4).toChar()
                    this[3] = (this[1].code xor 0x1c).toChar()
                    this[6] = (this[5].code xor 5).toChar()
                    this[10] = (this[8].code xor 0x15).toChar()
                })
                // The branch chosen here sets the returned list. List mode returns every matching
                // item in sorted order, and single-item mode returns a one-element list.
                when(singleItem) {
                    false -> {
                        val listMessage = String(CharArray(47).apply {
                            this[37] = (0x6aff xor 0x6a98).toChar()
                            this[30] = (this[37].code xor 0x15).toChar()
                            this[18] = (this[37].code xor 0x14).toChar()
                            this[29] = (this[18].code xor 1).toChar()
                            this[1] = (this[18].code xor 0x1f).toChar()
                            this[26] = (this[18].code xor 0x53).toChar()
                            this[8] = (this[30].code xor 0x1e).toChar()
                            this[32] = (this[18].code xor 0x1d).toChar()
                            this[7] = (this[8].code xor 0x18).toChar()
                            this[39] = (this[18].code xor 0x53).toChar()
                            this[42] = (this[32].code xor 0xb).toChar()
                            this[36] = (this[18].code xor 0x12).toChar()
                            this[31] = (this[39].code xor 0x45).toChar()
                            this[44] = (this[18].code xor 0).toChar()
                            this[22] = (this[30].code xor 0x16).toChar()
                            this[40] = (this[1].code xor 5).toChar()
                            this[20] = (this[37].code xor 6).toChar()
                            this[21] = (this[39].code xor 0x44).toChar()
                            this[38] = (this[1].code xor 9).toChar()
                            this[19] = (this[20].code xor 0x41).toChar()
                            this[9] = (this[40].code xor 0).toChar()
                            this[14] = (this[42].code xor 0xc).toChar()
                            this[4] = (this[1].code xor 0x1f).toChar()
                            this[35] = (this[20].code xor 0x11).toChar()
                            this[13] = (this[20].code xor 0x41).toChar()
                            this[6] = (this[32].code xor 1).toChar()
                            this[24] = (this[44].code xor 0x17).toChar()
                            this[23] = (this[31].code xor 0).toChar()
                            this[12] = (this[18].code xor 7).toChar()
                            this[45] = (this[18].code xor 0x49).toChar()
                            this[27] = (this[20].code xor 2).toChar()
                            this[43] = (this[30].code xor 0x1f).toChar()
                            this[33] = (this[19].code xor 0x54).toChar()
                            this[2] = (this[21].code xor 8).toChar()
                            this[46] = (this[38].code xor 0x45).toChar()
                            this[41] = (this[35].code xor 4).toChar()
                            this[28] = (this[27].code xor 0x16).toChar()
                            this[34] = (this[29].code xor 0x52).toChar()
                            this[11] = (this[27].code xor 0xb).toChar()
                            this[0] = (this[9].code xor 0x28).toChar()
                            this[3] = (this[9].code xor 0x49).toChar()
                            this[17] = (this[34].code xor 0x4d).toChar()
                            this[5] = (this[12].code xor 4).toChar()
                            this[25] = (this[23].code xor 0x49).toChar()
                            this[16] = (this[35].code xor 0x15).toChar()
                            this[10] = (this[17].code xor 0xa).toChar()
                            this[15] = (this[13].code xor 0x54).toChar()
                        })
                        // The whole filtered list is logged through its toString before being
                        // returned unchanged.
                        DebugLog.debug(tag, "$listMessage$it")
                        // The result keeps the distinct, size-sorted order from above.
                        it
                    }
                    true -> {
                        // The single-item branch builds its own message and reuses the same tag.
                        val listMessage = String(CharArray(13).apply {
                            this[9] = (0xffffa07d.toInt() xor 0xffffa018.toInt()).toChar()
                            this[6] = (this[9].code xor 0x45).toChar()
                            this[5] = (this[9].code xor 2).toChar()
                            this[8] = (this[5].code xor 0x13).toChar()
                            this[2] = (this[6].code xor 0x44).toChar()
                            this[7] = (this[5].code xor 0xe).toChar()
                            this[12] = (this[9].code xor 0x45).toChar()
                            this[3] = (this[12].code xor 0x49).toChar()
                            this[10] = (this[5].code xor 0xa).toChar()
                            this[0] = (this[7].code xor 0x28).toChar()
                            this[11] = (this[8].code xor 0x4e).toChar()
                            this[4] = (this[12].code xor 0x4e).toChar()
                            this[1] = (this[12].code xor 0x44).toChar()
                        })
                        // The full list is logged before it is cut down to one item.
                        DebugLog.debug(tag, "$listMessage$it")
                        // A single-item page keeps only the first matching item
                        it.firstOrNull { item -> page.spotlightPageData.contains(item.dataItem) }?.let { item -> listOf(item) }
                    }
                }
            }
        // The state holds null when there were no items or the page check failed, so callers must
        // treat null as nothing to spotlight.
        mutableStateOf(pageItems)
    }
}

/**
 * Keeps the first settings object seen at this call site for the whole composition.
 */
@Composable
fun rememberSpotlightSettings(settings: SpotlightSettings = SpotlightSettings()): SpotlightSettings {
    // remember has no key, so later calls with different settings still return the first instance.
    // A default argument is built on each call but is thrown away after the first.
    return remember{ settings }
}
