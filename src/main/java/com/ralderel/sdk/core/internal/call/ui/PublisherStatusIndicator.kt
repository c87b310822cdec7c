/*
 * Draws a small square status badge for a call participant. The badge shows a dial-in icon, a
 * muted-microphone icon, or a live Android audio-level view, chosen from two flags in a fixed
 * order. The icons' accessibility descriptions, and the participant name set in the preview, are
 * built at runtime by private helpers. Each helper expands an integer seed into a character array
 * through a chain of XOR steps, and the result is turned into an interned String.
 */
package com.ralderel.sdk.core.internal.call.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import com.ralderel.sdk.core.R
import com.ralderel.sdk.core.internal.call.model.CallUiProperties

/**
 * Colors come from the supplied CallUiProperties. borderColor fills the badge and textColor tints
 * whichever icon is drawn. The caller's modifier sets the overall size and position, and
 * everything inside is sized relative to it.
 */
@Composable
internal fun publisherStatusIndicator(
  modifier: Modifier = Modifier,
  isDialIn: Boolean,
  isMuted: Boolean,
  audioLevelWidget: View,
  callUiProperties: CallUiProperties
) {
  // The outer Box only carries the caller's modifier and centers the inner badge. This leaves a
  // margin around the badge equal to 10% of each side.
  Box(
    modifier = modifier,
    contentAlignment = Alignment.Center
  ) {

    // The background is applied before the padding, so the rounded fill covers the full 80% area
    // while the content is inset by 2dp. Example: a 60dp outer box gives a 48dp badge with a 44dp
    // content area.
    Box(
      modifier = Modifier
        .fillMaxSize(0.8f)
        .background(
          color = Color(callUiProperties.borderColor),
          shape = RoundedCornerShape(4.dp)
        )
        .padding(2.dp),
      contentAlignment = Alignment.TopStart,
    ) {

      // The branches are tested top to bottom, so isDialIn takes priority: a dial-in participant
      // who is also muted still gets the dial-in icon. In the fallback branch, the factory first
      // detaches audioLevelWidget from any ViewGroup it is attached to. An Android View can have
      // only one parent, and AndroidView must add it to its own container, so this lets the same
      // widget instance be reused across recompositions.
      when {
        isDialIn -> {

          // draw dial in icon
          Icon(
            painter = painterResource(R.drawable.dialin),
            contentDescription = String(decodeTextF(320878746 - -1541011794 - 51)).intern(),
            modifier = Modifier
              .aspectRatio(0.5f, matchHeightConstraintsFirst = true)
              .align(Alignment.Center),
            tint = Color(callUiProperties.textColor)
          )
        }
        // Reached only when isDialIn is false and isMuted is true.
        isMuted -> {
          // With matchHeightConstraintsFirst, the height is fixed from the available space and the
          // width is half of it. Example: a 44dp content area gives a 44dp tall, 22dp wide icon,
          // centered in the badge. The content description is produced by decodeTextA from its
          // integer expression and then interned.
          Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_microphone_off),
            contentDescription = String(decodeTextA((0xa41f1c2 xor 0xe67993a) + 55)).intern(),
            modifier = Modifier
              .aspectRatio(0.5f, matchHeightConstraintsFirst = true)
              .align(Alignment.Center),
            tint = Color(callUiProperties.textColor)
          )
        }
        else -> {
          // draw audio meter
          AndroidView(
            factory = {
              (audioLevelWidget.parent as? ViewGroup)?.removeView(audioLevelWidget)
              audioLevelWidget
            },
            modifier = Modifier
              .padding(2.dp)
              .aspectRatio(1f, matchHeightConstraintsFirst = true)
              .align(Alignment.Center)
          )
        }
      }
    }
  }
}

/**
 * The preview renders the indicator in its muted state, so the microphone-off icon appears. It
 * uses a blank View built from the composition's LocalContext as the audio widget and a default
 * CallUiProperties.
 */
