package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.controls.ChipUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.model.appointments.TimeSlot
import cz.rb.app.smartphonebanking.R

// A time slot chip that sits in a fixed-width row and reports its index when clicked.
@Composable
private fun TimeSlotChip(
    timeSlot: TimeSlot?,
    selectedTimeSlot: TimeSlot?,
    onSelect: (Int) -> Unit,
    index: Int,
) {
    Row(
        modifier =
            Modifier
                .width(128.dp)
                .padding(bottom = UnifiedDesignSystemTheme.spaces.itemSpacing()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null slot draws no chip, but the Row still takes its 128 dp width and bottom padding,
        // so neighbouring chips keep their positions.
        if (timeSlot != null) {
            // TimeSlot's equals decides selection. A null selectedTimeSlot leaves every chip
            // unselected.
            val selected = timeSlot == selectedTimeSlot
            // Fallback label when the slot has no formatted time range
            val formattedTimeRange =
                timeSlot.getFormattedTimeRange()
                    ?: String(decodeWide((0x23926b71 xor 0x65d22ff2) - 118)).intern()
            // The click reports the position, not the slot, so the caller must resolve index
            // against the same list it rendered.
            ChipUDS(
                text = formattedTimeRange,
                selected = selected,
                immutableContent = { appearance, _ ->
                    Icon(
                        painterResource(
                            if (selected) {
                                // The icon changes with selection, and its size reuses the item
                                // spacing.
                                R.drawable.ui_ic_checkmark_outlined
                            } else {
                                R.drawable.ui_ic_history
                            },
                        ),
                        null,
                        modifier = Modifier.size(UnifiedDesignSystemTheme.spaces.itemSpacing()),
                        tint = appearance.content(),
                    )
                },
                onClick = {
                    onSelect(index)
                },
            )
        }
    }
}
