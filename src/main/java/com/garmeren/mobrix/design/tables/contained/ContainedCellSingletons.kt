/*
 * Keeps contained-cell example content and a settings icon as object vals, so each lambda is
 * created once and reused on every composition.
 */
package com.garmeren.mobrix.design.tables.contained

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.icons.base.UdsIcon

/**
 * Stable singleton @Composable lambdas for the contained cell.
 */
internal object ContainedCellSingletons {

    val containedCellContent: @Composable () -> Unit = { ContainedCellUDSExample() }
    /**
     * A null contentDescription leaves the icon unannounced by accessibility services.
     */
    val containedSettingsIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(UdsIcon.SettingsOutlined.drawableRes),
            contentDescription = null,
        )
    }
}
