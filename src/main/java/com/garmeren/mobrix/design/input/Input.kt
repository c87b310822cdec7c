package com.garmeren.mobrix.design.input

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.input.base.TextInputState

/**
 * How an [Input] treats its value: an editable value reports each change to [Editable.onValueChange].
 */
sealed class ValueMode {
    class Editable(val onValueChange: (String) -> Unit) : ValueMode()
}

/**
 * The parts of an [Input] around its value.
 */
object InputTypes {

    /** The text under the input. */
    sealed class Helper {
        data class Text(val text: String) : Helper()

        companion object {
            /** A helper showing [text], or none when [text] is null. */
            fun text(text: String?): Helper? = text?.let { Text(it) }
        }
    }
}

/**
 * The state an [Input] is drawn in.
 */
enum class InputState {
    Default,
    Danger;

    companion object {
        /** [Danger] when [isDanger] holds, [Default] otherwise. */
        fun fromTruthy(isDanger: () -> Boolean): InputState = if (isDanger()) Danger else Default
    }
}

/**
 * A text input showing [value], edited as its [valueMode] allows, with an optional [helper] text
 * under it, drawn as an error in the [InputState.Danger] state.
 */
@Composable
fun Input(
    value: String,
    valueMode: ValueMode,
    modifier: Modifier = Modifier,
    helper: InputTypes.Helper? = null,
    state: InputState = InputState.Default,
) {
    val isDanger = state == InputState.Danger
    TextInputUDS(
        value = value,
        onValueChange = when (valueMode) {
            is ValueMode.Editable -> valueMode.onValueChange
        },
        label = "",
        modifier = modifier,
        message = (helper as? InputTypes.Helper.Text)?.let {
            if (isDanger) TextInputMessage.ErrorMessage(it.text, null) else TextInputMessage.InfoMessage(it.text)
        },
        state = if (isDanger) TextInputState.Danger else TextInputState.Default,
    )
}
