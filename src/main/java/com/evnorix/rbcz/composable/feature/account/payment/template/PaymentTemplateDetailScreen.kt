/*
 * Shows one saved payment template and routes its Use, Edit and Delete actions. The first
 * composable reads the view model's LiveData and its bankAccount, and keeps the delete-dialog
 * flag. It hands these values to a second overload that picks the title and body by templateType:
 * FPO, SEPA, or the domestic layout for every other type. Each body section collects rows only for
 * fields that are present and draws nothing when no row is left. Use and Edit go through
 * navigateByTemplate, which needs the account held in AccountPaymentsScreenData. Delete closes the
 * screen once deletedLiveData turns true.
 */
package com.evnorix.rbcz.composable.feature.account.payment.template

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.IconButtonUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.IconButtonRow
import com.evnorix.rbcz.composable.common.components.IconRowButtonItem
import com.evnorix.rbcz.composable.common.components.ListItemSection
import com.evnorix.rbcz.composable.common.components.ListItemType
import com.evnorix.rbcz.composable.common.components.SectionListItemData
import com.evnorix.rbcz.composable.common.components.createLabel
import com.evnorix.rbcz.composable.common.components.FractionStyledAmount
import com.evnorix.rbcz.composable.common.dialog.DecisionDialog
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheetItem
import com.evnorix.rbcz.composable.common.screen.HeaderItemsTextSubItem
import com.evnorix.rbcz.composable.common.screen.commonAvatarHeaderSectionContent
import com.evnorix.rbcz.composable.common.screen.detailScreen
import com.evnorix.rbcz.composable.common.screen.paymentHeaderItemsContent
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.composable.feature.account.payment.payment.findCountryNameByCode
import com.evnorix.rbcz.composable.feature.payment.base.components.PaymentCard
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToDomesticPaymentTemplate
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToDomesticPaymentWithAccountAndTemplate
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToFpoPaymentTemplate
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.PaymentOrderTemplate
import com.evnorix.rbcz.data.mch.model.PaymentOrderTemplate.TemplateType
import com.evnorix.rbcz.data.mch.model.response.payment.FpoChargesType
import com.evnorix.rbcz.session.AnalyticsManager
import com.evnorix.rbcz.util.Formatter
import strings.StringLookup
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal

/**
 * Connects PaymentTemplateDetailViewModel, which hiltViewModel() supplies by default, to the
 * overload below. It turns the view model's LiveData into Compose state and turns the user's
 * actions into view-model calls or navigation.
 */
@Composable
fun PaymentTemplateDetailScreen(
    navController: NavHostController,
    viewModel: PaymentTemplateDetailViewModel = hiltViewModel()
) {
    // The initial value true means the screen starts out loading until the LiveData emits. That
    // non-null initial value is also what the loading!! below relies on.
    val loading by viewModel.loadingLiveData.observeAsState(true)
    // This has no initial value, so the template is null until the first emission, and the
    // overload below then draws nothing.
    val paymentTemplate by viewModel.templateLiveData.observeAsState()
    val account = viewModel.bankAccount
    val countries by viewModel.countriesLiveData.observeAsState()
    // This starts as false and is the only trigger for leaving the screen after a delete.
    val navigateBack by viewModel.deletedLiveData.observeAsState(false)
    // The dialog's visibility is local UI state. remember keeps it across recompositions but not
    // after the composable leaves composition.
    var showDeleteDialog by remember { mutableStateOf(false) }

    // The effect is keyed on navigateBack, so it restarts each time the value changes. It pops the
    // back stack only when deletedLiveData has emitted true.
    LaunchedEffect(navigateBack) {
        if (navigateBack) {
            navController.popBackStack()
        }
    }

    // Use records an analytics identifier and then navigates with isEditing = false, while Edit
    // navigates with isEditing = true. Delete only opens the dialog. Confirming closes the dialog
    // before asking the view model to delete, so the dialog is gone while the deletion runs.
    PaymentTemplateDetailScreen(
        navController = navController,
        loading = loading!!,
        account = account,
        countries = countries,
        paymentTemplate = paymentTemplate,
        onUse = {
            AnalyticsManager.requireIdentifier(StringLookup.lookup(2675))
            navigateByTemplate(paymentTemplate, false, navController)
        },
        onEdit = {
            navigateByTemplate(paymentTemplate, true, navController)
        },
        onDelete = {
            showDeleteDialog = true
        },
        showDeleteDialog = showDeleteDialog,
        onDeleteDialogYes = {
            showDeleteDialog = false
            viewModel.deleteTemplate()
        },
        onDeleteDialogNo = {
            showDeleteDialog = false
        },
    )
}

