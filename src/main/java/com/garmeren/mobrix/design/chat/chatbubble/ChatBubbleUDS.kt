/*
 * Renders chat message bubbles in Compose. A single bubble wraps one BubbleContent call in a
 * full-width column, while a group walks a list of items, picks a First, Middle or Last shape for
 * each by position and then hands it to BubbleContent. createCornerShape turns an owner and a
 * position into a rounded shape whose 24 dp corners shrink to 4 dp on the side facing neighbouring
 * bubbles, mirrored between AppUser and any other owner. A modifier pulses an element's alpha in
 * an infinite loop whose start is staggered per item. Previews render sample text, file,
 * read-badge and link bubbles, and private functions fill character arrays from a seed through
 * chained XOR steps.
 */
package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.design.text.RichText
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

/**
 * Chat bubble.
 *
 * @param bubbleOwner Bubble owner which determines where will bubble will be aligned start or end.
 * @param bubbleItem item to be rendered inside the bubble.
 * @param bubbleShape What shape to use. First is for first message.
 * @param avatarImage avatar to be shown
 * @param avatarContentDescription avatar description, or null.
 */
@Composable
fun ChatBubbleUDS(
    type: BubbleOwner,
    item: BubbleItem,
    shape: BubbleShape,
    avatar: Painter,
    avatarContentDescription: String? = null // Optional avatar content description
) {
    // The column fills the width and aligns its single child to the start. The owner plays no part
    // in placement at this level and is only passed on to BubbleContent below.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Parameters change names on the way in: type becomes owner and avatar becomes painter.
        // The shape is used exactly as the caller gives it, unlike the group version, which
        // computes one per item.
        BubbleContent(
            owner = type,
            item = item,
            shape = shape,
            painter = avatar,
            avatarContentDescription = avatarContentDescription
        )
    }
}

/**
 * Chat bubble group which determines which shape will be applied to each of the item in the group
 *
 * @param bubbleOwner Bubble owner which determines where will bubble will be aligned start or end.
 * @param bubbleItems All items to be rendered inside the whole bubble
 * @param avatarImage avatar to be shown
 * @param avatarContentDescription avatar description, or null.
 */
@Composable
fun ChatBubbleGroup(
    owner: BubbleOwner,
    items: List<BubbleItem>,
    avatar: Painter,
    avatarContentDescription: String? = null // Optional avatar content description
) {
    // Bubbles stack top to bottom in list order, and no spacing between them is set at this level.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list draws an empty full-width column. Every bubble in the group gets the same
        // owner, painter and avatar description, so only the shape differs from item to item.
        items.forEachIndexed { index, bubbleItem ->
            // Give each bubble to be rendered shape for beginning or middle or end
            val shape = when {
                // A lone item has index 0 and lastIndex 0, so the last-index check would also
                // match it. This branch and the index 0 check both come before that check, so the
                // item gets First rather than Last.
                items.size == 1 -> BubbleShape.First // only one item
                index == 0 -> BubbleShape.First
                // With three items the shapes run First, Middle, Last, and with two they run First
                // then Last, so Middle only appears in lists of three or more.
                items.lastIndex == index -> BubbleShape.Last
                else -> BubbleShape.Middle
            }

            // BubbleContent is called once per item inside the loop, so the number of bubbles
            // drawn equals items.size.
            BubbleContent(
                owner = owner,
                item = bubbleItem,
                shape = shape,
                painter = avatar,
                avatarContentDescription = avatarContentDescription
            )
        }
    }
}

/**
 * Each preview below renders one bubble through ChatBubbleUDS with a solid ColorPainter as the
 * avatar, varying the owner, the shape and the content type.
 */
@Preview(showBackground = true)
@Composable
fun ChatBubbleUDSAppUserPreview() {
    designSystemTheme {
        ChatBubbleUDS(
            type = BubbleOwner.AppUser,
            item = BubbleItem(
                contentType = BubbleContentType.Text(RichText("This is a USER message from the app."))
            ),
            shape = BubbleShape.First,
            avatar = ColorPainter(Color.Gray) // Example placeholder
        )
    }
}

/**
 * Shows the OtherUser side with the Last shape, the counterpart of the AppUser preview above,
 * which uses First.
 */
