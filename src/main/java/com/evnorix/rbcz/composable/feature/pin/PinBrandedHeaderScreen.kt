/*
 * Shows a PIN entry screen under a branded header by forwarding every argument to PinScreen and
 * fixing only the header, which is built from one drawable resource. The two previews fill in the
 * text arguments with strings built at runtime from char arrays. Each array has one slot seeded by
 * XORing two constants, and every later slot XORs the code of an already filled slot with a
 * constant, so the order of the statements matters.
 */
package com.evnorix.rbcz.composable.feature.pin

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.containers.BrandedHeaderUDS
import cz.rb.app.smartphonebanking.R

/**
 * Preview of the normal state. It leaves loading and showPinError at their defaults of false and
 * passes no error alert flag, so the alert stays hidden.
 */
@Composable
@Preview
private fun PinBrandedHeaderPreview() = PinBrandedHeaderScreen(
    title = CharArray(28).also { cs ->
        cs[22] = (0x6261 xor 0x6204).toChar()
        // Reads cs[22], so it must come after the seed line. A slot read before it is assigned
        // would still hold the array's zero default.
        cs[23] = (cs[22].code xor 0x48).toChar()
        cs[14] = (cs[22].code xor 0x45).toChar()
        cs[4] = (cs[14].code xor 0x52).toChar()
        cs[15] = (cs[4].code xor 0x11).toChar()
        cs[9] = (cs[22].code xor 0x2C).toChar()
        cs[13] = (cs[9].code xor 0x26).toChar()
        cs[3] = (cs[15].code xor 0x06).toChar()
        cs[2] = (cs[13].code xor 0x1B).toChar()
        cs[17] = (cs[2].code xor 0x15).toChar()
        cs[19] = (cs[2].code xor 0x13).toChar()
        cs[7] = (cs[3].code xor 0x48).toChar()
        cs[25] = (cs[13].code xor 0x0E).toChar()
        cs[10] = (cs[22].code xor 0x2B).toChar()
        cs[8] = (cs[17].code xor 0x31).toChar()
        cs[27] = (cs[7].code xor 0x41).toChar()
        cs[26] = (cs[14].code xor 0x49).toChar()
        cs[18] = (cs[25].code xor 0x0F).toChar()
        cs[11] = (cs[25].code xor 0x41).toChar()
        cs[1] = (cs[11].code xor 0x4E).toChar()
        cs[16] = (cs[23].code xor 0x45).toChar()
        cs[12] = (cs[11].code xor 0x54).toChar()
        cs[5] = (cs[26].code xor 0x49).toChar()
        // XOR with zero makes cs[20] a copy of cs[22].
        cs[20] = (cs[22].code xor 0x00).toChar()
        cs[6] = (cs[1].code xor 0x3D).toChar()
        cs[21] = (cs[17].code xor 0x41).toChar()
        cs[24] = (cs[8].code xor 0x3D).toChar()
        // Set last because it depends on cs[24], which is only filled on the line before. All 28
        // slots are assigned exactly once.
        cs[0] = (cs[24].code xor 0x28).toChar()
    }.concatToString(),
    buttonText = CharArray(5).also { cs ->
        cs[3] = (0xFFFFF771.toInt() xor 0xFFFFF702.toInt()).toChar()
        // Every derived slot here depends on cs[3] or cs[4], so the seed on the previous line must
        // run first.
        cs[4] = (cs[3].code xor 0x16).toChar()
        cs[0] = (cs[4].code xor 0x26).toChar()
        cs[2] = (cs[4].code xor 0x0A).toChar()
        cs[1] = (cs[3].code xor 0x1F).toChar()
    }.concatToString(),
    pin = CharArray(3).also { cs ->
        cs[2] = (0xFFFFF92D.toInt() xor 0xFFFFF91E.toInt()).toChar()
        // Both remaining pin characters are derived from cs[2], which is seeded on the previous
        // line.
        cs[0] = (cs[2].code xor 0x02).toChar()
        cs[1] = (cs[2].code xor 0x01).toChar()
    }.concatToString(),
    onPinChanged = {},
    validate = {},
    onBiometry = {},
    attemptsLeft = 3,
    preLoading = false,
    errorAlertMessage = "",
    onErrorAlertDisappears = {},
)

/**
 * Wraps PinScreen with a BrandedHeaderUDS header that uses the gable cross logo, and passes all
 * other arguments through unchanged by name. onBiometry and attemptsLeft default to null and the
 * three flags default to false. errorAlertMessage defaults to null, so a caller needs to pass only
 * the title, the button text, the PIN and the three required callbacks.
 */
