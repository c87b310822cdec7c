package com.ralderel.sdk.core.internal.model

/**
 * The constructor is private, and colors is exposed only through colorFor, so callers cannot read
 * the raw map.
 */
data class DeviceConfigurationStub private constructor(
    @JvmField val resolution: DeviceResolutionApi,
    @JvmField val compressionQuality: DeviceCompressionQualityApi,
    @JvmField val scaleFactor: Double,
    @JvmField val enabled: Boolean,
    @JvmField val depth: Int,
    private val colors: Map<ColorProperty, DeviceColorStub>,
    @JvmField val label: String?,
    @JvmField val description: String?,
    @JvmField val apiVersion: DeviceApiVersionStub,
    @JvmField val autoStart: Boolean,
    @JvmField val notificationChannel: NotificationChannelConfigurationStub,
    @JvmField val opacity: Float?,
    @JvmField val incomingCallUi: IRalderelIncomingCallUiConfigurationStub,
    @JvmField val coBrowsingIndicatorConfiguration: MobileCoBrowsingIndicatorConfiguration,
    @JvmField val coBrowsingPermissions: MobileCoBrowsingPermissions,
    @JvmField val hidden: Boolean,
    @JvmField val primaryIndicatorConfiguration: MobileIndicatorConfigurationStub?,
    @JvmField val secondaryIndicatorConfiguration: MobileIndicatorConfigurationStub?,
) {
    /**
     * Never returns null: a property missing from colors, or any property when the map is empty,
     * falls back to DeviceColorStub.defaultColor.
     */
    fun colorFor(property: ColorProperty): DeviceColorStub = this.colors[property] ?: DeviceColorStub.defaultColor

}
