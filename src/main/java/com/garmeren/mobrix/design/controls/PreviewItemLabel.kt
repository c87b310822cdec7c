/*
 * Returns the label of a demo item, for use in previews.
 */
package com.garmeren.mobrix.design.controls

internal object PreviewItemLabel: (ChipsDemoData) -> String {
    override fun invoke(item: ChipsDemoData): String {
        return item.label
    }
}
