package com.garmeren.mobrix.design.tables.widget.tile

import androidx.compose.runtime.Composable

import com.garmeren.mobrix.design.tables.widgetheader.ActionSlot

/**
 * Lays out the two widget tiles built from the other composable lambdas.
 */
object ComposableSingletonsWidgetTileUDSKt3 {
    /**
     * The tile lambdas are read when this lambda runs, not when the object is built. This keeps
     * them from being read while the holder object is still initializing.
     */
    val instance: @Composable () -> Unit = {
        WidgetTileLayout(
            firstTile = WidgetTile(
                header = WidgetTileHeader(
                    String(firstHeaderTitleChars(1085114894 + 846244454 - 97)).intern(),
                    ActionSlot.PillAction(label = String(pillActionTextChars(1547920124 + 110481 - 73)).intern(), onClick = { })
                ),
                content = ComposableSingletonsWidgetTileUDSKt.firstTileLambda
            ),
            secondTile = WidgetTile(
                header = WidgetTileHeader(String(secondHeaderTitleChars(1813988462 - 1047018561 - 55)).intern()),
                content = ComposableSingletonsWidgetTileUDSKt.secondTileLambda
            ),
        )
    }

    // Builds the characters of the second tile's header title from the given seed.
    private fun secondHeaderTitleChars(seed: Int): CharArray {
        val cs = CharArray(4)
        // cs[0] and cs[3] are always equal, since both are cs[1] xor 0x11.
        cs[1] = (0x793 xor seed).toChar()
        cs[2] = (cs[1].code xor 0x16).toChar()
        cs[0] = (cs[1].code xor 0x11).toChar()
        cs[3] = (cs[1].code xor 0x11).toChar()
        return cs
    }

    // Builds the characters of the pill action text from the given seed.
    private fun pillActionTextChars(seed: Int): CharArray {
        val cs = CharArray(4)
        // cs[2] is derived from cs[1], so cs[1] must be assigned first.
        cs[3] = (0x1230 xor seed).toChar()
        cs[0] = (cs[3].code xor 0x20).toChar()
        cs[1] = (cs[3].code xor 0x11).toChar()
        cs[2] = (cs[1].code xor 0x16).toChar()
        return cs
    }

    // Builds the characters of the first tile's header title from the given seed.
    private fun firstHeaderTitleChars(seed: Int): CharArray {
        val cs = CharArray(4)
        // cs[0] always equals cs[3], because applying xor 7 twice cancels out.
        cs[3] = (0x3467 xor seed).toChar()
        cs[2] = (cs[3].code xor 7).toChar()
        cs[1] = (cs[3].code xor 0x11).toChar()
        cs[0] = (cs[2].code xor 7).toChar()
        return cs
    }
}
