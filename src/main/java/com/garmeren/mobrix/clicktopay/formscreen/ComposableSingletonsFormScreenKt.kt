/*
 * Holds four composable lambdas as fields of one singleton object, so each lambda is created once
 * and the same instance is handed out on every use. `lambda-1` and `lambda-2` draw fixed UI
 * pieces. `lambda-4` builds a FormScreen whose CommonViewModel gets anonymous use-case objects
 * that return hard-coded card and contact data. The text values in those objects are rebuilt at
 * call time from XOR chains rather than written as literals, and `lambda-4` passes `lambda-3` as
 * its last argument.
 */
package com.garmeren.mobrix.clicktopay.formscreen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.clickToPayData.domain.Address
import com.garmeren.mobrix.clickToPayData.domain.CardData
import com.garmeren.mobrix.clickToPayData.domain.CertifyData
import com.garmeren.mobrix.clickToPayData.domain.ContactData
import com.garmeren.mobrix.clickToPayData.useCases.CertifyDataUseCase
import com.garmeren.mobrix.clickToPayData.useCases.GetCardDataUseCase
import com.garmeren.mobrix.clickToPayData.useCases.GetContactDataUseCase
import com.garmeren.mobrix.clicktopay.FormScreenLocalizer
import com.garmeren.mobrix.clicktopay.common.CommonViewModel
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.progress.ProgressBarColor
import com.garmeren.mobrix.design.progress.progressBarWithoutLabels

/**
 * Fields are initialized in declaration order when the object is first accessed. `lambda-4` refers
 * to `lambda-3` only inside its body, so that reference is resolved when the lambda runs, not
 * during initialization.
 */
internal object ComposableSingletonsFormScreenKt {
  /**
   * Draws a full-width bar with the fixed value 0.5f in the SUCCESS color. It takes no parameters,
   * so every call renders the same thing.
   */
  val `lambda-1`: @Composable () -> Unit = {
    progressBarWithoutLabels(0.5f, Modifier.fillMaxWidth(), color = ProgressBarColor.SUCCESS)
  }

