/*
 * Shows an operation code handed in by the caller on a scrollable scaffold screen, with a close
 * button in the footer, a description row and a centred note below the code. The screen keeps no
 * state of its own: the code string is displayed as given, navigation goes through the supplied
 * controller, and a page-view event is logged from the same composable body. The preview composes
 * the screen with a locally remembered controller and a string assembled from character
 * arithmetic.
 */
package com.evnorix.rbcz.composable.feature.rbkey.offline

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.misc.SquircleInitial
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * Two paths leave the screen: up-navigation, because navigateUp is true with the same controller,
 * and the footer button, which pops the back stack and so returns to whatever destination pushed
 * this one.
 */
@Composable
fun RbKeyOfflineCodeScreen(controller: NavHostController, operationCode: String) {
    // loading is fixed to false, so the scaffold never shows a loading state here and the code
    // must already be known before navigating to this screen.
    RbScaffold(
        scrollable = true,
        loading = false,
        navController = controller,
        navigateUp = true,
        title = stringResource(R.string.MT_GIB_certification_offline_confirmation_title),
        footer = {
            ScaffoldMainButton(
                text = stringResource(R.string.MT_GIB_certification_offline_confirmation_button_close),
                onClick = {
                    controller.popBackStack()
                }
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(UnifiedDesignSystemTheme.spaces.contentPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The code is rendered verbatim in the display style with no formatting or
                // grouping, so an empty string still yields a line that keeps its vertical
                // padding.
                Text(
                    text = operationCode,
                    modifier = Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.sectionSpacing),
                    style = UnifiedDesignSystemTheme.typography.display,
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ){
                    // A squircle showing the fixed character '3' in the secondary style sits to
                    // the left of the description text, top-aligned with it.
                    SquircleInitial(
                        char = '3',
                        style = SquircleUDSDefaults.squircleStyleSecondary(),
                    )
                    Text(
                        text = stringResource(R.string.MT_GIB_certification_offline_confirmation_description),
                        Modifier.padding(start = UnifiedDesignSystemTheme.spaces.contentPadding),
                        color = UnifiedDesignSystemTheme.colors.textSecondary,
                        style = UnifiedDesignSystemTheme.typography.body,
                    )
                }
                // Padding is chained, top then horizontal, so the note gets section spacing above
                // and content padding on both sides while its text stays centred.
                Text(
                    text = stringResource(R.string.MT_GIB_certification_offline_confirmation_note),
                    modifier = Modifier
                        .padding(top = UnifiedDesignSystemTheme.spaces.sectionSpacing)
                        .padding(horizontal = UnifiedDesignSystemTheme.spaces.contentPadding),
                    textAlign = TextAlign.Center,
                    style = UnifiedDesignSystemTheme.typography.caption,
                )
            }
        }
    )

    // region - TRACKING
       logPageView(
             PageId.APP_RB_KEY_OFFLINE_RESULT,
       )
    // endregion
}

@Preview
@Composable
fun RbKeyOfflineCodeScreenPreview() {
    // rememberNavController supplies a real NavHostController so the screen's navigation parameter
    // is satisfied in the preview.
    val controller = rememberNavController()
    // Each of the 14 slots is written exactly once, and these lines must keep their order because
    // every slot except chars[11] is XORed from a slot set earlier, such as chars[11], chars[5],
    // chars[6] or chars[9].
    val chars = CharArray(14)
    chars[11] = (0xffffdb8c.toInt() xor 0xffffdbb4.toInt()).toChar()
    chars[2] = (chars[11].code xor 0xb).toChar()
    chars[5] = (chars[11].code xor 0xd).toChar()
    chars[13] = (chars[11].code xor 0xe).toChar()
    chars[12] = (chars[11].code xor 0xf).toChar()
    chars[6] = (chars[5].code xor 3).toChar()
    chars[8] = (chars[11].code xor 0).toChar()
    chars[0] = (chars[13].code xor 7).toChar()
    chars[10] = (chars[6].code xor 0xf).toChar()
    chars[1] = (chars[5].code xor 7).toChar()
    chars[3] = (chars[12].code xor 3).toChar()
    chars[7] = (chars[5].code xor 2).toChar()
    chars[9] = (chars[11].code xor 0x15).toChar()
    chars[4] = (chars[9].code xor 0).toChar()
    // The assembled characters become a String, which is interned and passed as the operation
    // code.
    RbKeyOfflineCodeScreen(controller, String(chars).intern())
}
