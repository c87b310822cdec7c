package com.garmeren.mobrix.virtualassistant.ui

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import com.garmeren.mobrix.virtualassistant.ConversationDependencies
import com.garmeren.mobrix.virtualassistant.SocketErrorMessageLocalizer
import com.garmeren.mobrix.virtualassistant.remote.domain.ConversationResponse
import com.garmeren.mobrix.virtualassistant.remote.useCases.GetConversationHistoryUseCase
import com.garmeren.mobrix.virtualassistant.remote.useCases.InitializationUseCase
import com.garmeren.mobrix.virtualassistant.remote.useCases.UpdateVoiceServiceUseCase
import com.garmeren.mobrix.virtualassistant.ui.model.ChatViewItem
import com.garmeren.mobrix.virtualassistant.utils.ChatMessageListener
import com.garmeren.mobrix.virtualassistant.voice.logs.VambEventsConfiguration
import com.garmeren.mobrix.virtualassistant.voice.remote.websocket.WebSocketRetryConfig
import com.garmeren.mobrix.virtualassistant.voice.stt.STTEventListener
import com.garmeren.mobrix.virtualassistant.voice.tts.TTSEventListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the chat screen state as read-only StateFlows and receives events as ChatMessageListener,
 * STTEventListener and TTSEventListener. updateVoiceServiceUseCase and vambEventsConfiguration may
 * be null, so any code using them must handle their absence.
 */
@StabilityInferred(parameters = 0)
class VirtualAssistantViewModel(
    private val conversationDependencies: ConversationDependencies,
    private val initializationUseCase: InitializationUseCase,
    private val getConversationHistoryUseCase: GetConversationHistoryUseCase,
    private val updateVoiceServiceUseCase: UpdateVoiceServiceUseCase?,
    private val webSocketRetryConfig: WebSocketRetryConfig,
    private val socketErrorMessageLocalizer: SocketErrorMessageLocalizer,
    private val vambEventsConfiguration: VambEventsConfiguration?,
    private val onConversationId: (String) -> Unit
) : ViewModel(), ChatMessageListener, STTEventListener, TTSEventListener {

    /**
     * Starts as an empty list, so collectors render an empty chat before anything is posted. Only
     * this class can write it; outside code sees chatItems through asStateFlow.
     */
    private val mutableChatItems = MutableStateFlow<List<ChatViewItem>>(emptyList())
    val chatItems: StateFlow<List<ChatViewItem>> = mutableChatItems.asStateFlow()

    /**
     * Starts as null, so readers of conversationResponse must treat null as "no response held
     * yet".
     */
    private val mutableConversationResponse = MutableStateFlow<ConversationResponse?>(null)
    val conversationResponse = mutableConversationResponse.asStateFlow()

    /**
     * Starts as null; like the other flows it is writable only here and exposed read-only through
     * dialogType.
     */
    private val mutableDialogType = MutableStateFlow<DialogType?>(null)
    val dialogType = mutableDialogType.asStateFlow()
}

