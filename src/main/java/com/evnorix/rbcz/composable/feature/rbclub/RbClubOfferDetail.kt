/*
 * Holds one club offer's detail data; only code, description and offerType are required non-null.
 */
package com.evnorix.rbcz.composable.feature.rbclub

data class RbClubOfferDetail(
    val code: String,
    val title: String?,
    val description: String,
    val subtitle: String?,
    val terms: String?,
    val imageUrl: String?,
    val link: String?,
    val offerType: RbClubOfferType,
)