/**
 * Draws the whole screen from plain values and callbacks and holds no state of its own. Every user
 * action goes back out through one of the lambdas.
 */
@Composable
fun PaymentTemplateDetailScreen(
    navController: NavHostController,
    loading: Boolean,
    account: BankAccount?,
    countries: List<GenericCatalogsBottomSheetItem<Country>>?,
    paymentTemplate: PaymentOrderTemplate?,
    onUse: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    showDeleteDialog: Boolean,
    onDeleteDialogYes: () -> Unit,
    onDeleteDialogNo: () -> Unit,
) {
    // Without a template, detailScreen is not called at all, so not even its loading state is
    // shown until templateLiveData emits a value.
    if (paymentTemplate == null) return

    // templateType picks the title and the body together. FPO and SEPA each have their own title
    // and sections, and every other type, DPO included, falls to the generic title and the
    // domestic sections.
    detailScreen(
        navController = navController,
        loading = loading,
        title = stringResource(
            id = when (paymentTemplate.templateType) {
                PaymentOrderTemplate.TemplateType.FPO -> R.string.FPO_payment_templates_detail_title
                PaymentOrderTemplate.TemplateType.SEPA -> R.string.SEPA_payment_templates_detail_title
                else -> R.string.payment_templates_detail_title
            }
        ),
        header = {
            val creditorName = if (paymentTemplate.templateType != TemplateType.DPO) {
                // The header shows a creditor name only for non-DPO templates. Further down, SEPA
                // templates always show the currency as EUR, while other types show the template's
                // own currencyId.
                paymentTemplate.creditorName
            } else null
            val accountNumber = if (paymentTemplate.templateType == TemplateType.DPO) {
                // DPO uses the template's preformatted account number. Every other type passes the
                // raw accountNumber through Formatter.chunkAndJoin.
                paymentTemplate.formattedAccountNumber
            } else {
                Formatter.chunkAndJoin(paymentTemplate.accountNumber)
            }

            val currency = if (paymentTemplate.templateType == TemplateType.SEPA) "EUR" else paymentTemplate.currencyId

            TemplateHeaderSection(
                paymentTemplate = paymentTemplate,
                templateName = paymentTemplate.name,
                creditorName = creditorName,
                accountNumber = accountNumber,
                templateAmount = paymentTemplate.amount,
                templateCurrency = currency!!,
                onUse = onUse,
                onEdit = onEdit,
                onDelete = onDelete,
            )
        },
        content = {
            when (paymentTemplate.templateType) {
                PaymentOrderTemplate.TemplateType.FPO -> FpoTemplateDataSections(paymentTemplate, account, countries)
                PaymentOrderTemplate.TemplateType.SEPA -> SepaTemplateDataSections(paymentTemplate, account, countries)
                else -> DomesticTemplateDataSections(paymentTemplate)
            }

            if (showDeleteDialog) {
                // The dialog sits in the content slot and is composed only while showDeleteDialog
                // is true. The right button confirms the delete and the left one cancels it.
                DecisionDialog(
                    text = stringResource(R.string.payment_template_detail_message_delete_message),
                    rightDefaultButton = stringResource(id = R.string.general_general_error_ok_button),
                    leftOutlinedButton = stringResource(id = R.string.button_cancel),
                    onRightDefaultButton = onDeleteDialogYes,
                    onLeftOutlinedButton = onDeleteDialogNo
                )
            }
        }
    )
}

/**
 * Builds the avatar header. Its title is the template name uppercased in the current locale,
 * followed by the amount, the sub-lines and, in the summary slot, the action buttons.
 */
