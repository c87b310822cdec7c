/*
 * Draws a warning-outlined contained cell whose click sets a shared MutableState flag to true.
 * Nothing here sets the flag back to false, so the code that owns the state must reset it.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.contained.style.ContainedCellUDSStyle
import cz.rb.app.smartphonebanking.R

internal class SafeModeLinkCell(val showSafeModeBottomSheet: MutableState<Boolean>) {
  @Composable
  fun renderSafeModeLinkCell(instance: LazyItemScope) {
    val text = stringResource(R.string.dashboard_safemode_link_alert)
    val style: ContainedCellUDSStyle = ContainedCellUDSDefaults.warningOutlineStyle()
    // Clicking the cell opens the safe mode bottom sheet
    val onClick = remember(showSafeModeBottomSheet) { { showSafeModeBottomSheet.value = true } }
    ContainedCellUDS(
      text,
      onClick = onClick,
      style = style
    )
  }
}
