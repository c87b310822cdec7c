/*
 * Singleton (String) -> Unit whose invoke ignores the given string.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

private object PreviewStringSink : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
