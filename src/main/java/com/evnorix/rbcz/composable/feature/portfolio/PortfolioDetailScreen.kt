/*
 * Renders a portfolio detail screen. The public composable observes the view model's portfolio and
 * loading LiveData, starts loading once per view model, and takes the top-bar title from the
 * portfolio type. The private overload wraps everything in a scaffold. Once a portfolio is
 * present, it shows a lazy list with the summary widget first, then cash accounts, then the
 * remaining instruments. Row clicks travel back up to the entry composable, which stores the
 * chosen instrument in the view model before navigating, so the destinations must read the
 * selection from that shared state.
 */
package com.evnorix.rbcz.composable.feature.portfolio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.getPortfolioTypeText
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.garmeren.mobrix.design.util.FlagEmojiAssets
import com.evnorix.rbcz.composable.feature.widget.PortfolioWidget
import com.evnorix.rbcz.composable.feature.widget.PortfolioWidgetData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Instrument
import com.evnorix.rbcz.data.mch.model.response.PortfolioResponse
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.isZero
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal

/**
 * Shows the portfolio summary widget with details and the large title style, and it is always the
 * first list item.
 */
@Composable
internal fun WidgetPart(portfolio: PortfolioResponse) {
    PortfolioWidget(
        widgetData = PortfolioWidgetData(
            portfolio, showDetails = true,
        ),
        titleLargeStyle = true,
    )
}

/**
 * Lists non-cash instruments under a large header. An empty list renders nothing, so the header
 * never appears without rows.
 */
@Composable
internal fun InstrumentsPart(instruments: List<Instrument>, onInstrumentClicked: (Instrument) -> Unit) {
    if (instruments.isNotEmpty()) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            HeaderWidget(
                title = stringResource(R.string.portfolio_instruments_investments),
                subtitle = null,
                size = WidgetHeaderSize.Large,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    instruments.forEachIndexed { index, item ->
                        val showDivider = instruments.size - 1 != index
                        InstrumentItem(
                            instrument = item,
                            onInstrumentClicked = onInstrumentClicked,
                            showDivider = showDivider,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Uses the same layout as InstrumentsPart, but for cash accounts, with AccountItem rows and its
 * own header text. An empty list renders nothing.
 */
@Composable
internal fun AccountsPart(instruments: List<Instrument>, onAccountClicked: (Instrument) -> Unit) {
    if (instruments.isNotEmpty()) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            HeaderWidget(
                title = stringResource(R.string.portfolio_instruments_accounts),
                subtitle = null,
                size = WidgetHeaderSize.Large,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    instruments.forEachIndexed { index, item ->
                        val showDivider = instruments.size - 1 != index
                        // Arguments are passed by position, so they must keep AccountItem's order:
                        // instrument, click callback, divider flag.
                        AccountItem(item, onAccountClicked, showDivider)
                    }
                }
            }
        }
    }
}

/**
 * A missing name falls back to an empty label, and a missing market value, valorization or
 * percentage falls back to zero. This means createTrailing always receives non-null numbers, and a
 * missing percentage takes the success branch.
 */
@Composable
private fun InstrumentItem(
    instrument: Instrument,
    onInstrumentClicked: (Instrument) -> Unit,
    showDivider: Boolean,
) {
    ListCellUDSLocalized(
        label = ListCellUDSLabel.Label(instrument.instrumentName ?: ""),
        trailing = createTrailing(
            marketValue = instrument.marketValue ?: BigDecimal.ZERO, valorization = instrument.valorization
                ?: BigDecimal.ZERO, valorizationPercentage = instrument.valorizationPercentage
                ?: BigDecimal.ZERO, currencyId = instrument.currencyId,
        ),
        showDivider = showDivider,
        onListCellClick = {
            onInstrumentClicked(instrument)
        },
    )
}

/**
 * The row is labelled with the currency code. When FlagEmojiAssets finds that code, a flag emoji
 * is shown as the leading item; a null or unmatched code gives no leading item. The trailing side
 * pairs the formatted market value with a picker element.
 */
@Composable
private fun AccountItem(
    instrument: Instrument,
    onAccountClicked: (Instrument) -> Unit,
    showDivider: Boolean,
) {
    ListCellUDSLocalized(
        label = ListCellUDSLabel.Label(instrument.currencyId.orEmpty()),
        leading = instrument.currencyId?.let { FlagEmojiAssets.findFlag(it) }?.let { ListCellUDSLeading.Flag(content = it.emoji) } ?: ListCellUDSLeading.None,
        trailing = ListCellUDSDualHorizontalItem(
            first = ListCellUDSTrailing.Label(
                FormattingUtils.formatWithSuffix(
                    instrument.marketValue,
                    instrument.currencyId,
                ),
            ),
            second = ListCellUDSTrailing.Picker(),
        ),
        showDivider = showDivider,
        onListCellClick = {
            onAccountClicked(instrument)
        },
    )
}

/**
 * The list state is remembered, so the scroll position survives recomposition.
 */
@Composable
private fun Content(
    portfolio: PortfolioResponse,
    onInstrumentClicked: (Instrument) -> Unit,
    onAccountClicked: (Instrument) -> Unit,
) {
    val scrollState = rememberLazyListState()

    LazyColumn(
        modifier = Modifier
            .background(UnifiedDesignSystemTheme.colors.screenBackground)
            .fillMaxSize(),
        state = scrollState,
        contentPadding = PaddingValues(bottom = UnifiedDesignSystemTheme.spaces.bottomSpacing),
    ) {
        item {
            WidgetPart(portfolio)
        }
        // Both sections split the same instrument list by isCashAccount. Exactly true counts as an
        // account, while false or null goes to investments, so each instrument lands in exactly
        // one section. A null instruments list adds neither item.
        portfolio.instruments?.let { instruments ->
            val accounts = instruments.filter { it.isCashAccount == true }
            item {
                AccountsPart(accounts, onAccountClicked)
            }
        }
        portfolio.instruments?.let { instruments ->
            val investments = instruments.filter { it.isCashAccount != true }
            item {
                InstrumentsPart(investments, onInstrumentClicked)
            }
        }
    }
}

/**
 * The view model comes from Hilt by default.
 */
@Composable
fun PortfolioDetailScreen(
    navController: NavHostController,
    viewModel: PortfolioDetailViewModel = hiltViewModel(),
) {
    val portfolio by viewModel.portfolio.observeAsState()
    // Loading defaults to true until the LiveData emits, so the scaffold shows its loading state
    // before the first value arrives.
    val loading by viewModel.loading.observeAsState(true)

    // The effect is keyed on the view model, so initPortfolio runs once per view model instance
    // rather than on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.initPortfolio()
    }

    val defaultTitle = ""
    // The title lives in remembered state and is overwritten during composition whenever a
    // portfolio is present. If the type text is null, it resets to the empty default; before any
    // portfolio arrives it stays empty.
    var title by remember { mutableStateOf(defaultTitle) }
    portfolio?.let {
        title = it.getPortfolioTypeText(LocalContext.current) ?: defaultTitle
    }

    // Both callbacks record the selection before navigating, because the destinations receive only
    // the title or a fixed route, not the instrument itself.
    PortfolioDetailScreen(
        navController = navController,
        portfolio = portfolio, title = title, loading = loading,
        onInstrumentClicked = { instrument ->
            viewModel.onInstrumentSelected(instrument)
            navController.navigate(NavigationScreen.InstrumentDetail.buildPath(title))
        },
        onAccountClicked = {
            viewModel.onInstrumentSelected(it)
            navController.navigate(NavigationScreen.AccountInstrumentDetail.route)
        },
    )
}

