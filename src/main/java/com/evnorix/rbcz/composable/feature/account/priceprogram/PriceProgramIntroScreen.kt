/*
 * Shows the price program intro step for an account. While the view model is loading it shows an
 * empty scaffold. Once loaded, it shows notice-period cards for saving accounts or a pager of
 * price program banners for other accounts. Both branches read LiveData from
 * PriceProgramIntroViewModel through observeAsState and pass the user's choice back to it before
 * navigating on. In the banner branch, the current page index picks the program whose price,
 * tooltip pill, bullets and footer button are shown, and the pill's recorded layout position
 * anchors a spotlight tooltip beneath it.
 */
package com.evnorix.rbcz.composable.feature.account.priceprogram

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.offersbanner.OffersBanner
import com.garmeren.mobrix.design.offersbanner.OffersBannerSize
import com.garmeren.mobrix.design.offersbanner.OffersBannerStyle
import com.garmeren.mobrix.design.offersbanner.OffersBannerPager
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.pill.PillUDS
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import com.evnorix.rbcz.util.modifyIf
import com.evnorix.rbcz.composable.common.components.tooltip.TooltipPointerPosition
import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.design.util.imeAndNavigationBarsPadding
import com.evnorix.rbcz.api.model.priceprogram.PriceProgramBullet
import com.evnorix.rbcz.api.model.priceprogram.PriceProgramData
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSwiperButton
import com.evnorix.rbcz.composable.common.components.HorizontalPagerAnimated
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.RbScaffoldEmptyScreen
import com.evnorix.rbcz.composable.common.components.spotlight.TutorialSpotlight
import com.evnorix.rbcz.composable.common.components.spotlight.TutorialSpotlightContent
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.response.NoticePeriodOptionModel
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import kotlin.math.roundToInt

/** The string table is not in the repository: each entry stands as an opaque stable key of its index. */
private object StringLookup {
    /**
     * Appends the lowercase hex form of the index to a fixed prefix, so 26 gives "priceprogram.1a"
     * and distinct non-negative indexes give distinct keys.
     */
    fun get(index: Int): String = "priceprogram." + Integer.toHexString(index)
}

// Price program codes that share one banner icon.
private val smartCodes = listOf(StringLookup.get(185), "147")
/**
 * Codes are compared as strings with PriceProgramData.code. A code listed in both groups would get
 * the icon of whichever group comes first in bannerIcons.
 */
private val exclusiveCodes = listOf("27", "184")

/**
 * Six sample bullets numbered 1 to 6, shared by both preview programs.
 */
@Composable
private fun getPreviewBullets() = listOf(
    PriceProgramBullet("Jsme žlutí jako mimoni. A mimony má každý rád. Jo a taky jíme banány.", 1),
    PriceProgramBullet("Máme hezké holky za přepážkou.", 2),
    PriceProgramBullet("Karel je borec!", 3),
    PriceProgramBullet("Béďa našel hřib jako kráva, rostl jen tak pod stromkem na hřišti, chápete to?", 4),
    PriceProgramBullet("Jirka mě nutí, ať vytvořím preview, nemám ho rád.", 5),
    PriceProgramBullet("Věděli jste, že prase může mít až třicetiminutový orgasmus?", 6),
)

