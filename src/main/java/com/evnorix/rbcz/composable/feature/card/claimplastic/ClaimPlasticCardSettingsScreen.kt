/*
 * Lets the user set up delivery of a plastic card: it reads the delivery type, personal and
 * company contact data, countries, the chosen branch and the PIN delivery type from the view
 * model's LiveData. The user can change the delivery type in a bottom sheet and open a branch
 * picker. Continue writes the collected codes into ClaimPlasticCardScreenData and then moves to
 * the confirmation route. Loading starts once through loadData followed by pickBranch. The branch
 * picker is handed its inputs through fields of the shared BranchPickerScreenData object, which
 * are set just before navigating there.
 */
package com.evnorix.rbcz.composable.feature.card.claimplastic

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.tables.tooltip.PointerPosition
import com.garmeren.mobrix.design.tables.tooltip.TipContent
import com.garmeren.mobrix.design.tables.tooltip.TooltipAppearance
import com.garmeren.mobrix.design.tables.tooltip.TooltipContent
import com.garmeren.mobrix.design.tables.tooltip.TooltipUDS
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.dialog.RbAlertDialog
import com.evnorix.rbcz.composable.common.dialog.branches.BranchPickerScreenData
import com.evnorix.rbcz.composable.feature.applications.wizard.PickOrAddContactBottomSheetContent
import com.evnorix.rbcz.composable.feature.applications.wizard.debitcard.DeliverySection
import com.evnorix.rbcz.composable.feature.applications.wizard.debitcard.PinSection
import com.evnorix.rbcz.composable.feature.applications.wizard.debitcard.DebitCardPinDeliveryType
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.DebitCardDeliveryType
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.collapseBottomSheet
import com.evnorix.rbcz.utils.expandBottomSheet

