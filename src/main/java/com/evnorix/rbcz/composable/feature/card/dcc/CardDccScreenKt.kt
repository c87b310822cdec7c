/*
 * Builds the card DCC settings screen: a scaffold with a hideable bottom sheet, a body that
 * reflects the card's DCC state, two info links and an embedded video. CardDccScreen owns the
 * sheet state and a MutableState that selects which content the sheet shows. ScreenContent
 * receives only callbacks. Two of them set that selector and open the sheet, and the switch
 * callback navigates to the certification route instead. The card is read from CardScreenData
 * rather than passed in, and YouTubePlayer wraps the library view in an AndroidView that cues the
 * video once the player is ready and releases it when removed.
 */
package com.evnorix.rbcz.composable.feature.card.dcc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.collapseBottomSheet
import com.evnorix.rbcz.utils.expandBottomSheet
import cz.rb.app.smartphonebanking.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CardDccScreen(controller: NavHostController) {

    // Scope for the suspend calls behind expandBottomSheet and collapseBottomSheet, which the
    // click handlers launch outside composition.
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts Hidden, so nothing is shown until a link handler expands it.
    val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS =
        rememberBottomSheetScaffoldState(
            bottomSheetState = rememberBottomSheetStateUDS(
                initialValue = SheetValue.Hidden
            )
        )
    // Null means no sheet content is chosen yet, and the content slot then renders nothing. It is
    // held in remember, so the choice survives recomposition but not leaving the screen.
    val bottomSheetType: MutableState<BottomSheetType?> = remember {
        mutableStateOf(null)
    }


    // Scrolling is disabled on the scaffold itself. The sheet's content, header and state are
    // bundled through bottomSheetConfig, so the close button and the link handlers drive the same
    // bottomSheetScaffoldState.
    RbScaffold(
        topBarVisible = true,
        scrollable = false,
        navController = controller,
        title = stringResource(R.string.debitcard_dcc_title),
        bottomSheetConfig = bottomSheetConfig(
            content = {
                when (bottomSheetType.value) {
                    // The sheet body is chosen on each recomposition from bottomSheetType.
                    // Changing the value swaps the content without rebuilding the sheet.
                    BottomSheetType.DccDescription -> CardDccDescriptionContent()
                    BottomSheetType.DccHowItWorks -> CardDccHowItWorksContent()
                    else -> {}
                }
            },
            header = {
                BottomSheetHeaderWithBackground(
                    action = BarAction.IconBarAction(
                        icon = cz.rb.app.smartphonebanking.R.drawable.ui_ic_close,
                        null,
                        onClick = {
                            bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
                        },
                    ),
                    showDivider = true,
                )
            },
            scaffoldState = bottomSheetScaffoldState,
        ),
        ) { _ ->
        val card = CardScreenData.card!!

        // CardScreenData.card must be set before this screen is composed, because the non-null
        // assertion just above throws on null. Each link handler writes bottomSheetType before
        // expanding, so the sheet opens with the matching content rather than the previous one.
        ScreenContent(
            card = card,
            onSwitchClicked = {
                controller.navigate(NavigationScreen.CardDccCertification.route)
            },
            onDescriptionClick = {
                bottomSheetType.value = BottomSheetType.DccDescription
                bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
            },
            onHowItWorksClick = {
                bottomSheetType.value = BottomSheetType.DccHowItWorks
                bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
            }
        )
    }
    // Called in the composable body, so it runs on each composition of CardDccScreen, not only on
    // first display.
    logPageView(PageId.DCC_INTRO)
}


/**
 * Stateless body. All actions are reported through the three callbacks, and the only data read is
 * card.dccActivated.
 */
