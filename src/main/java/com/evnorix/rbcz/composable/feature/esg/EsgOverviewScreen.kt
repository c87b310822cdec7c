package com.evnorix.rbcz.composable.feature.esg

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleShapeType
import com.garmeren.mobrix.design.misc.SquircleSize
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellLongText
import com.garmeren.mobrix.design.tables.ListCellLongTextBottom
import com.garmeren.mobrix.design.tables.ListCellLongTextUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDS
import androidx.compose.material3.Icon
import com.evnorix.rbcz.api.getCategoryIconRes
import com.evnorix.rbcz.data.mch.model.response.TransactionCategoryIcon
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.text.RichText
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.garmeren.mobrix.charts.doughnutchart.DoughnutEntry
import com.garmeren.mobrix.design.bars.SegmentedTabUDS
import com.garmeren.mobrix.design.bars.TabUDS
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.feature.pfm.MonthChip
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.collapseBottomSheet
import com.evnorix.rbcz.utils.expandBottomSheet
import org.threeten.bp.LocalDate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.offersbanner.BottomButtonConfig
import com.garmeren.mobrix.design.offersbanner.OffersBanner
import com.garmeren.mobrix.design.offersbanner.OffersBannerSize
import com.garmeren.mobrix.design.offersbanner.OffersBannerStyle
import com.garmeren.mobrix.design.offersbanner.OffersBannerUDS
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.design.util.Localizer
import com.evnorix.rbcz.composable.utils.IntentHelper

// Header content of the FAQ bottom sheet: a close icon that runs onClose.
@Composable
private fun faqBottomSheetHeader(onClose: () -> Unit): @Composable () -> Unit = {
    BottomSheetHeaderWithBackground(
        action = BarAction.IconBarAction(
            icon = R.drawable.ui_ic_close,
            label = null,
            color = UnifiedDesignSystemTheme.colors.iconPrimary,
            onClick = onClose
        ),
        showDivider = true
    )
}

// Footer of the products bottom sheet: a close button that calls the given action.
@Composable
private fun productsBottomSheetFooter(
    onClose: () -> Unit,
): @Composable () -> Unit = {
    ScaffoldSubButton(
        text = stringResource(R.string.button_close),
        onClick = onClose,
    )
}

/**
 * FAQ row for the bottom sheet. The long text is selectable, but the row itself has no click
 * action (onClick is null). Only the optional bottom button is interactive.
 */
@Composable
internal fun BottomSheetFaqItem(
    @StringRes textId: Int,
    @DrawableRes iconId: Int,
    button: ListCellLongTextBottom? = null,
) {
    ListCellLongText(
        title = null,
        text = RichText(stringResource(textId)),
        leading = ListCellLongTextUDSLeading.Squircle(
            drawableRes = iconId,
            label = String(squircleLabelChars(-91 - 838360527 xor 0xa26e4e27.toInt())).intern(),
            style = with(SquircleUDSDefaults) {
                // Both colors come from the theme's squircle colors at composition, so they follow
                // theme changes.
                squircleStyleOutline(
                    solidBackgroundColor = UnifiedDesignSystemTheme.colors.squircle.outlineContainer,
                    solidBorderColor = UnifiedDesignSystemTheme.colors.squircle.outlineContent
                )
            },
            shape = SquircleShapeType.Rounded,
        ),
        bottom = button,
        onClick = null
    )
}

/**
 * Overload that takes a FaqBottomSheetItemType and passes on its text and icon resources.
 */
@Composable
internal fun BottomSheetFaqItem(
    faq: FaqBottomSheetItemType,
    button: ListCellLongTextBottom? = null,
) {
    BottomSheetFaqItem(
        textId = faq.textId,
        iconId = faq.iconId,
        button = button
    )
}

/**
 * Row for one carbon footprint category. The click callback receives categoryCode converted to a
 * String, not the displayed categoryName.
 */
