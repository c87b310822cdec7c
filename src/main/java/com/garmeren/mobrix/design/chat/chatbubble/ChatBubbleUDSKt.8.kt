package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Draws one chat message as a bubble. The sender's bubble is filled and the receiver's is
 * outlined. The shape and colours depend on isChatFlat, and the callbacks are passed unchanged to
 * ChatBubbleContent.
 */
@Composable
fun ChatBubbleUDS(
    messageChat: MessageChat,
    modifier: Modifier = Modifier,
    isChatFlat: Boolean = false,
    clickableRobot: Boolean = false,
    onClickHome: ((String, List<String>) -> Unit)? = null,
    onChatSimplePayActionLongPress: ((Boolean, PayMeAction) -> Unit)? = null,
    onChatPayActionsLongPress: ((Boolean, PaymentMessageData) -> Unit)? = null,
    onTokenExpired: (() -> Unit)? = null,
    onNeedAlias: ((String) -> Unit)? = null,
) {
    // RoundedCornerShape takes topStart, topEnd, bottomEnd, bottomStart. In flat mode the sender
    // rounds only its start corners (4.dp) and the receiver only its end corners. Consecutive flat
    // bubbles therefore sit square against the edge they share.
    val currentBubbleShape = if (isChatFlat) {
        if (messageChat.isSender) RoundedCornerShape(4.dp, 0.dp, 0.dp, 4.dp) else
            RoundedCornerShape(0.dp, 4.dp, 4.dp, 0.dp)
    } else {
        // In non-flat mode the one sharp corner marks the bubble's tail. It is bottomEnd at 0.dp
        // for the sender and bottomStart at 4.dp for the receiver, with 20.dp on every other
        // corner.
        if (messageChat.isSender) RoundedCornerShape(20.dp, 20.dp, 0.dp, 20.dp) else RoundedCornerShape(20.dp, 20.dp, 20.dp, 4.dp)
    }

    // Modifier order is drawing order. The incoming modifier comes first, then the rectangular
    // white background, then the shaped fill or border on top.
    Box(
        modifier = modifier
            .padding(0.dp)
            .wrapContentSize()
            .background(design_utils_white)
            .let { baseModifier ->
                if (messageChat.isSender) {
                    // The sender bubble is a solid fill clipped to currentBubbleShape. It uses
                    // tinc100 in flat mode and dark_blue otherwise.
                    baseModifier.background(
                        color = if (isChatFlat) tinc100 else dark_blue,
                        shape = currentBubbleShape
                    )
                } else {
                    // The receiver bubble gets only a 1.dp outline in the bubble shape, so the
                    // white from the rectangular background shows inside it. The outline is
                    // tinc100 in flat mode and tinc200 otherwise.
                    baseModifier.border(
                        width = 1.dp,
                        color = if (isChatFlat) tinc100 else tinc200,
                        shape = currentBubbleShape
                    )
                        .background(color = Color.Transparent, shape = currentBubbleShape)
                }
            },
    ) {
        // The minimum width reserves room for the message indicator plus half of clockSize. For
        // example, a clockSize of 40 adds 20.dp to MessageIndicatorSize. Content narrower than
        // that is widened, and wider content is left as it is.
        ChatBubbleContent(
            messageChat = messageChat,
            onClickHome = onClickHome,
            onChatSimplePayActionLongPress = onChatSimplePayActionLongPress,
            onChatPayActionsLongPress = onChatPayActionsLongPress,
            onTokenExpired = onTokenExpired,
            onNeedAlias = onNeedAlias,
            clickableRobot = clickableRobot,
            modifier = Modifier
                .defaultMinSize(
                    minWidth = MessageIndicatorSize + messageChat.clockSize.dp / 2,
                )
        )
    }
}

/**
 * Fills an 85-char buffer from a single Int. The first write seeds slot 29 from key. Every later
 * write XORs an already filled slot with a fixed constant, so each char equals key XOR a fixed
 * value.
 */
