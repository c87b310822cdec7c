/*
 * Builds the first step of a saving-account application wizard inside ApplicationStepScreen. The
 * step shows the current account and, when offers exist, a pager of saving offers; with no offers
 * it shows a warning cell, and the continue button is enabled only while offers are present. Data
 * comes from SavingAccountStep1ViewModel LiveData observed as Compose state, and child builders
 * receive the State holders rather than plain values. One bottom-sheet scaffold state, which
 * starts hidden, is shared by the account body and the account-picker sheet. VariantPagerItem and
 * VariantPagerScreenContent draw one offer's banner and its detail rows.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.applications.wizard.savingaccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.banner.BannerBackground
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RichTextAttribute
import com.garmeren.mobrix.design.text.RichTextAttributeType
import com.garmeren.mobrix.design.text.RunningCaption
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.banner.BannerUDS
import com.evnorix.rbcz.composable.common.components.ListCellUDSTrailingLabelStyled
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSwiperButton
import com.evnorix.rbcz.composable.common.dialog.account.AccountsBottomSheetContent
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreen
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import eu.inmite.android.fw.utils.IntentUtils
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * navController, onNavigateToStep and totalSteps go unchanged to ApplicationStepScreen, and
 * viewModel defaults to the Hilt-provided instance.
 */
@Composable
fun SavingAccountStep1(
    navController: NavHostController,
    viewModel: SavingAccountStep1ViewModel = hiltViewModel(),
    onNavigateToStep: (Int) -> Unit,
    totalSteps: Int
) {
    // Each LiveData is observed once, and the result is used two ways: the State holder goes to
    // children and the delegated value is read here. Suggested and selected accounts are null
    // until their LiveData emits.
    val suggestedAccountsState = viewModel.suggestedAccounts.observeAsState()
    val suggestedAccounts by suggestedAccountsState
    val selectedAccountState = viewModel.selectedAccount.observeAsState()
    val selectedAccount by selectedAccountState
    // The emptyList default means that offers which have not loaded yet look the same as no
    // offers, so the warning shows and continue stays disabled until the first non-empty emission.
    val savingVariantsState = viewModel.savingOffers.observeAsState(emptyList())
    val savingVariants by savingVariantsState
    // No initial value is given, so the selected offer is null until the view model emits one;
    // only the State holder is used, passed to the pager.
    val selectedVariantState = viewModel.selectedOffer.observeAsState()

    // The scope is tied to this composition, so pending sheet animations launched from it are
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The same scaffold state goes to the body and to ApplicationStepScreen, so expanding it from
    // the body and hiding it from the sheet act on one sheet.
    val bottomSheetScaffoldState =
        rememberBottomSheetScaffoldState(bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden))

    ApplicationStepScreen(
        controller = navController,
        viewModel = viewModel,
        title = stringResource(cz.rb.app.smartphonebanking.R.string.applications_wizard_step01_savings_title),
        content = {
            HeaderWidget(
                title = stringResource(id = R.string.applications_wizard_step01_savings_heading_current),
                size = WidgetHeaderSize.Large,
            ) {
                // SavingAccountStep1Body returns a composable lambda, which the trailing ()
                // invokes at once inside the header.
                SavingAccountStep1Body(
                    suggestedAccounts = suggestedAccountsState,
                    selectedAccount = selectedAccountState,
                    bottomSheetScaffoldState = bottomSheetScaffoldState,
                    coroutineScope = coroutineScope
                )()
            }

            if (savingVariants.isNotEmpty()) {
                // This check and the isEmpty check below are exclusive, so each recomposition
                // shows either the offers header or the warning, never both.
                HeaderWidget(
                    title = stringResource(id = R.string.applications_wizard_step01_savings_heading_savings),
                    size = WidgetHeaderSize.Large
                ) {
                    // This follows the same pattern as the body above: the builder returns a
                    // lambda that is invoked immediately, and it receives the view model so offer
                    // selection can be reported back.
                    SavingOffersPagerContent(
                        savingVariants = savingVariantsState,
                        viewModel = viewModel,
                        selectedVariant = selectedVariantState,
                    )()
                }
            }

            if (savingVariants.isEmpty()) {
                // The warning outline style draws the warning icon in front of the text.
                ContainedCellUDS(
                    primaryText = stringResource(R.string.applications_wizard_step01_savings_label_no_offer),
                    modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.sectionSpacing),
                    style = ContainedCellUDSDefaults.warningOutlineStyle()
                )
            }
        },
        footer = {
            ScaffoldSwiperButton(
                modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.bottomSpacing),
                text = stringResource(id = R.string.applications_wizard_step01_savings_button_continue),
                enabled = savingVariants.isNotEmpty()
            ) {
                // This is reachable only while the button is enabled, that is, when at least one
                // saving offer is loaded.
                viewModel.goToNextStep()
            }
        },
        onNavigateToStep = onNavigateToStep,
        totalSteps = totalSteps,
        onBack = {},
        bottomSheetContent = {
            // A different account is handed to the view model; the sheet closes after every pick.
            val onAccountSelected: (BankAccount) -> Unit =
                OnAccountSelected(viewModel, bottomSheetScaffoldState, coroutineScope, selectedAccountState)
            AccountsBottomSheetContent(
                accounts = suggestedAccounts.orEmpty(),
                selectedAccountId = selectedAccount?.id,
                onAccountClicked = onAccountSelected,
            )
        },
        bottomSheetFooter = {
            ScaffoldSubButton(
                modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.bottomSpacing),
                text = stringResource(R.string.button_close),
                onClick = {
                    coroutineScope.launch {
                        // hide() suspends for the sheet animation, so it must run in a coroutine;
                        // closing changes no selection.
                        bottomSheetScaffoldState.bottomSheetState.hide()
                    }
                }
            )
        },
        bottomSheetHeader = {},
        bottomSheetScaffoldState = bottomSheetScaffoldState
    )
}

