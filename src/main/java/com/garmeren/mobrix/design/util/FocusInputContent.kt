/*
 * Renders a text input bound to a caller-supplied FocusRequester, followed by a line of text. The
 * input's value and label and the trailing text are each rebuilt during composition by a private
 * char decoder. Each decoder sets one array slot by xoring a fixed constant with its integer
 * argument. It then derives every other slot by xoring an already-set slot with a small constant,
 * so the whole result depends on the seed passed in.
 */
package com.garmeren.mobrix.design.util

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

import com.garmeren.mobrix.design.input.TextInputUDS

object FocusInputContent {
    @Composable
    fun renderFocusContent(requester: FocusRequester) {
        // The requester is attached only to the input's modifier, so a focus request targets that
        // field and not the Text.
        val modifier = Modifier.focusRequester(requester)
        // The seed is an integer expression evaluated on each call, and the decoded chars are
        // wrapped in a String and interned.
        val str = (String(decodeInputValue((0x1b7a9cba xor 0x3b20631c) - 69)) as java.lang.String).intern();
        TextInputUDS(str, {  }, (String(decodeInputLabel(362364607 - -271969106 - 14)) as java.lang.String).intern(), modifier)
        Text((String(decodeText(1433891103 - 96010897 - 113)) as java.lang.String).intern());
    }

    // Rebuilds an encoded string from the given seed.
    private fun decodeInputLabel(i: Int): CharArray {
        val toCharArray = CharArray(5)
        toCharArray[0] = ((10863 xor i).toChar())
        toCharArray[4] = ((toCharArray[0].code xor 0).toChar())
        toCharArray[2] = ((toCharArray[4].code xor 14).toChar())
        toCharArray[3] = ((toCharArray[4].code xor 9).toChar())
        toCharArray[1] = ((toCharArray[0].code xor 13).toChar())
        return toCharArray
    }

    // Rebuilds an encoded string from the given seed.
    private fun decodeInputValue(i: Int): CharArray {
        val toCharArray = CharArray(4)
        toCharArray[2] = ((-231 xor i).toChar())
        toCharArray[1] = ((toCharArray[2].code xor 29).toChar())
        toCharArray[3] = ((toCharArray[1].code xor 17).toChar())
        toCharArray[0] = ((toCharArray[1].code xor 49).toChar())
        return toCharArray
    }

    // Rebuilds an encoded string from the given seed.
    private fun decodeText(i: Int): CharArray {
        val toCharArray = CharArray(7)
        toCharArray[3] = ((28265 xor i).toChar())
        toCharArray[1] = ((toCharArray[3].code xor 27).toChar())
        toCharArray[2] = ((toCharArray[1].code xor 1).toChar())
        toCharArray[6] = ((toCharArray[2].code xor 26).toChar())
        toCharArray[5] = ((toCharArray[6].code xor 26).toChar())
        toCharArray[4] = ((toCharArray[1].code xor 10).toChar())
        toCharArray[0] = ((toCharArray[5].code xor 13).toChar())
        return toCharArray
    }
}
