/*
 * Shows the detail of one account transaction and lets the user act on it or change its category.
 * The public TransactionDetailScreen reads the view model's LiveData and flow values and keeps
 * screen-only state: the copy alert, the category-change result and the resolved category. It
 * hands all of this to a stateless private overload that owns the bottom sheet. That sheet
 * switches between a category picker and a list of extra actions according to bottomSheetType. The
 * page has a header with avatar, title and up to four action buttons, then sections for currency
 * details, common details, merchant address and other details. Several navigation helpers write to
 * shared objects (PfmScreenData, AccountScreenData, ReturnPaymentScreenData) before calling
 * navigate, so that data is already set when the destination is composed.
 */
package com.evnorix.rbcz.composable.feature.account.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderUDS
import com.garmeren.mobrix.design.button.ButtonSmallUDS
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.getTransactionTitle
import com.evnorix.rbcz.api.rememberCachedImagePainter
import com.evnorix.rbcz.api.getCategoryIconRes
import com.evnorix.rbcz.api.getTransactionIconRes
import com.evnorix.rbcz.composable.common.components.ListItemSection
import com.evnorix.rbcz.composable.common.components.ListItemType
import com.evnorix.rbcz.composable.common.components.SectionListItemData
import com.evnorix.rbcz.composable.common.screen.HeaderItemsText
import com.evnorix.rbcz.composable.common.screen.changeCategoryResultAlertBox
import com.evnorix.rbcz.composable.common.screen.commonAvatarHeaderSectionContent
import com.evnorix.rbcz.composable.common.screen.paymentHeaderItemsContent
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.informational.alert.AlertBoxUDS
import com.garmeren.mobrix.design.informational.alert.AlertTrailingType
import com.evnorix.rbcz.composable.common.screen.HeaderItemsTextSubItem
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.account.history.usecase.GetTransactionActionsUseCase
import com.evnorix.rbcz.composable.feature.account.returnpayment.ReturnPaymentScreenData
import com.evnorix.rbcz.composable.feature.map.DetailMap
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentActionType
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToCreateTemplate
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToPayMeSplitAmountFromTransaction
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToDomesticPaymentFromTransaction
import com.evnorix.rbcz.composable.feature.pfm.CategoryChangeBottomSheetFooter
import com.evnorix.rbcz.composable.feature.pfm.CategoryChangeBottomSheetHeader
import com.evnorix.rbcz.composable.feature.pfm.CategoryChangeBottomSheet
import com.evnorix.rbcz.composable.feature.pfm.PfmScreenData
import com.evnorix.rbcz.composable.utils.IntentHelper
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.ObserveLifecycleEvents
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.Transaction
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.data.mch.model.response.TransactionCategoryIcon
import com.evnorix.rbcz.map.LatLng
import com.evnorix.rbcz.session.AnalyticsManager
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.utils.hideBottomSheet
import com.evnorix.rbcz.utils.showBottomSheet
import cz.rb.app.smartphonebanking.R
import strings.StringLookup
import java.math.BigDecimal
import java.util.Date

/**
 * Sample transaction for the preview below: an amount of ten, fixed partner strings and the
 * current date as its timestamp.
 */
internal val previewTransaction: Transaction = Transaction(
    BigDecimal.TEN,
    StringLookup.get(1219),
    "Sample Recipient",
    "123",
    "456",
    "789",
    Date()
)

/**
 * Renders only the header, with no actions, no category and a non-card transaction. The empty
 * action list makes the header end with a spacer instead of buttons.
 */
@Composable
@Preview
private fun TransactionDetailScreenPreview() {
    designSystemTheme {
        TransactionHeaderSection(
            transaction = previewTransaction,
            transactionActionsList = emptyList(),
            category = null,
            movementType = null,
            isCardTransaction = false,
            onRepeat = {},
            onRefund = {},
            onDownloadConfirmation = {},
            onCreateTemplate = {},
            onPayMeSplitAmount = {},
            onReturnPayment = {},
            onFilterSameRecipient = {},
            onOther = {},
            canAssignCategory = false,
        )
    }
}

/**
 * Builds the header's subtitle, picks the avatar icon and logo, and puts the action buttons in the
 * summary slot. A card transaction is labelled by its reference id. Any other transaction shows
 * the partner name in upper case, or the formatted account number when there is no name. The
 * callbacks are passed through unchanged to TransactionActionButtonsSection, except
 * onBankAccountCopied, which is attached only in the account-number case.
 */
