/*
 * Shows the intro screen wired to fixed sample data, plus two small composable lambdas, one for a
 * progress bar and one that draws nothing. The intro screen lambda builds a CommonViewModel from
 * three inline use-case objects, so card data, contact data and certification are all answered by
 * code in this object. Each sample string is built at call time by filling a CharArray through a
 * chain of XOR steps and then interning it. The empty lambda is reused as the screen's
 * page-logging slot, so logging draws and does nothing.
 */
package com.garmeren.mobrix.clicktopay.introscreen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.clickToPayData.domain.Address
import com.garmeren.mobrix.clickToPayData.domain.CardData
import com.garmeren.mobrix.clickToPayData.domain.CertifyData
import com.garmeren.mobrix.clickToPayData.domain.ContactData
import com.garmeren.mobrix.clickToPayData.useCases.CertifyDataUseCase
import com.garmeren.mobrix.clickToPayData.useCases.GetCardDataUseCase
import com.garmeren.mobrix.clickToPayData.useCases.GetContactDataUseCase
import com.garmeren.mobrix.clicktopay.IntroScreenLocalizer
import com.garmeren.mobrix.clicktopay.common.CommonViewModel
import com.garmeren.mobrix.design.progress.ProgressBarColor
import com.garmeren.mobrix.design.progress.progressBarWithoutLabels

/**
 * Because this is an object, each lambda is created once, and every caller shares that same
 * instance.
 */
internal object IntroScreenSingletons {

    /**
     * A progress of 0.25f fills a quarter of the bar, and fillMaxWidth stretches the bar across
     * its parent, so the filled part is a quarter of the parent's width.
     */
    val progressBarLambda: @Composable () -> Unit = {
        progressBarWithoutLabels(
            progress = 0.25f,
            modifier = Modifier.fillMaxWidth(),
            color = ProgressBarColor.SUCCESS
        )
    }

    /**
     * Its body is empty, so wherever it is passed it adds nothing to the UI and runs no code.
     */
    val emptyLambda: @Composable () -> Unit = {

    }

