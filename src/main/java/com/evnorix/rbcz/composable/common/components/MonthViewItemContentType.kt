package com.evnorix.rbcz.composable.common.components

/** Maps a grid position to the content type of the day at that position. */
private class MonthViewItemContentType(
    private val contentType: (DayWrapper) -> Any?,
    private val items: List<DayWrapper>,
) : (Int) -> Any? {
    /**
     * A null content type is allowed; days sharing a type can reuse compositions.
     */
    override fun invoke(position: Int): Any? = contentType(items[position])
}
