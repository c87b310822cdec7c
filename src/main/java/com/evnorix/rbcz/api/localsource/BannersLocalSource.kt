/*
 * Declares an in-memory store of BannersResponse values, addressed either by a raw key or by a key
 * joined with a query.
 */
package com.evnorix.rbcz.api.localsource

import com.evnorix.rbcz.data.mch.model.response.banners.BannersResponse

interface BannersLocalSource {

    fun putBanners(key: String, response: BannersResponse?)

    fun getBanners(key: String, query: String): BannersResponse?

    fun storeBanners(key: String, query: String, response: BannersResponse?)

    fun clear()

    fun getBannersByKey(key: String): BannersResponse?

    fun remove(key: String)

}
