/*
 * Keeps banners in one HashMap. getBanners and storeBanners join key and query into a single key,
 * while putBanners, getBannersByKey and remove use the key as given.
 */
package com.evnorix.rbcz.api.localsource

import com.evnorix.rbcz.data.mch.model.response.banners.BannersResponse
import java.util.HashMap

class BannersLocalSourceImpl: BannersLocalSource {

    private val bannersCache = HashMap<String, BannersResponse?>()

    /**
     * No separator: key "home" and query "?a=1" give "home?a=1", which is also the key remove
     * needs for that entry.
     */
    private fun buildBannerKey(key: String, query: String) = "$key$query"

    override fun putBanners(key: String, response: BannersResponse?) {
        bannersCache[key] = response
    }

    override fun getBanners(key: String, query: String): BannersResponse? {
        return getBannersByKey(buildBannerKey(key, query))
    }

    override fun storeBanners(key: String, query: String, response: BannersResponse?) {
        putBanners(buildBannerKey(key, query), response)
    }

    override fun clear() {
        bannersCache.clear()
    }

    /**
     * Returns null both for a missing key and for a stored null response.
     */
    override fun getBannersByKey(key: String): BannersResponse? {
        return bannersCache[key]
    }

    override fun remove(key: String) {
        bannersCache.remove(key)
    }

}