@Preview(showBackground = true)
@Composable
fun ChatBubbleUDSOtherUserPreview() {
    designSystemTheme {
        ChatBubbleUDS(
            type = BubbleOwner.OtherUser,
            item = BubbleItem(
                contentType = BubbleContentType.Text(RichText("This is a message from another user."))
            ),
            shape = BubbleShape.Last,
            avatar = ColorPainter(Color.Blue) // Example placeholder
        )
    }
}

/**
 * The text mixes HTML tags and asterisk markup, so this preview shows how a text bubble handles
 * both.
 */
@Preview(showBackground = true)
@Composable
fun ChatBubbleUDSRichTextPreview() {
    designSystemTheme {
        ChatBubbleUDS(
            type = BubbleOwner.OtherUser,
            item = BubbleItem(
                contentType = BubbleContentType.Text(RichText("<strong>Hello</strong> this is **rich text**"))
            ),
            shape = BubbleShape.Last,
            avatar = ColorPainter(Color.Blue) // Example placeholder
        )
    }
}

/**
 * The file bubble receives an empty onOpen lambda, so opening the file in this preview has no
 * effect. The name, address and MIME type are sample values.
 */
@Preview(showBackground = true)
@Composable
fun ChatBubbleUDSFilePreview() {
    designSystemTheme {
        ChatBubbleUDS(
            type = BubbleOwner.OtherUser,
            item = BubbleItem(
                contentType = BubbleContentType.File(
                    fileName = "Kur - Copy.txt",
                    uri = "https://files.example/docs/sample.txt",
                    mimeType = "text/plain",
                    onOpen = {},
                )
            ),
            shape = BubbleShape.Last,
            avatar = ColorPainter(Color.Blue) // Example placeholder
        )
    }
}

/**
 * Only this preview sets badgeStatus, to Read, on an AppUser bubble. The other previews leave it
 * at the BubbleItem default.
 */
@Preview(showBackground = true)
@Composable
fun ChatBubbleUDSReadPreview() {
    designSystemTheme {
        ChatBubbleUDS(
            type = BubbleOwner.AppUser,
            item = BubbleItem(
                contentType = BubbleContentType.Text(RichText("Read")),
                badgeStatus = BubbleBadgeStatus.Read,
            ),
            shape = BubbleShape.Last,
            avatar = ColorPainter(Color.Red) // Example placeholder
        )
    }
}

/**
 * Exercises the Deeplink content type with an empty onClick lambda, so the preview shows layout
 * only.
 */
@Preview(showBackground = true)
@Composable
fun ChatBubbleUDSDeeplinkPreview() {
    designSystemTheme {
        ChatBubbleUDS(
            type = BubbleOwner.OtherUser,
            item = BubbleItem(
                contentType = BubbleContentType.Deeplink(
                    url = "Open Google",
                    title = "Open",
                    description = "https://google.com",
                    onClick = {},
                )
            ),
            shape = BubbleShape.First,
            avatar = ColorPainter(Color.Red) // Example placeholder
        )
    }
}

// Pulses the alpha between 1 and 0.3; each item starts 300 ms after the one before it.
internal fun Modifier.animateOffsetWithDelay(currentItemCount: Int, totalChars: Int): Modifier = composed {
    // composed gives each element that uses this modifier its own remembered infinite transition,
    // so staggered items animate independently instead of sharing one clock.
    val infiniteTransition = rememberInfiniteTransition()
    // The start offset delays only the first run: the item at count 2 waits 600 ms and the item at
    // 0 starts at once. Items that share the same totalChars keep that phase gap in later cycles.
    val alpha = infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0.3f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                // The cycle length scales with totalChars at 100 ms each. For example, 12
                // characters give 1200 ms: the keyframes fill 0 to 900 ms, the value moves from 1
                // back to the 0.3 target between 900 and 1200 ms, and then the loop restarts.
                durationMillis = totalChars * 100

                // Starting from the initial value 1, the alpha dips to 0.3 by 300 ms, climbs to
                // 0.7 by 600 ms and is back at full opacity by 900 ms.
                0.3f at 300 using LinearEasing
                0.7f at 600 using LinearEasing
                1f at 900 using LinearEasing
            },
            initialStartOffset = StartOffset(currentItemCount * 300)
        )
    )
    // Reading alpha.value inside composed ties the modifier to the animated state, so the
    // composition picks up each new value as the animation runs.
    alpha(alpha.value)
}