@Composable
private fun PortfolioDetailScreen(
    navController: NavHostController,
    portfolio: PortfolioResponse?,
    title: String,
    loading: Boolean,
    onInstrumentClicked: (Instrument) -> Unit,
    onAccountClicked: (Instrument) -> Unit,
) {
    // The padding passed to the scaffold's content is ignored. Content is composed only while the
    // portfolio is non-null, so a loading or failed state shows just the scaffold.
    RbScaffold(
        topBarVisible = true,
        navigateUp = true,
        navController = navController,
        scrollable = false,
        title = title,
        loading = loading,
    ) { _ ->
        portfolio?.let {
            Content(it, onInstrumentClicked, onAccountClicked)
        }
    }
}

// Danger variant for a negative valorization percentage, success variant otherwise.
@Composable
private fun createTrailing(
    marketValue: BigDecimal,
    valorization: BigDecimal,
    valorizationPercentage: BigDecimal,
    currencyId: String?,
): ListCellUDSTrailing = run {
    // compareTo ignores scale, so 0.00 equals 0. It yields -1, 0 or 1, and only -1 selects the
    // danger cell; for example, -2.5 gives -1, while 0 or 3.1 go to the success cell.
    val comparison = valorizationPercentage.compareTo(BigDecimal.ZERO)
    // The suffix shared by both branches is assembled from two character codes computed at runtime
    // and then interned.
    val suffixChars = CharArray(2)
    suffixChars[0] = (0xc0e xor 0xc2e).toChar()
    suffixChars[1] = (suffixChars[0].code xor 5).toChar()
    val suffix = String(suffixChars).intern()
    when (comparison) {
        -1 -> {
            // The negative branch computes its own two-character prefix the same way.
            // formatPercentage is called with allowMinus false, so any sign shown comes only from
            // this prefix. The caption formats valorization without digit grouping.
            val negativePrefixChars = CharArray(2)
            negativePrefixChars[0] = (0xffffd45d.toInt() xor 0xfffff1e1.toInt()).toChar()
            negativePrefixChars[1] = (negativePrefixChars[0].code xor 0x259c).toChar()
            ListCellUDSTrailing.Value2CaptionsRightDanger(
                value = FormattingUtils.formatWithSuffix(marketValue, currencyId),
                danger = String(negativePrefixChars).intern() + FormattingUtils.formatPercentage(
                    valorizationPercentage,
                    allowMinus = false,
                ) + suffix,
                caption = FormattingUtils.formatWithOptions(
                    number = valorization,
                    suffix = currencyId,
                    groupingUsed = false,
                    includeSignForPositive = false,
                ),
            )
        }
        else -> ListCellUDSTrailing.Value2CaptionsRightSuccess(
            value = FormattingUtils.formatWithSuffix(marketValue, currencyId),
            success = if (valorizationPercentage.isZero()) {
                ""
            } else {
                // A non-zero percentage gets a separately computed two-character prefix plus the
                // shared suffix. A percentage that isZero reports as zero shows an empty string
                // instead.
                val positivePrefixChars = CharArray(2)
                positivePrefixChars[0] = (0x1245 xor 0x37f7).toChar()
                positivePrefixChars[1] = (positivePrefixChars[0].code xor 0x2592).toChar()
                String(positivePrefixChars).intern() + FormattingUtils.formatPercentage(
                    valorizationPercentage,
                    allowMinus = false,
                ) + suffix
            },
            caption = if (valorization.isZero()) {
                ""
            } else {
                // The caption is empty when valorization is zero. Otherwise it is formatted with
                // the currency suffix, no grouping and no plus sign, the same formatting the
                // danger branch uses.
                FormattingUtils.formatWithOptions(
                    number = valorization,
                    suffix = currencyId,
                    groupingUsed = false,
                    includeSignForPositive = false,
                )
            },
        )
    }
}