@Composable
internal fun CategoryItem(
    category: CarbonFootprintCategory,
    onCategoryClick: (String) -> Unit
) {
    // The trailing label is the weight formatted with a pattern, then a separator, then the
    // localized kg unit. String.format without a Locale uses the device default, so the decimal
    // separator follows it. A picker sits beside the label.
    ListCellUDS(
        label = ListCellUDSLabel.Label(category.name),
        leading = ListCellUDSLeading.Squircle(
            TransactionCategoryIcon.getEnumValue(category.iconName.orEmpty()).getCategoryIconRes(),
            null,
            palette = SquirclePalette.Subtle,
            style = SquircleUDSDefaults.outlineSquircleStyle(),
            size = SquircleSize.Small,
            shapeType = SquircleShapeType.Rounded
        ),
        trailing = ListCellUDSDualHorizontalItem(
            ListCellUDSTrailing.Label(
                text = String.format(
                    String(weightPatternChars((0x34393415 xor 0x74aedb71) - 69)).intern(),
                    category.weight
                ) + String(unitSeparatorChars(1344210831 + 531573455 - 8)).intern() +
                        stringResource(cz.rb.app.smartphonebanking.R.string.esg_co2_label_unit_kg)
            ),
            ListCellUDSTrailing.Picker()
        ),
        showDivider = false,
        onClick = { onCategoryClick(category.code.toString()) }
    )
}

/** Which content the screen's one bottom sheet shows: the FAQ answers or the product picker. */
private enum class BottomSheetType { Fucks, Products }

/** The leaf icon of the eco-tip cell. */
@Composable
private fun LeafIcon() {
    Icon(
        painter = painterResource(R.drawable.ui_ic_leaf),
        contentDescription = null,
        tint = UnifiedDesignSystemTheme.colors.successContent,
    )
}

/**
 * Content of the overview card: the selected product (tapping it opens the picker of [esgProducts])
 * above the monthly CO2 bar chart.
 */
@Composable
private fun tabContentLambda(
    selectedEsgProduct: EsgProduct,
    barChartItems: List<BarChartMonthsData>,
    months: List<MonthChip>?,
    esgProducts: List<EsgProduct>,
    showProductBottomSheet: () -> Unit,
) {
    ListCellUDS(
        label = ListCellUDSLabel.Label(selectedEsgProduct.name),
        trailing = ListCellUDSTrailing.Picker(),
        onClick = showProductBottomSheet,
    )
    BarChartWidget(barChartItems, months)
}

