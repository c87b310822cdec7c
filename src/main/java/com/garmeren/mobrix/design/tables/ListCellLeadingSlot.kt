package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.util.thenIfNotNull

/**
 * Composes the leading part of a list cell inside a column that carries the click handling.
 *
 * @param onLeadingCellClick click handler attached to the column holding the leading content.
 *
 * @param enabled Whether the list cell is presented in an enabled state. Passed, together with [skeleton], to the
 * click handling of the leading part.
 *
 * @param skeleton Whether the cell is presented in its skeleton state.
 *
 * @param leadingAlignment The alignment of the leading slot within the cell. For anything other than
 * [ListCellUDSSlotAlignment.Center] the content starts lowered according to [leadingTopPadding].
 *
 * @param leading The leading part of the list cell.
 *
 * @param leadingTopPadding The padding (in dp) between the top of the cell and the top of the leading content,
 * if the [leadingAlignment] differs from the center. This value is ignored otherwise.
 */
internal class ListCellLeadingSlot(
    private val onLeadingCellClick: (() -> Unit)?,
    private val enabled: Boolean,
    private val skeleton: Boolean,
    private val leadingAlignment: ListCellUDSSlotAlignment,
    private val leading: ListCellUDSLeading,
    private val leadingTopPadding: Dp,
) : @Composable (Boolean, ListCellUDSTestTags) -> Unit {

    /**
     * contentEnabled only reaches the leading content, while enabled only reaches the click
     * handler.
     */
    @Composable
    fun renderLeadingCell(contentEnabled: Boolean, tags: ListCellUDSTestTags) {
        // Keyed on enabled and skeleton, so the same handler is kept across recompositions and
        // rebuilt only when either flag changes; skeleton is what the handler receives as loading.
        val onLeadingClick = remember(enabled, skeleton) {
            ListCellClickableModifier(enabled = enabled, skeleton = skeleton)
        }

        // The column is arranged top/start so that a non-centered leading slot sits at the top, below the
        // top padding, while a spacer fills the remaining height below it.
        Column(
            modifier = Modifier.thenIfNotNull(onLeadingCellClick) { onLeadingClick(this) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Centered content is composed without spacers, which is why leadingTopPadding has no
            // effect here.
            if (leadingAlignment == ListCellUDSSlotAlignment.Center) {
                leading.content(contentEnabled, tags)
            } else {
                // The Float is read directly as dp, so a leadingTopPadding of 12f lowers the
                // content by 12.dp.
                val topPaddingDp: Dp = leadingTopPadding
                Spacer(Modifier.height(topPaddingDp))
                // The box takes the maximum intrinsic height of the leading content.
                Box(Modifier.height(IntrinsicSize.Max), contentAlignment = Alignment.TopStart) {
                    leading.content(contentEnabled, tags)
                }
                Spacer(Modifier.fillMaxHeight())
            }
        }
    }

    /**
     * Lets an instance be passed wherever a composable taking the enabled flag and test tags is
     * expected.
     */
    @Composable
    override fun invoke(contentEnabled: Boolean, tags: ListCellUDSTestTags) {
        renderLeadingCell(contentEnabled, tags)
    }
}
