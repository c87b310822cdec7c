/*
 * Renders the ESG carbon footprint overview in Jetpack Compose, along with the bottom sheets it
 * opens. The stateful EsgOverviewScreen collects LiveData from EsgOverviewViewModel, starts
 * loadEsg once, and passes plain values and callbacks to the EsgOverviewScreen overload that takes
 * them. Helper composables draw parts of the screen from those values: the FAQ list and the sheet
 * for a tapped question, the product picker sheet, a monthly bar chart, and the overview tab with
 * month picker, doughnut chart and category rows. User choices travel back up only through
 * callbacks such as onShowBottomSheet, onProductSelected and onMonthSelected. Some format patterns
 * and separators are assembled at runtime from integer seeds by private helpers that fill char
 * arrays by chained XOR.
 */
package com.evnorix.rbcz.composable.feature.esg

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.button.ButtonStack
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.platform.LocalContext
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellLongTextBottom
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.evnorix.rbcz.composable.utils.IntentHelper
import eu.inmite.android.fw.utils.IntentUtils
import com.evnorix.rbcz.composable.common.components.ScaffoldTextButton
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.tables.ListCellChoiceLeadingUDS
import com.garmeren.mobrix.design.tables.ListCellChoiceText
import com.garmeren.mobrix.design.tables.ListCellChoiceUDS
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.uppercase
import com.garmeren.mobrix.design.util.invisibleIf
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.text.style.TextAlign
import com.github.mikephil.charting.formatter.ValueFormatter
import com.garmeren.mobrix.charts.barchart.BarChartUDS
import com.garmeren.mobrix.charts.barchart.model.AxisConfiguration
import com.garmeren.mobrix.charts.barchart.model.BarChartColors
import com.garmeren.mobrix.charts.barchart.model.BarChartConfiguration
import com.garmeren.mobrix.charts.barchart.model.BarChartData
import com.garmeren.mobrix.charts.barchart.model.BarChartEntry
import com.garmeren.mobrix.charts.barchart.model.BarChartGroup
import com.garmeren.mobrix.charts.barchart.model.BarChartOrientation
import com.garmeren.mobrix.charts.barchart.model.BarChartState
import com.garmeren.mobrix.charts.message.ChartMessage
import com.garmeren.mobrix.charts.message.ChartMessageLocalizer
import com.garmeren.mobrix.design.util.Localizer
import com.evnorix.rbcz.composable.feature.pfm.MonthChip
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.util.FormattingUtils
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.garmeren.mobrix.charts.doughnutchart.DoughnutEntry
import com.garmeren.mobrix.charts.doughnutchart.DoughnutProperties
import com.garmeren.mobrix.charts.doughnutchart.DoughnutType
import com.garmeren.mobrix.charts.doughnutchart.doughnutChart
import com.garmeren.mobrix.design.theme.GroupedColors
import com.evnorix.rbcz.composable.common.components.EmptyState
import com.evnorix.rbcz.composable.common.components.MonthsPicker
import org.threeten.bp.LocalDate
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing

/**
 * Lists the FAQ questions inside a large header widget, followed by a text button that toggles
 * between the show-more and show-less labels. Faq1, Faq2 and Faq3 are always shown, and Faq6, Faq4
 * and Faq5 only while showMore is true. The function keeps no state of its own: the caller owns
 * showMore and must flip it in onShowMoreClicked, or the button changes nothing. Tapping a row
 * only reports its FaqType through onShowBottomSheet, and showing the sheet is left to the caller.
 */
@Composable
internal fun faqWidget(
    showMore: Boolean,
    onShowMoreClicked: () -> Unit,
    onShowBottomSheet: (FaqType) -> Unit,
) {
    // Top padding uses the theme's section spacing, so the gap above the FAQ block follows the
    // design system instead of a fixed dp value.
    HeaderWidget(
        stringResource(R.string.esg_co2_info_faq_title),
        null,
        Modifier.padding(top = UnifiedDesignSystemTheme.spaces.sectionSpacing),
        size = WidgetHeaderSize.Large,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Faq1 and Faq2 keep the default showDivider of true, because another row always
            // follows them.
            faqItemContent(FaqType.Faq1, onShowBottomSheet = onShowBottomSheet)
            faqItemContent(FaqType.Faq2, onShowBottomSheet = onShowBottomSheet)
            // Faq3 passes showMore as its divider flag. Collapsed, it is the last row and draws no
            // divider above the button. Expanded, its divider separates it from Faq6.
            faqItemContent(FaqType.Faq3, showMore, onShowBottomSheet)
            // The extra rows come in the order Faq6, Faq4, Faq5, not in numeric order. Sheet
            // content is looked up by type, so this order only affects the list, and only the last
            // row here turns its divider off.
            if (showMore) {
                faqItemContent(FaqType.Faq6, onShowBottomSheet = onShowBottomSheet)
                faqItemContent(FaqType.Faq4, onShowBottomSheet = onShowBottomSheet)
                // The last item is given false explicitly.
                faqItemContent(FaqType.Faq5, false, onShowBottomSheet)
            }

            // The label is picked from showMore on every recomposition, and onClick is forwarded
            // unchanged. Once the caller toggles showMore, the extra rows and this label change in
            // the same recomposition.
            ButtonStack(
                orientation = ButtonStackOrientation.Vertical,
                content = ButtonStackUDSContent(
                    label = if (showMore) {
                        stringResource(R.string.esg_co2_info_show_less)
                    } else {
                        stringResource(R.string.esg_co2_info_show_more)
                    },
                    style = ButtonStyle.Text,
                    onClick = onShowMoreClicked,
                ),
            )
        }
    }
}

// Builds the content of the FAQ bottom sheet: a header with the question and its answer items.
@Composable
internal fun faqBottomSheetContent(bottomSheetType: FaqType): @Composable (ColumnScope.() -> Unit) {
    // LocalContext is read during composition and captured by both click lambdas below. Those
    // lambdas run later, outside composition, where a CompositionLocal cannot be read.
    val context = LocalContext.current
    // The PDF button's label is resolved now, but its link is read from resources only when
    // clicked and then opened with the view intent from IntentUtils.createViewIntent. The button
    // is built for every type, but only the Faq3 branch attaches it, to Faq3_3.
    val downloadPdfButton = ListCellLongTextBottom.ButtonSmall(
        label = stringResource(R.string.esg_co2_info_faq_button_download),
        colors = ButtonSmallUDSDefaults.textColors(),
        iconRes = R.drawable.ui_ic_download
    ) {
        val link = context.getString(R.string.esg_co2_info_faq_button_download_link)
        context.startActivity(IntentUtils.createViewIntent(link))
    }
    // The email link reads its target from esg_co2_info_faq_link_email_link at click time and
    // hands it to IntentHelper.openWebLink with the captured context. Only the single Faq5 item
    // displays it.
    val emailButton = ListCellLongTextBottom.Link(
        label = stringResource(R.string.esg_co2_info_faq_link_email)
    ) {
        IntentHelper.openWebLink(
            context = context,
            link = context.getString(R.string.esg_co2_info_faq_link_email_link)
        )
    }

    // Returns a ColumnScope lambda instead of emitting directly, so the caller can place it inside
    // its own sheet. The resource lookups inside run when that lambda is composed, while the two
    // button labels above were read when this function ran.
    return {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ListSubHeaderUDS(
                title = stringResource(
                    when (bottomSheetType) {
                        FaqType.Faq1 -> R.string.esg_co2_info_faq_q1
                        FaqType.Faq2 -> R.string.esg_co2_info_faq_q2
                        FaqType.Faq3 -> R.string.esg_co2_info_faq_q3
                        FaqType.Faq4 -> R.string.esg_co2_info_faq_q4
                        FaqType.Faq5 -> R.string.esg_co2_info_faq_q5
                        FaqType.Faq6 -> R.string.esg_co2_info_faq_q6
                    }
                ),
                size = ListSubHeaderSize.Large
            )
            // Each type shows a fixed set of answer items, rendered top to bottom in the order
            // called: four for Faq1, three each for Faq2, Faq3 and Faq4, one for Faq5 and two for
            // Faq6.
            when (bottomSheetType) {
                FaqType.Faq1 -> {
                    BottomSheetFaqItem(faq = FaqBottomSheetItemType.Faq1_1)
                    BottomSheetFaqItem(faq = FaqBottomSheetItemType.Faq1_2)
                    BottomSheetFaqItem(faq = FaqBottomSheetItemType.Faq1_3)
                    BottomSheetFaqItem(faq = FaqBottomSheetItemType.Faq1_4)
                }

                FaqType.Faq2 -> {
                    BottomSheetFaqItem(faq = FaqBottomSheetItemType.Faq2_1)
                    BottomSheetFaqItem(faq = FaqBottomSheetItemType.Faq2_2)
                    BottomSheetFaqItem(faq = FaqBottomSheetItemType.Faq2_3)
                }

                FaqType.Faq3 -> {
                    BottomSheetFaqItem(faq = FaqBottomSheetItemType.Faq3_1)
                    BottomSheetFaqItem(faq = FaqBottomSheetItemType.Faq3_2)
                    // Only the last Faq3 item carries the download button, so it sits after the
                    // other two Faq3 answers.
                    BottomSheetFaqItem(
                        faq = FaqBottomSheetItemType.Faq3_3,
                        button = downloadPdfButton
                    )
                }

                FaqType.Faq4 -> {
                    BottomSheetFaqItem(faq = FaqBottomSheetItemType.Faq4_1)
                    BottomSheetFaqItem(faq = FaqBottomSheetItemType.Faq4_2)
                    BottomSheetFaqItem(faq = FaqBottomSheetItemType.Faq4_3)
                }

                FaqType.Faq5 -> {
                    // Faq5 has a single item, and it is the only place the email link button is
                    // used.
                    BottomSheetFaqItem(
                        faq = FaqBottomSheetItemType.Faq5_1,
                        button = emailButton
                    )
                }

                FaqType.Faq6 -> {
                    BottomSheetFaqItem(faq = FaqBottomSheetItemType.Faq6_1)
                    BottomSheetFaqItem(faq = FaqBottomSheetItemType.Faq6_2)
                }
            }
        }
    }
}

// Footer of the FAQ bottom sheet: a "more" button, shown for every FAQ type except Faq5 and Faq6.
@Composable
internal fun faqBottomSheetFooter(type: FaqType): @Composable () -> Unit = {
    val context = LocalContext.current
    if (type != FaqType.Faq5 && type != FaqType.Faq6) {
        // The button is composed only for Faq1 to Faq4. For Faq5 and Faq6 the lambda emits
        // nothing, so callers get an empty footer without checking the type themselves. Bottom
        // padding comes from bottomSpacing() on the theme instance. The click handler is produced
        // by EsgOverviewFaqMoreLinkLambda from the context read when the lambda is composed.
        ScaffoldTextButton(
            text = stringResource(R.string.esg_co2_info_faq_more),
            modifier = Modifier.padding(
                bottom = UnifiedDesignSystemTheme.instance.spaces.bottomSpacing()
            ),
            onClick = EsgOverviewFaqMoreLinkLambda(context)
        )
    }
}

/**
 * Builds the product picker sheet body as a ColumnScope lambda holding two groups of radio rows,
 * each under an uppercase section label. Products are split once, when this function runs, by
 * isEligible: eligible ones go under the esg_co2_label_product_ca label and the rest under
 * esg_co2_label_product_cc. A row is checked when its productCode equals that of selectedProduct.
 * Its click callback is onProductSelected applied to the product's position in the unsplit list,
 * so the caller always receives indexes into the list it passed in.
 */
