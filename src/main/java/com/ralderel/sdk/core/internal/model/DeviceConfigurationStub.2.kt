package com.ralderel.sdk.core.internal.model

/**
 * Immutable device settings; the constructor is private, so instances come only from Builder,
 * which fills every non-null field.
 */
data class DeviceConfigurationStub private constructor(
    /** The resolution. */
    @JvmField val resolution: DeviceResolutionApi,
    /** The compression quality. */
    @JvmField val compressionQuality: DeviceCompressionQualityApi,
    /** The devices scale factor. */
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
     * Properties that can carry a colour override; jsonName, not the constant name, is the string
     * kept for each property.
     */
    enum class ColorProperty(
        val jsonName: String,
    ) {
        SecureFieldBackground("secureFieldBackgroundColor"),
        SecureFieldBorderColor("secureFieldBorderColor"),
        LoadingViewBackgroundColor("loadingViewBackgroundColor"),
        LoadingViewBubbleColor("loadingViewBubbleColor"),
        ColorVideoBackground("colorVideoBackground"),
        ColorMobilePiPBackground("colorMobilePiPBackground"),
        ColorVideoLabelBackground("colorVideoLabelBackground"),
        ColorVideoLabelForeground("colorVideoLabelForeground"),
        ColorVideoAudioIndicator("colorVideoAudioIndicator"),
        FileChooserButtonBackgroundColor("fileChooserButtonBackgroundColor"),
        FileChooserButtonForegroundColor("fileChooserButtonForegroundColor"),
        FileChooserBackgroundColor("fileChooserBackgroundColor"),
        FileChooserButtonBorderColor("fileChooserButtonBorderColor"),
        FileChooserTitleTextColor("fileChooserTitleTextColor"),
        /**
         * The constant name and its jsonName differ here, so renaming the constant leaves the
         * string unchanged.
         */
        CameraActivityButtonIconColor("cameraActivityButtonForegroundColor"),
        CameraActivityButtonBackgroundColor("cameraActivityButtonBackgroundColor"),
        CameraActivityButtonBorderColor("cameraActivityButtonBorderColor"),
        CameraActivityCaptureButtonColor("cameraActivityCaptureButtonColor"),
    }

    /**
     * Mutable, reusable builder; each setter returns this so calls can be chained, and build can
     * be called more than once.
     */
    class Builder {
        private var resolutionApi: DeviceResolutionApi? = null
        private var compressionQualityApi: DeviceCompressionQualityApi? = null
        /**
         * Primitive settings start at 0.0, 0 and false and are passed to build unchanged when
         * never set.
         */
        private var scaleFactor: Double = 0.0
        private var active: Boolean = false
        private var sampleCount: Int = 0
        private var alpha: Float? = null
        private var primaryText: String? = null
        private var secondaryText: String? = null
        /**
         * Holds only the colours set through putColor; properties never put stay absent from the
         * built map.
         */
        private val colorOverrides = mutableMapOf<ColorProperty, DeviceColorStub>()
        private var apiVersion: DeviceApiVersionStub? = null
        private var muted: Boolean = false
        private var notificationChannel: NotificationChannelConfigurationStub? = null
        private var incomingCallUiConfiguration: IRalderelIncomingCallUiConfigurationStub? = null
        private var coBrowsingIndicatorConfiguration: MobileCoBrowsingIndicatorConfiguration? = null
        private var coBrowsingPermissions: MobileCoBrowsingPermissions? = null
        private var showCursor: Boolean = false
        private var primaryIndicatorConfiguration: MobileIndicatorConfigurationStub? = null
        private var secondaryIndicatorConfiguration: MobileIndicatorConfigurationStub? = null

        /**
         * Nullable builder fields fall back to a default here, except the two indicator
         * configurations, label, description and opacity, which stay null. The colour map is
         * copied with toMap, so later putColor calls leave earlier results untouched.
         */
        fun build(): DeviceConfigurationStub {
            return DeviceConfigurationStub(
                resolution = this.resolutionApi ?: DeviceResolutionApi.getDefault(),
                compressionQuality = this.compressionQualityApi ?: DeviceCompressionQualityApi.getDefault(),
                scaleFactor = this.scaleFactor,

                enabled = this.active,
                depth = this.sampleCount,
                colors = this.colorOverrides.toMap(),
                label = this.primaryText,
                description = this.secondaryText,
                apiVersion = this.apiVersion ?: DeviceApiVersionStub.unknown(),
                autoStart = muted,
                notificationChannel = notificationChannel
                    ?: NotificationChannelConfigurationStub.getDefault(),
                opacity = this.alpha,
                incomingCallUi = this.incomingCallUiConfiguration
                    ?: RalderelIncomingCallUiConfigurationStub.create(),
                coBrowsingIndicatorConfiguration = this.coBrowsingIndicatorConfiguration
                    ?: MobileCoBrowsingIndicatorConfiguration(),
                coBrowsingPermissions = this.coBrowsingPermissions
                    ?: MobileCoBrowsingPermissions(false, false),
                hidden = this.showCursor,
                primaryIndicatorConfiguration = this.primaryIndicatorConfiguration,
                secondaryIndicatorConfiguration = this.secondaryIndicatorConfiguration,
            )
        }

        /**
         * Passing null clears a previous value, so build falls back to the default again; the
         * other nullable setters behave the same way.
         */
        fun setNotificationChannel(notificationChannel: NotificationChannelConfigurationStub?): Builder {
            this.notificationChannel = notificationChannel
            return this
        }

        fun setApiVersion(apiVersion: DeviceApiVersionStub?): Builder {
            this.apiVersion = apiVersion
            return this
        }

        /**
         * A second put for the same property replaces the first.
         */
        fun putColor(
            property: ColorProperty,
            stub: DeviceColorStub,
        ): Builder {
            this.colorOverrides[property] = stub
            return this
        }

        fun setCompressionQualityApi(compressionQualityApi: DeviceCompressionQualityApi?): Builder {
            this.compressionQualityApi = compressionQualityApi
            return this
        }

        /**
         * Stored as label on the built object; setSecondaryText becomes description.
         */
        fun setPrimaryText(primaryText: String?): Builder {
            this.primaryText = primaryText
            return this
        }

        fun setSecondaryText(secondaryText: String?): Builder {
            this.secondaryText = secondaryText
            return this
        }

        /**
         * Stored as enabled on the built object.
         */
        fun setActive(active: Boolean): Builder {
            this.active = active
            return this
        }

        /**
         * Stored as autoStart on the built object, under a different name.
         */
        fun setMuted(muted: Boolean): Builder {
            this.muted = muted
            return this
        }

        /**
         * Stored as hidden on the built object, under a different name.
         */
        fun setShowCursor(showCursor: Boolean): Builder {
            this.showCursor = showCursor
            return this
        }

        /**
         * Stored as opacity; null is kept as null rather than replaced by a default.
         */
        fun setAlpha(alpha: Float?): Builder {
            this.alpha = alpha
            return this
        }

        fun setIncomingCallUiConfiguration(incomingCallUiConfiguration: IRalderelIncomingCallUiConfigurationStub?): Builder {
            this.incomingCallUiConfiguration = incomingCallUiConfiguration
            return this
        }

        fun setScaleFactor(scaleFactor: Double): Builder {
            this.scaleFactor = scaleFactor
            return this
        }

        /**
         * Stored as depth on the built object.
         */
        fun setSampleCount(sampleCount: Int): Builder {
            this.sampleCount = sampleCount
            return this
        }

        fun setResolutionApi(resolutionApi: DeviceResolutionApi?): Builder {
            this.resolutionApi = resolutionApi
            return this
        }

        fun setCoBrowsingIndicatorConfiguration(coBrowsingIndicatorConfiguration: MobileCoBrowsingIndicatorConfiguration?): Builder {
            this.coBrowsingIndicatorConfiguration = coBrowsingIndicatorConfiguration
            return this
        }

        fun setCoBrowsingPermissions(coBrowsingPermissions: MobileCoBrowsingPermissions?): Builder {
            this.coBrowsingPermissions = coBrowsingPermissions
            return this
        }

        fun setPrimaryIndicatorConfiguration(primaryIndicatorConfiguration: MobileIndicatorConfigurationStub?): Builder {
            this.primaryIndicatorConfiguration = primaryIndicatorConfiguration
            return this
        }

        fun setSecondaryIndicatorConfiguration(secondaryIndicatorConfiguration: MobileIndicatorConfigurationStub?): Builder {
            this.secondaryIndicatorConfiguration = secondaryIndicatorConfiguration
            return this
        }
    }

    companion object
}
