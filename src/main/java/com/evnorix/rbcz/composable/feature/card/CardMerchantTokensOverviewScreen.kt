/*
 * Shows a card's wallet or merchant tokens as a searchable list with loading and empty states, and
 * opens the detail screen for a tapped token. The screen reloads tokens through the view model on
 * each resume, reads its loading flag, search query and filtered list as LiveData, and sends typed
 * search text back through setFullText. The shared CardMerchantTokensScreenData.model decides
 * whether titles, labels and tracking say wallets or merchants. Tapping a row replaces that shared
 * model with the tapped token before navigating, so it must be set before the detail screen opens.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.avatar.AvatarStyle
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.TruncationType
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.rememberCachedImagePainter
import com.evnorix.rbcz.composable.common.components.EmptyState
import com.evnorix.rbcz.composable.common.components.LazyListHeaderColumn
import com.evnorix.rbcz.composable.common.components.ListCellUDSLabelCaptionBottomMultiple
import com.evnorix.rbcz.composable.common.components.NewEmptyState
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.RbSearchBar
import com.evnorix.rbcz.composable.common.components.loadingSpinnerItem
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.CardShadowClips
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.cardPartShadowDefaults
import com.evnorix.rbcz.composable.utils.initLifecycleEventObserver
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

@Composable
private fun CardMerchantTokensOverviewContent(
    viewModel: CardMerchantTokensOverviewViewModel,
    navController: NavHostController,
    setFullText: (String) -> Unit
) {

    // The initial value is true, so the first frame shows a spinner rather than an empty state
    // before the LiveData emits.
    val loading by viewModel.loading.observeAsState(initial = true)
    val filter by viewModel.searchQuery.observeAsState(initial = "")
    // With no initial value this is null until the first emission, and the checks below treat null
    // the same as an empty list.
    val filteredTokens by viewModel.filteredTokenMerchantList.observeAsState()

    LazyColumn(
        modifier = Modifier
            .background(UnifiedDesignSystemTheme.colors.screenBackground)
            .fillMaxHeight(),
        contentPadding = PaddingValues(bottom = UnifiedDesignSystemTheme.spaces.defaultPadding),
    ) {
        // Once a search query has been typed, this branch is skipped even when nothing matches, so
        // the search bar stays on screen and the query can still be edited.
        if (filteredTokens.isNullOrEmpty() && filter.isBlank()) {
            // Nothing loaded and no search active: show a full-size spinner or empty state
            item {
                if (loading == true)
                    loadingSpinnerItem(Modifier.fillParentMaxSize())
                else {
                    EmptyState(
                        modifier = Modifier.fillParentMaxSize(),
                        text = if (CardMerchantTokensScreenData.model.isWallet()) stringResource(
                            R.string.card_tokens_label_no_wallets
                        ) else stringResource(R.string.card_tokens_label_no_merchants)
                    )
                }
            }
        } else {

            item {
                // isFullCard is true only when no token rows follow the header, so the header
                // stands alone in that case.
                LazyListHeaderColumn(
                    isFullCard = filteredTokens.isNullOrEmpty(),
                    headerText = stringResource(if (CardMerchantTokensScreenData.model.isWallet()) R.string.card_tokens_wallets_label else R.string.card_tokens_merchants_label)
                ) {

                    RbSearchBar(
                        fullTextPlaceholder = stringResource(if (CardMerchantTokensScreenData.model.isWallet()) R.string.card_tokens_wallets_label_name else R.string.card_tokens_merchants_label_name),
                        setFocus = false,
                        onFullTextChanged = { setFullText(it.orEmpty()) },
                    )

                    if (loading == true)
                        loadingSpinnerItem()
                    else {
                        // This branch is reached either with a nonblank filter or with a nonempty
                        // list, so the inline empty message appears only for a search that matched
                        // nothing.
                        if ((filteredTokens == null || filteredTokens?.isEmpty() == true) && filter.isNotBlank()) {
                            NewEmptyState(
                                message = if (CardMerchantTokensScreenData.model.isWallet()) stringResource(
                                    R.string.card_tokens_label_no_wallets
                                ) else stringResource(R.string.card_tokens_label_no_merchants),
                                fillMaxSize = false,
                            )
                        }
                    }


                }
            }
        }
        filteredTokens?.let { tokens ->
            if (tokens.isNotEmpty()) {
                // Rows are appended after the header item; only the row at lastIndex gets
                // isLastIndex, which changes its shadow clip and hides its divider.
                itemsIndexed(tokens) { index: Int, token: CardMerchantTokensModel ->
                    CardMerchantTokensWalletCard(navController, token, isLastIndex = index == tokens.lastIndex)
                }
            }
        }
    }
}

/**
 * Entry point for the token list: wires the lifecycle reload, the scaffold with a title chosen by
 * token type, the list content and page tracking.
 */
