package com.garmeren.mobrix.design.pager

/**
 * Test tags of VerticalPagination, one for each of its parts that tests look up.
 */
data class VerticalPaginationTestTags(
    val primaryTag: String = "VerticalPagination.primaryTag",
    val secondaryTag: String = "VerticalPagination.secondaryTag",
    val tertiaryTag: String = "VerticalPagination.tertiaryTag",
)
