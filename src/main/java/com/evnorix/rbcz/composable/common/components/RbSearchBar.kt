package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.zIndex
import com.garmeren.mobrix.design.bars.SearchBarUDS
import com.garmeren.mobrix.design.input.base.TextInputBackgroundColor
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlin.time.Duration.Companion.milliseconds

/**
 * Delay used for search
 */
private val debounceDelay = 300.milliseconds

/**
 * Keeps its own saveable copy of the text, which typing updates. A typed value reaches
 * onFullTextChanged only once it is at least autoSearchThreshold long. Submit and clear go to
 * onFullTextSubmit, which by default forwards to onFullTextChanged.
 */
@OptIn(kotlinx.coroutines.FlowPreview::class)
@Composable
fun RbSearchBar(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(top = UnifiedDesignSystemTheme.spaces.medium),
    backgroundColor: TextInputBackgroundColor = TextInputBackgroundColor.OnBaseline,
    initialFullText: String? = null,
    fullTextPlaceholder: String = "",
    setFocus: Boolean = true,
    debounce: Boolean = true,
    autoSearchThreshold: Int = 3,
    clearFocusOnTextClear: Boolean = true,
    onFullTextChanged: (String?) -> Unit,
    onFullTextSubmit: ((String?) -> Unit)? = { onFullTextChanged(it) }
) {
    // initialFullText is read only when the state is first created, so later changes to that
    // argument do not reset the text. The saved value also survives activity recreation.
    val (fullText, fullTextChange) = rememberSaveable { mutableStateOf(initialFullText ?: "") }
    val focusManager = LocalFocusManager.current

    //Handle special focus cases
    val focusRequester = remember { FocusRequester() }
    // The Unit key runs this once when the bar enters composition, so recompositions do not
    // request focus again.
    LaunchedEffect(key1 = Unit) {
        if (setFocus) {
            delay(100)
            focusRequester.requestFocus()
        }
    }

    //Add debounce delay
    LaunchedEffect(key1 = fullText) {
        // Because the effect is keyed on fullText, each keystroke cancels the running collector
        // and starts a new one. With debounce on, a burst of typing therefore fires only after 300
        // ms without a change. For example, typing "abc" quickly gives a single call with "abc".
        snapshotFlow { fullText }
            .run { if (debounce) debounce(debounceDelay) else this }
            .collect {
                //Perform automatic search after user inputs at least autoSearchThreshold characters
                if (fullText.length >= autoSearchThreshold) {
                    // The check uses fullText as captured when this effect started. With the
                    // default threshold of 3, "ab" and an empty string are never sent from typing;
                    // a threshold of 0 also sends the empty text.
                    onFullTextChanged(fullText)
                }
            }
    }

    SearchBarUDS(
        modifier = modifier
            .padding(padding)
            .focusRequester(focusRequester),
        //Basics
        backgroundColor = backgroundColor,
        text = fullText,
        //Input
        onTextChanged = { newValue ->
            //Update text
            fullTextChange(newValue)
        },
        onTextSubmit = {
            onFullTextSubmit?.invoke(fullText)
        },
        placeholder = fullTextPlaceholder,
        //Clear
        clearButtonContentDescription = "",
        onClear = {
            onFullTextSubmit?.invoke(null)
            // Clear focus
            if (clearFocusOnTextClear) {
                // This runs after onFullTextSubmit has received null.
                focusManager.clearFocus()
            }
        },
    )
}

/**
 * This is only a visual copy of the search bar.
 */
@Composable
fun SearchBarPlaceholder(
    modifier: Modifier = Modifier,
    fullTextPlaceholder: String,
    onClick: () -> Unit,
    text: String = "",
    backgroundColor: TextInputBackgroundColor = TextInputBackgroundColor.OnBaseline,
) {
    // The bar and an invisible overlay are stacked here. The overlay covers the bar through
    // matchParentSize, and its higher zIndex puts it on top, so taps reach onClick instead of the
    // input.
    Box {
        //Basics
        val insideModifier = modifier
            .fillMaxWidth()
            .zIndex(0f)
        // The no-op callbacks keep the shown text fixed at the text argument.
        SearchBarUDS(
            modifier = insideModifier,
            backgroundColor = backgroundColor,
            text = text,
            //Input
            onTextChanged = { },
            onTextSubmit = { },
            placeholder = fullTextPlaceholder,
            //Clear
            clearButtonContentDescription = "",
        )
        //Clickable overlay
        Box(
            modifier = Modifier
                .matchParentSize()
                .alpha(0f)
                .zIndex(100f)
                .clickable(onClick = onClick)
        )
    }
}