@Preview
@Composable
fun publisherStatusIndicatorPreview() {
  // Each property of the status object is assigned through its value, one field at a time.
  val viewStatus = ParticipantViewStatus()
  // The name is produced by decodeTextB from an integer expression evaluated at runtime, then
  // interned.
  viewStatus.name.value = String(decodeTextB(1824183219 - 344772305 + 63)).intern()
  viewStatus.pinned.value = true
  viewStatus.windowSize.value = Pair(400, 250)
  viewStatus.muted.value = false
  viewStatus.handRaised.value = true
  viewStatus.visible.value = false
  // The 150dp container with 2dp padding stands in for a participant tile. The indicator is placed
  // in its bottom-start corner.
  Box(
    modifier = Modifier
      .width(150.dp)
      .height(150.dp)
      .padding(2.dp),
    contentAlignment = Alignment.TopStart,
  ) {
    // A 60dp indicator yields a 48dp badge with a 44dp content area, matching the worked numbers
    // above. zIndex(2F) keeps it drawn above any other children of the Box.
    publisherStatusIndicator(
      modifier = Modifier
        .size(60.dp)
        .zIndex(2F)
        .align(alignment = Alignment.BottomStart),
      isDialIn = false,
      isMuted = true,
      audioLevelWidget = View(LocalContext.current),
      callUiProperties = CallUiProperties()
    )
  }
}

/**
 * Builds a 5-character array from the seed. Only c[2] depends on the seed directly: it is the seed
 * XOR 0x695b, narrowed by toChar to its low 16 bits. Each later entry is an earlier entry XOR a
 * small constant. The statement order matters, because each line reads only indices already
 * assigned. Changing the seed shifts all five characters together.
 */
private fun decodeTextA(seed: Int): CharArray {
  val c = CharArray(5)
  c[2] = (seed xor 0x695b).toChar()
  c[3] = (c[2].code xor 0x11).toChar()
  c[0] = (c[3].code xor 0x08).toChar()
  c[1] = (c[2].code xor 0x01).toChar()
  c[4] = (c[3].code xor 0x01).toChar()
  return c
}

/**
 * Builds 14 characters, all derived from c[7], which is the seed XOR 0x0540. Steps with XOR 0x00
 * copy a value unchanged, so c[4] always equals c[7] and c[2] always equals c[8].
 */
private fun decodeTextB(seed: Int): CharArray {
  val c = CharArray(14)
  c[7] = (seed xor 0x0540).toChar()
  c[4] = (c[7].code xor 0x00).toChar()
  c[11] = (c[7].code xor 0x05).toChar()
  c[13] = (c[11].code xor 0x20).toChar()
  c[12] = (c[11].code xor 0x28).toChar()
  c[3] = (c[12].code xor 0x3f).toChar()
  c[5] = (c[13].code xor 0x20).toChar()
  c[1] = (c[11].code xor 0x17).toChar()
  c[8] = (c[7].code xor 0x05).toChar()
  c[2] = (c[8].code xor 0x00).toChar()
  c[0] = (c[5].code xor 0x05).toChar()
  c[6] = (c[8].code xor 0x17).toChar()
  c[9] = (c[8].code xor 0x17).toChar()
  c[10] = (c[8].code xor 0x05).toChar()
  return c
}

/**
 * Expands the seed into a 100-element array. c[94] is computed first from the seed XOR 0x16e9, and
 * each following line derives one more index from entries set earlier. Reordering the statements
 * would make some lines read a still-zero slot.
 */
