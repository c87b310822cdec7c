/*
 * Adds an option number to an observable selection list or removes it, so Compose recomposes
 * anything reading that list.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class OptionToggleAction(private val selectedAnswer: SnapshotStateList<Int>) : (Int, Boolean) -> Unit {
    fun toggleSelection(option: Int, removed: Boolean) {
        // remove takes the option value, not a position, and drops its first occurrence; add
        // appends even if the value is already present.
        if (removed) selectedAnswer.remove(option) else selectedAnswer.add(option)
    }

    override fun invoke(option: Int, removed: Boolean) = toggleSelection(option, removed)
}
