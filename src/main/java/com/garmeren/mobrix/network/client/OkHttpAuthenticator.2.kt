package com.garmeren.mobrix.network.client

import okhttp3.Response

fun responseCount(response: Response): Int {
    var count = 1
    var response = response.r()
    while (response != null) {
        count++
        response = response.r()
    }
    return count
}