@Composable
internal fun productsBottomSheetContent(
    products: List<EsgProduct>,
    selectedProduct: EsgProduct,
    onProductSelected: (Int) -> () -> Unit
): @Composable (ColumnScope.() -> Unit) {
    // partition keeps input order within each half. Example: [A(isEligible=false), B(true),
    // C(true)] gives accountProducts [B, C] and cardProducts [A].
    val (accountProducts, cardProducts) = products.partition { it.isEligible }
    return {
        // Start and end use the content padding and the bottom uses the bottom padding, so labels
        // and radio rows are inset from the sheet edges.
        Column(
            Modifier.padding(
                start = UnifiedDesignSystemTheme.spaces.contentPadding,
                end = UnifiedDesignSystemTheme.spaces.contentPadding,
                bottom = UnifiedDesignSystemTheme.spaces.bottomPadding
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label is still composed when the eligible group is empty, but invisibleIf hides
            // it in that case.
            Text(
                stringResource(R.string.esg_co2_label_product_ca).uppercase(),
                modifier = Modifier
                    .padding(top = UnifiedDesignSystemTheme.spaces.contentPadding)
                    .invisibleIf(accountProducts.isEmpty()),
                style = UnifiedDesignSystemTheme.typography.sectionLabel
            )
            // Each row's callback is created during composition by calling onProductSelected with
            // indexOf in the full list. In the example above, B gets 1 and C gets 2, not 0 and 1.
            // indexOf compares with equals, so two equal products both get the first matching
            // index. Rows compare productCode, so several products sharing one code all show as
            // checked.
            accountProducts.forEach { product ->
                ListCellChoiceUDS(
                    leading = ListCellChoiceLeadingUDS.ListCellChoiceLeadingRadio,
                    cellContent = ListCellChoiceText(
                        RichText(product.name),
                        null,
                        RichText(product.number)
                    ),
                    checked = product.productCode == selectedProduct.productCode,
                    onCheckedChange = onProductSelected(products.indexOf(product)),
                    modifier = Modifier.padding(
                        top = UnifiedDesignSystemTheme.spaces.contentPadding,
                        bottom = 0.dp
                    )
                )
            }
            // Same pattern for the non-eligible group: its label is hidden by invisibleIf when
            // cardProducts is empty.
            Text(
                stringResource(R.string.esg_co2_label_product_cc).uppercase(),
                modifier = Modifier
                    .padding(top = UnifiedDesignSystemTheme.spaces.contentPadding)
                    .invisibleIf(cardProducts.isEmpty()),
                style = UnifiedDesignSystemTheme.typography.sectionLabel
            )
            // Mirrors the first loop, and the indexes again come from the full products list, not
            // from cardProducts.
            cardProducts.forEach { product ->
                ListCellChoiceUDS(
                    leading = ListCellChoiceLeadingUDS.ListCellChoiceLeadingRadio,
                    cellContent = ListCellChoiceText(
                        RichText(product.name),
                        null,
                        RichText(product.number)
                    ),
                    checked = product.productCode == selectedProduct.productCode,
                    onCheckedChange = onProductSelected(products.indexOf(product)),
                    modifier = Modifier.padding(
                        top = UnifiedDesignSystemTheme.spaces.contentPadding,
                        bottom = 0.dp
                    )
                )
            }
        }
    }
}

// Header content of the CO2 bottom sheet.
internal val bottomSheetHeaderLambda: @Composable () -> Unit
    /**
     * The getter is composable and returns a new lambda on each read. That lambda draws a sheet
     * header with a background and a text title from esg_co2_sheet_title.
     */
    @Composable get() = {
        BottomSheetHeaderWithBackground(
            title = BarTitle.TextBarTitle(stringResource(R.string.esg_co2_sheet_title)),
        )
    }

/**
 * Draws a vertical bar chart with one bar per entry of monthly CO2 values, or the library's
 * empty-chart message. Nothing is drawn while monthsList is null, and its contents are not read
 * otherwise, so it only gates the chart on month data being present. Each bar's x value is its
 * index in barChartEntries, and the horizontal formatter maps that index back to the entry's
 * month. Axis labels therefore depend on entries and indexes staying aligned.
 */
@Composable
internal fun BarChartWidget(barChartEntries: List<BarChartMonthsData>, monthsList: List<MonthChip>?) {
    // The unit string is resolved once per composition, and the vertical-axis formatter below
    // appends it to every label.
    val unit = stringResource(R.string.esg_co2_label_unit_kg)
    if (monthsList != null) {
        // maxOfOrNull returns null for an empty list, so the maximum falls back to 0f. Example:
        // values [0f, 12.5f, 3f] give 12.5f, and an empty list gives 0f.
        val maxValue = barChartEntries.maxOfOrNull { it.value } ?: 0f
        // A chart is built only when some value is above zero. An empty list, or one holding only
        // zeros, shows the empty state instead of a flat chart.
        val state = if (maxValue > 0f) {
            // Entries take their list index as x: values [0f, 12.5f, 3f] become (0, 0f), (1,
            // 12.5f) and (2, 3f).
            val entries = barChartEntries.mapIndexed { index, entry -> BarChartEntry(index, entry.value) }
            // All bars share the single theme chart color, matching the one group the data is
            // wrapped in below.
            val colors = BarChartColors.Custom(listOf(UnifiedDesignSystemTheme.colors.chartColor))
            // The horizontal formatter closes over barChartEntries, so it reads months from the
            // same list the entries were built from in this composition.
            val horizontalAxis = AxisConfiguration.Horizontal(
                valueFormatter = object : ValueFormatter() {
                    // value is an x position. toInt truncates toward zero, so 1.0f reads
                    // barChartEntries[1].month and formats it with DateUtils.formatLocalDate.
                    override fun getFormattedValue(value: Float): String {
                        return DateUtils.formatLocalDate(barChartEntries[value.toInt()].month)
                    }
                }
            )
            // A vertical label is the axis value formatted with a pattern, then one separator
            // char, then the kg unit string.
            val verticalFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // The pattern comes from formatChars, with a seed computed from constants at
                    // runtime. The char array becomes a String and is interned, so repeated calls
                    // share one pooled instance.
                    val formatted = String.format(String(formatChars((0x180a553d xor 0x7df644ae) + 107)).intern(), value)
                    // The separator is one char whose code is the low 16 bits of the XOR of the
                    // two constants. It is interned the same way and placed before the unit.
                    return formatted + String(charArrayOf((0xffffb42a.toInt() xor 0xffffb40a.toInt()).toChar())).intern() + unit
                }

                // Builds the format pattern for axis values.
                private fun formatChars(seed: Int): CharArray {
                    // Slot 3 is filled first from the seed. Slots 0 to 2 each XOR slot 3 with a
                    // fixed mask, so they must be written after it; otherwise they would read its
                    // zero default.
                    val cs = CharArray(4)
                    // toChar keeps only the low 16 bits of 0x1198 xor seed, so seeds that differ
                    // only above bit 15 give the same pattern.
                    cs[3] = (0x1198 xor seed).toChar()
                    cs[1] = (cs[3].code xor 0x48).toChar()
                    cs[2] = (cs[3].code xor 0x56).toChar()
                    cs[0] = (cs[3].code xor 0x43).toChar()
                    return cs
                }
            }
            // The axis runs from 0 to the largest value, so the tallest bar reaches the top. With
            // [0f, 12.5f, 3f] the range is 0 to 12.5.
            val verticalAxis = AxisConfiguration.Vertical(
                valueFormatter = verticalFormatter,
                axisMinimum = 0f,
                axisMaximum = maxValue
            )
            // One group, wrapped as SingleGrouped, carries all entries and the color, together
            // with both axis configurations.
            val configuration = BarChartConfiguration(
                data = BarChartData.SingleGrouped(BarChartGroup(entries, colors)),
                horizontalAxis = horizontalAxis,
                verticalAxis = verticalAxis,
            )
            // The formatters exist only in this branch, so they are never asked to label an empty
            // entry list.
            BarChartState.Default(configuration)
        } else {
            // The empty state shows the esg_co2_empty_chart string through a resource-based
            // Localizer.
            BarChartState.Empty(
                ChartMessage(
                    localizer = ChartMessageLocalizer(Localizer.Res(R.string.esg_co2_empty_chart))
                )
            )
        }
        // The chosen state, either the chart or the empty message, is drawn full width in vertical
        // orientation.
        BarChartUDS(state, Modifier.fillMaxWidth(), BarChartOrientation.Vertical)
    }
}

/**
 * Thin ViewModel wiring: pulls live state, triggers the first load, and forwards callbacks to the pure screen.
 */
@Composable
fun EsgOverviewScreen(
    navController: NavHostController,
    viewModel: EsgOverviewViewModel = hiltViewModel(),
) {
    // loading starts as true, so the first frame treats the screen as loading until the LiveData
    // emits.
    val isLoading by viewModel.loading.observeAsState(initial = true)
    // The placeholder is remembered, so one instance survives recompositions. It stands in both
    // before selectedProduct emits and whenever it emits null. Its id, name and imageUrl all come
    // from scrambledCharsD with the same argument, joined into Strings and interned.
    val placeholder = remember { EsgProduct(
        id = scrambledCharsD(1777442734 - 568066507 + 115).concatToString().intern(),
        name = scrambledCharsD(1777442734 - 568066507 + 115).concatToString().intern(),
        imageUrl = scrambledCharsD(1777442734 - 568066507 + 115).concatToString().intern(),
        isSelected = false,
    ) }
    // observeAsState still types the result as nullable even when given an initial value, which is
    // why the placeholder fallback is applied again further down.
    val picked by viewModel.selectedProduct.observeAsState(initial = placeholder)
    // Products, bar chart data and doughnut entries start as empty lists. A null products emission
    // is turned into an empty list by orEmpty below.
    val productList by viewModel.products.observeAsState(initial = emptyList())
    val barChart by viewModel.barChartData.observeAsState(initial = emptyList())
    val donut by viewModel.doughnutEntries.observeAsState(initial = emptyList())
    // Categories have no initial value and stay null until the first emission. The overload
    // accepts that null as statisticData.
    val catList by viewModel.carbonFootprintCategories.observeAsState()
    // The eco tip starts from the same scrambledCharsD text used for the placeholder fields.
    val tip by viewModel.ecoTip.observeAsState(initial = scrambledCharsD(1777442734 - 568066507 + 115).concatToString().intern())
    // Month chips stay null until loaded. EsgOverviewTabOverview and BarChartWidget both emit
    // nothing for a null list.
    val months by viewModel.monthChips.observeAsState()
    // The footprint starts at 0.0, and a null emission also becomes 0.0 when passed down.
    val footprint by viewModel.totalFootprint.observeAsState(initial = 0.0)

    // Keyed on Unit, the effect runs once each time this composable enters composition. Leaving
    // the screen and coming back calls loadEsg again.
    LaunchedEffect(Unit) {
        viewModel.loadEsg()
    }

    // selectedDate is read directly from the view model rather than observed. Month and product
    // selections go straight to viewModel.selectDate and viewModel.selectProduct. A category tap
    // navigates to the EsgTransactionHistory route on the same NavHostController.
    EsgOverviewScreen(
        navController = navController,
        loading = isLoading,
        selectedProduct = picked ?: placeholder,
        selectedDate = viewModel.selectedDate,
        products = productList.orEmpty(),
        barChartEntries = barChart,
        doughnutChartEntries = donut,
        statisticData = catList,
        ecoTipText = tip,
        monthsList = months,
        actualMonthCO2 = footprint ?: 0.0,
        onMonthSelected = viewModel::selectDate,
        onSelectProduct = viewModel::selectProduct,
        onCategoryClick = { navController.navigate(NavigationScreen.EsgTransactionHistory.route) },
    )
}

// Shows the ESG overview tab: a month picker, a doughnut chart of the monthly CO2 total
// and the list of carbon footprint categories, or an empty state.
@Composable
internal fun EsgOverviewTabOverview(
    loading: Boolean,
    doughnutChartEntries: List<DoughnutEntry>,
    monthsList: List<MonthChip>?,
    actualMonthCO2: Double,
    selectedProduct: EsgProduct,
    selectedDate: LocalDate,
    statisticData: List<CarbonFootprintCategory>?,
    onMonthSelected: (LocalDate) -> Unit,
    onCategoryClick: () -> Unit
) {
    // Nothing is drawn while month chips are null or empty. The return comes before any remember
    // call, so the remembered selection is created only on the first composition that has chips.
    if (monthsList.isNullOrEmpty()) {
        return
    }
    // No keys are passed, so the selection is computed once, from the first chip list and
    // selectedDate. Later changes to either do not reset it. find returns null when no chip's
    // month equals selectedDate, and then nothing is reported until the picker sets a month.
    val selectedMonth = remember {
        mutableStateOf(monthsList.find { it.month == selectedDate })
    }
    // The effect restarts whenever the selection changes and reports the new month upward. It also
    // runs on first composition with the initial match, so onMonthSelected is called once with the
    // same date that produced that match.
    LaunchedEffect(selectedMonth.value) {
        selectedMonth.value?.month?.let {
            onMonthSelected(it)
        }
    }
    // The header is titled from esg_co2_menu_overview_widget_heading, with the theme's large
    // spacing above it.
    HeaderWidget(
        title = stringResource(R.string.esg_co2_menu_overview_widget_heading),
        modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.large)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The picker receives the MutableState itself and writes the chosen chip into it,
            // which restarts the effect above.
            MonthsPicker(
                monthsList = monthsList,
                selectedMonth = selectedMonth,
            )

            // With no doughnut entries, the chart and category rows are replaced by one
            // empty-state message. The month picker stays visible, so another month can still be
            // picked.
            if (doughnutChartEntries.isNotEmpty()) {
                // Slice colors are the Group07 colors followed by the Group05 colors, in that
                // order.
                val colors = GroupedColors.VerticalGrouping.Group07.colors +
                        GroupedColors.VerticalGrouping.Group05.colors

                // This is the same kg resource BarChartWidget appends, so both charts print the
                // unit the same way.
                val unit = stringResource(id = R.string.esg_co2_label_unit_kg)
                // The label is actualMonthCO2 formatted with the pattern from formatPatternChars,
                // then the one-char separator from separatorChars, then the unit. The pattern and
                // separator Strings are both interned.
                val formattedActualCO2 = String.format(String(formatPatternChars(1730490691 - 98401879 + 22)).intern(), actualMonthCO2)
                // The total label is used only as the chart's content description, not as visible
                // text.
                val todayTotalForDescription = stringResource(id = R.string.esg_co2_label_total)
                // Details are passed with enabled set to false, the total string as content
                // description and the composed value label. The loading flag is forwarded
                // unchanged.
                doughnutChart(
                    doughnutType = DoughnutType.Custom(
                        graphColor = colors,
                        list = doughnutChartEntries,
                        details = DoughnutProperties(
                            enabled = false,
                            contentDescription = todayTotalForDescription,
                            label = formattedActualCO2 + String(separatorChars(869029397 + 571906346 + 52)).intern() +  unit
                        )
                    ),
                    loading = loading
                )

                // A null category list draws no rows. Each row's click lambda is remembered per
                // selectedProduct and onCategoryClick. selectedMonth is the same state object for
                // the life of this composable, so it does not need to be a key.
                statisticData?.forEach {
                    CategoryItem(
                        category = it,
                        onCategoryClick =  remember(selectedProduct, onCategoryClick) { EsgOverviewTabOverviewLambda(selectedProduct, selectedMonth, onCategoryClick) }
                        )
                }
            } else {
                EmptyState(
                    text = stringResource(id = R.string.esg_co2_empty_transactions),
                )
            }
        }
    }
}

