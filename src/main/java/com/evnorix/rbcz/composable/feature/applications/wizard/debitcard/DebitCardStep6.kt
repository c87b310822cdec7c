/*
 * Renders read-only summary sections of a debit card application step in Compose. The delivery
 * section shows a row for express delivery, delivery type, address, branch and PIN delivery, each
 * only when its value is non-null. The insurance section shows one cell per insurance with its
 * consent state and passes taps on unconfirmed cells to a callback. Top-level functions return the
 * current value of Compose State holders, mostly through private one-line readers, and two writers
 * set MutableState values. Four private functions fill fixed-length char arrays from an integer
 * seed through chained XOR steps.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.Branch
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.DebitCardDeliveryType
import com.evnorix.rbcz.data.mch.model.DebitCardInsuranceModel
import java.math.BigDecimal
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cz.rb.app.smartphonebanking.R
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.evnorix.rbcz.composable.common.components.rowValueListItem
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.TextHtml
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.HelpOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Public entry points to the private state readers and writers of the debit card step 6 screen.
fun readBankAccount(state: State<BankAccount>): BankAccount = bankAccountValue(state)

/**
 * Reads the state directly instead of through a private reader. As with the other readers, calling
 * it during composition subscribes the caller to later changes of that state.
 */
fun readText(state: State<String>): String = state.value

fun readBranch(state: State<Branch?>): Branch? = branchValue(state)

fun readCountryMap(state: State<Map<String, Country>>): Map<String, Country> = countriesByCodeValue(state)

fun readInsuranceModels(state: State<List<DebitCardInsuranceModel>>): List<DebitCardInsuranceModel> = insurancesValue(state)

fun readStringMap(state: State<Map<String, String>>): Map<String, String> = consentsValue(state)

/**
 * Passes null through unchanged, so callers must handle three cases: true, false and not set.
 */
fun readFlag(state: State<Boolean?>): Boolean? = booleanValue2(state)

fun readLabel(state: State<String>): String = state.value

/**
 * Unlike the nullable flag readers above, this state always holds true or false.
 */
fun readFlagState(state: MutableState<Boolean>): Boolean = isConsentChecked(state)

/**
 * Setting MutableState.value notifies every composable that read this state, so they recompose
 * with the new flag.
 */
fun writeFlagState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun readCardType(state: State<PossibleDebitCardTypeModel?>): PossibleDebitCardTypeModel? = possibleCardTypeValue(state)

/**
 * Reads the selected insurance directly. Null means no insurance is selected.
 */
fun readInsuranceModel(state: MutableState<DebitCardInsuranceModel?>): DebitCardInsuranceModel? = state.value

/**
 * Writing null clears the selection. Readers of this state recompose either way.
 */
fun writeInsuranceModel(state: MutableState<DebitCardInsuranceModel?>, value: DebitCardInsuranceModel?) {
    state.value = value
}

fun readAmount(state: State<BigDecimal?>): BigDecimal? = firstDecimalValue(state)

fun readFee(state: State<BigDecimal?>): BigDecimal? = secondDecimalValue(state)

fun readOptionalFlag(state: State<Boolean?>): Boolean? = enabledValue(state)

fun readSecondaryFlag(state: State<Boolean?>): Boolean? = checkedValue(state)

fun readDeliveryType(state: State<DebitCardDeliveryType>): DebitCardDeliveryType = deliveryTypeValue(state)

/**
 * The state's type is non-null, but the result is widened to nullable, so callers handle null as
 * they do for the other optional delivery values.
 */
fun readPinDeliveryType(state: State<DebitCardPinDeliveryType>): DebitCardPinDeliveryType? = pinDeliveryTypeValue(state)

/**
 * Null means there is no address, which DebitCardDeliverySection treats as "skip the address row".
 */
fun readAddress(state: State<ClientDetail.Address?>): ClientDetail.Address? = addressValue(state)

// The private readers behind the entry points above; each reads its state's current value.
private fun bankAccountValue(state: State<BankAccount>): BankAccount = state.value
private fun branchValue(state: State<Branch?>): Branch? = state.value
private fun countriesByCodeValue(state: State<Map<String, Country>>): Map<String, Country> = state.value
private fun insurancesValue(state: State<List<DebitCardInsuranceModel>>): List<DebitCardInsuranceModel> = state.value
private fun consentsValue(state: State<Map<String, String>>): Map<String, String> = state.value
/**
 * Like the other private readers, this returns the current snapshot value without transforming it.
 */
