package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.icons.base.UdsIcon

/**
 * Stateless accordion: the caller owns `expanded` and must feed the new value from `onToggle` back
 * in, or the row never changes.
 */
@Composable
@Deprecated(DeprecatedMsg.TABLES_API)
fun AccordionUDS(
    baseCell: @Composable (checked: Boolean) -> Unit,
    showShadow: Boolean,
    expanded: Boolean,
    onToggle: (newExpanded: Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingCompose: (@Composable (enabled: Boolean) -> Unit)? = null,
    testTags: AccordionUDSTestTags = AccordionUDSTestTags(),
    contentAlignment: ListCellDetailContentAlignment = ListCellDetailContentAlignment.ListCellContentAlign,
    expandedDescription: Localizer = Localizer.Res(R.string.ui_accordion_expanded),
    collapsedDescription: Localizer = Localizer.Res(R.string.ui_accordion_closed),
    content: (@Composable (enabled: Boolean) -> Unit),
) {
    // The icon's own description is fixed to the default strings and ignores the Localizer
    // overrides; its semantics are cleared in the trailing slot.
    val expandIcon: ListItemIcon = when (expanded) {
        true -> createListItemIcon(UdsIcon.SelectHide.icon(), R.string.ui_accordion_expanded)
        false -> createListItemIcon(UdsIcon.SelectOpenDown.icon(), R.string.ui_accordion_closed)
    }

    // Resolved during composition because the semantics block below is not composable.
    val expandedDescriptionComposable: String = expandedDescription.resolveComposable()
    val collapsedDescriptionComposable: String = collapsedDescription.resolveComposable()

    ListCellBase(
        // SECTION: ListCell Params
        baseCell = { oEnabled, _ ->
            Box(
                modifier = Modifier
                    .semantics(mergeDescendants = true) {
                        stateDescription =
                            if (expanded) expandedDescriptionComposable else collapsedDescriptionComposable
                    }
                    .toggleable(
                        value = expanded,
                        role = Role.Checkbox,
                        onValueChange = remember(onToggle, expanded) {
                            {
                                // Always requests the opposite of the current state. The remember
                                // key on `expanded` rebuilds the lambda after each change, so a
                                // stale state is never negated.
                                onToggle(expanded.not())
                            }
                        }
                    )
            ) {
                // Receives the cell's enabled flag, not the expanded state.
                baseCell(oEnabled)
            }
        },
        showDivider = expanded.not(),
        enabled = enabled,
        modifier = modifier
            .testTag(testTags.tertiaryTag),
        rootAccessibility = Modifier
            .clearAndSetSemantics {}
            .clickable(
                enabled = enabled,
                onClick = remember(onToggle, expanded) {
                    {
                        // Mirrors the header toggle, so a click on the root and on the header
                        // request the same new state.
                        onToggle(expanded.not())
                    }
                }
            ),
        leadingCompose = leadingCompose?.let{ leading ->
            @Composable{ leadingEnabled, _ ->
                leading(leadingEnabled)
            }
        },
        trailingCompose = @Composable { trailingEnabled, _ ->
            expandIcon.iconContent(
                modifier = Modifier
                    .padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalSpace)
                    .clearAndSetSemantics {},
                tint = UnifiedDesignSystemTheme.colors.iconColor
            ).invoke(
                trailingEnabled
            )
        },
        detailedCompose =
            if (expanded)
                @Composable { oEnabled ->
                    Column(
                        modifier = Modifier
                            .semantics(mergeDescendants = true) {
                                // Tests locate the expanded detail by this tag.
                                testTag = testTags.parentTag
                            }
                    ) {
                        //SHADOW
                        if (showShadow.not() && expanded) {
                            // While expanded, the row divider is off, so without a shadow this 1dp
                            // line separates header from detail.
                            HorizontalDivider(
                                thickness = 1.dp,
                                color = UnifiedDesignSystemTheme.colors.dividerColor
                            )
                        }
                        content(oEnabled)
                    }
                } else null,
        contentAlignment = contentAlignment,
    )
}