// Builds the format pattern for the CO2 total label from the given seed.
private fun formatPatternChars(seed: Int): CharArray {
    // Slot 3 is set from the seed first, then slots 0, 1 and 2 XOR it with 0x43, 0x48 and 0x56.
    // These are the masks formatChars uses, so the two patterns can differ only through slot 3.
    val chars = CharArray(4)
    // 0xffffb364.toInt() is negative, but toChar keeps only the low 16 bits of the XOR, so only
    // the lower halves of the constant and the seed matter.
    chars[3] = (0xffffb364.toInt() xor seed).toChar()
    chars[0] = (chars[3].code xor 0x43).toChar()
    chars[1] = (chars[3].code xor 0x48).toChar()
    chars[2] = (chars[3].code xor 0x56).toChar()
    return chars
}

// Builds the separator between the CO2 value and its unit from the given seed.
private fun separatorChars(seed: Int): CharArray {
    // One char whose code is the low 16 bits of the constant XOR the seed. EsgOverviewTabOverview
    // places it between the CO2 value and the unit.
    return charArrayOf((0xffffef53.toInt() xor seed).toChar())
}

/**
 * Renders one FAQ question row: the question text for the type, an outlined info icon as leading
 * element and a Picker trailing element. showDivider defaults to true, and a tap reports only the
 * row's own type through onShowBottomSheet.
 */
@Composable
private fun faqItemContent(
    type: FaqType,
    showDivider: Boolean = true,
    onShowBottomSheet: (FaqType) -> Unit
) {
    // This mapping must stay in step with the title mapping in faqBottomSheetContent, so a row and
    // its sheet show the same question.
    val text = when (type) {
        FaqType.Faq1 -> stringResource(R.string.esg_co2_info_faq_q1)
        FaqType.Faq2 -> stringResource(R.string.esg_co2_info_faq_q2)
        FaqType.Faq3 -> stringResource(R.string.esg_co2_info_faq_q3)
        FaqType.Faq4 -> stringResource(R.string.esg_co2_info_faq_q4)
        FaqType.Faq5 -> stringResource(R.string.esg_co2_info_faq_q5)
        FaqType.Faq6 -> stringResource(R.string.esg_co2_info_faq_q6)
    }
    ListCellUDS(
        label = ListCellUDSLabel.Label(text),
        leading = ListCellUDSLeading.Icon(painterResource(R.drawable.ui_ic_info_outlined), null),
        trailing = ListCellUDSTrailing.Picker(),
        showDivider = showDivider,
        onClick = { onShowBottomSheet(type) }
    )
}

// Builds a character table from the given seed by chained XOR.
private fun scrambledCharsA(i: Int): CharArray {
    // The table has 79 slots, and only slot 42 depends on i. Every other slot is an earlier slot
    // XOR a constant, so each equals slot 42 XOR a fixed mask, and changing i flips the same bits
    // in every assigned slot. The assignments must stay in this order, because a slot read before
    // it is written holds the zero char.
    val arr = CharArray(79); arr[42] = (0xFFFFF71A.toInt() xor i).toChar(); arr[56] = (arr[42].code xor 0x0013).toChar()
    // Slots 11 and 16 are both slot 56 XOR 0x49, so they always hold the same char.
    arr[11] = (arr[56].code xor 0x0049).toChar(); arr[46] = (arr[11].code xor 0x005C).toChar()
    arr[72] = (arr[56].code xor 0x000C).toChar(); arr[58] = (arr[72].code xor 0x001D).toChar()
    arr[16] = (arr[56].code xor 0x0049).toChar(); arr[6] = (arr[72].code xor 0x0005).toChar()
    arr[78] = (arr[46].code xor 0x005B).toChar(); arr[53] = (arr[16].code xor 0x0006).toChar()
    arr[73] = (arr[78].code xor 0x005D).toChar(); arr[31] = (arr[72].code xor 0x001F).toChar()
    arr[77] = (arr[72].code xor 0x0059).toChar(); arr[75] = (arr[77].code xor 0x0006).toChar()
    arr[13] = (arr[77].code xor 0x0050).toChar(); arr[15] = (arr[58].code xor 0x000C).toChar()
    arr[69] = (arr[78].code xor 0x004C).toChar(); arr[3] = (arr[46].code xor 0x005C).toChar()
    arr[4] = (arr[72].code xor 0x0011).toChar(); arr[22] = (arr[16].code xor 0x005D).toChar()
    arr[67] = (arr[11].code xor 0x005C).toChar(); arr[19] = (arr[16].code xor 0x0043).toChar()
    arr[74] = (arr[78].code xor 0x0013).toChar(); arr[18] = (arr[67].code xor 0x001D).toChar()
    arr[62] = (arr[72].code xor 0x0002).toChar(); arr[50] = (arr[3].code xor 0x004B).toChar()
    arr[37] = (arr[15].code xor 0x0009).toChar(); arr[70] = (arr[46].code xor 0x001C).toChar()
    arr[14] = (arr[74].code xor 0x0059).toChar(); arr[25] = (arr[42].code xor 0x0018).toChar()
    arr[51] = (arr[14].code xor 0x000E).toChar(); arr[1] = (arr[22].code xor 0x001C).toChar()
    arr[54] = (arr[53].code xor 0x006D).toChar(); arr[34] = (arr[54].code xor 0x0020).toChar()
    arr[28] = (arr[62].code xor 0x000F).toChar(); arr[7] = (arr[77].code xor 0x0046).toChar()
    arr[64] = (arr[42].code xor 0x0003).toChar(); arr[26] = (arr[64].code xor 0x0012).toChar()
    arr[0] = (arr[42].code xor 0x0017).toChar(); arr[59] = (arr[15].code xor 0x001F).toChar()
    arr[39] = (arr[4].code xor 0x0054).toChar(); arr[27] = (arr[78].code xor 0x0007).toChar()
    arr[57] = (arr[67].code xor 0x003D).toChar(); arr[36] = (arr[51].code xor 0x0008).toChar()
    arr[35] = (arr[54].code xor 0x006B).toChar(); arr[8] = (arr[25].code xor 0x0005).toChar()
    arr[52] = (arr[75].code xor 0x0014).toChar(); arr[48] = (arr[7].code xor 0x003D).toChar()
    // XOR with 0x0000 copies a slot: slot 5 always equals slot 36, and slot 66 always equals slot
    // 14.
    arr[5] = (arr[36].code xor 0x0000).toChar(); arr[66] = (arr[14].code xor 0x0000).toChar()
    arr[2] = (arr[13].code xor 0x000F).toChar(); arr[24] = (arr[15].code xor 0x0018).toChar()
    arr[20] = (arr[78].code xor 0x0059).toChar(); arr[12] = (arr[31].code xor 0x0006).toChar()
    arr[76] = (arr[31].code xor 0x004D).toChar(); arr[60] = (arr[31].code xor 0x0006).toChar()
    arr[33] = (arr[31].code xor 0x0006).toChar(); arr[40] = (arr[50].code xor 0x0026).toChar()
    arr[17] = (arr[74].code xor 0x0059).toChar(); arr[10] = (arr[1].code xor 0x0016).toChar()
    arr[43] = (arr[18].code xor 0x000A).toChar(); arr[61] = (arr[75].code xor 0x0042).toChar()
    arr[44] = (arr[11].code xor 0x0049).toChar(); arr[23] = (arr[37].code xor 0x0012).toChar()
    arr[71] = (arr[58].code xor 0x0058).toChar(); arr[21] = (arr[64].code xor 0x0018).toChar()
    arr[55] = (arr[56].code xor 0x0014).toChar(); arr[32] = (arr[14].code xor 0x0016).toChar()
    arr[29] = (arr[60].code xor 0x0017).toChar(); arr[45] = (arr[70].code xor 0x0001).toChar()
    arr[63] = (arr[66].code xor 0x0006).toChar(); arr[9] = (arr[45].code xor 0x001B).toChar()
    arr[65] = (arr[45].code xor 0x003C).toChar(); arr[41] = (arr[17].code xor 0x0002).toChar()
    arr[68] = (arr[7].code xor 0x0011).toChar(); arr[49] = (arr[23].code xor 0x0015).toChar()
    arr[47] = (arr[23].code xor 0x0018).toChar(); arr[30] = (arr[49].code xor 0x0015).toChar()
    arr[38] = (arr[59].code xor 0x0002).toChar()
    return arr
}

// Builds a character table from the given seed by chained XOR.
private fun scrambledCharsB(i: Int): CharArray {
    // 85 slots, all derived from slot 56, which is 0x1D68 XOR i truncated to 16 bits. Slots 48 and
    // 49 are plain copies of slot 56 through XOR with zero.
    val arr = CharArray(85); arr[56] = (0x1D68 xor i).toChar(); arr[77] = (arr[56].code xor 0x004B).toChar()
    arr[49] = (arr[56].code xor 0x0000).toChar(); arr[47] = (arr[56].code xor 0x000D).toChar()
    arr[43] = (arr[49].code xor 0x0011).toChar(); arr[40] = (arr[56].code xor 0x0027).toChar()
    arr[44] = (arr[77].code xor 0x0041).toChar(); arr[33] = (arr[49].code xor 0x0017).toChar()
    arr[58] = (arr[77].code xor 0x000E).toChar(); arr[2] = (arr[33].code xor 0x001F).toChar()
    arr[48] = (arr[56].code xor 0x0000).toChar(); arr[19] = (arr[58].code xor 0x004D).toChar()
    arr[28] = (arr[56].code xor 0x0003).toChar(); arr[74] = (arr[2].code xor 0x0008).toChar()
    arr[45] = (arr[49].code xor 0x0008).toChar(); arr[3] = (arr[74].code xor 0x004B).toChar()
    arr[7] = (arr[45].code xor 0x0019).toChar(); arr[60] = (arr[56].code xor 0x0020).toChar()
    arr[22] = (arr[44].code xor 0x001C).toChar(); arr[42] = (arr[48].code xor 0x0011).toChar()
    arr[80] = (arr[7].code xor 0x004E).toChar(); arr[21] = (arr[7].code xor 0x001B).toChar()
    arr[0] = (arr[49].code xor 0x0006).toChar(); arr[52] = (arr[48].code xor 0x0004).toChar()
    arr[37] = (arr[19].code xor 0x001E).toChar(); arr[20] = (arr[40].code xor 0x0032).toChar()
    arr[25] = (arr[48].code xor 0x0009).toChar(); arr[66] = (arr[40].code xor 0x0030).toChar()
    arr[55] = (arr[80].code xor 0x004E).toChar(); arr[41] = (arr[47].code xor 0x0007).toChar()
    arr[64] = (arr[33].code xor 0x0004).toChar(); arr[5] = (arr[77].code xor 0x004B).toChar()
    arr[4] = (arr[43].code xor 0x000E).toChar(); arr[12] = (arr[41].code xor 0x001D).toChar()
    arr[1] = (arr[19].code xor 0x0002).toChar(); arr[6] = (arr[4].code xor 0x0014).toChar()
    arr[61] = (arr[55].code xor 0x0007).toChar(); arr[73] = (arr[47].code xor 0x001A).toChar()
    arr[38] = (arr[19].code xor 0x000A).toChar(); arr[18] = (arr[74].code xor 0x000A).toChar()
    arr[24] = (arr[64].code xor 0x0014).toChar(); arr[23] = (arr[20].code xor 0x0011).toChar()
    arr[81] = (arr[5].code xor 0x0052).toChar(); arr[16] = (arr[25].code xor 0x0042).toChar()
    arr[70] = (arr[7].code xor 0x0003).toChar(); arr[68] = (arr[24].code xor 0x000B).toChar()
    arr[62] = (arr[58].code xor 0x0047).toChar(); arr[57] = (arr[4].code xor 0x0017).toChar()
    arr[82] = (arr[49].code xor 0x005C).toChar(); arr[8] = (arr[73].code xor 0x001B).toChar()
    arr[76] = (arr[74].code xor 0x000B).toChar(); arr[78] = (arr[33].code xor 0x0019).toChar()
    arr[36] = (arr[3].code xor 0x004B).toChar(); arr[13] = (arr[73].code xor 0x0010).toChar()
    arr[72] = (arr[28].code xor 0x0005).toChar(); arr[15] = (arr[33].code xor 0x0008).toChar()
    arr[51] = (arr[18].code xor 0x0029).toChar(); arr[59] = (arr[78].code xor 0x0043).toChar()
    arr[65] = (arr[73].code xor 0x0017).toChar(); arr[17] = (arr[5].code xor 0x0006).toChar()
    arr[83] = (arr[64].code xor 0x004F).toChar(); arr[29] = (arr[17].code xor 0x0006).toChar()
    // Zero masks chain copies here: slot 9 copies slot 43 and slot 50 copies slot 9, so all three
    // always match.
    arr[9] = (arr[43].code xor 0x0000).toChar(); arr[79] = (arr[16].code xor 0x005A).toChar()
    arr[54] = (arr[76].code xor 0x0027).toChar(); arr[26] = (arr[51].code xor 0x0023).toChar()
    arr[50] = (arr[9].code xor 0x0000).toChar(); arr[14] = (arr[64].code xor 0x0015).toChar()
    arr[27] = (arr[15].code xor 0x0054).toChar(); arr[39] = (arr[49].code xor 0x004B).toChar()
    arr[34] = (arr[70].code xor 0x0012).toChar(); arr[30] = (arr[7].code xor 0x0015).toChar()
    arr[63] = (arr[14].code xor 0x002C).toChar(); arr[84] = (arr[15].code xor 0x0053).toChar()
    // Slot 75 copies slot 5 through a zero mask.
    arr[75] = (arr[5].code xor 0x0000).toChar(); arr[53] = (arr[24].code xor 0x0013).toChar()
    arr[31] = (arr[49].code xor 0x0011).toChar(); arr[35] = (arr[6].code xor 0x0040).toChar()
    arr[10] = (arr[63].code xor 0x0036).toChar(); arr[69] = (arr[12].code xor 0x0017).toChar()
    arr[46] = (arr[73].code xor 0x0021).toChar(); arr[11] = (arr[59].code xor 0x0006).toChar()
    arr[67] = (arr[41].code xor 0x0019).toChar(); arr[71] = (arr[27].code xor 0x007D).toChar()
    arr[32] = (arr[11].code xor 0x005B).toChar()
    return arr
}

