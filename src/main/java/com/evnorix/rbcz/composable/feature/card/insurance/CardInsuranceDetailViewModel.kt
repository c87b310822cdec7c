/*
 * Turns the insurance selected in CardScreenData into lists of InfoDescriptionItem for the card
 * insurance detail screen. All lists are computed once, in property initializers, so they reflect
 * the insurance as it was when the view model was created. The insurance type and state choose
 * which builder runs and which optional items are added, and every text comes from string
 * resources through the application context. Initializers run in declaration order, so insurance
 * must stay declared above the lists that read it.
 */
package com.evnorix.rbcz.composable.feature.card.insurance

import android.content.Context

import androidx.lifecycle.ViewModel

import com.evnorix.rbcz.composable.common.components.InfoDescriptionItem
import com.evnorix.rbcz.composable.common.components.headerBackground
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.data.mch.model.DebitCardInsuranceModel
import com.evnorix.rbcz.data.mch.model.InsuranceModel
import com.evnorix.rbcz.data.mch.model.InsuranceState
import com.evnorix.rbcz.util.FormattingUtils

import cz.rb.app.smartphonebanking.R

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

/**
 * Builds the static info items of the card insurance detail screen from the
 * insurance selected in [CardScreenData].
 */
@HiltViewModel
class CardInsuranceDetailViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
) : ViewModel() {

    /**
     * Throws IllegalArgumentException if no insurance was selected before the screen was opened.
     */
    val insurance: InsuranceModel = requireNotNull(
        CardScreenData.insurance
    )

    val stateLabel: Int = insurance.headerBackground()
    /**
     * This calls the private buildList(InsuranceModel) below. The builders that pass a lambda to
     * buildList resolve to the standard library list builder instead, because this member accepts
     * only an InsuranceModel.
     */
    val details: List<InfoDescriptionItem> = buildList(insurance)
    /**
     * Built the same way for every insurance type and state; unlike arrangedServices, these items
     * carry no action.
     */
    val services: List<InfoDescriptionItem> = defaultTravelServices()
    val arrangedServices: List<InfoDescriptionItem> = arrangedServiceItems(insurance)

    /**
     * Debit TRAVEL insurance with variant NAPLNO gets the coverage list. Any other TRAVEL
     * insurance, including a credit one with that variant, goes to travelItems. GUARD and STRAZ
     * share the same items, and an unknown type yields an empty list.
     */
    private fun buildList(insurance: InsuranceModel): List<InfoDescriptionItem> =
        if (insurance is DebitCardInsuranceModel &&
            insurance.typeId == "TRAVEL" &&
            insurance.variantId == "NAPLNO"
        ) {
            travelCoverageItems(insurance)
        } else when (insurance.typeId) {
            "TRAVEL" -> travelItems(insurance)
            "GUARD" -> strazItems(insurance)
            "STRAZ" -> strazItems(insurance)
            "CREDIT_AMOUNT" -> creditAmountItems(insurance)
            else -> emptyList()
        }

    private fun travelItems(insurance: InsuranceModel): List<InfoDescriptionItem> = buildList {
        // Only an Available travel insurance gets the leading calendar item, so state Available
        // yields four items and any other state yields three.
        if (insurance.state == InsuranceState.Available) {
            add(
                InfoDescriptionItem(
                    label = context.getString(R.string.insurance_TRAVEL_title1),
                    value = context.getString(R.string.insurance_TRAVEL_text1),
                    type = R.drawable.ui_ic_calendar,
                )
            )
        }
        addAll(
            listOf(
                InfoDescriptionItem(
                    label = context.getString(R.string.insurance_TRAVEL_title2),
                    value = context.getString(R.string.insurance_TRAVEL_text2),
                    type = R.drawable.ui_ic_shield_check,
                ),
                InfoDescriptionItem(
                    label = context.getString(R.string.insurance_TRAVEL_title3),
                    value = context.getString(R.string.insurance_TRAVEL_text3),
                    type = R.drawable.ui_ic_airplane,
                ),
                InfoDescriptionItem(
                    label = context.getString(R.string.insurance_TRAVEL_title4),
                    value = context.getString(R.string.insurance_TRAVEL_text4),
                    type = R.drawable.ui_ic_people_1,
                    isVisible = false,
                ),
            )
        )
    }

    /**
     * Reached only for debit TRAVEL insurance with variant NAPLNO; it returns four items, or five
     * when the state is Arranged.
     */
    private fun travelCoverageItems(insurance: InsuranceModel): List<InfoDescriptionItem> = buildList {
        addAll(
            listOf(
                InfoDescriptionItem(
                    label = context.getString(R.string.insurance_travel_naplno_coverage_heading1),
                    value = context.getString(R.string.insurance_travel_naplno_coverage_text1),
                    type = R.drawable.ui_ic_shield,
                ),
                InfoDescriptionItem(
                    label = context.getString(R.string.insurance_travel_naplno_coverage_heading2),
                    value = context.getString(R.string.insurance_travel_naplno_coverage_text2),
                    type = R.drawable.ui_ic_people_2,
                ),
                InfoDescriptionItem(
                    label = context.getString(R.string.insurance_travel_naplno_coverage_heading3),
                    value = context.getString(R.string.insurance_travel_naplno_coverage_text3),
                    type = R.drawable.ui_ic_cancel,
                ),
                InfoDescriptionItem(
                    label = context.getString(R.string.insurance_travel_naplno_coverage_heading4),
                    value = buildString {
                        // Each line starts with a bullet and a no-break space (U+00A0), so the
                        // bullet cannot wrap apart from its text. Putting the newline before the
                        // second and third bullets leaves no trailing line break.
                        append("•\u00A0").append(context.getString(R.string.insurance_travel_naplno_coverage_text4_1))
                        append("\n•\u00A0").append(context.getString(R.string.insurance_travel_naplno_coverage_text4_2))
                        append("\n•\u00A0").append(context.getString(R.string.insurance_travel_naplno_coverage_text4_3))
                    },
                    type = R.drawable.ui_ic_people_2,
                    isVisible = false,
                ),
            )
        )
        // Arranged insurance gets one more highlighted item, appended after the four fixed ones.
        // It has no label or value, only the document icon and the Document action.
        if (insurance.state == InsuranceState.Arranged) {
            add(
                InfoDescriptionItem(
                    label = null,
                    value = null,
                    type = R.drawable.ui_ic_document,
                    action = DebitTravelInsuranceAction.Document,
                    isHighlighted = true,
                )
            )
        }
    }

    /**
     * Shared by the GUARD and STRAZ types, so both show the same four texts. The trailing document
     * item uses GuardInsuranceAction, not DebitTravelInsuranceAction.
     */
    private fun strazItems(insurance: InsuranceModel): List<InfoDescriptionItem> = buildList {
        addAll(
            listOf(
                InfoDescriptionItem(
                    label = context.getString(R.string.insurance_STRAZ_title1),
                    value = context.getString(R.string.insurance_STRAZ_text1),
                    type = R.drawable.ui_ic_hand_cash_1,
                ),
                InfoDescriptionItem(
                    label = context.getString(R.string.insurance_STRAZ_title2),
                    value = context.getString(R.string.insurance_STRAZ_text2),
                    type = R.drawable.ui_ic_mobile,
                ),
                InfoDescriptionItem(
                    label = context.getString(R.string.insurance_STRAZ_title3),
                    value = context.getString(R.string.insurance_STRAZ_text3),
                    type = R.drawable.ui_ic_case_outlined,
                ),
                InfoDescriptionItem(
                    label = context.getString(R.string.insurance_STRAZ_title4),
                    value = context.getString(R.string.insurance_STRAZ_text4),
                    type = R.drawable.ui_ic_other_goods,
                    isVisible = false,
                ),
            )
        )
        if (insurance.state == InsuranceState.Arranged) {
            add(
                InfoDescriptionItem(
                    label = null,
                    value = null,
                    type = R.drawable.ui_ic_document,
                    action = GuardInsuranceAction.Document,
                    isHighlighted = true,
                )
            )
        }
    }

    private fun creditAmountItems(insurance: InsuranceModel): List<InfoDescriptionItem> = buildList {
        // A null price skips the amount item entirely. Otherwise the FormattingUtils.formatAmount
        // result is inserted as the format argument of the text resource.
        insurance.price?.let { price ->
            add(
                InfoDescriptionItem(
                    label = context.getString(R.string.insurance_CREDIT_AMOUNT_title1),
                    value = context.getString(
                        R.string.insurance_CREDIT_AMOUNT_text1_android,
                        FormattingUtils.formatAmount(price)
                    ),
                    type = R.drawable.ui_ic_money,
                )
            )
        }
        addAll(
            listOf(
                InfoDescriptionItem(
                    label = context.getString(R.string.insurance_CREDIT_AMOUNT_title2),
                    value = context.getString(R.string.insurance_CREDIT_AMOUNT_text2),
                    type = R.drawable.ui_ic_shield_check,
                ),
                InfoDescriptionItem(
                    label = context.getString(R.string.insurance_CREDIT_AMOUNT_title3),
                    value = context.getString(R.string.insurance_CREDIT_AMOUNT_text3),
                    type = R.drawable.ui_ic_wrench,
                ),
                InfoDescriptionItem(
                    label = context.getString(R.string.insurance_CREDIT_AMOUNT_title4),
                    value = context.getString(R.string.insurance_CREDIT_AMOUNT_text4),
                    type = R.drawable.ui_ic_star_person_1,
                    isVisible = false,
                ),
            )
        )
    }

    /**
     * GUARD and STRAZ get a single Headphones item, and only when Arranged; otherwise they get an
     * empty list. Every other type gets the four travel service items with actions, in any state.
     * For example, a CREDIT_AMOUNT insurance in state Available still returns those four.
     */
    private fun arrangedServiceItems(insurance: InsuranceModel): List<InfoDescriptionItem> = buildList {
        when (insurance.typeId) {
            "GUARD", "STRAZ" -> {
                if (insurance.state == InsuranceState.Arranged) {
                    add(
                        InfoDescriptionItem(
                            label = context.getString(R.string.insurance_guard_straz_services_arranged_heading1),
                            value = context.getString(R.string.insurance_guard_straz_services_arranged_text1),
                            type = R.drawable.ui_ic_headphones_1,
                            action = GuardInsuranceAction.Headphones,
                            isVisible = false,
                        )
                    )
                }
            }
            else -> addAll(
                listOf(
                    InfoDescriptionItem(
                        label = context.getString(R.string.insurance_travel_naplno_services_heading1),
                        value = context.getString(R.string.insurance_travel_naplno_services_arranged_text1),
                        type = R.drawable.ui_ic_chat_2,
                        action = DebitTravelInsuranceAction.Chat,
                    ),
                    InfoDescriptionItem(
                        label = context.getString(R.string.insurance_travel_naplno_services_heading2),
                        value = context.getString(R.string.insurance_travel_naplno_services_arranged_text2),
                        type = R.drawable.ui_ic_call_out,
                        action = DebitTravelInsuranceAction.Call,
                    ),
                    InfoDescriptionItem(
                        label = context.getString(R.string.insurance_travel_naplno_services_arranged_heading4),
                        value = context.getString(R.string.insurance_travel_naplno_services_arranged_text4),
                        type = R.drawable.ui_ic_headphones_1,
                        action = DebitTravelInsuranceAction.Headphones,
                    ),
                    InfoDescriptionItem(
                        label = context.getString(R.string.insurance_travel_naplno_services_heading3),
                        value = context.getString(R.string.insurance_travel_naplno_services_text3),
                        type = R.drawable.ui_ic_map_search,
                        action = DebitTravelInsuranceAction.Map,
                        isVisible = false,
                    ),
                )
            )
        }
    }

    /**
     * These use the same headings and icons as the first, second and fourth non-guard items of
     * arrangedServiceItems, but with the plain texts and no actions.
     */
    private fun defaultTravelServices(): List<InfoDescriptionItem> = listOf(
        InfoDescriptionItem(
            label = context.getString(R.string.insurance_travel_naplno_services_heading1),
            value = context.getString(R.string.insurance_travel_naplno_services_text1),
            type = R.drawable.ui_ic_chat_2,
        ),
        InfoDescriptionItem(
            label = context.getString(R.string.insurance_travel_naplno_services_heading2),
            value = context.getString(R.string.insurance_travel_naplno_services_text2),
            type = R.drawable.ui_ic_call_out,
        ),
        InfoDescriptionItem(
            label = context.getString(R.string.insurance_travel_naplno_services_heading3),
            value = context.getString(R.string.insurance_travel_naplno_services_text3),
            type = R.drawable.ui_ic_map_search,
            isVisible = false,
        ),
    )
}
