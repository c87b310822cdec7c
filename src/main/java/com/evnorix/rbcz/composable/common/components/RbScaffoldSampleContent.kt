/*
 * Holds a private composable that shows RbScaffold with empty content and a no-op forward action,
 * with a title rebuilt at runtime by titleChars and then interned.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable

private val rbScaffoldSampleContent: @Composable () -> Unit = {
    RbScaffold(
        title = String(titleChars((0x7353566d xor 0x76cbe09a) + 24)).intern(),
        boxedContent = { },
        onClickGoForward = { }
    )
}

// Rebuilds the scaffold title characters from the given key.
private fun titleChars(key: Int): CharArray {
    val a = CharArray(13)
    // Only a[2] reads the key, so a different key changes every character.
    a[2] = (-18582 xor key).toChar()
    // Each step reads an already filled slot, so this order must stay.
    a[8] = (a[2].code xor 17).toChar()
    a[9] = (a[8].code xor 29).toChar()
    a[1] = (a[9].code xor 27).toChar()
    a[5] = (a[9].code xor 12).toChar()
    // Xor with zero makes a[12] equal a[5].
    a[12] = (a[5].code xor 0).toChar()
    a[0] = (a[2].code xor 53).toChar()
    a[4] = (a[2].code xor 12).toChar()
    a[10] = (a[2].code xor 17).toChar()
    a[11] = (a[0].code xor 60).toChar()
    a[7] = (a[10].code xor 84).toChar()
    a[3] = (a[4].code xor 31).toChar()
    a[6] = (a[11].code xor 27).toChar()
    return a
}