private fun booleanValue2(state: State<Boolean?>): Boolean? = state.value
private fun isConsentChecked(state: MutableState<Boolean>): Boolean = state.value
private fun possibleCardTypeValue(state: State<PossibleDebitCardTypeModel?>): PossibleDebitCardTypeModel? = state.value
private fun firstDecimalValue(state: State<BigDecimal?>): BigDecimal? = state.value
private fun secondDecimalValue(state: State<BigDecimal?>): BigDecimal? = state.value
private fun enabledValue(state: State<Boolean?>): Boolean? = state.value
private fun checkedValue(state: State<Boolean?>): Boolean? = state.value
private fun deliveryTypeValue(state: State<DebitCardDeliveryType>): DebitCardDeliveryType = state.value
/**
 * Returns the non-null state value through a nullable return type. This matches
 * readPinDeliveryType, which forwards it.
 */
private fun pinDeliveryTypeValue(state: State<DebitCardPinDeliveryType>): DebitCardPinDeliveryType? = state.value
private fun addressValue(state: State<ClientDetail.Address?>): ClientDetail.Address? = state.value

/**
 * Builds the delivery section under one large header and adds a row for each non-null argument, in
 * a fixed order. For example, with only deliveryType and branch set, the section shows exactly two
 * rows: the type, then the branch name.
 */
@Composable
fun DebitCardDeliverySection(
    expressDelivery: Boolean?,
    deliveryType: DebitCardDeliveryType?,
    pinDeliveryType: DebitCardPinDeliveryType?,
    branch: Branch?,
    address: ClientDetail.Address?,
    countries: Map<String, Country>?
) {
    HeaderWidget(
        title = stringResource(R.string.applications_wizard_step06_DK_label_card_delivery),
        null,
        size = WidgetHeaderSize.Large
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // A null flag hides the row. true shows the "yes" string and false shows the "no"
            // string.
            expressDelivery?.let {
                rowValueListItem(
                    labelText = stringResource(R.string.applications_wizard_step05_DK_switch_express),
                    valueText = if (it)
                        stringResource(R.string.value_yes)
                    else
                        stringResource(R.string.value_no)
                )
            }
            // The when has no else branch, so a new delivery type needs its own branch here before
            // this will compile.
            deliveryType?.let {
                rowValueListItem(
                    labelText = stringResource(R.string.applications_wizard_step05_DK_label_delivery_type),
                    valueText = when (it) {
                        DebitCardDeliveryType.Address -> stringResource(R.string.applications_wizard_step05_DK_label_delivery_type_address)
                        DebitCardDeliveryType.Branch -> stringResource(R.string.applications_wizard_step05_DK_label_delivery_type_branch)
                        DebitCardDeliveryType.CompanyAddress -> stringResource(R.string.applications_wizard_step05_DK_label_delivery_type_company_address)
                    }
                )
            }
            // The row is formatted from the address together with the countries map, which may be
            // null. The map is passed through as is.
            address?.let {
                rowValueListItem(
                    labelText = stringResource(R.string.applications_wizard_step05_DK_label_address),
                    valueText = address.getThreeLineFormattedAddress(countries)
                )
            }
            // The branch name's trailing area is capped at half the screen width. On a 360 dp wide
            // screen, for example, it can be at most 180 dp.
            branch?.let {
                rowValueListItem(
                    labelText = stringResource(R.string.applications_wizard_step05_DK_label_branch),
                    valueText = branch.branchName,
                    trailingModifier = Modifier.widthIn(min = 0.dp, max = LocalConfiguration.current.screenWidthDp.dp / 2)
                )
            }
            // Only this row passes showDivider = false, because it is placed last. If the PIN
            // delivery type is null, no row in the section sets that flag.
            pinDeliveryType?.let {
                rowValueListItem(
                    labelText = stringResource(R.string.applications_wizard_step05_DK_label_pin_delivery),
                    valueText = stringResource(it.textId),
                    showDivider = false
                )
            }
        }
    }
}