private fun decodeChunkOne(key: Int): CharArray {
    val buffer = CharArray(85)
    // Int.toChar keeps only the low 16 bits, so only the low 16 bits of key affect the result.
    buffer[29] = (key xor 0x459c).toChar()
    buffer[7] = (buffer[29].toInt() xor 0x001d).toChar()
    buffer[31] = (buffer[7].toInt() xor 0x0009).toChar()
    buffer[61] = (buffer[29].toInt() xor 0x0037).toChar()
    buffer[83] = (buffer[31].toInt() xor 0x005f).toChar()
    buffer[45] = (buffer[61].toInt() xor 0x0026).toChar()
    buffer[10] = (buffer[29].toInt() xor 0x0001).toChar()
    buffer[64] = (buffer[45].toInt() xor 0x004a).toChar()
    buffer[62] = (buffer[83].toInt() xor 0x006b).toChar()
    buffer[69] = (buffer[7].toInt() xor 0x002c).toChar()
    buffer[68] = (buffer[31].toInt() xor 0x0013).toChar()
    buffer[26] = (buffer[10].toInt() xor 0x005c).toChar()
    buffer[8] = (buffer[29].toInt() xor 0x0007).toChar()
    buffer[76] = (buffer[7].toInt() xor 0x002a).toChar()
    buffer[75] = (buffer[7].toInt() xor 0x003b).toChar()
    buffer[0] = (buffer[10].toInt() xor 0x0011).toChar()
    buffer[55] = (buffer[68].toInt() xor 0x0001).toChar()
    buffer[24] = (buffer[75].toInt() xor 0x003c).toChar()
    buffer[82] = (buffer[61].toInt() xor 0x0072).toChar()
    buffer[84] = (buffer[45].toInt() xor 0x004b).toChar()
    buffer[39] = (buffer[83].toInt() xor 0x005b).toChar()
    buffer[12] = (buffer[39].toInt() xor 0x0002).toChar()
    buffer[65] = (buffer[82].toInt() xor 0x0075).toChar()
    buffer[54] = (buffer[12].toInt() xor 0x0023).toChar()
    buffer[21] = (buffer[55].toInt() xor 0x001a).toChar()
    buffer[4] = (buffer[83].toInt() xor 0x004a).toChar()
    buffer[74] = (buffer[83].toInt() xor 0x005d).toChar()
    buffer[59] = (buffer[4].toInt() xor 0x0017).toChar()
    buffer[2] = (buffer[54].toInt() xor 0x002f).toChar()
    // XOR with 0x0000 copies the source slot, so this position repeats the char at the slot it
    // reads.
    buffer[50] = (buffer[65].toInt() xor 0x0000).toChar()
    buffer[36] = (buffer[2].toInt() xor 0x000c).toChar()
    buffer[63] = (buffer[50].toInt() xor 0x0063).toChar()
    buffer[41] = (buffer[83].toInt() xor 0x0059).toChar()
    buffer[51] = (buffer[61].toInt() xor 0x002c).toChar()
    buffer[79] = (buffer[62].toInt() xor 0x0038).toChar()
    buffer[1] = (buffer[39].toInt() xor 0x000c).toChar()
    buffer[53] = (buffer[7].toInt() xor 0x001a).toChar()
    buffer[32] = (buffer[31].toInt() xor 0x0009).toChar()
    buffer[46] = (buffer[24].toInt() xor 0x000b).toChar()
    buffer[47] = (buffer[84].toInt() xor 0x0045).toChar()
    buffer[37] = (buffer[0].toInt() xor 0x0017).toChar()
    buffer[60] = (buffer[68].toInt() xor 0x0021).toChar()
    buffer[22] = (buffer[1].toInt() xor 0x000d).toChar()
    buffer[23] = (buffer[2].toInt() xor 0x001f).toChar()
    buffer[11] = (buffer[65].toInt() xor 0x002d).toChar()
    buffer[78] = (buffer[69].toInt() xor 0x006c).toChar()
    buffer[67] = (buffer[29].toInt() xor 0x0012).toChar()
    buffer[52] = (buffer[54].toInt() xor 0x0023).toChar()
    buffer[56] = (buffer[83].toInt() xor 0x005a).toChar()
    buffer[16] = (buffer[10].toInt() xor 0x001c).toChar()
    buffer[43] = (buffer[61].toInt() xor 0x0026).toChar()
    buffer[70] = (buffer[67].toInt() xor 0x0014).toChar()
    buffer[66] = (buffer[61].toInt() xor 0x002c).toChar()
    buffer[49] = (buffer[66].toInt() xor 0x0046).toChar()
    buffer[48] = (buffer[10].toInt() xor 0x0017).toChar()
    buffer[40] = (buffer[61].toInt() xor 0x002c).toChar()
    buffer[77] = (buffer[49].toInt() xor 0x007d).toChar()
    buffer[25] = (buffer[40].toInt() xor 0x0010).toChar()
    buffer[38] = (buffer[77].toInt() xor 0x007d).toChar()
    buffer[35] = (buffer[7].toInt() xor 0x0006).toChar()
    buffer[6] = (buffer[77].toInt() xor 0x003a).toChar()
    buffer[58] = (buffer[32].toInt() xor 0x0002).toChar()
    buffer[42] = (buffer[75].toInt() xor 0x0021).toChar()
    buffer[13] = (buffer[56].toInt() xor 0x0016).toChar()
    buffer[14] = (buffer[32].toInt() xor 0x0007).toChar()
    buffer[19] = (buffer[43].toInt() xor 0x004c).toChar()
    buffer[71] = (buffer[53].toInt() xor 0x0016).toChar()
    buffer[3] = (buffer[48].toInt() xor 0x004b).toChar()
    buffer[28] = (buffer[63].toInt() xor 0x0045).toChar()
    buffer[20] = (buffer[36].toInt() xor 0x000c).toChar()
    buffer[72] = (buffer[49].toInt() xor 0x004c).toChar()
    buffer[18] = (buffer[39].toInt() xor 0x000f).toChar()
    buffer[44] = (buffer[47].toInt() xor 0x0019).toChar()
    buffer[27] = (buffer[13].toInt() xor 0x0010).toChar()
    buffer[15] = (buffer[46].toInt() xor 0x000d).toChar()
    buffer[17] = (buffer[63].toInt() xor 0x0041).toChar()
    buffer[80] = (buffer[55].toInt() xor 0x0001).toChar()
    buffer[57] = (buffer[0].toInt() xor 0x0001).toChar()
    buffer[34] = (buffer[15].toInt() xor 0x000c).toChar()
    buffer[5] = (buffer[70].toInt() xor 0x0017).toChar()
    buffer[33] = (buffer[38].toInt() xor 0x0000).toChar()
    buffer[30] = (buffer[1].toInt() xor 0x0006).toChar()
    buffer[81] = (buffer[75].toInt() xor 0x006f).toChar()
    buffer[73] = (buffer[68].toInt() xor 0x0018).toChar()
    buffer[9] = (buffer[32].toInt() xor 0x000b).toChar()
    return buffer
}

