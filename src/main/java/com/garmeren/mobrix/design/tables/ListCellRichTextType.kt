package com.garmeren.mobrix.design.tables

/** Role of a rich text inside a list cell or an accordion. */
public enum class ListCellRichTextType {
    /**
     * Three roles serve list cells and two serve accordions, which have no value role.
     */
    LabelListCell,
    CaptionListCell,
    ValueListCell,
    LabelAccordion,
    CaptionAccordion,
}
