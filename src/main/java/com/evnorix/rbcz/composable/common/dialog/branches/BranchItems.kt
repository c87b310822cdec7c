/*
 * Builds lazy-list content with one row per branch, telling each row whether it is last and
 * whether its branch code equals the selected code.
 */
package com.evnorix.rbcz.composable.common.dialog.branches

import androidx.compose.foundation.lazy.LazyListScope

import com.evnorix.rbcz.data.mch.model.Branch

/**
 * Rows that share the selected code are all marked selected.
 */
internal fun branchItems(
    branches: List<Branch>,
    selectedBranchCode: String,
    onBranchPicked: (branch: Branch) -> Unit
): LazyListScope.() -> Unit = {
    items(count = branches.size, itemContent = { index ->
        val isLast = index == branches.lastIndex
        val item = branches[index]
        val isOnSelected = selectedBranchCode == item.branchCode
        showBranchItem(branch = item, isLast = isLast, selected = isOnSelected, onBranchPicked)
    })
}