/**
 * Both functions return a new zero-length array and ignore i, so the seed expressions their
 * callers build do not change the result.
 */
private fun scrambledCharsC(i: Int): CharArray = CharArray(0)
private fun scrambledCharsD(i: Int): CharArray = CharArray(0)

/**
 * 31 slots rooted at slot 11, which is set from -14417 XOR k. toChar keeps the low 16 bits, so
 * only the lower half of the negative constant matters. Every other slot is an earlier slot XOR a
 * constant, so this write order is required.
 */
private fun decodeXorCharsAlt31(k: Int): CharArray {
        val out = CharArray(31)
        out[11] = ((-14417) xor k).toChar()
        out[15] = (out[11].code xor 0x36).toChar()
        out[22] = (out[11].code xor 0x37).toChar()
        out[23] = (out[11].code xor 0x32).toChar()
        out[6] = (out[15].code xor 0x17).toChar()
        out[4] = (out[11].code xor 0x25).toChar()
        out[19] = (out[22].code xor 0x05).toChar()
        out[3] = (out[15].code xor 0x2a).toChar()
        out[27] = (out[23].code xor 0x4f).toChar()
        // Slots 14 and 9 are both slot 22 XOR 0x01, so they always match.
        out[14] = (out[22].code xor 0x01).toChar()
        out[9] = (out[22].code xor 0x01).toChar()
        out[10] = (out[3].code xor 0x38).toChar()
        out[0] = (out[4].code xor 0x33).toChar()
        out[12] = (out[19].code xor 0x02).toChar()
        out[1] = (out[27].code xor 0x5d).toChar()
        out[28] = (out[4].code xor 0x58).toChar()
        out[5] = (out[6].code xor 0x17).toChar()
        out[2] = (out[3].code xor 0x28).toChar()
        out[17] = (out[14].code xor 0x41).toChar()
        out[30] = (out[15].code xor 0x4c).toChar()
        out[16] = (out[19].code xor 0x0f).toChar()
        out[25] = (out[9].code xor 0x54).toChar()
        out[8] = (out[12].code xor 0x0a).toChar()
        out[7] = (out[10].code xor 0x01).toChar()
        out[18] = (out[28].code xor 0x42).toChar()
        out[26] = (out[2].code xor 0x4f).toChar()
        out[13] = (out[23].code xor 0x13).toChar()
        out[21] = (out[27].code xor 0x4c).toChar()
        out[20] = (out[1].code xor 0x1e).toChar()
        out[29] = (out[8].code xor 0x47).toChar()
        out[24] = (out[0].code xor 0x61).toChar()
        return out
}

/**
 * 33 slots rooted at slot 19, from -30348 XOR k truncated to 16 bits. Each later slot derives from
 * one already written.
 */
private fun decodeXorCharsAlt33(k: Int): CharArray {
        val out = CharArray(33)
        out[19] = ((-30348) xor k).toChar()
        out[10] = (out[19].code xor 0x07).toChar()
        out[26] = (out[10].code xor 0x74).toChar()
        out[20] = (out[26].code xor 0x0a).toChar()
        out[12] = (out[10].code xor 0x0f).toChar()
        out[0] = (out[26].code xor 0x30).toChar()
        out[28] = (out[20].code xor 0x7e).toChar()
        out[27] = (out[20].code xor 0x7a).toChar()
        out[6] = (out[19].code xor 0x61).toChar()
        // Slots 14 and 9 are both slot 10 XOR 0x07, and slots 25 and 4 are both slot 9 XOR 0x14,
        // so each pair always matches.
        out[14] = (out[10].code xor 0x07).toChar()
        out[9] = (out[10].code xor 0x07).toChar()
        out[15] = (out[12].code xor 0x0c).toChar()
        out[8] = (out[26].code xor 0x39).toChar()
        out[1] = (out[20].code xor 0x0f).toChar()
        out[16] = (out[14].code xor 0x0b).toChar()
        out[25] = (out[9].code xor 0x14).toChar()
        out[17] = (out[16].code xor 0x1a).toChar()
        out[18] = (out[17].code xor 0x12).toChar()
        out[29] = (out[10].code xor 0x48).toChar()
        out[21] = (out[19].code xor 0x10).toChar()
        out[24] = (out[8].code xor 0x5a).toChar()
        out[2] = (out[1].code xor 0x58).toChar()
        out[3] = (out[20].code xor 0x57).toChar()
        out[22] = (out[10].code xor 0x0c).toChar()
        out[5] = (out[27].code xor 0x5c).toChar()
        out[13] = (out[21].code xor 0x5b).toChar()
        out[23] = (out[28].code xor 0x0e).toChar()
        out[4] = (out[9].code xor 0x14).toChar()
        out[32] = (out[1].code xor 0x08).toChar()
        out[30] = (out[19].code xor 0x11).toChar()
        out[7] = (out[13].code xor 0x46).toChar()
        out[31] = (out[21].code xor 0x31).toChar()
        out[11] = (out[22].code xor 0x57).toChar()
        return out
}

/**
 * A one-slot table whose only char is 12918 XOR k, truncated to 16 bits.
 */
private fun decodeXorChar(k: Int): CharArray {
        val out = CharArray(1)
        out[0] = ((12918) xor k).toChar()
        return out
}

/**
 * 31 slots rooted at slot 12, from 32192 XOR k. Every later slot is an already-written slot XOR a
 * constant, so all slots shift together when k changes.
 */
private fun decodeXorChars31(k: Int): CharArray {
        val out = CharArray(31)
        out[12] = (32192 xor k).toChar()
        out[2] = (out[12].code xor 0x04).toChar()
        out[19] = (out[2].code xor 0x06).toChar()
        out[7] = (out[2].code xor 0x11).toChar()
        out[22] = (out[12].code xor 0x07).toChar()
        out[1] = (out[7].code xor 0x05).toChar()
        out[13] = (out[19].code xor 0x13).toChar()
        out[3] = (out[19].code xor 0x2e).toChar()
        out[27] = (out[3].code xor 0x61).toChar()
        out[16] = (out[2].code xor 0x09).toChar()
        out[20] = (out[22].code xor 0x09).toChar()
        out[4] = (out[13].code xor 0x04).toChar()
        out[6] = (out[27].code xor 0x5c).toChar()
        out[15] = (out[20].code xor 0x08).toChar()
        out[25] = (out[12].code xor 0x5b).toChar()
        out[8] = (out[13].code xor 0x1b).toChar()
        out[30] = (out[1].code xor 0x5a).toChar()
        out[26] = (out[15].code xor 0x4d).toChar()
        out[18] = (out[6].code xor 0x1e).toChar()
        out[23] = (out[16].code xor 0x0f).toChar()
        out[17] = (out[30].code xor 0x0d).toChar()
        out[24] = (out[20].code xor 0x49).toChar()
        out[21] = (out[18].code xor 0x0e).toChar()
        out[0] = (out[1].code xor 0x36).toChar()
        out[28] = (out[16].code xor 0x40).toChar()
        out[9] = (out[27].code xor 0x4b).toChar()
        out[5] = (out[17].code xor 0x41).toChar()
        out[11] = (out[15].code xor 0x36).toChar()
        out[10] = (out[6].code xor 0x05).toChar()
        out[29] = (out[5].code xor 0x4b).toChar()
        out[14] = (out[13].code xor 0x17).toChar()
        return out
}

/**
 * 32 slots rooted at slot 25, from -23859 XOR k truncated to 16 bits. Each later slot is derived
 * from one written before it.
 */
private fun decodeXorChars32(k: Int): CharArray {
        val out = CharArray(32)
        out[25] = ((-23859) xor k).toChar()
        out[27] = (out[25].code xor 0x63).toChar()
        out[12] = (out[27].code xor 0x30).toChar()
        out[5] = (out[12].code xor 0x07).toChar()
        out[7] = (out[25].code xor 0x62).toChar()
        out[8] = (out[27].code xor 0x40).toChar()
        out[20] = (out[25].code xor 0x6a).toChar()
        out[15] = (out[25].code xor 0x09).toChar()
        out[21] = (out[27].code xor 0x4b).toChar()
        out[10] = (out[25].code xor 0x36).toChar()
        out[17] = (out[8].code xor 0x36).toChar()
        out[14] = (out[17].code xor 0x14).toChar()
        out[31] = (out[10].code xor 0x02).toChar()
        out[22] = (out[21].code xor 0x13).toChar()
        out[29] = (out[21].code xor 0x4c).toChar()
        out[6] = (out[29].code xor 0x50).toChar()
        out[3] = (out[29].code xor 0x31).toChar()
        out[0] = (out[12].code xor 0x4b).toChar()
        out[19] = (out[5].code xor 0x77).toChar()
        out[23] = (out[27].code xor 0x54).toChar()
        out[4] = (out[20].code xor 0x0b).toChar()
        out[2] = (out[20].code xor 0x03).toChar()
        out[16] = (out[29].code xor 0x3d).toChar()
        out[11] = (out[5].code xor 0x6d).toChar()
        out[13] = (out[17].code xor 0x11).toChar()
        out[18] = (out[5].code xor 0x6b).toChar()
        out[28] = (out[10].code xor 0x1b).toChar()
        out[9] = (out[0].code xor 0x0a).toChar()
        out[1] = (out[19].code xor 0x09).toChar()
        out[24] = (out[9].code xor 0x51).toChar()
        out[26] = (out[4].code xor 0x0b).toChar()
        out[30] = (out[10].code xor 0x36).toChar()
        return out
}

/**
 * 89 slots rooted at slot 30, from 4110 XOR k. Each later slot is an earlier one XOR a constant,
 * so every slot equals slot 30 XOR a fixed mask.
 */
private fun decodeXorChars89(k: Int): CharArray {
        val out = CharArray(89)
        out[30] = (4110 xor k).toChar()
        out[22] = (out[30].code xor 0x12).toChar()
        out[39] = (out[30].code xor 0x4f).toChar()
        out[52] = (out[22].code xor 0x12).toChar()
        out[68] = (out[22].code xor 0x05).toChar()
        out[10] = (out[22].code xor 0x0a).toChar()
        out[16] = (out[52].code xor 0x4f).toChar()
        out[53] = (out[39].code xor 0x4c).toChar()
        out[38] = (out[10].code xor 0x1e).toChar()
        out[62] = (out[53].code xor 0x42).toChar()
        out[86] = (out[16].code xor 0x19).toChar()
        out[15] = (out[53].code xor 0x18).toChar()
        out[57] = (out[86].code xor 0x45).toChar()
        out[8] = (out[39].code xor 0x47).toChar()
        out[63] = (out[38].code xor 0x4f).toChar()
        out[74] = (out[22].code xor 0x04).toChar()
        out[67] = (out[22].code xor 0x3c).toChar()
        out[31] = (out[15].code xor 0x0e).toChar()
        out[84] = (out[74].code xor 0x4d).toChar()
        out[5] = (out[31].code xor 0x11).toChar()
        out[77] = (out[53].code xor 0x10).toChar()
        out[4] = (out[16].code xor 0x54).toChar()
        // Slots 21 and 1 are both slot 16 XOR 0x41, so they always match.
        out[21] = (out[16].code xor 0x41).toChar()
        out[36] = (out[77].code xor 0x17).toChar()
        out[79] = (out[53].code xor 0x07).toChar()
        out[44] = (out[5].code xor 0x13).toChar()
        out[73] = (out[39].code xor 0x4b).toChar()
        out[72] = (out[30].code xor 0x08).toChar()
        out[76] = (out[73].code xor 0x06).toChar()
        out[45] = (out[62].code xor 0x45).toChar()
        out[47] = (out[79].code xor 0x13).toChar()
        // Slot 43 copies slot 67 through a zero mask.
        out[43] = (out[67].code xor 0x00).toChar()
        out[33] = (out[8].code xor 0x1b).toChar()
        out[37] = (out[74].code xor 0x04).toChar()
        out[12] = (out[4].code xor 0x08).toChar()
        out[69] = (out[68].code xor 0x13).toChar()
        out[13] = (out[5].code xor 0x07).toChar()
        out[1] = (out[16].code xor 0x41).toChar()
        out[19] = (out[47].code xor 0x1b).toChar()
        out[88] = (out[84].code xor 0x13).toChar()
        out[20] = (out[53].code xor 0x12).toChar()
        out[24] = (out[63].code xor 0x4a).toChar()
        out[80] = (out[74].code xor 0x19).toChar()
        out[56] = (out[77].code xor 0x17).toChar()
        out[50] = (out[39].code xor 0x59).toChar()
        out[51] = (out[79].code xor 0x31).toChar()
        out[0] = (out[13].code xor 0x01).toChar()
        out[11] = (out[15].code xor 0x54).toChar()
        out[41] = (out[69].code xor 0x16).toChar()
        out[23] = (out[84].code xor 0x5b).toChar()
        out[18] = (out[73].code xor 0x0a).toChar()
        out[9] = (out[38].code xor 0x13).toChar()
        out[61] = (out[52].code xor 0x16).toChar()
        out[6] = (out[56].code xor 0x0b).toChar()
        out[75] = (out[84].code xor 0x69).toChar()
        out[78] = (out[41].code xor 0x16).toChar()
        out[82] = (out[18].code xor 0x04).toChar()
        out[2] = (out[22].code xor 0x1e).toChar()
        out[28] = (out[16].code xor 0x48).toChar()
        out[85] = (out[10].code xor 0x4a).toChar()
        out[64] = (out[51].code xor 0x11).toChar()
        out[27] = (out[33].code xor 0x5c).toChar()
        out[60] = (out[69].code xor 0x00).toChar()
        out[48] = (out[62].code xor 0x49).toChar()
        out[26] = (out[80].code xor 0x0b).toChar()
        out[3] = (out[56].code xor 0x4b).toChar()
        out[83] = (out[11].code xor 0x5a).toChar()
        out[7] = (out[36].code xor 0x11).toChar()
        out[81] = (out[76].code xor 0x4d).toChar()
        // Slots 45, 34 and 29 are each slot 62 XOR 0x45, so all three hold the same char. Zero
        // masks also make slot 60 a copy of slot 69 and slot 59 a copy of slot 8.
        out[34] = (out[62].code xor 0x45).toChar()
        out[58] = (out[2].code xor 0x1b).toChar()
        out[29] = (out[62].code xor 0x45).toChar()
        out[40] = (out[36].code xor 0x20).toChar()
        out[14] = (out[39].code xor 0x4d).toChar()
        out[70] = (out[15].code xor 0x08).toChar()
        out[66] = (out[84].code xor 0x5d).toChar()
        out[59] = (out[8].code xor 0x00).toChar()
        out[42] = (out[67].code xor 0x28).toChar()
        out[54] = (out[36].code xor 0x2a).toChar()
        out[46] = (out[20].code xor 0x02).toChar()
        out[35] = (out[23].code xor 0x4f).toChar()
        out[87] = (out[53].code xor 0x55).toChar()
        out[25] = (out[30].code xor 0x0d).toChar()
        out[17] = (out[2].code xor 0x0e).toChar()
        out[32] = (out[69].code xor 0x10).toChar()
        out[71] = (out[41].code xor 0x05).toChar()
        out[55] = (out[23].code xor 0x17).toChar()
        out[49] = (out[71].code xor 0x13).toChar()
        out[65] = (out[35].code xor 0x5d).toChar()
        return out
}

