/*
 * Shows a wizard step that lists the debit card's insurances and lets the user open the detail of
 * most of them. It observes the view model's insurance LiveData and places a header, an intro text
 * and one list cell per insurance inside CommonApplicationStep, whose footer button calls
 * goToNextStep. Tapping a cell that allows detail saves the view model's data, hands that
 * insurance to CardScreenData and navigates to the detail route. Two private helpers rebuild, from
 * integer seeds, the type id compared against and the separator used in price labels.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.SeparatorUDS
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.getInsuranceStatusLabel
import com.evnorix.rbcz.composable.common.components.ListCellUDSLabelWithTopCaptionAndBottomColored
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.feature.applications.wizard.CommonApplicationStep
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.InsuranceState
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

@Composable
fun DebitCardStep4(
    navController: NavHostController,
    viewModel: DebitCardStep4ViewModel = hiltViewModel(),
    onNavigateToStep: (Int) -> Unit,
    totalSteps: Int
) {

    // observeAsState gives null until the LiveData emits, so the safe call below skips the list
    // and only the header and intro text render; each new emission recomposes the cells.
    val insurances by viewModel.debitCardInsurances.observeAsState()
    CommonApplicationStep(
        navController = navController,
        onNavigateToStep = onNavigateToStep,
        viewModel = viewModel,
        title = stringResource(R.string.applications_wizard_step04_DK_title_insurance),
        totalSteps = totalSteps,
        content = {
            HeaderWidget(
                title = stringResource(R.string.applications_wizard_step04_DK_heading),
                size = WidgetHeaderSize.Large
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // One modifier is shared by the intro text; its two padding calls add content
                    // spacing on both sides and below.
                    val modifier = Modifier
                        .padding(horizontal = UnifiedDesignSystemTheme.spaces.contentSpacing())
                        .padding(bottom = UnifiedDesignSystemTheme.spaces.contentSpacing())

                    Text(
                        text = stringResource(R.string.applications_wizard_step04_DK_text),
                        modifier = modifier,
                        style = UnifiedDesignSystemTheme.typography.bodyText()
                    )
                    SeparatorUDS()

                    // Detail is blocked only when an insurance is both mandatory and has the type
                    // id rebuilt by typeIdChars. Every other insurance can open detail, including
                    // mandatory ones of other types.
                    insurances?.forEachIndexed { index, insurance ->

                        val canShowDetail = !(
                            insurance.isInsuranceMandatory &&
                                insurance.typeId == String(typeIdChars(1675041825 + 365433733 - 84)).intern()
                            )

                        // Cells without detail get only the status pill, while the others pair the
                        // same pill with a picker. So a mandatory insurance of the matching type
                        // shows no picker and ignores taps.
                        val trailing = when (!canShowDetail) {
                            true -> ListCellUDSTrailing.Pill(
                                label = stringResource(insurance.state.getInsuranceStatusLabel()),
                                style = when (insurance.state) {
                                    // Only the Arranged state uses the warning style and every
                                    // other state uses primary. The false branch repeats this
                                    // rule, so a change must be made in both places.
                                    InsuranceState.Arranged -> PillUDSDefaults.warningPillStyle()
                                    else -> PillUDSDefaults.primaryPillStyle()
                                }
                            )
                            false -> ListCellUDSDualHorizontalItem(
                                ListCellUDSTrailing.Pill(
                                    label = stringResource(insurance.state.getInsuranceStatusLabel()),
                                    style = when (insurance.state) {
                                        InsuranceState.Arranged -> PillUDSDefaults.warningPillStyle()
                                        else -> PillUDSDefaults.primaryPillStyle()
                                    }
                                ),
                                ListCellUDSTrailing.Picker()
                            )
                        }
                        // Every cell except the last shows a divider, which is found by comparing
                        // the index with the list's lastIndex.
                        ListCellUDSLocalized(
                            label = ListCellUDSLabelWithTopCaptionAndBottomColored(
                                topLabel = insurance.formatVariantAndCompany(),
                                middleLabel = insurance.typeText,
                                bottomLabel = when {
                                    // The bottom label is chosen in order, so mandatory wins even
                                    // when a price exists. A mandatory insurance with a price
                                    // still shows the in-price text, and one with neither flag nor
                                    // price gets an empty label.
                                    insurance.isInsuranceMandatory -> stringResource(R.string.applications_wizard_step04_DK_label_in_price)
                                    // The label is built as the formatted amount, then the
                                    // one-character separator, then the price label string, with
                                    // no extra spacing added here.
                                    insurance.price != null -> FormattingUtils.formatAmount(insurance.price) +
                                        String(priceSeparatorChars(1605048700 - 630251032 + 48)).intern() +
                                        stringResource(R.string.creditcards_insurance_label_price)
                                    else -> ""
                                },
                                bottomColor = when (insurance.isInsuranceMandatory) {
                                    // Only mandatory insurances use the highlighted colour for the
                                    // bottom label; the rest use the default text colour.
                                    true -> UnifiedDesignSystemTheme.colors.highlightedText()
                                    false -> UnifiedDesignSystemTheme.colors.defaultText()
                                },
                                fallbackColor = UnifiedDesignSystemTheme.colors.secondaryText()
                            ),
                            trailing = trailing,
                            showDivider = index != insurances?.lastIndex,
                        ) {
                            // The insurance is handed over through CardScreenData because the
                            // route carries no argument. The view model's data is stored first,
                            // before leaving this screen.
                            if (canShowDetail) {
                                viewModel.storeCurrentData()
                                CardScreenData.setDebitInsurance(insurance)
                                navController.navigate(NavigationScreen.DebitCardApplicationInsuranceDetail.instance.route)
                            }
                        }
                    }
                }
            }
        },
        footer = {
            ScaffoldMainButton(text = stringResource(R.string.applications_wizard_step04_DK_button_continue)) {
                // Continue is not gated on whether insurances have loaded or on any selection.
                viewModel.goToNextStep()
            }
        }
    )
}

// Rebuilds the encoded type id key from the given seed
private fun typeIdChars(seed: Int): CharArray {
    // The six characters are filled out of index order.
    val cs = CharArray(6)
    // Only this element reads the seed. Every later line derives its element from one already set,
    // so the order of assignments must be kept.
    cs[3] = (0x2f04 xor seed).toChar()
    cs[4] = (cs[3].code xor 0x13).toChar()
    cs[0] = (cs[3].code xor 2).toChar()
    cs[2] = (cs[4].code xor 4).toChar()
    cs[5] = (cs[4].code xor 9).toChar()
    cs[1] = (cs[5].code xor 0x1e).toChar()
    return cs
}

// Rebuilds the encoded separator placed between the price and its label
private fun priceSeparatorChars(seed: Int): CharArray {
    // The result always holds exactly one character, and toChar keeps only the low 16 bits of the
    // xor.
    return charArrayOf((0x3bb4 xor seed).toChar())
}
