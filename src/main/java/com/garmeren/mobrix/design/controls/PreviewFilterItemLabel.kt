/*
 * Maps a demo chip item to its label text for previews.
 */
package com.garmeren.mobrix.design.controls

internal object PreviewFilterItemLabel: (ChipsDemoData) -> String {
    override fun invoke(item: ChipsDemoData): String {
        return item.label
    }
}