// Character-array helpers: each builds a fixed-length array from a seed by chained XOR steps.
private fun decodeCharsA(seed: Int): CharArray {
    val chars = CharArray(24)
    // toInt() makes this constant negative, but toChar() keeps only the low 16 bits, so only
    // 0x8864 XOR the low 16 bits of seed lands in the slot. Seed bits above bit 15 never affect
    // the output.
    chars[21] = (0xffff8864.toInt() xor seed).toChar()
    // Each slot is the anchor slot XORed with a fixed chain of constants, so a different seed
    // changes every character by the same 16-bit XOR. A wrong seed gives wrong characters, never
    // an error.
    chars[3] = (chars[21].code xor 31).toChar()
    chars[17] = (chars[21].code xor 13).toChar()
    chars[2] = (chars[3].code xor 24).toChar()
    chars[9] = (chars[3].code xor 31).toChar()
    chars[4] = (chars[9].code xor 12).toChar()
    chars[7] = (chars[17].code xor 5).toChar()
    chars[12] = (chars[7].code xor 37).toChar()
    chars[5] = (chars[21].code xor 27).toChar()
    chars[6] = (chars[2].code xor 29).toChar()
    chars[19] = (chars[9].code xor 7).toChar()
    chars[0] = (chars[12].code xor 39).toChar()
    chars[1] = (chars[9].code xor 6).toChar()
    chars[23] = (chars[0].code xor 16).toChar()
    chars[15] = (chars[19].code xor 11).toChar()
    chars[10] = (chars[23].code xor 28).toChar()
    chars[11] = (chars[9].code xor 7).toChar()
    chars[18] = (chars[12].code xor 33).toChar()
    chars[22] = (chars[5].code xor 23).toChar()
    // XOR with 0 copies the value, so slot 13 always equals slot 22; likewise slot 16 equals slot
    // 19.
    chars[13] = (chars[22].code xor 0).toChar()
    chars[16] = (chars[19].code xor 0).toChar()
    chars[8] = (chars[4].code xor 17).toChar()
    chars[14] = (chars[6].code xor 3).toChar()
    chars[20] = (chars[11].code xor 13).toChar()
    return chars
}

private fun decodeCharsB(seed: Int): CharArray {
    // All 14 slots are filled exactly once, always from slots set above, so line order matters
    // here as well.
    val chars = CharArray(14)
    // As in the other helpers, only the low 16 bits survive toChar(), so the effective anchor is
    // 0xf2e8 XOR the low 16 bits of seed.
    chars[11] = (0xfffff2e8.toInt() xor seed).toChar()
    chars[3] = (chars[11].code xor 12).toChar()
    chars[7] = (chars[11].code xor 13).toChar()
    chars[4] = (chars[7].code xor 20).toChar()
    chars[2] = (chars[7].code xor 32).toChar()
    chars[6] = (chars[7].code xor 10).toChar()
    // Slots 6 and 9 come from the same source with the same constant, so they always hold the same
    // character.
    chars[9] = (chars[7].code xor 10).toChar()
    chars[1] = (chars[3].code xor 10).toChar()
    chars[12] = (chars[6].code xor 11).toChar()
    chars[13] = (chars[9].code xor 29).toChar()
    chars[8] = (chars[11].code xor 12).toChar()
    chars[5] = (chars[1].code xor 10).toChar()
    chars[10] = (chars[9].code xor 13).toChar()
    chars[0] = (chars[13].code xor 16).toChar()
    return chars
}

private fun decodeCharsC(seed: Int): CharArray {
    // Line order matters: each assignment reads a slot filled by an earlier line, and slot 15 is
    // the only one that depends on seed directly.
    val chars = CharArray(25)
    chars[15] = (0xffffdb07.toInt() xor seed).toChar()
    chars[24] = (chars[15].code xor 4).toChar()
    // Slots 24 and 12 are both slot 15 XOR 4, so they always match.
    chars[12] = (chars[15].code xor 4).toChar()
    chars[21] = (chars[24].code xor 38).toChar()
    chars[10] = (chars[12].code xor 23).toChar()
    chars[2] = (chars[15].code xor 15).toChar()
    chars[1] = (chars[2].code xor 11).toChar()
    chars[14] = (chars[12].code xor 22).toChar()
    chars[20] = (chars[2].code xor 11).toChar()
    chars[19] = (chars[15].code xor 18).toChar()
    chars[9] = (chars[20].code xor 10).toChar()
    chars[3] = (chars[15].code xor 5).toChar()
    chars[11] = (chars[12].code xor 40).toChar()
    chars[7] = (chars[14].code xor 26).toChar()
    chars[4] = (chars[3].code xor 50).toChar()
    chars[23] = (chars[1].code xor 22).toChar()
    chars[13] = (chars[12].code xor 22).toChar()
    chars[0] = (chars[7].code xor 26).toChar()
    chars[18] = (chars[12].code xor 48).toChar()
    chars[17] = (chars[13].code xor 22).toChar()
    chars[22] = (chars[20].code xor 4).toChar()
    chars[5] = (chars[14].code xor 26).toChar()
    chars[6] = (chars[4].code xor 37).toChar()
    chars[16] = (chars[19].code xor 20).toChar()
    chars[8] = (chars[23].code xor 7).toChar()
    return chars
}

