package com.evnorix.rbcz.composable.feature.applications

/**
 * The address of the bank's online application form that the Application route opens; set just
 * before navigating there.
 */
object ApplicationScreenData {

    val instance: ApplicationScreenData
        get() = this

    @JvmField
    var url: String? = null

    fun setUrl(url: String?) {
        this.url = url
    }
}