@Composable
private fun TemplateHeaderSection(
    paymentTemplate: PaymentOrderTemplate,
    templateName: String?,
    creditorName: String?,
    accountNumber: String?,
    templateAmount: BigDecimal?,
    templateCurrency: String,
    onUse: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
) {
    // The sub-lines keep a fixed order: account number first, then creditor name. Null values are
    // left out, so a DPO header, whose creditor name is null, has at most the account line.
    val headerSubItems = mutableListOf<HeaderItemsTextSubItem>().apply {
        if (accountNumber != null) {
            add(
                HeaderItemsTextSubItem(
                    text = accountNumber
                )
            )
        }
        if (creditorName != null) {
            add(
                HeaderItemsTextSubItem(
                    text = creditorName
                )
            )
        }
    }

    commonAvatarHeaderSectionContent(
        icon = R.drawable.ui_ic_man_outlined,
        headerContent = {
            paymentHeaderItemsContent(
                title = templateName?.toUpperCase(Locale.current),
                amountContent = {
                    if (templateAmount != null) {
                        // A null amount leaves the amount slot empty. templateCurrency is read
                        // only here, so it shows only when there is an amount.
                        FractionStyledAmount(
                            amount = templateAmount,
                            currency = templateCurrency,
                            textAlign = TextAlign.Center,
                        )
                    }
                },
                subItems = headerSubItems
            )
        },
        summarySectionContent = {
            TemplateButtonsSection(
                paymentTemplate = paymentTemplate,
                onUse = onUse,
                onEdit = onEdit,
                onDelete = onDelete
            )
        }
    )
}

/**
 * Use is always offered, while Edit and Delete appear only when canEdit() and canDelete() allow
 * them. The row therefore holds one to three buttons, added in the order Use, Edit, Delete.
 */
@Composable
private fun TemplateButtonsSection(
    paymentTemplate: PaymentOrderTemplate,
    onUse: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
) {
    val paymentItems = mutableListOf<IconRowButtonItem>().apply {
        add(
            IconRowButtonItem(
                label = stringResource(R.string.payment_templates_button_use),
                iconRes = R.drawable.ui_ic_checkmark_outlined,
                onClick = { onUse() }
            )
        )

        if (paymentTemplate.canEdit()) {
            add(
                IconRowButtonItem(
                    label = stringResource(R.string.payment_templates_button_edit),
                    iconRes = R.drawable.ui_ic_edit,
                    onClick = { onEdit() }
                )
            )
        }

        if (paymentTemplate.canDelete()) {
            // Only the Delete button passes IconButtonUDSDefaults.colors() explicitly; the other
            // two leave colors unset.
            add(
                IconRowButtonItem(
                    label = stringResource(R.string.payment_templates_button_delete),
                    colors = IconButtonUDSDefaults.colors(),
                    iconRes = R.drawable.ui_ic_trash,
                    onClick = { onDelete() }
                )
            )
        }
    }
    // The item list is passed positionally as IconButtonRow's second argument, after the named
    // modifier.
    IconButtonRow(
        modifier = Modifier.padding(
            top = UnifiedDesignSystemTheme.spaces.spacingTop(),
            bottom = UnifiedDesignSystemTheme.spaces.spacingBottom()
        ),
        paymentItems
    )
}

/**
 * Used for every template type other than FPO and SEPA: it shows the messages first, then the
 * payment symbols.
 */
@Composable
private fun DomesticTemplateDataSections(paymentTemplate: PaymentOrderTemplate) {
    // Both sections sit in one PaymentCard, which is why each passes useWidget = false (no card
    // of its own).
    PaymentCard {
        TemplateMessageSection(paymentTemplate)
        TemplateSymbolSection(paymentTemplate)
    }
}

/**
 * A message row needs a value that is non-null and not blank, so a message of only spaces is
 * hidden. With neither message present, the section draws nothing.
 */
@Composable
private fun TemplateMessageSection(paymentTemplate: PaymentOrderTemplate) {

    val listItems = mutableListOf<SectionListItemData>().apply {
        val messageForPayer = paymentTemplate.messageForPayer
        if (messageForPayer != null && messageForPayer.isNotBlank()) {
            add(
                SectionListItemData(
                    titleRes = R.string.payment_detail_label_message_for_me,
                    secondaryText = messageForPayer
                )
            )
        }
        val messageForPayee = paymentTemplate.messageForPayee
        if (messageForPayee != null && messageForPayee.isNotBlank()) {
            add(
                SectionListItemData(
                    titleRes = R.string.payment_detail_label_message_for_payee,
                    secondaryText = messageForPayee
                )
            )
        }
    }
    if (listItems.isNotEmpty()) {
        ListItemSection(
            useWidget = false,
            items = listItems,
        )
    }
}

/**
 * Shows the variable, constant and specific symbols in that fixed order, each only when it is not
 * blank. For example, a template with only a variable symbol "123" yields a single row, and one
 * with no symbols adds no section.
 */
