package com.garmeren.mobrix.design.layout

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.button.buttonUDSAnimated

internal class ContentScrollLayout4 private constructor() {
    companion object {

        val instance: ContentScrollLayout4 = ContentScrollLayout4()

    }
    
    
    @Composable
    fun renderContent(scope: BoxScope) {
        // The label is rebuilt and interned on each recomposition, so equal labels share one
        // String instance.
        buttonUDSAnimated(String(unscrambleShort((-26 - 1741991107) xor 0x88be834d.toInt())).intern()) {
            ContentScrollLayout4_1.INSTANCE.renderContent()
        }
    }

    // Rebuilds the button label from the key.
    private fun unscrambleShort(key: Int): CharArray {
        val parts = CharArray(4)
        val tail = parts

        // Set index 1 first: indices 2 and 3 derive from it, and index 0 from index 3.
        tail[1] = (0xffffd00b.toInt() xor key).toChar()
        tail[2] = (tail[1].code xor 0x16).toChar()
        tail[3] = (tail[1].code xor 0x11).toChar()
        tail[0] = (tail[3].code xor 0x20).toChar()

        return parts
    }


}