private fun decodeTextC(seed: Int): CharArray {
  val c = CharArray(100)
  c[94] = (seed xor 0x16e9).toChar()
  c[23] = (c[94].code xor 0x19).toChar()
  c[57] = (c[23].code xor 0x01).toChar()
  c[53] = (c[57].code xor 0x07).toChar()
  c[67] = (c[57].code xor 0x53).toChar()
  c[97] = (c[94].code xor 0x52).toChar()
  c[76] = (c[23].code xor 0x17).toChar()
  c[8] = (c[97].code xor 0x4c).toChar()
  c[37] = (c[76].code xor 0x17).toChar()
  c[64] = (c[97].code xor 0x4d).toChar()
  c[47] = (c[76].code xor 0x0c).toChar()
  c[66] = (c[37].code xor 0x00).toChar()
  c[5] = (c[67].code xor 0x4e).toChar()
  c[50] = (c[57].code xor 0x16).toChar()
  c[99] = (c[47].code xor 0x40).toChar()
  c[3] = (c[67].code xor 0x0e).toChar()
  c[28] = (c[5].code xor 0x0d).toChar()
  c[55] = (c[66].code xor 0x06).toChar()
  c[70] = (c[50].code xor 0x10).toChar()
  c[82] = (c[47].code xor 0x1c).toChar()
  c[65] = (c[47].code xor 0x06).toChar()
  c[96] = (c[99].code xor 0x13).toChar()
  c[36] = (c[53].code xor 0x24).toChar()
  c[61] = (c[47].code xor 0x00).toChar()
  c[12] = (c[70].code xor 0x1e).toChar()
  c[62] = (c[64].code xor 0x17).toChar()
  c[79] = (c[61].code xor 0x1d).toChar()
  c[52] = (c[57].code xor 0x20).toChar()
  c[14] = (c[64].code xor 0x17).toChar()
  c[69] = (c[23].code xor 0x22).toChar()
  c[40] = (c[37].code xor 0x1b).toChar()
  c[48] = (c[57].code xor 0x00).toChar()
  c[29] = (c[62].code xor 0x02).toChar()
  c[10] = (c[70].code xor 0x06).toChar()
  c[1] = (c[62].code xor 0x0c).toChar()
  c[42] = (c[99].code xor 0x5e).toChar()
  c[59] = (c[96].code xor 0x54).toChar()
  c[74] = (c[52].code xor 0x20).toChar()
  c[73] = (c[47].code xor 0x00).toChar()
  c[88] = (c[23].code xor 0x11).toChar()
  c[86] = (c[23].code xor 0x16).toChar()
  c[38] = (c[48].code xor 0x16).toChar()
  c[20] = (c[53].code xor 0x1a).toChar()
  c[90] = (c[94].code xor 0x1f).toChar()
  c[81] = (c[59].code xor 0x1a).toChar()
  c[92] = (c[1].code xor 0x1d).toChar()
  c[63] = (c[61].code xor 0x08).toChar()
  c[19] = (c[63].code xor 0x08).toChar()
  c[27] = (c[62].code xor 0x4d).toChar()
  c[31] = (c[82].code xor 0x19).toChar()
  c[83] = (c[96].code xor 0x49).toChar()
  c[41] = (c[96].code xor 0x5f).toChar()
  c[60] = (c[29].code xor 0x05).toChar()
  c[9] = (c[79].code xor 0x5a).toChar()
  c[46] = (c[41].code xor 0x09).toChar()
  c[15] = (c[57].code xor 0x1c).toChar()
  c[44] = (c[8].code xor 0x00).toChar()
  c[56] = (c[88].code xor 0x16).toChar()
  c[77] = (c[42].code xor 0x05).toChar()
  c[95] = (c[5].code xor 0x1a).toChar()
  c[21] = (c[61].code xor 0x1d).toChar()
  c[80] = (c[88].code xor 0x02).toChar()
  c[35] = (c[97].code xor 0x17).toChar()
  c[85] = (c[1].code xor 0x01).toChar()
  c[33] = (c[42].code xor 0x02).toChar()
  c[93] = (c[28].code xor 0x4d).toChar()
  c[34] = (c[65].code xor 0x06).toChar()
  c[87] = (c[47].code xor 0x00).toChar()
  c[26] = (c[92].code xor 0x1e).toChar()
  c[11] = (c[12].code xor 0x0f).toChar()
  c[54] = (c[5].code xor 0x0f).toChar()
  c[49] = (c[94].code xor 0x03).toChar()
  c[25] = (c[55].code xor 0x15).toChar()
  c[4] = (c[74].code xor 0x06).toChar()
  c[13] = (c[87].code xor 0x47).toChar()
  c[45] = (c[38].code xor 0x07).toChar()
  c[91] = (c[63].code xor 0x0e).toChar()
  c[75] = (c[13].code xor 0x46).toChar()
  c[51] = (c[48].code xor 0x01).toChar()
  c[72] = (c[20].code xor 0x02).toChar()
  c[6] = (c[50].code xor 0x07).toChar()
  c[32] = (c[65].code xor 0x41).toChar()
  c[2] = (c[99].code xor 0x44).toChar()
  c[22] = (c[90].code xor 0x11).toChar()
  c[24] = (c[85].code xor 0x00).toChar()
  c[7] = (c[97].code xor 0x55).toChar()
  c[84] = (c[99].code xor 0x60).toChar()
  c[17] = (c[11].code xor 0x01).toChar()
  c[39] = (c[5].code xor 0x18).toChar()
  c[68] = (c[46].code xor 0x44).toChar()
  c[43] = (c[7].code xor 0x3c).toChar()
  c[16] = (c[1].code xor 0x1d).toChar()
  c[58] = (c[44].code xor 0x3c).toChar()
  c[78] = (c[12].code xor 0x38).toChar()
  c[71] = (c[94].code xor 0x09).toChar()
  c[98] = (c[43].code xor 0x65).toChar()
  c[30] = (c[73].code xor 0x05).toChar()
  c[0] = (c[59].code xor 0x0d).toChar()
  c[18] = (c[28].code xor 0x4d).toChar()
  c[89] = (c[0].code xor 0x02).toChar()
  return c
}

/**
 * Produces a 93-element array rooted at c[26], which is the seed XOR 0x58a4. Several steps use XOR
 * 0x00, making their slots exact copies; for example, c[65] equals c[26] and c[10] equals c[67].
 */