/**
 * Entry point of the step. Only a loaded flag of exactly false shows content, so a null (not yet
 * emitted) or true value keeps the empty screen.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PriceProgramIntroScreen(navController: NavHostController, viewModel: PriceProgramIntroViewModel = hiltViewModel()) {
    val loading by viewModel.loading.observeAsState()
    if (loading == false) {
        val bankAccount by viewModel.bankAccount.observeAsState()
        val pricePrograms by viewModel.pricePrograms.observeAsState()

        // The code passed in must match a program in the current list, because first throws when
        // none does. Navigation to the summary happens even when the list is still null and
        // nothing was selected.
        val onContinue: (String) -> Unit = { code ->
            pricePrograms?.let { pricePrograms ->
                viewModel.selectPriceProgram(pricePrograms.first { it.code == code })
            }
            navigateTo(navController, NavigationScreen.PriceProgramSummary)
        }

        // A null account counts as not saving, so it falls through to the price program banners.
        if (bankAccount?.isSavingAccount() == true) {
            SavingAccountScreenContent(navController, viewModel) {
                navigateTo(navController, NavigationScreen.PriceProgramCertification)
            }
        } else {
            CurrentAccountScreenContent(navController, pricePrograms, onContinue)
        }
    } else {
        // The empty screen gets a null navController and only the header title while data loads.
        RbScaffoldEmptyScreen(
            navController = null,
            title = stringResource(R.string.account_detail_priceprogram_header),
        )
    }
}

/**
 * Lets the user page through notice-period options. Each swipe selects that option in the view
 * model, and the footer continues to certification.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun SavingAccountScreenContent(
    navController: NavHostController,
    viewModel: PriceProgramIntroViewModel,
    onContinue: () -> Unit,
) {
    // The current period id arrives as Int, while options carry Long ids, hence the toLong
    // conversions below.
    val actualNoticePeriodTypeId by viewModel.noticePeriodTypeId.observeAsState()
    val noticePeriodOptions by viewModel.noticePeriods.observeAsState(emptyList())
    val selectedNoticePeriodOption by viewModel.selectedNoticePeriod.observeAsState()

    RbScaffold(
        navController = navController,
        title = stringResource(R.string.savings_account_detail_tarif_title),
        topBarProgress = .5f,
        navigateUp = true,
        footer = {
            ScaffoldSwiperButton(text = stringResource(R.string.savings_account_detail_priceprogram_button_continue),
                enabled = actualNoticePeriodTypeId?.toLong() != selectedNoticePeriodOption?.noticePeriodId,
                onClick = { onContinue() })
        },
        content = {
            Column {
                // With no options, the column is left empty, without a header or pager.
                if (noticePeriodOptions.isNotEmpty()) {
                    ListSubHeaderUDS(
                        title = stringResource(R.string.savings_account_detail_tarif_header),
                        size = ListSubHeaderSize.Large
                    )

                    // The pager reports a page index, which is mapped back to the option at that
                    // position before being passed to the view model.
                    val onCardSelected: (Int) -> Unit = { index ->
                        viewModel.selectNoticePeriod(noticePeriodOptions[index])
                    }

                    // The pager appears only once the view model has a selected option, and it
                    // opens on that option's position in the list.
                    selectedNoticePeriodOption?.let {
                        // The cards read the options and the current notice period through states.
                        val optionsState = rememberUpdatedState<List<NoticePeriodOptionModel>?>(noticePeriodOptions)
                        val actualTypeIdState = rememberUpdatedState(actualNoticePeriodTypeId)
                        HorizontalPagerAnimated(
                            count = noticePeriodOptions.size,
                            selectedItemIndex = noticePeriodOptions.indexOf(it),
                            contentPadding = PaddingValues(horizontal = UnifiedDesignSystemTheme.spaces.large),
                            itemSpacing = UnifiedDesignSystemTheme.spaces.medium,
                            pagerItem = { index ->
                                NoticePeriodOptionCard(optionsState, actualTypeIdState)(index)
                            },
                            content = { index ->
                                VariantPill(
                                    actualNoticePeriodTypeId,
                                    noticePeriodOptions[index]
                                )
                            },
                            onCardSelected = onCardSelected
                        )
                    }
                }
            }
        }
    )
}

/**
 * Marks an option as current when its id equals the account's notice period; any other option, or
 * any option when the current id is unknown, shows its valid-from date.
 */
@Composable
private fun VariantPill(
    actualNoticePeriodTypeId: Int?,
    variantItem: NoticePeriodOptionModel,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(vertical = UnifiedDesignSystemTheme.spaces.small),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        with(variantItem) {
            if (actualNoticePeriodTypeId == null || this.noticePeriodId != actualNoticePeriodTypeId.toLong()) {
                // When validFrom does not parse, the date becomes an empty string, so the pill
                // shows only the label followed by a space.
                val formatedDate = FormattingUtils.parseDate(validFrom)?.let { FormattingUtils.getLocalDateFormat().format(it) }.orEmpty()
                PillUDS(
                    text = "${stringResource(R.string.savings_account_detail_tarif_pill_valid_from)} $formatedDate",
                    style = PillUDSDefaults.defaultStyle()
                )
            } else {
                PillUDS(
                    text = stringResource(R.string.savings_account_detail_tarif_pill_current),
                    style = PillUDSDefaults.activeStyle()
                )
            }
        }
    }
}