@Composable
private fun TemplateSymbolSection(paymentTemplate: PaymentOrderTemplate) {
    val listItems = mutableListOf<SectionListItemData>().apply {
        var variableSymbol = paymentTemplate.variableSymbol
        if (variableSymbol != null && variableSymbol.isNotBlank()) {
            add(
                SectionListItemData(
                    titleRes = R.string.transaction_detail_variable_symbol,
                    secondaryText = variableSymbol
                )
            )
        }
        val constantSymbol = paymentTemplate.constantSymbol
        if (constantSymbol != null && constantSymbol.isNotBlank()) {
            add(
                SectionListItemData(
                    titleRes = R.string.transaction_detail_constant_symbol,
                    secondaryText = constantSymbol
                )
            )
        }
        val specificSymbol = paymentTemplate.specificSymbol
        if (specificSymbol != null && specificSymbol.isNotBlank()) {
            add(
                SectionListItemData(
                    titleRes = R.string.transaction_detail_specific_symbol,
                    secondaryText = specificSymbol
                )
            )
        }
    }
    if (listItems.isNotEmpty()) {
        ListItemSection(
            useWidget = false,
            items = listItems
        )
    }
}

/**
 * Draws the four FPO sections in order: overview, beneficiary, bank, reference. The template is
 * nullable here, so each section reads fields through template?. and hides itself when it has no
 * rows.
 */
@Composable
private fun FpoTemplateDataSections(
    paymentTemplate: PaymentOrderTemplate?,
    account: BankAccount?,
    countries: List<GenericCatalogsBottomSheetItem<Country>>?
) {
    FpoTemplateOverviewSection(paymentTemplate, account)
    FpoTemplateCreditorSection(paymentTemplate, countries)
    FpoTemplateBankSection(paymentTemplate, countries)
    FpoTemplateReferenceSection(paymentTemplate)
}

@Composable
private fun FpoTemplateOverviewSection(template: PaymentOrderTemplate?, account: BankAccount?) {
    // Collects the payer account, the credit account, the payment reason and the fee, in that
    // order.
    val listItems = mutableListOf<SectionListItemData>().apply {

        // With no account there is no payer row. With a friendly name, a custom cell shows the
        // name as label and the formatted number with bank code as caption; without one, a plain
        // row shows just that number.
        if (account != null) {
            val accountName = account.friendlyName
            if (accountName != null) {
                add(
                    SectionListItemData(
                        type = ListItemType.CustomItem,
                        content = {
                            ListCellUDSLocalized(
                                label = createLabel(
                                    stringResource(R.string.fpo_payment_detail_label_account_number)
                                ),
                                trailing = ListCellUDSTrailing.CaptionLabel(
                                    label = accountName,
                                    caption = account.formattedAccountNumberWithBankCode
                                ),
                                showDivider = true
                            )
                        }
                    )
                )
            } else {
                add(
                    SectionListItemData(
                        titleRes = R.string.fpo_payment_detail_label_account_number,
                        secondaryText = account.formattedAccountNumberWithBankCode,
                        selected = true
                    )
                )
            }
        }

        // Unlike the blank checks in the domestic sections, this one filters only null, so an
        // empty account number still produces a row.
        val accountNumber = template?.accountNumber
        if (accountNumber != null) {
            add(
                SectionListItemData(
                    titleRes = R.string.fpo_payment_detail_label_credit_account_number,
                    secondaryText = Formatter.chunkAndJoin(accountNumber),
                    selected = true
                )
            )
        }

        // Only null is filtered here, so an empty payee message still yields a reason row, whereas
        // TemplateMessageSection also drops blank values.
        val messageForPayee = template?.messageForPayee
        if (messageForPayee != null) {
            add(
                SectionListItemData(
                    titleRes = R.string.fpo_payment_detail_label_payment_reason,
                    secondaryText = messageForPayee,
                    selected = true
                )
            )
        }

        // The when has no else branch, so as a value it must list every FpoChargesType constant;
        // adding a constant to that enum requires a new branch here. Each label appends its code,
        // so SHA renders as the localized SHA text followed by " (SHA)".
        val chargeOption = template?.chargeOption
        if (chargeOption != null) {
            add(
                SectionListItemData(
                    titleRes = R.string.fpo_payment_detail_label_fee,
                    secondaryText = when (chargeOption) {
                        FpoChargesType.BEN -> "${stringResource(R.string.FPO_payment_picker_fees_ben)} (BEN)"
                        FpoChargesType.SHA -> "${stringResource(R.string.FPO_payment_picker_fees_sha)} (SHA)"
                        FpoChargesType.OUR -> "${stringResource(R.string.FPO_payment_picker_fees_our)} (OUR)"
                    }
                )
            )
        }
    }
    if (listItems.isNotEmpty()) {
        ListItemSection(
            items = listItems
        )
    }
}