/**
 * 92 slots rooted at slot 64, from 20644 XOR k. All others chain from it by XOR with constants, in
 * this order.
 */
private fun decodeXorChars92(k: Int): CharArray {
        val out = CharArray(92)
        out[64] = (20644 xor k).toChar()
        out[6] = (out[64].code xor 0x19).toChar()
        out[40] = (out[6].code xor 0x2b).toChar()
        out[37] = (out[6].code xor 0x1d).toChar()
        out[81] = (out[40].code xor 0x20).toChar()
        out[48] = (out[6].code xor 0x07).toChar()
        out[78] = (out[37].code xor 0x20).toChar()
        out[73] = (out[48].code xor 0x1b).toChar()
        out[18] = (out[64].code xor 0x18).toChar()
        out[54] = (out[64].code xor 0x3e).toChar()
        out[50] = (out[73].code xor 0x05).toChar()
        out[41] = (out[48].code xor 0x1a).toChar()
        out[57] = (out[41].code xor 0x1c).toChar()
        out[39] = (out[37].code xor 0x5d).toChar()
        out[29] = (out[39].code xor 0x4b).toChar()
        // Slot 5 copies slot 29 through a zero mask. Likewise slot 22 copies slot 37, slot 35
        // copies slot 39, slot 72 copies slot 81 and slot 26 copies slot 82.
        out[5] = (out[29].code xor 0x00).toChar()
        out[67] = (out[29].code xor 0x20).toChar()
        out[53] = (out[57].code xor 0x0d).toChar()
        out[90] = (out[57].code xor 0x57).toChar()
        out[38] = (out[41].code xor 0x14).toChar()
        out[23] = (out[64].code xor 0x16).toChar()
        out[8] = (out[90].code xor 0x51).toChar()
        out[17] = (out[5].code xor 0x06).toChar()
        out[42] = (out[54].code xor 0x2e).toChar()
        out[49] = (out[48].code xor 0x0c).toChar()
        // Slots 44 and 61 are both slot 41 XOR 0x05. Slots 76 and 82 are both slot 23 XOR 0x04,
        // and slots 63 and 45 are both slot 21 XOR 0x0a, so each pair always matches.
        out[44] = (out[41].code xor 0x05).toChar()
        out[11] = (out[18].code xor 0x41).toChar()
        out[84] = (out[57].code xor 0x41).toChar()
        out[7] = (out[48].code xor 0x1d).toChar()
        out[83] = (out[67].code xor 0x2b).toChar()
        out[65] = (out[67].code xor 0x65).toChar()
        out[22] = (out[37].code xor 0x00).toChar()
        out[27] = (out[8].code xor 0x47).toChar()
        out[33] = (out[84].code xor 0x5c).toChar()
        out[88] = (out[27].code xor 0x16).toChar()
        out[52] = (out[84].code xor 0x4f).toChar()
        out[51] = (out[42].code xor 0x33).toChar()
        out[56] = (out[64].code xor 0x11).toChar()
        out[58] = (out[41].code xor 0x23).toChar()
        out[13] = (out[73].code xor 0x10).toChar()
        out[76] = (out[23].code xor 0x04).toChar()
        out[47] = (out[65].code xor 0x56).toChar()
        out[89] = (out[29].code xor 0x56).toChar()
        out[12] = (out[89].code xor 0x41).toChar()
        out[62] = (out[54].code xor 0x20).toChar()
        out[36] = (out[6].code xor 0x0b).toChar()
        out[35] = (out[39].code xor 0x00).toChar()
        out[61] = (out[41].code xor 0x05).toChar()
        out[31] = (out[90].code xor 0x4c).toChar()
        out[10] = (out[50].code xor 0x0e).toChar()
        out[75] = (out[6].code xor 0x07).toChar()
        out[59] = (out[41].code xor 0x01).toChar()
        out[21] = (out[13].code xor 0x0d).toChar()
        out[20] = (out[73].code xor 0x02).toChar()
        out[82] = (out[23].code xor 0x04).toChar()
        out[70] = (out[22].code xor 0x3c).toChar()
        out[4] = (out[54].code xor 0x33).toChar()
        out[43] = (out[56].code xor 0x29).toChar()
        out[71] = (out[7].code xor 0x02).toChar()
        out[19] = (out[4].code xor 0x17).toChar()
        out[77] = (out[33].code xor 0x05).toChar()
        out[1] = (out[5].code xor 0x0a).toChar()
        out[63] = (out[21].code xor 0x0a).toChar()
        out[15] = (out[35].code xor 0x54).toChar()
        out[79] = (out[77].code xor 0x14).toChar()
        out[9] = (out[23].code xor 0x15).toChar()
        out[34] = (out[15].code xor 0x1f).toChar()
        out[86] = (out[59].code xor 0x06).toChar()
        out[85] = (out[8].code xor 0x02).toChar()
        out[3] = (out[61].code xor 0x58).toChar()
        out[16] = (out[34].code xor 0x4b).toChar()
        out[74] = (out[65].code xor 0x56).toChar()
        out[72] = (out[81].code xor 0x00).toChar()
        out[45] = (out[21].code xor 0x0a).toChar()
        out[32] = (out[67].code xor 0x30).toChar()
        out[28] = (out[35].code xor 0x48).toChar()
        out[87] = (out[59].code xor 0x48).toChar()
        out[69] = (out[5].code xor 0x02).toChar()
        out[46] = (out[67].code xor 0x37).toChar()
        out[2] = (out[61].code xor 0x1b).toChar()
        out[55] = (out[47].code xor 0x18).toChar()
        out[80] = (out[72].code xor 0x17).toChar()
        out[25] = (out[15].code xor 0x16).toChar()
        out[60] = (out[85].code xor 0x0e).toChar()
        out[91] = (out[54].code xor 0x60).toChar()
        out[66] = (out[23].code xor 0x49).toChar()
        out[0] = (out[60].code xor 0x06).toChar()
        out[14] = (out[71].code xor 0x15).toChar()
        out[24] = (out[15].code xor 0x18).toChar()
        out[30] = (out[54].code xor 0x28).toChar()
        out[26] = (out[82].code xor 0x00).toChar()
        out[68] = (out[42].code xor 0x14).toChar()
        return out
}

/**
 * 64 slots rooted at slot 9, from -21926 XOR k truncated to 16 bits. Each later slot is an earlier
 * one XOR a constant.
 */
private fun decodeXorChars64(k: Int): CharArray {
        val out = CharArray(64)
        out[9] = ((-21926) xor k).toChar()
        out[37] = (out[9].code xor 0x0d).toChar()
        out[12] = (out[37].code xor 0x3a).toChar()
        // Slots 37 and 4 are both slot 9 XOR 0x0d, and slots 18 and 48 are both slot 4 XOR 0x1e.
        // Slots 41, 14 and 8 are all slot 37 XOR 0x06, and slot 58 copies slot 5.
        out[4] = (out[9].code xor 0x0d).toChar()
        out[0] = (out[37].code xor 0x27).toChar()
        out[33] = (out[4].code xor 0x0c).toChar()
        out[36] = (out[4].code xor 0x1f).toChar()
        out[18] = (out[4].code xor 0x1e).toChar()
        out[25] = (out[18].code xor 0x04).toChar()
        out[30] = (out[0].code xor 0x38).toChar()
        out[11] = (out[9].code xor 0x08).toChar()
        out[59] = (out[25].code xor 0x3c).toChar()
        out[48] = (out[4].code xor 0x1e).toChar()
        out[43] = (out[11].code xor 0x0d).toChar()
        out[1] = (out[12].code xor 0x3c).toChar()
        out[15] = (out[37].code xor 0x1b).toChar()
        out[41] = (out[37].code xor 0x06).toChar()
        out[6] = (out[1].code xor 0x18).toChar()
        out[35] = (out[41].code xor 0x4f).toChar()
        out[55] = (out[35].code xor 0x54).toChar()
        out[17] = (out[37].code xor 0x26).toChar()
        out[14] = (out[37].code xor 0x06).toChar()
        out[62] = (out[48].code xor 0x12).toChar()
        out[5] = (out[11].code xor 0x09).toChar()
        out[53] = (out[59].code xor 0x23).toChar()
        out[26] = (out[37].code xor 0x49).toChar()
        out[63] = (out[59].code xor 0x3d).toChar()
        out[45] = (out[53].code xor 0x3a).toChar()
        out[58] = (out[5].code xor 0x00).toChar()
        out[60] = (out[0].code xor 0x39).toChar()
        out[57] = (out[9].code xor 0x16).toChar()
        out[50] = (out[6].code xor 0x18).toChar()
        out[2] = (out[59].code xor 0x6f).toChar()
        out[10] = (out[63].code xor 0x17).toChar()
        out[7] = (out[14].code xor 0x22).toChar()
        out[23] = (out[26].code xor 0x57).toChar()
        out[51] = (out[48].code xor 0x13).toChar()
        out[56] = (out[33].code xor 0x0a).toChar()
        out[28] = (out[1].code xor 0x1d).toChar()
        out[52] = (out[60].code xor 0x12).toChar()
        out[47] = (out[11].code xor 0x09).toChar()
        out[29] = (out[10].code xor 0x0a).toChar()
        out[31] = (out[17].code xor 0x26).toChar()
        out[19] = (out[29].code xor 0x01).toChar()
        out[8] = (out[37].code xor 0x06).toChar()
        out[13] = (out[10].code xor 0x11).toChar()
        out[32] = (out[31].code xor 0x0d).toChar()
        out[16] = (out[53].code xor 0x09).toChar()
        out[44] = (out[2].code xor 0x4c).toChar()
        out[34] = (out[15].code xor 0x16).toChar()
        out[24] = (out[2].code xor 0x41).toChar()
        out[40] = (out[8].code xor 0x23).toChar()
        out[49] = (out[37].code xor 0x24).toChar()
        out[42] = (out[37].code xor 0x0a).toChar()
        out[61] = (out[35].code xor 0x4e).toChar()
        out[22] = (out[60].code xor 0x57).toChar()
        out[54] = (out[45].code xor 0x05).toChar()
        out[27] = (out[29].code xor 0x1f).toChar()
        out[21] = (out[30].code xor 0x04).toChar()
        out[20] = (out[24].code xor 0x04).toChar()
        out[38] = (out[52].code xor 0x04).toChar()
        out[39] = (out[47].code xor 0x45).toChar()
        out[3] = (out[19].code xor 0x38).toChar()
        out[46] = (out[22].code xor 0x49).toChar()
        return out
}

// Private helpers that build character tables from an int key, each entry derived by chained XOR.
// Not named EsgOverviewScreenKt: that is the JVM file class of EsgOverviewScreen.kt.
object EsgOverviewScreenTables {

