/*
 * Takes each Size from a flow and passes it to the capture screen's frame source on the main
 * thread. Before that, the scope is given twice to TextUtils2.dispatch, and a 28-character string
 * is assembled and combined with the size. The controller supplies the view that receives the
 * size.
 */
package com.jallelor.sdk.ui

import android.util.Size
import com.jallelor.sdk.render.PreviewView2
import com.jallelor.sdk.utils.TextUtils2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * The scope is used only as the argument to TextUtils2.dispatch, and the controller only supplies
 * the frame source.
 */
class SizeCollector(
    private val scope: CoroutineScope,
    private val controller: CaptureActivity
) : FlowCollector<Size> {
    /**
     * Because withContext suspends until the main-thread block finishes, the flow cannot deliver
     * the next size until this one has reached the view.
     */
    override suspend fun emit(value: Size) {
        // If the result is not a String, including null, the cast throws and this emit fails.
        TextUtils2.dispatch(arrayOf(scope), 24511552, -24511552, System.currentTimeMillis().toInt()) as String
        // The message is built but not used
        val chars = CharArray(28)
        // Every later entry is computed from an entry set earlier, so the order of these
        // assignments matters.
        chars[21] = (0xb76 xor 0xb15).toChar()
        chars[27] = (chars[21].code xor 0x43).toChar()
        chars[5] = (chars[27].code xor 0x41).toChar()
        chars[3] = (chars[27].code xor 0x45).toChar()
        chars[7] = (chars[21].code xor 0x13).toChar()
        chars[20] = (chars[3].code xor 0).toChar()
        chars[18] = (chars[3].code xor 0x45).toChar()
        chars[17] = (chars[27].code xor 0x45).toChar()
        chars[16] = (chars[17].code xor 0x1f).toChar()
        chars[24] = (chars[16].code xor 0xc).toChar()
        chars[13] = (chars[27].code xor 0x57).toChar()
        chars[25] = (chars[3].code xor 0).toChar()
        chars[19] = (chars[25].code xor 0x17).toChar()
        chars[23] = (chars[19].code xor 0x1b).toChar()
        chars[12] = (chars[24].code xor 0x13).toChar()
        chars[9] = (chars[16].code xor 0x1f).toChar()
        chars[6] = (chars[7].code xor 0x50).toChar()
        chars[22] = (chars[18].code xor 0x45).toChar()
        chars[8] = (chars[16].code xor 8).toChar()
        chars[4] = (chars[20].code xor 0x17).toChar()
        chars[14] = (chars[17].code xor 0x36).toChar()
        chars[0] = (chars[21].code xor 0x20).toChar()
        chars[1] = (chars[24].code xor 0x17).toChar()
        chars[26] = (chars[8].code xor 0x16).toChar()
        chars[11] = (chars[20].code xor 0xc).toChar()
        chars[10] = (chars[7].code xor 6).toChar()
        chars[2] = (chars[10].code xor 0x1b).toChar()
        chars[15] = (chars[11].code xor 0).toChar()
        String(chars).intern() + value
        TextUtils2.dispatch(arrayOf(scope), 24511552, -24511552, System.currentTimeMillis().toInt()) as String
        withContext(Dispatchers.Main) {
            val frameSource =
                controller.getFrameSource() as com.jallelor.sdk.render.PreviewView2
            // The view and the new size go in as one array, with the view's identity hash as the
            // last argument.
            PreviewView2.dispatch(arrayOf<Any>(frameSource, value), 697722693, -697722675, System.identityHashCode(frameSource))
        }
    }
}
