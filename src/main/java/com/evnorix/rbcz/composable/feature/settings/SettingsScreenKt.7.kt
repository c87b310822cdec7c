package com.evnorix.rbcz.composable.feature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import cz.rb.app.smartphonebanking.R

// Security section of the settings screen: builds the security settings rows
// (fingerprint, spin change, limits, preferred client, activations, reactivation
// and widget) under a header. Only rows that follow another row show a divider.
@Composable
private fun SecurityContent(
  controller: NavHostController,
  showFingerPrint: Boolean,
  preferredClientName: String?,
  reactivationEnabled: Boolean,
  reactivationFeatureEnabled: Boolean,
  limitManagementAvailable: Boolean,
  showPayMeWidgetSection: Boolean,
) {

  HeaderWidget(
    title = stringResource(id = R.string.settings_header_label_login),
    subtitle = null,
    headerSize = WidgetHeaderSize.Large,
    collapsible = false,
  ) {

    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {

      // The SPIN row always follows, so this divider is always on.
      if (showFingerPrint) {
        ListCellUDSLocalized(
          label = ListCellUDSLabel.Label(text = stringResource(id = R.string.settings_link_fingerprint)),
          trailing = ListCellUDSTrailing.Picker(),
          showDivider = true,
          clickable = { fingerprintAction(controller = controller) },
        )
      }
      ListCellUDSLocalized(
        label = ListCellUDSLabel.Label(text = stringResource(id = R.string.settings_label_change_SPIN)),
        trailing = ListCellUDSTrailing.Picker(),
        showDivider = true,
        clickable = { spinChangeAction(controller = controller) },
      )
      // The preferred-client row always follows, so this divider is always on.
      if (limitManagementAvailable) {
        ListCellUDSLocalized(
          label = ListCellUDSLabel.Label(text = stringResource(id = R.string.limits_title)),
          trailing = ListCellUDSTrailing.Picker(),
          showDivider = true,
          clickable = { limitsAction(controller = controller) },
        )
      }
      // A null client name shows an empty label, and the picker still appears after it.
      ListCellUDSLocalized(
        label = ListCellUDSLabel.Label(text = stringResource(id = R.string.context_preferred_title)),
        trailing = ListCellUDSDualHorizontalItem(first = ListCellUDSTrailing.Label(text = preferredClientName ?: ""), second = ListCellUDSTrailing.Picker()),
        showDivider = true,
        clickable = { preferredAction(controller = controller) },
      )
      // A divider separates this row from the next one, so it shows only when a reactivation or
      // widget row follows. With both flags off, this is the last row and draws none.
      ListCellUDSLocalized(
        label = ListCellUDSLabel.Label(text = stringResource(id = R.string.settings_link_activations)),
        trailing = ListCellUDSTrailing.Picker(),
        showDivider = reactivationFeatureEnabled || showPayMeWidgetSection,
        clickable = { activationsAction(controller = controller) },
      )
      // Its divider depends only on whether the widget row follows. It starts at indent 0, so it
      // spans the full width, unlike the dividers above.
      if (reactivationFeatureEnabled) {
        // The action receives the switch value as rendered in this composition, which is the state
        // before the tap.
        ListCellUDSLocalized(
          label = ListCellUDSLabel.Label(text = stringResource(id = R.string.settings_switch_reactivation)),
          trailing = ListCellUDSTrailing.Switch(value = reactivationEnabled),
          clickable = {
            reactivationAction(
              reactivationEnabled = reactivationEnabled,
              controller = controller,
            )
          },
          showDivider = showPayMeWidgetSection,
          dividerStartIndent = 0.dp,
        )
      }
      // When shown, this is always the last row, so it never draws a divider.
      if (showPayMeWidgetSection) {
        ListCellUDSLocalized(
          label = ListCellUDSLabel.Label(text = stringResource(id = R.string.settings_link_widget)),
          trailing = ListCellUDSTrailing.Picker(),
          showDivider = false,
          clickable = { widgetAction(controller = controller) },
        )
      }
    }
  }
}