/**
 * Builds an 11-char buffer the same way. Slot 4 comes from key, and each later slot derives from
 * one written earlier, so the statement order must stay as it is.
 */
private fun decodeChunkTwo(key: Int): CharArray {
    val buffer = CharArray(11)
    buffer[4] = (key xor 0x3cf4).toChar()
    buffer[9] = (buffer[4].toInt() xor 0x0006).toChar()
    // Several slots here use XOR 0x0000. Slots 8, 0 and 2 therefore hold the same char as slot 4.
    buffer[8] = (buffer[4].toInt() xor 0x0000).toChar()
    buffer[0] = (buffer[8].toInt() xor 0x0000).toChar()
    buffer[5] = (buffer[8].toInt() xor 0x0013).toChar()
    buffer[6] = (buffer[4].toInt() xor 0x0028).toChar()
    buffer[1] = (buffer[8].toInt() xor 0x0017).toChar()
    buffer[7] = (buffer[6].toInt() xor 0x0024).toChar()
    buffer[2] = (buffer[4].toInt() xor 0x0000).toChar()
    buffer[3] = (buffer[0].toInt() xor 0x0015).toChar()
    buffer[10] = (buffer[0].toInt() xor 0x0004).toChar()
    return buffer
}

/**
 * Builds a 97-char buffer seeded at slot 8. As above, every later slot depends on one already
 * assigned, so the order cannot change.
 */
