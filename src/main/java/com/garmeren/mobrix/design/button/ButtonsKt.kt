/*
 * Renders a preview column holding a caption title and an animated contained button that shows a
 * loading state once clicked. Both labels are rebuilt on every composition from integer arguments
 * by the two private helpers. Each helper fills a char array slot by slot through chained XORs,
 * starting from one seed slot. The click handler launches a coroutine in the remembered scope, and
 * that coroutine only ever sets the flag to true.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import kotlinx.coroutines.launch

@Composable
fun buttonsContentPreview() {
    // The theme padding goes only to the button, not to the Column.
    val modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.padding)
    Column(Modifier, Arrangement.Top, Alignment.Start) {
        // The argument is evaluated as plain integer arithmetic, and intern() hands back one
        // pooled String for equal contents across recompositions.
        Text(
            text = String(titleChars(184580014 - -614633764 + 64)).intern(),
            style = UnifiedDesignSystemTheme.typography.captionUppercaseStrong,
            color = UnifiedDesignSystemTheme.colors.text
        )

        // remember keeps the flag across recompositions, and the delegated setter makes each write
        // trigger recomposition.
        var loading2 by remember { mutableStateOf(false) }
        // The scope is bound to this composition and is cancelled when the composition leaves.
        val composableScope = rememberCoroutineScope()

        // The state follows the flag: false gives Default and true gives Loading.
        buttonUDSAnimated(
            String(buttonTextChars((0x7ab0e87f xor 0x29aeb5c5) - 64)).intern(),
            modifier,
            trailingIcon = null,
            leadingIcon = null,
            style = ButtonStyle.Contained,
            state = if (loading2) ButtonState.Loading else ButtonState.Default,
            onClick = { composableScope.launch { loading2 = true } }
        )
    }
}

// Builds the button label from its encoded form.
private fun buttonTextChars(i: Int): CharArray {
    // Each of the 35 slots is written exactly once, and each step reads only slots already
    // written, so reordering these steps would read unset zero chars.
    val cs = CharArray(35)
    // Only this seed slot reads i, so changing the argument changes every derived character.
    cs[5] = (0x5d1f xor i).toChar()
    cs[22] = (cs[5].code xor 6).toChar()
    cs[32] = (cs[5].code xor 0xb).toChar()
    cs[34] = (cs[22].code xor 0x10).toChar()
    cs[33] = (cs[32].code xor 0xa).toChar()
    cs[30] = (cs[32].code xor 0xd).toChar()
    cs[24] = (cs[32].code xor 0x42).toChar()
    cs[4] = (cs[24].code xor 0x4b).toChar()
    cs[12] = (cs[33].code xor 0xd).toChar()
    cs[1] = (cs[22].code xor 0x11).toChar()
    cs[15] = (cs[34].code xor 0x53).toChar()
    cs[29] = (cs[33].code xor 1).toChar()
    cs[13] = (cs[29].code xor 0xb).toChar()
    cs[17] = (cs[15].code xor 0x4e).toChar()
    cs[7] = (cs[13].code xor 0x4e).toChar()
    cs[26] = (cs[32].code xor 0x5c).toChar()
    cs[8] = (cs[29].code xor 0x29).toChar()
    cs[25] = (cs[30].code xor 0x43).toChar()
    cs[6] = (cs[13].code xor 0x1c).toChar()
    cs[14] = (cs[33].code xor 3).toChar()
    cs[28] = (cs[29].code xor 0x16).toChar()
    cs[16] = (cs[14].code xor 8).toChar()
    cs[23] = (cs[33].code xor 0xf).toChar()
    cs[10] = (cs[30].code xor 2).toChar()
    cs[20] = (cs[12].code xor 5).toChar()
    cs[18] = (cs[17].code xor 0x4e).toChar()
    cs[9] = (cs[30].code xor 0xc).toChar()
    cs[11] = (cs[20].code xor 8).toChar()
    cs[3] = (cs[18].code xor 0x47).toChar()
    cs[21] = (cs[6].code xor 0x1b).toChar()
    cs[27] = (cs[20].code xor 0x4c).toChar()
    // XOR with 0 copies the value, so cs[19] always equals cs[30].
    cs[19] = (cs[30].code xor 0).toChar()
    cs[2] = (cs[19].code xor 0xa).toChar()
    cs[0] = (cs[18].code xor 0x74).toChar()
    cs[31] = (cs[9].code xor 0).toChar()
    return cs
}

// Builds the title text from its encoded form.
private fun titleChars(i: Int): CharArray {
    // All 14 slots are assigned, each from an earlier one, with cs[0] as the only slot that uses
    // i.
    val cs = CharArray(14)
    cs[0] = (0x946 xor i).toChar()
    cs[1] = (cs[0].code xor 0x3b).toChar()
    cs[8] = (cs[1].code xor 0).toChar()
    cs[7] = (cs[8].code xor 0x23).toChar()
    cs[10] = (cs[7].code xor 0x28).toChar()
    cs[12] = (cs[8].code xor 1).toChar()
    cs[13] = (cs[0].code xor 0x33).toChar()
    cs[2] = (cs[12].code xor 9).toChar()
    cs[4] = (cs[8].code xor 3).toChar()
    cs[5] = (cs[2].code xor 2).toChar()
    // This uses the same formula as cs[13], so those two characters are always equal.
    cs[3] = (cs[0].code xor 0x33).toChar()
    cs[9] = (cs[10].code xor 5).toChar()
    cs[11] = (cs[4].code xor 5).toChar()
    cs[6] = (cs[1].code xor 0x4f).toChar()
    return cs
}
