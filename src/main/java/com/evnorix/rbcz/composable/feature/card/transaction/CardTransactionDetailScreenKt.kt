/*
 * Renders the detail page for the card transaction held in CardScreenData. The page has a header,
 * detail rows, an optional foreign-amount section, the merchant's address and map, a bank
 * reference row and a bottom sheet for changing the category. The entry composable reads the view
 * model's LiveData as state and passes plain values and callbacks down to private section
 * composables, each of which builds its own list of rows. A category change runs in a loop: the
 * category row opens the sheet, the sheet footer marks a change in progress, and an effect then
 * shows and clears the result pending in AccountScreenData.
 */
package com.evnorix.rbcz.composable.feature.card.transaction

import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonSmallUDS
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.WidgetUDS
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.getCategoryIconRes
import com.evnorix.rbcz.api.rememberCachedImagePainter
import com.evnorix.rbcz.composable.activity.UdsActivity
import com.evnorix.rbcz.composable.activity.findUdsActivity
import com.evnorix.rbcz.composable.common.components.ListCellUDSLabelStyled
import com.evnorix.rbcz.composable.common.components.ListCellUDSTrailingLabelStyled
import com.evnorix.rbcz.composable.common.components.ListItemSection
import com.evnorix.rbcz.composable.common.components.ListItemType
import com.evnorix.rbcz.composable.common.components.SectionListItemData
import com.evnorix.rbcz.composable.common.screen.DetailScreen
import com.evnorix.rbcz.composable.common.screen.changeCategoryResultAlertBox
import com.evnorix.rbcz.composable.common.screen.HeaderItemsTextSubItem
import com.evnorix.rbcz.composable.common.screen.commonAvatarHeaderSectionContent
import com.evnorix.rbcz.composable.common.screen.paymentHeaderItemsContent
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.feature.map.DetailMap
import com.evnorix.rbcz.composable.feature.pfm.CategoryChangeBottomSheet
import com.evnorix.rbcz.composable.feature.pfm.CategoryChangeBottomSheetFooter
import com.evnorix.rbcz.composable.feature.pfm.CategoryChangeBottomSheetHeader
import com.evnorix.rbcz.composable.feature.pfm.PfmScreenData
import com.evnorix.rbcz.composable.utils.IntentHelper
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.initLifecycleEventObserver
import com.evnorix.rbcz.data.mch.model.CardTransaction
import com.evnorix.rbcz.data.mch.model.CreditCardTransaction
import com.evnorix.rbcz.data.mch.model.DebitCardTransaction
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.data.mch.model.response.TransactionCategoryIcon
import com.evnorix.rbcz.map.LatLng
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.utils.collapseBottomSheet
import com.evnorix.rbcz.utils.expandBottomSheet
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.launch

/**
 * Draws nothing while CardScreenData.cardTransaction is null, so that shared value must be set
 * before this screen is reached; every section reads the same captured transaction.
 */
