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
import com.evnorix.rbcz.composable.common.components.BannerRb
import com.evnorix.rbcz.composable.common.components.ListCellUDSTrailingLabelStyled
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSwiperButton
import com.evnorix.rbcz.composable.common.dialog.account.SimpleAccountsBottomSheetContent
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreen
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import eu.inmite.android.fw.utils.IntentUtils
import kotlinx.coroutines.launch
import java.math.BigDecimal

@Composable
fun SavingAccountStep1(
    navController: NavHostController,
    viewModel: SavingAccountStep1ViewModel = hiltViewModel(),
    onNavigateToStep: (Int) -> Unit,
    totalSteps: Int
) {
    val suggestedAccounts by viewModel.suggestedAccounts.observeAsState()
    val selectedAccount by viewModel.selectedAccount.observeAsState()
    // It defaults to an empty list, so the isEmpty and isNotEmpty checks work before the first
    // emission. The other observed values stay null until then.
    val savingVariants by viewModel.savingOffers.observeAsState(emptyList())
    val selectedVariant by viewModel.selectedOffer.observeAsState()

    val coroutineScope = rememberCoroutineScope()
    // The account sheet starts hidden. The heading content receives this state and the coroutine
    // scope so it can open the sheet.
    val bottomSheetScaffoldState =
        rememberBottomSheetScaffoldState(bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden))

    ApplicationStepScreen(
        controller = navController,
        viewModel = viewModel,
        title = stringResource(cz.rb.app.smartphonebanking.R.string.applications_wizard_step01_savings_title),
        content = {
            HeaderWidget(
                heading = stringResource(id = R.string.applications_wizard_step01_savings_heading_current),
                textSize = WidgetHeaderSize.Large,
            ) {
                SavingAccountStep1HeadingContent(
                    suggestedAccounts = suggestedAccounts,
                    selectedAccount = selectedAccount,
                    scaffoldState = bottomSheetScaffoldState,
                    coroutineScope = coroutineScope
                )
            }

            if (savingVariants.isNotEmpty()) {
                HeaderWidget(
                    heading = stringResource(id = R.string.applications_wizard_step01_savings_heading_savings),
                    textSize = WidgetHeaderSize.Large
                ) {
                    SavingAccountStep1VariantsContent(
                        savingVariants = savingVariants,
                        model = viewModel,
                        selectedVariant = selectedVariant,
                    )
                }
            }

            if (savingVariants.isEmpty()) {
                ContainedCellUDS(
                    title = stringResource(R.string.applications_wizard_step01_savings_label_no_offer),
                    modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.sectionSpacing),
                    leading = { modifier ->
                        WarningIconUDS(modifier = modifier)
                    },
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
                viewModel.nextStep()
            }
        },
        onNavigateToStep = onNavigateToStep,
        totalSteps = totalSteps,
        onBack = {},
        bottomSheetContent = {
            val onAccountSelected: (BankAccount) -> Unit = { account ->
                coroutineScope.launch {
                    // previousAccount is the selection captured at this composition, passed so the
                    // view model knows which account is being replaced.
                    viewModel.onSuggestedAccountSelected(
                        account = account,
                        previousAccount = selectedAccount
                    )
                    // Hiding runs in the same coroutine after the selection call, so the sheet
                    // closes only once that call has returned.
                    bottomSheetScaffoldState.bottomSheetState.hide()
                }
            }
            SimpleAccountsBottomSheetContent(
                accounts = suggestedAccounts,
                selectedAccountId = selectedAccount?.id,
                onAccountSelected = onAccountSelected,
            )
        },
        bottomSheetFooter = {
            ScaffoldSubButton(
                modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.bottomSpacing),
                text = stringResource(R.string.button_close),
                onClick = {
                    coroutineScope.launch {
                        bottomSheetScaffoldState.bottomSheetState.hide()
                    }
                }
            )
        },
        bottomSheetHeader = {},
        bottomSheetScaffoldState = bottomSheetScaffoldState
    )
}

