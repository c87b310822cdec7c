/*
 * Holds one composable lambda that shows a FeedbackDialog with a new FeedbackDialogLocalizer, a
 * text assembled at run time from a 17-character table, and two empty callbacks.
 */
package com.garmeren.mobrix.virtualassistant.ui.components

import androidx.compose.runtime.Composable

import com.garmeren.mobrix.virtualassistant.FeedbackDialogLocalizer

/**
 * As a Kotlin object, it creates the lambda once, when the object is first initialized.
 */
object ComposableSingletonsFeedbackDialogKt {

    val feedbackDialogLambda: @Composable () -> Unit = {
        // the text argument is assembled from an encoded character table
        val cs = CharArray(17)
        cs[2] = (0x52d3 xor 0x52a1).toChar()
        cs[8] = (cs[2].code xor 0x33).toChar()
        cs[4] = (cs[2].code xor 7).toChar()
        cs[5] = (cs[4].code xor 0x14).toChar()
        cs[14] = (cs[2].code xor 0x13).toChar()
        cs[10] = (cs[2].code xor 1).toChar()
        cs[13] = (cs[4].code xor 1).toChar()
        cs[6] = (cs[14].code xor 0xd).toChar()
        cs[7] = (cs[14].code xor 0x41).toChar()
        cs[0] = (cs[13].code xor 0x22).toChar()
        cs[16] = (cs[2].code xor 6).toChar()
        cs[1] = (cs[5].code xor 8).toChar()
        cs[9] = (cs[13].code xor 7).toChar()
        cs[3] = (cs[2].code xor 6).toChar()
        cs[11] = (cs[0].code xor 0x3f).toChar()
        cs[15] = (cs[7].code xor 0x4e).toChar()
        cs[12] = (cs[0].code xor 0x25).toChar()

        FeedbackDialog(FeedbackDialogLocalizer(), String(cs).intern(), {}, {})
    }
}
