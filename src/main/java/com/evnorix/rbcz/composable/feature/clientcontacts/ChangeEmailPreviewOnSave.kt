/*
 * A no-op save callback that takes an email string and ignores it.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

private val ChangeEmailPreviewOnSave = { _: String -> }
