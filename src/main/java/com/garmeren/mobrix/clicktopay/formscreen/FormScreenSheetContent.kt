/*
 * Renders a form bottom sheet from a successful screen state. It shows a card cell with a caption
 * from formatMaskedNumber and a remote or bundled image, followed by a contacts section with name,
 * address, phone and email cells. Each contact cell displays the entry at the matching index
 * passed to the constructor. A cell gains a picker trailing when its list holds more than one
 * entry. Taps on the address, phone and email cells go to the picker-action helpers, together with
 * the shared sheet-type state, coroutine scope and scaffold state.
 */
package com.garmeren.mobrix.clicktopay.formscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import coil.compose.rememberAsyncImagePainter

import com.garmeren.mobrix.clicktopay.FormScreenLocalizer
import com.garmeren.mobrix.clicktopay.common.CommonViewModel
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

import kotlinx.coroutines.CoroutineScope

/**
 * The three selected indexes choose which address, phone and email are displayed, so each must be
 * a valid position in its list whenever that list is non-empty.
 */
internal class FormScreenSheetContent(
    private val screenState: CommonViewModel.ScreenState,
    private val localizer: FormScreenLocalizer,
    private val addressSelectedIndex: Int,
    private val phoneSelectedIndex: Int,
    private val emailSelectedIndex: Int,
    private val bottomSheetType: MutableState<FormBottomSheetType>,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
) {

    /**
     * Declared as an operator so a built instance can be called like a composable function inside
     * a parent composable.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The unchecked cast throws ClassCastException for any state other than Success, so
            // this content may only be composed after loading has succeeded.
            val successDto = screenState as CommonViewModel.ScreenState.Success

            val maskedCardNumber = formatMaskedNumber(successDto.cardData.cardNumber)

            ListCellUDS(
                labels = ListCellUDSLabel.LabelCaption(
                    text = successDto.cardData.name,
                    caption = maskedCardNumber,
                ),
                leading = ListCellUDSLeading.Image(
                    image =
                        when {
                            // An empty image URL falls back to the bundled card icon, and only a
                            // non-empty URL is handed to Coil for asynchronous loading.
                            successDto.cardData.imageUrl.isNotEmpty() ->
                                rememberAsyncImagePainter(model = successDto.cardData.imageUrl)

                            else -> painterResource(R.drawable.ui_ic_card)
                        },
                    contentDescription = "",
                ),
                divider = true,
            )

            // Theme section spacing separates the card cell from the contacts subheader below it.
            Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.sectionSpacing))

            ListSubHeaderUDS(
                title = localizer.contactsSubheader.resolveComposable(),
                size = ListSubHeaderSize.Large,
            )

            // The name shown is first name, then a one-character separator built by encodedChars,
            // then last name; intern returns the pooled instance of that separator string.
            ListCellUDS(
                labels =
                ListCellUDSLabel.CaptionBody2Label(
                    caption = localizer.cellName.resolveComposable(),
                    body2 = successDto.contactData.firstName +
                        String(encodedChars((0x52fefe18 xor 0x5b4a7e89) - 123)).intern() +
                        successDto.contactData.lastName,
                ),
                divider = true,
            )

            // takeIf turns an empty list into null, so the cell shows an empty string instead of
            // failing. A non-empty list with an out-of-range index still throws; for example, two
            // addresses with addressSelectedIndex 2 fails.
            val address =
                successDto.contactData.addresses
                    .takeIf(List<*>::isNotEmpty)
                    ?.get(addressSelectedIndex)
            ListCellUDS(
                labels =
                ListCellUDSLabel.CaptionBody2Label(
                    caption = localizer.cellAddress.resolveComposable(),
                    body2 = address?.format().orEmpty(),
                ),
                trailing =
                when {
                    // The picker trailing appears only with two or more addresses, but the picker
                    // action is attached whatever the count.
                    successDto.contactData.addresses.count() > 1 -> ListCellUDSTrailing.Picker()
                    else -> ListCellUDSTrailing.None
                },
                divider = true,
                action =
                addressPickerAction(screenState, bottomSheetType, coroutineScope, bottomSheetScaffoldState),
            )

            // Phone selection follows the address pattern: an empty list yields null and an empty
            // caption, while a bad index on a non-empty list throws.
            val phone =
                successDto.contactData.phoneNumbers
                    .takeIf(List<*>::isNotEmpty)
                    ?.get(phoneSelectedIndex)
            ListCellUDS(
                labels =
                ListCellUDSLabel.CaptionBody2Label(
                    caption = localizer.cellPhone.resolveComposable(),
                    body2 = phone.orEmpty(),
                ),
                trailing =
                when {
                    // With exactly one phone number there is nothing to choose, so the cell shows
                    // no trailing.
                    successDto.contactData.phoneNumbers.count() > 1 -> ListCellUDSTrailing.Picker()
                    else -> ListCellUDSTrailing.None
                },
                divider = true,
                action =
                phonePickerAction(screenState, bottomSheetType, coroutineScope, bottomSheetScaffoldState),
            )

            // Email selection follows the same empty-list and index rules as address and phone.
            val email =
                successDto.contactData.emails
                    .takeIf(List<*>::isNotEmpty)
                    ?.get(emailSelectedIndex)
            // This is the last cell in the column, so its divider is turned off.
            ListCellUDS(
                labels =
                ListCellUDSLabel.CaptionBody2Label(
                    caption = localizer.cellEmail.resolveComposable(),
                    body2 = email.orEmpty(),
                ),
                trailing =
                when {
                    // The email picker trailing shows only for two or more emails.
                    successDto.contactData.emails.count() > 1 -> ListCellUDSTrailing.Picker()
                    else -> ListCellUDSTrailing.None
                },
                divider = false,
                action =
                emailPickerAction(screenState, bottomSheetType, coroutineScope, bottomSheetScaffoldState),
            )
        }
    }

    // Decodes an obfuscated single-character string from the given key.
    private fun encodedChars(key: Int): CharArray =
        charArrayOf((0xffff8036.toInt() xor key).toChar())
}