// ESG overview screen: overview and info tabs, with a FAQ bottom sheet and a product selection bottom sheet.
@Composable
internal fun EsgOverviewScreen(
    navController: NavHostController,
    loading: Boolean,
    selectedProduct: EsgProduct,
    selectedDate: LocalDate,
    products: List<EsgProduct>,
    barChartEntries: List<BarChartMonthsData>,
    doughnutChartEntries: List<DoughnutEntry>,
    statisticData: List<CarbonFootprintCategory>?,
    ecoTipText: String,
    monthsList: List<MonthChip>?,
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
        topBarVisible = true,
        navigateUp = true,
        navController = navController,
        title = stringResource(R.string.esg_co2_title),
        loading = loading,
        bottomSheetConfig = bottomSheetConfig(
            scaffoldState = bottomSheetScaffoldState,
            header = when (bottomSheetType) {
                // Header, body and footer all branch on the same type, so the three sheet parts
                // always belong to one kind of sheet.
                BottomSheetType.Fucks -> faqBottomSheetHeader(onHideBottomSheet)

                BottomSheetType.Products -> bottomSheetHeaderLambda
            },
            content = when (bottomSheetType) {
                BottomSheetType.Fucks -> faqBottomSheetContent(
                    bottomSheetType = faqBottomSheetType
                )

                BottomSheetType.Products -> productsBottomSheetContent(
                    products = products,
                    selectedProduct = selectedProduct,
                    // Builds the click handler for the product at the given index
                    onProductSelected = { esgProductIndex ->
                        {
                            // Selection is reported first, then the sheet collapses, so one tap
                            // both picks the product and closes the picker.
                            onSelectProduct.invoke(esgProductIndex)
                            onHideBottomSheet.invoke()
                        }
                    }
                )

            },
            footer = when (bottomSheetType) {
                BottomSheetType.Fucks -> faqBottomSheetFooter(
                    type = faqBottomSheetType
                )

                BottomSheetType.Products -> productsBottomSheetFooter(onHideBottomSheet)

            },
            dragHandleVisible = true,
        ),
        pageId = if (selectedTabIndex.intValue == 0) PageId.APP_ESG_CO2 else PageId.APP_ESG_CO2_INFO,
    ) { scroll ->

        Column {

            WidgetUDSCard {
                tabContentLambda(
                    selectedEsgProduct = selectedProduct,
                    barChartItems = barChartEntries,
                    months = monthsList,
                    esgProducts = products,
                    showProductBottomSheet = onShowProductBottomSheet
                )
            }

            // With no eco tip text, the tip cell is left out entirely.
            if (ecoTipText.isNotEmpty()) {
                ContainedCellUDS(
                    primaryText = ecoTipText,
                    leading = { LeafIcon() },
                    style = ContainedCellUDSDefaults.checkmarkStyle()
                )
            }

            // The tab pages are empty. This control only updates the saved index, and the content
            // below is drawn from that index.
            SegmentedTabUDS(
                tabs = listOf(
                    TabUDS(
                        onClick = {},
                        label = stringResource(R.string.esg_co2_menu_overview)
                    ),
                    TabUDS(
                        onClick = {},
                        label = stringResource(R.string.esg_co2_menu_info)
                    )
                ),
                scrollable = false,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = UnifiedDesignSystemTheme.spaces.sectionSpacing()
                    ),
                selectedTab = selectedTabIndex.intValue,
                onTabClick = { selectedIndex -> selectedTabIndex.intValue = selectedIndex }
            )


            if (selectedTabIndex.intValue == 0) {
                EsgOverviewTabOverview(
                    loading = loading,
                    doughnutChartEntries = doughnutChartEntries,
                    monthsList = monthsList,
                    actualMonthCO2 = actualMonthCO2,
                    selectedProduct = selectedProduct,
                    selectedDate = selectedDate,
                    statisticData = statisticData,
                    onMonthSelected = onMonthSelected,
                    onCategoryClick = onCategoryClick
                )
            } else {

                // The info tab lists FAQ entries, and picking one opens the shared sheet in FAQ
                // mode.
                EsgOverviewTabInfo(
                    onShowBottomSheet = onShowFaqBottomSheet
                )
            }
        }
    }
}

/**
 * Info tab: a CO2 banner whose button opens the info link, followed by the FAQ section.
 */
@Composable
internal fun EsgOverviewTabInfo(onShowBottomSheet: (FaqType) -> Unit) {
	// Captured here because the click lambda runs outside composition, where LocalContext cannot
	// be read.
	val context = LocalContext.current
	// Starts collapsed; rememberSaveable keeps the FAQ expansion across configuration changes and
	// recreation, unlike plain remember.
	var showMore by rememberSaveable { mutableStateOf(false) }
	OffersBannerUDS(
			modifier = Modifier
					.padding(top = UnifiedDesignSystemTheme.spaces.topSpacing())
					.padding(vertical = UnifiedDesignSystemTheme.spaces.verticalSpacing()),
			banner = OffersBanner(
					localizer = Localizer.Text(stringResource(R.string.esg_co2_info_banner_title)),
					style = OffersBannerStyle.Initial,
					size = OffersBannerSize.Small,
					highlighted = false,
					bottomButtonConfig = BottomButtonConfig(
							localizer = Localizer.Text(stringResource(R.string.esg_co2_info_banner_button)),
							onClick = {
								IntentHelper.openUri(context, context.getString(R.string.esg_co2_info_banner_link))
							}
					),
					painter = painterResource(R.drawable.co2_green_investment),
					secondaryLocalizer = null
			)
	)

	// The flag is owned here and the callback only flips it, so the FAQ section holds no expansion
	// state of its own.
	faqWidget(showMore, { showMore = !showMore }, onShowBottomSheet)
}

@Composable
@Preview
private fun EsgOverviewTabInfoMorePreview() {
	designSystemTheme {

		// The empty lambda makes FAQ bottom-sheet requests a no-op in the preview.
		EsgOverviewTabInfo {}
	}
}

@Composable
@Preview
private fun EsgOverviewTabInfoPreview() {
	designSystemTheme {

		EsgOverviewTabInfo {}
	}
}

// Private helpers that each derive a character array from a seed value by chained XOR steps.
// They use no other members of the file.