private fun decodeTextD(seed: Int): CharArray {
  val c = CharArray(93)
  c[26] = (seed xor 0x58a4).toChar()
  c[12] = (c[26].code xor 0x07).toChar()
  c[65] = (c[26].code xor 0x00).toChar()
  c[51] = (c[12].code xor 0x22).toChar()
  c[84] = (c[51].code xor 0x26).toChar()
  c[61] = (c[51].code xor 0x61).toChar()
  c[9] = (c[65].code xor 0x42).toChar()
  c[32] = (c[84].code xor 0x41).toChar()
  c[75] = (c[84].code xor 0x1a).toChar()
  c[54] = (c[12].code xor 0x02).toChar()
  c[7] = (c[75].code xor 0x19).toChar()
  c[15] = (c[61].code xor 0x47).toChar()
  c[44] = (c[9].code xor 0x5c).toChar()
  c[19] = (c[65].code xor 0x05).toChar()
  c[18] = (c[54].code xor 0x47).toChar()
  c[21] = (c[12].code xor 0x1f).toChar()
  c[85] = (c[32].code xor 0x5c).toChar()
  c[90] = (c[9].code xor 0x1a).toChar()
  c[45] = (c[44].code xor 0x21).toChar()
  c[76] = (c[65].code xor 0x1f).toChar()
  c[8] = (c[26].code xor 0x19).toChar()
  c[82] = (c[65].code xor 0x0d).toChar()
  c[31] = (c[76].code xor 0x1f).toChar()
  c[64] = (c[44].code xor 0x10).toChar()
  c[5] = (c[8].code xor 0x1b).toChar()
  c[0] = (c[19].code xor 0x0a).toChar()
  c[70] = (c[18].code xor 0x5c).toChar()
  c[3] = (c[26].code xor 0x42).toChar()
  c[53] = (c[65].code xor 0x08).toChar()
  c[28] = (c[8].code xor 0x16).toChar()
  c[38] = (c[18].code xor 0x4c).toChar()
  c[59] = (c[7].code xor 0x1e).toChar()
  c[50] = (c[7].code xor 0x1f).toChar()
  c[46] = (c[31].code xor 0x18).toChar()
  c[71] = (c[28].code xor 0x30).toChar()
  c[4] = (c[31].code xor 0x19).toChar()
  c[52] = (c[51].code xor 0x27).toChar()
  c[58] = (c[70].code xor 0x1d).toChar()
  c[77] = (c[0].code xor 0x2a).toChar()
  c[67] = (c[38].code xor 0x11).toChar()
  c[33] = (c[18].code xor 0x5b).toChar()
  c[6] = (c[18].code xor 0x4c).toChar()
  c[10] = (c[67].code xor 0x00).toChar()
  c[83] = (c[46].code xor 0x00).toChar()
  c[68] = (c[33].code xor 0x1d).toChar()
  c[1] = (c[26].code xor 0x03).toChar()
  c[79] = (c[38].code xor 0x06).toChar()
  c[87] = (c[77].code xor 0x22).toChar()
  c[27] = (c[76].code xor 0x5d).toChar()
  c[47] = (c[82].code xor 0x00).toChar()
  c[35] = (c[70].code xor 0x5c).toChar()
  c[13] = (c[8].code xor 0x5b).toChar()
  c[78] = (c[1].code xor 0x01).toChar()
  c[73] = (c[90].code xor 0x55).toChar()
  c[39] = (c[64].code xor 0x0e).toChar()
  c[2] = (c[70].code xor 0x1f).toChar()
  c[14] = (c[47].code xor 0x02).toChar()
  c[66] = (c[67].code xor 0x1a).toChar()
  c[42] = (c[87].code xor 0x03).toChar()
  c[89] = (c[64].code xor 0x58).toChar()
  c[11] = (c[84].code xor 0x0b).toChar()
  c[34] = (c[10].code xor 0x1a).toChar()
  c[41] = (c[78].code xor 0x1d).toChar()
  c[40] = (c[27].code xor 0x47).toChar()
  c[81] = (c[15].code xor 0x0c).toChar()
  c[62] = (c[70].code xor 0x22).toChar()
  c[69] = (c[12].code xor 0x0e).toChar()
  c[24] = (c[19].code xor 0x07).toChar()
  c[29] = (c[66].code xor 0x08).toChar()
  c[22] = (c[90].code xor 0x51).toChar()
  c[20] = (c[27].code xor 0x40).toChar()
  c[49] = (c[52].code xor 0x1b).toChar()
  c[63] = (c[6].code xor 0x17).toChar()
  c[91] = (c[10].code xor 0x46).toChar()
  c[88] = (c[53].code xor 0x10).toChar()
  c[30] = (c[47].code xor 0x0d).toChar()
  c[43] = (c[45].code xor 0x36).toChar()
  c[86] = (c[66].code xor 0x47).toChar()
  c[57] = (c[73].code xor 0x15).toChar()
  c[17] = (c[53].code xor 0x01).toChar()
  c[80] = (c[19].code xor 0x00).toChar()
  c[48] = (c[18].code xor 0x5a).toChar()
  c[74] = (c[83].code xor 0x00).toChar()
  c[16] = (c[26].code xor 0x1e).toChar()
  c[72] = (c[16].code xor 0x06).toChar()
  c[55] = (c[9].code xor 0x4d).toChar()
  c[36] = (c[89].code xor 0x6a).toChar()
  c[56] = (c[48].code xor 0x15).toChar()
  c[37] = (c[11].code xor 0x11).toChar()
  c[23] = (c[39].code xor 0x1e).toChar()
  c[60] = (c[14].code xor 0x43).toChar()
  c[25] = (c[53].code xor 0x05).toChar()
  c[92] = (c[7].code xor 0x45).toChar()
  return c
}

