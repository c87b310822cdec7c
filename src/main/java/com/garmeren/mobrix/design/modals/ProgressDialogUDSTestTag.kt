package com.garmeren.mobrix.design.modals

/**
 * Test tags of ProgressDialogUDS, one for each of its parts that tests look up.
 */
data class ProgressDialogUDSTestTag(
    val thirdTag: String = "ProgressDialogUDS.thirdTag",
    val fifthTag: String = "ProgressDialogUDS.fifthTag",
)