// Insurance section of the debit card step 6 screen: lays out the disclaimer header and one
// list cell per insurance, each showing its consent state and a button.
@Composable
fun InsurancePart(
    insurances: List<DebitCardInsuranceModel>?,
    insuranceConsentsConfirmed: Map<String, Boolean>,
    onInsuranceClick: (DebitCardInsuranceModel) -> Unit
) {
    // Lists each insurance with its consent state, then always ends with the consent text, even
    // when the insurance list is null or empty.
    HeaderWidget(title = stringResource(id = R.string.applications_wizard_step06_DK_label_disclaimer), size = WidgetHeaderSize.Large) {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // A null list adds no cells. The index is used only to decide which cell is last.
            insurances?.forEachIndexed { index, item ->
                val isConsentConfirmed = insuranceConsentsConfirmed[item.variantId] == true
                // Unconfirmed cells show a document icon. Confirmed cells show a filled checkmark
                // tinted with the theme's success color.
                val leading = if (!isConsentConfirmed) {
                    ListCellUDSLeading.Icon(painterResource(id = R.drawable.ui_ic_document), null)
                } else {
                    ListCellUDSLeading.Icon(
                        painterResource(id = R.drawable.ui_ic_checkmark_filled),
                        null,
                        UnifiedDesignSystemTheme.colors.iconSuccess
                    )
                }
                // Confirmed cells get the ghost button style and unconfirmed ones the tertiary
                // style, so the button still shows but looks muted.
                // The design system's small button has one look for both states.
                val trailing = ListCellUDSTrailing.ButtonSmall(
                    label = stringResource(id = R.string.applications_wizard_step06_DK_button_show),
                )
                // The trailing button is built the same way for every cell, so only the leading
                // icon and the click handling differ with the consent state. A null typeText gives
                // an empty label. For three items, indexes 0 and 1 get a divider and index 2 does
                // not.
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(item.typeText ?: ""),
                    leading = leading,
                    trailing = trailing,
                    // Every cell but the last one shows a divider.
                    showDivider = index != insurances.lastIndex,
                    onListCellClick = {
                        if (!isConsentConfirmed) {
                            // Taps on confirmed cells do nothing. The confirmed flag is captured
                            // when the cell is composed, so a new consent map takes effect only
                            // after recomposition.
                            onInsuranceClick(item)
                        }
                    }
                )
            }
            // The consent text is placed after all cells, uses the medium spacing as padding, and
            // is styled as small subtle body text.
            TextHtml(modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.medium), text = stringResource(id = R.string.applications_wizard_step03_DK_text_dk_consent), style = UnifiedDesignSystemTheme.typography.bodySmall, color = UnifiedDesignSystemTheme.colors.textSubtle)
        }
    }
}


/**
 * Fills a 64-char array from the seed. One slot is seeded from a fixed constant XOR the seed, and
 * every later slot is an XOR of one slot already written with a small constant. The result
 * therefore depends only on the seed, and the steps must stay in this order.
 */