private fun xorTableA(seed: Int): CharArray { val a = CharArray(76); a[32]=(seed xor 0x40B8).toChar(); a[30]=(a[32].code xor 20).toChar(); a[60]=(a[30].code xor 4).toChar(); a[3]=(a[30].code xor 79).toChar(); a[47]=(a[3].code xor 75).toChar(); a[75]=(a[3].code xor 7).toChar(); a[70]=(a[30].code xor 21).toChar(); a[37]=(a[32].code xor 6).toChar(); a[69]=(a[60].code xor 14).toChar(); a[51]=(a[30].code xor 36).toChar(); a[63]=(a[70].code xor 23).toChar(); a[56]=(a[51].code xor 32).toChar(); a[46]=(a[37].code xor 20).toChar(); a[21]=(a[63].code xor 12).toChar(); a[2]=(a[3].code xor 67).toChar(); a[66]=(a[51].code xor 32).toChar(); a[73]=(a[70].code xor 70).toChar(); a[5]=(a[21].code xor 10).toChar(); a[15]=(a[30].code xor 27).toChar(); a[50]=(a[2].code xor 69).toChar(); a[9]=(a[66].code xor 17).toChar(); a[0]=(a[46].code xor 4).toChar(); a[65]=(a[66].code xor 0).toChar(); a[42]=(a[56].code xor 20).toChar(); a[62]=(a[65].code xor 54).toChar(); a[27]=(a[62].code xor 125).toChar(); a[36]=(a[66].code xor 0).toChar(); a[35]=(a[21].code xor 65).toChar(); a[57]=(a[47].code xor 23).toChar(); a[52]=(a[35].code xor 93).toChar(); a[38]=(a[75].code xor 78).toChar(); a[74]=(a[63].code xor 85).toChar(); a[58]=(a[3].code xor 88).toChar(); a[12]=(a[35].code xor 92).toChar(); a[25]=(a[50].code xor 68).toChar(); a[8]=(a[58].code xor 31).toChar(); a[10]=(a[56].code xor 28).toChar(); a[49]=(a[38].code xor 71).toChar(); a[23]=(a[65].code xor 4).toChar(); a[31]=(a[8].code xor 29).toChar(); a[41]=(a[3].code xor 79).toChar(); a[18]=(a[66].code xor 10).toChar(); a[67]=(a[60].code xor 11).toChar(); a[68]=(a[56].code xor 75).toChar(); a[28]=(a[41].code xor 7).toChar(); a[13]=(a[32].code xor 23).toChar(); a[45]=(a[8].code xor 13).toChar(); a[29]=(a[74].code xor 83).toChar(); a[43]=(a[18].code xor 56).toChar(); a[48]=(a[9].code xor 0).toChar(); a[24]=(a[56].code xor 7).toChar(); a[17]=(a[35].code xor 77).toChar(); a[26]=(a[49].code xor 69).toChar(); a[14]=(a[12].code xor 17).toChar(); a[7]=(a[29].code xor 17).toChar(); a[55]=(a[2].code xor 27).toChar(); a[33]=(a[35].code xor 92).toChar(); a[44]=(a[31].code xor 29).toChar(); a[22]=(a[68].code xor 93).toChar(); a[54]=(a[45].code xor 43).toChar(); a[53]=(a[52].code xor 20).toChar(); a[34]=(a[70].code xor 17).toChar(); a[61]=(a[25].code xor 27).toChar(); a[59]=(a[51].code xor 44).toChar(); a[71]=(a[65].code xor 95).toChar(); a[39]=(a[28].code xor 72).toChar(); a[6]=(a[36].code xor 11).toChar(); a[4]=(a[7].code xor 14).toChar(); a[64]=(a[33].code xor 0).toChar(); a[1]=(a[51].code xor 42).toChar(); a[40]=(a[35].code xor 104).toChar(); a[16]=(a[49].code xor 14).toChar(); a[72]=(a[26].code xor 80).toChar(); a[19]=(a[44].code xor 4).toChar(); a[20]=(a[12].code xor 2).toChar(); a[11]=(a[58].code xor 88).toChar(); return a }
private fun xorTableB(seed: Int): CharArray { val a = CharArray(13); a[8]=(seed xor 0xFFFFA2C2.toInt()).toChar(); a[3]=(a[8].code xor 44).toChar(); a[2]=(a[8].code xor 25).toChar(); a[11]=(a[3].code xor 38).toChar(); a[4]=(a[11].code xor 10).toChar(); a[6]=(a[8].code xor 27).toChar(); a[9]=(a[11].code xor 9).toChar(); a[0]=(a[3].code xor 45).toChar(); a[10]=(a[3].code xor 47).toChar(); a[5]=(a[10].code xor 2).toChar(); a[7]=(a[3].code xor 49).toChar(); a[12]=(a[2].code xor 4).toChar(); a[1]=(a[9].code xor 13).toChar(); return a }
/**
 * Same scheme with 88 slots and a start slot of a[20]. Every chained XOR constant is below 128, so
 * each entry keeps the bits from bit 7 upward of a[20]. Only the low seven bits differ between
 * entries. A constant of 128 or more added to any step would break that shared upper part.
 */
