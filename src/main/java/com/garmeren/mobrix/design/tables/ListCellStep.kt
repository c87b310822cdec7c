package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Renders a step group: a line on top, the squircle content, and a line below it.
 *
 * @param firstStep set true when the step group is the first in the row content. In this case, the top step line is not displayed
 * @param lastStep set true when the step group is the last in the row content. In this case, the bottom step line is not displayed
 * @param squircle content of the step, drawn between the lines. It receives the [isActiveAndSelected] flag passed to the returned lambda.
 */
@Composable
public fun listCellLeadingStep(
  firstStep: Boolean = false,
  lastStep: Boolean = false,
  squircle: @Composable (isActiveAndSelected: Boolean) -> Unit,
): @Composable (isActiveAndSelected: Boolean) -> Unit = { isActiveAndSelected ->
  val theme = UnifiedDesignSystemTheme

  Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

    // When firstStep is true, the top line keeps its padding and height and only loses its colour.
    // This keeps the squircle at the same vertical offset in every step group.
    Box(modifier = Modifier
      .padding(bottom = theme.spaces.gap)
      .height(theme.spaces.height)
      .align(Alignment.CenterHorizontally).width(1.dp)
      .then(
        if (firstStep) Modifier
        else Modifier.background(theme.colors.divider)
      )
    )
    squircle(isActiveAndSelected)

    // Unlike the top line, the last step drops the bottom line and its space entirely.
    if (!lastStep) {
      // weight(1f) lets the bottom line take whatever height the Column has left, so it follows
      // the cell's height instead of a fixed size.
      Box(modifier = Modifier
        .padding(top = theme.spaces.gap)
        .align(Alignment.CenterHorizontally).width(1.dp)
        .weight(1f)
        .background(theme.colors.divider)
      )
    }
  }
}