private fun unscrambleChars64(seed: Int): CharArray {
    val chars = CharArray(64)
    // toInt keeps the low 32 bits of the literal, and toChar keeps only the low 16 bits of the
    // XOR. So only the seed's low 16 bits affect this slot and every slot derived from it.
    chars[61] = (0xFFFFA248.toInt() xor seed).toChar()
    chars[42] = (chars[61].code xor 0xD).toChar()
    chars[6]  = (chars[61].code xor 0x19).toChar()
    chars[46] = (chars[61].code xor 0x07).toChar()
    chars[51] = (chars[61].code xor 0x0A).toChar()
    chars[10] = (chars[61].code xor 0x0B).toChar()
    chars[32] = (chars[42].code xor 0x07).toChar()
    chars[50] = (chars[46].code xor 0x06).toChar()
    chars[21] = (chars[61].code xor 0x1C).toChar()
    chars[44] = (chars[50].code xor 0x03).toChar()
    chars[38] = (chars[50].code xor 0x0E).toChar()
    chars[29] = (chars[10].code xor 0x0A).toChar()
    chars[17] = (chars[6].code  xor 0x38).toChar()
    chars[31] = (chars[17].code xor 0x26).toChar()
    chars[49] = (chars[46].code xor 0x24).toChar()
    chars[63] = (chars[31].code xor 0x1B).toChar()
    chars[56] = (chars[51].code xor 0x0B).toChar()
    chars[9]  = (chars[46].code xor 0x0D).toChar()
    chars[58] = (chars[46].code xor 0x0C).toChar()
    chars[39] = (chars[6].code  xor 0x57).toChar()
    chars[33] = (chars[31].code xor 0x0C).toChar()
    chars[18] = (chars[33].code xor 0x12).toChar()
    chars[12] = (chars[10].code xor 0x36).toChar()
    // XOR with 0x00 copies the source slot, so slots 52 and 10 end up equal.
    chars[52] = (chars[10].code xor 0x00).toChar()
    chars[22] = (chars[63].code xor 0x52).toChar()
    chars[57] = (chars[33].code xor 0x17).toChar()
    chars[2]  = (chars[49].code xor 0x6D).toChar()
    chars[62] = (chars[18].code xor 0x12).toChar()
    chars[60] = (chars[42].code xor 0x14).toChar()
    chars[48] = (chars[33].code xor 0x12).toChar()
    chars[45] = (chars[49].code xor 0x1B).toChar()
    chars[3]  = (chars[6].code  xor 0x21).toChar()
    chars[34] = (chars[22].code xor 0x44).toChar()
    chars[20] = (chars[58].code xor 0x00).toChar()
    chars[55] = (chars[12].code xor 0x27).toChar()
    chars[47] = (chars[6].code  xor 0x12).toChar()
    chars[7]  = (chars[17].code xor 0x02).toChar()
    chars[13] = (chars[60].code xor 0x03).toChar()
    chars[53] = (chars[33].code xor 0x09).toChar()
    chars[8]  = (chars[33].code xor 0x0A).toChar()
    chars[41] = (chars[34].code xor 0x0B).toChar()
    chars[4]  = (chars[2].code  xor 0x49).toChar()
    chars[25] = (chars[52].code xor 0x16).toChar()
    chars[35] = (chars[32].code xor 0x44).toChar()
    chars[23] = (chars[2].code  xor 0x57).toChar()
    chars[1]  = (chars[9].code  xor 0x0B).toChar()
    chars[43] = (chars[56].code xor 0x0E).toChar()
    chars[36] = (chars[57].code xor 0x04).toChar()
    chars[40] = (chars[7].code  xor 0x01).toChar()
    chars[5]  = (chars[43].code xor 0x04).toChar()
    chars[28] = (chars[18].code xor 0x05).toChar()
    chars[11] = (chars[8].code  xor 0x03).toChar()
    chars[24] = (chars[32].code xor 0x05).toChar()
    chars[54] = (chars[36].code xor 0x25).toChar()
    chars[30] = (chars[21].code xor 0x04).toChar()
    chars[0]  = (chars[11].code xor 0x22).toChar()
    chars[37] = (chars[1].code  xor 0x06).toChar()
    chars[19] = (chars[46].code xor 0x07).toChar()
    chars[15] = (chars[55].code xor 0x06).toChar()
    chars[27] = (chars[57].code xor 0x02).toChar()
    chars[59] = (chars[41].code xor 0x20).toChar()
    chars[14] = (chars[18].code xor 0x18).toChar()
    chars[16] = (chars[39].code xor 0x45).toChar()
    chars[26] = (chars[63].code xor 0x52).toChar()

    return chars
}

/**
 * Works like the 64-char version but fills 106 slots, starting from slot 56. Every later step XORs
 * a previously written slot with a constant.
 */