private fun decodeCharsD(seed: Int): CharArray {
    // Unlike the helpers with negative constants, this one uses a positive literal below 0x10000.
    // The anchor is still only the low 16 bits of the XOR with seed.
    val chars = CharArray(47)
    chars[11] = (0x5072 xor seed).toChar()
    chars[44] = (chars[11].code xor 26).toChar()
    chars[18] = (chars[11].code xor 22).toChar()
    chars[24] = (chars[18].code xor 66).toChar()
    chars[8] = (chars[44].code xor 78).toChar()
    chars[37] = (chars[8].code xor 7).toChar()
    chars[31] = (chars[8].code xor 0).toChar()
    chars[26] = (chars[11].code xor 29).toChar()
    chars[30] = (chars[37].code xor 69).toChar()
    chars[20] = (chars[44].code xor 6).toChar()
    chars[29] = (chars[30].code xor 14).toChar()
    chars[42] = (chars[31].code xor 82).toChar()
    chars[36] = (chars[18].code xor 13).toChar()
    chars[21] = (chars[36].code xor 26).toChar()
    chars[10] = (chars[42].code xor 16).toChar()
    chars[15] = (chars[11].code xor 84).toChar()
    chars[7] = (chars[26].code xor 78).toChar()
    chars[39] = (chars[21].code xor 29).toChar()
    chars[40] = (chars[30].code xor 23).toChar()
    chars[22] = (chars[30].code xor 0).toChar()
    chars[46] = (chars[15].code xor 66).toChar()
    chars[4] = (chars[40].code xor 82).toChar()
    chars[5] = (chars[37].code xor 84).toChar()
    chars[14] = (chars[29].code xor 14).toChar()
    chars[9] = (chars[18].code xor 23).toChar()
    chars[19] = (chars[4].code xor 70).toChar()
    chars[32] = (chars[39].code xor 79).toChar()
    chars[45] = (chars[19].code xor 8).toChar()
    chars[43] = (chars[42].code xor 1).toChar()
    chars[16] = (chars[8].code xor 7).toChar()
    chars[13] = (chars[10].code xor 8).toChar()
    chars[6] = (chars[14].code xor 10).toChar()
    chars[17] = (chars[10].code xor 7).toChar()
    chars[34] = (chars[11].code xor 26).toChar()
    chars[12] = (chars[40].code xor 7).toChar()
    chars[35] = (chars[5].code xor 0).toChar()
    chars[0] = (chars[20].code xor 12).toChar()
    chars[38] = (chars[39].code xor 12).toChar()
    chars[33] = (chars[7].code xor 87).toChar()
    chars[23] = (chars[9].code xor 82).toChar()
    chars[1] = (chars[17].code xor 3).toChar()
    chars[27] = (chars[9].code xor 4).toChar()
    chars[2] = (chars[40].code xor 30).toChar()
    chars[28] = (chars[14].code xor 10).toChar()
    chars[41] = (chars[2].code xor 3).toChar()
    chars[25] = (chars[17].code xor 11).toChar()
    chars[3] = (chars[43].code xor 24).toChar()
    return chars
}