/**
 * Returns a 24 dp rounded rectangle with 4 dp corners on the side where the bubble meets its
 * neighbours: the end side for AppUser and the start side for every other owner. For example, an
 * AppUser Middle bubble has top-end and bottom-end at 4 dp and both start corners at 24 dp.
 */
internal fun createCornerShape(owner: BubbleOwner, shape: BubbleShape): RoundedCornerShape {
    // copy changes only the corners it names, so each branch starts from four 24 dp corners and
    // tightens one or two of them.
    val base = RoundedCornerShape(24.dp, 24.dp, 24.dp, 24.dp)

    return if (owner == BubbleOwner.AppUser) {
        when (shape) {
            // First tightens only the bottom corner, where the next bubble attaches below, and
            // Last tightens only the top corner, where the bubble joins the one above. Middle
            // tightens both.
            BubbleShape.First -> base.copy(bottomEnd = CornerSize(4.dp))
            BubbleShape.Middle -> base.copy(
                topEnd = CornerSize(4.dp),
                bottomEnd = CornerSize(4.dp)
            )

            BubbleShape.Last -> base.copy(topEnd = CornerSize(4.dp))
        }
    } else {
        // Every owner other than AppUser takes this branch, which mirrors the one above with start
        // corners in place of end corners.
        when (shape) {
            BubbleShape.First -> base.copy(bottomStart = CornerSize(4.dp))
            BubbleShape.Middle -> base.copy(
                topStart = CornerSize(4.dp),
                bottomStart = CornerSize(4.dp)
            )

            BubbleShape.Last -> base.copy(topStart = CornerSize(4.dp))
        }
    }
}

// Builds an encoded character table from a seed value.
private fun charTable11(p: Int): CharArray {
    // Only v[2] depends on p, and each other entry is an earlier-filled entry XORed with a
    // constant. The assignments must keep this order, because a line that read an entry not yet
    // set would get the zero char.
    val v = CharArray(11)
    // toChar keeps only the low 16 bits, so higher bits of p have no effect. Every later entry
    // equals this one XOR a fixed constant, so flipping one low bit of p flips that same bit in
    // all eleven entries.
    v[2] = (-18704 xor p).toChar()
    // v[1] is later set to v[10] XOR 6, and v[10] is v[2] XOR 17, so v[1] equals v[2] XOR 23.
    v[10] = (v[2].code xor 17).toChar()
    v[8] = (v[2].code xor 7).toChar()
    v[1] = (v[10].code xor 6).toChar()
    v[0] = (v[8].code xor 7).toChar()
    v[4] = (v[2].code xor 14).toChar()
    v[3] = (v[10].code xor 17).toChar()
    v[5] = (v[2].code xor 7).toChar()
    v[9] = (v[0].code xor 15).toChar()
    v[7] = (v[5].code xor 17).toChar()
    v[6] = (v[4].code xor 37).toChar()
    // Each of indices 0 to 10 is assigned exactly once above.
    return v
}

