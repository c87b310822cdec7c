/*
 * The expression body returns a lambda, so the toast appears only when that lambda is invoked, not
 * when storySampleToast is called.
 */
package com.garmeren.mobrix.design.story

import android.content.Context
import android.widget.Toast

fun storySampleToast(context: Context) = {
    val cs = CharArray(4)
    cs[0] = (0x59ee xor 0x59ba).toChar()
    cs[2] = (cs[0].code xor 7).toChar()
    cs[3] = (cs[0].code xor 0).toChar()
    cs[1] = (cs[3].code xor 0x11).toChar()
    Toast.makeText(
        context,
        String(cs).intern(),
        Toast.LENGTH_SHORT
    ).show()
}
