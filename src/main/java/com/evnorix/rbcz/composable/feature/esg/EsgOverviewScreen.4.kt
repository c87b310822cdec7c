package com.evnorix.rbcz.composable.feature.esg

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.charts.doughnutchart.DoughnutEntry
import com.garmeren.mobrix.design.bars.SegmentedTabUDS
import com.garmeren.mobrix.design.bars.TabUDS
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.feature.pfm.MonthChip
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.collapseBottomSheet
import com.evnorix.rbcz.utils.expandBottomSheet
import cz.rb.app.smartphonebanking.R
import org.threeten.bp.LocalDate

// ESG overview screen: overview and info tabs, with a FAQ bottom sheet and a product selection bottom sheet.
@Composable
private fun EsgOverviewScreen(
    navController: NavHostController,
    loading: Boolean,
    selectedProduct: EsgProduct,
    selectedDate: LocalDate,
    products: List<EsgProduct>,
    barChartEntries: List<BarChartMonthsData>,
    doughnutChartEntries: List<DoughnutEntry>,
    statisticData: List<CarbonFootprintCategory>,
    ecoTipText: String,
    monthsList: List<MonthChip>,
    actualMonthCO2: Double,
    onMonthSelected: (LocalDate) -> Unit,
    onSelectProduct: (Int) -> Unit,
    onCategoryClick: () -> Unit
) {
    // Tab index 0 is the overview and any other index is the info tab. It also picks the page
    // token passed to the scaffold.
    val selectedTabIndex = rememberSaveable { mutableIntStateOf(0) }
    val coroutineScope = rememberCoroutineScope()
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()

    // One sheet serves both FAQ and product picking. This saved type picks its header, body and
    // footer, and survives recreation so a reopened screen shows the same kind of sheet.
    var bottomSheetType by rememberSaveable { mutableStateOf<BottomSheetType>(BottomSheetType.Fucks) }
    // Defaults to the first FAQ entry. It is saved with the sheet type, so an open FAQ keeps its
    // entry after recreation.
    var faqBottomSheetType by rememberSaveable { mutableStateOf<FaqType>(FaqType.entries.first()) }

    // The type and FAQ entry are set before expanding, so the sheet opens showing that FAQ and not
    // the earlier content.
    val onShowFaqBottomSheet = fun(faqType: FaqType) {
        bottomSheetType = BottomSheetType.Fucks
        faqBottomSheetType = faqType
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
    }

    val onShowProductBottomSheet = fun() {
        // The content is switched to products before expanding, for the same reason as the FAQ
        // sheet.
        bottomSheetType = BottomSheetType.Products
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
    }

    val onHideBottomSheet = fun() {
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
    }

    return RbScaffold(
        showTopBar = true,
        showBackButton = true,
        controller = navController,
        smallHeader = true,
        title = stringResource(R.string.esg_co2_title),
        loading = loading,
        bottomSheetScaffoldConfig = bottomSheetConfig(
            scaffoldState = bottomSheetScaffoldState,
            headerLambda = when (bottomSheetType) {
                // Header, body and footer all branch on the same type, so the three sheet parts
                // always belong to one kind of sheet.
                BottomSheetType.Fucks -> faqBottomSheetHeader(onHideBottomSheet)

                BottomSheetType.Products -> getBarChartWidgetLambda()
            },
            bodyLambda = when (bottomSheetType) {
                BottomSheetType.Fucks -> faqBottomSheetBody(
                    faqType = faqBottomSheetType
                )

                BottomSheetType.Products -> productsBottomSheetContent(
                    esgProducts = products,
                    selectedEsgProduct = selectedProduct,
                    // Builds the click handler for the product at the given index
                    selectEsgProduct = { esgProductIndex ->
                        {
                            // Selection is reported first, then the sheet collapses, so one tap
                            // both picks the product and closes the picker.
                            onSelectProduct.invoke(esgProductIndex)
                            onHideBottomSheet.invoke()
                        }
                    }
                )

            },
            footerLambda = when (bottomSheetType) {
                BottomSheetType.Fucks -> faqBottomSheetContent(
                    faqType = faqBottomSheetType
                )

                BottomSheetType.Products -> productsBottomSheetFooter(onHideBottomSheet)

            },
            showDragHandle = true,
        ),
        screenToken = if (selectedTabIndex.intValue == 0) PageId.APP_ESG_CO2 else PageId.APP_ESG_CO2_INFO,
    ) { scaffoldInnerPadding, scroll ->

        Column {

            WidgetUDSCard(
                showArrow = false,
                lambda = {
                    tabContentLambda(
                        selectedEsgProduct = selectedProduct,
                        barChartItems = barChartEntries,
                        months = monthsList,
                        esgProducts = products,
                        showProductBottomSheet = onShowProductBottomSheet
                    )
                }
            )

            // With no eco tip text, the tip cell is left out entirely.
            if (ecoTipText.isNotEmpty()) {
                ContainedCellUDS(
                    title = ecoTipText,
                    leadingLambda = { LeafIcon() },
                    style = ContainedCellUDSDefaults.checkmarkStyle()
                )
            }

            // The tab pages are empty. This control only updates the saved index, and the content
            // below is drawn from that index.
            SegmentedTabUDS(
                tabs = listOf(
                    TabUDS(
                        page = {},
                        title = stringResource(R.string.esg_co2_menu_overview)
                    ),
                    TabUDS(
                        page = {},
                        title = stringResource(R.string.esg_co2_menu_info)
                    )
                ),
                fillParent = false,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = UnifiedDesignSystemTheme.getSpaces().sectionSpacing()
                    ),
                selectedIndex = selectedTabIndex.intValue,
                onTabSelected = { selectedIndex -> selectedTabIndex.intValue = selectedIndex }
            )


            if (selectedTabIndex.intValue == 0) {
                esgOverviewSection(
                    loading = loading,
                    doughnutChartItems = doughnutChartEntries,
                    months = monthsList,
                    actualMonthCo2FootPrint = actualMonthCO2,
                    selectedEsgProduct = selectedProduct,
                    selectedDate = selectedDate,
                    carbonFootprintCategories = statisticData,
                    selectMonth = onMonthSelected,
                    onCategoryClick = onCategoryClick
                )
            } else {

                // The info tab lists FAQ entries, and picking one opens the shared sheet in FAQ
                // mode.
                faqSelectionSheet(
                    showFaqBottomSheet = onShowFaqBottomSheet
                )
            }
        }
    }
}