  /**
   * Shows the design module's go-right drawable. Because contentDescription is null, accessibility
   * services treat the icon as decorative and announce nothing for it.
   */
  val `lambda-2`: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ui_ic_go_right), contentDescription = null)
  }

  // Empty content slot handed to the form screen in `lambda-4`.
  val `lambda-3`: @Composable () -> Unit = {}

  // Form screen wired to stub use cases that return fixed data.
  val `lambda-4`: @Composable () -> Unit = {
    FormScreen(
      FormScreenLocalizer(),
      {},
      {},
      {},
      CommonViewModel(
        cardDataUseCase = object : GetCardDataUseCase {
          // Builds a new CardData on each call from a scheme, an id and a masked number, in that
          // constructor order. It does no I/O even though it is suspend, so it returns without
          // suspending.
          override suspend fun getCardData(): CardData {
            val scheme = CharArray(14).also { chars ->
              chars[7] = (3297 xor 3208).toChar()
              chars[11] = (chars[7].toInt() xor 8).toChar()
              chars[4] = (chars[7].toInt() xor 27).toChar()
              chars[10] = (chars[4].toInt() xor 49).toChar()
              chars[8] = (chars[7].toInt() xor 29).toChar()
              chars[3] = (chars[8].toInt() xor 55).toChar()
              chars[6] = (chars[3].toInt() xor 39).toChar()
              chars[5] = (chars[8].toInt() xor 17).toChar()
              chars[12] = (chars[4].toInt() xor 0).toChar()
              chars[1] = (chars[12].toInt() xor 11).toChar()
              chars[9] = (chars[6].toInt() xor 68).toChar()
              chars[13] = (chars[12].toInt() xor 22).toChar()
              chars[2] = (chars[8].toInt() xor 84).toChar()
              chars[0] = (chars[10].toInt() xor 14).toChar()
            }.concatToString().intern()
            // The 16-character id follows the same scheme, seeded at index 2. Three slots XOR with
            // 0 and so simply copy an earlier slot.
            val cardId = CharArray(16).also { chars ->
              chars[2] = (48087 xor 48101).toChar()
              chars[11] = (chars[2].toInt() xor 74).toChar()
              chars[14] = (chars[11].toInt() xor 77).toChar()
              chars[5] = (chars[14].toInt() xor 77).toChar()
              chars[0] = (chars[2].toInt() xor 6).toChar()
              chars[15] = (chars[14].toInt() xor 3).toChar()
              chars[1] = (chars[15].toInt() xor 5).toChar()
              chars[4] = (chars[5].toInt() xor 0).toChar()
              chars[13] = (chars[4].toInt() xor 76).toChar()
              chars[6] = (chars[13].toInt() xor 76).toChar()
              chars[9] = (chars[2].toInt() xor 74).toChar()
              chars[7] = (chars[0].toInt() xor 76).toChar()
              chars[10] = (chars[11].toInt() xor 0).toChar()
              chars[3] = (chars[2].toInt() xor 2).toChar()
              chars[12] = (chars[13].toInt() xor 7).toChar()
              chars[8] = (chars[9].toInt() xor 0).toChar()
            }.concatToString().intern()
            val maskedNumber = "".toCharArray().concatToString().intern()
            // All three values are Strings passed positionally, so swapping their order would
            // still compile but fill the wrong CardData fields.
            return CardData(scheme, cardId, maskedNumber)
          }
        },
        contactDataUseCase = object : GetContactDataUseCase {
          // Returns one ContactData built from two names, a one-element address list and two
          // further one-element string lists. Every value is rebuilt by the XOR scheme on each
          // call.
          override suspend fun getContactData(): ContactData {
            // Six characters, seeded at index 3; slot 1 copies slot 4 through an XOR with 0.
            val givenName = CharArray(6).also { chars ->
              chars[3] = (31570 xor 31526).toChar()
              chars[2] = (chars[3].toInt() xor 7).toChar()
              chars[4] = (chars[2].toInt() xor 22).toChar()
              chars[1] = (chars[4].toInt() xor 0).toChar()
              chars[0] = (chars[4].toInt() xor 49).toChar()
              chars[5] = (chars[2].toInt() xor 1).toChar()
            }.concatToString().intern()
            val familyName = CharArray(4).also { chars ->
              chars[0] = (43224 xor 43148).toChar()
              chars[3] = (chars[0].toInt() xor 32).toChar()
              chars[1] = (chars[0].toInt() xor 49).toChar()
              chars[2] = (chars[3].toInt() xor 7).toChar()
            }.concatToString().intern()
            val street = CharArray(4).also { chars ->
              chars[2] = (20265 xor 20317).toChar()
              chars[1] = (chars[2].toInt() xor 29).toChar()
              chars[0] = (chars[2].toInt() xor 23).toChar()
              chars[3] = (chars[2].toInt() xor 13).toChar()
            }.concatToString().intern()
            val city = CharArray(7).also { chars ->
              chars[2] = (17921 xor 18036).toChar()
              chars[0] = (chars[2].toInt() xor 22).toChar()
              chars[6] = (chars[2].toInt() xor 12).toChar()
              chars[3] = (chars[0].toInt() xor 13).toChar()
              chars[4] = (chars[6].toInt() xor 13).toChar()
              chars[1] = (chars[4].toInt() xor 27).toChar()
              chars[5] = (chars[0].toInt() xor 17).toChar()
            }.concatToString().intern()
            val region = CharArray(6).also { chars ->
              chars[1] = (57243 xor 57332).toChar()
              chars[4] = (chars[1].toInt() xor 14).toChar()
              chars[3] = (chars[1].toInt() xor 27).toChar()
              chars[0] = (chars[3].toInt() xor 4).toChar()
              chars[5] = (chars[4].toInt() xor 13).toChar()
              chars[2] = (chars[0].toInt() xor 3).toChar()
            }.concatToString().intern()
            val postalCode = CharArray(6).also { chars ->
              chars[4] = (53675 xor 53710).toChar()
              chars[3] = (chars[4].toInt() xor 0).toChar()
              chars[5] = (chars[4].toInt() xor 17).toChar()
              chars[0] = (chars[3].toInt() xor 22).toChar()
              chars[1] = (chars[4].toInt() xor 17).toChar()
              chars[2] = (chars[5].toInt() xor 6).toChar()
            }.concatToString().intern()
            val unit = CharArray(6).also { chars ->
              chars[3] = (32003 xor 32097).toChar()
              chars[0] = (chars[3].toInt() xor 12).toChar()
              chars[4] = (chars[3].toInt() xor 7).toChar()
              chars[1] = (chars[3].toInt() xor 23).toChar()
              chars[5] = (chars[3].toInt() xor 16).toChar()
              chars[2] = (chars[3].toInt() xor 15).toChar()
            }.concatToString().intern()
            // Arguments are positional: given name, family name, then the address list and the two
            // string lists, each holding exactly one entry. The Address fields are likewise passed
            // positionally as street, city, region, postal code and unit.
            return ContactData(
              givenName,
              familyName,
              listOf(Address(street, city, region, postalCode, unit)),
              listOf(CharArray(3).also { chars ->
                chars[2] = (38850 xor 38896).toChar()
                // Three characters, all derived from the seed in slot 2.
                chars[1] = (chars[2].toInt() xor 1).toChar()
                chars[0] = (chars[2].toInt() xor 6).toChar()
              }.concatToString().intern()),
              listOf(CharArray(4).also { chars ->
                chars[3] = (31218 xor 31110).toChar()
                // Four characters; slot 0 copies the seed in slot 3 before slots 1 and 2 are
                // derived from slot 0.
                chars[0] = (chars[3].toInt() xor 0).toChar()
                chars[2] = (chars[0].toInt() xor 7).toChar()
                chars[1] = (chars[0].toInt() xor 17).toChar()
              }.concatToString().intern())
            )
          }
        },
        certifyDataUseCase = object : CertifyDataUseCase {
          // Never returns normally: it builds a message and throws NotImplementedError, so any
          // certifyData call routed to this object ends in that exception. The certifyData
          // argument is not read.
          override suspend fun certifyData(certifyData: CertifyData): Unit {
            // The 33-character prefix is seeded at index 17, and the rest of the chain runs out of
            // index order. Slot 19 copies slot 32, and slot 2 then copies slot 19.
            val prefix = CharArray(33).also { chars ->
              chars[17] = (3744 xor 3791).toChar()
              chars[23] = (chars[17].toInt() xor 3).toChar()
              chars[28] = (chars[23].toInt() xor 24).toChar()
              chars[27] = (chars[23].toInt() xor 2).toChar()
              chars[20] = (chars[17].toInt() xor 6).toChar()
              chars[14] = (chars[28].toInt() xor 7).toChar()
              chars[32] = (chars[23].toInt() xor 76).toChar()
              chars[4] = (chars[27].toInt() xor 30).toChar()
              chars[1] = (chars[32].toInt() xor 78).toChar()
              chars[21] = (chars[23].toInt() xor 1).toChar()
              chars[15] = (chars[28].toInt() xor 84).toChar()
              chars[19] = (chars[32].toInt() xor 0).toChar()
              chars[2] = (chars[19].toInt() xor 0).toChar()
              chars[8] = (chars[20].toInt() xor 29).toChar()
              chars[6] = (chars[2].toInt() xor 82).toChar()
              chars[24] = (chars[20].toInt() xor 12).toChar()
              chars[16] = (chars[23].toInt() xor 2).toChar()
              chars[11] = (chars[4].toInt() xor 30).toChar()
              chars[18] = (chars[19].toInt() xor 84).toChar()
              chars[31] = (chars[4].toInt() xor 74).toChar()
              chars[7] = (chars[15].toInt() xor 65).toChar()
              chars[25] = (chars[18].toInt() xor 25).toChar()
              chars[5] = (chars[14].toInt() xor 22).toChar()
              chars[3] = (chars[4].toInt() xor 31).toChar()
              chars[12] = (chars[8].toInt() xor 84).toChar()
              chars[26] = (chars[14].toInt() xor 22).toChar()
              chars[30] = (chars[2].toInt() xor 68).toChar()
              chars[22] = (chars[12].toInt() xor 80).toChar()
              chars[10] = (chars[22].toInt() xor 31).toChar()
              chars[0] = (chars[22].toInt() xor 49).toChar()
              chars[9] = (chars[30].toInt() xor 13).toChar()
              chars[29] = (chars[9].toInt() xor 12).toChar()
              chars[13] = (chars[15].toInt() xor 73).toChar()
            }.concatToString().intern()
            // The 19-character postfix is seeded at index 15. Its chain must also run in the
            // written order, because later slots read earlier ones.
            val postfix = CharArray(19).also { chars ->
              chars[15] = (36524 xor 36546).toChar()
              chars[10] = (chars[15].toInt() xor 30).toChar()
              chars[13] = (chars[10].toInt() xor 29).toChar()
              chars[17] = (chars[10].toInt() xor 21).toChar()
              chars[18] = (chars[15].toInt() xor 10).toChar()
              chars[3] = (chars[15].toInt() xor 78).toChar()
              chars[5] = (chars[15].toInt() xor 11).toChar()
              chars[12] = (chars[10].toInt() xor 21).toChar()
              chars[4] = (chars[5].toInt() xor 28).toChar()
              chars[11] = (chars[12].toInt() xor 9).toChar()
              chars[1] = (chars[10].toInt() xor 31).toChar()
              chars[2] = (chars[4].toInt() xor 13).toChar()
              chars[0] = (chars[3].toInt() xor 110).toChar()
              chars[6] = (chars[11].toInt() xor 24).toChar()
              chars[14] = (chars[4].toInt() xor 28).toChar()
              chars[16] = (chars[14].toInt() xor 17).toChar()
              chars[7] = (chars[6].toInt() xor 84).toChar()
              chars[8] = (chars[12].toInt() xor 12).toChar()
              chars[9] = (chars[7].toInt() xor 77).toChar()
            }.concatToString().intern()
            // The message is the prefix followed directly by the postfix with no separator, 52
            // characters in total.
            throw NotImplementedError("$prefix$postfix")
          }
        }
      ),
      `lambda-3`
    )
  }
}
