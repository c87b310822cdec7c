/*
 * Takes a CodeListItem and returns without reading or changing it.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

import com.evnorix.rbcz.data.mch.model.CodeListItem

private fun checkCodeListItem(it: CodeListItem) {
}
