package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.button.IconButtonUDSDefaults
import com.garmeren.mobrix.design.button.IconButtonWithTextUDS

/**
 * The actions of a detail header in one row, spread evenly: each an icon button labelled by the
 * text under it. An item without a click is shown disabled.
 */
@Composable
fun IconButtonRow(
    modifier: Modifier = Modifier,
    items: List<IconRowButtonItem>,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top,
    ) {
        items.forEach { item ->
            IconButtonWithTextUDS(
                left = item.iconRes,
                text = item.label.orEmpty(),
                onClick = { item.onClick?.invoke() },
                enabled = item.onClick != null,
                colors = item.colors ?: IconButtonUDSDefaults.colors(),
            )
        }
    }
}
