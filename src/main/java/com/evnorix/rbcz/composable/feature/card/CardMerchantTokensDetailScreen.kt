/*
 * Renders the detail screen for one card token (wallet, merchant or click-to-pay), reading the
 * token from the shared CardMerchantTokensScreenData.model and the card and enrollment status from
 * CardScreenData rather than from parameters. CardMerchantTokensDetailScreen picks the title by
 * token type, hosts the content in RbScaffold, supplies a callback that opens web addresses
 * through a view intent, and logs a page view. CardMerchantTokensDetailContent lays out, top to
 * bottom, an avatar with title and subtitle, a status banner, and a section holding either a
 * manage-link cell or a status switch plus a nickname cell. Only the nickname comes from the view
 * model, through LiveData. Editing the nickname hands the card and token to
 * ProductChangeNicknameScreenData before navigating, so the shared holders must already be
 * populated when this screen opens.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions

import com.garmeren.mobrix.design.avatar.AvatarSize
import com.garmeren.mobrix.design.avatar.AvatarStyle
import com.garmeren.mobrix.design.avatar.AvatarUDS
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.rememberCachedImagePainter
import com.evnorix.rbcz.composable.common.components.NicknameListCell
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.feature.changenickname.ProductChangeNicknameScreenData
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.PageId

import cz.rb.app.smartphonebanking.R

import eu.inmite.android.fw.utils.IntentUtils

import gnodelntl.ak

/**
 * Screen entry point that builds the scaffold and title and logs analytics. The content composable
 * is given a web callback, so it never touches Context itself.
 */
@Composable
fun CardMerchantTokensDetailScreen(
    navController: NavHostController,
    viewModel: CardMerchantTokensDetailViewModel = hiltViewModel()
) {
    // The context is read here, during composition, because LocalContext.current can't be read
    // from the click callback, which runs later outside composition.
    val context = LocalContext.current
    // The title follows tokenType. Wallet and Merchant get their own strings, and any other type,
    // such as click-to-pay, falls back to the click-to-pay link string.
    RbScaffold(navController = navController, title = stringResource(
        id = when (CardMerchantTokensScreenData.model.tokenType) {
            MerchantTokenType.Wallet.type -> R.string.card_tokens_wallet_detail_title
            MerchantTokenType.Merchant.type -> R.string.card_tokens_merchant_detail_title
            else -> R.string.card_tokens_intro_link_c2p
        }
    ), ) { _ ->
        CardMerchantTokensDetailContent(
            navController,
            viewModel
        ) { context.startActivity(IntentUtils.createViewIntent(it)) }
    }
    // This when has no else branch, so token types other than Wallet and Merchant log no page
    // view. It sits in the composable body, so it runs again on every composition of this screen.
    when (CardMerchantTokensScreenData.model.tokenType) {
        MerchantTokenType.Wallet.type -> logPageView(PageId.APP_CARD_TOKENS_WALLETS_DETAIL)
        MerchantTokenType.Merchant.type -> logPageView(PageId.APP_CARD_TOKENS_MERCHANTS_DETAIL)
    }
}

/**
 * Builds the detail body from the shared token model. Status and type decide which banner, switch
 * and cells appear, and navigation is done through navController.
 */
