package com.evnorix.rbcz.composable.feature.documents

// Documents waiting for the user's signature come first
internal object MergeBankDocumentsSignForMeComparator : Comparator<DocumentListItem> {
	/**
	 * Null isSignForMe counts as not for me; false sorts before true.
	 */
	override fun compare(a: DocumentListItem, b: DocumentListItem) =
		compareValues(a.document.isSignForMe != true, b.document.isSignForMe != true)
}
