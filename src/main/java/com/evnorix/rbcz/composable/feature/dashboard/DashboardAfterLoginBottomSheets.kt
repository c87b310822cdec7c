/*
 * Builds the two bottom sheets offered on the dashboard after login: one for biometric sign-in and
 * one for notifications. Three private composables supply the shared header, body and footer
 * layout. Each public function fills one of them with its own strings, icon and navigation target.
 * The header's close action and both footer buttons dismiss the sheet by launching hide() on the
 * caller's coroutine scope. Callers should pass the same scope and BottomSheetScaffoldStateUDS to
 * a sheet's header and footer so that both close the same sheet.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.garmeren.mobrix.design.text.HeadlineGroup
import com.garmeren.mobrix.design.text.HeadlineGroupAlignment
import com.garmeren.mobrix.design.text.HeadlineGroupCaption
import com.garmeren.mobrix.design.text.HeadlineGroupHeading
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.feature.biometry.BiometryCertificationScreenData
import com.evnorix.rbcz.composable.utils.LightThemePreview
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.RichTextAttributes
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared sheet body: a centered icon above a centered headline group. The caption is rendered as
 * rich text with the accent color attribute applied.
 */
@Composable
internal fun DashboardAfterLoginBottomSheetContent(
    iconRes: Int,
    heading: String,
    text: String,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(
            vertical = UnifiedDesignSystemTheme.spaces.verticalSpacing()
        )
    ) {
        // The column aligns its children to the start, so the icon is centered only by its own
        // align modifier. A null contentDescription makes the icon decorative, so accessibility
        // services skip it.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(UnifiedDesignSystemTheme.spaces.iconSize())
                .align(Alignment.CenterHorizontally),
        )
        // Both heading and caption are passed as rich text. Equal start and end padding keeps the
        // centered text away from the sheet edges.
        HeadlineGroup(
            heading = HeadlineGroupHeading.HeadlineGroupHeadingRichText(
                text = heading
            ),
            modifier = Modifier.padding(
                top = UnifiedDesignSystemTheme.spaces.headingTopSpacing(),
                start = UnifiedDesignSystemTheme.spaces.horizontalSpacing(),
                end = UnifiedDesignSystemTheme.spaces.horizontalSpacing()
            ),
            caption = HeadlineGroupCaption.RichText(
                text = text,
                attributes = listOf(
                    RichTextAttributes.accentColorAttribute()
                ),
            ),
            alignment = HeadlineGroupAlignment.Center
        )
    }
}

/**
 * Shared two-button footer. Both buttons hide the sheet, but only the main button runs the
 * caller's action.
 */
@Composable
private fun DashboardAfterLoginBottomSheetFooter(
    coroutineScope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    onMainButtonClick: () -> Unit,
    firstButton: String,
    secondButton: String,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The secondary button only dismisses the sheet and triggers no navigation.
        ScaffoldSubButton(firstButton) {
            coroutineScope.launch {
                bottomSheetScaffoldState.hide()
            }
        }
        // onMainButtonClick runs synchronously before hide() is launched, so any navigation it
        // requests starts while the sheet is still showing.
        ScaffoldMainButton(secondButton) {
            onMainButtonClick()
            coroutineScope.launch {
                bottomSheetScaffoldState.hide()
            }
        }
    }
}

/**
 * Shared header with a text title and a close icon that has no label. Tapping the icon hides the
 * sheet.
 */
@Composable
private fun DashboardAfterLoginBottomSheetHeader(
    coroutineScope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    title: String,
) {
    BottomSheetHeaderWithBackground(
        title = BarTitle.TextBarTitle(
            text = title,
        ),
        action = BarAction.IconBarAction(
            icon = R.drawable.ui_ic_close,
            label = null
        ) {
            coroutineScope.launch {
                bottomSheetScaffoldState.hide()
            }
        }
    )
}

/**
 * Previews only the biometry body, in the light theme because false is passed to the theme.
 */
@Composable
@LightThemePreview
private fun DashboardAfterLoginBottomSheetLightPreview() {
    UnifiedDesignSystemTheme(false) {
        BiometryBottomSheetContent()
    }
}

/**
 * Header for the biometry sheet; it uses the fingerprint title string.
 */
@Composable
fun BiometryBottomSheetHeader(
    coroutineScope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
) {
    DashboardAfterLoginBottomSheetHeader(
        coroutineScope = coroutineScope,
        bottomSheetScaffoldState = bottomSheetScaffoldState,
        title = stringResource(R.string.login_action_second_bio_title_fingerprint),
    )
}