    /**
     * 85 slots rooted at slot 80, from -16590 XOR i truncated to 16 bits. Every other slot is an
     * earlier slot XOR a decimal constant, so all of them shift together with i. As private
     * members of the object, these helpers can be called only from inside it.
     */
    private fun unscrambleFirst(i: Int): CharArray {
        val cs = CharArray(85)
        cs[80] = (-16590 xor i).toChar()
        cs[51] = (cs[80].code xor 110).toChar()
        cs[25] = (cs[51].code xor 56).toChar()
        cs[36] = (cs[80].code xor 95).toChar()
        cs[18] = (cs[51].code xor 59).toChar()
        cs[47] = (cs[80].code xor 76).toChar()
        cs[63] = (cs[47].code xor 57).toChar()
        // Zero masks make copies: slot 65 equals slot 36, slot 46 equals slot 33 and slot 11
        // equals slot 3.
        cs[65] = (cs[36].code xor 0).toChar()
        cs[61] = (cs[65].code xor 22).toChar()
        cs[52] = (cs[65].code xor 4).toChar()
        cs[9] = (cs[63].code xor 59).toChar()
        cs[37] = (cs[9].code xor 7).toChar()
        cs[15] = (cs[65].code xor 31).toChar()
        cs[3] = (cs[51].code xor 122).toChar()
        cs[64] = (cs[52].code xor 23).toChar()
        cs[29] = (cs[15].code xor 31).toChar()
        cs[71] = (cs[51].code xor 7).toChar()
        cs[5] = (cs[52].code xor 4).toChar()
        cs[23] = (cs[63].code xor 46).toChar()
        cs[19] = (cs[9].code xor 25).toChar()
        cs[30] = (cs[18].code xor 14).toChar()
        cs[68] = (cs[18].code xor 6).toChar()
        cs[7] = (cs[15].code xor 14).toChar()
        cs[60] = (cs[68].code xor 44).toChar()
        cs[27] = (cs[19].code xor 67).toChar()
        cs[45] = (cs[9].code xor 17).toChar()
        cs[39] = (cs[9].code xor 90).toChar()
        cs[24] = (cs[47].code xor 20).toChar()
        cs[62] = (cs[5].code xor 2).toChar()
        cs[20] = (cs[30].code xor 17).toChar()
        cs[72] = (cs[65].code xor 6).toChar()
        cs[49] = (cs[24].code xor 7).toChar()
        cs[4] = (cs[37].code xor 9).toChar()
        cs[79] = (cs[27].code xor 90).toChar()
        cs[8] = (cs[62].code xor 14).toChar()
        cs[81] = (cs[15].code xor 78).toChar()
        cs[13] = (cs[30].code xor 3).toChar()
        cs[70] = (cs[60].code xor 50).toChar()
        cs[48] = (cs[37].code xor 26).toChar()
        cs[17] = (cs[79].code xor 23).toChar()
        cs[12] = (cs[47].code xor 4).toChar()
        cs[54] = (cs[12].code xor 59).toChar()
        cs[59] = (cs[49].code xor 77).toChar()
        cs[44] = (cs[52].code xor 23).toChar()
        cs[76] = (cs[60].code xor 43).toChar()
        cs[57] = (cs[54].code xor 38).toChar()
        cs[43] = (cs[15].code xor 53).toChar()
        cs[0] = (cs[8].code xor 10).toChar()
        cs[69] = (cs[39].code xor 75).toChar()
        cs[73] = (cs[65].code xor 23).toChar()
        cs[14] = (cs[27].code xor 77).toChar()
        cs[74] = (cs[54].code xor 44).toChar()
        cs[32] = (cs[64].code xor 3).toChar()
        cs[75] = (cs[63].code xor 42).toChar()
        cs[84] = (cs[81].code xor 29).toChar()
        // Slots 56 and 28 are both slot 14 XOR 5, and slots 35 and 77 are both slot 76 XOR 64.
        // Slots 79 and 31 are both slot 27 XOR 90, so slot 16, which is slot 79 XOR 90, always
        // equals slot 27.
        cs[56] = (cs[14].code xor 5).toChar()
        cs[41] = (cs[44].code xor 5).toChar()
        cs[33] = (cs[81].code xor 70).toChar()
        cs[53] = (cs[73].code xor 16).toChar()
        cs[55] = (cs[57].code xor 1).toChar()
        cs[22] = (cs[15].code xor 9).toChar()
        cs[40] = (cs[62].code xor 34).toChar()
        cs[28] = (cs[14].code xor 5).toChar()
        cs[82] = (cs[4].code xor 79).toChar()
        cs[6] = (cs[8].code xor 7).toChar()
        cs[46] = (cs[33].code xor 0).toChar()
        cs[78] = (cs[75].code xor 14).toChar()
        cs[31] = (cs[27].code xor 90).toChar()
        cs[35] = (cs[76].code xor 64).toChar()
        cs[21] = (cs[53].code xor 13).toChar()
        cs[66] = (cs[53].code xor 16).toChar()
        cs[10] = (cs[70].code xor 14).toChar()
        cs[16] = (cs[79].code xor 90).toChar()
        cs[42] = (cs[48].code xor 14).toChar()
        cs[34] = (cs[46].code xor 23).toChar()
        cs[77] = (cs[76].code xor 64).toChar()
        cs[38] = (cs[0].code xor 4).toChar()
        cs[2] = (cs[4].code xor 23).toChar()
        cs[1] = (cs[78].code xor 4).toChar()
        cs[50] = (cs[19].code xor 26).toChar()
        cs[11] = (cs[3].code xor 0).toChar()
        cs[26] = (cs[35].code xor 75).toChar()
        cs[58] = (cs[18].code xor 79).toChar()
        cs[67] = (cs[15].code xor 12).toChar()
        cs[83] = (cs[34].code xor 83).toChar()
        return cs
    }

    /**
     * 31 slots rooted at slot 9, from 21033 XOR i. Slots 15 and 14 are copies of it through XOR
     * with zero, and the rest chain from those.
     */
    private fun unscrambleSecond(i: Int): CharArray {
        val cs = CharArray(31)
        cs[9] = (21033 xor i).toChar()
        cs[15] = (cs[9].code xor 0).toChar()
        cs[20] = (cs[15].code xor 8).toChar()
        cs[18] = (cs[20].code xor 1).toChar()
        cs[2] = (cs[20].code xor 10).toChar()
        cs[8] = (cs[18].code xor 5).toChar()
        cs[13] = (cs[2].code xor 21).toChar()
        cs[1] = (cs[20].code xor 30).toChar()
        cs[30] = (cs[20].code xor 68).toChar()
        cs[14] = (cs[15].code xor 0).toChar()
        cs[4] = (cs[2].code xor 17).toChar()
        cs[16] = (cs[14].code xor 11).toChar()
        cs[27] = (cs[1].code xor 93).toChar()
        cs[11] = (cs[16].code xor 61).toChar()
        cs[5] = (cs[1].code xor 22).toChar()
        cs[17] = (cs[9].code xor 65).toChar()
        cs[7] = (cs[14].code xor 19).toChar()
        cs[0] = (cs[2].code xor 34).toChar()
        cs[19] = (cs[18].code xor 13).toChar()
        cs[6] = (cs[18].code xor 30).toChar()
        cs[24] = (cs[6].code xor 86).toChar()
        cs[22] = (cs[9].code xor 1).toChar()
        cs[25] = (cs[4].code xor 69).toChar()
        cs[3] = (cs[0].code xor 10).toChar()
        cs[26] = (cs[24].code xor 12).toChar()
        cs[21] = (cs[4].code xor 20).toChar()
        cs[29] = (cs[6].code xor 92).toChar()
        cs[12] = (cs[13].code xor 17).toChar()
        cs[28] = (cs[12].code xor 77).toChar()
        cs[10] = (cs[1].code xor 4).toChar()
        cs[23] = (cs[14].code xor 4).toChar()
        return cs
    }

    /**
     * 84 slots rooted at slot 30, from 25847 XOR i. Zero masks copy slot 30 into 23, slot 45 into
     * 73, and slot 68 into 26 and then into 64. Slots 35 and 3 share slot 33 XOR 92, and slots 31
     * and 7 share slot 52 XOR 23.
     */
    private fun unscrambleThird(i: Int): CharArray {
        val cs = CharArray(84)
        cs[30] = (25847 xor i).toChar()
        cs[45] = (cs[30].code xor 4).toChar()
        cs[77] = (cs[45].code xor 14).toChar()
        cs[46] = (cs[45].code xor 23).toChar()
        cs[13] = (cs[46].code xor 16).toChar()
        cs[6] = (cs[45].code xor 11).toChar()
        cs[55] = (cs[13].code xor 7).toChar()
        cs[33] = (cs[30].code xor 19).toChar()
        cs[22] = (cs[33].code xor 1).toChar()
        cs[73] = (cs[45].code xor 0).toChar()
        cs[41] = (cs[55].code xor 22).toChar()
        cs[52] = (cs[6].code xor 13).toChar()
        cs[23] = (cs[30].code xor 0).toChar()
        cs[18] = (cs[46].code xor 29).toChar()
        cs[35] = (cs[33].code xor 92).toChar()
        cs[8] = (cs[23].code xor 8).toChar()
        cs[32] = (cs[23].code xor 20).toChar()
        cs[21] = (cs[6].code xor 1).toChar()
        cs[47] = (cs[13].code xor 20).toChar()
        cs[25] = (cs[32].code xor 25).toChar()
        cs[14] = (cs[46].code xor 17).toChar()
        cs[62] = (cs[55].code xor 42).toChar()
        cs[43] = (cs[47].code xor 57).toChar()
        cs[24] = (cs[8].code xor 11).toChar()
        cs[38] = (cs[43].code xor 40).toChar()
        cs[9] = (cs[77].code xor 31).toChar()
        cs[50] = (cs[6].code xor 25).toChar()
        cs[0] = (cs[18].code xor 12).toChar()
        cs[68] = (cs[52].code xor 6).toChar()
        cs[42] = (cs[55].code xor 2).toChar()
        cs[66] = (cs[68].code xor 19).toChar()
        cs[81] = (cs[52].code xor 82).toChar()
        cs[29] = (cs[81].code xor 84).toChar()
        cs[59] = (cs[29].code xor 32).toChar()
        cs[58] = (cs[66].code xor 94).toChar()
        cs[82] = (cs[30].code xor 80).toChar()
        cs[54] = (cs[33].code xor 23).toChar()
        cs[74] = (cs[14].code xor 6).toChar()
        cs[78] = (cs[68].code xor 17).toChar()
        cs[71] = (cs[32].code xor 22).toChar()
        cs[12] = (cs[14].code xor 17).toChar()
        cs[31] = (cs[52].code xor 23).toChar()
        cs[67] = (cs[9].code xor 29).toChar()
        cs[36] = (cs[6].code xor 11).toChar()
        cs[83] = (cs[43].code xor 102).toChar()
        cs[53] = (cs[38].code xor 21).toChar()
        cs[37] = (cs[12].code xor 1).toChar()
        cs[56] = (cs[62].code xor 33).toChar()
        cs[49] = (cs[78].code xor 17).toChar()
        cs[76] = (cs[43].code xor 97).toChar()
        cs[48] = (cs[12].code xor 27).toChar()
        cs[15] = (cs[82].code xor 75).toChar()
        cs[7] = (cs[52].code xor 23).toChar()
        cs[61] = (cs[47].code xor 17).toChar()
        cs[1] = (cs[48].code xor 6).toChar()
        cs[20] = (cs[35].code xor 94).toChar()
        cs[75] = (cs[9].code xor 26).toChar()
        cs[28] = (cs[36].code xor 3).toChar()
        cs[60] = (cs[28].code xor 21).toChar()
        cs[51] = (cs[7].code xor 39).toChar()
        cs[70] = (cs[77].code xor 56).toChar()
        cs[69] = (cs[68].code xor 18).toChar()
        cs[17] = (cs[60].code xor 16).toChar()
        cs[3] = (cs[33].code xor 92).toChar()
        cs[39] = (cs[18].code xor 65).toChar()
        cs[65] = (cs[13].code xor 16).toChar()
        cs[72] = (cs[78].code xor 6).toChar()
        cs[5] = (cs[72].code xor 23).toChar()
        cs[40] = (cs[8].code xor 44).toChar()
        cs[2] = (cs[52].code xor 14).toChar()
        cs[4] = (cs[12].code xor 8).toChar()
        cs[34] = (cs[23].code xor 4).toChar()
        cs[16] = (cs[31].code xor 90).toChar()
        cs[26] = (cs[68].code xor 0).toChar()
        cs[44] = (cs[4].code xor 12).toChar()
        cs[80] = (cs[15].code xor 75).toChar()
        cs[64] = (cs[26].code xor 0).toChar()
        cs[11] = (cs[12].code xor 92).toChar()
        cs[63] = (cs[83].code xor 95).toChar()
        cs[27] = (cs[50].code xor 89).toChar()
        cs[79] = (cs[33].code xor 72).toChar()
        cs[19] = (cs[23].code xor 12).toChar()
        cs[57] = (cs[44].code xor 86).toChar()
        cs[10] = (cs[64].code xor 28).toChar()
        return cs
    }

