/*
 * Two alignment choices for the detail content of a list cell.
 */
package com.garmeren.mobrix.design.tables

enum class ListCellDetailContentAlignment {
    ListCellContentAlign,
    Start
}
