/*
 * Shows the reactivation pre-intro page inside RbScaffold: an icon, a centered heading and body
 * text, with a footer button only when NavigationUtils reports the RB Key app as installed. The
 * activity, taken from the composition's context by default, goes both to that check and to the
 * link opener run on click.
 */
package com.evnorix.rbcz.composable.feature.activation.reactivation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.util.getFragmentActivity
import com.evnorix.rbcz.utils.NavigationUtils
import cz.rb.app.smartphonebanking.R

/**
 * The footer dereferences activity with !!, so the screen composes only when the caller passes, or
 * the context resolves to, a non-null FragmentActivity.
 */
@Composable
fun ReactivationPreIntroScreen(controller: NavHostController, activity: FragmentActivity? = LocalContext.current.getFragmentActivity()) {
    RbScaffold(
        navController = controller,
        title = stringResource(R.string.reactivation_title),
        footer = {
            // The button is shown only when the RB Key app is available to open
            if (NavigationUtils.isRbKeyAppInstalled(activity!!)) {
                ScaffoldMainButton(text = stringResource(R.string.reactivation_preintro_button),
                    onClick = { NavigationUtils.openDefaultLink(activity) })
            }
        }
    ) {
        // Runs the column with the object RbScaffold passes to its content as receiver, so that
        // object's members can be used inside.
        with(it) {
            Column(verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.large)) {
                // A null content description marks the icon as decorative, so accessibility
                // services skip it.
                Icon(painterResource(R.drawable.reactivation_reborder), null)
                // Only the font size comes from headingMedium, so other text attributes stay at
                // their defaults. With maxLines = 1, any text beyond one line is clipped.
                Text(text = stringResource(R.string.reactivation_preintro_title),
                    fontSize = UnifiedDesignSystemTheme.typography.headingMedium.fontSize,
                    maxLines = 1,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center
                )
                Text(text = stringResource(R.string.reactivation_preintro_text),
                    style = UnifiedDesignSystemTheme.typography.bodyMedium
                )
            }
        }
    }
}
