package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import java.util.Date

/**
 * Holds the picker state and callbacks as one value; Content forwards every field unchanged.
 */
public class DatePickerWidgetContent(
    private val mode: PickerMode,
    private val setMode: (PickerMode) -> Unit,
    private val filter: DateFilter,
    private val shownDate: Date,
    private val setShownDate: (Date) -> Unit,
    private val anchoredDraggableState: AnchoredDraggableState<DatePickerDragValues>,
    private val paddingSize: Float,
    private val date: Date,
    private val onDateSet: ((Date) -> Unit)?,
    private val onResult: ((Date?) -> Unit)?,
    private val dayLabelLength: Int,
) {
    @Composable
    internal fun Content() = ProvideTextStyle(
        value = MaterialTheme.typography.bodyLarge,
    ) {
        // The trailing call runs the built inner widget inside ProvideTextStyle, so its text
        // defaults to bodyLarge.
        DatePickerWidgetInner(
            mode = mode,
            setMode = setMode,
            filter = filter,
            shownDate = shownDate,
            setShownDate = setShownDate,
            anchoredDraggableState = anchoredDraggableState,
            paddingSize = paddingSize,
            date = date,
            onDateSet = onDateSet,
            onResult = onResult,
            dayLabelLength = dayLabelLength,
        )()
    }
}
