/*
 * Lays out a date picker with a header layout on top and, below it, either a day input in DATE
 * mode or a year filter picker in YEAR mode. All state is hoisted: mode, shown date and drag state
 * come in through the constructor and change only through the setter callbacks. The drag offset
 * from anchoredDraggableState goes to both the header layout and the day input. A public class
 * sets bodyLarge as the text style, then builds and invokes an inner content object with the same
 * values.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import java.util.Date
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle

/**
 * Holds its inputs as fixed fields and renders them when invoked, so each new set of state needs a
 * new instance.
 */
@OptIn(ExperimentalFoundationApi::class)
private class DatePickerWidgetContent(
    private val mode: PickerMode,
    private val setMode: (PickerMode) -> Unit,
    private val filter: DateFilter,
    private val shownDate: Date,
    private val setShownDate: (Date) -> Unit,
    private val anchoredDraggableState: AnchoredDraggableState<DatePickerDragValues>,
    private val paddingSize: Dp,
    private val date: Date,
    private val onDateSet: (Date) -> Unit,
    private val onResult: (Date) -> Unit,
    private val dayLabelLength: Int,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // The drag offset is read here and handed over as a plain value, so the header follows
            // the current drag position.
            DatePickerLayout(
                mode,
                setMode,
                filter,
                shownDate,
                setShownDate,
                anchoredDraggableState.offset,
                horizontalPadding = paddingSize,
                verticalPadding = paddingSize
            )

            // Any mode other than DATE or YEAR draws only the header, with nothing below it.
            when (mode) {
                PickerMode.DATE -> {
                    val scrollOffset = anchoredDraggableState.offset
                    // The confirm callback is kept across recompositions until the callbacks change.
                    val onDateConfirmed = remember(onDateSet, onResult) {
                        { selected: Date ->
                            onDateSet(selected)
                            onResult(selected)
                        }
                    }
                    DateRangeInput(
                        modifier = fullWidthModifier
                            .padding(bottom = paddingSize),
                        viewDate = shownDate,
                        initialDate = date,
                        filter = filter,
                        onDateConfirmed = onDateConfirmed,
                        scrollOffset = scrollOffset,
                        dayLabelLength = dayLabelLength
                    )
                }

                // Picking a year stores the new date first and then switches back to DATE, so the
                // next composition shows the day input for that date.
                PickerMode.YEAR ->
                    DateFilterPicker(
                        modifier = yearHeightModifier,
                        initialDate = date,
                        filter = filter,
                        onDateFiltered = {
                            onDateSet(it)
                            setMode(PickerMode.DATE)
                        }
                    )

                else -> {

                }
            }
        }
    }

}

/**
 * Carries the same values as the inner content, except that the padding is a Float and both
 * callbacks may be null; it forwards all of them unchanged.
 */
public class DatePickerWidgetStyledContent(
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
    /**
     * Every text below that sets no style of its own uses bodyLarge.
     */
    @Composable
    internal fun Content() = ProvideTextStyle(
        value = MaterialTheme.typography.bodyLarge,
    ) {
        // A fresh object is built and invoked each time Content recomposes.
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
