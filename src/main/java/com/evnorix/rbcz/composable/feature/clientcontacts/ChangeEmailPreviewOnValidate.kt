/*
 * A validator stub that accepts every email string by returning true.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

private val ChangeEmailPreviewOnValidate = { _: String -> true }