/**
 * Body for the biometry sheet, built from the touch ID icon and the fingerprint heading and
 * description strings.
 */
@Composable
fun BiometryBottomSheetContent() {
    DashboardAfterLoginBottomSheetContent(
        iconRes = R.drawable.ui_ic_default_touch_id,
        heading = stringResource(id = R.string.login_action_second_title_fingerprint),
        text = stringResource(id = R.string.login_action_second_description_fingerprint),
    )
}

/**
 * Footer for the biometry sheet. Its main button opens the biometry certification settings screen.
 */
@Composable
fun BiometryBottomSheetFooter(
    coroutineScope: CoroutineScope,
    navController: NavHostController,
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
) {
    // Before navigating, the main action stores NavigationScreen.Dashboard in
    // BiometryCertificationScreenData. The route argument is a 19-character string built at
    // runtime. chars[16] comes from XOR of two constants, and every other slot is XORed from a
    // slot filled earlier. The assignment order therefore matters: moving a line up would read a
    // slot still holding the zero char. The finished string is interned before being appended to
    // the SettingsBiometryCertification route.
    DashboardAfterLoginBottomSheetFooter(
        coroutineScope = coroutineScope,
        bottomSheetScaffoldState = bottomSheetScaffoldState,
        onMainButtonClick = {
            BiometryCertificationScreenData.setScreen(NavigationScreen.Dashboard)
            val chars = CharArray(19)
            chars[16] = (0x270c xor 0x274e).toChar()
            chars[8] = (chars[16].code xor 0x1d).toChar()
            chars[17] = (chars[8].code xor 0x13).toChar()
            chars[6] = (chars[8].code xor 0xd).toChar()
            chars[7] = (chars[17].code xor 0x15).toChar()
            chars[18] = (chars[6].code xor 0x17).toChar()
            chars[4] = (chars[17].code xor 9).toChar()
            chars[5] = (chars[7].code xor 0xd).toChar()
            chars[0] = (chars[5].code xor 0x16).toChar()
            chars[14] = (chars[16].code xor 0xc).toChar()
            chars[2] = (chars[0].code xor 0xd).toChar()
            chars[10] = (chars[16].code xor 0xe).toChar()
            chars[3] = (chars[6].code xor 0x1f).toChar()
            chars[1] = (chars[4].code xor 0xc).toChar()
            chars[13] = (chars[0].code xor 7).toChar()
            chars[11] = (chars[0].code xor 0xe).toChar()
            chars[15] = (chars[17].code xor 0xd).toChar()
            chars[12] = (chars[17].code xor 0x13).toChar()
            chars[9] = (chars[1].code xor 8).toChar()
            navController.navigate(NavigationScreen.SettingsBiometryCertification.appendArgument(
                argument = String(chars).intern()))
        },
        firstButton = stringResource(R.string.login_action_second_button_no),
        secondButton = stringResource(R.string.login_action_second_button_yes),
    )
}

/**
 * Header for the notifications sheet, using the notifications title string.
 */
@Composable
fun InformMeBottomSheetHeader(
    coroutineScope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
) {
    DashboardAfterLoginBottomSheetHeader(
        coroutineScope = coroutineScope,
        bottomSheetScaffoldState = bottomSheetScaffoldState,
        title = stringResource(R.string.login_action_fifth_notifications_title),
    )
}

/**
 * Body for the notifications sheet, built from the chat icon and its heading and description
 * strings.
 */
@Composable
fun InformMeBottomSheetContent() {
    DashboardAfterLoginBottomSheetContent(
        iconRes = R.drawable.ui_ic_chat_1,
        heading = stringResource(R.string.login_action_fifth_title),
        text = stringResource(R.string.login_action_fifth_description),
    )
}

/**
 * Footer for the notifications sheet. Unlike the biometry footer, its main action only navigates
 * to the SettingsInformMe route, with no argument and no screen data set first.
 */
@Composable
fun InformMeBottomSheetFooter(
    coroutineScope: CoroutineScope,
    navController: NavHostController,
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
) {
    DashboardAfterLoginBottomSheetFooter(
        coroutineScope = coroutineScope,
        bottomSheetScaffoldState = bottomSheetScaffoldState,
        onMainButtonClick = {
            navController.navigate(NavigationScreen.SettingsInformMe.route)
        },
        firstButton = stringResource(R.string.login_action_fifth_button_no),
        secondButton = stringResource(R.string.login_action_fifth_button_yes),
    )
}