// Builds an encoded character table from a seed value.
private fun charTable101(p: Int): CharArray {
    // Same scheme at a larger size: v[53] is the only seeded entry, and each assignment after it
    // reads an entry set on a line above it. Any index not assigned keeps the zero char that
    // CharArray starts with.
    val v = CharArray(101)
    v[53] = (7796 xor p).toChar()
    v[43] = (v[53].code xor 22).toChar()
    v[74] = (v[43].code xor 20).toChar()
    // XOR with 0 copies an entry, so v[86] ends up equal to v[43]. The later lines with a 0
    // constant likewise make v[8] and v[37] equal to v[53].
    v[86] = (v[43].code xor 0).toChar()
    v[69] = (v[53].code xor 26).toChar()
    v[61] = (v[53].code xor 48).toChar()
    v[3] = (v[74].code xor 88).toChar()
    v[66] = (v[61].code xor 52).toChar()
    v[7] = (v[69].code xor 0).toChar()
    v[8] = (v[53].code xor 0).toChar()
    v[13] = (v[69].code xor 26).toChar()
    v[52] = (v[69].code xor 15).toChar()
    v[46] = (v[69].code xor 12).toChar()
    v[38] = (v[7].code xor 64).toChar()
    v[17] = (v[86].code xor 3).toChar()
    v[29] = (v[17].code xor 18).toChar()
    v[37] = (v[53].code xor 0).toChar()
    v[5] = (v[61].code xor 38).toChar()
    v[98] = (v[66].code xor 68).toChar()
    v[99] = (v[43].code xor 83).toChar()
    v[45] = (v[98].code xor 86).toChar()
    v[27] = (v[74].code xor 18).toChar()
    v[34] = (v[74].code xor 21).toChar()
    v[97] = (v[74].code xor 64).toChar()
    v[9] = (v[17].code xor 4).toChar()
    v[20] = (v[9].code xor 8).toChar()
    v[41] = (v[20].code xor 12).toChar()
    v[72] = (v[61].code xor 54).toChar()
    v[56] = (v[20].code xor 15).toChar()
    v[80] = (v[20].code xor 46).toChar()
    v[78] = (v[5].code xor 66).toChar()
    v[55] = (v[98].code xor 65).toChar()
    v[39] = (v[98].code xor 87).toChar()
    v[93] = (v[74].code xor 88).toChar()
    v[15] = (v[3].code xor 65).toChar()
    v[32] = (v[98].code xor 90).toChar()
    v[85] = (v[5].code xor 23).toChar()
    v[36] = (v[29].code xor 18).toChar()
    v[89] = (v[69].code xor 11).toChar()
    v[63] = (v[8].code xor 48).toChar()
    v[51] = (v[3].code xor 70).toChar()
    v[4] = (v[74].code xor 4).toChar()
    v[92] = (v[13].code xor 39).toChar()
    v[47] = (v[32].code xor 2).toChar()
    v[65] = (v[4].code xor 23).toChar()
    v[40] = (v[72].code xor 26).toChar()
    v[44] = (v[7].code xor 27).toChar()
    v[62] = (v[66].code xor 35).toChar()
    v[18] = (v[29].code xor 31).toChar()
    v[6] = (v[36].code xor 8).toChar()
    v[94] = (v[13].code xor 31).toChar()
    v[73] = (v[86].code xor 7).toChar()
    v[90] = (v[92].code xor 6).toChar()
    v[2] = (v[27].code xor 9).toChar()
    v[31] = (v[65].code xor 2).toChar()
    v[71] = (v[18].code xor 60).toChar()
    v[79] = (v[86].code xor 74).toChar()
    v[22] = (v[34].code xor 1).toChar()
    v[28] = (v[41].code xor 4).toChar()
    v[25] = (v[17].code xor 25).toChar()
    v[60] = (v[85].code xor 32).toChar()
    v[76] = (v[22].code xor 7).toChar()
    v[57] = (v[47].code xor 14).toChar()
    v[23] = (v[78].code xor 82).toChar()
    v[87] = (v[97].code xor 84).toChar()
    v[77] = (v[94].code xor 28).toChar()
    v[0] = (v[53].code xor 23).toChar()
    v[35] = (v[52].code xor 9).toChar()
    v[59] = (v[97].code xor 83).toChar()
    v[49] = (v[38].code xor 0).toChar()
    v[58] = (v[69].code xor 2).toChar()
    v[12] = (v[3].code xor 79).toChar()
    v[67] = (v[0].code xor 15).toChar()
    v[14] = (v[87].code xor 11).toChar()
    v[19] = (v[57].code xor 76).toChar()
    v[48] = (v[19].code xor 75).toChar()
    v[50] = (v[8].code xor 55).toChar()
    v[95] = (v[31].code xor 19).toChar()
    v[64] = (v[22].code xor 7).toChar()
    v[42] = (v[77].code xor 3).toChar()
    v[81] = (v[35].code xor 0).toChar()
    v[68] = (v[27].code xor 13).toChar()
    v[96] = (v[7].code xor 84).toChar()
    v[10] = (v[79].code xor 90).toChar()
    v[30] = (v[35].code xor 1).toChar()
    v[88] = (v[10].code xor 30).toChar()
    v[16] = (v[62].code xor 61).toChar()
    v[84] = (v[96].code xor 120).toChar()
    v[70] = (v[40].code xor 3).toChar()
    v[91] = (v[88].code xor 40).toChar()
    v[82] = (v[50].code xor 34).toChar()
    v[26] = (v[61].code xor 106).toChar()
    v[21] = (v[61].code xor 43).toChar()
    v[11] = (v[86].code xor 12).toChar()
    v[100] = (v[72].code xor 91).toChar()
    v[33] = (v[5].code xor 76).toChar()
    v[75] = (v[51].code xor 1).toChar()
    v[54] = (v[45].code xor 32).toChar()
    v[83] = (v[32].code xor 26).toChar()
    v[1] = (v[34].code xor 12).toChar()
    v[24] = (v[27].code xor 13).toChar()
    return v
}