@Composable
fun CardMerchantTokensDetailContent(
    navController: NavHostController,
    viewModel: CardMerchantTokensDetailViewModel,
    onWebClick: (String) -> Unit,
) {
    val data = CardMerchantTokensScreenData.model
    // The switch shows as on for Active and ToSuspend, so a token still pending suspension reads
    // as on. Suspended and ToResume give false.
    val tokenActive = data.isActive() || data.isToSuspend()
    // The switch is interactive only for Active and Suspended. The pending states ToSuspend and
    // ToResume render it disabled, though still visible.
    val tokenEnabled = data.isActive() || data.isSuspended()
    val isWallet = data.isWallet()
    // The value is null until the LiveData emits. The nickname cell shows an empty string until
    // then.
    val tokenAlias by viewModel.aliasLiveData.observeAsState()

    // Brings the theme's spaces and typography into scope for the padding and text styles below.
    with(UnifiedDesignSystemTheme) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The bottom padding is zero because the status banner follows directly under the
            // header block.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = spaces.contentPadding(),
                        top = spaces.topPadding,
                        end = spaces.contentPadding(),
                        bottom = 0.dp,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // Click-to-pay gets an outlined avatar with the click-to-pay icon as placeholder.
                // Other tokens get the default surface and the generic token placeholder.
                val avatarStyle = if (data.isClickToPay()) AvatarStyle.OutLined else AvatarStyle.DefaultSurface
                // The painter is null when merchantImgUrl is null or empty, so the placeholder
                // icon shows. Otherwise the image is loaded through the cached painter.
                AvatarUDS(
                    Modifier.wrapContentWidth(),
                    contentDescription = "",
                    placeHolderIcon = if (data.isClickToPay()) R.drawable.ic_click_to_pay else R.drawable.card_token_no_avatar,
                    style = avatarStyle,
                    size = AvatarSize.XLarge,
                    painter = if (data.merchantImgUrl.isNullOrEmpty()) null else rememberCachedImagePainter(
                        data.merchantImgUrl
                    )
                )

                // The top gap is always titleBottom. The bottom gap is titleBottom for
                // click-to-pay, which has no subtitle under it, and contentPadding for other
                // tokens, which leaves room before the subtitle.
                val verticalPadding1 = spaces.titleBottom
                val verticalPadding2 =
                    if (data.isClickToPay()) spaces.titleBottom else spaces.contentPadding()

                // Click-to-pay shows a fixed string. Other tokens show the model's displayAlias,
                // not the live alias observed from the view model.
                Text(
                    text = if (data.isClickToPay()) stringResource(R.string.card_tokens_intro_link_c2p) else data.displayAlias,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = verticalPadding1,
                            bottom = verticalPadding2
                        ),
                    textAlign = TextAlign.Center,
                    style = typography.titleStyle()
                )

                // Click-to-pay has no subtitle. In the fallback branch the text is the date label,
                // a single space, then formattedActivationDate.
                if (!data.isClickToPay()) {
                    // Wallets show their own subtitle when present, otherwise the start date
                    Text(
                        text = if (isWallet && !data.deviceName
                                .isNullOrEmpty()
                        ) data.deviceName ?: "" else stringResource(R.string.card_tokens_label_date_from) + " " + data.formattedActivationDate,
                        modifier = Modifier.padding(
                            bottom = spaces.titleBottom
                        ),
                        style = typography.subtitleStyle
                    )
                }
            }

            if (data.isClickToPay()) {
                // This state comes from the card's enrollment status, not from the token. Only the
                // Active value gets the info banner, and any other value shows the processing
                // warning.
                if (CardScreenData.enrollmentStatus == ClickToPayStatus.Active.value) {
                    ContainedCellUDS(
                        primaryText = stringResource(R.string.card_tokens_intro_label_c2p_detail_active_heading),
                        secondaryFirstText = stringResource(R.string.card_tokens_intro_label_c2p_detail_active_text),
                        style = ContainedCellUDSDefaults.infoStyle()
                    )
                } else {
                    ContainedCellUDS(
                        primaryText = stringResource(R.string.card_tokens_intro_label_c2p_detail_processing_heading),
                        secondaryFirstText = stringResource(R.string.card_tokens_intro_label_c2p_detail_processing_text),
                        style = ContainedCellUDSDefaults.warningOutlineStyle()
                    )
                }
            } else {
                // The banner is picked by status string. A status matching none of the four
                // branches renders no banner, because the when has no else.
                when (data.tokenStatus) {
                    MerchantTokenStatus.Active.status -> ContainedCellUDS(
                        primaryText = stringResource(if (isWallet) R.string.card_tokens_wallets_active_title else R.string.card_tokens_merchants_active_title),
                        secondaryFirstText = stringResource(if (isWallet) R.string.card_tokens_wallets_active_text else R.string.card_tokens_merchants_active_text),
                        style = ContainedCellUDSDefaults.infoStyle()
                    )

                    MerchantTokenStatus.Suspended.status -> ContainedCellUDS(
                        primaryText = stringResource(if (isWallet) R.string.card_tokens_wallets_suspended_title else R.string.card_tokens_merchants_suspended_title),
                        secondaryFirstText = stringResource(if (isWallet) R.string.card_tokens_wallets_suspended_text else R.string.card_tokens_merchants_suspended_text),
                        style = ContainedCellUDSDefaults.infoStyle()
                    )

                    // The pending states show only a heading, with no secondary text. ToSuspend
                    // uses the warning outline and ToResume the checkmark style.
                    MerchantTokenStatus.ToSuspend.status -> ContainedCellUDS(
                        primaryText = stringResource(if (isWallet) R.string.card_tokens_wallets_to_suspend else R.string.card_tokens_merchants_to_suspend),
                        style = ContainedCellUDSDefaults.warningOutlineStyle()
                    )


                    MerchantTokenStatus.ToResume.status -> ContainedCellUDS(
                        primaryText = stringResource(if (isWallet) R.string.card_tokens_wallets_to_resume else R.string.card_tokens_merchants_to_resume),
                        style = ContainedCellUDSDefaults.checkmarkStyle()
                    )
                }
            }

            // The section heading follows the same tokenType mapping as the screen title: Wallet
            // and Merchant get their own labels, and anything else gets the click-to-pay detail
            // label.
            HeaderWidget(
                title = stringResource(
                    id = when (data.tokenType) {
                        MerchantTokenType.Wallet.type -> R.string.card_tokens_wallets_label_detail
                        MerchantTokenType.Merchant.type -> R.string.card_tokens_merchants_label_detail
                        else -> R.string.card_tokens_intro_label_c2p_detail
                    }
                ), size = WidgetHeaderSize.Large
            ) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    if (data.isClickToPay()) {
                        // The label is two lines joined with a newline: the shared manage text,
                        // then a network line. A card that is null or not Visa gets the Mastercard
                        // line, because the check compares against true.
                        ListCellUDSLocalized(
                            label = if (CardScreenData.card?.isVisa() == true) ListCellUDSLabel.Label(
                                stringResource(R.string.card_tokens_intro_label_c2p_manage) + "\n" +
                                        stringResource(R.string.card_tokens_intro_label_c2p_manage_visa)
                            ) else ListCellUDSLabel.Label(
                                stringResource(R.string.card_tokens_intro_label_c2p_manage) + "\n" +
                                        stringResource(R.string.card_tokens_intro_label_c2p_manage_mastercard)
                            ),
                            leading = ListCellUDSLeading.Squircle(
                                resource = R.drawable.ui_ic_web_site,
                                contentDescription = null,
                                palette = SquirclePalette.Solid,
                                style = SquircleUDSDefaults.squircleStyleTertiary()
                            ),
                            trailing = ListCellUDSTrailing.Picker(),
                        ) {
                            // The same Visa test picks the address passed to onWebClick, which the
                            // screen wrapper opens as a view intent. A null card takes the
                            // Mastercard branch.
                            if (CardScreenData.card?.isVisa() == true) {
                                onWebClick.invoke(ak.a(693))
                            } else {
                                // Non-Visa cards open a fixed Mastercard profile page.
                                onWebClick.invoke("https://src.mastercard.com/profile/return?cmp=cz.cs-cz.eu.mccom.viewProfile&locale=cs_CZto")
                            }
                        }
                    } else {
                        // The same switch cell is rendered for each of the four known statuses.
                        // Any other status shows no switch, but the nickname cell below is still
                        // rendered.
                        if (data.tokenStatus == MerchantTokenStatus.Active.status) {
                            ListCellUDSLocalized(
                                label = ListCellUDSLabel.Label(
                                    stringResource(if (!isWallet) R.string.card_tokens_merchants_switch else R.string.card_tokens_wallets_switch),
                                ),
                                trailing = ListCellUDSTrailing.Switch(tokenActive),
                                enabled = tokenEnabled,
                            ) {
                                // Tapping does not change the token status here. It only opens the
                                // certification screen, whatever direction the change would go.
                                navController.navigateTo(
                                    NavigationScreen.CardMerchantTokensStatusCertification
                                )
                            }
                        } else if (data.tokenStatus == MerchantTokenStatus.Suspended.status) {
                            ListCellUDSLocalized(
                                label = ListCellUDSLabel.Label(
                                    stringResource(if (!isWallet) R.string.card_tokens_merchants_switch else R.string.card_tokens_wallets_switch)
                                ),
                                trailing = ListCellUDSTrailing.Switch(tokenActive),
                                enabled = tokenEnabled,
                            ) {
                                navController.navigateTo(
                                    NavigationScreen.CardMerchantTokensStatusCertification
                                )
                            }
                        } else if (data.tokenStatus == MerchantTokenStatus.ToSuspend.status) {
                            ListCellUDSLocalized(
                                label = ListCellUDSLabel.Label(
                                    stringResource(if (!isWallet) R.string.card_tokens_merchants_switch else R.string.card_tokens_wallets_switch)
                                ),
                                trailing = ListCellUDSTrailing.Switch(tokenActive),
                                enabled = tokenEnabled,
                            ) {
                                navController.navigateTo(
                                    NavigationScreen.CardMerchantTokensStatusCertification
                                )
                            }
                        } else if (data.tokenStatus == MerchantTokenStatus.ToResume.status) {
                            ListCellUDSLocalized(
                                label = ListCellUDSLabel.Label(
                                    stringResource(if (!isWallet) R.string.card_tokens_merchants_switch else R.string.card_tokens_wallets_switch)
                                ),
                                trailing = ListCellUDSTrailing.Switch(tokenActive),
                                enabled = tokenEnabled,
                            ) {
                                navController.navigateTo(
                                    NavigationScreen.CardMerchantTokensStatusCertification
                                )
                            }
                        }

                        // Shows the live alias from the view model. The trailing lambda starts the
                        // nickname change flow.
                        NicknameListCell(
                            title = stringResource(if (isWallet) R.string.card_tokens_wallets_label_name else R.string.card_tokens_merchants_label_name),
                            value = tokenAlias ?: "",
                            false
                        ) {
                            // The card and token are handed to ProductChangeNicknameScreenData by
                            // type, wallet or merchant, before navigating. The nickname screen
                            // reads them from there instead of from route arguments.
                            if (isWallet) {
                                ProductChangeNicknameScreenData.bindWalletCardToken(
                                    CardScreenData.card!!, CardMerchantTokensScreenData.model
                                )
                            } else {
                                ProductChangeNicknameScreenData.bindMerchantCardToken(
                                    CardScreenData.card!!, CardMerchantTokensScreenData.model
                                )
                            }

                            // Entries above the overview, including this detail screen, are popped
                            // before the nickname screen is pushed, so going back from it lands on
                            // the overview. The overview itself stays because inclusive is false,
                            // and saveState false discards the popped entries' state.
                            navController.navigate(
                                NavigationScreen.ProductChangeNickname.route, NavOptions.Builder()
                                    .setPopUpTo(
                                        NavigationScreen.CardMerchantTokensOverview.route,
                                        inclusive = false,
                                        saveState = false
                                    )
                                    .build()
                            )

                        }

                    }
                }
            }
        }
    }
}
