/*
 * Composes, in a BoxScope, a text field whose value is decoded from an integer key, plus one
 * hundred Text items, each showing a decoded prefix and then its number. The private helpers build
 * these strings by chaining XOR from one seed character and intern the result.
 */
package com.garmeren.mobrix.design.layout

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable

object ContentScrollBoxContent {
    @Composable
    internal fun BoxScope.renderContent() {
        TextField(
            value = textFieldValue((67 - 960930319) xor 0xadc8afa4.toInt()), onValueChange = ContentScrollBoxField.instance
        )
        (1..100).map {
            // The map emits one Text for each number from 1 to 100, and its list result is
            // discarded.
            Text("${itemLabelPrefix((125 - 2053269378) xor 0xb740546a.toInt())}$it")
        }
    }

    // Decodes the text field's initial value from the given key.
    private fun textFieldValue(key: Int) = CharArray(4).also {
        // The seed character is set first because every other index is derived from it.
        it[3] = (0xfffff1e4.toInt() xor key).toChar()
        it[0] = (it[3].code xor 0).toChar()
        it[1] = (it[3].code xor 0x11).toChar()
        it[2] = (it[3].code xor 7).toChar()
    }.concatToString().intern()

    // Decodes the prefix placed before each item number from the given key.
    private fun itemLabelPrefix(key: Int) = CharArray(5).also {
        it[2] = (0xffffccf4.toInt() xor key).toChar()
        // it[1] must be set before it[3], which is derived from it.
        it[1] = (it[2].code xor 0x11).toChar()
        it[3] = (it[1].code xor 0x19).toChar()
        it[4] = (it[3].code xor 0x4d).toChar()
        it[0] = (it[2].code xor 0xc).toChar()
    }.concatToString().intern()
}