/**
 * Draws the beneficiary rows under the beneficiary header. The name comes from creditorName, and
 * the country, street and city come from creditor.address. The country code is shown as a name
 * found through findCountryNameByCode in the loaded countries list.
 */
@Composable
fun FpoTemplateCreditorSection(template: PaymentOrderTemplate?, countries: List<GenericCatalogsBottomSheetItem<Country>>?) {
    val listItems = mutableListOf<SectionListItemData>().apply {
        val creditorName = template?.creditorName
        if (creditorName != null) {
            add(
                SectionListItemData(
                    titleRes = R.string.fpo_payment_detail_label_creditor_name,
                    secondaryText = creditorName,
                    selected = true
                )
            )
        }
        // The code is checked as non-blank here, and the lookup reads the same path from template
        // again. Both reads come from the same template object.
        val countryCode = template?.creditor?.address?.country
        if (countryCode != null && countryCode.isNotBlank()) {
            add(
                SectionListItemData(
                    titleRes = R.string.fpo_payment_detail_label_creditor_country,
                    secondaryText = findCountryNameByCode(countries, template.creditor?.address?.country.orEmpty()),
                    selected = true
                )
            )
        }
        // The row text reads template.creditor.address.street again rather than using the checked
        // local, and the city row below does the same.
        val creditorStreet = template?.creditor?.address?.street
        if (creditorStreet != null && creditorStreet.isNotBlank()) {
            add(
                SectionListItemData(
                    titleRes = R.string.fpo_payment_detail_label_creditor_street,
                    secondaryText = template.creditor?.address?.street,
                    selected = true
                )
            )
        }
        val creditorCity = template?.creditor?.address?.city
        if (creditorCity != null && creditorCity.isNotBlank()) {
            add(
                SectionListItemData(
                    titleRes = R.string.fpo_payment_detail_label_creditor_city,
                    secondaryText = template.creditor?.address?.city,
                    selected = true
                )
            )
        }
    }
    if (listItems.isNotEmpty()) {
        ListItemSection(
            headerTitleText = stringResource(id = R.string.fpo_payment_detail_label_beneficiary),
            items = listItems
        )
    }
}

/**
 * Shows either the SWIFT bank or the non-SWIFT bank, never both. The SWIFT bank has a structured
 * address with country, street and city, while the non-SWIFT bank has a flat country field and one
 * address line.
 */
