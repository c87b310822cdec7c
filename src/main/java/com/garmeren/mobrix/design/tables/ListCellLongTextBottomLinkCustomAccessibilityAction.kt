/*
 * Adapts a link's click callback into an accessibility action that runs it and always reports
 * success.
 */
package com.garmeren.mobrix.design.tables

/** @see ListCellLongTextBottom.Link */
internal class ListCellLongTextBottomLinkCustomAccessibilityAction(
    private val localOnClick: () -> Unit
) : () -> Boolean {
    override fun invoke(): Boolean = localOnClick().let { true }
}