private fun decodeChunkThree(key: Int): CharArray {
    val buffer = CharArray(97)
    // The constant is sign-extended to a negative Int. toChar still drops everything above bit 15,
    // so only its low 16 bits affect the seed.
    buffer[8] = (key xor 0xffffca2c.toInt()).toChar()
    buffer[37] = (buffer[8].toInt() xor 0x0000).toChar()
    buffer[61] = (buffer[8].toInt() xor 0x0030).toChar()
    buffer[35] = (buffer[37].toInt() xor 0x001c).toChar()
    buffer[0] = (buffer[8].toInt() xor 0x0017).toChar()
    buffer[28] = (buffer[0].toInt() xor 0x0006).toChar()
    buffer[85] = (buffer[35].toInt() xor 0x000d).toChar()
    buffer[58] = (buffer[8].toInt() xor 0x0018).toChar()
    buffer[34] = (buffer[28].toInt() xor 0x0006).toChar()
    buffer[36] = (buffer[85].toInt() xor 0x0004).toChar()
    buffer[2] = (buffer[28].toInt() xor 0x0008).toChar()
    buffer[96] = (buffer[61].toInt() xor 0x006d).toChar()
    buffer[65] = (buffer[58].toInt() xor 0x0000).toChar()
    buffer[62] = (buffer[8].toInt() xor 0x0027).toChar()
    buffer[87] = (buffer[96].toInt() xor 0x006d).toChar()
    buffer[5] = (buffer[85].toInt() xor 0x0007).toChar()
    buffer[69] = (buffer[65].toInt() xor 0x0009).toChar()
    buffer[95] = (buffer[85].toInt() xor 0x0056).toChar()
    buffer[68] = (buffer[65].toInt() xor 0x001e).toChar()
    buffer[13] = (buffer[65].toInt() xor 0x0018).toChar()
    buffer[81] = (buffer[0].toInt() xor 0x0016).toChar()
    buffer[75] = (buffer[34].toInt() xor 0x004b).toChar()
    buffer[31] = (buffer[35].toInt() xor 0x000f).toChar()
    buffer[32] = (buffer[5].toInt() xor 0x000c).toChar()
    buffer[67] = (buffer[37].toInt() xor 0x0024).toChar()
    buffer[57] = (buffer[5].toInt() xor 0x0000).toChar()
    buffer[92] = (buffer[8].toInt() xor 0x004e).toChar()
    buffer[10] = (buffer[69].toInt() xor 0x0017).toChar()
    buffer[39] = (buffer[92].toInt() xor 0x0059).toChar()
    buffer[38] = (buffer[95].toInt() xor 0x001d).toChar()
    buffer[72] = (buffer[69].toInt() xor 0x0000).toChar()
    buffer[79] = (buffer[57].toInt() xor 0x0016).toChar()
    buffer[30] = (buffer[10].toInt() xor 0x001b).toChar()
    buffer[63] = (buffer[2].toInt() xor 0x002b).toChar()
    buffer[51] = (buffer[31].toInt() xor 0x000f).toChar()
    buffer[84] = (buffer[10].toInt() xor 0x001e).toChar()
    buffer[64] = (buffer[28].toInt() xor 0x000c).toChar()
    buffer[40] = (buffer[63].toInt() xor 0x002e).toChar()
    buffer[78] = (buffer[32].toInt() xor 0x000f).toChar()
    buffer[66] = (buffer[84].toInt() xor 0x0009).toChar()
    buffer[12] = (buffer[66].toInt() xor 0x0004).toChar()
    buffer[48] = (buffer[28].toInt() xor 0x0000).toChar()
    buffer[41] = (buffer[40].toInt() xor 0x0009).toChar()
    buffer[18] = (buffer[66].toInt() xor 0x0009).toChar()
    buffer[77] = (buffer[57].toInt() xor 0x000a).toChar()
    buffer[94] = (buffer[32].toInt() xor 0x0057).toChar()
    buffer[6] = (buffer[92].toInt() xor 0x0053).toChar()
    buffer[23] = (buffer[35].toInt() xor 0x001a).toChar()
    buffer[86] = (buffer[79].toInt() xor 0x0021).toChar()
    buffer[3] = (buffer[41].toInt() xor 0x004f).toChar()
    buffer[90] = (buffer[8].toInt() xor 0x001f).toChar()
    buffer[46] = (buffer[63].toInt() xor 0x0024).toChar()
    buffer[80] = (buffer[37].toInt() xor 0x0036).toChar()
    buffer[11] = (buffer[63].toInt() xor 0x0028).toChar()
    buffer[91] = (buffer[94].toInt() xor 0x004d).toChar()
    buffer[55] = (buffer[81].toInt() xor 0x0000).toChar()
    buffer[21] = (buffer[48].toInt() xor 0x000a).toChar()
    buffer[4] = (buffer[80].toInt() xor 0x0030).toChar()
    buffer[52] = (buffer[3].toInt() xor 0x004f).toChar()
    buffer[60] = (buffer[39].toInt() xor 0x0036).toChar()
    buffer[26] = (buffer[46].toInt() xor 0x004c).toChar()
    buffer[50] = (buffer[34].toInt() xor 0x0020).toChar()
    buffer[71] = (buffer[91].toInt() xor 0x001d).toChar()
    buffer[42] = (buffer[94].toInt() xor 0x004d).toChar()
    buffer[15] = (buffer[64].toInt() xor 0x0006).toChar()
    buffer[93] = (buffer[85].toInt() xor 0x0050).toChar()
    buffer[49] = (buffer[95].toInt() xor 0x001d).toChar()
    buffer[25] = (buffer[28].toInt() xor 0x001d).toChar()
    buffer[14] = (buffer[66].toInt() xor 0x000c).toChar()
    buffer[70] = (buffer[81].toInt() xor 0x0003).toChar()
    buffer[74] = (buffer[28].toInt() xor 0x0045).toChar()
    buffer[43] = (buffer[48].toInt() xor 0x0007).toChar()
    buffer[19] = (buffer[39].toInt() xor 0x004d).toChar()
    buffer[7] = (buffer[5].toInt() xor 0x000c).toChar()
    buffer[16] = (buffer[55].toInt() xor 0x001b).toChar()
    buffer[29] = (buffer[16].toInt() xor 0x001d).toChar()
    buffer[47] = (buffer[25].toInt() xor 0x0014).toChar()
    buffer[88] = (buffer[58].toInt() xor 0x003f).toChar()
    buffer[89] = (buffer[62].toInt() xor 0x007d).toChar()
    buffer[17] = (buffer[6].toInt() xor 0x0008).toChar()
    buffer[33] = (buffer[10].toInt() xor 0x005c).toChar()
    buffer[53] = (buffer[75].toInt() xor 0x005c).toChar()
    buffer[20] = (buffer[33].toInt() xor 0x0043).toChar()
    buffer[1] = (buffer[14].toInt() xor 0x0006).toChar()
    buffer[83] = (buffer[52].toInt() xor 0x0003).toChar()
    buffer[76] = (buffer[79].toInt() xor 0x0037).toChar()
    buffer[24] = (buffer[95].toInt() xor 0x005a).toChar()
    buffer[73] = (buffer[83].toInt() xor 0x0015).toChar()
    buffer[9] = (buffer[68].toInt() xor 0x0017).toChar()
    buffer[82] = (buffer[21].toInt() xor 0x000d).toChar()
    buffer[45] = (buffer[91].toInt() xor 0x0016).toChar()
    buffer[22] = (buffer[83].toInt() xor 0x0000).toChar()
    buffer[44] = (buffer[14].toInt() xor 0x001c).toChar()
    buffer[59] = (buffer[32].toInt() xor 0x000b).toChar()
    buffer[56] = (buffer[93].toInt() xor 0x0057).toChar()
    buffer[27] = (buffer[21].toInt() xor 0x000b).toChar()
    buffer[54] = (buffer[47].toInt() xor 0x002e).toChar()
    return buffer
}