private fun xorTableC(seed: Int): CharArray { val a = CharArray(88); a[20]=(seed xor 0x4E72).toChar(); a[6]=(a[20].code xor 30).toChar(); a[65]=(a[20].code xor 23).toChar(); a[83]=(a[65].code xor 93).toChar(); a[84]=(a[65].code xor 80).toChar(); a[12]=(a[84].code xor 69).toChar(); a[57]=(a[20].code xor 4).toChar(); a[76]=(a[20].code xor 2).toChar(); a[38]=(a[65].code xor 0).toChar(); a[22]=(a[6].code xor 29).toChar(); a[11]=(a[76].code xor 92).toChar(); a[24]=(a[38].code xor 5).toChar(); a[58]=(a[84].code xor 82).toChar(); a[34]=(a[83].code xor 95).toChar(); a[35]=(a[84].code xor 25).toChar(); a[30]=(a[12].code xor 19).toChar(); a[60]=(a[12].code xor 6).toChar(); a[15]=(a[12].code xor 8).toChar(); a[56]=(a[83].code xor 84).toChar(); a[9]=(a[38].code xor 19).toChar(); a[80]=(a[20].code xor 94).toChar(); a[41]=(a[35].code xor 79).toChar(); a[69]=(a[60].code xor 6).toChar(); a[48]=(a[12].code xor 31).toChar(); a[3]=(a[65].code xor 73).toChar(); a[45]=(a[11].code xor 90).toChar(); a[63]=(a[24].code xor 39).toChar(); a[39]=(a[65].code xor 73).toChar(); a[40]=(a[20].code xor 22).toChar(); a[64]=(a[20].code xor 3).toChar(); a[74]=(a[83].code xor 105).toChar(); a[54]=(a[58].code xor 38).toChar(); a[61]=(a[15].code xor 90).toChar(); a[53]=(a[58].code xor 17).toChar(); a[42]=(a[34].code xor 20).toChar(); a[18]=(a[74].code xor 60).toChar(); a[5]=(a[53].code xor 17).toChar(); a[66]=(a[6].code xor 33).toChar(); a[59]=(a[39].code xor 64).toChar(); a[31]=(a[69].code xor 6).toChar(); a[82]=(a[41].code xor 21).toChar(); a[46]=(a[35].code xor 90).toChar(); a[1]=(a[69].code xor 29).toChar(); a[67]=(a[48].code xor 27).toChar(); a[81]=(a[53].code xor 31).toChar(); a[4]=(a[80].code xor 84).toChar(); a[25]=(a[9].code xor 24).toChar(); a[36]=(a[60].code xor 17).toChar(); a[13]=(a[5].code xor 7).toChar(); a[72]=(a[38].code xor 2).toChar(); a[55]=(a[39].code xor 65).toChar(); a[33]=(a[56].code xor 28).toChar(); a[27]=(a[38].code xor 73).toChar(); a[32]=(a[13].code xor 23).toChar(); a[86]=(a[41].code xor 84).toChar(); a[49]=(a[61].code xor 115).toChar(); a[7]=(a[53].code xor 0).toChar(); a[85]=(a[6].code xor 94).toChar(); a[62]=(a[1].code xor 71).toChar(); a[16]=(a[65].code xor 73).toChar(); a[73]=(a[45].code xor 3).toChar(); a[29]=(a[20].code xor 21).toChar(); a[19]=(a[25].code xor 1).toChar(); a[71]=(a[25].code xor 5).toChar(); a[79]=(a[60].code xor 26).toChar(); a[87]=(a[15].code xor 83).toChar(); a[17]=(a[39].code xor 77).toChar(); a[8]=(a[38].code xor 14).toChar(); a[77]=(a[41].code xor 4).toChar(); a[14]=(a[46].code xor 23).toChar(); a[21]=(a[1].code xor 0).toChar(); a[51]=(a[72].code xor 0).toChar(); a[70]=(a[41].code xor 23).toChar(); a[26]=(a[30].code xor 4).toChar(); a[2]=(a[17].code xor 14).toChar(); a[68]=(a[48].code xor 8).toChar(); a[10]=(a[38].code xor 30).toChar(); a[43]=(a[57].code xor 54).toChar(); a[23]=(a[13].code xor 3).toChar(); a[47]=(a[83].code xor 85).toChar(); a[28]=(a[2].code xor 11).toChar(); a[0]=(a[70].code xor 21).toChar(); a[37]=(a[38].code xor 20).toChar(); a[75]=(a[17].code xor 0).toChar(); a[52]=(a[1].code xor 10).toChar(); a[78]=(a[3].code xor 75).toChar(); a[50]=(a[19].code xor 5).toChar(); a[44]=(a[78].code xor 10).toChar(); return a }
/**
 * The constant 0xFFFFFA2F also counts only for its low 16 bits, 0xFA2F, after toChar truncation.
 * The chain starts at a[17], and its 31 slots are filled in the order written. The same seed
 * reproduces the same array on every call.
 */