@Composable
fun PinBrandedHeaderScreen(
    title: String,
    buttonText: String,
    pin: String,
    onPinChanged: (final: String) -> Unit,
    validate: () -> Unit,
    onBiometry: (() -> Unit)? = null,
    attemptsLeft: Int? = null,
    loading: Boolean = false,
    preLoading: Boolean = false,
    showPinError: Boolean = false,
    showErrorAlert: Boolean = false,
    errorAlertMessage: String? = null,
    onErrorAlertDisappears: () -> Unit,
) = PinScreen(
    header = BrandedHeaderUDS(
        iconRes = R.drawable.ui_ic_gable_cross_logo,
    ),
    title = title,
    buttonText = buttonText,
    pin = pin,
    onPinChanged = onPinChanged,
    validate = validate,
    onBiometry = onBiometry,
    attemptsLeft = attemptsLeft,
    showPinError = showPinError,
    loading = loading,
    preLoading = preLoading,
    showErrorAlert = showErrorAlert,
    errorAlertMessage = errorAlertMessage,
    onErrorAlertDisappears = onErrorAlertDisappears,
)

/**
 * Preview of the failure state. It turns on both showPinError and showErrorAlert and passes a
 * built alert message.
 */
@Composable
@Preview
private fun PinErrorPreview() = PinBrandedHeaderScreen(
    title = CharArray(28).also { cs ->
        cs[1] = (0xFFFFC34B.toInt() xor 0xFFFFC325.toInt()).toChar()
        // Slots 21, 5 and 11 use the same operand and constant, so they always hold the same
        // character.
        cs[21] = (cs[1].code xor 0x4E).toChar()
        cs[23] = (cs[1].code xor 0x43).toChar()
        cs[5] = (cs[1].code xor 0x4E).toChar()
        cs[11] = (cs[1].code xor 0x4E).toChar()
        cs[4] = (cs[11].code xor 0x52).toChar()
        cs[8] = (cs[11].code xor 0x70).toChar()
        cs[16] = (cs[4].code xor 0x1A).toChar()
        cs[6] = (cs[23].code xor 0x7E).toChar()
        cs[9] = (cs[23].code xor 0x64).toChar()
        cs[17] = (cs[16].code xor 0x09).toChar()
        cs[25] = (cs[17].code xor 0x00).toChar()
        cs[12] = (cs[1].code xor 0x1A).toChar()
        cs[10] = (cs[5].code xor 0x6E).toChar()
        cs[15] = (cs[5].code xor 0x43).toChar()
        cs[3] = (cs[23].code xor 0x48).toChar()
        cs[13] = (cs[5].code xor 0x4F).toChar()
        cs[18] = (cs[11].code xor 0x4E).toChar()
        cs[26] = (cs[6].code xor 0x3A).toChar()
        cs[0] = (cs[9].code xor 0x0C).toChar()
        cs[27] = (cs[11].code xor 0x4C).toChar()
        cs[14] = (cs[5].code xor 0x00).toChar()
        cs[19] = (cs[13].code xor 0x08).toChar()
        cs[7] = (cs[8].code xor 0x7D).toChar()
        cs[22] = (cs[26].code xor 0x0C).toChar()
        cs[2] = (cs[9].code xor 0x3D).toChar()
        cs[24] = (cs[8].code xor 0x3D).toChar()
        // Reads cs[26], which is set earlier in the sequence. All 28 slots end up assigned.
        cs[20] = (cs[26].code xor 0x0C).toChar()
    }.concatToString(),
    buttonText = CharArray(5).also { cs ->
        cs[1] = (0xFFFFFBB4.toInt() xor 0xFFFFFBD8.toInt()).toChar()
        // Depends on cs[1], which is seeded above. The remaining slots chain from cs[3] and cs[0].
        cs[3] = (cs[1].code xor 0x1F).toChar()
        cs[2] = (cs[3].code xor 0x1C).toChar()
        cs[0] = (cs[1].code xor 0x2F).toChar()
        cs[4] = (cs[0].code xor 0x26).toChar()
    }.concatToString(),
    pin = CharArray(3).also { cs ->
        cs[0] = (0x19EB xor 0x19DA).toChar()
        // The seed here is a positive XOR pair, unlike the sign-extended pairs used in the other
        // arrays.
        cs[2] = (cs[0].code xor 0x02).toChar()
        cs[1] = (cs[0].code xor 0x03).toChar()
    }.concatToString(),
    onPinChanged = {},
    validate = {},
    onBiometry = {},
    attemptsLeft = 3,
    showPinError = true,
    showErrorAlert = true,
    errorAlertMessage = CharArray(5).also { cs ->
        cs[0] = (0xFFFFE25B.toInt() xor 0xFFFFE21E.toInt()).toChar()
        cs[1] = (cs[0].code xor 0x37).toChar()
        cs[2] = (cs[0].code xor 0x37).toChar()
        cs[4] = (cs[2].code xor 0x00).toChar()
        // Runs after cs[4] is copied from cs[2] by the XOR with zero, and neither line depends on
        // the other.
        cs[3] = (cs[2].code xor 0x1D).toChar()
    }.concatToString(),
    onErrorAlertDisappears = {},
)