@Composable
private fun TransactionHeaderSection(
    transaction: Transaction,
    transactionActionsList: List<GetTransactionActionsUseCase.ActionButtonItem>,
    category: TransactionCategory?,
    movementType: String?,
    isCardTransaction: Boolean,
    onRepeat: () -> Unit,
    onRefund: () -> Unit,
    onDownloadConfirmation: () -> Unit,
    onCreateTemplate: () -> Unit,
    onPayMeSplitAmount: () -> Unit,
    onReturnPayment: () -> Unit,
    onFilterSameRecipient: () -> Unit,
    onOther: () -> Unit,
    canAssignCategory: Boolean,
    onBankAccountCopied: () -> Unit = {},
) {
    // Always exactly one subitem. A card transaction gets its refId, any other transaction gets
    // the partner line.
    val subitems = arrayListOf<HeaderItemsTextSubItem>()
    if(isCardTransaction){
        // Card transactions show their reference id, not a counter-account line.
        subitems.add(HeaderItemsTextSubItem(transaction.refId))
    }
    else{
        // The account-number fallback shown here is the only case the copy handler below is
        // attached to.
        subitems.add(
            HeaderItemsTextSubItem(
                text = transaction.partnerAccountName?.uppercase() ?: transaction.formattedAccountNumber
            )
        )
    }
    // A category icon is looked up only when categories can be assigned, using the same lookup as
    // the map marker in AddressSection. A null result makes the avatar fall back to the
    // transaction icon.
    val icon = if(canAssignCategory) {
            val categoryIcon = category?.iconName ?: ""
            TransactionCategoryIcon.getEnumValue(categoryIcon).getCategoryIconRes()
    } else {
            null
    }
    // A logo painter exists only for merchants with a logo URL; otherwise null is passed and only
    // the icon is given.
    val logo = transaction.merchant?.logoUrl?.let { rememberCachedImagePainter(it) }
    // Without a category icon the avatar shows the icon of the transaction's movement group.
    commonAvatarHeaderSectionContent(
        icon = icon ?: transaction.getTransactionIconRes(),
        painter = logo,
        headerContent = {
            HeaderItemsText(text = getTransactionTitle(transaction))
            // Only the partner's account number (a transaction without a partner name) is copied
            // on a tap.
            paymentHeaderItemsContent(
                title = (transaction.displayDesc ?: movementType)?.toUpperCase(Locale.current),
                subItems = subitems,
                onBankAccountCopied = onBankAccountCopied.takeIf {
                    // takeIf returns null for card transactions and for partners with a name, so
                    // no copy handler is passed in those cases.
                    !isCardTransaction && transaction.partnerAccountName == null
                }
            )
        },
        summarySectionContent = {
            TransactionActionButtonsSection(
                buttonsList = transactionActionsList,
                onRepeat = onRepeat,
                onRefund = onRefund,
                onDownloadConfirmation = onDownloadConfirmation,
                onCreateTemplate = onCreateTemplate,
                onPayMeSplitAmount = onPayMeSplitAmount,
                onReturnPayment = onReturnPayment,
                onFilterSameRecipient = onFilterSameRecipient,
                onOther = onOther
            )
        },
    )
}

/**
 * Stacks the body sections in a fixed order: additional currency info, common details, merchant
 * address, then the other details. Each section decides for itself whether it has anything to
 * show. onItemClicked is passed to the common section, and the caller uses it to open the category
 * picker.
 */
@Composable
private fun TransactionSections(
    navController: NavHostController,
    transaction: Transaction,
    account: BankAccountWithCurrency?,
    category: TransactionCategory?,
    movementType: String?,
    isCardTransaction: Boolean,
    canAssignCategory: Boolean,
    onBankAccountCopied: () -> Unit,
    onItemClicked: () -> Unit,
) {
    MoreInfoSection(
        account = account,
        transaction = transaction
    )
    // Only the category's name goes to this section. Note editing goes through navigateToNote,
    // which sets the editor's mode flag before navigating.
    CommonTransactionDetailSection(
        transaction = transaction,
        category = category?.name,
        movementType = movementType,
        isCardTransaction = isCardTransaction,
        canAssignCategory = canAssignCategory,
        onBankAccountCopied = onBankAccountCopied,
        onNavigateToEditNote = {
            navController.navigateToNote()
        },
        onItemClicked = onItemClicked
    )
    // Takes the whole category object because the map marker needs its icon name.
    AddressSection(
        transaction = transaction,
        category = category
    )
    CommonTransactionDetailOtherSection(
        transaction = transaction
    )
}

/**
 * Collects up to three merchant items: a map when GPS coordinates exist, an address cell when the
 * formatted address is not empty, and a web link when a shop URL exists. A transaction without a
 * merchant, or a merchant with none of these, renders nothing. Example: a merchant with an address
 * but no URL gives one address cell, and that cell is disabled.
 */