private fun unscrambleChars106(seed: Int): CharArray {
    val chars = CharArray(106)
    // As in the other functions, only the low 16 bits of the seed reach the resulting char.
    chars[56] = (0xFFFFF60A.toInt() xor seed).toChar()
    chars[21] = (chars[56].code  xor 0x0B).toChar()
    chars[70] = (chars[56].code  xor 0x20).toChar()
    chars[32] = (chars[56].code  xor 0x11).toChar()
    chars[48] = (chars[21].code  xor 0x41).toChar()
    chars[57] = (chars[56].code  xor 0x01).toChar()
    chars[73] = (chars[32].code  xor 0x1C).toChar()
    chars[54] = (chars[32].code  xor 0x11).toChar()
    chars[4]  = (chars[48].code  xor 0x54).toChar()
    chars[99] = (chars[73].code  xor 0x02).toChar()
    chars[82] = (chars[99].code  xor 0x4B).toChar()
    chars[102] = (chars[57].code xor 0x56).toChar()
    chars[83] = (chars[48].code  xor 0x06).toChar()
    chars[26] = (chars[4].code   xor 0x1F).toChar()
    chars[103] = (chars[56].code xor 0x54).toChar()
    // Slots 20 and 96 are both slot 103 XOR 0x40, so they always hold the same char.
    chars[20] = (chars[103].code xor 0x40).toChar()
    chars[66] = (chars[26].code  xor 0x26).toChar()
    chars[45] = (chars[99].code  xor 0x04).toChar()
    chars[61] = (chars[73].code  xor 0x0A).toChar()
    chars[81] = (chars[32].code  xor 0x01).toChar()
    chars[44] = (chars[45].code  xor 0x06).toChar()
    chars[33] = (chars[73].code  xor 0x1B).toChar()
    chars[6]  = (chars[26].code  xor 0x0B).toChar()
    chars[96] = (chars[103].code xor 0x40).toChar()
    chars[13] = (chars[83].code  xor 0x4A).toChar()
    chars[24] = (chars[54].code  xor 0x06).toChar()
    chars[98] = (chars[70].code  xor 0x6A).toChar()
    chars[68] = (chars[32].code  xor 0x07).toChar()
    chars[9]  = (chars[68].code  xor 0x06).toChar()
    chars[95] = (chars[6].code   xor 0x0B).toChar()
    // Slot 75 is derived exactly as slot 57 was (slot 56 XOR 0x01), so the two are equal.
    chars[75] = (chars[56].code  xor 0x01).toChar()
    chars[72] = (chars[73].code  xor 0x05).toChar()
    chars[58] = (chars[44].code  xor 0x0B).toChar()
    chars[67] = (chars[102].code xor 0x52).toChar()
    chars[17] = (chars[96].code  xor 0x13).toChar()
    // XOR with 0x00 makes slot 42 a copy of slot 67. Steps like this one and the later copies of
    // slots 64, 71, 40, 53 and 61 repeat an existing value.
    chars[42] = (chars[67].code  xor 0x00).toChar()
    chars[2]  = (chars[6].code   xor 0x03).toChar()
    chars[10] = (chars[58].code  xor 0x1B).toChar()
    chars[101] = (chars[102].code xor 0x09).toChar()
    chars[7]  = (chars[17].code  xor 0x17).toChar()
    chars[59] = (chars[95].code  xor 0x0C).toChar()
    chars[85] = (chars[13].code  xor 0x07).toChar()
    chars[0]  = (chars[45].code  xor 0x0C).toChar()
    chars[27] = (chars[73].code  xor 0x47).toChar()
    chars[105] = (chars[21].code xor 0x46).toChar()
    chars[63] = (chars[48].code  xor 0x5C).toChar()
    chars[38] = (chars[45].code  xor 0x1F).toChar()
    chars[52] = (chars[70].code  xor 0x25).toChar()
    chars[79] = (chars[45].code  xor 0x0E).toChar()
    chars[23] = (chars[32].code  xor 0x14).toChar()
    chars[15] = (chars[13].code  xor 0x18).toChar()
    chars[104] = (chars[99].code xor 0x5A).toChar()
    chars[100] = (chars[54].code xor 0x10).toChar()
    chars[14] = (chars[20].code  xor 0x13).toChar()
    chars[64] = (chars[68].code  xor 0x16).toChar()
    chars[19] = (chars[102].code xor 0x5E).toChar()
    chars[18] = (chars[98].code  xor 0x41).toChar()
    chars[78] = (chars[59].code  xor 0x39).toChar()
    chars[92] = (chars[64].code  xor 0x00).toChar()
    chars[53] = (chars[79].code  xor 0x13).toChar()
    chars[25] = (chars[52].code  xor 0x0D).toChar()
    chars[90] = (chars[33].code  xor 0x13).toChar()
    chars[74] = (chars[83].code  xor 0x5E).toChar()
    chars[71] = (chars[90].code  xor 0x04).toChar()
    chars[39] = (chars[20].code  xor 0x1C).toChar()
    chars[51] = (chars[9].code   xor 0x0E).toChar()
    chars[31] = (chars[39].code  xor 0x18).toChar()
    chars[5]  = (chars[71].code  xor 0x00).toChar()
    chars[76] = (chars[105].code xor 0x5B).toChar()
    chars[88] = (chars[98].code  xor 0x5A).toChar()
    chars[77] = (chars[83].code  xor 0x51).toChar()
    chars[30] = (chars[74].code  xor 0x17).toChar()
    chars[46] = (chars[24].code  xor 0x0C).toChar()
    chars[84] = (chars[0].code   xor 0x27).toChar()
    chars[97] = (chars[95].code  xor 0x53).toChar()
    chars[36] = (chars[103].code xor 0x51).toChar()
    chars[40] = (chars[92].code  xor 0x0D).toChar()
    chars[35] = (chars[101].code xor 0x14).toChar()
    chars[94] = (chars[13].code  xor 0x16).toChar()
    chars[43] = (chars[76].code  xor 0x06).toChar()
    chars[8]  = (chars[40].code  xor 0x00).toChar()
    chars[65] = (chars[90].code  xor 0x4F).toChar()
    chars[89] = (chars[33].code  xor 0x31).toChar()
    chars[49] = (chars[13].code  xor 0x15).toChar()
    chars[50] = (chars[52].code  xor 0x08).toChar()
    chars[55] = (chars[104].code xor 0x1F).toChar()
    chars[91] = (chars[53].code  xor 0x00).toChar()
    chars[41] = (chars[61].code  xor 0x00).toChar()
    chars[69] = (chars[101].code xor 0x5E).toChar()
    chars[86] = (chars[27].code  xor 0x4C).toChar()
    chars[28] = (chars[92].code  xor 0x02).toChar()
    chars[12] = (chars[77].code  xor 0x0B).toChar()
    chars[3]  = (chars[51].code  xor 0x54).toChar()
    chars[16] = (chars[0].code   xor 0x4D).toChar()
    chars[29] = (chars[54].code  xor 0x01).toChar()
    chars[22] = (chars[30].code  xor 0x12).toChar()
    chars[93] = (chars[67].code  xor 0x32).toChar()
    chars[1]  = (chars[81].code  xor 0x1B).toChar()
    chars[37] = (chars[30].code  xor 0x11).toChar()
    chars[11] = (chars[79].code  xor 0x4F).toChar()
    chars[87] = (chars[67].code  xor 0x08).toChar()
    chars[47] = (chars[1].code   xor 0x1C).toChar()
    chars[34] = (chars[96].code  xor 0x15).toChar()
    chars[60] = (chars[52].code  xor 0x15).toChar()
    chars[62] = (chars[66].code  xor 0x22).toChar()
    chars[80] = (chars[46].code  xor 0x1C).toChar()

    return chars
}