@Composable
fun CardTransactionDetailScreen(
    navController: NavHostController,
    viewModel: CardTransactionDetailViewModel = hiltViewModel()
) {
    // The activity may be null when the context does not lead to a UdsActivity; both it and the
    // context are handed to AddressSection.
    val activity: UdsActivity? = findUdsActivity(LocalContext.current)
    val context = LocalContext.current

    // Stays null until the view model has posted categories, which keeps the category lookup below
    // null and gives the sheet no list until then.
    val categories by viewModel.categories.observeAsState()

    // Read as a plain property rather than observed, so it gates the result effect, the header
    // icon and the category row with whatever value it has at composition.
    val canAssignCategory: Boolean = viewModel.canAssignCategory
    // Remembered across recompositions so the alert stays open until its onDismiss callback sets
    // this back to false.
    var showChangeCategoryResult: Boolean by remember { mutableStateOf(false) }
    var changeCategoryResult: AccountScreenData.ChangeCategoryResultType? by remember {
        mutableStateOf<AccountScreenData.ChangeCategoryResultType?>(null)
    }
    // Starts at tab 0 before the LiveData has a value and is fed back through setCategoryType when
    // the user picks a tab in the sheet.
    val currentCategoryTabIndex by viewModel.categoryTypeData.observeAsState(initial = 0)
    val assignCategoryDialogTitle by viewModel.selectedCategoryId.observeAsState()
    // Turned true by the sheet footer callback and back to false by the effect below, so each
    // change to true restarts that effect.
    val categoryChanged by viewModel.changeInProgress.observeAsState(initial = false)
    val canSplitAmount by viewModel.canSplitAmount.observeAsState(initial = false)

    // Reloading on every ON_START refreshes the categories whenever the screen becomes visible
    // again, for example after returning from the footer's navigation.
    initLifecycleEventObserver { event: Lifecycle.Event -> if (event == Lifecycle.Event.ON_START) viewModel.reloadCategories() }

    // When categories cannot be assigned no effect is started, so a result left in
    // AccountScreenData is not read or cleared here.
    if (canAssignCategory) {

        // once the category has been changed, show the pending change result
        LaunchedEffect(categoryChanged) {
            if (categoryChanged) {
                // A result is taken only if one is pending; clearing the shared value right after
                // copying it keeps a later restart of this effect from showing the same alert
                // again.
                if (AccountScreenData.changeCategoryResultType != null) {
                    changeCategoryResult = AccountScreenData.changeCategoryResultType
                    showChangeCategoryResult = true
                    AccountScreenData.changeCategoryResultType = null
                }
                // Reset even when no result was pending, so the next true value from the footer is
                // a change and restarts the effect.
                viewModel.setChangeInProgress(false)
            }
        }
    }

    CardScreenData.cardTransaction?.let { transaction ->

        // Looked up again when the categories have loaded.
        val category: TransactionCategory? = categories?.let { viewModel.findCategory(transaction.categoryId) }

        // The scope and the sheet state are shared by the category row, the sheet header and the
        // change callback, which all expand or collapse this one sheet.
        val coroutineScope = rememberCoroutineScope()
        val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()

        // Detail content is drawn as info, detail, address and other sections, then the result
        // alert box, hidden until showChangeCategoryResult is true. Picking a category in the
        // sheet calls changeCategory with the updateSimilar flag and collapses the sheet; only the
        // footer callback sets changeInProgress.
        DetailScreen(
            navController = navController,
            title = stringResource(R.string.transaction_detail_title),
            headerContent = {
                // The split-amount form is filled from the whole transaction before it opens.
                HeaderSection(transaction, category, canAssignCategory, canSplitAmount, NavigateToSplitAmountAction(navController, transaction))
            },
            detailContent = {
                InfoSection(transaction)
                DetailSection(navController, transaction, category?.name, canAssignCategory) {
                    viewModel.selectCategory(transaction.categoryId)
                    // Runs as the onItemClicked of the category row, which DetailSection adds only
                    // when canAssignCategory is true; the sheet expands inside the remembered
                    // coroutine scope.
                    bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
                }
                AddressSection(transaction, category, activity, context)
                OtherSection(transaction)
                changeCategoryResultAlertBox(
                    changeCategoryResult = changeCategoryResult,
                    showChangeCategoryResult = showChangeCategoryResult,
                    onDismiss = { showChangeCategoryResult = false }
                )
            },
            bottomSheetConfig = bottomSheetConfig(
                header = {
                    CategoryChangeBottomSheetHeader(
                        onClose = { bottomSheetScaffoldState.collapseBottomSheet(coroutineScope) }
                    )
                },
                content = {
                    CategoryChangeBottomSheet(
                        categories = categories,
                        currentCategoryId = category?.id,
                        selectedCategoryTabIndex = currentCategoryTabIndex,
                        assignCategoryDialogTitle = assignCategoryDialogTitle,
                        onGenerateDialogTitle = { viewModel.applyCategory(it) },
                        onChangeCategory = { categoryId, updateSimilar ->
                            viewModel.changeCategory(categoryId, updateSimilar)
                            bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
                        },
                        onTabSelected = { viewModel.setCategoryType(it) }
                    )
                },
                footer = {
                    CategoryChangeBottomSheetFooter(
                        navController = navController,
                        maxCategories = viewModel.categoryCount,
                        categories = categories,
                        selectedTabIndex = currentCategoryTabIndex
                    ) { viewModel.setChangeInProgress(true) }
                },
                scaffoldState = bottomSheetScaffoldState,
            ),
        )
    }
}

