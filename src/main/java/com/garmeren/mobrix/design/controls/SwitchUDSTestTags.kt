package com.garmeren.mobrix.design.controls

/**
 * Test tags of SwitchUDS, one for each of its parts that tests look up.
 */
data class SwitchUDSTestTags(
    val tag: String = "SwitchUDS.tag",
)
