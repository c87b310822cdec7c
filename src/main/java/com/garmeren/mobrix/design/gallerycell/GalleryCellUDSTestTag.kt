package com.garmeren.mobrix.design.gallerycell

/**
 * Test tags of GalleryCellUDS, one for each of its parts that tests look up.
 */
data class GalleryCellUDSTestTag(
    val galleryId: String = "GalleryCellUDS.galleryId",
    val cellId: String = "GalleryCellUDS.cellId",
    val index: String = "GalleryCellUDS.index",
    val variant: String = "GalleryCellUDS.variant",
)