@Composable
fun CardMerchantTokensOverviewScreen(
    navController: NavHostController,
    viewModel: CardMerchantTokensOverviewViewModel = hiltViewModel()
) {
    // Init lifecycle
    initLifecycleEventObserver { event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Runs on every ON_RESUME, including the first time the screen is shown, so the
                // list is fetched again whenever the screen comes back to the foreground.
                viewModel.loadMerchantTokens()
            }

            else -> {} // No op
        }
    }

    // The scaffold's own loading overlay is off because loading is shown inside the list.
    RbScaffold(
        loading = false,
        navigateUp = true,
        scrollable = false,
        navController = navController,
        title = stringResource(if (CardMerchantTokensScreenData.model.isWallet()) R.string.card_tokens_wallets_title else R.string.card_tokens_merchants_title)
    ) {
        CardMerchantTokensOverviewContent(
            viewModel,
            navController,
            viewModel::setFullText
        )
    }

    // The tracked page id follows the same wallet or merchant check as the title.
    if (CardMerchantTokensScreenData.model.isWallet()) logPageView(PageId.APP_CARD_TOKENS_WALLETS_LIST)
    else logPageView(PageId.APP_CARD_TOKENS_MERCHANTS_LIST)
}

/**
 * One tappable token row with a merchant avatar, a status pill and a picker arrow, styled as part
 * of a shadowed card.
 */
@Composable
private fun CardMerchantTokensWalletCard(
    navController: NavHostController,
    token: CardMerchantTokensModel,
    isLastIndex: Boolean
) {
    val imageUrl = token.merchantImgUrl
    // A null or empty URL skips image loading, so the avatar falls back to the
    // card_token_no_avatar drawable.
    val merchantImage =
        if (imageUrl.isNullOrEmpty()) null else rememberCachedImagePainter(imageUrl)

    ListCellUDSLocalized(
        modifier = Modifier
            .padding(horizontal = UnifiedDesignSystemTheme.spaces.defaultPadding)
            .cardPartShadowDefaults(
                shadowClips = if (isLastIndex) CardShadowClips.top else CardShadowClips.bottom
            ),
        label = buildMerchantTokenWalletLabel(token),
        leading = ListCellUDSLeading.Avatar(
            initials = "",
            imageResourceId = R.drawable.card_token_no_avatar,
            painter = merchantImage,
            style = AvatarStyle.DefaultSurface
        ),
        trailing = ListCellUDSDualHorizontalItem(
            if (token.isActive() || token.isToSuspend()) ListCellUDSTrailing.Pill(
                stringResource(R.string.card_tokens_label_status_active),
                PillUDSDefaults.successStyle()
            ) else ListCellUDSTrailing.Pill(
                stringResource(R.string.card_tokens_label_status_blocked),
                PillUDSDefaults.errorStyle()
            ),
            ListCellUDSTrailing.Picker()
        ),
        showDivider = !isLastIndex,
        onListCellClick = {
            CardMerchantTokensScreenData.model = token
            navController.navigateTo(NavigationScreen.CardMerchantTokensDetail)
        },
    )
}

/**
 * Picks one of three label layouts. With an empty alias on a wallet token that has a device name
 * such as "Pixel", the result is "Pixel" with the caption "from date" under it. With an empty
 * alias otherwise, only the "from date" text is shown. With an alias, the alias is the title and
 * the caption lines follow the same device-name rule.
 */
@Composable
private fun buildMerchantTokenWalletLabel(model: CardMerchantTokensModel): ListCellUDSLabel = if (model.displayAlias.isEmpty()) if (CardMerchantTokensScreenData.model.isWallet() && !model.deviceName.isNullOrEmpty()) {
    ListCellUDSLabel.LabelCaption(
        text = model.deviceName,
        caption = stringResource(R.string.card_tokens_label_date_from) + " " + model.formattedActivationDate,
        truncationType = TruncationType.End(1)
    )
} else {
    ListCellUDSLabel.Text(
        text = stringResource(R.string.card_tokens_label_date_from) + " " + model.formattedActivationDate
    )
}
else {
    // The alias is limited to one line, and the caption colour is primary for wallets and
    // secondary for merchants.
    ListCellUDSLabelCaptionBottomMultiple(
        text = model.displayAlias,
        maxLines = 1,
        lines = (if (CardMerchantTokensScreenData.model.isWallet() && !model.deviceName.isNullOrEmpty()) arrayOf(
            model.deviceName,
            stringResource(R.string.card_tokens_label_date_from) + " " + model.formattedActivationDate
        ) else arrayOf(stringResource(R.string.card_tokens_label_date_from) + " " + model.formattedActivationDate)),
        color = if (CardMerchantTokensScreenData.model.isWallet()) UnifiedDesignSystemTheme.colors.captionPrimary else UnifiedDesignSystemTheme.colors.captionSecondary
    )
}
