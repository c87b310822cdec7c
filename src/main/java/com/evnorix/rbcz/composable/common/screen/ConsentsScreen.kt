/*
 * Shows a scrollable card of consents, each with a title, an HTML body and a switch, plus a
 * continue button that is enabled only once every consent is accepted. Each switch flips its own
 * local state, writes the result back into the shared ConsentItem object, then notifies the
 * screen. The screen then rescans the whole list to update allChecked. The card and the footer
 * button appear only for a non-empty list, and the button is also hidden while inProgress is true.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbDivider
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.TextHtml

@Composable
private fun ConsentItem(consent: ConsentItem, onCheckChange: () -> Unit) {
    // Seeded from consent.accepted only on first composition, so the switch shows this local copy
    // rather than re-reading the object.
    var checked by remember { mutableStateOf(consent.accepted) }

    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(id = consent.labelId),
            modifier = Modifier.padding(UnifiedDesignSystemTheme.spacing.medium),
            style = UnifiedDesignSystemTheme.typography.title
        )
        TextHtml(
            modifier = Modifier
                .fillMaxWidth()
                .padding(UnifiedDesignSystemTheme.spacing.medium),
            text = consent.text,
            style = UnifiedDesignSystemTheme.typography.body
        )
        RbDivider(modifier = Modifier.padding(start = UnifiedDesignSystemTheme.spacing.medium))
        // A click flips the local state, stores it in consent.accepted and only then calls
        // onCheckChange, so the parent's rescan already sees the new value.
        ListCellUDSLocalized(
            label = ListCellUDSLabel.Label(stringResource(id = consent.switchLabelId)),
            trailing = ListCellUDSTrailing.Switch(checked),
            enabled = true,
            showDivider = true,
            onListCellClick = {
                checked = !checked
                consent.accepted = checked
                onCheckChange()
            }
        )
    }
}

@Composable
fun ConsentsScreen(
    navController: NavHostController,
    inProgress: Boolean,
    insuranceRecommendation: String? = null,
    title: String?,
    consentItems: List<ConsentItem>?,
    @StringRes buttonText: Int,
    onContinue: () -> Unit
) {
    // Keyed on the list, so a new list instance recomputes the flag, and a null list gives false.
    // For example, three items with two accepted give false.
    var allChecked by remember(consentItems) { mutableStateOf(consentItems?.all { it.accepted } ?: false) }

    // A null title becomes an empty string. The footer is null, meaning no button, while loading
    // or when there are no consents.
    RbScaffold(
        scrollable = true,
        navController = navController,
        title = title ?: "",
        loading = inProgress,
        footer = if (!inProgress && !consentItems.isNullOrEmpty()) {
            { ScaffoldMainButton(
                text = stringResource(id = buttonText),
                buttonState = if (allChecked) ButtonState.Default else ButtonState.Disabled
            ) { onContinue() }
            }
        } else null
    ) { _ ->
        if (!consentItems.isNullOrEmpty()) {
            WidgetUDSCard{
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The recommendation cell is added above the consents only when its text is
                    // non-empty.
                    if (!insuranceRecommendation.isNullOrEmpty()) {
                        ListCellUDSLocalized(
                            label = ListCellUDSLabel.Label(insuranceRecommendation)
                        )
                    }
                    consentItems.forEach { item ->
                        ConsentItem(consent = item) {
                            // Rescans every item after each toggle. Accepting the third of the
                            // three items above makes this true, and the button turns from
                            // Disabled to Default.
                            allChecked = consentItems.all { it.accepted }
                        }
                    }
                }
            }

        }
    }
}
