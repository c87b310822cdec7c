/*
 * Defines five placeholder slots and a column that stacks them. Each slot draws an empty
 * 200dp-tall, full-width box with a 2dp border in its own colour. widgetListContent reads the slot
 * properties only when it composes, so reassigning a slot before then changes what the column
 * shows.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The slots are mutable vars, so any caller can swap a slot's content at runtime.
 */
object ComposableSingletonsWidgetKt {
  /**
   * Each slot has a BoxScope receiver so it matches the content type that Widget accepts here.
   */
  var firstWidgetSlot: @Composable BoxScope.() -> Unit = {
    Box(
      modifier = Modifier.height(200.dp).fillMaxWidth().border(width = 2.dp, color = Color.Red),
    )
  }

  var secondWidgetSlot: @Composable BoxScope.() -> Unit = {
    Box(
      modifier = Modifier.height(200.dp).fillMaxWidth().border(width = 2.dp, color = Color.Blue),
    )
  }

  var thirdWidgetSlot: @Composable BoxScope.() -> Unit = {
    Box(
      modifier = Modifier.height(200.dp).fillMaxWidth().border(width = 2.dp, color = Color.Green),
    )
  }

  var fourthWidgetSlot: @Composable BoxScope.() -> Unit = {
    Box(
      modifier = Modifier.height(200.dp).fillMaxWidth().border(width = 2.dp, color = Color.Yellow),
    )
  }

  var fifthWidgetSlot: @Composable BoxScope.() -> Unit = {
    Box(
      modifier = Modifier.height(200.dp).fillMaxWidth().border(width = 2.dp, color = Color.Cyan),
    )
  }

  // The five widget slots stacked in a column, each padded horizontally and separated by spacers
  var widgetListContent: @Composable () -> Unit = {
    Column {
      // Widgets appear in slot order from first to fifth, with the same theme horizontal padding
      // on each.
      Widget(
        modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.dimensions.horizontalPadding),
        content = firstWidgetSlot,
      )
      // The Spacer has no size of its own, so the padding on all sides sets its size. With a
      // spacing of 8dp, the gap is 16dp tall.
      Spacer(Modifier.padding(UnifiedDesignSystemTheme.dimensions.spacing))
      Widget(
        modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.dimensions.horizontalPadding),
        content = secondWidgetSlot,
      )
      Spacer(Modifier.padding(UnifiedDesignSystemTheme.dimensions.spacing))
      Widget(
        modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.dimensions.horizontalPadding),
        content = thirdWidgetSlot,
      )
      Spacer(Modifier.padding(UnifiedDesignSystemTheme.dimensions.spacing))
      Widget(
        modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.dimensions.horizontalPadding),
        content = fourthWidgetSlot,
      )
      Spacer(Modifier.padding(UnifiedDesignSystemTheme.dimensions.spacing))
      // Only four spacers are used, so nothing follows the last widget.
      Widget(
        modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.dimensions.horizontalPadding),
        content = fifthWidgetSlot,
      )
    }
  }
}
