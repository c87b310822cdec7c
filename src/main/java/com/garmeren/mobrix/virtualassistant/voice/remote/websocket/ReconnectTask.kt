/*
 * Keeps a VambWebSocketClient reconnecting until a retry limit or a time limit is hit. Each pass
 * checks and raises retryCount under the client's mutex, marks the client as reconnecting, and
 * tells the listener. It then waits a backoff delay that grows with the count and calls start()
 * again. It ends with SURRENDER_COUNT_REACHED when the count reaches maxRetryCount. It ends with
 * RETRY_KEEP_TRYING_TIME_EXCEEDED when the time since startTime reaches maxKeepTryingTime.
 */
package com.garmeren.mobrix.virtualassistant.voice.remote.websocket

import com.garmeren.mobrix.virtualassistant.voice.logs.logDebug
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

/**
 * startTime is compared with System.currentTimeMillis(), so it must be in epoch milliseconds.
 */
internal class ReconnectTask(
    private val startTime: Long,
    private val client: VambWebSocketClient,
) {

    suspend fun run() {
        // The time limit is checked only at the top of a pass. A pass that begins just before the
        // deadline still waits and calls start().
        while (
            System.currentTimeMillis() - startTime
            < client.retryConfig.maxKeepTryingTime
        ) {
            // The limit check, the increment and onReconnecting happen as one step for anyone
            // holding the same mutex.
            client.mutex.withLock {
                // Example with maxRetryCount 3 and retryCount starting at 0: three passes raise
                // the count to 1, 2 and 3. The fourth pass sees 3 >= 3 and gives up.
                if (client.retryCount >= client.retryConfig.maxRetryCount) {
                    invokeHandleFailure(
                        client,
                        VambSocketFailureReason.SURRENDER_COUNT_REACHED,
                        client.mutex
                    )
                    // Returning here releases the mutex and skips the time-limit failure below.
                    // invokeHandleFailure runs while the lock is held and does not take the lock
                    // itself.
                    return
                }

                client.retryCount++

                client.reconnecting = true

                client.listener.onReconnecting()
            }

            // retryCount is read after the lock is released. For attempts 1, 3 and 6 or more, the
            // delay is 1000, 4000 and 32000 ms.
            val backoffDelay = backoffDelayFor(client, client.retryCount)

            // Nothing is logged when eventsConfig is null. When it is set, the message joins
            // rebuilt text with the delay and the attempt number.
            client.eventsConfig?.let {
                it.logDebug(
                    String(logTagChars(1629739530 - 626816571 - 121)).intern(),
                    String(logPrefixChars(1610302959 - 587276704 + 11)).intern() + backoffDelay +
                        String(logMiddleChars(514453425 - 324038299 - 7)).intern() + client.retryCount +
                        String(logSuffixChars(1695563265 - -317471456 - 19)).intern(),
                )
            }

            // delay suspends the coroutine and ends early if the coroutine is cancelled, which
            // stops the loop.
            delay(backoffDelay)

            client.start()
        }
        // This is reached only when the time limit ends the loop.
        invokeHandleFailure(
            client,
            VambSocketFailureReason.RETRY_KEEP_TRYING_TIME_EXCEEDED,
            client.mutex
        )
    }

    // The log text below is rebuilt from encoded characters at runtime

    private fun logSuffixChars(i: Int): CharArray {
        // This is a single character, derived directly from the key.
        return charArrayOf((0x78e7 xor i).toChar())
    }

    /**
     * The key sets slot 12, and every other slot is derived from it. Changing the key therefore
     * changes all 15 characters.
     */
    private fun logTagChars(i: Int): CharArray {
        val cs = CharArray(15)
        cs[12] = (0x6333 xor i).toChar()
        cs[0] = (cs[12].code xor 0x32).toChar()
        cs[13] = (cs[12].code xor 0xb).toChar()
        cs[14] = (cs[12].code xor 0x11).toChar()
        cs[11] = (cs[0].code xor 0x3e).toChar()
        cs[4] = (cs[11].code xor 6).toChar()
        cs[10] = (cs[4].code xor 3).toChar()
        cs[3] = (cs[0].code xor 4).toChar()
        cs[6] = (cs[12].code xor 0xe).toChar()
        cs[2] = (cs[4].code xor 0xd).toChar()
        cs[7] = (cs[3].code xor 0x36).toChar()
        cs[9] = (cs[10].code xor 0x2f).toChar()
        // Xor with 0 makes slot 1 equal to slot 7.
        cs[1] = (cs[7].code xor 0).toChar()
        cs[8] = (cs[4].code xor 0x1b).toChar()
        cs[5] = (cs[14].code xor 0x17).toChar()
        return cs
    }

    private fun logPrefixChars(i: Int): CharArray {
        val cs = CharArray(14)
        // Slot 12 is seeded from the key, and the remaining 13 slots follow from slots already
        // set.
        cs[12] = (0x2434 xor i).toChar()
        cs[7] = (cs[12].code xor 9).toChar()
        cs[5] = (cs[7].code xor 0xe).toChar()
        cs[13] = (cs[5].code xor 0x49).toChar()
        cs[4] = (cs[13].code xor 0x59).toChar()
        cs[10] = (cs[12].code xor 0x4e).toChar()
        cs[2] = (cs[7].code xor 0x13).toChar()
        cs[8] = (cs[5].code xor 0x24).toChar()
        cs[9] = (cs[7].code xor 0x14).toChar()
        cs[6] = (cs[4].code xor 0x17).toChar()
        cs[1] = (cs[9].code xor 0x16).toChar()
        cs[3] = (cs[1].code xor 0x17).toChar()
        cs[0] = (cs[9].code xor 0x21).toChar()
        cs[11] = (cs[13].code xor 0x49).toChar()
        return cs
    }

    private fun logMiddleChars(i: Int): CharArray {
        val cs = CharArray(17)
        // toChar keeps only the low 16 bits of this xor.
        cs[12] = (0xffff8162.toInt() xor i).toChar()
        // Slots 9 and 10 get equal values, and so do slots 4 and 5, because each pair uses the
        // same xor on slot 12.
        cs[9] = (cs[12].code xor 0x19).toChar()
        cs[4] = (cs[12].code xor 0x43).toChar()
        cs[10] = (cs[12].code xor 0x19).toChar()
        cs[0] = (cs[9].code xor 0x54).toChar()
        cs[8] = (cs[0].code xor 0x61).toChar()
        cs[15] = (cs[4].code xor 0x14).toChar()
        cs[16] = (cs[12].code xor 0x4d).toChar()
        cs[5] = (cs[12].code xor 0x43).toChar()
        cs[13] = (cs[10].code xor 4).toChar()
        cs[14] = (cs[16].code xor 0x54).toChar()
        cs[1] = (cs[4].code xor 0x43).toChar()
        cs[6] = (cs[8].code xor 0x61).toChar()
        cs[3] = (cs[6].code xor 0xe).toChar()
        cs[7] = (cs[9].code xor 0x5c).toChar()
        cs[2] = (cs[5].code xor 0x5d).toChar()
        cs[11] = (cs[14].code xor 0x11).toChar()
        return cs
    }
}