private fun xorTableD(seed: Int): CharArray { val a = CharArray(31); a[17]=(seed xor 0xFFFFFA2F.toInt()).toChar(); a[2]=(a[17].code xor 67).toChar(); a[6]=(a[17].code xor 86).toChar(); a[27]=(a[6].code xor 92).toChar(); a[7]=(a[17].code xor 82).toChar(); a[29]=(a[2].code xor 73).toChar(); a[10]=(a[2].code xor 16).toChar(); a[19]=(a[17].code xor 69).toChar(); a[26]=(a[2].code xor 79).toChar(); a[5]=(a[27].code xor 75).toChar(); a[4]=(a[10].code xor 1).toChar(); a[8]=(a[19].code xor 8).toChar(); a[23]=(a[29].code xor 79).toChar(); a[20]=(a[23].code xor 12).toChar(); a[28]=(a[23].code xor 79).toChar(); a[22]=(a[29].code xor 74).toChar(); a[30]=(a[10].code xor 94).toChar(); a[11]=(a[19].code xor 50).toChar(); a[0]=(a[28].code xor 107).toChar(); a[3]=(a[10].code xor 56).toChar(); a[9]=(a[30].code xor 76).toChar(); a[12]=(a[26].code xor 75).toChar(); a[14]=(a[10].code xor 18).toChar(); a[1]=(a[2].code xor 20).toChar(); a[13]=(a[26].code xor 90).toChar(); a[24]=(a[28].code xor 10).toChar(); a[18]=(a[12].code xor 15).toChar(); a[25]=(a[27].code xor 26).toChar(); a[16]=(a[28].code xor 64).toChar(); a[15]=(a[9].code xor 0).toChar(); a[21]=(a[8].code xor 11).toChar(); return a }
/**
 * The first slot written is a[60], computed as seed xor 0x188A. The other 73 slots follow from it
 * and from each other in the order shown. The largest step constant here is 125, which keeps every
 * result within the same 128-value block as a[60]. Changing the seed shifts that whole block,
 * while the pattern between entries stays fixed.
 */