@Composable
private fun AddressSection(transaction: Transaction, category: TransactionCategory?) {
    val items = mutableListOf<SectionListItemData>()
    transaction.merchant?.let { merchantData ->
        val context = LocalContext.current
        merchantData.gpsCoordinates?.let { coordinates ->
            val location = LatLng(coordinates.latitude.toDouble(), coordinates.longitude.toDouble())
            // The map item's marker uses the category's icon, so a changed category also changes
            // the marker.
            items += SectionListItemData(
                type = ListItemType.CustomItem,
                content = {
                    val merchantIcon = category?.iconName ?: ""
                    DetailMap.MapContent(
                        context,
                        location,
                        TransactionCategoryIcon.getEnumValue(merchantIcon).getCategoryIconRes()
                    )
                }
            )
        }
        // The cell appears when formattedAddress is not empty, but it shows street and
        // city-with-postal-code as two lines. It is enabled only when a shop URL exists, so the
        // null-URL fallback in its click handler is not the normal tap path.
        if (merchantData.formattedAddress.isNotEmpty()) {
            items += SectionListItemData(
                type = ListItemType.CustomItem,
                content = {
                    ListCellUDS(
                        label = ListCellUDSLabel.LabelCaption(
                            merchantData.street ?: "",
                            merchantData.formattedCityWithPostalCode
                        ),
                        trailing = ListCellUDSTrailing.Picker(),
                        enabled = merchantData.shopUrl != null,
                        onClick = {
                            IntentHelper.openUrl(
                                context,
                                merchantData.shopUrl ?: ""
                            )
                        }
                    )
                }
            )
        }
        // A separate link row that opens the same shop URL as the address cell.
        merchantData.shopUrl?.let { url ->
            items += SectionListItemData(
                titleRes = R.string.transaction_detail_web,
                secondaryText = stringResource(R.string.transaction_detail_web_visit),
                type = ListItemType.LabelLink,
                onClick = { IntentHelper.openUrl(context, url) },
            )
        }
    }
    // The section header is drawn only when at least one item was collected.
    if (items.isNotEmpty()) {
        ListItemSection(
            headerTitleText = stringResource(R.string.transaction_detail_address),
            items = items,
        )
    }
}

/**
 * Lists the requested amount and the exchange rate only when the transaction currency differs from
 * the requested currency. Charges are listed when a charges amount exists and some currency is
 * known for it. Example: a transaction in CZK requested in EUR, with both values present, gives
 * two rows; adding charges with a known currency gives a third.
 */
@Composable
private fun MoreInfoSection(account: BankAccountWithCurrency?, transaction: Transaction) {
    val items = mutableListOf<SectionListItemData>()
    // If both currencies are equal, neither the requested amount nor the rate is listed, even when
    // they are set.
    if (transaction.currencyId != transaction.requestedAmountCurrency) {
        transaction.requestedAmount?.let { requestedAmountValue ->
            val requestedAmount = FormattingUtils.formatAmount(requestedAmountValue, transaction.requestedAmountCurrency)
            items += SectionListItemData(
                titleRes = R.string.transaction_detail_reqestedamount,
                secondaryText = requestedAmount,
            )
        }
        transaction.exchangeRate?.let { exchangationRateValue ->
            val exchangeRate = FormattingUtils.formatAmount(exchangationRateValue,"${transaction.currencyId}/${transaction.requestedAmountCurrency}")
            items += SectionListItemData(
                titleRes = R.string.transaction_detail_exchangerate,
                secondaryText = exchangeRate,
            )
        }
    }
    transaction.chargesAmount?.let {
        // Charges are listed only when some currency is known for them
        if (transaction.chargesAmountCurrency != null ||
            account?.selectedCurrency != null
        ) {
            // The charge's own currency takes precedence over the account's selected one. For
            // example, charges with no currency on an account whose selected currency is EUR are
            // formatted with EUR.
            var currencySymbol =
                transaction.chargesAmountCurrency ?: account?.selectedCurrency
            val chargesAmount = FormattingUtils.formatAmount(
                transaction.chargesAmount,
                currencySymbol
            )
            items += SectionListItemData(
                titleRes = R.string.transaction_detail_charges_amount,
                secondaryText = chargesAmount
            )
        }
    }
    // No header is drawn when neither the currency rows nor the charges row applies.
    if (items.isNotEmpty()) {
        ListItemSection(
            headerTitleText = stringResource(R.string.transaction_detail_label_additional_info),
            items = items,
        )
    }
}

private fun NavHostController.navigateToNote() {
    // The mode flag is set before navigating so the note editor edits an account transaction's note
    // (a card transaction's detail sets it to true).
    PfmScreenData.enabled = false
    navigate(NavigationScreen.NoteEdit.route)
}



/**
 * Lays out at most four buttons in up to two rows. One or two items share one row. Three items
 * give the first item its own row, then two. Four or more give two rows of two. Items from index
 * four onward are not shown here; TransactionDetailSheetContent lists them in the Action sheet. An
 * empty list leaves an extra-large spacer, so the header still keeps space at its bottom.
 */