import cz.rb.app.smartphonebanking.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ClaimPlasticCardSettingsScreen(
    navController: NavHostController,
    viewModel: ClaimPlasticCardSettingsViewModel = hiltViewModel()
) {
    val isBusinessBanking = viewModel.isBusinessBanking()
    val possibleDeliveryTypes = viewModel.deliveryTypeItems
    // Each observeAsState(null) yields null until its LiveData emits, so DeliverySection is first
    // composed with null values and recomposes as the data arrives.
    val deliveryType = viewModel.deliveryType.observeAsState(null)
    val clientName = viewModel.personalName.observeAsState(null)
    val clientAddress = viewModel.personalAddress.observeAsState(null)
    val companyName = viewModel.companyName.observeAsState(null)
    val companyAddress = viewModel.companyAddress.observeAsState(null)
    val countries = viewModel.countries.observeAsState(mapOf())
    // The initial value is true, so the scaffold shows loading until the view model emits; the !!
    // passed to the scaffold requires that this LiveData never posts null.
    val loadingState = viewModel.loading.observeAsState(true)
    // There is no initial value, so this stays null until the view model emits, and the PIN
    // section is not drawn until then.
    val pinDeliveryType = viewModel.pinDeliveryType.observeAsState()

    val selectedBranch = viewModel.branch.observeAsState()

    // Drives the address info dialog; it becomes true from the delivery section's info click and
    // false again from the dialog's button.
    val showAddressInfo = remember { mutableStateOf(false) }

    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden and is opened only by expandBottomSheet from the delivery type row.
    // The lambda passed as confirmStateChange answers false for every requested change, so the
    // sheet is opened and closed through the expand and collapse helpers.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(
            initialValue = SheetValue.Hidden,
            confirmStateChange = { false }
        )
    )

    // The Unit key runs this block once when the screen enters composition, not on recompositions;
    // loadData is called before pickBranch.
    LaunchedEffect(Unit) {
        viewModel.loadData()
        viewModel.pickBranch()
    }

    RbScaffold(
        title = stringResource(id = R.string.debitcard_virtual_to_plastic_settings_title),
        loading = loadingState.value!!,
        rightAction = BarAction.IconBarAction(R.drawable.ui_ic_close, "close") {
            // Pops back to the intro route and removes it too, so closing leaves the whole flow
            // and does not return to the intro.
            navController.popBackStack(NavigationScreen.ClaimPlasticCardIntro.route, inclusive = true)
        },
        navigateUp = false,
        navController = navController,
        bottomSheetConfig = bottomSheetConfig(
            scaffoldState = bottomSheetScaffoldState,
            content = {
                val onDeliveryTypeSelected: (DebitCardDeliveryType) -> Unit = { type ->
                    viewModel.setDeliveryType(type)
                    collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
                }
                PickOrAddContactBottomSheetContent<DebitCardDeliveryType>(data = possibleDeliveryTypes,
                    selectedDataItem = deliveryType.value,
                    itemSelected = { item ->
                        onDeliveryTypeSelected(item.data)
                    })
            },
            footer = {
                ScaffoldSubButton(text = stringResource(id = R.string.button_close),
                    modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.large),
                    onClick = {
                        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
                    })
            },
            header = {}
        ),
        footer = {
            ScaffoldMainButton(text = stringResource(id = R.string.debitcard_virtual_to_plastic_settings_button_continue)) {
                // With Branch delivery and the PIN sent through internet banking, primary is
                // Branch's type, secondary is InternetBanking's type and tertiary is the selected
                // branch's code. For any other delivery type, tertiary is null. A null delivery
                // type makes primary null.
                ClaimPlasticCardScreenData.update(
                    primary = deliveryType.value?.type,
                    // The card's delivery type applies unless the PIN goes through internet banking
                    secondary = if (pinDeliveryType.value != DebitCardPinDeliveryType.InternetBanking) {
                        deliveryType.value?.type
                    } else {
                        pinDeliveryType.value?.type
                    },
                    tertiary = if (deliveryType.value == DebitCardDeliveryType.Branch) selectedBranch.value?.branchCode else null
                )
                // Navigation happens after update, so the values are already stored when the
                // confirmation route opens.
                navController.navigateTo(NavigationScreen.ClaimPlasticCardConfirmation)
            }
        }
    ) {
        Column {

            // The dialog stays on screen while the flag is true, and its button click is the only
            // path that clears it.
            if(showAddressInfo.value) {
                RbAlertDialog(title = stringResource(R.string.applications_wizard_step05_DK_label_address_info_title),
                    text = stringResource(R.string.applications_wizard_step05_DK_label_address_info),
                    onClick = {
                        showAddressInfo.value = false
                    })
            }

            // The picker's label resource and the current branch are written to
            // BranchPickerScreenData before navigate, so they are in place when the picker route
            // is composed.
            val onBranchClick = {
                BranchPickerScreenData.selectedIndex = R.string.applications_wizard_step05_DK_label_branch
                BranchPickerScreenData.selectedBranch = selectedBranch.value
                navController.navigate(NavigationScreen.BranchPicker.route)
            }

            HeaderWidget(
                title = stringResource(id = R.string.applications_wizard_step05_DK_label_card_delivery),
                subtitle = null,
                modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.medium),
                size = WidgetHeaderSize.Large
            ) {

                Column {
                    // Both personal and company values are passed on, together with
                    // isBusinessBanking; the delivery type row opens the bottom sheet, and the
                    // info click raises the address dialog.
                    DeliverySection(
                        isBusinessBanking = isBusinessBanking,
                        deliveryType = deliveryType.value,
                        clientName = clientName.value,
                        clientAddress = clientAddress.value,
                        companyName = companyName.value,
                        companyAddress = companyAddress.value,
                        countriesMap = countries.value,
                        selectedBranch = selectedBranch.value,
                        onDeliveryTypeClick = {
                            expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
                        },
                        onBranchClick = onBranchClick,
                        onDeliveryInfoClick = {
                            showAddressInfo.value = true
                        }
                    )

                    // The section is skipped while the PIN delivery type is still null.
                    pinDeliveryType.value?.let {
                        PinSection(it)
                    }
                }
            }

            // This converts the theme's large spacing to pixels and negates it, so the offset
            // below moves the tooltip up. For example, 24dp at density 2 gives -48 px.
            val tooltipOffset = -with(LocalDensity.current) {
                UnifiedDesignSystemTheme.spaces.large.roundToPx()
            }

            // The internet banking PIN tip is drawn for every PIN delivery type, since nothing
            // here depends on pinDeliveryType.
            TooltipUDS(
                modifier = Modifier
                    .padding(
                        horizontal = UnifiedDesignSystemTheme.spaces.medium
                    )
                    .offset { IntOffset(0, tooltipOffset) },
                content = TooltipContent(
                    tip = TipContent(
                        title = RichText(stringResource(R.string.applications_wizard_step05_DK_label_pin_delivery_ib_heading)),
                        text = RichText(stringResource(R.string.applications_wizard_step05_DK_label_pin_delivery_ib_text))
                    ),
                    appearance = TooltipAppearance.Info,
                    pointerPosition = PointerPosition.TOP_CENTER
                )
            )

        }
    }

    // The call sits in the composable body, so it runs on each composition of this function, not
    // only once per visit.
    logPageView(PageId.CARD_VIRTUAL_TO_PLASTIC_DELIVERY)
}

@Preview
@Composable
private fun ClaimPlasticCardSettingsScreenPreview() {
    // The preview renders only an empty theme block and none of the screen's content.
    designSystemTheme {}
}
