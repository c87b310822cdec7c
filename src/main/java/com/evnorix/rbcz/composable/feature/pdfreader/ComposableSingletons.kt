/*
 * Holds a composable lambda for a BoxScope that builds a six-character label at run time and shows
 * it in a ScaffoldMainButton whose click handler does nothing.
 */
package com.evnorix.rbcz.composable.feature.pdfreader

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton

object ComposableSingletons {

    val lambda1: @Composable BoxScope.() -> Unit = {
        val str = String(decodeTiny((-104 - 768093384) xor 0xd95ec6ee.toInt())).intern()
        ScaffoldMainButton(str) {
        }
    }

    // Decodes the encoded button text from a seed value.
    private fun decodeTiny(len: Int): CharArray {
        val out = CharArray(6)
        // The other five characters chain from out[3] by XOR with constants, so each slot must be
        // set before any slot that reads it.
        out[3] = (5194 xor len).toChar()
        out[2] = (out[3].code xor 0).toChar()
        out[5] = (out[3].code xor 26).toChar()
        out[1] = (out[3].code xor 1).toChar()
        out[4] = (out[2].code xor 27).toChar()
        out[0] = (out[5].code xor 44).toChar()
        return out
    }
}
