/*
 * Lists the summary picker kinds Type and Category, plus None.
 */
package com.evnorix.rbcz.composable.feature.documents

enum class DocumentsSummaryPickerType {
	Type,
	Category,
	None
}
