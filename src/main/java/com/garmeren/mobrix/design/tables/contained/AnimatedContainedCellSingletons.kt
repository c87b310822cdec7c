/*
 * Each value is a @Composable lambda built once when the object initializes, so callers reuse the
 * same instance across recompositions instead of allocating new ones.
 */
package com.garmeren.mobrix.design.tables.contained

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.loader.SpinnerUDS
import com.garmeren.mobrix.icons.base.UdsIcon

object AnimatedContainedCellSingletons {

    val animatedCellContent: @Composable () -> Unit = { AnimatedContainedCellContentPreview() }

    val animatedSettingsIcon: @Composable () -> Unit =
        { Icon(painter = painterResource(UdsIcon.SettingsOutlined.drawableRes), contentDescription = null) }

    /**
     * Same icon as animatedSettingsIcon, but a distinct instance, so the two never compare equal
     * as references.
     */
    val animatedSettingsIconAlt: @Composable () -> Unit =
        { Icon(painter = painterResource(UdsIcon.SettingsOutlined.drawableRes), contentDescription = null) }

    val animatedSpinner: @Composable () -> Unit = { SpinnerUDS() }
}
