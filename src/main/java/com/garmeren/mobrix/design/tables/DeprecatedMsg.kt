package com.garmeren.mobrix.design.tables

/** Deprecation messages of the older table components. */
object DeprecatedMsg {
    const val TABLES_API = "Use the AccordionListCellUDS based table components instead."
}