@Composable
private fun FpoTemplateBankSection(template: PaymentOrderTemplate?, countries: List<GenericCatalogsBottomSheetItem<Country>>?) {
    val listItems = mutableListOf<SectionListItemData>().apply {
        // creditSwiftBank takes precedence, so when both banks are set only this branch runs, and
        // creditNonSwiftBank is read only when creditSwiftBank is null.
        if (template?.creditSwiftBank != null) {
            val creditSwiftBank = template.creditSwiftBank
            val bankCode = creditSwiftBank?.bankCode
            if (bankCode != null) {
                add(
                    SectionListItemData(
                        titleRes = R.string.fpo_payment_detail_label_credit_bank_code,
                        secondaryText = bankCode,
                        selected = true
                    )
                )
            }
            val bankName = creditSwiftBank?.name
            if (bankName != null) {
                add(
                    SectionListItemData(
                        titleRes = R.string.fpo_payment_detail_label_credit_bank_name,
                        secondaryText = bankName,
                        selected = true
                    )
                )
            }
            // This if has no braces, so only the add call right after it depends on the non-blank
            // check; the street block that follows runs regardless.
            val bankCountry = creditSwiftBank?.address?.country
            if (bankCountry != null && bankCountry.isNotBlank())
                add(
                    SectionListItemData(
                        titleRes = R.string.fpo_payment_detail_label_credit_bank_country,
                        secondaryText = findCountryNameByCode(countries, template.creditSwiftBank?.address?.country!!),
                        selected = true
                    )
                )
            val bankStreet = creditSwiftBank?.address?.street
            if (bankStreet != null) {
                add(
                    SectionListItemData(
                        titleRes = R.string.fpo_payment_detail_label_creditor_street,
                        secondaryText = bankStreet,
                        selected = true
                    )
                )
            }
            // Unlike the rows above it, the city row passes no selected flag and takes its label
            // from the SEPA string set.
            val bankCity = creditSwiftBank?.address?.city
            if (bankCity != null) {
                add(
                    SectionListItemData(
                        titleRes = R.string.sepa_payment_detail_label_credit_bank_city,
                        secondaryText = bankCity
                    )
                )
            }
        } else if (template?.creditNonSwiftBank != null) {
            // The non-SWIFT branch mirrors the SWIFT one for code, name and country. It then ends
            // with one address-line row instead of street and city rows.
            val creditNonSwiftBank = template.creditNonSwiftBank
            val bankCode = creditNonSwiftBank?.bankCode
            if (bankCode != null) {
                add(
                    SectionListItemData(
                        titleRes = R.string.fpo_payment_detail_label_credit_bank_code,
                        secondaryText = bankCode,
                        selected = true
                    )
                )
            }
            val bankName = creditNonSwiftBank?.name
            if (bankName != null) {
                add(
                    SectionListItemData(
                        titleRes = R.string.fpo_payment_detail_label_credit_bank_name,
                        secondaryText = bankName,
                        selected = true
                    )
                )
            }
            // This is a braceless if like the SWIFT country check: only the next add depends on
            // it.
            val bankCountry = creditNonSwiftBank?.country
            if (bankCountry != null && bankCountry.isNotBlank())
                add(
                    SectionListItemData(
                        titleRes = R.string.fpo_payment_detail_label_credit_bank_country,
                        secondaryText = findCountryNameByCode(countries, template.creditNonSwiftBank?.country!!),
                        selected = true
                    )
                )
            // addressLine is shown as a single row under its own label.
            val bankAddress = creditNonSwiftBank?.addressLine
            if (bankAddress != null) {
                add(
                    SectionListItemData(
                        titleRes = R.string.fpo_payment_detail_label_credit_bank_address,
                        secondaryText = bankAddress
                    )
                )
            }
        }
    }
    // All bank rows share the credit-bank header, and the header appears only when at least one
    // row exists.
    if (listItems.isNotEmpty()) {
        ListItemSection(
            headerTitleText = stringResource(id = R.string.fpo_payment_detail_label_credit_bank),
            items = listItems
        )
    }

}

/**
 * Draws one optional row with the payer reference. A null reference hides the whole section, but
 * an empty string does not.
 */
@Composable
private fun FpoTemplateReferenceSection(template: PaymentOrderTemplate?) {
    val listItems = mutableListOf<SectionListItemData>().apply {
        val payerReference = template?.payerReference
        if (payerReference != null) {
            add(
                SectionListItemData(
                    titleRes = R.string.fpo_payment_detail_label_payment_reference,
                    secondaryText = payerReference
                )
            )
        }
    }
    if (listItems.isNotEmpty()) {
        ListItemSection(
            items = listItems
        )
    }
}

/**
 * Uses the same four-section layout as FPO, but the template is non-null. The beneficiary and bank
 * fields come from SEPA-specific properties: creditorCountry, creditorStreet, creditorCity and
 * creditBank.
 */
@Composable
private fun SepaTemplateDataSections(
    template: PaymentOrderTemplate,
    account: BankAccount?,
    countries: List<GenericCatalogsBottomSheetItem<Country>>?
) {
    SepaTemplateOverviewSection(template, account)
    SepaTemplateCreditorSection(template, countries)
    SepaTemplateBankSection(template, countries)
    SepaTemplateReferenceSection(template)
}

/**
 * The payer account row works as in the FPO overview, except that the fallback row uses the SEPA
 * account-number label and no row sets selected.
 */
