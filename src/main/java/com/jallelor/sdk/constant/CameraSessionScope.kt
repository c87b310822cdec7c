/*
 * Runs one camera session as a coroutine scope: it starts collecting SurfaceTexture frames, opens
 * a camera through CameraOpener, gives the camera's type, settings and preview sizes to the
 * renderer and state flows, and then collects session events. The collectors receive this scope
 * and reach the shared flows, camera, renderer and timer through its getters. Declaration order
 * matters, because the frame collector is launched before the camera property is initialized and
 * the session collector only after it. Stopping the scope stops the camera and, in the camera's
 * stop callback, releases the stored texture.
 */
package com.jallelor.sdk.constant

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.Size
import com.jallelor.sdk.brightness.SessionConfig
import com.jallelor.sdk.cameray.CameraController2
import com.jallelor.sdk.cameray.CameraFacing
import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.cameray.CameraOpener
import com.jallelor.sdk.cameray.CameraSettings
import com.jallelor.sdk.cameray.CameraType
import com.jallelor.sdk.core.CameraConfig
import com.jallelor.sdk.core.exception.CameraException
import com.jallelor.sdk.render.PreviewRenderer
import com.jallelor.sdk.session.CameraOutcome
import com.jallelor.sdk.for_.CameraSessionContract
import com.jallelor.sdk.session.LifecycleEvent
import com.jallelor.sdk.session.SessionEvent
import com.jallelor.sdk.timing.FrameTimer
import com.jallelor.sdk.utils.BaseCoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

/** 相机会话：打开相机，并收集帧事件和会话事件。 */
internal class CameraSessionScope(
    private val context: Context,
    private val cameraState: MutableStateFlow<CameraSettings?>,
    private val previewSize: MutableStateFlow<Size?>,
    private val sessionEvents: SharedFlow<SessionEvent>,
    private val errorEvents: MutableSharedFlow<CameraOutcome>,
    private val frameEvents: MutableSharedFlow<CameraFrame>,
    private val renderer: PreviewRenderer,
    private val cameraStatus: MutableStateFlow<CameraType>,
    private val frameFlow: SharedFlow<SurfaceTexture>,
    private val lifecycleEvents: MutableSharedFlow<LifecycleEvent>,
    clientSettings: ClientSettings.Options,
    sessionConfig: SessionConfig,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseCoroutineScope(dispatcher), CameraSessionContract
{
    // One FrameTimer per session, handed to collectors through getSizeCalculator.
    private val sizeCalculator = FrameTimer()

    //------------------------------------------------------------------------------------------------------------------
    /** 传给 CameraOpener 的停止监听器 */
    private val stopListener = StopListener(this)

    //------------------------------------------------------------------------------------------------------------------
    init
    {
        //--------------------------------------------------------------------------------------------------------------
        //  SurfaceTexture帧事件（在创建相机之前就开始收集）
        launch { frameFlow.collect(SurfaceTextureCollector(this, this@CameraSessionScope)) }
    }

    //------------------------------------------------------------------------------------------------------------------
    /** 创建相机控制器（前置偏好只用前置摄像头，否则依次尝试外接和后置摄像头） */
    private val camera: CameraController2 = (if (clientSettings.cameraPreference == ClientSettings.CameraPreference.FRONT)
        arrayOf(CameraFacing.FRONT)
    else
        arrayOf(CameraFacing.EXTERNAL, CameraFacing.BACK))
        .let { facings -> CameraOpener(sessionConfig, stopListener, CameraConfig(sessionConfig), *facings) }
        .createCamera(context)

    //------------------------------------------------------------------------------------------------------------------
    /** 把相机信息交给渲染器和状态流，然后收集会话事件 */
    init
    {
        // Runs after the camera property is assigned, so previewSizes and type are read from the
        // opened controller, and the renderer gets them before any session event is collected.
        renderer.setPreviewSizes(camera.previewSizes)
        renderer.setCameraType(camera.type)

        // Both state flows are written here, before the session collector starts, so collectors
        // see the chosen camera's type and settings.
        cameraStatus.value = camera.type

        cameraState.value = camera.settings

        //  会话事件
        launch { sessionEvents.collect(SessionCollector(this@CameraSessionScope)) }
    }

    //------------------------------------------------------------------------------------------------------------------
    //  - 相机管理
    private var surfaceTexture: SurfaceTexture? = null
    // Only stores the texture and does not pass it to the camera, but this stored texture is the
    // one released when the session stops.
    fun setTexture(texture: SurfaceTexture) { this@CameraSessionScope.surfaceTexture = texture }
    private fun setPreviewTexture(texture: SurfaceTexture) { this@CameraSessionScope.camera.setPreviewTexture(texture) }
    // Any exception from release is swallowed, and in that case the field keeps its old value
    // because the null assignment is skipped.
    private fun releaseTexture() { try { this@CameraSessionScope.surfaceTexture?.release(); this@CameraSessionScope.surfaceTexture = null } catch (e: Exception) {} }
    // The texture is released inside the callback given to camera.stop, not right after the call
    // returns.
    private fun stop() { camera.stop { releaseTexture() } }

    //------------------------------------------------------------------------------------------------------------------
    //  - 事件通道
    fun getFrameFlow(): SharedFlow<SurfaceTexture> = frameFlow
    fun getErrorEvents(): MutableSharedFlow<CameraOutcome> = errorEvents

    //------------------------------------------------------------------------------------------------------------------
    //  - BaseCoroutineScope
    override fun doStop() { stop() }
    // A failed coroutine is reported as a Failure that wraps the throwable in a CameraException.
    // tryEmit does not suspend, so the event is dropped if errorEvents has no buffer room. The
    // base handling still runs afterwards.
    override fun handleCoroutineException(coroutineContext: CoroutineContext, x: Throwable) { errorEvents.tryEmit(CameraOutcome.Failure(CameraException(context, x))); super.handleCoroutineException(coroutineContext, x) }

    //------------------------------------------------------------------------------------------------------------------
    //  - 对外访问
    fun getAppContext() = context
    fun getCamera() = camera
    // getFrames returns the session event flow, not frameEvents.
    fun getFrames() = sessionEvents
    fun getRenderer() = renderer
    fun getFrameEvents() = frameEvents
    fun getSizeCalculator() = sizeCalculator
    fun getPreviewSize() = previewSize
    fun getLifecycleEvents() = lifecycleEvents
    // Sends the texture straight to the camera without storing it, so a texture given only here is
    // not released by stop.
    fun onTextureChanged(texture: SurfaceTexture) = setPreviewTexture(texture)
}