@Composable
private fun ScreenContent(
    card: Card,
    onSwitchClicked: () -> Unit,
    onDescriptionClick: () -> Unit,
    onHowItWorksClick: () -> Unit,
) {
    // A large header widget hosts every section in one column, in this top-to-bottom order.
    HeaderWidget(
        title = stringResource(R.string.debitcard_dcc_label),
        null,
        size = WidgetHeaderSize.Large,
        showDivider = false,
        content = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The switch only mirrors dccActivated. A null value counts as off, for example
                // null gives checked = false. Tapping the cell does not toggle it here and instead
                // calls onSwitchClicked.
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(R.string.debitcard_dcc_switch)),
                    trailing = ListCellUDSTrailing.Switch(checked = card.dccActivated == true),
                    showDivider = false,
                    onListCellClick = onSwitchClicked
                )
                // The same test as the switch, so the alert always agrees with it. Only true shows
                // the warning-styled "on" alert, while false and null both show the
                // checkmark-styled "off" alert.
                if (card.dccActivated == true) {
                    ContainedCellUDS(
                        primaryText = stringResource(R.string.debitcard_dcc_alert_on_heading),
                        secondaryFirstText = stringResource(R.string.debitcard_dcc_alert_on_text),
                        style = ContainedCellUDSDefaults.warningOutlineStyle()
                    )
                } else {
                    ContainedCellUDS(
                        primaryText = stringResource(R.string.debitcard_dcc_alert_off_heading),
                        secondaryFirstText = stringResource(R.string.debitcard_dcc_alert_off_text),
                        style = ContainedCellUDSDefaults.checkmarkStyle()
                    )
                }
                // Starts the info section. Its two link cells below share the outlined info icon
                // and a picker trailing element.
                ListSubHeaderUDS(
                    title = stringResource(R.string.debitcard_dcc_label_info),
                    size = ListSubHeaderSize.Large
                )
                // The divider separates this cell from the second link. The second link sets
                // showDivider = false because it is the last cell before the video section.
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(R.string.debitcard_dcc_link_info1)),
                    leading = ListCellUDSLeading.Icon(painterResource(cz.rb.app.smartphonebanking.R.drawable.ui_ic_info_outlined), null),
                    trailing = ListCellUDSTrailing.Picker(),
                    showDivider = true,
                    onListCellClick = onDescriptionClick
                )
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(R.string.debitcard_dcc_link_info2)),
                    leading = ListCellUDSLeading.Icon(painterResource(cz.rb.app.smartphonebanking.R.drawable.ui_ic_info_outlined), null),
                    trailing = ListCellUDSTrailing.Picker(),
                    showDivider = false,
                    onListCellClick = onHowItWorksClick
                )
                // Extra top padding from the theme's section spacing sets the video section apart
                // from the links above.
                ListSubHeaderUDS(
                    modifier = Modifier.padding(
                        top = UnifiedDesignSystemTheme.instance.spaces.sectionSpacing()
                    ),
                    title = stringResource(R.string.debitcard_dcc_video_title),
                    size = ListSubHeaderSize.Large
                )
                // Theme body style and colour, padded like the player below so the text and video
                // line up.
                Text(
                    modifier = Modifier.padding(
                        UnifiedDesignSystemTheme.instance.spaces.contentPadding(),
                    ),
                    text = stringResource(R.string.debitcard_dcc_video_text),
                    style = UnifiedDesignSystemTheme.instance.typography.bodyStyle(),
                    color = UnifiedDesignSystemTheme.instance.colors.bodyTextColor(),
                )
                // The fixed video id is passed straight to the player wrapper.
                YouTubePlayer(
                    videoId = "iBk8DKRWGV0",
                    modifier = Modifier.padding(
                        UnifiedDesignSystemTheme.instance.spaces.contentPadding(),
                    )
                )
            }
        },
    )
}

/**
 * Embeds a video through YouTubePlayerView. Only videoId and the modifier are configurable.
 */
@Composable
fun YouTubePlayer(
    videoId: String,
    modifier: Modifier
) {
    // The factory runs once when the view is created, so the listener is attached once. Later
    // recompositions do not re-cue a changed videoId because no update block is given.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            YouTubePlayerView(context).apply {
                // Cueing has to wait for onReady, since the player object exists only after the
                // view has initialised.
                addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                    override fun onReady(player: YouTubePlayer) {
                        super.onReady(player)
                        // Cues rather than loads, so the video is prepared at 0 seconds without
                        // starting playback until the user presses play.
                        player.cueVideo(videoId, 0f)
                    }
                })
            }
        },
        onRelease = { view ->
            view.release()
        },
    )
}
