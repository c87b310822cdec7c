package com.garmeren.mobrix.design.offersbanner

/**
 * The two heights of an offers banner.
 */
enum class OffersBannerSize {
    Small,
    Large,
}
