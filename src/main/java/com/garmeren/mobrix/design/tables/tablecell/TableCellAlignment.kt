/*
 * Defines two alignment choices for a table cell: centered or right-aligned.
 */
package com.garmeren.mobrix.design.tables.tablecell

enum class TableCellAlignment {
    CENTER,
    RIGHT
}