/**
 * Pages through price program banners. The centred page decides the price line, the info pill, the
 * bullets card and whether the footer offers continue or marks the program as current.
 */
@Composable
private fun CurrentAccountScreenContent(
    navController: NavHostController,
    pricePrograms: List<PriceProgramData>?,
    onContinue: (code: String) -> Unit,
) {
    // Each key is a group of codes. buildOffersBanners picks the first group containing a
    // program's code.
    val bannerIcons = mapOf(
        smartCodes to painterResource(id = R.drawable.bu_chytry),
        exclusiveCodes to painterResource(id = R.drawable.bu_exkluzivni)
    )

    // Used for any program whose code is in neither group.
    val activeIcon = painterResource(id = R.drawable.bu_aktivni)

    // The banners are built once, from the programs seen on the first composition, and kept across
    // recompositions.
    val banners = remember {
        mutableStateOf(
            buildOffersBanners(
                pricePrograms,
                bannerIcons,
                activeIcon
            )
        )
    }

    // The banner centred in the pager; the pager reports it as the user scrolls.
    var currentPage by remember { mutableIntStateOf(0) }

    // This is null while the list is null or the page is past its end, which hides the footer
    // button and all detail rows.
    val priceProgram = pricePrograms?.getOrNull(currentPage)

    // This holds the pill's last layout position and is written on every layout pass.
    val pillCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    // This is set by showTooltip and cleared when the spotlight is dismissed or clicked.
    val isTooltipVisible = remember { mutableStateOf(false) }

    // Rebuilt whenever the centred program changes, so it checks the tooltip fields of the program
    // on screen. It does nothing when no position was recorded yet or when both the header and
    // text are null or blank.
    val showTooltip: (LayoutCoordinates?) -> Unit = remember(priceProgram) {
        { coordinates ->
            if (coordinates != null) {
                val shouldShowTooltip =
                    priceProgram?.tooltipHeader?.isNotBlank() == true || priceProgram?.tooltipText?.isNotBlank() == true
                if (shouldShowTooltip) {
                    pillCoordinates.value = coordinates
                    isTooltipVisible.value = true
                }
            }
        }
    }

    RbScaffold(
        navController = navController,
        title = stringResource(R.string.account_detail_priceprogram_header),
        navigateUp = true,
        footer = {
            priceProgram?.let {
                // A null flag counts as inactive, so such a program gets the continue button.
                if (it.priceProgramActive == true) {
                    // For the active program, the disabled button with a checkmark has an empty
                    // click handler.
                    ScaffoldMainButton(text = stringResource(R.string.account_detail_priceprogram_button_current),
                        buttonState = ButtonState.Disabled,
                        icon = R.drawable.ui_ic_checkmark_outlined,
                        onClick = {})
                } else {
                    // A program with a null code shows an enabled button whose click does nothing.
                    ScaffoldMainButton(text = stringResource(R.string.account_detail_priceprogram_button_continue),
                        buttonState = ButtonState.Default,
                        onClick = { it.code?.let(onContinue) })
                }
            }
        },
        topBarProgress = if (!pricePrograms.isNullOrEmpty()) 1f / 3 else null,
    ) {
        // With no list, the body stays empty; the footer is already empty because priceProgram is
        // null.
        if (pricePrograms == null) return@RbScaffold

        Column {
            // The banner list is null only when the programs were null on first composition.
            banners.value?.let {
                OffersBannerPager(
                    offersBanners = it,
                    modifier = Modifier,
                    onItem = { page -> currentPage = page }
                )
            }
            // The price line is a single centred headline line, cut with an ellipsis when too
            // long.
            priceProgram?.priceText?.let {
                Text(
                    text = it,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = UnifiedDesignSystemTheme.typography.headline,
                    color = UnifiedDesignSystemTheme.colors.textPrimary,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(UnifiedDesignSystemTheme.spaces.extraLarge)
                )
            }
            // The info pill appears only when the program has a tooltip name.
            priceProgram?.tooltipName?.let {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Clicking passes the position recorded by onGloballyPositioned, so the
                    // tooltip can open only after the pill has been laid out once.
                    PillUDS(
                        text = it,
                        style = PillUDSDefaults.defaultStyle(),
                        onClick = { showTooltip(pillCoordinates.value) },
                        icon = R.drawable.ui_ic_info_outlined,
                        modifier = Modifier
                            .padding(top = UnifiedDesignSystemTheme.spaces.large)
                            .onGloballyPositioned { coordinates -> pillCoordinates.value = coordinates },
                    )
                }
            }
            priceProgram?.sortedBullets?.let { bullets ->
                WidgetUDSCard(
                    modifier = Modifier.modifyIf(priceProgram?.tooltipHeader == null) { imeAndNavigationBarsPadding() },
                    content = {
                        PriceProgramBulletColumn(bullets)()
                    })
            }
        }
    }

    // Copied into a local so the null check smart-casts it for use inside the offset lambda.
    val tooltipPillCoordinates = pillCoordinates.value
    if (isTooltipVisible.value && tooltipPillCoordinates != null) {
        // Dismissing the spotlight or clicking its content hides it. A missing header or text is
        // shown as an empty string.
        TutorialSpotlight(onDismiss = { isTooltipVisible.value = false }, content = {
            TutorialSpotlightContent(
                modifier = Modifier
                    .padding(horizontal = UnifiedDesignSystemTheme.spaces.medium)
                    .offset {
                        // The tooltip starts at the pill's bottom edge in the root, rounded to
                        // whole pixels. For example, a top of 120.4 px plus a height of 32.3 px
                        // gives 152.7, so y becomes 153.
                        IntOffset(
                            x = 0,
                            y = (tooltipPillCoordinates.positionInRoot().y + tooltipPillCoordinates.boundsInParent().height).roundToInt()
                        )
                    },
                header = priceProgram?.tooltipHeader ?: "",
                content = priceProgram?.tooltipText ?: "",
                pointerPosition = TooltipPointerPosition.TOP_CENTER,
                showCloseIcon = true,
                onClick = { isTooltipVisible.value = false }
            )
        })
    }
}