    /**
     * 84 slots rooted at slot 63, from -20663 XOR i truncated to 16 bits. Slots 76 and 16 are both
     * slot 63 XOR 88, slots 45 and 5 are both slot 79 XOR 95, and slots 64 and 36 are both slot 60
     * XOR 22. Zero masks copy slot 35 into 11, slot 53 into 12 and slot 23 into 30.
     */
    private fun unscrambleFourth(i: Int): CharArray {
        val cs = CharArray(84)
        cs[63] = (-20663 xor i).toChar()
        cs[62] = (cs[63].code xor 57).toChar()
        cs[76] = (cs[63].code xor 88).toChar()
        cs[52] = (cs[63].code xor 21).toChar()
        cs[82] = (cs[63].code xor 68).toChar()
        cs[10] = (cs[82].code xor 75).toChar()
        cs[13] = (cs[10].code xor 27).toChar()
        cs[0] = (cs[10].code xor 26).toChar()
        cs[56] = (cs[0].code xor 13).toChar()
        cs[23] = (cs[10].code xor 24).toChar()
        cs[57] = (cs[76].code xor 14).toChar()
        cs[58] = (cs[23].code xor 73).toChar()
        cs[61] = (cs[10].code xor 30).toChar()
        cs[72] = (cs[52].code xor 17).toChar()
        cs[16] = (cs[63].code xor 88).toChar()
        cs[48] = (cs[56].code xor 7).toChar()
        cs[77] = (cs[23].code xor 10).toChar()
        cs[38] = (cs[72].code xor 21).toChar()
        cs[35] = (cs[38].code xor 73).toChar()
        cs[75] = (cs[16].code xor 64).toChar()
        cs[46] = (cs[77].code xor 25).toChar()
        cs[34] = (cs[35].code xor 75).toChar()
        cs[17] = (cs[16].code xor 77).toChar()
        cs[79] = (cs[13].code xor 88).toChar()
        cs[19] = (cs[61].code xor 10).toChar()
        cs[6] = (cs[52].code xor 13).toChar()
        cs[53] = (cs[75].code xor 28).toChar()
        cs[3] = (cs[48].code xor 71).toChar()
        cs[44] = (cs[58].code xor 94).toChar()
        cs[24] = (cs[16].code xor 76).toChar()
        cs[43] = (cs[17].code xor 44).toChar()
        cs[32] = (cs[38].code xor 18).toChar()
        cs[55] = (cs[63].code xor 19).toChar()
        cs[2] = (cs[57].code xor 77).toChar()
        cs[28] = (cs[35].code xor 72).toChar()
        cs[49] = (cs[48].code xor 12).toChar()
        cs[80] = (cs[34].code xor 84).toChar()
        cs[69] = (cs[16].code xor 89).toChar()
        cs[42] = (cs[32].code xor 18).toChar()
        cs[81] = (cs[63].code xor 64).toChar()
        cs[26] = (cs[57].code xor 69).toChar()
        cs[14] = (cs[38].code xor 4).toChar()
        cs[65] = (cs[34].code xor 23).toChar()
        cs[51] = (cs[24].code xor 49).toChar()
        cs[83] = (cs[14].code xor 74).toChar()
        cs[67] = (cs[24].code xor 11).toChar()
        cs[59] = (cs[34].code xor 32).toChar()
        cs[20] = (cs[49].code xor 21).toChar()
        cs[31] = (cs[20].code xor 4).toChar()
        cs[22] = (cs[17].code xor 16).toChar()
        cs[40] = (cs[83].code xor 108).toChar()
        cs[11] = (cs[35].code xor 0).toChar()
        cs[78] = (cs[11].code xor 90).toChar()
        cs[70] = (cs[43].code xor 28).toChar()
        cs[73] = (cs[10].code xor 28).toChar()
        cs[7] = (cs[82].code xor 70).toChar()
        cs[18] = (cs[53].code xor 29).toChar()
        cs[60] = (cs[14].code xor 16).toChar()
        cs[54] = (cs[13].code xor 7).toChar()
        cs[39] = (cs[43].code xor 97).toChar()
        cs[33] = (cs[10].code xor 11).toChar()
        cs[9] = (cs[77].code xor 31).toChar()
        cs[45] = (cs[79].code xor 95).toChar()
        cs[25] = (cs[58].code xor 68).toChar()
        cs[29] = (cs[56].code xor 11).toChar()
        cs[37] = (cs[75].code xor 29).toChar()
        cs[64] = (cs[60].code xor 22).toChar()
        cs[71] = (cs[22].code xor 16).toChar()
        cs[21] = (cs[43].code xor 32).toChar()
        cs[66] = (cs[61].code xor 17).toChar()
        cs[15] = (cs[9].code xor 14).toChar()
        cs[50] = (cs[51].code xor 36).toChar()
        cs[1] = (cs[15].code xor 21).toChar()
        cs[8] = (cs[58].code xor 65).toChar()
        cs[12] = (cs[53].code xor 0).toChar()
        cs[30] = (cs[23].code xor 0).toChar()
        cs[74] = (cs[75].code xor 11).toChar()
        cs[4] = (cs[21].code xor 21).toChar()
        cs[5] = (cs[79].code xor 95).toChar()
        cs[68] = (cs[58].code xor 77).toChar()
        cs[41] = (cs[72].code xor 1).toChar()
        cs[47] = (cs[7].code xor 2).toChar()
        cs[36] = (cs[60].code xor 22).toChar()
        cs[27] = (cs[48].code xor 71).toChar()
        return cs
    }

    /**
     * 11 slots rooted at slot 9, from -21090 XOR i truncated to 16 bits. The remaining slots chain
     * from slot 9 through slots 1, 2, 3 and 8.
     */
    private fun unscrambleFifth(i: Int): CharArray {
        val cs = CharArray(11)
        cs[9] = (-21090 xor i).toChar()
        cs[1] = (cs[9].code xor 65).toChar()
        cs[10] = (cs[9].code xor 7).toChar()
        cs[3] = (cs[1].code xor 2).toChar()
        cs[2] = (cs[1].code xor 29).toChar()
        cs[8] = (cs[3].code xor 67).toChar()
        cs[6] = (cs[3].code xor 69).toChar()
        cs[4] = (cs[3].code xor 12).toChar()
        cs[7] = (cs[2].code xor 92).toChar()
        cs[0] = (cs[3].code xor 11).toChar()
        cs[5] = (cs[8].code xor 90).toChar()
        return cs
    }

}

