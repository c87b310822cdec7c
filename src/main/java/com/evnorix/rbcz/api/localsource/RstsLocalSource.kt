/*
 * Contract for holding the latest building-saving response, exposed as LiveData so that observers
 * see each replacement.
 */
package com.evnorix.rbcz.api.localsource

import androidx.lifecycle.LiveData
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingResponse

interface RstsLocalSource {

    fun setBuildingSaving(response: BuildingSavingResponse?)
    fun getBuildingSaving(): LiveData<BuildingSavingResponse?>

}
