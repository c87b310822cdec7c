/*
 * Emits the event's key, then a codec selector built from that key's callback, then a done flag,
 * into the owner's session flows.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.codec.CodecSelector

class SessionCollector(
    private val owner: SessionScope,
    private val input: SessionScope.Event2
) {
    suspend fun run() {
        owner.getSessionFlow().getKeyFlow().emit(
            (input as SessionScope.Event2.KeyRef).getKey()
        )

        owner.getSessionFlow().getCodecFlow().emit(
            CodecSelector(input.getKey().getCallback())
        )

        owner.getSessionFlow().getDoneFlow().emit(true)
    }
}