@Composable
private fun TransactionActionButtonsSection(
    buttonsList: List<GetTransactionActionsUseCase.ActionButtonItem>,
    onRepeat: () -> Unit,
    onRefund: () -> Unit,
    onDownloadConfirmation: () -> Unit,
    onCreateTemplate: () -> Unit,
    onPayMeSplitAmount: () -> Unit,
    onReturnPayment: () -> Unit,
    onFilterSameRecipient: () -> Unit,
    onOther: () -> Unit,
) {
    if (buttonsList.isNotEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = UnifiedDesignSystemTheme.spacing.large,
                    vertical = UnifiedDesignSystemTheme.spacing.medium,
                )
        ) {
            // Example: five actions give the rows [0, 1] and [2, 3], and action 4 can be reached
            // only through the sheet.
            when (buttonsList.size) {
                1, 2 -> {
                    ActionRow(
                        onRepeat,
                        onRefund,
                        onDownloadConfirmation,
                        onCreateTemplate,
                        onPayMeSplitAmount,
                        onReturnPayment,
                        onFilterSameRecipient,
                        onOther,
                        buttonsList
                    )
                }
                // Every button sits in a weight-1 box, so the lone first button fills the whole
                // row.
                3 -> {
                    ActionRow(
                        onRepeat,
                        onRefund,
                        onDownloadConfirmation,
                        onCreateTemplate,
                        onPayMeSplitAmount,
                        onReturnPayment,
                        onFilterSameRecipient,
                        onOther,
                        buttonsList.subList(0, 1)
                    )
                    ActionRow(
                        onRepeat,
                        onRefund,
                        onDownloadConfirmation,
                        onCreateTemplate,
                        onPayMeSplitAmount,
                        onReturnPayment,
                        onFilterSameRecipient,
                        onOther,
                        buttonsList.subList(1, 3)
                    )
                }
                else -> {
                    ActionRow(
                        onRepeat,
                        onRefund,
                        onDownloadConfirmation,
                        onCreateTemplate,
                        onPayMeSplitAmount,
                        onReturnPayment,
                        onFilterSameRecipient,
                        onOther,
                        buttonsList.subList(0, 2)
                    )
                    ActionRow(
                        onRepeat,
                        onRefund,
                        onDownloadConfirmation,
                        onCreateTemplate,
                        onPayMeSplitAmount,
                        onReturnPayment,
                        onFilterSameRecipient,
                        onOther,
                        buttonsList.subList(2, 4)
                    )
                }
            }
        }
    } else {
        // Stands in for the button rows, keeping the header's bottom spacing the same.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(UnifiedDesignSystemTheme.spacing.xl())
        )
    }
}

/**
 * Puts each item in a Box with weight 1f, so the buttons in a row share its width equally. One
 * item fills the row and two items take half each. Every callback is forwarded so that
 * ActionButton can choose the one that matches each item.
 */
@Composable
private fun ActionRow(
    onRepeat: () -> Unit,
    onRefund: () -> Unit,
    onDownloadConfirmation: () -> Unit,
    onCreateTemplate: () -> Unit,
    onPayMeSplitAmount: () -> Unit,
    onReturnPayment: () -> Unit,
    onFilterSameRecipient: () -> Unit,
    onOther: () -> Unit,
    transactionActionsList: List<GetTransactionActionsUseCase.ActionButtonItem>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // A row gets only the slice of the list that its caller cut out, so it never decides how
        // many buttons it shows.
        transactionActionsList.forEach { item ->
            Box(modifier = Modifier.weight(1f)) {
                ActionButton(
                    onRepeat = onRepeat,
                    onRefund = onRefund,
                    onDownloadConfirmation = onDownloadConfirmation,
                    onCreateTemplate = onCreateTemplate,
                    onPayMeSplitAmount = onPayMeSplitAmount,
                    onReturnPayment = onReturnPayment,
                    onFilterSameRecipient = onFilterSameRecipient,
                    onOther = onOther,
                    modifier = Modifier
                        .padding(
                            horizontal = UnifiedDesignSystemTheme.spacing.xsmall,
                            vertical = UnifiedDesignSystemTheme.spacing.xsmall,
                        ),
                    item = item
                )
            }
        }
    }
}

/**
 * Resolves the item's label and icon and chooses its click handler by action type. The when is
 * used as a value and has no else branch, so it must cover every ActionType. A new type will not
 * compile until a branch is added here and in the sheet's onActionClick.
 */
