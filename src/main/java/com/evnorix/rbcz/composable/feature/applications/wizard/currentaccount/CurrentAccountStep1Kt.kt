/*
 * Builds the first screen of the current account application wizard. The product list and the
 * current selection come from the view model as Compose state, and everything else is passed as
 * slot lambdas into CommonApplicationStep. The tariff text, the picker and its close button all
 * drive one shared bottom sheet state through a coroutine scope tied to this composition. Choosing
 * a product writes it to the view model, which flows back through selectedProduct to redraw the
 * tariff name and the price list link. The opt-in covers Material 3 APIs marked experimental.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheet
import com.evnorix.rbcz.composable.feature.applications.wizard.CommonApplicationStep
import com.evnorix.rbcz.data.mch.model.response.CurrentAccountOfferProduct

import cz.rb.app.smartphonebanking.R

import eu.inmite.android.fw.utils.IntentUtils

import kotlinx.coroutines.launch

/**
 * First step of the current account application wizard: the user picks a tariff
 * from a bottom sheet and can open the price list of the selected product.
 */
@Composable
fun CurrentAccountStep1(
    navController: NavHostController,
    viewModel: CurrentAccountStep1ViewModel = hiltViewModel(),
    onNavigateToStep: (Int) -> Unit,
    totalSteps: Int,
) {
    // observeAsState without an initial value yields null until the LiveData emits, so products
    // can reach the picker as null.
    val products by viewModel.products.observeAsState()
    // Null until a product is chosen or emitted; the tariff row then shows an empty string and the
    // documents row shows nothing.
    val selected by viewModel.selectedProduct.observeAsState()
    val context = LocalContext.current

    // Opens the price list document in an external viewer
    val onPriceListLinkClick: (String) -> Unit = { url ->
        context.startActivity(IntentUtils.createViewIntent(url))
    }

    // Sheet expand and hide are suspend calls, so click handlers launch them here rather than
    // running them during composition.
    val coroutineScope = rememberCoroutineScope()
    // The picker starts hidden and only appears once the tariff is tapped. The confirm lambda
    // rejects PartiallyExpanded, so the sheet should move only between hidden and expanded.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(
            initialValue = SheetValue.Hidden,
            confirmStateChange = { it != SheetValue.PartiallyExpanded },
        ),
    )

    // Arguments are positional: screen content, continue button, sheet content, sheet button, an
    // empty slot, then the same scaffold state the lambdas below expand and hide.
    CommonApplicationStep(
        navController,
        onNavigateToStep,
        viewModel,
        stringResource(R.string.applications_wizard_step01_current_title),
        totalSteps,
        { _ ->
            HeaderWidget(
                title = stringResource(R.string.applications_wizard_step01_current_heading),
                subtitle = null,
                size = WidgetHeaderSize.Large,
                content = {},
            )
            // The row's text is recomposed from selected, so it updates as soon as selectProduct
            // changes the view model state.
            HeaderWidget(
                title = stringResource(R.string.applications_wizard_step01_current_label_tarif),
                subtitle = null,
                size = WidgetHeaderSize.Large,
                showDivider = false,
                content = {
                    // Tapping the selected tariff opens the product picker
                    Text(
                        text = selected?.priceProgramName.orEmpty(),
                        modifier = Modifier.clickable {
                            // Expanding shows GenericCatalogsBottomSheet from the sheet-content
                            // slot below.
                            coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.expand() }
                        },
                    )
                },
            )
            // The link is shown only when a product is selected and it has a non-null
            // priceListUrl; the raw URL itself is the visible text.
            HeaderWidget(
                title = stringResource(R.string.applications_wizard_step01_current_label_documents),
                subtitle = null,
                size = WidgetHeaderSize.Large,
                showDivider = false,
                content = {
                    selected?.priceListUrl?.let { url ->
                        Text(
                            text = url,
                            modifier = Modifier.clickable { onPriceListLinkClick(url) },
                        )
                    }
                },
            )
        },
        {
            // Moving forward is left entirely to the view model.
            ScaffoldMainButton(
                text = stringResource(R.string.applications_wizard_step01_current_button_continue),
                onClick = { viewModel.goToNextStep() },
            )
        },
        {
            // Stores the chosen product and closes the picker
            val onProductSelected: (CurrentAccountOfferProduct) -> Unit = { product ->
                viewModel.selectProduct(product)
                coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
            }
            // onItemSelected receives a catalog item, and its data field is the product handed to
            // onProductSelected.
            GenericCatalogsBottomSheet(
                items = products,
                selectedItem = selected,
                onItemSelected = { onProductSelected(it.data) },
            )
        },
        {
            // Hides the sheet without touching the selection; bottom padding uses the theme's
            // medium spacing.
            ScaffoldSubButton(
                text = stringResource(R.string.button_close),
                modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spacing.medium),
                onClick = {
                    coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.hide() }
                },
            )
        },
        {},
        bottomSheetScaffoldState,
    )
}
