/*
 * Renders a sample of the device management content with two MobileTokenModel entries of type
 * MT_SPB. The first is the current token and the second is the only other token. Private builders
 * turn integer keys into char arrays, and these are concatenated and interned to supply the
 * tokens' string fields. The state has the RB key disabled and its warning hidden, and all
 * callbacks are empty.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.api.model.devicemanagement.MobileTokenModel
import com.evnorix.rbcz.api.model.devicemanagement.MobileTokenType

/** Preview content of the device management screen with sample mobile tokens, logged in. */
object DeviceManagementScreenPreview2 {
  @Composable
  operator fun invoke() {
    // The remembered controller is only passed through as navController, and nothing in this
    // preview navigates with it.
    val dummy = rememberNavController()

    // Arguments are positional: the first, third and last strings come from the key builders, then
    // true, then four nulls. Int arithmetic in each key expression wraps on overflow.
    val bio = MobileTokenModel(
      decodeChars122((0x5797467a xor 0x7a12ca8) + 126)
      .concatToString().intern(),
      MobileTokenType.MT_SPB,
      decodeChars91(1936601555 - 495711256 + 93)
      .concatToString().intern(),
      true,
      null,
      null,
      null,
      null,
      decodeChars151(199729884 + 1181831624 + 23)
      .concatToString().intern()
    )

    // Has the same shape as the first token, but its last string comes from compileChars151. It is
    // the single element of otherMobileTokens.
    val pin = MobileTokenModel(
      decodeChars154((0x7e646eb7 xor 0x3757234a) + 0)
      .concatToString().intern(),
      MobileTokenType.MT_SPB,
      decodeChars121(2135263910 - 1844487477 + 66)
      .concatToString().intern(),
      true,
      null,
      null,
      null,
      null,
      compileChars151((58 - 206598631) xor 0x8ac3bdea.toInt())
      .concatToString().intern()
    )

    // showRbKeyWarning and rbKeyWarningShown are both false, and every callback is a no-op, so
    // interacting with the preview changes no state.
    deviceManagementContent(
      navController = dummy,
      uiState = DeviceManagementUiState.Data(
        currentMobileToken = bio,
        otherMobileTokens = listOf(pin),
        rbKeyEnabled = false,
        rbKeyWarningShown = false
      ),
      showRbKeyWarning = false,
      onRbKeyDisable = {},
      onShowRbKeyWarningChange = {}
    )
  }

  // Each decoder rebuilds an obfuscated string from its key.

  private fun decodeChars91(key: Int) =
    CharArray(9).apply {
      this[4] = (0x3E76 xor key).toChar()
      this[0] = (this[4].code xor 0x3a).toChar()
      this[8] = (this[0].code xor 0x16).toChar()
      this[7] = (this[0].code xor 0x04).toChar()
      this[5] = (this[7].code xor 0x70).toChar()
      this[2] = (this[7].code xor 0x3b).toChar()
      this[3] = (this[2].code xor 0x0e).toChar()
      this[6] = (this[0].code xor 0x07).toChar()
      this[1] = (this[4].code xor 0x01).toChar()
    }

  private fun decodeChars121(key: Int) =
    CharArray(12).apply {
      // The constant becomes a negative Int, but toChar still keeps only the low 16 bits when
      // seeding index 10.
      this[10] = (0xFFFFE582.toInt() xor key).toChar()
      this[2] = (this[10].code xor 0x73).toChar()
      this[3] = (this[10].code xor 0x11).toChar()
      this[0] = (this[10].code xor 0x62).toChar()
      this[4] = (this[3].code xor 0x70).toChar()
      this[7] = (this[4].code xor 0x3e).toChar()
      this[5] = (this[0].code xor 0x3b).toChar()
      this[11] = (this[0].code xor 0x67).toChar()
      this[6] = (this[3].code xor 0x4f).toChar()
      this[1] = (this[6].code xor 0x3f).toChar()
      this[9] = (this[5].code xor 0x48).toChar()
      this[8] = (this[9].code xor 0x45).toChar()
    }

  private fun decodeChars151(key: Int) =
    CharArray(15).apply {
      // Because index 0 is XORed with 0x00 from index 7, those two characters are always equal.
      this[1] = (0xFFFFF48C.toInt() xor key).toChar()
      this[7] = (this[1].code xor 0x05).toChar()
      this[0] = (this[7].code xor 0x00).toChar()
      this[14] = (this[7].code xor 0x0a).toChar()
      this[11] = (this[14].code xor 0x0a).toChar()
      this[2] = (this[14].code xor 0x16).toChar()
      this[6] = (this[2].code xor 0x1e).toChar()
      this[10] = (this[11].code xor 0x03).toChar()
      this[9] = (this[7].code xor 0x12).toChar()
      this[13] = (this[14].code xor 0x0c).toChar()
      this[12] = (this[10].code xor 0x0b).toChar()
      this[8] = (this[10].code xor 0x04).toChar()
      this[4] = (this[1].code xor 0x19).toChar()
      this[3] = (this[13].code xor 0x06).toChar()
      this[5] = (this[9].code xor 0x12).toChar()
    }

  private fun decodeChars122(key: Int) =
    CharArray(0).apply {

    }

  private fun compileChars151(key: Int) =
    CharArray(15).apply {
      // Index 4 copies index 2, indexes 3 and 5 are equal because both are index 4 XOR 0x1c, and
      // indexes 0 and 7 are both index 1 XOR 0x05.
      this[2] = (0x3397 xor key).toChar()
      this[4] = (this[2].code xor 0x00).toChar()
      this[5] = (this[4].code xor 0x1c).toChar()
      this[1] = (this[4].code xor 0x19).toChar()
      this[9] = (this[2].code xor 0x0e).toChar()
      this[7] = (this[1].code xor 0x05).toChar()
      this[0] = (this[1].code xor 0x05).toChar()
      this[6] = (this[0].code xor 0x02).toChar()
      this[3] = (this[4].code xor 0x1c).toChar()
      this[13] = (this[6].code xor 0x04).toChar()
      this[14] = (this[5].code xor 0x0a).toChar()
      this[11] = (this[13].code xor 0x06).toChar()
      this[12] = (this[0].code xor 0x08).toChar()
      this[10] = (this[11].code xor 0x03).toChar()
      this[8] = (this[13].code xor 0x01).toChar()
    }

  private fun decodeChars154(key: Int) =
    CharArray(0).apply {

    }

}