/**
 * Builds the avatar header from the merchant logo when one has a URL, an icon, the description
 * with the accounting amount and the card number below it, plus a split-amount button only when
 * canSplitAmount is true.
 */
@Composable
private fun HeaderSection(transaction: CardTransaction,
                          category: TransactionCategory?,
                          canAssignCategory: Boolean,
                          canSplitAmount: Boolean,
                          onPayMeSplitAmount: () -> Unit,
) {
    // Requires paymentCardNumber to be set; a null value throws when the header is composed.
    val headerSubItems = listOf(HeaderItemsTextSubItem(transaction.paymentCardNumber!!))
    // With canAssignCategory the icon comes from the category's icon name, and a missing category
    // or icon name passes an empty string to getEnumValue; without it the value is null and the
    // elvis below uses the transaction's own detail icon.
    val categoryIconId: Int? = if (canAssignCategory) category?.iconName.let { TransactionCategoryIcon.getEnumValue(it ?: "").getCategoryIconRes() } else {
        null
    }
    // No painter is created when the merchant or its logo URL is null.
    val logoPainter = transaction.getMerchant()?.logoUrl?.let { rememberCachedImagePainter(it) }

    // summarySectionContent is null when splitting is not allowed, so no button row is drawn at
    // all.
    commonAvatarHeaderSectionContent(
        painter = logoPainter,
        icon = categoryIconId ?: transaction.getDetailIconResId(),
        headerContent = {
            paymentHeaderItemsContent(
                modifier = Modifier.padding(
                    bottom = UnifiedDesignSystemTheme.spacing.large
                ), title = transaction.getDisplayDesc(),
                amountContent = {
                    BasicText(
                        FormattingUtils.formatAmount(
                            transaction.accountingAmount,
                            transaction.accountingCurrency
                        )
                    )
                },
                subItems = headerSubItems
            )
        },
        summarySectionContent = if (canSplitAmount) { { CardHeaderButtonsContent(onPayMeSplitAmount) } } else { null }
    )
}

/**
 * Lists type, status, dates, category and note in that order; rows whose data is missing or whose
 * feature is off are left out rather than shown empty.
 */
