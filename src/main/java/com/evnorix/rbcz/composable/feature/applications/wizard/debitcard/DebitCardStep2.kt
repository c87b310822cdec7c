/*
 * Renders the card-type step of the debit card application wizard. DebitCardStep2 reads the list
 * of possible card types and the observed selected card from the view model, then places a header
 * and an animated pager inside CommonApplicationStep, with a main button in the footer. Each pager
 * page shows the card image from CardPagerItem. Below it, showCardPagerScreenContent shows the
 * subtitle, the monthly price, an optional free-cards pill and the benefit list. Page changes go
 * through CardSelectedListener and the footer click through DebitCardStep2GoToNextStep, both built
 * from the same view model.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.pill.PillIcon
import com.garmeren.mobrix.design.pill.PillSize
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.rememberCachedImagePainter
import com.evnorix.rbcz.composable.common.components.HorizontalPagerAnimated
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.feature.applications.wizard.CommonApplicationStep
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

/**
 * Draws one card image at full width with a fixed aspect ratio, so the height is the width divided
 * by 1.586 (a 317.2 px wide card is 200 px tall). Crop fills that box and cuts off whatever
 * overflows.
 */
@Composable
private fun CardPagerItem(imageUrl: String) {
    Card(
        shape = UnifiedDesignSystemTheme.shapes.card(),
        colors = CardDefaults.cardColors(containerColor = UnifiedDesignSystemTheme.colors.cardBackground()),
        content = {
            Image(
                painter = rememberCachedImagePainter(model = imageUrl),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.586f),
                contentScale = ContentScale.Crop
            )
        },
    )
}

/**
 * Emits its texts, pill and widget straight into the caller's layout scope with no container of
 * its own, so the caller's content slot decides how they stack. A null subtitle shows as empty
 * text.
 */
@Composable
internal fun showCardPagerScreenContent(model: PossibleDebitCardTypeModel) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = UnifiedDesignSystemTheme.spaces.textPadding())
            .padding(horizontal = UnifiedDesignSystemTheme.spaces.textPadding()),
        text = model.subtitle.orEmpty(),
        textAlign = TextAlign.Center,
        style = UnifiedDesignSystemTheme.typography.subtitle()
    )
    // The price line joins three pieces: the formatted monthly fee, a two-character separator
    // built by decodeChars and interned into the string pool, and the unit string resource.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = UnifiedDesignSystemTheme.spaces.textPadding())
            .padding(horizontal = UnifiedDesignSystemTheme.spaces.textPadding()),
        text = FormattingUtils.formatAmount(model.monthlyFee) +
            String(decodeChars(1877297845 - 1855433979 - 126)).intern() +
            stringResource(R.string.applications_wizard_step02_DK_label_price_unit),
        color = UnifiedDesignSystemTheme.colors.priceText(),
        textAlign = TextAlign.Center,
        style = UnifiedDesignSystemTheme.typography.price()
    )
    // The number of free cards of the package: 0 shows no pill. 1 and 2 get their own labels, and
    // any other nonzero count shows the pill with empty text.
    model.freeCards.takeIf { it != 0 }?.let { rank ->
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The full-width Column with centered alignment keeps the pill horizontally centered.
            // Its vertical padding separates it from the price above and the benefits card below.
            PillIcon(
                modifier = Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.pillPadding()),
                text = when (rank) {
                    1 -> stringResource(id = R.string.applications_wizard_step02_DK_label_in_price_1)
                    2 -> stringResource(id = R.string.applications_wizard_step02_DK_label_in_price_2)
                    else -> ""
                },
                icon = R.drawable.ui_ic_info_outlined,
                contentDescription = null,
                style = PillUDSDefaults.successPillStyle(),
                size = PillSize.default
            )
        }
    }
    WidgetUDSCard(
        content = {
            Column(horizontalAlignment = Alignment.Start) {
                // Every benefit row except the last gets a divider. With three benefits, lastIndex
                // is 2, so dividers follow indexes 0 and 1 only. An empty list leaves the card
                // with no rows.
                model.benefits.forEachIndexed { index, item ->
                    ListCellUDSLocalized(
                        label = ListCellUDSLabel.Label(item),
                        leading = ListCellUDSLeading.Icon(
                            painter = painterResource(id = R.drawable.ui_ic_checkmark_outlined),
                            contentDescription = null,
                            tint = UnifiedDesignSystemTheme.colors.checkmarkTint()
                        ),
                        showDivider = model.benefits.lastIndex != index
                    )
                }
            }
        },
    )
}

// Rebuilds an encoded string from its key
private fun decodeChars(key: Int): CharArray {
    // Both slots are filled below. The second is set from the first, so the array holds the same
    // character twice.
    val chars = CharArray(2)
    // The XOR result is an Int, and toChar keeps only its low 16 bits as the character code.
    chars[0] = (0xffff9d1c.toInt() xor key).toChar()
    // XOR with 0 leaves the code unchanged, so this copies the first character.
    chars[1] = (chars[0].code xor 0).toChar()
    return chars
}

/**
 * The view model defaults to a Hilt-provided instance. totalSteps and onNavigateToStep are passed
 * unchanged to CommonApplicationStep.
 */
@Composable
fun DebitCardStep2(
    navController: NavHostController,
    viewModel: DebitCardStep2ViewModel = hiltViewModel(),
    onNavigateToStep: (Int) -> Unit,
    totalSteps: Int
) {
    // The card list is read directly on each composition and is not observed. The selected card is
    // observed, so a new selection triggers recomposition. The selected value stays null until the
    // LiveData holds a value.
    val cards = viewModel.possibleCardTypes
    val selectedCard by viewModel.selectedCardType.observeAsState()
    // The content lambda ignores its parameter. onCardSelected is rebuilt on every recomposition
    // from the current view model and card list.
    CommonApplicationStep(
        navController = navController,
        onNavigateToStep = onNavigateToStep,
        viewModel = viewModel,
        title = stringResource(id = R.string.applications_wizard_step02_DK_title_card_type),
        totalSteps = totalSteps,
        content = { _ ->
            ListSubHeaderUDS(
                title = stringResource(id = R.string.applications_wizard_step02_DK_heading),
                size = ListSubHeaderSize.Large
            )
            val onCardSelected: (Int) -> Unit = CardSelectedListener(viewModel, cards)
            if (selectedCard != null) {
                // The pager appears only once a card is selected. Its start page comes from
                // indexOf, which matches by equals: with three cards and the second one selected,
                // it starts at index 1. Each page index is used for both the image and the details
                // of that card.
                HorizontalPagerAnimated(
                    count = cards.size,
                    pagerItem = { page -> CardPagerItem(imageUrl = cards[page].bannerUrl.orEmpty()) },
                    content = { page -> showCardPagerScreenContent(model = cards[page]) },
                    selectedItemIndex = cards.indexOf(selectedCard),
                    contentPadding = PaddingValues(
                        horizontal = UnifiedDesignSystemTheme.spaces.pagerPadding()
                    ),
                    onCardSelected = onCardSelected
                )
            }
        },
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.applications_wizard_step02_DK_button_select_card),
                onClick = DebitCardStep2GoToNextStep(viewModel)
            )
        }
    )
}