/**
 * Builds one small banner per program, in list order, and returns null for a null list. A null
 * name gives empty banner text. The icon comes from the first group containing the code. For
 * example, "147" gets the smart icon, "27" the exclusive one, and any other or null code gets the
 * fallback icon.
 */
private fun buildOffersBanners(
    pricePrograms: List<PriceProgramData>?,
    bannerIcons: Map<List<String>, Painter>,
    icon: Painter
) = pricePrograms?.map {
    OffersBanner(
        style = OffersBannerStyle.Initial,
        size = OffersBannerSize.Small,
        localizer = Localizer.Text(it.name ?: ""),
        painter = bannerIcons.filter { item -> item.key.contains(it.code) }.values.firstOrNull()
            ?: icon,
        secondaryLocalizer = null,
    )
}

/**
 * Renders only the first sample program, which is active and has tooltip fields, so the info pill
 * and the disabled current button appear.
 */
@Composable
@Preview
private fun CurrentAccountNoPillScreenContentPreview() {
    designSystemTheme {
        CurrentAccountScreenContent(
            navController = rememberNavController(),
            pricePrograms = getPreviewPricePrograms().subList(0, 1),
            onContinue = { },
        )
    }
}

/**
 * Renders both sample programs. Code "27" takes the exclusive icon and "147" the smart icon, and
 * paging to the second program shows the continue button instead.
 */
@Composable
@Preview
private fun CurrentAccountScreenContentPreview() {
    designSystemTheme {
        CurrentAccountScreenContent(
            navController = rememberNavController(),
            pricePrograms = getPreviewPricePrograms(),
            onContinue = { },
        )
    }
}

/** Two programs for the previews: an active one with a tooltip, and another one. */
@Composable
private fun getPreviewPricePrograms() = listOf(
    PriceProgramData(
        priceProgramActive = true,
        tooltipName = "Tooltip",
        tooltipHeader = "Tooltip header",
        tooltipText = "Tooltip text",
        sortedBullets = getPreviewBullets(),
        code = "27",
        name = "Exclusive",
        priceText = "0 CZK",
    ),
    PriceProgramData(
        priceProgramActive = false,
        sortedBullets = getPreviewBullets(),
        code = "147",
        name = "Smart",
        priceText = "99 CZK",
    ),
)