/**
 * Builds a 10-char buffer seeded at slot 5. Slot 3 copies slot 2 through XOR 0x0000.
 */
private fun decodeChunkFour(key: Int): CharArray {
    val buffer = CharArray(10)
    // Like the other negative constants, only the low 16 bits matter after toChar.
    buffer[5] = (key xor 0xffffe7a5.toInt()).toChar()
    buffer[4] = (buffer[5].toInt() xor 0x0009).toChar()
    buffer[2] = (buffer[5].toInt() xor 0x0007).toChar()
    buffer[1] = (buffer[5].toInt() xor 0x0010).toChar()
    buffer[3] = (buffer[2].toInt() xor 0x0000).toChar()
    buffer[9] = (buffer[4].toInt() xor 0x0001).toChar()
    buffer[6] = (buffer[1].toInt() xor 0x003c).toChar()
    buffer[7] = (buffer[6].toInt() xor 0x003d).toChar()
    buffer[8] = (buffer[3].toInt() xor 0x0007).toChar()
    buffer[0] = (buffer[1].toInt() xor 0x0017).toChar()
    return buffer
}

/**
 * Builds an 85-char buffer seeded at slot 60, with each later slot derived from an earlier one.
 */
private fun decodeChunkFive(key: Int): CharArray {
    val buffer = CharArray(85)
    buffer[60] = (key xor 0x7e90).toChar()
    buffer[29] = (buffer[60].toInt() xor 0x0012).toChar()
    buffer[81] = (buffer[29].toInt() xor 0x0047).toChar()
    buffer[21] = (buffer[60].toInt() xor 0x000e).toChar()
    buffer[54] = (buffer[21].toInt() xor 0x0003).toChar()
    buffer[64] = (buffer[81].toInt() xor 0x0077).toChar()
    buffer[36] = (buffer[81].toInt() xor 0x0055).toChar()
    buffer[57] = (buffer[54].toInt() xor 0x001a).toChar()
    buffer[68] = (buffer[21].toInt() xor 0x002d).toChar()
    buffer[27] = (buffer[68].toInt() xor 0x0026).toChar()
    buffer[22] = (buffer[54].toInt() xor 0x000e).toChar()
    buffer[43] = (buffer[22].toInt() xor 0x0000).toChar()
    buffer[69] = (buffer[68].toInt() xor 0x0037).toChar()
    buffer[26] = (buffer[43].toInt() xor 0x004c).toChar()
    buffer[8] = (buffer[69].toInt() xor 0x0001).toChar()
    buffer[72] = (buffer[57].toInt() xor 0x001a).toChar()
    buffer[83] = (buffer[72].toInt() xor 0x0054).toChar()
    buffer[65] = (buffer[8].toInt() xor 0x001c).toChar()
    buffer[44] = (buffer[83].toInt() xor 0x004d).toChar()
    buffer[53] = (buffer[8].toInt() xor 0x0016).toChar()
    buffer[59] = (buffer[43].toInt() xor 0x0016).toChar()
    buffer[9] = (buffer[44].toInt() xor 0x0010).toChar()
    buffer[16] = (buffer[36].toInt() xor 0x000f).toChar()
    buffer[73] = (buffer[72].toInt() xor 0x0009).toChar()
    buffer[15] = (buffer[60].toInt() xor 0x000e).toChar()
    buffer[20] = (buffer[54].toInt() xor 0x0001).toChar()
    buffer[75] = (buffer[57].toInt() xor 0x0032).toChar()
    buffer[28] = (buffer[83].toInt() xor 0x005d).toChar()
    buffer[10] = (buffer[44].toInt() xor 0x0007).toChar()
    buffer[63] = (buffer[53].toInt() xor 0x004a).toChar()
    buffer[3] = (buffer[21].toInt() xor 0x0041).toChar()
    buffer[13] = (buffer[72].toInt() xor 0x0018).toChar()
    buffer[25] = (buffer[9].toInt() xor 0x001d).toChar()
    buffer[70] = (buffer[29].toInt() xor 0x0011).toChar()
    buffer[40] = (buffer[9].toInt() xor 0x000d).toChar()
    buffer[80] = (buffer[28].toInt() xor 0x005f).toChar()
    buffer[17] = (buffer[22].toInt() xor 0x0003).toChar()
    buffer[50] = (buffer[68].toInt() xor 0x0000).toChar()
    buffer[4] = (buffer[22].toInt() xor 0x0010).toChar()
    buffer[42] = (buffer[3].toInt() xor 0x005a).toChar()
    buffer[24] = (buffer[15].toInt() xor 0x0006).toChar()
    buffer[56] = (buffer[3].toInt() xor 0x006f).toChar()
    buffer[12] = (buffer[57].toInt() xor 0x0017).toChar()
    buffer[48] = (buffer[60].toInt() xor 0x0004).toChar()
    buffer[31] = (buffer[17].toInt() xor 0x0006).toChar()
    buffer[6] = (buffer[59].toInt() xor 0x001d).toChar()
    buffer[79] = (buffer[57].toInt() xor 0x0002).toChar()
    buffer[38] = (buffer[40].toInt() xor 0x0046).toChar()
    buffer[45] = (buffer[17].toInt() xor 0x0003).toChar()
    buffer[84] = (buffer[15].toInt() xor 0x0046).toChar()
    buffer[23] = (buffer[60].toInt() xor 0x0013).toChar()
    buffer[66] = (buffer[81].toInt() xor 0x0055).toChar()
    buffer[30] = (buffer[54].toInt() xor 0x0005).toChar()
    buffer[11] = (buffer[75].toInt() xor 0x002a).toChar()
    buffer[58] = (buffer[27].toInt() xor 0x0005).toChar()
    buffer[55] = (buffer[23].toInt() xor 0x0017).toChar()
    buffer[5] = (buffer[31].toInt() xor 0x0005).toChar()
    buffer[49] = (buffer[57].toInt() xor 0x0058).toChar()
    buffer[39] = (buffer[54].toInt() xor 0x000f).toChar()
    buffer[18] = (buffer[65].toInt() xor 0x0004).toChar()
    buffer[7] = (buffer[45].toInt() xor 0x000c).toChar()
    buffer[51] = (buffer[24].toInt() xor 0x001c).toChar()
    buffer[71] = (buffer[79].toInt() xor 0x0016).toChar()
    buffer[76] = (buffer[17].toInt() xor 0x0032).toChar()
    buffer[41] = (buffer[12].toInt() xor 0x0000).toChar()
    buffer[14] = (buffer[54].toInt() xor 0x0005).toChar()
    buffer[2] = (buffer[43].toInt() xor 0x000f).toChar()
    buffer[46] = (buffer[51].toInt() xor 0x0017).toChar()
    buffer[74] = (buffer[31].toInt() xor 0x0032).toChar()
    buffer[47] = (buffer[46].toInt() xor 0x000e).toChar()
    buffer[34] = (buffer[83].toInt() xor 0x005b).toChar()
    buffer[1] = (buffer[43].toInt() xor 0x000d).toChar()
    buffer[82] = (buffer[59].toInt() xor 0x0045).toChar()
    buffer[35] = (buffer[6].toInt() xor 0x0001).toChar()
    buffer[0] = (buffer[38].toInt() xor 0x004d).toChar()
    buffer[37] = (buffer[53].toInt() xor 0x0016).toChar()
    buffer[62] = (buffer[71].toInt() xor 0x0042).toChar()
    buffer[19] = (buffer[66].toInt() xor 0x004f).toChar()
    buffer[77] = (buffer[50].toInt() xor 0x006c).toChar()
    buffer[78] = (buffer[14].toInt() xor 0x0002).toChar()
    buffer[52] = (buffer[76].toInt() xor 0x0031).toChar()
    buffer[33] = (buffer[84].toInt() xor 0x0007).toChar()
    buffer[32] = (buffer[80].toInt() xor 0x0054).toChar()
    buffer[61] = (buffer[82].toInt() xor 0x0043).toChar()
    buffer[67] = (buffer[65].toInt() xor 0x001c).toChar()
    return buffer
}

