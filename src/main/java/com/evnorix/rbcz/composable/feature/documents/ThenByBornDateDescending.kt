/*
 * Wraps a comparator and breaks its ties by bornDateMillis, with the larger value first.
 */
package com.evnorix.rbcz.composable.feature.documents

internal class ThenByBornDateDescending(
	private val comparator: Comparator<DocumentListItem>
) : Comparator<DocumentListItem> {
	override fun compare(a: DocumentListItem, b: DocumentListItem): Int {
		val result = comparator.compare(a, b)
		return if (result == 0) {
			// The swapped arguments reverse the order, so millis 200 sorts before 100.
			compareValues(b.document.bornDateMillis, a.document.bornDateMillis)
		} else {
			result
		}
	}
}