@Composable
private fun ActionButton(
    onRepeat: () -> Unit,
    onRefund: () -> Unit,
    onDownloadConfirmation: () -> Unit,
    onCreateTemplate: () -> Unit,
    onPayMeSplitAmount: (() -> Unit)?,
    onReturnPayment: () -> Unit,
    onFilterSameRecipient: () -> Unit,
    onOther: () -> Unit,
    modifier: Modifier,
    item: GetTransactionActionsUseCase.ActionButtonItem
) {

    // The label is a string resource id, resolved in the current locale during composition.
    val buttonText = stringResource(item.textRes)
    val buttonIcon = item.iconRes
    val buttonColors = ButtonSmallUDSDefaults.colors()
    val onClick = when (item.actionType) {
        GetTransactionActionsUseCase.ActionButtonItem.ActionType.Repeat -> onRepeat
        GetTransactionActionsUseCase.ActionButtonItem.ActionType.Refund -> onRefund
        GetTransactionActionsUseCase.ActionButtonItem.ActionType.DownloadConfirmation -> onDownloadConfirmation
        GetTransactionActionsUseCase.ActionButtonItem.ActionType.CreateTemplate -> onCreateTemplate
        // These braces are a when-branch block, not a lambda. The branch's value is the callback
        // itself, or an empty lambda when it is null.
        GetTransactionActionsUseCase.ActionButtonItem.ActionType.PayMeSplitAmount -> { onPayMeSplitAmount ?: {} }
        GetTransactionActionsUseCase.ActionButtonItem.ActionType.ReturnPayment -> onReturnPayment
        GetTransactionActionsUseCase.ActionButtonItem.ActionType.FilterSameRecipient -> onFilterSameRecipient
        GetTransactionActionsUseCase.ActionButtonItem.ActionType.Other -> onOther
    }
    // Uses the library's default small-button colours for every action type.
    ButtonSmallUDS(
        text = buttonText,
        modifier = modifier,
        leadingImage = buttonIcon,
        colors = buttonColors,
        onClick = onClick
    )
}


/**
 * Opens the domestic payment form from the transaction. Repeat and Refund share this path and
 * differ only in actionType.
 */
private fun NavHostController.openPaymentAction(currency: BankAccountWithCurrency, transaction: Transaction, actionType: PaymentActionType) {
    navigateToDomesticPaymentFromTransaction(this, currency, transaction, actionType)
}

/**
 * Stores the account, transaction, category name, movement type and card flag in
 * ReturnPaymentScreenData, then opens the return-payment intro. This order means the data is in
 * place when that screen is composed.
 */
private fun NavHostController.navigateReturnPayment(
    account: BankAccountWithCurrency,
    transaction: Transaction,
    categoryName: String?,
    movementType: String?,
    isCardTransaction: Boolean
) {
    ReturnPaymentScreenData.setData(
        this,
        account,
        transaction,
        categoryName,
        movementType,
        isCardTransaction
    )
    navigate(NavigationScreen.ReturnPaymentIntro.route)
}

/**
 * Opens template creation from the transaction, always with the Repeat action type.
 */
private fun NavHostController.openCreateTemplate(account: BankAccountWithCurrency, transaction: Transaction) {
    navigateToCreateTemplate(this, account, transaction, PaymentActionType.Repeat)
}

/**
 * Entry point. It collects the view-model state, keeps the screen-only state and builds every
 * callback for the stateless overload below. The category is resolved locally by two effects: one
 * fires after loading and whenever the category list changes, the other after a category change.
 * Every payment-related action does nothing until both account and transaction are non-null.
 */