/**
 * Fills a 16-char array by the same chained XOR scheme, starting from slot 10.
 */
private fun unscrambleChars16(seed: Int): CharArray {
    val chars = CharArray(16)
    // Changing the seed by one bit in its low 16 bits flips that bit in slot 10, and so in every
    // slot derived from it.
    chars[10] = (0xFFFF9EDB.toInt() xor seed).toChar()
    chars[3]  = (chars[10].code xor 0x0B).toChar()
    chars[5]  = (chars[10].code xor 0x10).toChar()
    chars[14] = (chars[10].code xor 0x06).toChar()
    chars[4]  = (chars[14].code xor 0x10).toChar()
    chars[15] = (chars[4].code  xor 0x18).toChar()
    chars[7]  = (chars[14].code xor 0x02).toChar()
    chars[0]  = (chars[10].code xor 0x0A).toChar()
    chars[13] = (chars[15].code xor 0x02).toChar()
    chars[2]  = (chars[14].code xor 0x2A).toChar()
    // Slot 9 uses the same XOR as slot 14 (slot 10 XOR 0x06), so the two always match.
    chars[9]  = (chars[10].code xor 0x06).toChar()
    // XOR with 0x00 copies slot 3 into slot 8.
    chars[8]  = (chars[3].code  xor 0x00).toChar()
    chars[1]  = (chars[15].code xor 0x05).toChar()
    chars[11] = (chars[0].code  xor 0x2C).toChar()
    chars[12] = (chars[8].code  xor 0x02).toChar()
    chars[6]  = (chars[10].code xor 0x17).toChar()

    return chars
}