@Composable
private fun DetailSection(navController: NavHostController,
                          transaction: CardTransaction,
                          categoryName: String?,
                          canAssignCategory: Boolean,
                          onItemClicked: () -> Unit,
) {
    //region Detail Items
    val items = mutableListOf<SectionListItemData>()
    items.add(
        SectionListItemData(
            titleRes = R.string.transaction_detail_transfer_type,
            secondaryText = transaction.getTransactionType(),
        )
    )
    // Only a credit card transaction can show the hold state; every other transaction, debit ones
    // included, gets the success pill.
    if (transaction is CreditCardTransaction && transaction.isTransactionHold()) {
        items.add(
            SectionListItemData(
                titleRes = R.string.transaction_detail_status,
                secondaryText = stringResource(id = R.string.transaction_detail_status_hold),
                type = ListItemType.LabelPill,
                pillStyle = PillUDSDefaults.warningPillStyle()
            )
        )
    } else {
        items.add(
            SectionListItemData(
                titleRes = R.string.transaction_detail_status,
                secondaryText = stringResource(id = R.string.transaction_detail_status_transaction),
                type = ListItemType.LabelPill,
                pillStyle = PillUDSDefaults.successPillStyle()
            )
        )
    }

    // A null transaction date drops the row.
    transaction.transactionDate?.let {
        items.add(
            SectionListItemData(
                titleRes = R.string.transaction_detail_transaction_date,
                secondaryText = FormattingUtils.getDefaultDateFormat().format(it)
            )
        )
    }

    // The due date row needs a debit transaction or a credit one not on hold: a debit with an
    // accountingDate shows it, a held credit transaction does not even with an accountingDate set,
    // and any other CardTransaction subtype gets none.
    if(transaction is DebitCardTransaction || (transaction is CreditCardTransaction && !transaction.isTransactionHold())) {
        transaction.accountingDate?.let {
            items.add(
                SectionListItemData(
                    titleRes = R.string.transaction_detail_transaction_duedate,
                    secondaryText = FormattingUtils.getDefaultDateFormat().format(it),
                )
            )
        }
    }

    // An empty name is shown while the category is unknown, as before the categories have loaded.
    if(canAssignCategory) {
        // PfmScreenData.enabled is set before onItemClicked opens the category sheet.
        items.add(
            SectionListItemData(
                titleRes = R.string.transaction_detail_category,
                secondaryText = categoryName ?: "",
                type = ListItemType.LabelValueWithPicker,
                onClick = {
                    PfmScreenData.enabled = true
                    onItemClicked()
                }
            )
        )
    }

    // An empty or null note gives a clickable create row with no icon; a set note shows its text
    // with an edit icon. Both rows open the same note editor.
    if(transaction.canChangeNote()) {
        items.add(
            SectionListItemData(
                iconRes = if(transaction.getNote().isNullOrEmpty()) null else R.drawable.ui_ic_edit,
                titleRes = R.string.transaction_detail_note,
                secondaryText = if(transaction.getNote().isNullOrEmpty()) stringResource(id = R.string.transaction_detail_note_create) else transaction.getNote()!!,
                type = if(transaction.getNote().isNullOrEmpty()) ListItemType.ClickableValue else ListItemType.LabelValueWithIcon,
                onClick = { openNoteEdit(navController) }
            )
        )
    }

    // Rows are drawn under the detail header in the order they were added above.
    ListItemSection(
        headerTitleText = stringResource(id = R.string.transaction_detail_label_detail),
        items = items,
    )
    //endregion
}

/**
 * Sets the PfmScreenData flag before navigating, as the category row does before opening the
 * sheet.
 */
private fun openNoteEdit(navController: NavHostController) {
    PfmScreenData.enabled = true
    navController.navigate(NavigationScreen.NoteEdit.route)
}

@Composable
private fun InfoSection(transaction: CardTransaction) {
    // Shown only when the two currencies differ: for a payment made in EUR and booked in CZK, the
    // header shows the CZK accounting amount and this section adds the EUR transaction amount.
    if(transaction.transactionCurrency != transaction.accountingCurrency) {
        //region Additional information
        val infoItems = mutableListOf<SectionListItemData>()
        infoItems.add(SectionListItemData(
            titleRes = R.string.transaction_detail_reqestedamount,
            secondaryText = FormattingUtils.formatAmount(transaction.transactionAmount, transaction.transactionCurrency)
        ))
        ListItemSection(
            headerTitleText = stringResource(id = R.string.transaction_detail_label_additional_info),
            items = infoItems,
        )
        //endregion
    }
}

/**
 * Groups map, address and web link under one header; the whole widget is skipped when the merchant
 * has no coordinates, an empty address and no shop URL.
 */