@Composable
fun TransactionDetailScreen(
    navController: NavHostController,
    viewModel: TransactionDetailViewModel = hiltViewModel()
) {
    // Loading starts as true, so the scaffold shows loading until the first value arrives.
    val loading by viewModel.loading.observeAsState(initial = true)
    // Transaction and account are read directly, not through observeAsState, and each callback
    // below checks them for null.
    val transaction = viewModel.transaction
    val account = viewModel.bankAccount
    val categories by viewModel.categories.observeAsState()
    // The category tab index starts at the first tab.
    val categoryIndex by viewModel.categoryTypeState.observeAsState(initial = 0)
    val assignCategoryDialogTitle by viewModel.categoryName.observeAsState()
    val categoryChanged by viewModel.categoryChanging.observeAsState(initial = false)
    val movementType by viewModel.movementTypeText.observeAsState(initial = null)
    val isCardTransaction by viewModel.isCardTransaction.observeAsState(initial = false)
    val canAssignCategory by viewModel.canAssignCategory.observeAsState(initial = false)
    val transactionActionsList by viewModel.actionItemsFlow.collectAsStateWithLifecycle()

    // The copy alert's visibility is held here. The header sets it to true on copy, and the
    // alert's dismiss resets it.
    var showInfoCopiedToClipboard by remember {
        mutableStateOf(false)
    }
    var showChangeCategoryResult by remember {
        mutableStateOf(false)
    }
    var changeCategoryResult by remember {
        mutableStateOf<AccountScreenData.ChangeCategoryResultType?>(null)
    }
    // Only ON_START is handled; all other lifecycle events are ignored.
    ObserveLifecycleEvents { event ->
        when (event) {
            // Categories created or edited on a screen opened from here appear on return.
            Lifecycle.Event.ON_START -> viewModel.reloadCategories()
            else -> {}
        }
    }

    // The resolved category for the transaction. Both effects below write it, and it stays null
    // for a transaction without a categoryId.
    var category by remember {
        mutableStateOf<TransactionCategory?>(null)
    }
    val context = LocalContext.current
    // Built once here because downloadConfirmation needs the current context.
    val onDownloadConfirmation = {
        viewModel.downloadConfirmation(context)
    }
    // Runs whenever categoryChanging flips. When it is true and AccountScreenData holds a result,
    // it shows the result alert, clears the shared result, refreshes the transaction and looks up
    // its category again. Without a result, only the flag is reset.
    LaunchedEffect(key1 = categoryChanged) {
        if (categoryChanged) {
            val data = AccountScreenData
            data.changeCategoryResult?.let {
                changeCategoryResult = it
                showChangeCategoryResult = true
                // Cleared here so that a later change signal does not show the same result a
                // second time.
                data.changeCategoryResult = null
                viewModel.refreshTransaction()
                // findCategory is called with the categoryId of the transaction captured in this
                // composition.
                category = transaction?.categoryId?.let {
                    viewModel.findCategory(it)
                }
            }
            // The change has been handled: the signal is reset so the next change fires again.
            viewModel.setCategoryChanging(false)
        }
    }
    // Keyed on both values, so it runs once loading ends with categories present, and again
    // whenever the list is reloaded, for example by the ON_START reload above.
    LaunchedEffect(key1 = categories, key2 = loading) {
        if ((loading == false) && (categories != null)) {
            transaction?.let {
                category = it.categoryId?.let { categoryId ->
                    viewModel.findCategory(categoryId)
                }
            }
        }
    }
    // The overflow callback is not passed in; the overload builds onOther itself because it owns
    // the sheet.
    TransactionDetailScreen(
        navController = navController,
        loading = loading,
        transaction = transaction,
        transactionActionsList = transactionActionsList,
        account = account,
        category = category,
        categories = categories,
        customCategoriesMax = viewModel.categoryCount,
        selectedCategoryTabIndex = categoryIndex,
        assignCategoryDialogTitle = assignCategoryDialogTitle,
        onGenerateCategoryDialogTitle = {
            viewModel.assignCategory(it)
        },
        changeCategory = { categoryId, overrideExisting ->
            viewModel.changeCategory(categoryId, overrideExisting)
        },
        refreshAfterCategoryChanged = {
            viewModel.setCategoryChanging(it)
        },
        selectCategoryTab = {
            viewModel.applyCategoryType(it)
        },
        resetCategoryTab = {
            viewModel.selectCategory(it)
        },
        movementType = movementType,
        isCardTransaction = isCardTransaction,
        canAssignCategory = canAssignCategory,
        showInfoCopiedToClipboard = showInfoCopiedToClipboard,
        onBankAccountCopied = {
            showInfoCopiedToClipboard = true
        },
        onHideInfoCopiedToClipboard = { showInfoCopiedToClipboard = false },
        changeCategoryResult = changeCategoryResult,
        showChangeCategoryResult = showChangeCategoryResult,
        onHideChangeCategoryResult = { showChangeCategoryResult = false },
        onRepeat = {
            if (account != null && transaction != null) {
                // Taps that arrive before both account and transaction exist are ignored. The same
                // guard repeats in the callbacks below. Only Repeat logs an analytics event, and
                // it does so before navigating.
                AnalyticsManager.logEvent(StringLookup.get(147))
                navController.openPaymentAction(account, transaction, PaymentActionType.Repeat)
            }
        },
        onRefund = {
            if (account != null && transaction != null) {
                // Refund goes through the same payment form as Repeat, with the Refund action
                // type.
                navController.openPaymentAction(account, transaction, PaymentActionType.Refund)
            }
        },
        onDownloadConfirmation = onDownloadConfirmation,
        onCreateTemplate = {
            if (account != null && transaction != null) {
                // Needs the account as well, because the template is created for that account.
                navController.openCreateTemplate(account, transaction)
            }
        },
        onPayMeSplitAmount = {
            if (account != null && transaction != null) {
                // PayMe split is passed as non-null here, so ActionButton's null fallback does not
                // apply on this screen.
                navigateToPayMeSplitAmountFromTransaction(navController, account, transaction)
            }
        },
        onReturnPayment = {
            if (account != null && transaction != null) {
                // The resolved category's name is sent along, so a category that is not yet
                // resolved is sent as null.
                navController.navigateReturnPayment(
                    account,
                    transaction,
                    category?.name,
                    movementType,
                    isCardTransaction
                )
            }
        },
        onFilterSameRecipient = {
            if (transaction != null) {
                // The full-text search takes the partner's account number as its pending search
                // text, so it is set before navigating.
                AccountScreenData.pendingSearch = transaction.formattedAccountNumber
                // Unlike the other actions, this one needs only the transaction, not the account.
                navController.navigate(NavigationScreen.AccountFullText.route)
            }
        },
    )
}

/**
 * Owns the bottom sheet's scaffold state and what the sheet currently shows. bottomSheetType
 * decides the header, body and footer together. It starts as Category and is kept across
 * recreation by rememberSaveable. Category-item taps open the picker. The overflow button opens
 * the Action list and switches the type before showing the sheet, so the sheet opens with matching
 * content.
 */
