/*
 * Shows the cards offered for in-app verification and sends the user on to certification for the
 * one they pick. The view model's LiveData state drives everything and starts as LoadingState.
 * With one card the screen selects it at once and navigates away. With several cards it lists
 * them, and a tap selects that card's client and navigates. With no cards it shows an empty state.
 * Both the list and the empty state get a close button that finishes the activity. The chosen card
 * travels through InAppVerificationScreenData.cardInfo rather than through the route.
 */
package com.evnorix.rbcz.composable.feature.inappverification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.CardWithEnrollmentInfo
import com.evnorix.rbcz.util.getFragmentActivity
import cz.rb.app.smartphonebanking.R

@Composable
fun InAppVerificationScreen(
    navController: NavHostController,
    viewModel: InAppVerificationViewModel = hiltViewModel(),
) {
    // LoadingState is only the initial value until the LiveData emits, so the scaffold shows its
    // loading indicator first.
    val state = viewModel.state.observeAsState(InAppVerificationState.LoadingState)

    // Keyed on the state value, so the effect reruns for each new state, though only OneCardState
    // acts. The client is selected before navigating, and popUpInclusive true removes this screen
    // from the back stack.
    LaunchedEffect(state.value) {
        when (val screenState = state.value) {
            is InAppVerificationState.OneCardState ->{
                viewModel.selectClient(screenState.enrollmentId)
                navController.navigateToCertification(screenState.card, true)
            }
            else -> { }
        }
    }
    
    RbScaffold(
        loading = state.value == InAppVerificationState.LoadingState,
        title = stringResource(R.string.googlepay_splashscreen_cards_header),
        footer = when (state.value) {
            is InAppVerificationState.NoCardState,
            is InAppVerificationState.MoreCardsState -> {
                { Footer() }
            }
            else -> null
        }
    ) {
        // Loading and one-card states render no body, since the one-card case leaves through the
        // effect above.
        when (val screenState = state.value) {
            is InAppVerificationState.MoreCardsState -> {
                MoreCardsContent(navController, viewModel, screenState.cards)
            }

            is InAppVerificationState.NoCardState -> {
                com.evnorix.rbcz.composable.common.components.EmptyState(
                    text = stringResource(R.string.googlepay_inapp_verification_error)
                )
            }

            else -> { }
        }
    }
}

@Composable
private fun MoreCardsContent(
    navController: NavHostController,
    viewModel: InAppVerificationViewModel,
    clientIdsWithCards: Map<Long, List<CardWithEnrollmentInfo>>,
) {
    // Flattens the map into (clientId, card) pairs in map iteration order, e.g. {1: [a, b], 2:
    // [c]} becomes [(1, a), (1, b), (2, c)]. A client with an empty list adds no rows.
    val supportedCards = clientIdsWithCards.flatMap { entry -> entry.value.map { entry.key to it } }
    // Navigates without inclusive popUpTo, so this list stays on the back stack below
    // certification.
    val onCardClicked: (Long, CardWithEnrollmentInfo) -> Unit = { clientId, card ->
        viewModel.selectClient(clientId)
        navController.navigateToCertification(card)
    }
    
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.contentPadding),
            text = stringResource(R.string.googlepay_inapp_verification_info),
            style = UnifiedDesignSystemTheme.typography.body,
        )

        LazyColumn {
            // Destructures each Pair and hides the divider only under the row whose index equals
            // lastIndex.
            itemsIndexed(supportedCards) { index, (clientId, card) ->
                CardItem(
                    clientId = clientId,
                    card = card,
                    isLast = index == supportedCards.lastIndex,
                    onCardClicked = onCardClicked,
                )
            }
        }
    }
}

@Composable
private fun Footer() {
    // If no fragment activity is found, the close button does nothing.
    val activity = LocalContext.current.getFragmentActivity()
    ScaffoldMainButton(stringResource(R.string.button_close)) {
        activity?.finish()
    }
}

@Composable
internal fun CardItem(
    clientId: Long,
    card: CardWithEnrollmentInfo,
    isLast: Boolean,
    onCardClicked: (Long, CardWithEnrollmentInfo) -> Unit
) {
    val imageSize = UnifiedDesignSystemTheme.spaces.imageWidth
    
    ListCellUDSLocalized(
        label = ListCellUDSLabel.LabelCaption(
            text = String(cardLabelPrefix(2082936914 - 1830548871 - 71)).intern() + card.number?.takeLast(4),
            caption = card.embossedName ?: "",
        ),
        leading = ListCellUDSLeading.Image(
            painter = rememberAsyncImagePainter(card.imageUrl),
            contentDescription = null,
            size = imageSize,
        ),
        showDivider = !isLast,
        onListCellClick = {
            onCardClicked(clientId, card)
        },
    )
}

// Builds the characters of the prefix shown before the last card digits.
private fun cardLabelPrefix(key: Int): CharArray {
    // Index 2 comes from the key and is copied into indices 0, 1 and 3. Index 4 is that character
    // xor 0xa, so it always differs from the other four.
    val chars = CharArray(5)
    chars[2] = (0x22ae xor key).toChar()
    chars[3] = chars[2]
    chars[0] = chars[3]
    chars[1] = chars[0]
    chars[4] = (chars[3].code xor 0xa).toChar()
    return chars
}

private fun NavHostController.navigateToCertification(info: CardWithEnrollmentInfo, popUpInclusive: Boolean = false) {
    // Stored before navigating and overwrites any earlier card.
    InAppVerificationScreenData.cardInfo = info
    this.navigate(NavigationScreen.InAppVerificationCertification.route) {
        // Pops back to the InAppVerification route; when inclusive is true, that route is popped
        // as well.
        popUpTo(NavigationScreen.InAppVerification.route) { inclusive = popUpInclusive }
    }
}
