/*
 * A singleton holding the chosen branch and its index, both starting null.
 */
package com.evnorix.rbcz.composable.common.dialog.branches

import com.evnorix.rbcz.data.mch.model.Branch

object BranchPickerScreenData {
    var selectedBranch: Branch? = null
    var selectedIndex : Int? = null
}