/**
 * Builds an 11-char buffer seeded at slot 0. Slots 2 and 4 copy slot 0 through XOR 0x0000.
 */
private fun decodeChunkSix(key: Int): CharArray {
    val buffer = CharArray(11)
    // Only the low 16 bits of key XOR this constant reach the char, because toChar truncates.
    buffer[0] = (key xor 0xffff9ce8.toInt()).toChar()
    buffer[1] = (buffer[0].toInt() xor 0x0017).toChar()
    buffer[9] = (buffer[1].toInt() xor 0x0011).toChar()
    buffer[10] = (buffer[0].toInt() xor 0x0004).toChar()
    buffer[2] = (buffer[0].toInt() xor 0x0000).toChar()
    buffer[5] = (buffer[9].toInt() xor 0x0015).toChar()
    buffer[4] = (buffer[0].toInt() xor 0x0000).toChar()
    buffer[7] = (buffer[4].toInt() xor 0x000c).toChar()
    buffer[6] = (buffer[5].toInt() xor 0x003b).toChar()
    buffer[8] = (buffer[5].toInt() xor 0x0013).toChar()
    buffer[3] = (buffer[2].toInt() xor 0x0015).toChar()
    return buffer
}

/**
 * Top-level vals in this file are initialized together, in declaration order, the first time the
 * ChatBubbleUDSKt class is used. Calling ChatBubbleUDS therefore runs all six decode functions
 * once, before anything else in the file. Afterwards each val holds its String and is not
 * recomputed.
 */
private val chunkOneText = decodeChunkOne(0x2662).concatToString()

/**
 * The key must stay paired with decodeChunkTwo's seed constant. Changing either one changes every
 * char of the result.
 */
private val chunkTwoText = decodeChunkTwo(0xc2e3).concatToString()

/**
 * The same pairing rule applies: this key only gives its intended text together with
 * decodeChunkThree's seed constant.
 */
private val chunkThreeText = decodeChunkThree(0x409).concatToString()

/**
 * This key is read against decodeChunkFour's seed constant, and only the low 16 bits of their XOR
 * are kept.
 */
private val chunkFourText = decodeChunkFour(0x15d7).concatToString()

/**
 * This key works only with decodeChunkFive's seed constant, and changing it changes all 85 chars.
 */
private val chunkFiveText = decodeChunkFive(0xb022).concatToString()

/**
 * This key is paired with decodeChunkSix's seed constant, and its 11 chars all follow from that
 * one XOR.
 */
private val chunkSixText = decodeChunkSix(0x1dcf).concatToString()