/**
 * One flag chooses both the image and the description. For example, isBonusAvailable = true gives
 * the bonus drawable with the bonus tariff text, and false gives the plain drawable with the basic
 * text.
 */
@Composable
fun VariantPagerItem(
    noticePeriodName: String,
    isBonusAvailable: Boolean,
    bannerBackgroundColor: BannerBackground = BannerBackground.BaselineSurface,
) {
    // A when over a Boolean with else treats false as the non-bonus case.
    val icon = when (isBonusAvailable) {
        true -> R.drawable.saving_account_item_bonus
        else -> R.drawable.saving_account_item
    }
    val description = when (isBonusAvailable) {
        true -> stringResource(id = R.string.savings_account_detail_tarif_info_bonus)
        else -> stringResource(id = R.string.savings_account_detail_tarif_info_basic)
    }

    // The notice period name is the banner title, and the tariff description is the body text.
    BannerUDS(
        text = description,
        rightImage = painterResource(id = icon),
        rightImageContentDescription = "",
        background = bannerBackgroundColor,
        title = noticePeriodName
    )
}

/**
 * Null rates or a null currency still produce their row, with an empty trailing value instead of
 * hiding the row.
 */
@Composable
fun VariantPagerScreenContent(
    isBonusAvailable: Boolean,
    bonusInterestRate: BigDecimal?,
    interestRate: BigDecimal?,
    currencyId: String?,
    detailUrl: String?,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This is the trailing text used for any missing rate or currency value.
        val stringPlaceholder = ""
        // The bonus rate row exists only for bonus offers and uses the highlight colour. For
        // example, bonus = true with bonusInterestRate = null shows the label with an empty value.
        if (isBonusAvailable) {
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(
                    text = stringResource(R.string.applications_wizard_step01_savings_label_bonus_rate),
                    labelColor = UnifiedDesignSystemTheme.colors.textSecondary
                ),
                trailing = ListCellUDSTrailingLabelStyled(
                    text = bonusInterestRate?.let { FormattingUtils.formatRate(it) } ?: stringPlaceholder,
                    color = UnifiedDesignSystemTheme.colors.highlightText
                ),
            )
        }

        // The base rate is shown for every offer and goes through the same
        // FormattingUtils.formatRate call as the bonus rate.
        ListCellUDSLocalized(
            label = ListCellUDSLabel.Label(
                text = stringResource(R.string.applications_wizard_step01_savings_label_rate),
                labelColor = UnifiedDesignSystemTheme.colors.textSecondary
            ),
            trailing = ListCellUDSTrailing.Label(
                text = interestRate?.let { FormattingUtils.formatRate(it) } ?: stringPlaceholder,
            ),
        )

        // The price row does not depend on the offer; it always shows the free-price text.
        ListCellUDSLocalized(
            label = ListCellUDSLabel.Label(
                text = stringResource(R.string.applications_wizard_step01_savings_label_price),
                labelColor = UnifiedDesignSystemTheme.colors.textSecondary
            ),
            trailing = ListCellUDSTrailing.Label(
                text = stringResource(R.string.applications_wizard_step01_savings_label_price_free),
            ),
        )

        // The currency id is shown as given, without formatting.
        ListCellUDSLocalized(
            label = ListCellUDSLabel.Label(
                text = stringResource(R.string.applications_wizard_step01_savings_label_savings_currency),
                labelColor = UnifiedDesignSystemTheme.colors.textSecondary
            ),
            trailing = ListCellUDSTrailing.Label(
                text = currencyId ?: stringPlaceholder,
            ),
        )

        // The disclaimer needs both conditions, so a bonus offer with a null detailUrl shows no
        // disclaimer at all.
        if (isBonusAvailable && detailUrl != null) {
            // The context is read inside this branch because it is needed only by the link handler
            // below.
            val context = LocalContext.current

            // The clicked string is turned into a view intent and started from the composition's
            // context.
            val onDisclaimerClick: (String) -> Unit = {
                val intent = IntentUtils.createViewIntent(it)
                context.startActivity(intent)
            }
            // The disclaimer text joins three resource strings, with a separator from each helper
            // below placed between them.
            val disclaimerText = buildString {
                val mainText = stringResource(R.string.applications_wizard_step01_savings_label_bonus_disclaimer1)
                append(mainText)
                // The separator characters come from firstSeparatorChars, with the key argument
                // computed inline and the resulting string interned.
                append(String(firstSeparatorChars((-33 - 1678455962) xor 0xb25b3a8e.toInt())).intern())

                val rate = stringResource(R.string.applications_wizard_step01_savings_label_bonus_disclaimer2)
                append(rate)
                // The separator comes from secondSeparatorChars in the same way, placed before the
                // third disclaimer part.
                append(String(secondSeparatorChars(219535212 + 1743144722 - 33)).intern())
                val deposit = stringResource(R.string.applications_wizard_step01_savings_label_bonus_disclaimer3)
                append(deposit)
            }

            // The link attribute matches the third disclaimer string, which is also the last part
            // appended, so that trailing part becomes the clickable span labelled with detailUrl.
            val richText = RichText(
                text = disclaimerText,
                attributes = listOf(
                    RichTextAttribute(
                        attributeType = RichTextAttributeType.Link(
                            label = detailUrl,
                            onClick = onDisclaimerClick
                        ),
                        text = stringResource(R.string.applications_wizard_step01_savings_label_bonus_disclaimer3)
                    )
                )
            )

            // The caption is scrollable, so long disclaimer text can scroll instead of being cut
            // off.
            RunningCaption(
                text = richText,
                scrollable = true
            )

        }
    }
}

// Decodes the separator placed between the first and second disclaimer parts.
private fun firstSeparatorChars(key: Int): CharArray {
    // The array has two slots: slot 1 is derived from the key by XOR and masked to 16 bits, and
    // slot 0 copies it.
    val chars = CharArray(2)
    chars[1] = Char((0xfffff1c1.toInt() xor key) and 0xFFFF)
    // An XOR with 0 leaves the code unchanged, so both characters are identical.
    chars[0] = Char(chars[1].code xor 0)
    return chars
}

// Decodes the separator placed between the second and third disclaimer parts.
private fun secondSeparatorChars(key: Int): CharArray =
    charArrayOf(Char((0x1e7d xor key) and 0xFFFF))