/**
 * Produces 16 characters rooted at c[3], which is the seed XOR 0x3012. c[14] copies c[8] through
 * an XOR with zero. All other slots follow from values assigned before them.
 */
private fun decodeTextE(seed: Int): CharArray {
  val c = CharArray(16)
  c[3] = (seed xor 0x3012).toChar()
  c[5] = (c[3].code xor 0x25).toChar()
  c[8] = (c[5].code xor 0x29).toChar()
  c[13] = (c[5].code xor 0x2b).toChar()
  c[1] = (c[8].code xor 0x10).toChar()
  c[14] = (c[8].code xor 0x00).toChar()
  c[10] = (c[8].code xor 0x32).toChar()
  c[0] = (c[3].code xor 0x08).toChar()
  c[7] = (c[14].code xor 0x13).toChar()
  c[15] = (c[3].code xor 0x1d).toChar()
  c[11] = (c[7].code xor 0x1f).toChar()
  c[4] = (c[11].code xor 0x06).toChar()
  c[9] = (c[8].code xor 0x09).toChar()
  c[6] = (c[4].code xor 0x0a).toChar()
  c[2] = (c[1].code xor 0x11).toChar()
  c[12] = (c[0].code xor 0x05).toChar()
  return c
}

/**
 * Builds the 6 characters used for the dial-in icon's content description. c[1] is the seed XOR
 * 0x31d0, and the rest chain from it; c[4] is a direct copy of c[1].
 */
private fun decodeTextF(seed: Int): CharArray {
  val c = CharArray(6)
  c[1] = (seed xor 0x31d0).toChar()
  c[0] = (c[1].code xor 0x0d).toChar()
  c[3] = (c[0].code xor 0x08).toChar()
  c[2] = (c[3].code xor 0x0d).toChar()
  c[4] = (c[1].code xor 0x00).toChar()
  c[5] = (c[3].code xor 0x02).toChar()
  return c
}

/**
 * The mask 0xffffa43b is written as a Long and converted with toInt(), giving a negative Int with
 * its upper 16 bits set. After the XOR, toChar keeps only the low 16 bits, so those upper bits
 * have no effect on c[6]. The other 15 slots chain from c[6] and from each other.
 */
private fun decodeTextG(seed: Int): CharArray {
  val c = CharArray(16)
  c[6] = (seed xor 0xffffa43b.toInt()).toChar()
  c[4] = (c[6].code xor 0x05).toChar()
  c[14] = (c[6].code xor 0x35).toChar()
  c[13] = (c[4].code xor 0x3c).toChar()
  c[7] = (c[14].code xor 0x17).toChar()
  c[15] = (c[4].code xor 0x26).toChar()
  c[10] = (c[15].code xor 0x16).toChar()
  c[12] = (c[4].code xor 0x21).toChar()
  c[5] = (c[13].code xor 0x00).toChar()
  c[9] = (c[5].code xor 0x19).toChar()
  c[1] = (c[12].code xor 0x15).toChar()
  c[0] = (c[4].code xor 0x36).toChar()
  c[3] = (c[6].code xor 0x3c).toChar()
  c[8] = (c[15].code xor 0x1c).toChar()
  c[11] = (c[14].code xor 0x17).toChar()
  c[2] = (c[15].code xor 0x1f).toChar()
  return c
}