@Composable
private fun AddressSection(transaction: CardTransaction,
                           category: TransactionCategory?,
                           activity: UdsActivity?,
                           context: Context,
) {
    // Coordinates are always read from transaction.merchant, while the address and shop URL come
    // from the merchant returned by getMerchant().
    transaction.getMerchant()?.let { merchant ->
        if (transaction.merchant?.gpsCoordinates != null || merchant.formattedAddress.isNotEmpty() || merchant.shopUrl != null) {
            HeaderWidget(
                title = stringResource(id = R.string.transaction_detail_address),
                subtitle = null,
                size = WidgetHeaderSize.Large,
                showDivider = false
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Coordinates are converted to doubles for LatLng; the marker uses the
                    // category's icon, or the icon found for an empty name when no category is
                    // known.
                    transaction.merchant?.gpsCoordinates?.let { coordinates ->
                        val l = LatLng(coordinates.latitude.toDouble(), coordinates.longitude.toDouble())
                        val iconId = TransactionCategoryIcon.getEnumValue(category?.iconName ?: "").getCategoryIconRes()
                        DetailMap.MapContent(
                            context = context,
                            latLng = l,
                            markerIcon = iconId
                        )
                    }

                    if (merchant.formattedAddress.isNotEmpty()) {
                        // The street falls back to an empty string and the caption carries the
                        // city with postal code; the divider is drawn only when a web row follows.
                        ListCellUDS(
                            label = ListCellUDSLabel.LabelCaption(merchant.street ?: "",
                                merchant.formattedCityWithPostalCode,
                            ),
                            trailing = ListCellUDSTrailing.Picker(),
                            showDivider = merchant.shopUrl != null,
                            // The maps app gets the merchant's position when it is known, else its
                            // address.
                            onClick = {
                                IntentHelper.openEncodedLink(
                                    context,
                                    transaction.merchant?.gpsCoordinates?.let { "${it.latitude},${it.longitude}" }
                                        ?: merchant.formattedAddress
                                )
                            }
                        )
                    }

                    // The click opens the shop URL itself, while the trailing label only names the
                    // action.
                    merchant.shopUrl?.let { shopUrl ->
                        ListCellUDS(
                            label = ListCellUDSLabelStyled(
                                text = stringResource(R.string.transaction_detail_web),
                                textStyle = UnifiedDesignSystemTheme.typography.bodyMedium,
                                color = UnifiedDesignSystemTheme.colors.textPrimary
                            ),
                            trailing = ListCellUDSTrailingLabelStyled(
                                text = stringResource(R.string.transaction_detail_web_visit),
                                textStyle = UnifiedDesignSystemTheme.typography.labelMedium,
                                color = UnifiedDesignSystemTheme.colors.textAccent,
                            ),
                            showDivider = false,
                            onClick = { IntentHelper.openUrl(context, shopUrl) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the transaction id as the bank's unique reference under the others header.
 */
@Composable
private fun OtherSection(transaction: CardTransaction) {
    //region Other section items
    val otherItems = mutableListOf<SectionListItemData>()
    otherItems.add(
        SectionListItemData(
            titleRes = R.string.transaction_detail_unique_bankrefid,
            secondaryText = transaction.transactionId
        )
    )
    //endregion

    //region Other items
    ListItemSection(
        headerTitleText = stringResource(id = R.string.account_detail_label_others),
        items = otherItems
    )
    //endregion
}

@Composable
private fun CardHeaderButtonsContent(onPayMeSplitAmount: () -> Unit){
    // The click runs the split-amount action built in CardTransactionDetailScreen; this button is
    // composed only through HeaderSection when canSplitAmount is true.
    ButtonSmallUDS(
        stringResource(R.string.transaction_detail_button_split_payment),
        Modifier
            .padding(bottom = UnifiedDesignSystemTheme.spacing.medium)
            .padding(horizontal = UnifiedDesignSystemTheme.spacing.medium),
        leadingImage = R.drawable.ui_ic_person_percent,
        colors = ButtonSmallUDSDefaults.secondaryColors(),
        onClick = onPayMeSplitAmount
    )
}
