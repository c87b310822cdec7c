package com.evnorix.rbcz.composable.feature.dortevik

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.activity.UdsLoginActivity
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.garmeren.mobrix.design.text.HeadlineGroup
import com.garmeren.mobrix.design.text.HeadlineGroupAlignment
import com.garmeren.mobrix.design.text.HeadlineGroupCaption
import com.garmeren.mobrix.design.text.HeadlineGroupHeading
import cz.rb.app.smartphonebanking.R

/**
 * Shown when the fraud SDK ended the session: the user can only start again from the launcher,
 * which opens in a new task.
 */
@Composable
fun DortevikLogoutScreen(navController: NavHostController, isDarkMode: Boolean) {
    val context = LocalContext.current
    RbScaffold(
        navController = navController,
        navigateUp = false,
        topBarVisible = false,
        contentAlignment = Alignment.Center,
        footer = {
            ScaffoldMainButton(text = stringResource(R.string.dortevik_logout_button), onClick = {
                context.startActivity(
                    Intent(context, UdsLoginActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
            })
        },
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painter = painterResource(
                    if (isDarkMode) R.drawable.ui_ic_logo_symbol_white else R.drawable.ui_ic_logo_symbol_black
                ),
                contentDescription = null,
            )
            HeadlineGroup(
                heading = HeadlineGroupHeading.HeadlineGroupHeadingRichText(stringResource(R.string.dortevik_logout_title)),
                caption = HeadlineGroupCaption.RichText(stringResource(R.string.dortevik_logout_text)),
                modifier = Modifier.fillMaxWidth(),
                alignment = HeadlineGroupAlignment.Center,
            )
        }
    }
}
