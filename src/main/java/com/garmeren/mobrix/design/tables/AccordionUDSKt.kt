package com.garmeren.mobrix.design.tables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setStateDescription
import androidx.compose.ui.tooling.preview.Preview

import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.animation.EaseInOutUDS
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.design.util.udsIconPainter
import com.garmeren.mobrix.icons.base.UdsIcon

@Preview
@Composable
fun AccordionNewUDSPreview() {
    designSystemTheme {
        AccordionUDS(
            listCell = AccordionListCellUDS(),
            expanded = true,
            onToggle = {},
        ) {}
    }
}

/**
 * The caller owns the state: onToggle only reports the requested value, and nothing changes on
 * screen until the caller passes the new expanded back.
 */
@Composable
fun AccordionUDS(
    listCell: AccordionListCellUDS,
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onToggle: (Boolean) -> Unit,
    enabled: Boolean = true,
    testTags: AccordionUDSTestTags = AccordionUDSTestTags(),
    expandedDescription: Localizer = Localizer.Res(R.string.ui_accordion_expanded),
    collapsedDescription: Localizer = Localizer.Res(R.string.ui_accordion_closed),
    contentAlignment: ListCellDetailContentAlignment = ListCellDetailContentAlignment.ListCellContentAlign,
    content: @Composable (Boolean) -> Unit
) {

    // Resolved here rather than inside the semantics block, which is not composable; it is
    // announced as the switch's state description.
    val accordionExpandDescription = if (expanded) {
        expandedDescription
    } else {
        collapsedDescription
    }.resolveComposable()

    // The arrow sits at 0° when expanded and 180° when collapsed, over 350 ms, the same duration
    // as the content's enter and exit, so the arrow and the body finish together.
    val arrowState = animateFloatAsState(
        if (expanded) 0f else 180f,
        animationSpec = tween(350, easing = EaseInOutUDS.standard),
        label = String(animationLabelChars(1497662437 - 933746863 + 108)).intern(),
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        // This local modifier shadows the parameter; the caller's modifier stays on the Column and
        // this one goes to the cell. onValueChange ignores its argument and always sends the
        // negation of the current expanded.
        val modifier = Modifier.testTag(testTags.primaryTag).semantics {
            stateDescription = accordionExpandDescription
        }.toggleable(
            value = expanded,
            enabled = enabled,
            role = Role.Switch,
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onValueChange = { onToggle(!expanded) },
        )


        listCell.renderExpandIcon(
            enabled = enabled,
            modifier = modifier,
            icon = udsIconPainter(UdsIcon.SelectHide),
            rotation = arrowState.value,
            contentAlignment = contentAlignment,
            testTags = testTags.listCellTags,
            content = { isEnabled ->
                AnimatedVisibility(
                    expanded,
                    enter = fadeIn(
                        initialAlpha = 0f,
                        animationSpec = tween(350, 0, EaseInOutUDS.standard)
                    ) + expandVertically(tween(350, 0, EaseInOutUDS.standard)),
                    exit = shrinkVertically(tween(350, 0, EaseInOutUDS.standard)) + fadeOut(
                        animationSpec = tween(350, easing = EaseInOutUDS.standard),
                        targetAlpha = 0f
                    ),
                ) {
                    // The content is composed only while visible or while the exit animation runs.
                    accordionExpandedContent(testTags, content, isEnabled)
                }
            })

    }
}