@Composable
private fun SepaTemplateOverviewSection(template: PaymentOrderTemplate, account: BankAccount?) {
    val listItems = mutableListOf<SectionListItemData>().apply {

        if (account != null) {
            val accountName = account.friendlyName
            if (accountName != null) {
                add(
                    SectionListItemData(
                        type = ListItemType.CustomItem,
                        content = {
                            ListCellUDSLocalized(
                                label = createLabel(
                                    stringResource(R.string.fpo_payment_detail_label_account_number)
                                ),
                                trailing = ListCellUDSTrailing.CaptionLabel(
                                    label = accountName,
                                    caption = account.formattedAccountNumberWithBankCode
                                ),
                                showDivider = true
                            )
                        }
                    )
                )
            } else {
                add(
                    SectionListItemData(
                        titleRes = R.string.sepa_payment_detail_label_account_number,
                        secondaryText = account.formattedAccountNumberWithBankCode
                    )
                )
            }
        }

        // This is a null check only, as in the FPO overview; the number is passed through
        // Formatter.chunkAndJoin for display.
        val accountNumber = template.accountNumber
        if (accountNumber != null) {
            add(
                SectionListItemData(
                    titleRes = R.string.fpo_payment_detail_label_credit_account_number,
                    secondaryText = Formatter.chunkAndJoin(accountNumber)
                )
            )
        }

        val messageForPayee = template.messageForPayee
        if (messageForPayee != null) {
            add(
                SectionListItemData(
                    titleRes = R.string.fpo_payment_detail_label_payment_reason,
                    secondaryText = messageForPayee
                )
            )
        }

        // The fee row is always added with the fixed SHA charges text and never reads
        // chargeOption. This list is therefore never empty and the section always renders.
        add(
            SectionListItemData(
                titleRes = R.string.fpo_payment_detail_label_fee,
                secondaryText = stringResource(id = R.string.SEPA_payment_form_label_value_charges_sha)
            )
        )

    }
    if (listItems.isNotEmpty()) {
        ListItemSection(
            items = listItems
        )
    }
}

/**
 * The beneficiary section reads the flat creditorCountry, creditorStreet and creditorCity fields
 * instead of a nested creditor address.
 */
@Composable
private fun SepaTemplateCreditorSection(template: PaymentOrderTemplate, countries: List<GenericCatalogsBottomSheetItem<Country>>?) {
    val listItems = mutableListOf<SectionListItemData>().apply {
        val creditorName = template.creditorName
        if (creditorName != null) {
            add(
                SectionListItemData(
                    titleRes = R.string.fpo_payment_detail_label_creditor_name,
                    secondaryText = creditorName
                )
            )
        }
        // The country is shown as the name that findCountryNameByCode returns for the code,
        // searched in the countries list.
        val creditorCountry = template.creditorCountry
        if (creditorCountry != null && creditorCountry.isNotBlank()) {
            add(
                SectionListItemData(
                    titleRes = R.string.fpo_payment_detail_label_creditor_country,
                    secondaryText = findCountryNameByCode(countries, creditorCountry)
                )
            )
        }
        // A lone "." is a placeholder value and is not shown
        val creditorStreet = template.creditorStreet
        if (creditorStreet != null && creditorStreet.isNotBlank() && creditorStreet != ".") {
            add(
                SectionListItemData(
                    titleRes = R.string.fpo_payment_detail_label_creditor_street,
                    secondaryText = template.creditorStreet
                )
            )
        }
        // The city follows the same rule as the street: a blank value or a lone dot hides the row.
        val creditorCity = template.creditorCity
        if (creditorCity != null && creditorCity.isNotBlank() && creditorCity != ".") {
            add(
                SectionListItemData(
                    titleRes = R.string.fpo_payment_detail_label_creditor_city,
                    secondaryText = template.creditorCity
                )
            )
        }
    }
    if (listItems.isNotEmpty()) {
        ListItemSection(
            headerTitleText = stringResource(id = R.string.fpo_payment_detail_label_beneficiary),
            items = listItems
        )
    }
}

/**
 * Only creditBank is considered, so when it is null the list stays empty and no bank section is
 * drawn.
 */
