/*
 * Holds the selection state of an alphabetic letter indicator and keeps it in step with a
 * scrolling lazy list. The selection (index plus letter) and a drag phase live in Compose state,
 * so composables that read them recompose when they change. Gestures call onDragStart, then
 * onDragEnd, which steps the phase back to None over timed delays. synchronizeListWithIndicator
 * runs two effects: scrolling the list selects a letter unless a drag is under way, and a new
 * selection scrolls the list to the first matching item. A listSaver lets the state survive
 * saved-instance restoration.
 */
package com.garmeren.mobrix.design.tables.indicator

import android.annotation.SuppressLint
import androidx.annotation.IntRange
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.runtime.saveable.rememberSaveable

class AlphabeticIndicatorStateUDS(letter: Char, letters: List<Char>) {
    /**
     * indexOf returns -1 when the letter is not in the list, so the starting index can be -1 while
     * the letter field still holds the given char.
     */
    private val currentState: MutableState<Current> =
        mutableStateOf(Current(letters.indexOf(letter), letter))
    private val letters: MutableState<List<Char>> = mutableStateOf(letters)
    private val selectedLetter: State<Char> =
        derivedStateOf { current.letter }
    private val draggingState: MutableState<DraggingState> = mutableStateOf(DraggingState.None)
    private val showLetterIndicator: State<Boolean> =
        derivedStateOf { draggingState.value.showLetterIndicator }

    var current: Current
        get() = currentState.value
        private set(value) {
            currentState.value = value
        }

    private var dragging: DraggingState
        get() = draggingState.value
        set(value) {
            draggingState.value = value
        }

    /**
     * Indices out of range are ignored silently; with 26 letters, index 26 or -1 leaves current
     * unchanged. An equal Current compares equal under the default structural policy, so
     * reselecting the same letter triggers no recomposition.
     */
    fun selectIndex(@IntRange(from = 0) index: Int) {
        if (index >= 0 && index <= getLetters().lastIndex) {
            val letter = getLetters()[index]
            current = Current(index, letter)
        }
    }

    fun getLetters(): List<Char> = letters.value

    /**
     * Each delayed step applies only if the phase is still the one this call set. An onDragStart
     * during either delay leaves Dragging in place instead of being overwritten.
     */
    suspend fun onDragEnd() {
        dragging = DraggingState.AfterDragging
        delay(400)
        if (dragging == DraggingState.AfterDragging) {
            dragging = DraggingState.AfterDragging2
        }
        delay(1600)
        if (dragging == DraggingState.AfterDragging || dragging == DraggingState.AfterDragging2) {
            dragging = DraggingState.None
        }
    }

    fun onDragStart() {
        dragging = DraggingState.Dragging
    }

    fun isLetterIndicatorShown(): Boolean = showLetterIndicator.value

    @SuppressLint("ComposableNaming")
    @Composable
    fun <T> synchronizeListWithIndicator(
        lazyListState: LazyListState,
        listItems: List<T>,
        mapItemToAlphabeticRegisterLetter: (T) -> Char,
    ) {
        // Recomputed when listItems changes (remember key) or when the first visible index
        // changes. It is null for an empty list or an out-of-range index, and -1 if the item's
        // letter is not among the letters. For example, a first item mapping to 'C' with letters
        // A..Z gives 2.
        val listAlphabetIndex by remember(listItems) {
            derivedStateOf {
                if (getLetters().isNotEmpty() && listItems.isNotEmpty()) {
                    listItems.elementAtOrNull(lazyListState.firstVisibleItemIndex)?.let {
                        val elementAtIndex = mapItemToAlphabeticRegisterLetter(it)
                        getLetters().indexOf(elementAtIndex)
                    }
                } else {
                    null
                }
            }
        }

        // update letter selector from list scrolling
        LaunchedEffect(listAlphabetIndex) {
            // Skipped while dragging so that scrolling caused by the letter drag does not feed
            // back and overwrite the selection the user is making. A -1 index is rejected by
            // selectIndex.
            if (dragging != DraggingState.Dragging) {
                val idx = listAlphabetIndex
                if (idx != null) {
                    selectIndex(idx)
                }
            }
        }

        val coroutineScope = rememberCoroutineScope()

        // update list scrolling from letter seclector
        LaunchedEffect(current.index) {
            // An index of -1 means no item starts with the selected letter, and the list is left
            // where it is.
            val selectedItemIndex = listItems.indexOfFirst { mapItemToAlphabeticRegisterLetter(it) == current.letter }
            // The scroll runs in the composition's scope rather than the effect's own, so a later
            // index change does not cancel a scroll that has already been launched.
            coroutineScope.launch {
                if (selectedItemIndex != -1) {
                    lazyListState.scrollToItem(selectedItemIndex)
                }
            }
        }
    }

