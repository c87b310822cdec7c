/*
 * Renders a consent screen: an optional HTML recommendation, then one subheader, checkbox and HTML
 * text per consent item, with a footer continue button. Each checkbox row writes its new state
 * straight into the shared ConsentItem.accepted and then calls back to the screen. The screen then
 * re-checks the whole list to decide whether the button is enabled. The button only calls
 * onContinue, so callers read the accepted flags from the same ConsentItem objects they passed in.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.controls.CheckboxUDS
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.invisibleIf
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldSwiperButton
import com.evnorix.rbcz.composable.common.components.TextHtml

@Composable
fun ConsentsWithCheckBoxScreen(
    navController: NavHostController,
    inProgress: Boolean,
    title: String?,
    insuranceRecommendation: String? = null,
    consentItems: List<ConsentItem>?,
    buttonText: Int,
    onContinue: () -> Unit,
) {
    // Continue is enabled only once every consent has been accepted
    val allChecked = remember(consentItems) { mutableStateOf(
        consentItems?.all { consentItem -> consentItem.accepted } ?: false
    ) }

    // A null title gives an empty header instead of failing.
    val textHeader = title ?: ""


    RbScaffold(
        navController = navController,
        title = textHeader,
        loading = inProgress,
        footer = {
            Column(
                modifier = Modifier.invisibleIf(inProgress || consentItems.isNullOrEmpty()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Enabled from allChecked, which changes when a checkbox is toggled. It is
                // recomputed whenever a new consent list arrives.
                ScaffoldSwiperButton(
                    text = stringResource(id = buttonText),
                    enabled = allChecked.value,
                    onClick = {
                        onContinue()
                    }
                )
            }
        }
    ) {
        WidgetUDSCard {
            // The recommendation is drawn above the consents only when it is non-null.
            insuranceRecommendation?.let { recommendation ->
                TextHtml(
                    modifier = Modifier,
                    text = recommendation,
                    style = UnifiedDesignSystemTheme.typography.body
                )
            }
            // The callback re-scans every item rather than counting toggles, so it depends on each
            // row setting accepted before it calls back.
            consentItems?.forEach { consentItem ->
                ConsentCheckBoxItem(
                    item = consentItem,
                    onCheckChange = {
                        allChecked.value = consentItems.all { item -> item.accepted }
                    }
                )
            }
        }
    }
}

@Composable
private fun ConsentCheckBoxItem(
    modifier: Modifier = Modifier,
    item: ConsentItem,
    onCheckChange: () -> Unit
) {
    // Seeded from item.accepted on first composition; after that, only this row's toggles change
    // it.
    val checked = remember { mutableStateOf(item.accepted) }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // The label resource id is shown as a large subheader above the checkbox row.
        ListSubHeaderUDS(
            title = stringResource(item.labelId),
            size = ListSubHeaderSize.Large
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The value passed to onCheckedChange is ignored and local state is flipped instead.
            // For example, with items [true, false], toggling the second sets its accepted to true
            // before onCheckChange runs, so allChecked becomes true and Continue is enabled.
            CheckboxUDS(
                checked = checked.value,
                modifier = Modifier
                    .align(Alignment.Top)
                    .padding(vertical = UnifiedDesignSystemTheme.spaces.paddingMedium)
                    .padding(
                        start = UnifiedDesignSystemTheme.spaces.paddingLarge,
                        end = UnifiedDesignSystemTheme.spaces.paddingSmall
                    )
                    .size(UnifiedDesignSystemTheme.spaces.iconSize),
                onCheckedChange = {
                    checked.value = !checked.value
                    item.accepted = checked.value
                    onCheckChange()
                }
            )
            // The consent text is rendered as HTML beside the checkbox.
            TextHtml(
                text = item.text,
                style = UnifiedDesignSystemTheme.typography.body,
                modifier = Modifier
                    .padding(vertical = UnifiedDesignSystemTheme.spaces.paddingSmall)
                    .padding(end = UnifiedDesignSystemTheme.spaces.paddingLarge)
            )
        }
    }
}
