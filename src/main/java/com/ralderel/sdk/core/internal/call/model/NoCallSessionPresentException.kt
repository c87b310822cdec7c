/*
 * Defines the exception raised through the webview API layer when a call session is required but
 * none exists. The message is fixed and is computed by a companion helper that fills a 43-slot
 * char array at run time. That helper runs as part of constructing the WebViewApiException
 * superclass. Because the result is interned, every instance passes the same pooled String up to
 * WebViewApiException.
 */
package com.ralderel.sdk.core.internal.call.model

import com.ralderel.sdk.core.internal.webview.exception.WebViewApiException

/**
 * buildMessage() is evaluated as the superclass constructor argument, before this instance exists.
 * That is why it lives in the companion object rather than being an instance method.
 */
internal class NoCallSessionPresentException : WebViewApiException(buildMessage()) {
    companion object {
        /**
         * The helper takes no input and always produces the same text, so the exception carries no
         * per-call detail.
         */
        private fun buildMessage(): String {
            val messageChars = CharArray(43)
            // The leading bits of the Long operands cancel under xor. toInt and toChar then keep
            // only the low 16 bits.
            messageChars[18] = (0xffffe8d0 xor 0xffffe8b9).toInt().toChar()
            messageChars[35] = (messageChars[18].code xor 8).toChar()
            messageChars[37] = (messageChars[18].code xor 0x49).toChar()
            messageChars[28] = (messageChars[37].code xor 0x44).toChar()
            messageChars[2] = (messageChars[18].code xor 0x1a).toChar()
            messageChars[9] = (messageChars[18].code xor 1).toChar()
            messageChars[12] = (messageChars[37].code xor 0x4c).toChar()
            messageChars[38] = (messageChars[37].code xor 0x4e).toChar()
            messageChars[41] = (messageChars[35].code xor 0xd).toChar()
            messageChars[21] = (messageChars[9].code xor 0x1c).toChar()
            messageChars[14] = (messageChars[28].code xor 0x44).toChar()
            messageChars[32] = (messageChars[14].code xor 0x54).toChar()
            // XOR with 0 copies slot 28's char unchanged into slot 13.
            messageChars[13] = (messageChars[28].code xor 0).toChar()
            messageChars[25] = (messageChars[2].code xor 0x1a).toChar()
            messageChars[23] = (messageChars[13].code xor 5).toChar()
            messageChars[20] = (messageChars[13].code xor 0xd).toChar()
            messageChars[19] = (messageChars[23].code xor 0xf).toChar()
            messageChars[26] = (messageChars[28].code xor 0x1e).toChar()
            messageChars[42] = (messageChars[19].code xor 0x40).toChar()
            messageChars[1] = (messageChars[38].code xor 0xb).toChar()
            messageChars[7] = (messageChars[26].code xor 0x5a).toChar()
            messageChars[40] = (messageChars[37].code xor 0x4c).toChar()
            messageChars[36] = (messageChars[7].code xor 0x53).toChar()
            messageChars[34] = (messageChars[36].code xor 4).toChar()
            messageChars[30] = (messageChars[36].code xor 0x11).toChar()
            messageChars[4] = (messageChars[34].code xor 0x1e).toChar()
            messageChars[27] = (messageChars[26].code xor 0x1f).toChar()
            messageChars[10] = (messageChars[37].code xor 0x4f).toChar()
            messageChars[24] = (messageChars[25].code xor 5).toChar()
            messageChars[16] = (messageChars[28].code xor 1).toChar()
            messageChars[11] = (messageChars[7].code xor 0x55).toChar()
            messageChars[8] = (messageChars[18].code xor 0x1a).toChar()
            messageChars[6] = (messageChars[14].code xor 0x4e).toChar()
            messageChars[29] = (messageChars[8].code xor 0x53).toChar()
            messageChars[0] = (messageChars[25].code xor 0x3a).toChar()
            messageChars[5] = (messageChars[27].code xor 0xa).toChar()
            messageChars[31] = (messageChars[2].code xor 6).toChar()
            messageChars[3] = (messageChars[19].code xor 0x1d).toChar()
            messageChars[33] = (messageChars[9].code xor 0x48).toChar()
            messageChars[39] = (messageChars[20].code xor 0x1c).toChar()
            messageChars[17] = (messageChars[8].code xor 0x53).toChar()
            messageChars[15] = (messageChars[5].code xor 0xd).toChar()
            messageChars[22] = (messageChars[7].code xor 0x49).toChar()
            // intern returns the pooled String, so all instances of this exception share one
            // message object.
            return String(messageChars).intern()
        }
    }
}