/**
 * Fills a 108-char array with the same scheme, starting from slot 80. Each step reads only slots
 * written above it, so the order of the lines determines the output.
 */
private fun unscrambleChars108(seed: Int): CharArray {
    val chars = CharArray(108)
    // Only the seed's low 16 bits influence the result, because toChar drops the higher bits.
    chars[80]  = (0xFFFFF851.toInt() xor seed).toChar()
    chars[15]  = (chars[80].code  xor 0x2A).toChar()
    chars[67]  = (chars[80].code  xor 0x31).toChar()
    chars[100] = (chars[80].code  xor 0x7E).toChar()
    chars[66]  = (chars[100].code xor 0x6D).toChar()
    // Slot 36 repeats the derivation of slot 67 (slot 80 XOR 0x31), so both hold the same char.
    chars[36]  = (chars[80].code  xor 0x31).toChar()
    chars[77]  = (chars[15].code  xor 0x1F).toChar()
    chars[54]  = (chars[80].code  xor 0x34).toChar()
    // Slot 94 repeats slot 54's derivation (slot 80 XOR 0x34), so the two are equal.
    chars[94]  = (chars[80].code  xor 0x34).toChar()
    chars[8]   = (chars[54].code  xor 0x0D).toChar()
    chars[47]  = (chars[8].code   xor 0x1A).toChar()
    chars[84]  = (chars[54].code  xor 0x44).toChar()
    chars[29]  = (chars[66].code  xor 0x26).toChar()
    chars[104] = (chars[100].code xor 0x1D).toChar()
    chars[78]  = (chars[80].code  xor 0x22).toChar()
    chars[62]  = (chars[77].code  xor 0x04).toChar()
    chars[2]   = (chars[104].code xor 0x5E).toChar()
    chars[82]  = (chars[104].code xor 0x41).toChar()
    chars[43]  = (chars[29].code  xor 0x11).toChar()
    chars[68]  = (chars[94].code  xor 0x16).toChar()
    chars[48]  = (chars[15].code  xor 0x54).toChar()
    // XOR with 0x00 copies slot 67. Slots 81 and 53, set further down, are likewise plain copies
    // of slots 36 and 63.
    chars[71]  = (chars[67].code  xor 0x00).toChar()
    chars[38]  = (chars[104].code xor 0x43).toChar()
    chars[24]  = (chars[67].code  xor 0x03).toChar()
    chars[11]  = (chars[67].code  xor 0x4F).toChar()
    chars[40]  = (chars[36].code  xor 0x08).toChar()
    chars[4]   = (chars[43].code  xor 0x0E).toChar()
    chars[60]  = (chars[24].code  xor 0x16).toChar()
    chars[1]   = (chars[15].code  xor 0x15).toChar()
    chars[107] = (chars[104].code xor 0x1A).toChar()
    chars[63]  = (chars[47].code  xor 0x01).toChar()
    chars[55]  = (chars[67].code  xor 0x4F).toChar()
    chars[35]  = (chars[60].code  xor 0x5A).toChar()
    chars[58]  = (chars[71].code  xor 0x03).toChar()
    chars[17]  = (chars[54].code  xor 0x07).toChar()
    chars[41]  = (chars[82].code  xor 0x11).toChar()
    chars[18]  = (chars[47].code  xor 0x1C).toChar()
    chars[96]  = (chars[55].code  xor 0x5A).toChar()
    chars[45]  = (chars[38].code  xor 0x1F).toChar()
    chars[3]   = (chars[84].code  xor 0x0E).toChar()
    chars[75]  = (chars[1].code   xor 0x0A).toChar()
    chars[28]  = (chars[2].code   xor 0x0B).toChar()
    chars[5]   = (chars[54].code  xor 0x01).toChar()
    chars[42]  = (chars[15].code  xor 0x1B).toChar()
    chars[83]  = (chars[104].code xor 0x47).toChar()
    chars[50]  = (chars[18].code  xor 0x06).toChar()
    chars[22]  = (chars[58].code  xor 0x11).toChar()
    chars[57]  = (chars[45].code  xor 0x0A).toChar()
    chars[101] = (chars[80].code  xor 0x3B).toChar()
    chars[37]  = (chars[22].code  xor 0x03).toChar()
    chars[13]  = (chars[41].code  xor 0x01).toChar()
    chars[56]  = (chars[42].code  xor 0x05).toChar()
    chars[6]   = (chars[57].code  xor 0x0B).toChar()
    chars[97]  = (chars[47].code  xor 0x16).toChar()
    chars[65]  = (chars[2].code   xor 0x43).toChar()
    chars[12]  = (chars[43].code  xor 0x06).toChar()
    chars[72]  = (chars[29].code  xor 0x17).toChar()
    chars[23]  = (chars[5].code   xor 0x04).toChar()
    chars[105] = (chars[48].code  xor 0x1B).toChar()
    chars[0]   = (chars[1].code   xor 0x0C).toChar()
    chars[26]  = (chars[37].code  xor 0x15).toChar()
    chars[27]  = (chars[5].code   xor 0x4B).toChar()
    chars[70]  = (chars[82].code  xor 0x22).toChar()
    chars[31]  = (chars[75].code  xor 0x11).toChar()
    chars[74]  = (chars[54].code  xor 0x09).toChar()
    chars[86]  = (chars[31].code  xor 0x30).toChar()
    chars[49]  = (chars[41].code  xor 0x14).toChar()
    chars[21]  = (chars[54].code  xor 0x0B).toChar()
    chars[99]  = (chars[5].code   xor 0x53).toChar()
    chars[81]  = (chars[36].code  xor 0x00).toChar()
    chars[39]  = (chars[105].code xor 0x59).toChar()
    chars[51]  = (chars[72].code  xor 0x08).toChar()
    chars[61]  = (chars[3].code   xor 0x4D).toChar()
    chars[76]  = (chars[97].code  xor 0x11).toChar()
    chars[90]  = (chars[77].code  xor 0x11).toChar()
    chars[52]  = (chars[63].code  xor 0x13).toChar()
    chars[7]   = (chars[52].code  xor 0x15).toChar()
    chars[32]  = (chars[43].code  xor 0x01).toChar()
    chars[20]  = (chars[68].code  xor 0x02).toChar()
    chars[91]  = (chars[17].code  xor 0x20).toChar()
    chars[69]  = (chars[12].code  xor 0x16).toChar()
    chars[16]  = (chars[22].code  xor 0x5D).toChar()
    chars[53]  = (chars[63].code  xor 0x00).toChar()
    chars[9]   = (chars[27].code  xor 0x5A).toChar()
    chars[19]  = (chars[57].code  xor 0x08).toChar()
    chars[44]  = (chars[74].code  xor 0x04).toChar()
    chars[34]  = (chars[4].code   xor 0x1F).toChar()
    chars[85]  = (chars[2].code   xor 0x45).toChar()
    chars[25]  = (chars[51].code  xor 0x16).toChar()
    chars[46]  = (chars[4].code   xor 0x14).toChar()
    chars[92]  = (chars[26].code  xor 0x04).toChar()
    chars[93]  = (chars[47].code  xor 0x01).toChar()
    chars[33]  = (chars[11].code  xor 0x5C).toChar()
    chars[64]  = (chars[85].code  xor 0x4C).toChar()
    chars[30]  = (chars[47].code  xor 0x12).toChar()
    chars[79]  = (chars[99].code  xor 0x45).toChar()
    chars[98]  = (chars[77].code  xor 0x15).toChar()
    chars[106] = (chars[104].code xor 0x05).toChar()
    chars[95]  = (chars[91].code  xor 0x10).toChar()
    chars[59]  = (chars[24].code  xor 0x0B).toChar()
    chars[102] = (chars[35].code  xor 0x5A).toChar()
    chars[87]  = (chars[24].code  xor 0x07).toChar()
    chars[14]  = (chars[94].code  xor 0x07).toChar()
    chars[88]  = (chars[96].code  xor 0x16).toChar()
    chars[10]  = (chars[14].code  xor 0x1A).toChar()
    chars[103] = (chars[91].code  xor 0x79).toChar()
    chars[73]  = (chars[97].code  xor 0x04).toChar()
    chars[89]  = (chars[25].code  xor 0x05).toChar()

    return chars
}
