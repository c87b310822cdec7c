/*
 * A shared composable lambda draws the outlined close icon with no content description, so
 * accessibility services are given no label for it.
 */
package com.evnorix.rbcz.composable.feature.loan

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val `lambda-$closeIconContent`: @Composable () -> Unit = {
    Icon(imageVector = Icons.Outlined.Close, contentDescription = null)
}