// Builds an encoded character table from a seed value.
private fun charTable107(p: Int): CharArray {
    // Built the same way: v[84] is the seed entry, and each following line XORs an entry assigned
    // above it with a constant.
    val v = CharArray(107)
    v[84] = (19663 xor p).toChar()
    v[39] = (v[84].code xor 67).toChar()
    v[78] = (v[84].code xor 89).toChar()
    v[25] = (v[39].code xor 27).toChar()
    v[101] = (v[78].code xor 13).toChar()
    v[12] = (v[78].code xor 24).toChar()
    v[75] = (v[84].code xor 78).toChar()
    v[92] = (v[25].code xor 26).toChar()
    v[34] = (v[78].code xor 26).toChar()
    v[52] = (v[92].code xor 11).toChar()
    v[71] = (v[25].code xor 1).toChar()
    v[19] = (v[101].code xor 90).toChar()
    v[62] = (v[25].code xor 12).toChar()
    v[6] = (v[78].code xor 16).toChar()
    v[48] = (v[34].code xor 6).toChar()
    v[26] = (v[78].code xor 87).toChar()
    v[63] = (v[52].code xor 62).toChar()
    v[20] = (v[39].code xor 14).toChar()
    v[5] = (v[48].code xor 7).toChar()
    v[83] = (v[62].code xor 74).toChar()
    v[0] = (v[71].code xor 26).toChar()
    v[33] = (v[71].code xor 87).toChar()
    v[28] = (v[71].code xor 28).toChar()
    v[88] = (v[34].code xor 2).toChar()
    v[44] = (v[6].code xor 28).toChar()
    v[16] = (v[78].code xor 23).toChar()
    v[89] = (v[20].code xor 25).toChar()
    v[13] = (v[48].code xor 17).toChar()
    v[2] = (v[39].code xor 14).toChar()
    v[11] = (v[52].code xor 7).toChar()
    v[87] = (v[28].code xor 13).toChar()
    v[35] = (v[12].code xor 9).toChar()
    v[81] = (v[25].code xor 13).toChar()
    v[95] = (v[39].code xor 6).toChar()
    v[79] = (v[13].code xor 25).toChar()
    v[57] = (v[35].code xor 39).toChar()
    v[30] = (v[79].code xor 4).toChar()
    v[7] = (v[20].code xor 3).toChar()
    v[49] = (v[71].code xor 87).toChar()
    v[18] = (v[92].code xor 14).toChar()
    v[66] = (v[18].code xor 4).toChar()
    v[93] = (v[12].code xor 3).toChar()
    v[3] = (v[78].code xor 87).toChar()
    v[51] = (v[71].code xor 23).toChar()
    v[90] = (v[5].code xor 32).toChar()
    v[91] = (v[92].code xor 23).toChar()
    v[21] = (v[16].code xor 1).toChar()
    v[41] = (v[6].code xor 8).toChar()
    v[76] = (v[83].code xor 81).toChar()
    // v[67] and v[97] get the same expression, v[78] XOR 61, so the two entries are equal. v[26]
    // and v[3] match in the same way through XOR 87.
    v[67] = (v[78].code xor 61).toChar()
    v[36] = (v[51].code xor 15).toChar()
    v[10] = (v[93].code xor 16).toChar()
    v[97] = (v[78].code xor 61).toChar()
    v[8] = (v[35].code xor 28).toChar()
    v[54] = (v[19].code xor 79).toChar()
    v[99] = (v[33].code xor 0).toChar()
    v[70] = (v[34].code xor 2).toChar()
    v[4] = (v[70].code xor 19).toChar()
    v[77] = (v[5].code xor 12).toChar()
    v[58] = (v[62].code xor 18).toChar()
    v[53] = (v[93].code xor 15).toChar()
    v[60] = (v[53].code xor 30).toChar()
    v[64] = (v[101].code xor 29).toChar()
    v[96] = (v[81].code xor 32).toChar()
    v[1] = (v[51].code xor 1).toChar()
    v[80] = (v[60].code xor 28).toChar()
    v[86] = (v[60].code xor 48).toChar()
    v[102] = (v[18].code xor 86).toChar()
    v[27] = (v[5].code xor 6).toChar()
    v[104] = (v[4].code xor 69).toChar()
    v[106] = (v[0].code xor 74).toChar()
    v[43] = (v[96].code xor 55).toChar()
    v[85] = (v[106].code xor 1).toChar()
    v[73] = (v[97].code xor 120).toChar()
    v[24] = (v[25].code xor 17).toChar()
    v[29] = (v[102].code xor 73).toChar()
    v[40] = (v[86].code xor 43).toChar()
    v[9] = (v[85].code xor 77).toChar()
    v[105] = (v[85].code xor 24).toChar()
    v[56] = (v[2].code xor 8).toChar()
    // XOR with 0 makes v[61] a copy of v[56].
    v[61] = (v[56].code xor 0).toChar()
    v[98] = (v[66].code xor 59).toChar()
    v[94] = (v[48].code xor 9).toChar()
    v[103] = (v[105].code xor 6).toChar()
    v[45] = (v[54].code xor 3).toChar()
    v[59] = (v[28].code xor 3).toChar()
    v[82] = (v[2].code xor 30).toChar()
    v[14] = (v[71].code xor 16).toChar()
    v[68] = (v[96].code xor 48).toChar()
    v[74] = (v[101].code xor 21).toChar()
    v[37] = (v[60].code xor 7).toChar()
    v[23] = (v[57].code xor 61).toChar()
    v[42] = (v[92].code xor 22).toChar()
    v[15] = (v[52].code xor 6).toChar()
    v[31] = (v[74].code xor 6).toChar()
    v[32] = (v[78].code xor 23).toChar()
    v[69] = (v[18].code xor 0).toChar()
    v[55] = (v[39].code xor 23).toChar()
    v[38] = (v[92].code xor 76).toChar()
    v[72] = (v[106].code xor 7).toChar()
    v[46] = (v[32].code xor 12).toChar()
    v[100] = (v[38].code xor 69).toChar()
    v[47] = (v[98].code xor 63).toChar()
    v[50] = (v[80].code xor 14).toChar()
    v[22] = (v[5].code xor 0).toChar()
    v[65] = (v[82].code xor 7).toChar()
    v[17] = (v[27].code xor 5).toChar()
    return v
}

// Builds an encoded character table from a seed value.
private fun charTable14(p: Int): CharArray {
    // Same scheme again: v[10] is seeded from p, and all 14 indices are assigned once, each from
    // an entry set above it.
    val v = CharArray(14)
    // For any non-negative p the XOR with this negative constant gives a negative Int, but toChar
    // keeps only its low 16 bits.
    v[10] = (-4997 xor p).toChar()
    v[11] = (v[10].code xor 28).toChar()
    v[13] = (v[10].code xor 11).toChar()
    v[9] = (v[10].code xor 31).toChar()
    v[1] = (v[11].code xor 7).toChar()
    v[3] = (v[10].code xor 6).toChar()
    v[5] = (v[11].code xor 87).toChar()
    v[8] = (v[5].code xor 73).toChar()
    v[6] = (v[10].code xor 12).toChar()
    v[4] = (v[5].code xor 87).toChar()
    v[7] = (v[6].code xor 12).toChar()
    v[2] = (v[6].code xor 11).toChar()
    // v[9] is v[10] XOR 31, so v[0] equals the seed entry XOR 75.
    v[0] = (v[9].code xor 84).toChar()
    v[12] = (v[10].code xor 10).toChar()
    return v
}