    /**
     * The localizer and view model are created in this lambda's body each time it is composed. The
     * screen reads its data through the three use cases passed below, in the order card data,
     * contact data, then certification.
     */
    val introScreenLambda: @Composable () -> Unit = {
        val localizer = IntroScreenLocalizer()

        val viewModel = CommonViewModel(
            object: GetCardDataUseCase {
                // Returns a CardData whose number and expiry date come from the two arrays below.
                // It contains no suspending calls, so it finishes without waiting.
                override suspend fun getCardData(): CardData {
                    // Sample values are assembled from encoded character arrays.
                    val panChars = CharArray(14)
                    // Only this slot is seeded from two constants. Every later line reads a slot
                    // that was already filled, so moving a line above the one it reads would pick
                    // up the default zero char. All 14 slots end up assigned, so no zero char
                    // reaches the string.
                    panChars[7] = (0x2742 xor 0x272b).toChar()
                    panChars[1] = (panChars[7].code xor 0x10).toChar()
                    panChars[0] = (panChars[7].code xor 0x24).toChar()
                    panChars[6] = (panChars[1].code xor 0x1d).toChar()
                    panChars[5] = (panChars[1].code xor 0x1c).toChar()
                    panChars[3] = (panChars[6].code xor 0x27).toChar()
                    panChars[4] = (panChars[6].code xor 0x16).toChar()
                    panChars[10] = (panChars[7].code xor 0x2a).toChar()
                    panChars[8] = (panChars[0].code xor 0x39).toChar()
                    panChars[13] = (panChars[4].code xor 0x16).toChar()
                    panChars[2] = (panChars[3].code xor 0x63).toChar()
                    panChars[9] = (panChars[10].code xor 0x63).toChar()
                    panChars[11] = (panChars[1].code xor 0x18).toChar()
                    panChars[12] = (panChars[2].code xor 0x52).toChar()

                    val expiryChars = CharArray(16)
                    // Same scheme with 16 slots, seeded at slot 12. Each derived line reads only
                    // slots set above it, and every index from 0 to 15 is written exactly once.
                    expiryChars[12] = (0x11b3 xor 0x1180).toChar()
                    expiryChars[13] = (expiryChars[12].code xor 7).toChar()
                    expiryChars[9] = (expiryChars[12].code xor 0x4b).toChar()
                    expiryChars[5] = (expiryChars[13].code xor 0x4c).toChar()
                    // XOR with 0 copies the source character unchanged. Because of this, slots 11,
                    // 1, 6, 7, 4 and 8 each repeat a character set earlier.
                    expiryChars[11] = (expiryChars[9].code xor 0).toChar()
                    expiryChars[1] = (expiryChars[12].code xor 0).toChar()
                    expiryChars[14] = (expiryChars[9].code xor 0x4d).toChar()
                    expiryChars[6] = (expiryChars[9].code xor 0).toChar()
                    expiryChars[0] = (expiryChars[11].code xor 0x4c).toChar()
                    expiryChars[15] = (expiryChars[6].code xor 0x4e).toChar()
                    expiryChars[7] = (expiryChars[6].code xor 0).toChar()
                    expiryChars[2] = (expiryChars[1].code xor 1).toChar()
                    expiryChars[4] = (expiryChars[5].code xor 0).toChar()
                    expiryChars[10] = (expiryChars[12].code xor 0x4b).toChar()
                    expiryChars[3] = (expiryChars[15].code xor 6).toChar()
                    expiryChars[8] = (expiryChars[4].code xor 0).toChar()

                    // intern() returns the pooled instance of each string, so repeated calls that
                    // build equal text hand back the same String object.
                    return CardData(
                        nickName = "",
                        number = String(panChars).intern(),
                        imageUrl = "",
                        expiryDate = String(expiryChars).intern(),
                    )
                }
            },
            object: GetContactDataUseCase {
                // Builds one contact with a single address, phone and email. Each string is
                // assembled the same way as the card fields.
                override suspend fun getContactData(): ContactData {
                    // Sample values are assembled from encoded character arrays.
                    val firstNameChars = CharArray(6)
                    // This literal is above Int range, so both operands are Long. Their equal
                    // upper digits cancel in the XOR, toInt keeps the low 32 bits, and toChar
                    // keeps the low 16 bits, which gives the seed character.
                    firstNameChars[3] = (0xffffcfb0 xor 0xffffcfc4).toInt().toChar()
                    firstNameChars[0] = (firstNameChars[3].code xor 0x20).toChar()
                    firstNameChars[4] = (firstNameChars[0].code xor 0x31).toChar()
                    firstNameChars[5] = (firstNameChars[0].code xor 0x26).toChar()
                    firstNameChars[1] = (firstNameChars[0].code xor 0x31).toChar()
                    firstNameChars[2] = (firstNameChars[1].code xor 0x16).toChar()

                    val lastNameChars = CharArray(4)
                    lastNameChars[1] = (0xffffd76f xor 0xffffd70a).toInt().toChar()
                    lastNameChars[3] = (lastNameChars[1].code xor 0x11).toChar()
                    lastNameChars[2] = (lastNameChars[3].code xor 7).toChar()
                    lastNameChars[0] = (lastNameChars[1].code xor 0x31).toChar()

                    val streetChars = CharArray(4)
                    streetChars[1] = (0x503a xor 0x5053).toChar()
                    streetChars[3] = (streetChars[1].code xor 0x10).toChar()
                    streetChars[2] = (streetChars[1].code xor 0x1d).toChar()
                    streetChars[0] = (streetChars[1].code xor 0xa).toChar()

                    // The seed sits in slot 2, and the chain reaches the other slots through slots
                    // 5, 1 and 3. All seven slots are set before the string is made.
                    val houseNumberChars = CharArray(7)
                    houseNumberChars[2] = (0x7081 xor 0x70f4).toChar()
                    houseNumberChars[5] = (houseNumberChars[2].code xor 7).toChar()
                    houseNumberChars[1] = (houseNumberChars[5].code xor 0x1d).toChar()
                    houseNumberChars[3] = (houseNumberChars[2].code xor 0x1b).toChar()
                    houseNumberChars[0] = (houseNumberChars[1].code xor 0xc).toChar()
                    houseNumberChars[6] = (houseNumberChars[2].code xor 0xc).toChar()
                    houseNumberChars[4] = (houseNumberChars[3].code xor 0x1a).toChar()

                    val postalCodeChars = CharArray(6)
                    postalCodeChars[1] = (0x1d67 xor 0x1d08).toChar()
                    // Slot 2 feeds slot 5, which feeds slot 3, which feeds slots 4 and 0. These
                    // lines must keep their relative order.
                    postalCodeChars[2] = (postalCodeChars[1].code xor 0x1c).toChar()
                    postalCodeChars[5] = (postalCodeChars[2].code xor 0x1f).toChar()
                    postalCodeChars[3] = (postalCodeChars[5].code xor 0x18).toChar()
                    postalCodeChars[4] = (postalCodeChars[3].code xor 0x15).toChar()
                    postalCodeChars[0] = (postalCodeChars[3].code xor 4).toChar()

                    val townChars = CharArray(6)
                    townChars[2] = (0xffffdccd xor 0xffffdcbf).toInt().toChar()
                    townChars[3] = (townChars[2].code xor 0x17).toChar()
                    // XOR with 0 makes slot 4 a copy of slot 3. Slots 0, 1 and 5 then derive from
                    // one of these two.
                    townChars[4] = (townChars[3].code xor 0).toChar()
                    townChars[5] = (townChars[3].code xor 0x11).toChar()
                    townChars[0] = (townChars[4].code xor 0x16).toChar()
                    townChars[1] = (townChars[4].code xor 0x11).toChar()

                    val countryChars = CharArray(6)
                    countryChars[4] = (0xffffb2e2 xor 0xffffb287).toInt().toChar()
                    countryChars[2] = (countryChars[4].code xor 8).toChar()
                    countryChars[3] = (countryChars[4].code xor 7).toChar()
                    countryChars[0] = (countryChars[2].code xor 3).toChar()
                    countryChars[1] = (countryChars[4].code xor 0x10).toChar()
                    countryChars[5] = (countryChars[1].code xor 7).toChar()

                    val phoneNumberChars = CharArray(3)
                    // Slot 1 is the seed, slot 0 is derived from it, and slot 2 from slot 0. The
                    // resulting three-char string becomes the only entry in the phone list.
                    phoneNumberChars[1] = (0x7814 xor 0x7827).toChar()
                    phoneNumberChars[0] = (phoneNumberChars[1].code xor 7).toChar()
                    phoneNumberChars[2] = (phoneNumberChars[0].code xor 6).toChar()

                    val emailAddressChars = CharArray(4)
                    emailAddressChars[1] = (0xffffc63b xor 0xffffc65e).toInt().toChar()
                    emailAddressChars[0] = (emailAddressChars[1].code xor 0x11).toChar()
                    emailAddressChars[2] = (emailAddressChars[1].code xor 0x16).toChar()
                    // This line uses the same source slot and key as slot 0, so the first and last
                    // characters of the email string are always equal.
                    emailAddressChars[3] = (emailAddressChars[1].code xor 0x11).toChar()

                    // The house number is the address unit, the town its city and the country its
                    // region.
                    return ContactData(
                        givenName = String(firstNameChars).intern(),
                        familyName = String(lastNameChars).intern(),
                        addresses = listOf(Address(
                            street = String(streetChars).intern(),
                            unit = String(houseNumberChars).intern(),
                            postalCode = String(postalCodeChars).intern(),
                            city = String(townChars).intern(),
                            region = String(countryChars).intern(),
                        )),
                        phones = listOf(String(phoneNumberChars).intern()),
                        emails = listOf(String(emailAddressChars).intern())
                    )
                }
            },
            object: CertifyDataUseCase {
                // Returns at once and never reads data, so any certification the screen triggers
                // completes with no effect.
                override suspend fun certifyData(data: CertifyData) {
                }
            }
        )

        IntroScreen(
            localizer = localizer,
            onNavigateBack = {},
            navigateSuccess = {},
            sharedViewModel = viewModel,
            logPage = emptyLambda
        )
    }
}
