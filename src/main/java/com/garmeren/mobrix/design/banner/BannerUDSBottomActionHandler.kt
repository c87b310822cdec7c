/*
 * Runs the stored bottom action when invoked, then always returns true to the caller.
 */
package com.garmeren.mobrix.design.banner

class BannerUDSBottomActionHandler(
    private val bottomAction: () -> Unit
) : () -> Boolean {

    override fun invoke(): Boolean {
        bottomAction()
        return true
    }
}
