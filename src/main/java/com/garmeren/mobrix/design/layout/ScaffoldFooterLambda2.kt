/*
 * Shows a button stack with a single button whose label is rebuilt at runtime from an integer
 * seed, interned, and wired to a no-op click handler.
 */
package com.garmeren.mobrix.design.layout

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.button.ButtonStack
import com.garmeren.mobrix.design.button.ButtonStackUDSContent

internal object ScaffoldFooterLambda2 {
    val instance: @Composable () -> Unit = {
        val label = (String(
            makeShortChars(
                422201125 - -710136213 + 21
            )
        )
                as java.lang.String
                ).intern()
        ButtonStack(
            ButtonStackUDSContent(
                label = label,
                onClick = ScaffoldFooterLambda2Inner.instance
            )
        )
    }

    // Builds the label characters from the given seed.
    private fun makeShortChars(i: Int): CharArray {
        val c = CharArray(4)
        // The last character is the seed XORed with a fixed constant, and the lines below derive
        // the other three from it, so the seed sets all four.
        c[3] = (0x18bb xor i).toChar()
        c[0] = (c[3].code xor 32).toChar()
        c[2] = (c[3].code xor 7).toChar()
        c[1] = (c[3].code xor 17).toChar()
        return c
    }
}
