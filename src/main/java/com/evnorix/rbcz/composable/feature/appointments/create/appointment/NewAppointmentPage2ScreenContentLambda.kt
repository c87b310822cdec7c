/*
 * Renders the topic-choice step of a new-appointment form as a Compose column. Each topic gets one
 * radio-style choice cell, and a note input appears right below the topic whose id matches the
 * selected one. The selection and the note text come from the caller, and changes go back only
 * through the two callbacks. Picking a topic clears a local flag. Once the note input is laid out,
 * the shared scroll state is then pushed to its end, after which the flag stops further scrolling.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.tables.ListCellChoiceUDS
import com.garmeren.mobrix.design.tables.ListCellChoiceLeadingUDS
import com.garmeren.mobrix.design.tables.ListCellChoiceText
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.model.appointments.Topic
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.launch

class NewAppointmentPage2ScreenContentLambda(
    private val topics: List<Topic>,
    private val language: String,
    private val selectedTopic: Topic?,
    private val description: String,
    private val onDescriptionChanged: (String) -> Unit,
    private val onSelectTopic: (Topic) -> Unit,
    private val scrollState: ScrollState
) {
    @Composable
    operator fun invoke() {
        // Needed because scrollTo suspends, while onGloballyPositioned runs as a plain callback
        // outside any coroutine.
        val coroutineScope = rememberCoroutineScope()
        // Remembered across recompositions; false means the note input still has to be scrolled
        // into view for the current selection.
        var wasDescriptionPositioned by remember { mutableStateOf(false) }

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Checked state compares ids rather than instances, and a null selectedTopic checks no
            // row. A topic with no title for the language gets no primary text. The subtitle joins
            // the duration, a one-character separator and the minutes label, for example 30, then
            // the separator, then the label.
            topics.forEachIndexed { index, topic ->
                ListCellChoiceUDS(
                    leading = ListCellChoiceLeadingUDS.ListCellChoiceLeadingRadio,
                    text = ListCellChoiceText(
                        topic.getTitle(language)?.let { RichText(it) },
                        RichText(
                            topic.duration.toString() +
                                String(durationSeparatorChars(1129589464 - -355887682 + 92)).intern() +
                                stringResource(R.string.appointments_new_topic_label_minutes)
                        ),
                        null
                    ),
                    checked = topic.id == selectedTopic?.id,
                    onClick = {
                        onSelectTopic(topic)
                        wasDescriptionPositioned = false
                    },
                    modifier = Modifier
                        .padding(top = UnifiedDesignSystemTheme.spaces.regular)
                        .padding(horizontal = UnifiedDesignSystemTheme.spaces.regular)
                )
                // Uses the same id test as the checked state, so the input sits directly under the
                // checked row; if ids repeat, each matching topic gets its own input.
                if (topic.id == selectedTopic?.id) {
                    TextInputUDS(
                        value = description,
                        label = stringResource(R.string.appointments_new_topic_label_note),
                        onValueChange = onDescriptionChanged,
                        modifier = Modifier.onGloballyPositioned {
                            // Layout callbacks fire on every placement, so without this check each
                            // relayout, such as one caused by typing, would launch another scroll.
                            if (!wasDescriptionPositioned) {
                                coroutineScope.launch {
                                    // The flag is set only when a scroll was actually issued. If
                                    // the content already sits at maxValue, including a
                                    // non-scrollable 0 of 0, the flag stays false and later layout
                                    // passes keep launching this check.
                                    if (scrollState.value < scrollState.maxValue) {
                                        scrollState.scrollTo(scrollState.maxValue)
                                        wasDescriptionPositioned = true
                                    }
                                }
                            }
                        },
                        supportingText = stringResource(R.string.appointments_new_topic_label_note_placeholder),
                        maxLength = 1000
                    )
                }
            }

            // Bottom gap after the last cell or input, using the same regular spacing as the
            // cells' top padding.
            Spacer(Modifier.height(UnifiedDesignSystemTheme.spaces.regular))
        }
    }

    // Builds the text placed between the duration and the minutes label.
    private fun durationSeparatorChars(seed: Int): CharArray =
        charArrayOf((0xffff9556.toInt() xor seed).toChar())
}