@Composable
private fun TransactionDetailScreen(
    navController: NavHostController,
    loading: Boolean,
    transaction: Transaction?,
    transactionActionsList: List<GetTransactionActionsUseCase.ActionButtonItem>,
    account: BankAccountWithCurrency?,
    category: TransactionCategory?,
    categories: List<TransactionCategory>?,
    customCategoriesMax: Int,
    selectedCategoryTabIndex: Int,
    assignCategoryDialogTitle: String?,
    onGenerateCategoryDialogTitle: (String) -> Unit,
    changeCategory: (String, Boolean) -> Unit,
    refreshAfterCategoryChanged: (Boolean) -> Unit,
    selectCategoryTab: (Int) -> Unit,
    resetCategoryTab: (String) -> Unit,
    movementType: String?,
    isCardTransaction: Boolean,
    canAssignCategory: Boolean,
    showInfoCopiedToClipboard: Boolean,
    onBankAccountCopied: () -> Unit,
    onHideInfoCopiedToClipboard: () -> Unit,
    changeCategoryResult: AccountScreenData.ChangeCategoryResultType?,
    showChangeCategoryResult: Boolean,
    onHideChangeCategoryResult: () -> Unit,
    onRepeat: () -> Unit,
    onRefund: () -> Unit,
    onDownloadConfirmation: () -> Unit,
    onCreateTemplate: () -> Unit,
    onPayMeSplitAmount: () -> Unit,
    onReturnPayment: () -> Unit,
    onFilterSameRecipient: () -> Unit,
) {

    // Showing and hiding the sheet run in this scope, so both helpers receive it.
    val coroutineScope = rememberCoroutineScope()
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()
    var bottomSheetType by rememberSaveable {
        mutableStateOf(BottomSheetType.Category)
    }
    // The overflow handler. It is passed to the header buttons and is also reachable from the
    // sheet's Other entry.
    val onOther: () -> Unit = {
        bottomSheetType = BottomSheetType.Action
        bottomSheetScaffoldState.showBottomSheet(coroutineScope)
    }
    val title = stringResource(R.string.transaction_detail_title)
    RbScaffold(
        scrollable = true,
        navController = navController,
        title = title,
        loading = loading,
        bottomSheetConfig = bottomSheetConfig(
            scaffoldState = bottomSheetScaffoldState,
            header = {
                when (bottomSheetType) {
                    // The picker's header only closes the sheet; choosing a category is handled by
                    // the content.
                    BottomSheetType.Category -> {
                        CategoryChangeBottomSheetHeader(
                            onClose = { bottomSheetScaffoldState.hideBottomSheet(coroutineScope) }
                        )
                    }
                    // The overflow list gets a plain titled header with a close icon.
                    BottomSheetType.Action -> {
                        BottomSheetHeaderUDS(
                            title = BarTitle.TextBarTitle(stringResource(R.string.transaction_detail_button_other)),
                            action = BarAction.IconBarAction(
                                R.drawable.ui_ic_close,
                                null,
                                onClick = { bottomSheetScaffoldState.hideBottomSheet(coroutineScope) }
                            )
                        )
                    }
                    else -> {}
                }
            },
            content = {
                TransactionDetailSheetContent(
                    bottomSheetType = bottomSheetType,
                    categories = categories,
                    category = category,
                    selectedCategoryTabIndex = selectedCategoryTabIndex,
                    assignCategoryDialogTitle = assignCategoryDialogTitle,
                    onGenerateCategoryDialogTitle = onGenerateCategoryDialogTitle,
                    changeCategory = { categoryId, overrideExisting ->
                        changeCategory(categoryId, overrideExisting)
                        bottomSheetScaffoldState.hideBottomSheet(coroutineScope)
                    },
                    selectCategoryTab = selectCategoryTab,
                    transactionActionsList = transactionActionsList,
                    onActionClick = { item ->
                        bottomSheetScaffoldState.hideBottomSheet(coroutineScope)
                        when (item.actionType) {
                            // The sheet is hidden before the chosen action runs. Other then calls
                            // onOther, which switches to the Action list and shows the sheet
                            // again.
                            GetTransactionActionsUseCase.ActionButtonItem.ActionType.Repeat -> onRepeat()
                            GetTransactionActionsUseCase.ActionButtonItem.ActionType.Refund -> onRefund()
                            GetTransactionActionsUseCase.ActionButtonItem.ActionType.DownloadConfirmation -> onDownloadConfirmation()
                            GetTransactionActionsUseCase.ActionButtonItem.ActionType.CreateTemplate -> onCreateTemplate()
                            GetTransactionActionsUseCase.ActionButtonItem.ActionType.PayMeSplitAmount -> onPayMeSplitAmount()
                            GetTransactionActionsUseCase.ActionButtonItem.ActionType.ReturnPayment -> onReturnPayment()
                            GetTransactionActionsUseCase.ActionButtonItem.ActionType.FilterSameRecipient -> onFilterSameRecipient()
                            GetTransactionActionsUseCase.ActionButtonItem.ActionType.Other -> onOther()
                        }
                    }
                )
            },
            footer = {
                // The new/edit category buttons belong to the category picker only.
                if (bottomSheetType == BottomSheetType.Category) {
                    // A category made or edited through these buttons is signalled with
                    // refreshAfterCategoryChanged(true). That sets the view model's
                    // categoryChanging flag, which fires the result effect in the public screen.
                    CategoryChangeBottomSheetFooter(
                        navController,
                        customCategoriesMax,
                        categories,
                        selectedCategoryTabIndex,
                        { refreshAfterCategoryChanged(true) }
                    )
                }
            },
        ),
    ) {
        // The body stays empty until a transaction exists; before that the scaffold shows only its
        // loading state.
        Column(modifier = Modifier.fillMaxWidth()) {
            transaction?.let {
                TransactionHeaderSection(
                    transaction = it,
                    transactionActionsList = transactionActionsList,
                    category = category,
                    movementType = movementType,
                    isCardTransaction = isCardTransaction,
                    onRepeat = onRepeat,
                    onRefund = onRefund,
                    onDownloadConfirmation = onDownloadConfirmation,
                    onCreateTemplate = onCreateTemplate,
                    onPayMeSplitAmount = onPayMeSplitAmount,
                    onReturnPayment = onReturnPayment,
                    onFilterSameRecipient = onFilterSameRecipient,
                    onOther = onOther,
                    canAssignCategory = canAssignCategory,
                    onBankAccountCopied = onBankAccountCopied
                )
                // Tapping the category item first resets the picker to the transaction's category
                // id, then switches to Category and shows the sheet.
                TransactionSections(
                    navController = navController,
                    transaction = it,
                    account = account,
                    category = category,
                    movementType = movementType,
                    isCardTransaction = isCardTransaction,
                    canAssignCategory = canAssignCategory,
                    onBankAccountCopied = onBankAccountCopied,
                    onItemClicked = {
                        resetCategoryTab(it.categoryId ?: "")
                        bottomSheetType = BottomSheetType.Category
                        bottomSheetScaffoldState.showBottomSheet(coroutineScope)
                    }
                )
            }
        }
    }
    // Drawn after the scaffold, so the messages sit above the screen content.
    AlertBoxUDS(
        text = stringResource(R.string.alert_copied_to_clipboard),
        trailingType = AlertTrailingType.Icon,
        isVisible = showInfoCopiedToClipboard,
        onDismiss = onHideInfoCopiedToClipboard,
    )
    // Shows the result that the categoryChanged effect stored. Its dismiss only hides it, and the
    // stored result stays until the next change.
    changeCategoryResultAlertBox(
        changeCategoryResult = changeCategoryResult,
        showChangeCategoryResult = showChangeCategoryResult,
        onDismiss = onHideChangeCategoryResult,
    )
}

