/*
 * Defines one shared composable that shows a top-aligned, start-aligned column holding a single
 * bulleted list of three short texts. Each text is rebuilt from six XOR-derived characters on
 * every composition.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

object BulletedListSingleton {
    /**
     * The lambda is created once with the object, so every caller gets the same composable value,
     * though its body reruns on each recomposition.
     */
    val instance: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The item texts are assembled from XOR-encoded characters
            val secondChars = CharArray(6)
            // One seed character comes from XORing two constants, and every other slot is XORed
            // from a slot already filled, so reordering these assignments would read an unset
            // character.
            secondChars[3] = (0xfffffa26 xor 0xfffffa52).toInt().toChar()
            secondChars[1] = (secondChars[3].code xor 0x11).toChar()
            secondChars[2] = (secondChars[1].code xor 0x1d).toChar()
            secondChars[4] = (secondChars[1].code xor 0x45).toChar()
            secondChars[0] = (secondChars[3].code xor 0x20).toChar()
            secondChars[5] = (secondChars[3].code xor 0x46).toChar()
            val second = String(secondChars).intern()

            val thirdChars = CharArray(6)
            thirdChars[5] = (0xffffb0d6 xor 0xffffb0e5).toInt().toChar()
            thirdChars[3] = (thirdChars[5].code xor 0x47).toChar()
            thirdChars[4] = (thirdChars[5].code xor 0x13).toChar()
            thirdChars[1] = (thirdChars[3].code xor 0x11).toChar()
            thirdChars[2] = (thirdChars[5].code xor 0x4b).toChar()
            thirdChars[0] = (thirdChars[1].code xor 0x31).toChar()
            val third = String(thirdChars).intern()

            val firstChars = CharArray(6)
            firstChars[2] = (0x1618 xor 0x1660).toChar()
            firstChars[1] = (firstChars[2].code xor 0x1d).toChar()
            firstChars[3] = (firstChars[1].code xor 0x11).toChar()
            firstChars[5] = (firstChars[1].code xor 0x54).toChar()
            firstChars[0] = (firstChars[2].code xor 0x2c).toChar()
            firstChars[4] = (firstChars[5].code xor 0x11).toChar()
            val first = String(firstChars).intern()

            // Items appear as first, second, third, whatever order their arrays were built in.
            BulletedList(items = listOf(first, second, third))
        }
    }
}
