package com.evnorix.rbcz.composable.feature.branch

import com.evnorix.rbcz.api.model.branches.ATMBranch

/**
 * Shared state for the branches screen.
 *
 * **Data Managed:**
 * - Selected ATMBranch information for detail screen
 * - Active map filter set
 */
object BranchesScreenData {

    val instance: BranchesScreenData
        get() = this

    /** Currently selected ATMBranch for detail screen navigation */
    var selectedBranch: ATMBranch? = null

    /** Currently active map filters */
    var selectedFilters: Set<String>? = null
}