private fun decodeCharsE(seed: Int): CharArray {
    val chars = CharArray(17)
    // The constant is decimal here; toChar() still drops seed bits above bit 15.
    chars[7] = (4515 xor seed).toChar()
    chars[10] = (chars[7].code xor 20).toChar()
    chars[16] = (chars[7].code xor 3).toChar()
    chars[6] = (chars[7].code xor 21).toChar()
    chars[9] = (chars[7].code xor 30).toChar()
    chars[14] = (chars[7].code xor 25).toChar()
    chars[15] = (chars[10].code xor 1).toChar()
    // XOR with 0 makes slot 11 a copy of slot 6.
    chars[11] = (chars[6].code xor 0).toChar()
    chars[3] = (chars[14].code xor 10).toChar()
    chars[13] = (chars[16].code xor 16).toChar()
    chars[8] = (chars[10].code xor 1).toChar()
    chars[4] = (chars[13].code xor 6).toChar()
    chars[12] = (chars[10].code xor 10).toChar()
    chars[1] = (chars[13].code xor 12).toChar()
    chars[0] = (chars[14].code xor 31).toChar()
    chars[2] = (chars[14].code xor 0).toChar()
    chars[5] = (chars[3].code xor 39).toChar()
    return chars
}

private fun decodeCharsF(seed: Int): CharArray {
    val chars = CharArray(14)
    chars[10] = (0x281e.toInt() xor seed).toChar()
    chars[12] = (chars[10].code xor 38).toChar()
    chars[4] = (chars[12].code xor 44).toChar()
    chars[2] = (chars[4].code xor 11).toChar()
    chars[9] = (chars[10].code xor 6).toChar()
    chars[5] = (chars[10].code xor 29).toChar()
    chars[8] = (chars[9].code xor 29).toChar()
    chars[13] = (chars[2].code xor 10).toChar()
    chars[1] = (chars[4].code xor 10).toChar()
    chars[3] = (chars[8].code xor 2).toChar()
    chars[11] = (chars[12].code xor 39).toChar()
    chars[7] = (chars[13].code xor 5).toChar()
    chars[6] = (chars[1].code xor 28).toChar()
    chars[0] = (chars[5].code xor 17).toChar()
    return chars
}

private fun emptyChars(seed: Int): CharArray {
    // Returns a new zero-length array for every seed; seed is never read.
    return CharArray(0)
}

private fun decodeCharsG(seed: Int): CharArray {
    val chars = CharArray(18)
    // Only slot 16 depends on seed; slots 11 and 4 are plain copies of slot 16 and slot 15,
    // because of the XOR with 0.
    chars[16] = (0xffff9b66.toInt() xor seed).toChar()
    chars[15] = (chars[16].code xor 7).toChar()
    chars[4] = (chars[15].code xor 0).toChar()
    chars[7] = (chars[4].code xor 28).toChar()
    chars[10] = (chars[16].code xor 29).toChar()
    chars[14] = (chars[7].code xor 59).toChar()
    chars[3] = (chars[14].code xor 38).toChar()
    chars[5] = (chars[15].code xor 24).toChar()
    chars[12] = (chars[3].code xor 0).toChar()
    chars[0] = (chars[4].code xor 1).toChar()
    chars[11] = (chars[16].code xor 0).toChar()
    chars[6] = (chars[12].code xor 10).toChar()
    chars[8] = (chars[14].code xor 58).toChar()
    chars[13] = (chars[7].code xor 28).toChar()
    chars[9] = (chars[0].code xor 14).toChar()
    chars[17] = (chars[0].code xor 27).toChar()
    chars[1] = (chars[14].code xor 39).toChar()
    chars[2] = (chars[17].code xor 55).toChar()
    return chars
}

private fun decodeCharsH(seed: Int): CharArray {
    val chars = CharArray(11)
    // Slots 0 and 7 are exact copies of slots 3 and 8, so any change to those sources shows up
    // twice in the result.
    chars[10] = (0xffffaf1a.toInt() xor seed).toChar()
    chars[8] = (chars[10].code xor 7).toChar()
    chars[3] = (chars[10].code xor 23).toChar()
    chars[6] = (chars[10].code xor 16).toChar()
    chars[9] = (chars[8].code xor 14).toChar()
    chars[4] = (chars[9].code xor 21).toChar()
    chars[2] = (chars[4].code xor 13).toChar()
    chars[5] = (chars[3].code xor 48).toChar()
    chars[0] = (chars[3].code xor 0).toChar()
    chars[1] = (chars[2].code xor 17).toChar()
    chars[7] = (chars[8].code xor 0).toChar()
    return chars
}

