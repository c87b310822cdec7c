/*
 * Creates seven holder objects once, when the registry is constructed, and hands each out through
 * a FeatureRegistry accessor typed as one of the state interfaces. Each accessor returns the same
 * instance on every call, so all its callers share one state object, and no accessor creates or
 * replaces a holder. The internal constructor limits creation to this module.
 */
package com.jallelor.sdk.private_frames

import com.jallelor.sdk.state.CameraStateHolder
import com.jallelor.sdk.state.ComponentStateHolder
import com.jallelor.sdk.state.FeatureRegistry
import com.jallelor.sdk.state.FeatureStateHolder
import com.jallelor.sdk.state.IntProvider
import com.jallelor.sdk.state.PhaseStateHolder
import com.jallelor.sdk.state.ResultProvider
import com.jallelor.sdk.state.SessionStateHolder

class CameraDeviceImpl internal constructor() : FeatureRegistry {

    /**
     * Created once per registry and returned unchanged by cameraHolder, so every caller of that
     * accessor sees one shared object.
     */
    private val intStep: ResultHolder = ResultHolder()

    private val forStep: StateStore = StateStore()

    private val newStep: NewStepHolder = NewStepHolder()

    private val ifStep: CameraSizeHolder = CameraSizeHolder()

    private val byteStep: ByteStepHolder = ByteStepHolder()

    private val caseStep: CaseStepHolder = CaseStepHolder()

    private val doStep: IntResultHolder = IntResultHolder()

    private fun readForStep(): StateStore {
        return forStep
    }

    private fun readNewStep(): NewStepHolder {
        return newStep
    }

    private fun readIntStep(): ResultHolder {
        return intStep
    }

    private fun readCaseStep(): CaseStepHolder {
        return caseStep
    }

    private fun readDoStep(): IntResultHolder {
        return doStep
    }

    private fun readIfStep(): CameraSizeHolder {
        return ifStep
    }

    private fun readByteStep(): ByteStepHolder {
        return byteStep
    }

    /**
     * Each override returns a private holder as its interface type, and the pairing goes by field
     * rather than by name, so doStep backs sessionHolder.
     */
    override fun sessionHolder(): SessionStateHolder = doStep

    override fun cameraHolder(): CameraStateHolder = intStep

    override fun phaseHolder(): PhaseStateHolder = caseStep

    override fun resultHolder(): ResultProvider = newStep

    override fun recorderHolder(): IntProvider = byteStep

    override fun componentHolder(): ComponentStateHolder = ifStep

    override fun featureHolder(): FeatureStateHolder = forStep
}
