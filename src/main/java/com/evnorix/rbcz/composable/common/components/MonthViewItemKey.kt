package com.evnorix.rbcz.composable.common.components

/** Maps a grid position to the key of the day at that position. */
private class MonthViewItemKey(
    private val items: List<DayWrapper>,
    private val key: (DayWrapper) -> Any,
) : (Int) -> Any {
    /**
     * Keys must be unique across items, as lazy grids reject duplicate keys.
     */
    override fun invoke(position: Int): Any = key(items[position])
}