private fun decodeCharsI(seed: Int): CharArray {
    val chars = CharArray(7)
    // This seven-slot array is filled from slot 5; slots 1 and 6 are both slot 5 XOR 2 and always
    // match.
    chars[5] = (0xfffff61e.toInt() xor seed).toChar()
    chars[2] = (chars[5].code xor 20).toChar()
    chars[6] = (chars[5].code xor 2).toChar()
    chars[4] = (chars[6].code xor 4).toChar()
    chars[0] = (chars[2].code xor 30).toChar()
    chars[1] = (chars[5].code xor 2).toChar()
    chars[3] = (chars[0].code xor 30).toChar()
    return chars
}

private fun decodeCharsJ(seed: Int): CharArray {
    val chars = CharArray(20)
    // The positive literal fits in 16 bits, so the anchor in slot 12 is just the low 16 bits of
    // 0x66d8 XOR seed.
    chars[12] = (0x66d8 xor seed).toChar()
    chars[2] = (chars[12].code xor 16).toChar()
    chars[15] = (chars[12].code xor 29).toChar()
    chars[14] = (chars[15].code xor 44).toChar()
    chars[19] = (chars[14].code xor 36).toChar()
    chars[10] = (chars[2].code xor 7).toChar()
    chars[5] = (chars[14].code xor 32).toChar()
    chars[3] = (chars[2].code xor 49).toChar()
    chars[17] = (chars[15].code xor 9).toChar()
    chars[6] = (chars[2].code xor 9).toChar()
    chars[18] = (chars[17].code xor 15).toChar()
    chars[8] = (chars[6].code xor 31).toChar()
    chars[4] = (chars[5].code xor 12).toChar()
    chars[0] = (chars[2].code xor 21).toChar()
    chars[11] = (chars[17].code xor 18).toChar()
    chars[9] = (chars[14].code xor 17).toChar()
    chars[13] = (chars[14].code xor 58).toChar()
    chars[7] = (chars[0].code xor 18).toChar()
    chars[16] = (chars[13].code xor 23).toChar()
    chars[1] = (chars[2].code xor 7).toChar()
    return chars
}

private fun decodeCharsK(seed: Int): CharArray {
    val chars = CharArray(21)
    // Slots 4 and 7 are both slot 12 XOR 6, and slot 11 copies slot 4, so these three always hold
    // the same character.
    chars[5] = (0xfffff5ae.toInt() xor seed).toChar()
    chars[20] = (chars[5].code xor 4).toChar()
    chars[15] = (chars[5].code xor 18).toChar()
    chars[19] = (chars[15].code xor 0).toChar()
    chars[18] = (chars[20].code xor 4).toChar()
    chars[1] = (chars[15].code xor 29).toChar()
    chars[12] = (chars[1].code xor 1).toChar()
    chars[4] = (chars[12].code xor 6).toChar()
    chars[7] = (chars[12].code xor 6).toChar()
    chars[11] = (chars[4].code xor 0).toChar()
    chars[16] = (chars[18].code xor 4).toChar()
    chars[13] = (chars[12].code xor 1).toChar()
    chars[10] = (chars[20].code xor 17).toChar()
    chars[8] = (chars[13].code xor 20).toChar()
    chars[9] = (chars[1].code xor 15).toChar()
    chars[2] = (chars[20].code xor 12).toChar()
    chars[17] = (chars[2].code xor 42).toChar()
    chars[14] = (chars[18].code xor 52).toChar()
    chars[3] = (chars[4].code xor 29).toChar()
    chars[6] = (chars[3].code xor 24).toChar()
    chars[0] = (chars[19].code xor 26).toChar()
    return chars
}