@Composable
fun VariantPagerItem(
    noticePeriodName: String,
    isBonusAvailable: Boolean,
    bannerBackgroundColor: BannerBackground = BannerBackground.BaselineSurface,
) {
    // A bonus offer gets the bonus icon and the bonus tariff description. Any other offer gets the
    // basic pair.
    val icon = when (isBonusAvailable) {
        true -> R.drawable.saving_account_item_bonus
        else -> R.drawable.saving_account_item
    }
    val description = when (isBonusAvailable) {
        true -> stringResource(id = R.string.savings_account_detail_tarif_info_bonus)
        else -> stringResource(id = R.string.savings_account_detail_tarif_info_basic)
    }

    BannerRb(
        description = description,
        painter = painterResource(id = icon),
        contentDescription = "",
        background = bannerBackgroundColor,
        title = noticePeriodName
    )
}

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
        // A missing rate or currency shows this placeholder instead of the text "null".
        val stringPlaceholder = ""
        if (isBonusAvailable) {
            ListCellUDSLocalized(
                lead = ListCellUDSLabel.Label(
                    text = stringResource(R.string.applications_wizard_step01_savings_label_bonus_rate),
                    labelColor = ListCellUDSLabel.Label.LabelColors.SECONDARY
                ),
                trailing = ListCellUDSTrailingLabelStyled(
                    text = bonusInterestRate?.let { FormattingUtils.formatRate(it) } ?: stringPlaceholder,
                    color = UnifiedDesignSystemTheme.colors.highlightText
                ),
                bottomSpace = true,
            )
        }

        // The base rate row is always shown. The bonus rate row above appears only for bonus
        // offers.
        ListCellUDSLocalized(
            lead = ListCellUDSLabel.Label(
                text = stringResource(R.string.applications_wizard_step01_savings_label_rate),
                labelColor = ListCellUDSLabel.Label.LabelColors.SECONDARY
            ),
            trailing = ListCellUDSTrailing.Label(
                text = interestRate?.let { FormattingUtils.formatRate(it) } ?: stringPlaceholder,
            ),
            bottomSpace = true,
        )

        ListCellUDSLocalized(
            lead = ListCellUDSLabel.Label(
                text = stringResource(R.string.applications_wizard_step01_savings_label_price),
                labelColor = ListCellUDSLabel.Label.LabelColors.SECONDARY
            ),
            trailing = ListCellUDSTrailing.Label(
                text = stringResource(R.string.applications_wizard_step01_savings_label_price_free),
            ),
            bottomSpace = true,
        )

        ListCellUDSLocalized(
            lead = ListCellUDSLabel.Label(
                text = stringResource(R.string.applications_wizard_step01_savings_label_savings_currency),
                labelColor = ListCellUDSLabel.Label.LabelColors.SECONDARY
            ),
            trailing = ListCellUDSTrailing.Label(
                text = currencyId ?: stringPlaceholder,
            ),
            bottomSpace = isBonusAvailable && detailUrl != null,
        )

        // The disclaimer, with its link to detailUrl, appears only for bonus offers that supply a
        // detail URL.
        if (isBonusAvailable && detailUrl != null) {
            // The context is read only when the disclaimer is shown and is used to launch a view
            // intent for the tapped link.
            val context = LocalContext.current

            val onDisclaimerClick: (String) -> Unit = {
                val intent = IntentUtils.createViewIntent(it)
                context.startActivity(intent)
            }
            // The disclaimer is three localized parts joined by two computed separators. The third
            // part is the clickable link text.
            val disclaimerText = buildString {
                val mainText = stringResource(R.string.applications_wizard_step01_savings_label_bonus_disclaimer1)
                append(mainText)
                // The separator is computed at runtime from firstSeparatorChars and interned, so
                // equal separators share one pooled String instance. Changing the key expression
                // changes the character produced.
                append(String(firstSeparatorChars((-33 - 1678455962) xor 0xb25b3a8e.toInt())).intern())

                val rate = stringResource(R.string.applications_wizard_step01_savings_label_bonus_disclaimer2)
                append(rate)
                append(String(secondSeparatorChars(219535212 + 1743144722 - 33)).intern())
                val deposit = stringResource(R.string.applications_wizard_step01_savings_label_bonus_disclaimer3)
                append(deposit)
            }

            val richText = RichText(
                text = disclaimerText,
                attributes = listOf(
                    RichTextAttribute(
                        type = RichTextAttributeType.Link(
                            url = detailUrl,
                            onLinkClick = onDisclaimerClick
                        ),
                        selectableText = stringResource(R.string.applications_wizard_step01_savings_label_bonus_disclaimer3)
                    )
                )
            )

            RunningCaption(
                text = richText,
                scrollable = true
            )

        }
    }
}

// Decodes the separator placed between the first and second disclaimer parts.
private fun firstSeparatorChars(key: Int): CharArray {
    val chars = CharArray(2)
    // Masking with 0xFFFF keeps the xor result inside the 16-bit Char range. Index 1 is filled
    // first because index 0 is derived from it.
    chars[1] = Char((0xfffff1c1.toInt() xor key) and 0xFFFF)
    // Xor with 0 leaves the code unchanged, so both characters of the array are always equal.
    chars[0] = Char(chars[1].code xor 0)
    return chars
}

// Decodes the separator placed between the second and third disclaimer parts.
private fun secondSeparatorChars(key: Int): CharArray =
    charArrayOf(Char((0x1e7d xor key) and 0xFFFF))
