/*
 * Turns a date-taking click handler into a no-argument one that passes a fresh Date, the current
 * time, on each click.
 */
package com.evnorix.rbcz.composable.feature.loan

import java.util.Date

private class ButtonClickWithCurrentDate(
    private val onButtonClick: (Date) -> Unit
) : () -> Unit {
    override fun invoke() {
        onButtonClick(Date())
    }
}