@Composable
private fun SepaTemplateBankSection(template: PaymentOrderTemplate, countries: List<GenericCatalogsBottomSheetItem<Country>>?) {
    val listItems = mutableListOf<SectionListItemData>().apply {
        if (template.creditBank != null) {
            // The bank-code row is added whenever creditBank exists, even when bankCode itself is
            // null; the other rows each check their value first.
            val bankCode = template.creditBank?.bankCode
            add(
                SectionListItemData(
                    titleRes = R.string.fpo_payment_detail_label_credit_bank_code,
                    secondaryText = bankCode
                )
            )

            val bankName = template.creditBank?.name
            if (bankName != null) {
                add(
                    SectionListItemData(
                        titleRes = R.string.fpo_payment_detail_label_credit_bank_name,
                        secondaryText = bankName
                    )
                )
            }
            // This is a braceless if: only the country add depends on it, and the street and city
            // checks run regardless.
            val bankCountry = template.creditBank?.address?.country
            if (bankCountry != null && bankCountry.isNotBlank())
                add(
                    SectionListItemData(
                        titleRes = R.string.fpo_payment_detail_label_credit_bank_country,
                        secondaryText = findCountryNameByCode(countries, template.creditBank?.address?.country!!)
                    )
                )
            val bankStreet = template.creditBank?.address?.street
            if (bankStreet != null) {
                add(
                    SectionListItemData(
                        titleRes = R.string.fpo_payment_detail_label_creditor_street,
                        secondaryText = bankStreet
                    )
                )
            }
            // The city row uses the creditor-city label, while the FPO SWIFT branch uses the SEPA
            // bank-city label.
            val bankCity = template.creditBank?.address?.city
            if (bankCity != null) {
                add(
                    SectionListItemData(
                        titleRes = R.string.fpo_payment_detail_label_creditor_city,
                        secondaryText = bankCity
                    )
                )
            }
        }
    }
    if (listItems.isNotEmpty()) {
        ListItemSection(
            headerTitleText = stringResource(id = R.string.fpo_payment_detail_label_credit_bank),
            items = listItems
        )
    }

}

/**
 * Identical in behavior to FpoTemplateReferenceSection. It accepts a nullable template, though
 * SepaTemplateDataSections always passes a non-null one.
 */
@Composable
private fun SepaTemplateReferenceSection(template: PaymentOrderTemplate?) {
    val listItems = mutableListOf<SectionListItemData>().apply {
        val payerReference = template?.payerReference
        if (payerReference != null) {
            add(
                SectionListItemData(
                    titleRes = R.string.fpo_payment_detail_label_payment_reference,
                    secondaryText = payerReference
                )
            )
        }
    }
    if (listItems.isNotEmpty()) {
        ListItemSection(
            items = listItems
        )
    }
}

/**
 * Does nothing when the shared account or the template is null. DPO templates go to the domestic
 * flows, and FPO and SEPA templates share one template route. Any other type matches the empty
 * else branch and does not navigate.
 */
private fun navigateByTemplate(template: PaymentOrderTemplate?, isEditing: Boolean, navController: NavHostController) {
    // The account comes from the shared AccountPaymentsScreenData rather than from the view
    // model's bankAccount. Navigation happens only if paymentTemplateList and its account have
    // been set elsewhere.
    val account = AccountPaymentsScreenData.paymentTemplateList?.account ?: return
    if (template == null) return

    when (template.templateType) {
        TemplateType.DPO -> {
            navigateDpoPayment(account, template, isEditing, navController)
        }

        // isEditing is not passed on, so Use and Edit on FPO and SEPA templates open the same
        // route.
        TemplateType.FPO,
        TemplateType.SEPA -> {
            navigateFpoSepaPayment(account, template, navController)
        }
        else -> { }
    }
}

/**
 * Editing sets AccountPaymentsScreenData.secondFlag to true and opens the domestic template route.
 * Using opens the domestic payment with the account and template. The two conditions are
 * complementary, so exactly one branch runs on each call.
 */
fun navigateDpoPayment(
    account: BankAccountWithCurrency,
    template: PaymentOrderTemplate?,
    isEditing: Boolean,
    navController: NavHostController
) {
    when {
        isEditing -> {
            // The flag is set only on the edit path and is never reset in this code.
            AccountPaymentsScreenData.secondFlag = true
            navigateToDomesticPaymentTemplate(
                controller = navController,
                currency = account,
                template = template
            )
        }
        !isEditing -> {
            navigateToDomesticPaymentWithAccountAndTemplate(
                controller = navController,
                currency = account,
                template = template
            )
        }
    }
}

/**
 * Forwards the account, as the currency argument, and the template to
 * navigateToFpoPaymentTemplate. It makes no distinction between using and editing.
 */
fun navigateFpoSepaPayment(
    account: BankAccountWithCurrency,
    template: PaymentOrderTemplate?,
    navController: NavHostController
) {
    navigateToFpoPaymentTemplate(
        controller = navController,
        currency = account,
        template = template
    )
}
