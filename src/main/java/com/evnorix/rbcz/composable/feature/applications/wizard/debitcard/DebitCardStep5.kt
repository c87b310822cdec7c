package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.dialog.RbAlertDialog
import com.evnorix.rbcz.composable.common.dialog.branches.BranchPickerScreenData
import com.evnorix.rbcz.composable.feature.applications.wizard.CommonApplicationStep
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.utils.collapseBottomSheet
import com.evnorix.rbcz.utils.expandBottomSheet
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

/**
 * Fifth debit card wizard step: where the card goes (address, company address or a branch, picked in
 * the branch picker), standard or express delivery, and how the PIN is delivered; continues through
 * the view model's `goToNextStep()`.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DebitCardStep5(
    navController: NavHostController,
    viewModel: DebitCardStep5ViewModel = hiltViewModel(),
    onNavigateToStep: (step: Int) -> Unit,
    totalSteps: Int
) {
    val expressDelivery = viewModel.getExpressDelivery().observeAsState(false)
    val deliveryType = viewModel.getDeliveryType().observeAsState(com.evnorix.rbcz.data.mch.model.DebitCardDeliveryType.Address)
    val pinDeliveryType = viewModel.getPinDeliveryType().observeAsState()
    val clientName by viewModel.getFullName().observeAsState()
    val clientAddress by viewModel.getClientContactAddress().observeAsState()
    val companyName by viewModel.getCompanyName().observeAsState()
    val companyAddress by viewModel.getCompanyContactAddress().observeAsState()
    val countries by viewModel.getCountries().observeAsState()
    val selectedBranch by viewModel.getSelectedBranch().observeAsState()

    val coroutineScope = rememberCoroutineScope()
    val bottomSheetType = remember { mutableStateOf(BottomSheetType.DeliveryPeriod) }
    val showAddressInfo = remember { mutableStateOf(false) }
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden))

    CommonApplicationStep(
        navController = navController,
        onNavigateToStep = onNavigateToStep,
        viewModel = viewModel,
        title = stringResource(id = R.string.application_name_9_debit_card),
        totalSteps = totalSteps,
        content = {
            HeaderWidget(
                title = stringResource(id = R.string.applications_wizard_step05_DK_label_card_delivery),
                size = WidgetHeaderSize.Large,
            ) {
                DeliverySection(
                    isBusinessBanking = viewModel.isBusinessBankingEnabled(),
                    deliveryType = deliveryType.value,
                    clientName = clientName,
                    clientAddress = clientAddress,
                    companyName = companyName,
                    companyAddress = companyAddress,
                    countriesMap = countries,
                    selectedBranch = selectedBranch,
                    onDeliveryTypeClick = {
                        bottomSheetType.value = BottomSheetType.DeliveryType
                        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
                    },
                    onBranchClick = {
                        // The picked branch comes back through BranchPickerScreenData, read when the step loads again.
                        viewModel.storeCurrentData()
                        BranchPickerScreenData.selectedIndex = R.string.applications_wizard_step05_DK_label_branch
                        BranchPickerScreenData.selectedBranch = selectedBranch
                        navigateTo(navController, NavigationScreen.BranchPicker)
                    },
                    onDeliveryInfoClick = { showAddressInfo.value = true },
                    showCollectionPeriod = true,
                    expressDelivery = expressDelivery.value,
                    onCollectionPeriodClick = {
                        bottomSheetType.value = BottomSheetType.DeliveryPeriod
                        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
                    },
                )
            }
            HeaderWidget(
                title = stringResource(id = R.string.applications_wizard_step05_DK_label_pin),
                size = WidgetHeaderSize.Large,
            ) {
                DebitCardPinSectionLambda(pinDeliveryType).invoke()
            }
        },
        footer = {
            ScaffoldMainButton(
                text = stringResource(id = R.string.applications_wizard_step05_DK_button_continue),
                onClick = { viewModel.goToNextStep() }
            )
        },
        bottomSheetContent = {
            when (bottomSheetType.value) {
                BottomSheetType.DeliveryType -> viewModel.deliveryTypeOptions.forEachIndexed { index, option ->
                    ListCellUDSLocalized(
                        label = ListCellUDSLabel.Label(option.title),
                        trailing = ListCellUDSTrailing.Tickbox(option.data == deliveryType.value),
                        showDivider = index != viewModel.deliveryTypeOptions.lastIndex,
                        onListCellClick = {
                            viewModel.setDeliveryType(option.data)
                            bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
                        }
                    )
                }

                BottomSheetType.DeliveryPeriod -> viewModel.expressDeliveryOptions.forEachIndexed { index, option ->
                    ListCellUDSLocalized(
                        label = option.caption?.let { ListCellUDSLabel.LabelCaption(option.title, it) } ?: ListCellUDSLabel.Label(option.title),
                        trailing = ListCellUDSTrailing.Tickbox(option.data == expressDelivery.value),
                        showDivider = index != viewModel.expressDeliveryOptions.lastIndex,
                        onListCellClick = {
                            viewModel.setExpressDelivery(option.data)
                            bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
                        }
                    )
                }
            }
        },
        bottomSheetFooter = {
            ScaffoldSubButton(
                text = stringResource(id = R.string.button_close),
                modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.bottomPadding),
                onClick = { bottomSheetScaffoldState.collapseBottomSheet(coroutineScope) }
            )
        },
        bottomSheetHeader = {
            BottomSheetHeaderWithBackground(
                title = BarTitle.TextBarTitle(
                    stringResource(
                        id = if (bottomSheetType.value == BottomSheetType.DeliveryType) R.string.applications_wizard_step05_DK_label_delivery_type
                        else R.string.applications_wizard_step05_DK_switch_express
                    )
                )
            )
        },
        bottomSheetScaffoldState = bottomSheetScaffoldState
    )

    if (showAddressInfo.value) {
        RbAlertDialog(
            title = stringResource(R.string.applications_wizard_step05_DK_label_address_info_title),
            text = stringResource(R.string.applications_wizard_step05_DK_label_address_info)
        ) { showAddressInfo.value = false }
    }
}
