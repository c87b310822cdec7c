/*
 * Lists the three HTTP detail tabs, each carrying its display title.
 */
package com.evnorix.rbcz.composable.feature.developer

enum class HttpTabType(val title: String) {
    Request("Request"),
    Response("Response"),
    RawData("Raw data");
}
