package com.garmeren.mobrix.design.offers

// Item key for the banner at the given index.
internal fun bannerKeyAt(banners: List<OffersListBanner>): (Int) -> Any = { i -> banners[i].headline }