private fun xorTableE(seed: Int): CharArray { val a = CharArray(74); a[60]=(seed xor 0x188A).toChar(); a[50]=(a[60].code xor 32).toChar(); a[55]=(a[50].code xor 1).toChar(); a[65]=(a[50].code xor 29).toChar(); a[10]=(a[65].code xor 23).toChar(); a[69]=(a[50].code xor 73).toChar(); a[8]=(a[50].code xor 26).toChar(); a[6]=(a[55].code xor 28).toChar(); a[25]=(a[10].code xor 21).toChar(); a[5]=(a[69].code xor 95).toChar(); a[39]=(a[65].code xor 64).toChar(); a[34]=(a[10].code xor 28).toChar(); a[37]=(a[8].code xor 26).toChar(); a[63]=(a[39].code xor 75).toChar(); a[0]=(a[55].code xor 17).toChar(); a[28]=(a[37].code xor 21).toChar(); a[15]=(a[25].code xor 22).toChar(); a[67]=(a[8].code xor 2).toChar(); a[47]=(a[34].code xor 69).toChar(); a[21]=(a[39].code xor 65).toChar(); a[27]=(a[50].code xor 93).toChar(); a[72]=(a[63].code xor 87).toChar(); a[62]=(a[69].code xor 72).toChar(); a[30]=(a[15].code xor 27).toChar(); a[19]=(a[25].code xor 1).toChar(); a[56]=(a[39].code xor 88).toChar(); a[1]=(a[62].code xor 29).toChar(); a[40]=(a[60].code xor 21).toChar(); a[2]=(a[34].code xor 8).toChar(); a[11]=(a[56].code xor 88).toChar(); a[53]=(a[28].code xor 16).toChar(); a[23]=(a[28].code xor 7).toChar(); a[71]=(a[69].code xor 2).toChar(); a[61]=(a[34].code xor 6).toChar(); a[36]=(a[25].code xor 9).toChar(); a[57]=(a[67].code xor 2).toChar(); a[45]=(a[0].code xor 6).toChar(); a[12]=(a[45].code xor 23).toChar(); a[14]=(a[60].code xor 48).toChar(); a[24]=(a[40].code xor 36).toChar(); a[51]=(a[8].code xor 14).toChar(); a[38]=(a[56].code xor 17).toChar(); a[70]=(a[51].code xor 82).toChar(); a[31]=(a[50].code xor 7).toChar(); a[17]=(a[28].code xor 5).toChar(); a[49]=(a[50].code xor 54).toChar(); a[46]=(a[51].code xor 10).toChar(); a[54]=(a[10].code xor 28).toChar(); a[4]=(a[53].code xor 12).toChar(); a[33]=(a[31].code xor 6).toChar(); a[48]=(a[57].code xor 65).toChar(); a[16]=(a[69].code xor 20).toChar(); a[20]=(a[6].code xor 30).toChar(); a[9]=(a[8].code xor 29).toChar(); a[7]=(a[5].code xor 17).toChar(); a[18]=(a[45].code xor 10).toChar(); a[13]=(a[50].code xor 17).toChar(); a[73]=(a[5].code xor 76).toChar(); a[35]=(a[49].code xor 107).toChar(); a[29]=(a[40].code xor 35).toChar(); a[43]=(a[9].code xor 61).toChar(); a[32]=(a[11].code xor 91).toChar(); a[41]=(a[34].code xor 4).toChar(); a[3]=(a[72].code xor 28).toChar(); a[22]=(a[53].code xor 5).toChar(); a[64]=(a[5].code xor 0).toChar(); a[44]=(a[6].code xor 26).toChar(); a[58]=(a[63].code xor 0).toChar(); a[68]=(a[40].code xor 50).toChar(); a[59]=(a[41].code xor 22).toChar(); a[52]=(a[72].code xor 125).toChar(); a[42]=(a[25].code xor 29).toChar(); a[26]=(a[4].code xor 31).toChar(); a[66]=(a[64].code xor 75).toChar(); return a }

// The character table of this text is not in the repository; an opaque key stands for it.
private fun squircleLabelChars(seed: Int): CharArray = ("esg." + Integer.toHexString(seed)).toCharArray()

// The character table of this text is not in the repository; an opaque key stands for it.
private fun weightPatternChars(seed: Int): CharArray = ("esg." + Integer.toHexString(seed)).toCharArray()

// The character table of this text is not in the repository; an opaque key stands for it.
private fun unitSeparatorChars(seed: Int): CharArray = ("esg." + Integer.toHexString(seed)).toCharArray()
