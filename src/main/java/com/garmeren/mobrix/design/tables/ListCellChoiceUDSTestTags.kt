package com.garmeren.mobrix.design.tables

/**
 * Test tags of a choice list cell and of its parts.
 */
data class ListCellChoiceUDSTestTags(
    val tagTwo: String = "",
    val tagThree: String = "",
    val cell: String = "",
    val contentDescription: String = "",
    val labelTag: String = "",
    val subtitleTag: String = "",
    val captionTag: String = "",
    val radioButtonTag: String = "",
    val trailingValue: String = "",
    val trailingIcon: String = "",
    val trailingIconButton: String = "",
)