private fun decodeCharsL(seed: Int): CharArray {
    val chars = CharArray(29)
    // Slots 9 and 23 are both slot 16 XOR 26, so they always match; slot 13 copies slot 19 and
    // slot 1 copies slot 7.
    chars[16] = (0xffffcecf.toInt() xor seed).toChar()
    chars[9] = (chars[16].code xor 26).toChar()
    chars[19] = (chars[16].code xor 6).toChar()
    chars[23] = (chars[16].code xor 26).toChar()
    chars[22] = (chars[16].code xor 60).toChar()
    chars[14] = (chars[19].code xor 1).toChar()
    chars[13] = (chars[19].code xor 0).toChar()
    chars[8] = (chars[23].code xor 1).toChar()
    chars[5] = (chars[19].code xor 1).toChar()
    chars[4] = (chars[22].code xor 58).toChar()
    chars[20] = (chars[13].code xor 29).toChar()
    chars[26] = (chars[9].code xor 18).toChar()
    chars[12] = (chars[13].code xor 6).toChar()
    chars[7] = (chars[16].code xor 12).toChar()
    chars[21] = (chars[8].code xor 11).toChar()
    chars[6] = (chars[8].code xor 4).toChar()
    chars[15] = (chars[7].code xor 45).toChar()
    chars[10] = (chars[13].code xor 14).toChar()
    chars[11] = (chars[12].code xor 29).toChar()
    chars[3] = (chars[11].code xor 55).toChar()
    chars[25] = (chars[6].code xor 53).toChar()
    chars[1] = (chars[7].code xor 0).toChar()
    chars[0] = (chars[20].code xor 21).toChar()
    chars[27] = (chars[22].code xor 38).toChar()
    chars[2] = (chars[3].code xor 55).toChar()
    chars[24] = (chars[10].code xor 4).toChar()
    chars[17] = (chars[20].code xor 1).toChar()
    chars[18] = (chars[9].code xor 7).toChar()
    chars[28] = (chars[9].code xor 22).toChar()
    return chars
}

private fun decodeCharsM(seed: Int): CharArray {
    val chars = CharArray(27)
    // Every value traces back to slot 2 through fixed XORs, so changing a single constant here
    // changes only the slots derived from that step onward.
    chars[2] = (0xffff9c4f.toInt() xor seed).toChar()
    chars[21] = (chars[2].code xor 2).toChar()
    chars[17] = (chars[21].code xor 4).toChar()
    chars[15] = (chars[17].code xor 4).toChar()
    chars[7] = (chars[17].code xor 23).toChar()
    chars[5] = (chars[21].code xor 21).toChar()
    chars[11] = (chars[7].code xor 63).toChar()
    chars[6] = (chars[2].code xor 38).toChar()
    chars[20] = (chars[15].code xor 2).toChar()
    chars[4] = (chars[21].code xor 4).toChar()
    chars[14] = (chars[4].code xor 22).toChar()
    chars[9] = (chars[20].code xor 12).toChar()
    chars[19] = (chars[7].code xor 29).toChar()
    chars[1] = (chars[4].code xor 10).toChar()
    chars[3] = (chars[5].code xor 31).toChar()
    chars[10] = (chars[11].code xor 63).toChar()
    chars[12] = (chars[1].code xor 10).toChar()
    chars[22] = (chars[7].code xor 30).toChar()
    chars[26] = (chars[1].code xor 29).toChar()
    chars[16] = (chars[14].code xor 20).toChar()
    chars[23] = (chars[5].code xor 29).toChar()
    chars[24] = (chars[4].code xor 31).toChar()
    chars[18] = (chars[16].code xor 43).toChar()
    chars[25] = (chars[7].code xor 23).toChar()
    chars[8] = (chars[25].code xor 23).toChar()
    chars[13] = (chars[11].code xor 62).toChar()
    chars[0] = (chars[17].code xor 22).toChar()
    return chars
}
