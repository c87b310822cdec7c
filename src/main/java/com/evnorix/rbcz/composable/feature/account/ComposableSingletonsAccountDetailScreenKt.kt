/*
 * Keeps three icon lambdas for the account detail screen: two draw the outlined Close icon and one
 * draws the ui_ic_go_right drawable, none with a content description.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import cz.rb.app.smartphonebanking.R

internal object ComposableSingletonsAccountDetailScreenKt {
    val `lambda-1`: @Composable () -> Unit = {
        Icon(Icons.Outlined.Close, contentDescription = null)
    }

    val `lambda-2`: @Composable () -> Unit = {
        Icon(Icons.Outlined.Close, contentDescription = null)
    }

    /**
     * painterResource resolves the drawable during composition, so this lambda must run inside a
     * composable context.
     */
    val `lambda-3`: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ui_ic_go_right), contentDescription = null)
    }
}
