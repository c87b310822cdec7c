/*
 * Prepares the fixed content of the loan insurance detail screen. During construction it reads the
 * insurance from LoanScreenData and builds three lists of InfoDescriptionItem from string and
 * drawable resources. The coverage list is chosen by insurance type, extraContent and state. The
 * offline and online service lists are built the same way for every insurance. All lists are
 * computed once in property initialisers and never rebuilt, so later changes to LoanScreenData are
 * not reflected. Items with isVisible = false are still placed in the lists, and items with an
 * action carry a LoanExtraInsuranceAction.
 */
package com.evnorix.rbcz.composable.feature.loan.insurance

import android.content.Context
import androidx.lifecycle.ViewModel
import com.evnorix.rbcz.composable.common.components.InfoDescriptionItem
import com.evnorix.rbcz.composable.feature.loan.LoanScreenData
import com.evnorix.rbcz.data.mch.model.InsuranceModel
import com.evnorix.rbcz.data.mch.model.InsuranceState
import com.evnorix.rbcz.data.mch.model.LoanInsuranceModel
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class LoanInsuranceDetailViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
) : ViewModel() {

    /**
     * Construction fails with IllegalArgumentException when LoanScreenData.insurance is null. The
     * message is assembled from a character array at runtime instead of being written as a
     * literal.
     */
    val insurance: InsuranceModel = LoanScreenData.insurance
        ?: run {
            // All 24 indices from 0 to 23 are assigned below. Each character is derived by XOR
            // from a constant or from a character assigned earlier, so the order of the
            // assignments matters.
            val chars = CharArray(24)
            chars[17] = (0x108f xor 0x10fc).toChar()
            chars[0] = (chars[17].code xor 0x21).toChar()
            chars[10] = (chars[17].code xor 0x12).toChar()
            chars[13] = (chars[0].code xor 0x37).toChar()
            chars[4] = (chars[0].code xor 0x3b).toChar()
            chars[3] = (chars[17].code xor 6).toChar()
            chars[2] = (chars[13].code xor 0x14).toChar()
            chars[16] = (chars[10].code xor 0).toChar()
            chars[22] = (chars[16].code xor 0xd).toChar()
            chars[18] = (chars[3].code xor 0x55).toChar()
            chars[9] = (chars[3].code xor 3).toChar()
            chars[1] = (chars[10].code xor 4).toChar()
            chars[23] = (chars[3].code xor 0x5b).toChar()
            chars[7] = (chars[4].code xor 0xd).toChar()
            chars[15] = (chars[0].code xor 0x25).toChar()
            chars[12] = (chars[22].code xor 0x19).toChar()
            chars[11] = (chars[18].code xor 0x4c).toChar()
            chars[21] = (chars[9].code xor 0x1a).toChar()
            chars[19] = (chars[10].code xor 0xf).toChar()
            chars[14] = (chars[1].code xor 0x45).toChar()
            chars[20] = (chars[1].code xor 0x10).toChar()
            chars[5] = (chars[21].code xor 0x1e).toChar()
            chars[8] = (chars[12].code xor 0x55).toChar()
            chars[6] = (chars[1].code xor 0).toChar()
            throw IllegalArgumentException(String(chars).intern())
        }

    /**
     * The branch order matters. An extra-content LoanInsuranceModel gets the extended coverage
     * list, a plain LoanInsuranceModel gets the PPI list, and any other InsuranceModel gets the
     * micro PPI list. The smart cast after the is check is what allows extraContent to be read.
     */
    val coverageItems: List<InfoDescriptionItem> =
        if (insurance is LoanInsuranceModel && insurance.extraContent) buildExtraCoverageItems(insurance)
        else if (insurance is LoanInsuranceModel) buildPpiItems()
        else buildMicroPpiItems()

    /**
     * Built for every insurance, regardless of type, state or extraContent.
     */
    val offlineServiceItems: List<InfoDescriptionItem> = buildOfflineServiceItems()

    /**
     * Mirrors the offline list, but every item carries an action, and the event entry appears only
     * here.
     */
    val onlineServiceItems: List<InfoDescriptionItem> = buildOnlineServiceItems()

    /**
     * Both branches share the same three coverage items, and the third is flagged invisible. Only
     * the Arranged state adds a fourth entry with no label or value, highlighted, carrying the
     * ShowDocument action and also flagged invisible.
     */
    private fun buildExtraCoverageItems(insurance: LoanInsuranceModel) = when (insurance.state) {
        InsuranceState.Arranged -> {
            listOf(
                InfoDescriptionItem(
                    label = context.getString(R.string.insurance_PPI2024_coverage_heading1),
                    value = context.getString(R.string.insurance_PPI2024_coverage_text1),
                    type = R.drawable.ui_ic_shield,
                ),
                InfoDescriptionItem(
                    label = context.getString(R.string.insurance_PPI2024_coverage_heading2),
                    value = context.getString(R.string.insurance_PPI2024_coverage_text2),
                    type = R.drawable.ui_ic_money_loan,
                ),
                InfoDescriptionItem(
                    label = context.getString(R.string.insurance_PPI2024_coverage_heading3),
                    value = context.getString(R.string.insurance_PPI2024_coverage_text3),
                    type = R.drawable.ui_ic_grandmother,
                    isVisible = false,
                ),
                InfoDescriptionItem(
                    label = null,
                    value = null,
                    type = R.drawable.ui_ic_acc_operations_2,
                    action = LoanExtraInsuranceAction.ShowDocument,
                    isHighlighted = true,
                    isVisible = false,
                ),
            )
        }

        else -> {
            // Any state other than Arranged, such as Available, yields only the three shared
            // items.
            listOf(
                InfoDescriptionItem(
                    label = context.getString(R.string.insurance_PPI2024_coverage_heading1),
                    value = context.getString(R.string.insurance_PPI2024_coverage_text1),
                    type = R.drawable.ui_ic_shield,
                ),
                InfoDescriptionItem(
                    label = context.getString(R.string.insurance_PPI2024_coverage_heading2),
                    value = context.getString(R.string.insurance_PPI2024_coverage_text2),
                    type = R.drawable.ui_ic_money_loan,
                ),
                InfoDescriptionItem(
                    label = context.getString(R.string.insurance_PPI2024_coverage_heading3),
                    value = context.getString(R.string.insurance_PPI2024_coverage_text3),
                    type = R.drawable.ui_ic_grandmother,
                    isVisible = false,
                ),
            )
        }
    }

    /**
     * Contains the doctor, event and assistance entries, mapped to the Chat, Event and Call
     * actions in that order. The assistance entry is flagged invisible.
     */
    private fun buildOnlineServiceItems() = listOf(
        InfoDescriptionItem(
            label = context.getString(R.string.insurance_PPI2024_services_doctor_heading),
            value = context.getString(R.string.insurance_PPI2024_services_doctor_text_on),
            type = R.drawable.ui_ic_chat_2,
            action = LoanExtraInsuranceAction.Chat,
        ),
        InfoDescriptionItem(
            label = context.getString(R.string.insurance_PPI2024_services_event_heading),
            value = context.getString(R.string.insurance_PPI2024_services_event_text),
            type = R.drawable.ui_ic_chat_ask,
            action = LoanExtraInsuranceAction.Event,
        ),
        InfoDescriptionItem(
            label = context.getString(R.string.insurance_PPI2024_services_assistance_heading),
            value = context.getString(R.string.insurance_PPI2024_services_assistance_text),
            type = R.drawable.ui_ic_call_out,
            action = LoanExtraInsuranceAction.Call,
            isVisible = false,
        ),
    )

    /**
     * Contains only the doctor and assistance entries, without actions. The doctor text uses the
     * _off string where the online list uses _on, and the assistance entry is flagged invisible.
     */
    private fun buildOfflineServiceItems() = listOf(
        InfoDescriptionItem(
            label = context.getString(R.string.insurance_PPI2024_services_doctor_heading),
            value = context.getString(R.string.insurance_PPI2024_services_doctor_text_off),
            type = R.drawable.ui_ic_chat_2,
        ),
        InfoDescriptionItem(
            label = context.getString(R.string.insurance_PPI2024_services_assistance_heading),
            value = context.getString(R.string.insurance_PPI2024_services_assistance_text),
            type = R.drawable.ui_ic_call_out,
            isVisible = false,
        ),
    )

    /**
     * Five PPI items. Only the first item's text varies, and the fifth is flagged invisible.
     */
    private fun buildPpiItems() = listOf(
        InfoDescriptionItem(
            label = context.getString(R.string.insurance_PPI_title1),
            value = context.getString(
                if (LoanScreenData.accountName == run {
                        // The first item uses the mortgage text only when
                        // LoanScreenData.accountName equals an 8-character string built here at
                        // runtime from chained XORs. Any other value, including null, selects the
                        // general PPI text.
                        val chars = CharArray(8)
                        chars[1] = (0x6df5 xor 0x6d9a).toChar()
                        chars[3] = (chars[1].code xor 0x1b).toChar()
                        chars[4] = (chars[3].code xor 0x13).toChar()
                        chars[2] = (chars[3].code xor 6).toChar()
                        chars[5] = (chars[1].code xor 0xe).toChar()
                        chars[0] = (chars[5].code xor 0xc).toChar()
                        chars[7] = (chars[1].code xor 0xa).toChar()
                        chars[6] = (chars[4].code xor 0).toChar()
                        String(chars).intern()
                    }
                ) R.string.insurance_mortgage_PPI_text1
                else R.string.insurance_PPI_text1
            ),
            type = R.drawable.ui_ic_shield_check,
        ),
        InfoDescriptionItem(
            label = context.getString(R.string.insurance_PPI_title2),
            value = context.getString(R.string.insurance_PPI_text2),
            type = R.drawable.ui_ic_shield_check,
        ),
        InfoDescriptionItem(
            label = context.getString(R.string.insurance_PPI_title3),
            value = context.getString(R.string.insurance_PPI_text3),
            type = R.drawable.ui_ic_wrench,
        ),
        InfoDescriptionItem(
            label = context.getString(R.string.insurance_PPI_title4),
            value = context.getString(R.string.insurance_PPI_text4),
            type = R.drawable.ui_ic_treatment_2,
        ),
        InfoDescriptionItem(
            label = context.getString(R.string.insurance_PPI_title5),
            value = context.getString(R.string.insurance_PPI_text5),
            type = R.drawable.ui_ic_star_person_1,
            isVisible = false,
        ),
    )

    /**
     * Four micro PPI items with their own strings, and the fourth is flagged invisible. This list
     * is used for any insurance that is not a LoanInsuranceModel.
     */
    private fun buildMicroPpiItems() = listOf(
        InfoDescriptionItem(
            label = context.getString(R.string.insurance_MICRO_PPI_title1),
            value = context.getString(R.string.insurance_MICRO_PPI_text1),
            type = R.drawable.ui_ic_shield_check,
        ),
        InfoDescriptionItem(
            label = context.getString(R.string.insurance_MICRO_PPI_title2),
            value = context.getString(R.string.insurance_MICRO_PPI_text2),
            type = R.drawable.ui_ic_shield_check,
        ),
        InfoDescriptionItem(
            label = context.getString(R.string.insurance_MICRO_PPI_title3),
            value = context.getString(R.string.insurance_MICRO_PPI_text3),
            type = R.drawable.ui_ic_treatment_2,
        ),
        InfoDescriptionItem(
            label = context.getString(R.string.insurance_MICRO_PPI_title4),
            value = context.getString(R.string.insurance_MICRO_PPI_text4),
            type = R.drawable.ui_ic_star_person_1,
            isVisible = false,
        )
    )
}
