/*
 * Mutable holder for a status and a nullable banner array, both starting null.
 */
package com.evnorix.rbcz.data.mch.model.response.banners

class BannersResponse {
  var status: String? = null
  var banners: Array<Banner?>? = null
}
