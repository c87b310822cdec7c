/*
 * Stores the building-saving response in a MutableLiveData and hands it out read-only. It starts
 * without a value, so observers receive nothing until the first set.
 */
package com.evnorix.rbcz.api.localsource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingResponse

class RstsLocalSourceImpl : RstsLocalSource {

    private val buildingSaving = MutableLiveData<BuildingSavingResponse?>()

    override fun setBuildingSaving(response: BuildingSavingResponse?) {
        // LiveData setValue must run on the main thread, and it notifies active observers of the
        // new value.
        this.buildingSaving.value = response
    }

    override fun getBuildingSaving(): LiveData<BuildingSavingResponse?> {
        return this.buildingSaving
    }
}