/** The sheet's body: the category picker, or the actions that do not fit under the header. */
@Composable
private fun TransactionDetailSheetContent(
    bottomSheetType: BottomSheetType,
    categories: List<TransactionCategory>?,
    category: TransactionCategory?,
    selectedCategoryTabIndex: Int,
    assignCategoryDialogTitle: String?,
    onGenerateCategoryDialogTitle: (String) -> Unit,
    changeCategory: (String, Boolean) -> Unit,
    selectCategoryTab: (Int) -> Unit,
    transactionActionsList: List<GetTransactionActionsUseCase.ActionButtonItem>,
    onActionClick: (GetTransactionActionsUseCase.ActionButtonItem) -> Unit,
) {
    // Shows the body for the current bottomSheetType; the public screen's category and tab state
    // drives the picker.
    when (bottomSheetType) {
        BottomSheetType.Category -> {
            // The current category's id is passed so the picker can mark it. Tab changes go back
            // through selectCategoryTab to the view model.
            CategoryChangeBottomSheet(
                categories = categories,
                currentCategoryId = category?.id,
                selectedCategoryTabIndex = selectedCategoryTabIndex,
                assignCategoryDialogTitle = assignCategoryDialogTitle,
                onGenerateDialogTitle = onGenerateCategoryDialogTitle,
                onChangeCategory = changeCategory,
                onTabSelected = selectCategoryTab
            )
        }
        BottomSheetType.Action -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // Starts at index 4, the first action that the header's button rows leave out. For
                // example, six actions list items 4 and 5 here.
                transactionActionsList.subList(4, transactionActionsList.size).forEach { item ->
                    ListCellUDS(
                        label = ListCellUDSLabel.Text(stringResource(item.textRes)),
                        leading = ListCellUDSLeading.Icon(painterResource(item.iconRes), null),
                        trailing = ListCellUDSTrailing.Picker(),
                        enabled = true,
                        onClick = { onActionClick(item) }
                    )
                }
            }
        }
        else -> {}
    }
}
