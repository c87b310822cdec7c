/*
 * Bundles the arguments of ButtonStack into a data class, so a button stack can be held as a value
 * and drawn later by calling render from composable code.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

data class ButtonStackContainer(
    val content: ButtonStackUDSContent,
    val secondContent: ButtonStackUDSContent? = null,
    val thirdContent: ButtonStackUDSContent? = null,
    val orientation: ButtonStackOrientation = ButtonStackOrientation.Vertical,
    val modifier: Modifier = Modifier,
) {
    @Composable
    fun render() {
        // Forwards each field unchanged; unless set, the optional contents stay null and the
        // orientation stays Vertical.
        ButtonStack(
            orientation = orientation,
            content = content,
            modifier = modifier,
            secondContent = secondContent,
            thirdContent = thirdContent,
        )
    }
}
