package com.garmeren.mobrix.design.tables

/**
 * What a [ListCellUDSLabel] is drawn with: the cell's state and its test tags.
 *
 * @param emphasized whether the label is drawn in its enabled colours
 * @param labelTruncate whether the label texts are cut to their truncation limit
 * @param tags the test tags of the cell
 * @param isAccordion whether the cell heads an accordion
 */
data class ListCellUDSLabelContentParameter(
    val emphasized: Boolean,
    val labelTruncate: Boolean,
    val tags: ListCellUDSTestTags,
    val isAccordion: Boolean,
)