    /**
     * Equality uses both index and letter, matching hashCode. For index 2 and 'C' the hash is 31*2
     * + 67 = 129.
     */
    class Current(val index: Int, val letter: Char) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Current) return false

            if (index != other.index) return false
            if (letter != other.letter) return false

            return true
        }

        override fun hashCode(): Int {
            var result = index
            result = 31 * result + letter.hashCode()
            return result
        }

        override fun toString(): String {
            // Each array element is computed from one set before it, so the assignment order
            // within each array must stay as it is.
            val head = CharArray(14)
            head[3] = (0x7485 xor 0x74f7).toChar()
            head[13] = (head[3].code xor 0x4f).toChar()
            head[10] = (head[13].code xor 0x59).toChar()
            head[4] = (head[10].code xor 1).toChar()
            head[1] = (head[4].code xor 0x10).toChar()
            head[8] = (head[13].code xor 0x54).toChar()
            head[2] = (head[1].code xor 7).toChar()
            head[0] = (head[13].code xor 0x7e).toChar()
            head[5] = (head[1].code xor 0x1b).toChar()
            head[6] = (head[8].code xor 0x1d).toChar()
            head[12] = (head[4].code xor 0x1d).toChar()
            head[7] = (head[13].code xor 0x15).toChar()
            head[9] = (head[7].code xor 0x46).toChar()
            head[11] = (head[0].code xor 0x26).toChar()
            val separator = CharArray(9)
            separator[8] = (0xffffc4c0.toInt() xor 0xffffc4fd.toInt()).toChar()
            separator[3] = (separator[8].code xor 0x58).toChar()
            separator[1] = (separator[8].code xor 0x1d).toChar()
            separator[7] = (separator[3].code xor 0x17).toChar()
            separator[0] = (separator[1].code xor 0xc).toChar()
            separator[5] = (separator[3].code xor 0x11).toChar()
            separator[4] = (separator[5].code xor 0).toChar()
            separator[2] = (separator[8].code xor 0x51).toChar()
            separator[6] = (separator[2].code xor 9).toChar()
            val tail = charArrayOf((0xffffb94f.toInt() xor 0xffffb966.toInt()).toChar())
            return String(head).intern() + index + String(separator).intern() + letter + String(tail).intern()
        }
    }

    companion object {
        /**
         * Saves the letters followed by the current letter as one list. A..Z with 'C' selected
         * saves 27 chars; restore splits off 'C' and recomputes index 2 through the constructor.
         */
        fun getSaver(): Saver<AlphabeticIndicatorStateUDS, Any> =
            listSaver(
                save = { it.getLetters() + it.current.letter },
                restore = {
                    AlphabeticIndicatorStateUDS(
                        it.last(), it.dropLast(1),
                    )
                },
            )
    }
}

@Composable
fun rememberAlphabeticIndicatorStateUDS(firstSelectedChar: Char? = null): AlphabeticIndicatorStateUDS {
    val alphabet = ('A'..'Z').toList()
    // The init block runs only when no saved state exists. A firstSelectedChar outside A..Z starts
    // with index -1.
    return rememberSaveable(
        saver = AlphabeticIndicatorStateUDS.getSaver(),
        init = {
            // Falls back to the first letter when no initial selection is given
            AlphabeticIndicatorStateUDS(
                letter = firstSelectedChar ?: alphabet.first(),
                letters = alphabet
            )
        },
    )
}
