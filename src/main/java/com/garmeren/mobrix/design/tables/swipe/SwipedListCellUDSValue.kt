package com.garmeren.mobrix.design.tables.swipe

/**
 * The settled positions of a swiped list cell: at rest, swiped towards the end (the start
 * actions shown) or swiped towards the start (the end actions shown).
 */
enum class SwipedListCellUDSValue { Default, SwipedToEnd, SwipedToStart }
