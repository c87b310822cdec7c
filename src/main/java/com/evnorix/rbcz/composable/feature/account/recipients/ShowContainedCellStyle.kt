package com.evnorix.rbcz.composable.feature.account.recipients

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.contained.style.ContainedCellUDSStyle

/**
 * Style of the dismissible info boxes of the recipient lists: the info colours, without the
 * preset icons, since each box brings its own leading and trailing icons.
 */
@Composable
internal fun showContainedCellStyle(): ContainedCellUDSStyle =
    ContainedCellUDSDefaults.infoStyle(prefixIcon = null, suffixIcon = null)
