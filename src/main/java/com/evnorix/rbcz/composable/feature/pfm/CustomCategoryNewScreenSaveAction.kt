/*
 * Wraps the save callback; invoking the action simply forwards to onSave.
 */
package com.evnorix.rbcz.composable.feature.pfm

private class CustomCategoryNewScreenSaveAction(
    private val onSave: () -> Unit
) {

    operator fun invoke() {
        onSave()
    }

}
