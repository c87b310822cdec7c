/*
 * Starts a named background thread with its own looper, queues one runnable on it, and returns a
 * wrapper that can post more work or stop the thread. The thread's name is a fixed prefix, built
 * character by character, followed by the caller's name.
 */
package com.ralderel.sdk.core.internal.utils

import android.os.Handler
import android.os.HandlerThread

internal object ThreadUtil {

    @JvmStatic
    fun startThread(name: String, runnable: Runnable) : ManagedHandlerThread {
        // Each slot gets its value by XOR with a constant or with a slot set earlier, so the
        // assignment order matters: slot 14 must be set before the slots derived from it.
        val prefixChars = CharArray(19)
        prefixChars[14] = (0xffff9ebb.toInt() xor 0xffff9ec9.toInt()).toChar()
        prefixChars[12] = (prefixChars[14].code xor 0x26).toChar()
        prefixChars[13] = (prefixChars[14].code xor 0x1a).toChar()
        prefixChars[4] = (prefixChars[12].code xor 0x21).toChar()
        prefixChars[9] = (prefixChars[12].code xor 0x38).toChar()
        prefixChars[8] = (prefixChars[12].code xor 0x30).toChar()
        prefixChars[1] = (prefixChars[12].code xor 0x3a).toChar()
        prefixChars[6] = (prefixChars[4].code xor 0x14).toChar()
        prefixChars[15] = (prefixChars[12].code xor 0x31).toChar()
        prefixChars[5] = (prefixChars[14].code xor 0x3a).toChar()
        prefixChars[18] = (prefixChars[13].code xor 0x45).toChar()
        prefixChars[17] = (prefixChars[6].code xor 5).toChar()
        prefixChars[10] = (prefixChars[6].code xor 4).toChar()
        prefixChars[2] = (prefixChars[4].code xor 0x17).toChar()
        prefixChars[7] = (prefixChars[12].code xor 0x3a).toChar()
        prefixChars[11] = (prefixChars[14].code xor 0).toChar()
        prefixChars[16] = (prefixChars[4].code xor 0x14).toChar()
        prefixChars[3] = (prefixChars[10].code xor 9).toChar()
        prefixChars[0] = (prefixChars[10].code xor 0x30).toChar()
        val handlerThread = ManagedHandlerThread(
            String(prefixChars).intern() + name
        )
        handlerThread.post(runnable)
        return handlerThread
    }

    internal class ManagedHandlerThread(name: String) {
        /**
         * The thread is started during construction, so its looper exists before the Handler is
         * built from it.
         */
        private val handlerThread: HandlerThread = HandlerThread(name).apply {
            start()
        }
        private val handler: Handler = Handler(handlerThread.looper)
        fun post(runnable: Runnable) {
            handler.post(runnable)
        }

        fun quit() {
            // Messages already due still run before the looper stops; work posted afterwards is
            // not run.
            handlerThread.quitSafely()
        }
    }
}