// Builds a 96-char table by chained XOR, starting from the given seed.
private fun scrambledCharsU(i: Int): CharArray {
        // Despite its indentation, this is a top-level private function, visible only in this
        // file. Its 96 slots are rooted at slot 30, from 0x34ec XOR i. Slot 52 copies slot 30 and
        // slot 0 copies slot 17, and every other slot is an earlier one XOR a constant, written in
        // dependency order.
        val cs30 = CharArray(96)
        cs30[30] = (0x34ec xor i).toChar()
        cs30[74] = (cs30[30].code xor 0x2e).toChar()
        cs30[52] = (cs30[30].code xor 0).toChar()
        cs30[19] = (cs30[52].code xor 0xc).toChar()
        cs30[78] = (cs30[52].code xor 0x17).toChar()
        cs30[59] = (cs30[19].code xor 2).toChar()
        cs30[95] = (cs30[52].code xor 0x48).toChar()
        cs30[35] = (cs30[78].code xor 0x58).toChar()
        cs30[69] = (cs30[74].code xor 0x6f).toChar()
        cs30[57] = (cs30[30].code xor 0x0e).toChar()
        cs30[17] = (cs30[69].code xor 0x43).toChar()
        cs30[41] = (cs30[35].code xor 0x5d).toChar()
        cs30[65] = (cs30[59].code xor 0x19).toChar()
        cs30[20] = (cs30[41].code xor 3).toChar()
        cs30[71] = (cs30[78].code xor 0x33).toChar()
        cs30[60] = (cs30[57].code xor 0x1d).toChar()
        cs30[58] = (cs30[78].code xor 0x3b).toChar()
        cs30[61] = (cs30[71].code xor 0x20).toChar()
        cs30[1] = (cs30[41].code xor 0x1c).toChar()
        cs30[90] = (cs30[1].code xor 0x1b).toChar()
        cs30[4] = (cs30[20].code xor 0x0a).toChar()
        cs30[55] = (cs30[61].code xor 0x0b).toChar()
        cs30[84] = (cs30[58].code xor 0x3f).toChar()
        cs30[31] = (cs30[35].code xor 0x5a).toChar()
        cs30[44] = (cs30[95].code xor 0x5f).toChar()
        cs30[8] = (cs30[58].code xor 0x24).toChar()
        cs30[49] = (cs30[60].code xor 0x17).toChar()
        cs30[77] = (cs30[55].code xor 0x1c).toChar()
        cs30[39] = (cs30[20].code xor 0x5e).toChar()
        cs30[53] = (cs30[71].code xor 0x27).toChar()
        cs30[0] = (cs30[17].code xor 0).toChar()
        cs30[33] = (cs30[44].code xor 4).toChar()
        cs30[85] = (cs30[31].code xor 0x11).toChar()
        cs30[79] = (cs30[60].code xor 0x1b).toChar()
        cs30[22] = (cs30[79].code xor 0x1a).toChar()
        cs30[46] = (cs30[58].code xor 0x3f).toChar()
        cs30[40] = (cs30[90].code xor 0x31).toChar()
        cs30[66] = (cs30[46].code xor 0x1b).toChar()
        cs30[32] = (cs30[39].code xor 0x5b).toChar()
        cs30[13] = (cs30[85].code xor 7).toChar()
        cs30[51] = (cs30[74].code xor 0x1b).toChar()
        cs30[5] = (cs30[19].code xor 8).toChar()
        cs30[87] = (cs30[35].code xor 0x40).toChar()
        cs30[86] = (cs30[13].code xor 7).toChar()
        cs30[37] = (cs30[86].code xor 0x16).toChar()
        cs30[50] = (cs30[65].code xor 1).toChar()
        cs30[21] = (cs30[31].code xor 0x1b).toChar()
        cs30[64] = (cs30[50].code xor 0x12).toChar()
        cs30[89] = (cs30[39].code xor 0x45).toChar()
        cs30[73] = (cs30[84].code xor 0x15).toChar()
        cs30[24] = (cs30[73].code xor 5).toChar()
        cs30[81] = (cs30[73].code xor 0x10).toChar()
        cs30[92] = (cs30[79].code xor 0x51).toChar()
        cs30[26] = (cs30[31].code xor 0x11).toChar()
        cs30[83] = (cs30[74].code xor 0x2c).toChar()
        cs30[27] = (cs30[30].code xor 0x4f).toChar()
        cs30[80] = (cs30[78].code xor 0x13).toChar()
        cs30[75] = (cs30[30].code xor 0x17).toChar()
        cs30[16] = (cs30[61].code xor 0x4b).toChar()
        cs30[93] = (cs30[21].code xor 0x5b).toChar()
        cs30[11] = (cs30[4].code xor 0x54).toChar()
        cs30[38] = (cs30[27].code xor 0x49).toChar()
        cs30[6] = (cs30[5].code xor 0xb).toChar()
        cs30[94] = (cs30[85].code xor 0x5d).toChar()
        cs30[23] = (cs30[37].code xor 0x12).toChar()
        cs30[2] = (cs30[83].code xor 0x0e).toChar()
        cs30[91] = (cs30[64].code xor 0x5f).toChar()
        cs30[34] = (cs30[66].code xor 0x0c).toChar()
        cs30[62] = (cs30[71].code xor 0x15).toChar()
        cs30[28] = (cs30[73].code xor 0x01).toChar()
        cs30[82] = (cs30[2].code xor 0x3e).toChar()
        cs30[68] = (cs30[44].code xor 0x01).toChar()
        cs30[36] = (cs30[65].code xor 0x13).toChar()
        cs30[72] = (cs30[78].code xor 5).toChar()
        cs30[88] = (cs30[81].code xor 0x59).toChar()
        cs30[12] = (cs30[37].code xor 0x01).toChar()
        cs30[25] = (cs30[35].code xor 0x42).toChar()
        cs30[43] = (cs30[51].code xor 0x1b).toChar()
        cs30[45] = (cs30[46].code xor 0x17).toChar()
        cs30[18] = (cs30[73].code xor 8).toChar()
        cs30[48] = (cs30[60].code xor 0x1b).toChar()
        cs30[3] = (cs30[94].code xor 0x16).toChar()
        cs30[67] = (cs30[11].code xor 0x4b).toChar()
        cs30[14] = (cs30[84].code xor 0x11).toChar()
        cs30[42] = (cs30[49].code xor 2).toChar()
        cs30[7] = (cs30[51].code xor 0x20).toChar()
        cs30[29] = (cs30[84].code xor 0x17).toChar()
        cs30[10] = (cs30[85].code xor 0x1c).toChar()
        cs30[76] = (cs30[33].code xor 0x17).toChar()
        cs30[54] = (cs30[86].code xor 0x2c).toChar()
        cs30[63] = (cs30[8].code xor 0x1b).toChar()
        cs30[15] = (cs30[28].code xor 0x1c).toChar()
        cs30[47] = (cs30[1].code xor 0x19).toChar()
        cs30[56] = (cs30[21].code xor 9).toChar()
        cs30[70] = (cs30[42].code xor 0x4f).toChar()
        cs30[9] = (cs30[32].code xor 1).toChar()
        return cs30
    }

    // Builds a 4-char table by chained XOR, starting from the given seed.
    private fun scrambledCharsX(i: Int): CharArray {
        // Unlike formatChars and formatPatternChars, the seed lands in slot 2, and slot 3 is
        // derived from it with mask 0x57. Slots 1 and 0 then use the same 0x48 and 0x43 masks
        // against slot 3 that those helpers use.
        val cs4 = CharArray(4)
        cs4[2] = (0xffffef2e.toInt() xor i).toChar()
        cs4[3] = (cs4[2].code xor 0x57).toChar()
        cs4[1] = (cs4[3].code xor 0x48).toChar()
        cs4[0] = (cs4[3].code xor 0x43).toChar()
        return cs4
    }

    // Builds a 31-char table by chained XOR, starting from the given seed.
    private fun xorTable31A(i: Int): CharArray {
        // 31 slots rooted at slot 12, from 0x1f75 XOR i. Slot 9 copies slot 15 through a zero
        // mask, and all other slots chain from earlier ones.
        val cs31 = CharArray(31)
        cs31[12] = (0x1f75 xor i).toChar()
        cs31[0] = (cs31[12].code xor 0x26).toChar()
        cs31[10] = (cs31[12].code xor 0x14).toChar()
        cs31[4] = (cs31[12].code xor 0x15).toChar()
        cs31[23] = (cs31[12].code xor 0x02).toChar()
        cs31[1] = (cs31[10].code xor 0x04).toChar()
        cs31[6] = (cs31[0].code xor 0x37).toChar()
        cs31[26] = (cs31[12].code xor 0x4b).toChar()
        cs31[3] = (cs31[23].code xor 0x2e).toChar()
        cs31[15] = (cs31[26].code xor 0x4d).toChar()
        cs31[22] = (cs31[4].code xor 0x12).toChar()
        cs31[5] = (cs31[22].code xor 0x01).toChar()
        cs31[13] = (cs31[4].code xor 0x04).toChar()
        cs31[8] = (cs31[1].code xor 0x1a).toChar()
        cs31[14] = (cs31[12].code xor 0x06).toChar()
        cs31[2] = (cs31[3].code xor 0x28).toChar()
        cs31[7] = (cs31[14].code xor 0x13).toChar()
        cs31[18] = (cs31[7].code xor 0x1a).toChar()
        cs31[20] = (cs31[2].code xor 0x0a).toChar()
        cs31[30] = (cs31[0].code xor 0x6c).toChar()
        cs31[17] = (cs31[18].code xor 0x48).toChar()
        cs31[11] = (cs31[17].code xor 0x77).toChar()
        cs31[27] = (cs31[11].code xor 0x7d).toChar()
        cs31[16] = (cs31[13].code xor 0x1c).toChar()
        cs31[25] = (cs31[5].code xor 0x55).toChar()
        cs31[9] = (cs31[15].code xor 0).toChar()
        cs31[29] = (cs31[2].code xor 0x49).toChar()
        cs31[28] = (cs31[0].code xor 0x6b).toChar()
        cs31[19] = (cs31[4].code xor 0x17).toChar()
        cs31[24] = (cs31[23].code xor 0x45).toChar()
        cs31[21] = (cs31[19].code xor 0x03).toChar()
        return cs31
    }

    // Builds an 81-char table by chained XOR, starting from the given seed.
    private fun xorTable81(i: Int): CharArray {
        // 81 slots rooted at slot 38, from 0x672e XOR i. Slots 70, 5 and 71 are each slot 31 XOR
        // 0x11, so they always match. Zero masks copy slot 35 into 27, slot 60 into 63, slot 7
        // into 47 and slot 33 into 69.
        val cs81 = CharArray(81)
        cs81[38] = (0x672e xor i).toChar()
        cs81[31] = (cs81[38].code xor 0x13).toChar()
        cs81[70] = (cs81[31].code xor 0x11).toChar()
        cs81[10] = (cs81[70].code xor 0x1c).toChar()
        cs81[48] = (cs81[70].code xor 0x32).toChar()
        cs81[35] = (cs81[38].code xor 0x49).toChar()
        cs81[54] = (cs81[70].code xor 0x45).toChar()
        cs81[28] = (cs81[10].code xor 0x1f).toChar()
        cs81[27] = (cs81[35].code xor 0).toChar()
        cs81[58] = (cs81[54].code xor 0x47).toChar()
        cs81[34] = (cs81[38].code xor 0x02).toChar()
        cs81[52] = (cs81[58].code xor 0x02).toChar()
        cs81[80] = (cs81[28].code xor 0x4f).toChar()
        cs81[79] = (cs81[10].code xor 0x40).toChar()
        cs81[78] = (cs81[54].code xor 0x10).toChar()
        cs81[42] = (cs81[70].code xor 0x17).toChar()
        cs81[39] = (cs81[10].code xor 0x57).toChar()
        cs81[57] = (cs81[42].code xor 0x01).toChar()
        cs81[18] = (cs81[52].code xor 0x0a).toChar()
        cs81[46] = (cs81[27].code xor 0x5c).toChar()
        cs81[24] = (cs81[48].code xor 0x35).toChar()
        cs81[3] = (cs81[80].code xor 7).toChar()
        cs81[5] = (cs81[31].code xor 0x11).toChar()
        cs81[60] = (cs81[31].code xor 0x02).toChar()
        cs81[51] = (cs81[79].code xor 0x5e).toChar()
        cs81[76] = (cs81[24].code xor 0x58).toChar()
        cs81[75] = (cs81[60].code xor 0x02).toChar()
        cs81[64] = (cs81[31].code xor 0x1d).toChar()
        cs81[12] = (cs81[38].code xor 0x15).toChar()
        cs81[77] = (cs81[79].code xor 0x0a).toChar()
        cs81[55] = (cs81[35].code xor 0x06).toChar()
        cs81[25] = (cs81[58].code xor 0x0b).toChar()
        cs81[56] = (cs81[80].code xor 0x6c).toChar()
        cs81[0] = (cs81[54].code xor 0x43).toChar()
        cs81[7] = (cs81[56].code xor 0x31).toChar()
        cs81[4] = (cs81[80].code xor 0x53).toChar()
        cs81[73] = (cs81[77].code xor 0x1d).toChar()
        cs81[45] = (cs81[34].code xor 0x04).toChar()
        cs81[44] = (cs81[18].code xor 7).toChar()
        cs81[50] = (cs81[5].code xor 0x01).toChar()
        cs81[20] = (cs81[18].code xor 0x1f).toChar()
        cs81[63] = (cs81[60].code xor 0).toChar()
        cs81[8] = (cs81[58].code xor 0xe).toChar()
        cs81[43] = (cs81[10].code xor 0x3a).toChar()
        cs81[29] = (cs81[20].code xor 0x15).toChar()
        cs81[33] = (cs81[31].code xor 0x06).toChar()
        cs81[15] = (cs81[25].code xor 0x16).toChar()
        cs81[41] = (cs81[33].code xor 0x13).toChar()
        cs81[37] = (cs81[75].code xor 7).toChar()
        cs81[40] = (cs81[28].code xor 0x24).toChar()
        cs81[21] = (cs81[35].code xor 0x41).toChar()
        cs81[36] = (cs81[73].code xor 0x4b).toChar()
        cs81[13] = (cs81[51].code xor 5).toChar()
        cs81[53] = (cs81[20].code xor 0x04).toChar()
        cs81[49] = (cs81[55].code xor 0x41).toChar()
        cs81[11] = (cs81[64].code xor 0x47).toChar()
        cs81[30] = (cs81[46].code xor 0x13).toChar()
        cs81[9] = (cs81[50].code xor 0x10).toChar()
        cs81[14] = (cs81[20].code xor 0x13).toChar()
        cs81[62] = (cs81[54].code xor 0x52).toChar()
        cs81[47] = (cs81[7].code xor 0).toChar()
        cs81[59] = (cs81[37].code xor 0x3c).toChar()
        cs81[69] = (cs81[33].code xor 0x00).toChar()
        cs81[2] = (cs81[77].code xor 0x5e).toChar()
        cs81[16] = (cs81[53].code xor 0x5a).toChar()
        cs81[17] = (cs81[10].code xor 0x1a).toChar()
        cs81[22] = (cs81[55].code xor 0x5b).toChar()
        cs81[23] = (cs81[55].code xor 0x49).toChar()
        cs81[26] = (cs81[25].code xor 0x09).toChar()
        cs81[6] = (cs81[36].code xor 0x0b).toChar()
        cs81[65] = (cs81[45].code xor 0x04).toChar()
        cs81[66] = (cs81[17].code xor 0x14).toChar()
        cs81[68] = (cs81[70].code xor 0x06).toChar()
        cs81[74] = (cs81[27].code xor 0x45).toChar()
        cs81[32] = (cs81[64].code xor 0x1c).toChar()
        cs81[19] = (cs81[32].code xor 0x18).toChar()
        cs81[71] = (cs81[31].code xor 0x11).toChar()
        cs81[61] = (cs81[60].code xor 0x13).toChar()
        cs81[67] = (cs81[33].code xor 0x21).toChar()
        cs81[72] = (cs81[13].code xor 0x0c).toChar()
        cs81[1] = (cs81[17].code xor 0x0c).toChar()
        return cs81
    }

    // Builds a 31-char table by chained XOR, starting from the given seed.
    private fun xorTable31B(i: Int): CharArray {
        // 31 slots rooted at slot 25, from 0x1f4e XOR i. Slot 5 copies slot 15 through a zero
        // mask, and each other slot derives from one written earlier.
        val cs31 = CharArray(31)
        cs31[25] = (0x1f4e xor i).toChar()
        cs31[15] = (cs31[25].code xor 0x57).toChar()
        cs31[7] = (cs31[15].code xor 0x13).toChar()
        cs31[4] = (cs31[25].code xor 0x44).toChar()
        cs31[20] = (cs31[25].code xor 0x5f).toChar()
        cs31[16] = (cs31[7].code xor 0x18).toChar()
        cs31[5] = (cs31[15].code xor 0).toChar()
        cs31[22] = (cs31[15].code xor 0x01).toChar()
        cs31[28] = (cs31[4].code xor 0x58).toChar()
        cs31[10] = (cs31[16].code xor 0x19).toChar()
        cs31[0] = (cs31[20].code xor 0x28).toChar()
        cs31[6] = (cs31[10].code xor 0x05).toChar()
        cs31[17] = (cs31[16].code xor 0x4a).toChar()
        cs31[1] = (cs31[5].code xor 0x16).toChar()
        cs31[27] = (cs31[15].code xor 0x4b).toChar()
        cs31[9] = (cs31[0].code xor 0x20).toChar()
        cs31[23] = (cs31[20].code xor 0xc).toChar()
        cs31[12] = (cs31[16].code xor 0x0d).toChar()
        cs31[8] = (cs31[7].code xor 0x1f).toChar()
        cs31[30] = (cs31[25].code xor 0x1b).toChar()
        cs31[14] = (cs31[28].code xor 0x4b).toChar()
        cs31[18] = (cs31[25].code xor 0x5e).toChar()
        cs31[2] = (cs31[30].code xor 0x4e).toChar()
        cs31[26] = (cs31[2].code xor 0x4f).toChar()
        cs31[19] = (cs31[8].code xor 0x08).toChar()
        cs31[13] = (cs31[18].code xor 0x1e).toChar()
        cs31[3] = (cs31[6].code xor 0x3d).toChar()
        cs31[21] = (cs31[3].code xor 0x2d).toChar()
        cs31[11] = (cs31[23].code xor 0x32).toChar()
        cs31[24] = (cs31[18].code xor 0x48).toChar()
        cs31[29] = (cs31[19].code xor 0x4f).toChar()
        return cs31
    }

    // Builds a 31-char table by chained XOR, starting from the given seed.
    private fun xorTable31C(i: Int): CharArray {
        // 31 slots rooted at slot 13, from 0x5cd4 XOR i. Slot 28 copies slot 27, and slot 29 is
        // slot 13 XOR 0x5c just like slot 27, so slots 27, 28 and 29 always match. Slots 19 and 23
        // are both slot 13 XOR 0x13.
        val cs31 = CharArray(31)
        cs31[13] = (0x5cd4 xor i).toChar()
        cs31[5] = (cs31[13].code xor 0x17).toChar()
        cs31[27] = (cs31[13].code xor 0x5c).toChar()
        cs31[28] = (cs31[27].code xor 0x00).toChar()
        cs31[19] = (cs31[13].code xor 0x13).toChar()
        cs31[2] = (cs31[19].code xor 0x06).toChar()
        cs31[3] = (cs31[5].code xor 0x2a).toChar()
        cs31[18] = (cs31[28].code xor 0x42).toChar()
        cs31[14] = (cs31[18].code xor 0x09).toChar()
        cs31[23] = (cs31[13].code xor 0x13).toChar()
        cs31[8] = (cs31[13].code xor 0x1b).toChar()
        cs31[16] = (cs31[3].code xor 0x21).toChar()
        cs31[30] = (cs31[27].code xor 0x07).toChar()
        cs31[1] = (cs31[28].code xor 0x5d).toChar()
        cs31[17] = (cs31[23].code xor 0x45).toChar()
        cs31[12] = (cs31[28].code xor 0x4d).toChar()
        cs31[9] = (cs31[23].code xor 0x04).toChar()
        cs31[26] = (cs31[19].code xor 0x49).toChar()
        cs31[22] = (cs31[26].code xor 0x4c).toChar()
        cs31[25] = (cs31[17].code xor 0x12).toChar()
        cs31[24] = (cs31[16].code xor 0x4a).toChar()
        cs31[20] = (cs31[24].code xor 0x49).toChar()
        cs31[10] = (cs31[28].code xor 0x59).toChar()
        cs31[0] = (cs31[27].code xor 0x6b).toChar()
        cs31[6] = (cs31[17].code xor 0x56).toChar()
        cs31[7] = (cs31[6].code xor 0x04).toChar()
        cs31[29] = (cs31[13].code xor 0x5c).toChar()
        cs31[21] = (cs31[30].code xor 0x4b).toChar()
        cs31[4] = (cs31[29].code xor 0x58).toChar()
        cs31[15] = (cs31[6].code xor 0x17).toChar()
        cs31[11] = (cs31[16].code xor 0x3d).toChar()
        return cs31
    }
