package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Default content: a button whose click does nothing.
 */
object RbScaffoldButtonContent {
    @Composable
    fun BoxScope.renderButtonContent() {
        // intern() returns one pooled instance, so each recomposition passes the same label
        // object.
        ScaffoldMainButton(text = String(buttonLabelChars(1457384643 + 28695021 - 15)).intern(), onClick = {})
    }

    // Builds the label text from the given seed.
    private fun buttonLabelChars(seed: Int): CharArray {
        val cs = CharArray(5)
        cs[0] = (0xffffc6e2.toInt() xor seed).toChar()
        // Every later character is derived from an earlier one, so cs[0] must be set before these.
        cs[2] = (cs[0].code xor 0x2c).toChar()
        cs[1] = (cs[0].code xor 0x2f).toChar()
        cs[3] = (cs[1].code xor 0x1f).toChar()
        cs[4] = (cs[2].code xor 0xa).toChar()
        return cs
    }

    // 渲染按钮内容
    // Render button content
    @Composable
    fun renderButton(scope: BoxScope) {
        // The key sum, 1853936799, fits in Int; the text is decoded on each composition.
        ScaffoldMainButton(
            text = String(decodeShortString(301699764 + 1552236940 + 95)).intern(),
            onClick = {}
        )
    }

    // 按 XOR 链解码按钮文字
    // Decodes the button text through a chain of XORs
    private fun decodeShortString(key: Int): CharArray {
        val cs = CharArray(5)
        // cs[2] alone comes from the key and every other slot chains from an earlier one, so this
        // order must stay.
        cs[2] = (0xffffd4f0.toInt() xor key).toChar()
        cs[1] = (cs[2].code xor 3).toChar()
        cs[3] = (cs[1].code xor 0x1f).toChar()
        cs[0] = (cs[3].code xor 0x30).toChar()
        cs[4] = (cs[2].code xor 0xa).toChar()
        return cs
    }
}
