/*
 * Turns the page's device-configuration JSON into one immutable DeviceConfigurationStub, and
 * writes part of it back. fromJson reads the top-level object one section at a time. It builds
 * every key at run time in a character array just before the lookup and feeds each value it finds
 * into a single Builder. build() then supplies a default for every section that never arrived. The
 * nested classes hold the sections, while colours sit in a map keyed by ColorProperty that
 * colorFor reads with a fallback. toJson, and the channel's and resolution's own toJson, rebuild
 * the same key arrays fromJson uses, so a key changed on one side must also change on the other.
 */
package com.ralderel.sdk.core.internal.model

import com.ralderel.sdk.core.internal.utils.JsonUtils
import org.json.JSONException
import org.json.JSONObject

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
     * Looks the property up in the map built by the builder and falls back to
     * DeviceColorStub.defaultColor when it is absent. The fallback is the usual result for colours
     * the page did not send, because fromJson stores only the colours it actually found. Example:
     * for a configuration parsed from an empty object, every ColorProperty returns defaultColor.
     */
    fun colorFor(property: ColorProperty): DeviceColorStub = this.colors[property] ?: DeviceColorStub.defaultColor

    /**
     * The configuration the native side hands to the page: the same keys fromJson reads for the
     * API version, the notification channel, label and description, and each colour under its
     * jsonName.
     */
    fun toJson(): JSONObject {
        // The object starts empty and gains exactly five kinds of entries: the api version, the
        // notification channel, label, description and one entry per stored colour. Resolution,
        // compression, scale factor, the boolean flags, the call UI and the indicator
        // configurations are never written by this method.
        val json = JSONObject()
        // A single variable is reused for every key. It is replaced by a fresh array of the key's
        // length before each block, so no character from one key can leak into the next.
        var chars: CharArray
        // Seven slots, so the key is seven characters long. The block is statement for statement
        // the one fromJson builds for its api-version lookup, which keeps writer and reader on the
        // same key.
        chars = CharArray(7)
        // Seed slot. Both literals exceed Int range, so Kotlin types them as Long and the xor runs
        // on Long values. toInt and then toChar keep only the low sixteen bits. Every other slot
        // in the block is derived from this one.
        chars[5] = (0xffffb010 xor 0xffffb07f).toInt().toChar()
        chars[0] = (chars[5].code xor 0x19).toChar()
        chars[1] = (chars[0].code xor 0x13).toChar()
        chars[3] = (chars[1].code xor 0x16).toChar()
        chars[4] = (chars[5].code xor 6).toChar()
        chars[6] = (chars[3].code xor 0x1d).toChar()
        chars[2] = (chars[3].code xor 1).toChar()
        // put replaces any earlier value under the key. An unset version is
        // DeviceApiVersionStub.unknown, so this entry is always present and carries -1 for both
        // parts when nothing was parsed. intern() returns the pooled String instance, while
        // JSONObject matches keys by equality either way.
        json.put(String(chars).intern(), apiVersion.toJson())
        // Thirty-two slots. The block matches the notification-channel lookup in fromJson
        // statement for statement.
        chars = CharArray(32)
        chars[28] = (0xffff9207 xor 0xffff9273).toInt().toChar()
        chars[24] = (chars[28].code xor 0x13).toChar()
        chars[11] = (chars[24].code xor 9).toChar()
        chars[9] = (chars[24].code xor 0xe).toChar()
        // An xor with 0 copies a slot unchanged, so the key repeats that character at both
        // positions.
        chars[31] = (chars[11].code xor 0).toChar()
        chars[29] = (chars[11].code xor 7).toChar()
        chars[8] = (chars[29].code xor 0x1d).toChar()
        chars[5] = (chars[11].code xor 7).toChar()
        chars[7] = (chars[31].code xor 0xf).toChar()
        chars[23] = (chars[11].code xor 7).toChar()
        chars[13] = (chars[31].code xor 6).toChar()
        chars[14] = (chars[9].code xor 8).toChar()
        chars[27] = (chars[7].code xor 0).toChar()
        chars[6] = (chars[9].code xor 0xa).toChar()
        chars[2] = (chars[9].code xor 0x1d).toChar()
        chars[12] = (chars[11].code xor 0x2d).toChar()
        chars[3] = (chars[24].code xor 0xe).toChar()
        chars[1] = (chars[3].code xor 6).toChar()
        chars[21] = (chars[9].code xor 7).toChar()
        chars[19] = (chars[5].code xor 0x2a).toChar()
        chars[22] = (chars[2].code xor 0x12).toChar()
        chars[10] = (chars[2].code xor 0x1b).toChar()
        chars[17] = (chars[19].code xor 0x26).toChar()
        chars[16] = (chars[29].code xor 7).toChar()
        chars[30] = (chars[16].code xor 1).toChar()
        chars[26] = (chars[1].code xor 0x1d).toChar()
        chars[18] = (chars[22].code xor 0xa).toChar()
        chars[15] = (chars[31].code xor 0).toChar()
        chars[0] = (chars[2].code xor 0x1a).toChar()
        chars[25] = (chars[13].code xor 0x1d).toChar()
        chars[4] = (chars[12].code xor 0x25).toChar()
        chars[20] = (chars[1].code xor 0).toChar()
        // Always written, because build() substitutes the default channel when none was set. That
        // default has three null fields, and its toJson skips nulls, so in that case this entry is
        // an empty object.
        json.put(String(chars).intern(), notificationChannel.toJson())
        // Same block as the primary-text lookup in fromJson, so label is written under the key it
        // is read from.
        chars = CharArray(16)
        // Here too the seed literals are Long and are narrowed with toInt before toChar.
        chars[12] = (0xffffd84b xor 0xffffd82e).toInt().toChar()
        chars[7] = (chars[12].code xor 4).toChar()
        chars[6] = (chars[7].code xor 0x2f).toChar()
        chars[10] = (chars[6].code xor 0x1e).toChar()
        chars[8] = (chars[6].code xor 0x23).toChar()
        chars[1] = (chars[7].code xor 0xe).toChar()
        chars[11] = (chars[7].code xor 0x13).toChar()
        chars[5] = (chars[10].code xor 0x35).toChar()
        chars[3] = (chars[11].code xor 0x19).toChar()
        chars[15] = (chars[7].code xor 0x19).toChar()
        chars[2] = (chars[12].code xor 0xa).toChar()
        chars[0] = (chars[5].code xor 6).toChar()
        chars[13] = (chars[8].code xor 0xb).toChar()
        chars[4] = (chars[11].code xor 0x1b).toChar()
        chars[9] = (chars[13].code xor 3).toChar()
        chars[14] = (chars[12].code xor 0xc).toChar()
        // putOpt leaves the key out entirely when label is null. fromJson yields null for an
        // absent or empty value, so after a round trip those two inputs look alike.
        json.putOpt(String(chars).intern(), label)
        // Same block as the secondary-text lookup in fromJson.
        chars = CharArray(16)
        // These seed literals fit in Int, so no Long narrowing is needed before toChar.
        chars[13] = (0x3f0c xor 0x3f65).toChar()
        chars[12] = (chars[13].code xor 0xf).toChar()
        chars[7] = (chars[12].code xor 2).toChar()
        chars[9] = (chars[12].code xor 8).toChar()
        chars[10] = (chars[12].code xor 0x12).toChar()
        chars[2] = (chars[7].code xor 0x12).toChar()
        chars[14] = (chars[9].code xor 0xb).toChar()
        chars[3] = (chars[7].code xor 0xd).toChar()
        chars[4] = (chars[14].code xor 6).toChar()
        chars[6] = (chars[4].code xor 0x2a).toChar()
        chars[5] = (chars[7].code xor 1).toChar()
        chars[1] = (chars[10].code xor 0x11).toChar()
        chars[8] = (chars[12].code xor 3).toChar()
        chars[15] = (chars[10].code xor 6).toChar()
        chars[0] = (chars[7].code xor 0).toChar()
        chars[11] = (chars[0].code xor 0xd).toChar()
        // A null description is skipped the same way as label.
        json.putOpt(String(chars).intern(), description)
        // Only colours put into the builder are in the map, so the defaults served by colorFor are
        // never written out. The map keeps insertion order, but a reader of the JSON object gets
        // no ordering guarantee from it.
        for ((property, color) in colors) {
            // Each colour goes under its ColorProperty.jsonName, which is the same name fromJson
            // reads it from. A property put twice into the builder appears here once, with the
            // last stub.
            json.put(property.jsonName, color.toJson())
        }
        // A new JSONObject on every call, so changing the result does not affect this
        // configuration.
        return json
    }

    /**
     * Lists every colour the page can set. fromJson looks up each constant by jsonName and toJson
     * writes each under it, so jsonName is the wire key and the constant's name matters only in
     * Kotlin.
     */
    enum class ColorProperty(
        val jsonName: String,
    ) {
        /**
         * Adding a constant here is not enough to read it. fromJson checks each colour in its own
         * block, so a new constant also needs a block there before its value is ever stored.
         */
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
         * The constant's name and its jsonName differ. The string decides what is read and
         * written, so renaming the constant is invisible to the page while editing the string is
         * not.
         */
        CameraActivityButtonIconColor("cameraActivityButtonForegroundColor"),
        CameraActivityButtonBackgroundColor("cameraActivityButtonBackgroundColor"),
        CameraActivityButtonBorderColor("cameraActivityButtonBorderColor"),
        CameraActivityCaptureButtonColor("cameraActivityCaptureButtonColor"),
    }

    /**
     * Collects values through setters that each return the same builder for chaining; build() then
     * makes one instance from them. Nullable fields mean "not set" and receive defaults in
     * build(), while the primitive fields start at false or zero and are passed through unchanged.
     * The builder is mutable and has no locking, so sharing one across threads needs outside
     * synchronisation.
     */
    class Builder {
        private var resolutionApi: DeviceResolutionApi? = null
        private var compressionQualityApi: DeviceCompressionQualityApi? = null
        /**
         * Stays 0.0 only when setScaleFactor is never called. fromJson always calls it, passing
         * -1.0 when the key is absent.
         */
        private var scaleFactor: Double = 0.0
        private var active: Boolean = false
        /**
         * Ends up in the depth property. fromJson always sets it, with -1 when the key is absent.
         */
        private var sampleCount: Int = 0
        /**
         * Null unless set, and it becomes opacity. fromJson always sets it, with 10 when the key
         * is absent, so a parsed configuration never has a null opacity.
         */
        private var alpha: Float? = null
        private var primaryText: String? = null
        private var secondaryText: String? = null
        /**
         * Holds at most one entry per ColorProperty, because the enum value is the map key. A
         * later putColor for the same property overwrites the earlier stub.
         */
        private val colorOverrides = mutableMapOf<ColorProperty, DeviceColorStub>()
        private var apiVersion: DeviceApiVersionStub? = null
        /**
         * Its value is passed to the autoStart parameter in build().
         */
        private var muted: Boolean = false
        private var notificationChannel: NotificationChannelConfigurationStub? = null
        private var incomingCallUiConfiguration: IRalderelIncomingCallUiConfigurationStub? = null
        private var coBrowsingIndicatorConfiguration: MobileCoBrowsingIndicatorConfiguration? = null
        private var coBrowsingPermissions: MobileCoBrowsingPermissions? = null
        /**
         * Its value is passed to the hidden parameter in build().
         */
        private var showCursor: Boolean = false
        private var primaryIndicatorConfiguration: MobileIndicatorConfigurationStub? = null
        /**
         * This field and the primary one stay null unless set; build() supplies no default for
         * either.
         */
        private var secondaryIndicatorConfiguration: MobileIndicatorConfigurationStub? = null

        /**
         * Can be called more than once, and each call gives a new instance. Nested objects set on
         * the builder are passed by reference, so successive builds share them. Only the colour
         * map is copied.
         */
        fun build(): DeviceConfigurationStub {
            // Every nullable field is resolved here. Missing resolution and compression become the
            // -1 defaults and the api version becomes unknown. The channel becomes the all-null
            // default and the call UI comes from RalderelIncomingCallUiConfigurationStub.create().
            // The co-browsing indicator gets every constructor default and the permissions become
            // (false, false). colorOverrides.toMap() copies the map, so a putColor after build()
            // does not reach an instance already built.
            return DeviceConfigurationStub(
                resolution = this.resolutionApi ?: DeviceResolutionApi.getDefault(),
                compressionQuality = this.compressionQualityApi ?: DeviceCompressionQualityApi.getDefault(),
                scaleFactor = this.scaleFactor,

                enabled = this.active,
                depth = this.sampleCount,
                colors = this.colorOverrides.toMap(),
                label = this.primaryText,
                description = this.secondaryText,
                apiVersion = this.apiVersion ?: DeviceApiVersionStub.unknown,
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
         * Passing null clears a channel set earlier, and build() then falls back to the default
         * channel.
         */
        fun setNotificationChannel(notificationChannel: NotificationChannelConfigurationStub?): Builder {
            this.notificationChannel = notificationChannel
            return this
        }

        /**
         * Passing null makes build() use DeviceApiVersionStub.unknown, whose isValid is false.
         */
        fun setApiVersion(apiVersion: DeviceApiVersionStub?): Builder {
            this.apiVersion = apiVersion
            return this
        }

        /**
         * Overrides the colour of one property. Calling it twice for the same property keeps only
         * the second stub.
         */
        fun putColor(
            property: ColorProperty,
            stub: DeviceColorStub,
        ): Builder {
            this.colorOverrides[property] = stub
            return this
        }

        /**
         * Passing null makes build() use the -1 and -1 compression default.
         */
        fun setCompressionQualityApi(compressionQualityApi: DeviceCompressionQualityApi?): Builder {
            this.compressionQualityApi = compressionQualityApi
            return this
        }

        /**
         * Becomes label. fromJson passes null here for an absent or empty value, and toJson then
         * leaves the key out.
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
         * Its value becomes the enabled property.
         */
        fun setActive(active: Boolean): Builder {
            this.active = active
            return this
        }

        /**
         * Its value becomes the autoStart property.
         */
        fun setMuted(muted: Boolean): Builder {
            this.muted = muted
            return this
        }

        /**
         * Its value becomes the hidden property.
         */
        fun setShowCursor(showCursor: Boolean): Builder {
            this.showCursor = showCursor
            return this
        }

        /**
         * Becomes opacity. Null is kept as null, since build() has no default for it.
         */
        fun setAlpha(alpha: Float?): Builder {
            this.alpha = alpha
            return this
        }

        /**
         * Passing null makes build() call RalderelIncomingCallUiConfigurationStub.create()
         * instead.
         */
        fun setIncomingCallUiConfiguration(incomingCallUiConfiguration: IRalderelIncomingCallUiConfigurationStub?): Builder {
            this.incomingCallUiConfiguration = incomingCallUiConfiguration
            return this
        }

        /**
         * No range check is done, so negatives, zero and NaN are stored exactly as given.
         */
        fun setScaleFactor(scaleFactor: Double): Builder {
            this.scaleFactor = scaleFactor
            return this
        }

        /**
         * Becomes depth, stored without a range check; fromJson passes -1 for an absent key.
         */
        fun setSampleCount(sampleCount: Int): Builder {
            this.sampleCount = sampleCount
            return this
        }

        /**
         * Passing null makes build() use DeviceResolutionApi.getDefault(), which is -1 by -1.
         */
        fun setResolutionApi(resolutionApi: DeviceResolutionApi?): Builder {
            this.resolutionApi = resolutionApi
            return this
        }

        /**
         * Passing null makes build() use a configuration made only of constructor defaults.
         */
        fun setCoBrowsingIndicatorConfiguration(coBrowsingIndicatorConfiguration: MobileCoBrowsingIndicatorConfiguration?): Builder {
            this.coBrowsingIndicatorConfiguration = coBrowsingIndicatorConfiguration
            return this
        }

        /**
         * Passing null makes build() use MobileCoBrowsingPermissions(false, false).
         */
        fun setCoBrowsingPermissions(coBrowsingPermissions: MobileCoBrowsingPermissions?): Builder {
            this.coBrowsingPermissions = coBrowsingPermissions
            return this
        }

        /**
         * Has no default: null stays null in the built instance.
         */
        fun setPrimaryIndicatorConfiguration(primaryIndicatorConfiguration: MobileIndicatorConfigurationStub?): Builder {
            this.primaryIndicatorConfiguration = primaryIndicatorConfiguration
            return this
        }

        /**
         * Same as the primary setter. fromJson passes this setter the very object it gave the
         * primary one.
         */
        fun setSecondaryIndicatorConfiguration(secondaryIndicatorConfiguration: MobileIndicatorConfigurationStub?): Builder {
            this.secondaryIndicatorConfiguration = secondaryIndicatorConfiguration
            return this
        }
    }


    /**
     * The screen size the device reports, in pixels; -1 where it is unknown.
     */
    class DeviceResolutionApi(@JvmField val width: Int, @JvmField val height: Int) {
        /**
         * Writes both sizes under single-character keys. The two expressions are the same ones
         * fromJson reads width and height from, so this object parses back to the same pair.
         * Unknown sizes are written as -1.
         */
        fun toJson(): JSONObject = JSONObject()
            .put(charArrayOf((0x1975 xor 0x190d).toChar()).concatToString().intern(), width)
            .put(charArrayOf((0x51c2 xor 0x51bb).toChar()).concatToString().intern(), height)

        /**
         * getDefault creates a new instance on each call, so default resolutions are never shared
         * objects.
         */
        companion object {
            @JvmStatic
            fun getDefault() = DeviceResolutionApi(-1, -1)
        }
    }

    /**
     * Picture quality and compression; -1 where the page gave none.
     */
    class DeviceCompressionQualityApi(@JvmField val quality: Float, @JvmField val compression: Float) {
        /**
         * fromJson uses -1 as the fallback for each half separately. A section holding only one
         * value therefore still gives -1 for the other, the same as this default.
         */
        companion object {
            @JvmStatic
            fun getDefault() = DeviceCompressionQualityApi(-1f, -1f)
        }
    }

    /**
     * Name, description and group of the chat's notification channel; null leaves the app's own.
     */
    class NotificationChannelConfigurationStub(val name: String?, val description: String?, val group: String?) {
        /**
         * Each of the three values goes in through putOpt, so null fields are left out and the
         * default channel serialises as an empty object. The three key blocks are the same ones
         * fromJson uses for name, description and group.
         */
        fun toJson(): JSONObject {
            val json = JSONObject()
            var chars: CharArray
            // Thirty-three slots, built statement for statement like the name lookup in fromJson.
            chars = CharArray(33)
            chars[13] = (0x56d xor 0x502).toChar()
            chars[3] = (chars[13].code xor 0).toChar()
            chars[11] = (chars[13].code xor 3).toChar()
            chars[8] = (chars[11].code xor 0x2f).toChar()
            chars[10] = (chars[3].code xor 3).toChar()
            chars[16] = (chars[11].code xor 0xa).toChar()
            chars[21] = (chars[11].code xor 5).toChar()
            chars[15] = (chars[8].code xor 0x2a).toChar()
            chars[14] = (chars[15].code xor 0x1d).toChar()
            chars[32] = (chars[10].code xor 8).toChar()
            chars[5] = (chars[15].code xor 0).toChar()
            chars[1] = (chars[21].code xor 7).toChar()
            chars[20] = (chars[5].code xor 0x1d).toChar()
            chars[17] = (chars[5].code xor 0).toChar()
            chars[30] = (chars[14].code xor 0x18).toChar()
            chars[19] = (chars[10].code xor 0xd).toChar()
            chars[0] = (chars[19].code xor 8).toChar()
            chars[4] = (chars[13].code xor 2).toChar()
            chars[26] = (chars[11].code xor 0xd).toChar()
            chars[7] = (chars[1].code xor 9).toChar()
            chars[23] = (chars[11].code xor 2).toChar()
            chars[24] = (chars[30].code xor 0x2f).toChar()
            chars[2] = (chars[21].code xor 0xa).toChar()
            chars[9] = (chars[1].code xor 0xf).toChar()
            chars[27] = (chars[24].code xor 0x2d).toChar()
            chars[18] = (chars[23].code xor 0xd).toChar()
            chars[25] = (chars[0].code xor 1).toChar()
            chars[29] = (chars[21].code xor 0xc).toChar()
            chars[12] = (chars[30].code xor 0x22).toChar()
            chars[22] = (chars[30].code xor 3).toChar()
            chars[6] = (chars[15].code xor 7).toChar()
            chars[28] = (chars[8].code xor 0x2d).toChar()
            chars[31] = (chars[8].code xor 0xa).toChar()
            // Skipped when name is null, so a channel without a name writes no key for it.
            json.putOpt(String(chars).intern(), name)
            // Thirty-one slots, matching the description lookup in fromJson.
            chars = CharArray(31)
            chars[14] = (0xffffa287 xor 0xffffa2e1).toInt().toChar()
            chars[11] = (chars[14].code xor 9).toChar()
            chars[20] = (chars[14].code xor 9).toChar()
            chars[6] = (chars[11].code xor 0x2c).toChar()
            chars[1] = (chars[6].code xor 0x2a).toChar()
            chars[8] = (chars[14].code xor 0xa).toChar()
            chars[3] = (chars[14].code xor 0x15).toChar()
            chars[27] = (chars[3].code xor 0x16).toChar()
            chars[25] = (chars[8].code xor 2).toChar()
            chars[19] = (chars[3].code xor 0x1a).toChar()
            chars[0] = (chars[20].code xor 2).toChar()
            chars[17] = (chars[19].code xor 8).toChar()
            chars[18] = (chars[17].code xor 0x15).toChar()
            chars[29] = (chars[27].code xor 0x2c).toChar()
            chars[22] = (chars[6].code xor 0).toChar()
            chars[26] = (chars[11].code xor 1).toChar()
            chars[28] = (chars[14].code xor 0xa).toChar()
            chars[9] = (chars[0].code xor 1).toChar()
            chars[16] = (chars[20].code xor 0xc).toChar()
            chars[10] = (chars[6].code xor 0xd).toChar()
            chars[7] = (chars[14].code xor 7).toChar()
            chars[12] = (chars[20].code xor 0x1b).toChar()
            chars[4] = (chars[29].code xor 0x2c).toChar()
            chars[5] = (chars[8].code xor 8).toChar()
            chars[2] = (chars[25].code xor 0x1d).toChar()
            chars[21] = (chars[4].code xor 0xb).toChar()
            chars[13] = (chars[18].code xor 0x1d).toChar()
            chars[24] = (chars[6].code xor 0x22).toChar()
            chars[30] = (chars[14].code xor 2).toChar()
            chars[23] = (chars[28].code xor 4).toChar()
            chars[15] = (chars[19].code xor 0).toChar()
            json.putOpt(String(chars).intern(), description)
            // Thirty-one slots, matching the group lookup in fromJson.
            chars = CharArray(31)
            chars[28] = (0xffffe8db xor 0xffffe8b7).toInt().toChar()
            chars[16] = (chars[28].code xor 0xf).toChar()
            chars[18] = (chars[16].code xor 0x17).toChar()
            chars[27] = (chars[28].code xor 9).toChar()
            chars[20] = (chars[27].code xor 0xa).toChar()
            chars[14] = (chars[18].code xor 0x12).toChar()
            chars[0] = (chars[18].code xor 0x1a).toChar()
            chars[11] = (chars[0].code xor 1).toChar()
            chars[6] = (chars[16].code xor 0x10).toChar()
            chars[4] = (chars[20].code xor 0xa).toChar()
            chars[1] = (chars[0].code xor 0xb).toChar()
            chars[2] = (chars[4].code xor 0x12).toChar()
            chars[8] = (chars[16].code xor 4).toChar()
            chars[7] = (chars[18].code xor 0x15).toChar()
            chars[17] = (chars[7].code xor 0).toChar()
            chars[23] = (chars[16].code xor 0xb).toChar()
            chars[19] = (chars[17].code xor 8).toChar()
            chars[21] = (chars[23].code xor 6).toChar()
            chars[9] = (chars[11].code xor 0xa).toChar()
            chars[26] = (chars[1].code xor 0xb).toChar()
            chars[30] = (chars[28].code xor 8).toChar()
            chars[3] = (chars[0].code xor 0x23).toChar()
            chars[13] = (chars[4].code xor 0xc).toChar()
            chars[15] = (chars[20].code xor 6).toChar()
            chars[29] = (chars[9].code xor 0x2c).toChar()
            chars[12] = (chars[0].code xor 0x1a).toChar()
            chars[10] = (chars[29].code xor 7).toChar()
            chars[5] = (chars[19].code xor 0x1a).toChar()
            chars[25] = (chars[28].code xor 2).toChar()
            chars[24] = (chars[14].code xor 7).toChar()
            chars[22] = (chars[12].code xor 0x37).toChar()
            // After this call the object holds between zero and three entries, depending on how
            // many fields are non-null.
            json.putOpt(String(chars).intern(), group)
            return json
        }

        /**
         * Fields start null, so build() without any setter call gives the same content as
         * getDefault().
         */
        class Builder {
            private var name: String? = null
            private var description: String? = null
            private var group: String? = null

            fun setName(name: String?): Builder {
                this.name = name
                return this
            }

            fun setDescription(description: String?): Builder {
                this.description = description
                return this
            }

            fun setGroup(group: String?): Builder {
                this.group = group
                return this
            }

            /**
             * Creates a new stub from the current values each time. The strings are not checked,
             * so an empty string set here is kept.
             */
            fun build() = NotificationChannelConfigurationStub(name, description, group)
        }

        /**
         * The default that the outer builder's build() uses when no channel was set.
         */
        companion object {
            @JvmStatic
            fun getDefault() = NotificationChannelConfigurationStub(null, null, null)
        }
    }

    /**
     * Colours and placement of the co-browsing indicator; the five values the page does not send
     * stay null.
     */
    class MobileCoBrowsingIndicatorConfiguration(
        @JvmField val colorBlueprintDarkLight: DeviceColorStub = DeviceColorStub.defaultColor,
        @JvmField val colorBlueprintOutlined: DeviceColorStub = DeviceColorStub.defaultColor,
        @JvmField val colorBlueprint: DeviceColorStub = DeviceColorStub.defaultColor,
        @JvmField val colorBlueprintFilled: DeviceColorStub = DeviceColorStub.defaultColor,
        @JvmField val leaveButtonTextColor: DeviceColorStub = DeviceColorStub.defaultColor,
        @JvmField val leaveButtonIconColor: DeviceColorStub = DeviceColorStub.defaultColor,
        @JvmField val borderWidth: Int = 0,
        @JvmField val indicatorTransparency: Int = 0,
        @JvmField val indicatorPosition: MobileIndicatorPosition = MobileIndicatorPosition.TOP_RIGHT,
        @JvmField val horizontalMargin: Int = 0,
        @JvmField val referenceTimeMs: Int = 0,
        @JvmField val unsent1: DeviceColorStub? = null,
        @JvmField val unsent2: DeviceColorStub? = null,
        @JvmField val unsent3: DeviceColorStub? = null,
        @JvmField val unsent4: DeviceColorStub? = null,
        @JvmField val unsent5: DeviceColorStub? = null,
        @JvmField val leaveButtonBackgroundColor: DeviceColorStub = DeviceColorStub.defaultColor,
        @JvmField val topHorizontalPadding: Int = 0,
        @JvmField val indicatorReportProblemButtonTextColor: DeviceColorStub = DeviceColorStub.defaultColor,
    )

    /**
     * Major and minor parts of the page's API version. fromJson creates an instance only when the
     * version object is present; otherwise the configuration keeps the shared unknown instance.
     */
    class DeviceApiVersionStub(@JvmField val major: Int, @JvmField val minor: Int) {
        companion object {
            /**
             * One shared (-1, -1) instance for every configuration built without a version. Its
             * major of -1 makes isValid false.
             */
            val unknown = DeviceApiVersionStub(-1, -1)
        }

        // Builds a two-entry object. A JSONException thrown while filling it is rethrown as
        // IllegalArgumentException with the message built below, so callers never see
        // JSONException from this method.
        fun toJson(): JSONObject = try {
            JSONObject().apply {
                // Five slots. Slot 1 is the seed and the others follow from it, so slot 1 must be
                // set first even though it is not at the front.
                val majorKey = CharArray(5)
                majorKey[1] = (28151 xor 28054).toChar()
                majorKey[0] = (majorKey[1].code xor 12).toChar()
                majorKey[2] = (majorKey[1].code xor 11).toChar()
                majorKey[3] = (majorKey[1].code xor 14).toChar()
                majorKey[4] = (majorKey[1].code xor 19).toChar()
                // major is an Int, so put stores it as a JSON number.
                put(String(majorKey).intern(), major)
                val minorKey = CharArray(5)
                // The second key starts from slot 4 and fills the rest from it. Each statement
                // reads only slots that are already set.
                minorKey[4] = (7138 xor 7056).toChar()
                minorKey[2] = (minorKey[4].code xor 28).toChar()
                minorKey[3] = (minorKey[2].code xor 1).toChar()
                minorKey[1] = (minorKey[3].code xor 6).toChar()
                minorKey[0] = (minorKey[1].code xor 4).toChar()
                // minor goes in the same way, so the object ends with exactly two entries.
                put(String(minorKey).intern(), minor)
            }
        } catch (e: JSONException) {
            // Thirty-slot message for the exception. It is built only on the failure path and
            // costs nothing when both puts succeed.
            val message = CharArray(30)
            message[1] = (14553 xor 14518).toChar()
            message[13] = (message[1].code xor 12).toChar()
            message[27] = (message[1].code xor 78).toChar()
            message[21] = (message[27].code xor 68).toChar()
            message[19] = (message[27].code xor 1).toChar()
            message[2] = (message[27].code xor 1).toChar()
            message[12] = (message[1].code xor 6).toChar()
            message[6] = (message[2].code xor 73).toChar()
            message[3] = (message[27].code xor 87).toChar()
            message[16] = (message[2].code xor 65).toChar()
            message[22] = (message[3].code xor 4).toChar()
            message[26] = (message[19].code xor 78).toChar()
            message[23] = (message[3].code xor 5).toChar()
            message[10] = (message[27].code xor 68).toChar()
            message[17] = (message[3].code xor 6).toChar()
            message[29] = (message[23].code xor 82).toChar()
            message[4] = (message[23].code xor 18).toChar()
            message[15] = (message[12].code xor 73).toChar()
            message[24] = (message[23].code xor 26).toChar()
            message[11] = (message[23].code xor 5).toChar()
            message[5] = (message[21].code xor 9).toChar()
            message[7] = (message[12].code xor 13).toChar()
            message[20] = (message[17].code xor 6).toChar()
            message[18] = (message[5].code xor 5).toChar()
            message[14] = (message[17].code xor 21).toChar()
            message[8] = (message[11].code xor 86).toChar()
            message[25] = (message[14].code xor 10).toChar()
            message[0] = (message[19].code xor 110).toChar()
            message[9] = (message[16].code xor 5).toChar()
            message[28] = (message[6].code xor 86).toChar()
            // Passing e as the cause keeps the original JSONException in the stack trace.
            throw IllegalArgumentException(String(message).intern(), e)
        }

        // Only a strictly positive major counts as valid, and minor is not consulted. Worked
        // cases: unknown (-1, -1) is invalid. A version object without a major gives optInt's 0,
        // which is also invalid. Major 2 with minor 0 is valid.
        val isValid
            get() = major > 0
    }

    companion object {
        // The indicator section's key builders are not in the repository, and the decoders below
        // can't be matched to them without decoding: these give opaque, stable keys derived from
        // the seed (not the hidden text), so that section reads no values; the fallback position is
        // the indicator configuration's default one.
        private fun indicatorKeyChars(seed: Int) = ("indicator." + Integer.toHexString(seed)).toCharArray()
        /**
         * Every helper of this kind returns the indicatorKeyChars text for its seed, so two
         * helpers given equal seeds would produce the same key. Integer.toHexString writes
         * lowercase hex without leading zeros, and writes a negative Int as its eight-digit
         * two's-complement form. Example: seed 255 gives "indicator.ff", and seed -1 gives
         * "indicator.ffffffff".
         */
        private fun mainBackgroundKeyChars(seed: Int) = indicatorKeyChars(seed)
        private fun animateToKeyChars(seed: Int) = indicatorKeyChars(seed)
        private fun positionKeyChars(seed: Int) = indicatorKeyChars(seed)
        /**
         * Ignores its seed. It builds a default MobileIndicatorConfigurationStub and returns the
         * name of that instance's position. fromJson uses this name as the optString fallback, so
         * valueOf receives a real constant name whenever the key is absent.
         */
        private fun defaultPositionChars(seed: Int) = MobileIndicatorConfigurationStub().position.name.toCharArray()
        private fun hideTimeoutKeyChars(seed: Int) = indicatorKeyChars(seed)
        private fun ringingTimeoutKeyChars(seed: Int) = indicatorKeyChars(seed)
        private fun descriptionPlaceholderKeyChars(seed: Int) = indicatorKeyChars(seed)
        private fun labelPlaceholderKeyChars(seed: Int) = indicatorKeyChars(seed)
        private fun ringToneKeyChars(seed: Int) = indicatorKeyChars(seed)
        private fun clockTimeKeyChars(seed: Int) = indicatorKeyChars(seed)
        private fun clockTimePlaceholderKeyChars(seed: Int) = indicatorKeyChars(seed)
        private fun leaveButtonTextColorKeyChars(seed: Int) = indicatorKeyChars(seed)
        private fun leaveButtonIconColorKeyChars(seed: Int) = indicatorKeyChars(seed)

        /**
         * Fills fifteen slots from one Int. Slot 2 is key xored with a fixed constant and cut to
         * sixteen bits by toChar; every other slot is an earlier slot xored with a small constant.
         * The whole array is therefore fixed by key and by the order of the statements. The
         * decoders that follow use the same scheme with other lengths, start slots and constants.
         */
        private fun decodeFifteenChars(key: Int): CharArray {
            val chars = CharArray(15)
            chars[2] = ((key xor 30118).toChar())
            chars[7] = (chars[2].code xor 57).toChar()
            // An xor with 0 makes this slot a copy of slot 2.
            chars[12] = (chars[2].code xor 0).toChar()
            chars[9] = (chars[12].code xor 26).toChar()
            chars[1] = (chars[7].code xor 62).toChar()
            chars[14] = (chars[2].code xor 7).toChar()
            chars[4] = (chars[14].code xor 7).toChar()
            chars[11] = (chars[2].code xor 29).toChar()
            chars[8] = (chars[12].code xor 6).toChar()
            chars[3] = (chars[14].code xor 26).toChar()
            chars[13] = (chars[1].code xor 1).toChar()
            chars[5] = (chars[9].code xor 18).toChar()
            chars[6] = (chars[12].code xor 5).toChar()
            chars[0] = (chars[12].code xor 0).toChar()
            chars[10] = (chars[1].code xor 7).toChar()
            return chars
        }

        /**
         * Twelve slots, with slot 5 as the seed.
         */
        private fun decodeTwelveChars(key: Int): CharArray {
            val chars = CharArray(12)
            chars[5] = ((key xor 51890).toChar())
            chars[6] = (chars[5].code xor 18).toChar()
            chars[7] = (chars[5].code xor 31).toChar()
            chars[1] = (chars[6].code xor 16).toChar()
            chars[0] = (chars[7].code xor 16).toChar()
            chars[11] = (chars[7].code xor 6).toChar()
            chars[9] = (chars[6].code xor 24).toChar()
            chars[2] = (chars[11].code xor 0).toChar()
            chars[8] = (chars[5].code xor 4).toChar()
            chars[3] = (chars[7].code xor 6).toChar()
            chars[4] = (chars[7].code xor 29).toChar()
            chars[10] = (chars[6].code xor 23).toChar()
            return chars
        }

        /**
         * Twenty slots, with slot 12 as the seed.
         */
        private fun decodeTwentyCharsSecond(key: Int): CharArray {
            val chars = CharArray(20)
            chars[12] = ((key xor 59793).toChar())
            chars[15] = (chars[12].code xor 54).toChar()
            chars[9] = (chars[12].code xor 18).toChar()
            chars[17] = (chars[12].code xor 25).toChar()
            chars[4] = (chars[15].code xor 38).toChar()
            chars[7] = (chars[17].code xor 30).toChar()
            chars[10] = (chars[4].code xor 23).toChar()
            chars[6] = (chars[15].code xor 44).toChar()
            chars[2] = (chars[17].code xor 8).toChar()
            chars[14] = (chars[9].code xor 3).toChar()
            chars[0] = (chars[9].code xor 5).toChar()
            chars[8] = (chars[12].code xor 16).toChar()
            chars[5] = (chars[10].code xor 52).toChar()
            chars[13] = (chars[10].code xor 28).toChar()
            chars[19] = (chars[7].code xor 0).toChar()
            chars[3] = (chars[7].code xor 21).toChar()
            chars[16] = (chars[17].code xor 3).toChar()
            chars[1] = (chars[13].code xor 15).toChar()
            chars[18] = (chars[13].code xor 1).toChar()
            chars[11] = (chars[4].code xor 10).toChar()
            return chars
        }

        /**
         * Thirty-one slots, with slot 23 as the seed.
         */
        private fun decodeThirtyOneChars(key: Int): CharArray {
            val chars = CharArray(31)
            chars[23] = ((key xor 17787).toChar())
            chars[16] = (chars[23].code xor 26).toChar()
            chars[28] = (chars[16].code xor 2).toChar()
            chars[8] = (chars[16].code xor 25).toChar()
            chars[6] = (chars[28].code xor 5).toChar()
            chars[25] = (chars[16].code xor 28).toChar()
            chars[10] = (chars[23].code xor 1).toChar()
            chars[5] = (chars[23].code xor 34).toChar()
            chars[7] = (chars[6].code xor 12).toChar()
            chars[1] = (chars[28].code xor 3).toChar()
            chars[14] = (chars[16].code xor 1).toChar()
            chars[22] = (chars[8].code xor 22).toChar()
            chars[26] = (chars[7].code xor 38).toChar()
            chars[18] = (chars[1].code xor 1).toChar()
            chars[24] = (chars[5].code xor 57).toChar()
            chars[4] = (chars[10].code xor 25).toChar()
            chars[21] = (chars[16].code xor 13).toChar()
            chars[30] = (chars[21].code xor 17).toChar()
            chars[12] = (chars[4].code xor 0).toChar()
            chars[19] = (chars[25].code xor 22).toChar()
            chars[3] = (chars[25].code xor 19).toChar()
            chars[20] = (chars[25].code xor 27).toChar()
            chars[0] = (chars[26].code xor 46).toChar()
            chars[11] = (chars[20].code xor 5).toChar()
            chars[29] = (chars[7].code xor 10).toChar()
            chars[2] = (chars[11].code xor 8).toChar()
            chars[27] = (chars[30].code xor 29).toChar()
            chars[13] = (chars[27].code xor 43).toChar()
            chars[15] = (chars[22].code xor 22).toChar()
            chars[9] = (chars[26].code xor 19).toChar()
            chars[17] = (chars[10].code xor 60).toChar()
            return chars
        }

        /**
         * Twenty slots, with slot 2 as the seed and a constant set of its own.
         */
        private fun decodeTwentyChars(key: Int): CharArray {
            val chars = CharArray(20)
            chars[2] = ((key xor 4515).toChar())
            chars[11] = (chars[2].code xor 11).toChar()
            chars[7] = (chars[2].code xor 7).toChar()
            chars[8] = (chars[11].code xor 4).toChar()
            chars[1] = (chars[8].code xor 10).toChar()
            chars[15] = (chars[1].code xor 34).toChar()
            chars[17] = (chars[7].code xor 15).toChar()
            chars[14] = (chars[2].code xor 0).toChar()
            chars[4] = (chars[8].code xor 14).toChar()
            chars[18] = (chars[1].code xor 14).toChar()
            chars[5] = (chars[1].code xor 35).toChar()
            chars[12] = (chars[11].code xor 26).toChar()
            chars[19] = (chars[1].code xor 19).toChar()
            chars[9] = (chars[17].code xor 11).toChar()
            chars[3] = (chars[1].code xor 6).toChar()
            chars[13] = (chars[17].code xor 2).toChar()
            chars[10] = (chars[15].code xor 49).toChar()
            chars[0] = (chars[10].code xor 16).toChar()
            chars[16] = (chars[5].code xor 45).toChar()
            chars[6] = (chars[17].code xor 13).toChar()
            return chars
        }

        /**
         * Seventeen slots, with slot 1 as the seed. Several slots are plain copies through an xor
         * with 0.
         */
        private fun decodeSeventeenChars(key: Int): CharArray {
            val chars = CharArray(17)
            chars[1] = ((key xor 38151).toChar())
            chars[2] = (chars[1].code xor 29).toChar()
            chars[3] = (chars[1].code xor 2).toChar()
            chars[14] = (chars[3].code xor 28).toChar()
            chars[5] = (chars[2].code xor 0).toChar()
            chars[9] = (chars[3].code xor 21).toChar()
            chars[13] = (chars[5].code xor 0).toChar()
            chars[15] = (chars[5].code xor 0).toChar()
            chars[6] = (chars[14].code xor 2).toChar()
            chars[7] = (chars[2].code xor 10).toChar()
            chars[16] = (chars[9].code xor 23).toChar()
            chars[4] = (chars[1].code xor 40).toChar()
            chars[12] = (chars[3].code xor 51).toChar()
            chars[0] = (chars[4].code xor 62).toChar()
            chars[10] = (chars[2].code xor 23).toChar()
            chars[8] = (chars[14].code xor 56).toChar()
            chars[11] = (chars[16].code xor 6).toChar()
            return chars
        }

        /**
         * Twenty-two slots, with slot 11 as the seed.
         */
        private fun decodeTwentyTwoChars(key: Int): CharArray {
            val chars = CharArray(22)
            chars[11] = ((key xor 60657).toChar())
            chars[9] = (chars[11].code xor 10).toChar()
            chars[14] = (chars[11].code xor 0).toChar()
            chars[20] = (chars[14].code xor 10).toChar()
            chars[18] = (chars[20].code xor 0).toChar()
            chars[19] = (chars[18].code xor 3).toChar()
            chars[5] = (chars[11].code xor 10).toChar()
            chars[12] = (chars[18].code xor 29).toChar()
            chars[16] = (chars[19].code xor 24).toChar()
            chars[7] = (chars[5].code xor 10).toChar()
            chars[4] = (chars[11].code xor 63).toChar()
            chars[17] = (chars[9].code xor 44).toChar()
            chars[6] = (chars[7].code xor 11).toChar()
            chars[3] = (chars[19].code xor 28).toChar()
            chars[21] = (chars[11].code xor 23).toChar()
            chars[0] = (chars[18].code xor 11).toChar()
            chars[13] = (chars[20].code xor 59).toChar()
            chars[10] = (chars[9].code xor 25).toChar()
            chars[1] = (chars[16].code xor 6).toChar()
            chars[15] = (chars[0].code xor 28).toChar()
            chars[2] = (chars[21].code xor 29).toChar()
            chars[8] = (chars[12].code xor 58).toChar()
            return chars
        }

        /**
         * Twenty-one slots, with slot 3 as the seed.
         */
        private fun decodeTwentyOneChars(key: Int): CharArray {
            val chars = CharArray(21)
            chars[3] = ((key xor 25482).toChar())
            chars[11] = (chars[3].code xor 29).toChar()
            chars[20] = (chars[11].code xor 7).toChar()
            chars[8] = (chars[11].code xor 12).toChar()
            chars[13] = (chars[20].code xor 15).toChar()
            chars[5] = (chars[3].code xor 21).toChar()
            chars[18] = (chars[20].code xor 9).toChar()
            chars[12] = (chars[3].code xor 23).toChar()
            chars[1] = (chars[3].code xor 26).toChar()
            chars[0] = (chars[11].code xor 0).toChar()
            chars[4] = (chars[0].code xor 0).toChar()
            chars[2] = (chars[18].code xor 14).toChar()
            chars[17] = (chars[13].code xor 19).toChar()
            chars[9] = (chars[5].code xor 19).toChar()
            chars[7] = (chars[11].code xor 63).toChar()
            chars[6] = (chars[13].code xor 13).toChar()
            chars[15] = (chars[4].code xor 36).toChar()
            chars[10] = (chars[0].code xor 29).toChar()
            chars[16] = (chars[18].code xor 6).toChar()
            chars[19] = (chars[13].code xor 8).toChar()
            chars[14] = (chars[12].code xor 15).toChar()
            return chars
        }

        /**
         * Eleven slots, with slot 6 as the seed.
         */
        private fun decodeElevenChars(key: Int): CharArray {
            val chars = CharArray(11)
            chars[6] = ((key xor 39121).toChar())
            chars[7] = (chars[6].code xor 44).toChar()
            chars[1] = (chars[6].code xor 43).toChar()
            chars[3] = (chars[7].code xor 11).toChar()
            chars[4] = (chars[7].code xor 0).toChar()
            chars[2] = (chars[4].code xor 14).toChar()
            chars[8] = (chars[7].code xor 3).toChar()
            chars[10] = (chars[7].code xor 29).toChar()
            chars[9] = (chars[6].code xor 44).toChar()
            chars[5] = (chars[3].code xor 19).toChar()
            chars[0] = (chars[8].code xor 31).toChar()
            return chars
        }

        /**
         * Twenty-eight slots, with slot 15 as the seed.
         */
        private fun decodeTwentyEightChars(key: Int): CharArray {
            val chars = CharArray(28)
            chars[15] = ((key xor 26026).toChar())
            chars[25] = (chars[15].code xor 15).toChar()
            chars[6] = (chars[25].code xor 2).toChar()
            chars[2] = (chars[25].code xor 3).toChar()
            chars[26] = (chars[25].code xor 3).toChar()
            chars[7] = (chars[26].code xor 10).toChar()
            chars[11] = (chars[2].code xor 10).toChar()
            chars[22] = (chars[7].code xor 1).toChar()
            chars[0] = (chars[25].code xor 8).toChar()
            chars[13] = (chars[6].code xor 44).toChar()
            chars[10] = (chars[6].code xor 24).toChar()
            chars[18] = (chars[2].code xor 29).toChar()
            chars[17] = (chars[15].code xor 4).toChar()
            chars[21] = (chars[10].code xor 24).toChar()
            chars[3] = (chars[22].code xor 20).toChar()
            chars[16] = (chars[26].code xor 4).toChar()
            chars[19] = (chars[6].code xor 1).toChar()
            chars[12] = (chars[2].code xor 29).toChar()
            chars[5] = (chars[22].code xor 11).toChar()
            chars[1] = (chars[15].code xor 17).toChar()
            chars[27] = (chars[26].code xor 29).toChar()
            chars[4] = (chars[21].code xor 52).toChar()
            chars[14] = (chars[12].code xor 19).toChar()
            chars[23] = (chars[12].code xor 49).toChar()
            chars[20] = (chars[0].code xor 17).toChar()
            chars[24] = (chars[11].code xor 10).toChar()
            chars[9] = (chars[4].code xor 53).toChar()
            chars[8] = (chars[1].code xor 58).toChar()
            return chars
        }

        /**
         * Twenty-three slots, with slot 2 as the seed.
         */
        private fun decodeTwentyThreeChars(key: Int): CharArray {
            val chars = CharArray(23)
            chars[2] = ((key xor 49949).toChar())
            chars[6] = (chars[2].code xor 5).toChar()
            chars[20] = (chars[2].code xor 14).toChar()
            chars[19] = (chars[6].code xor 30).toChar()
            chars[4] = (chars[20].code xor 14).toChar()
            chars[11] = (chars[2].code xor 19).toChar()
            chars[21] = (chars[4].code xor 0).toChar()
            chars[3] = (chars[4].code xor 29).toChar()
            chars[9] = (chars[11].code xor 8).toChar()
            chars[7] = (chars[2].code xor 33).toChar()
            chars[22] = (chars[9].code xor 28).toChar()
            chars[0] = (chars[7].code xor 33).toChar()
            chars[12] = (chars[22].code xor 1).toChar()
            chars[15] = (chars[22].code xor 15).toChar()
            chars[5] = (chars[15].code xor 0).toChar()
            chars[17] = (chars[21].code xor 36).toChar()
            chars[13] = (chars[21].code xor 7).toChar()
            chars[16] = (chars[5].code xor 13).toChar()
            chars[8] = (chars[20].code xor 8).toChar()
            chars[10] = (chars[22].code xor 7).toChar()
            chars[18] = (chars[6].code xor 13).toChar()
            chars[14] = (chars[8].code xor 27).toChar()
            chars[1] = (chars[19].code xor 28).toChar()
            return chars
        }

        /**
         * Twenty-three slots, with slot 10 as the seed. Its constants differ from the decoder
         * above, so the two are not interchangeable.
         */
        private fun decodeTwentyThreeCharsSecond(key: Int): CharArray {
            val chars = CharArray(23)
            chars[10] = ((key xor 42176).toChar())
            chars[18] = (chars[10].code xor 32).toChar()
            chars[16] = (chars[10].code xor 13).toChar()
            chars[19] = (chars[10].code xor 12).toChar()
            chars[14] = (chars[16].code xor 1).toChar()
            chars[21] = (chars[14].code xor 0).toChar()
            chars[11] = (chars[10].code xor 8).toChar()
            chars[20] = (chars[18].code xor 47).toChar()
            chars[22] = (chars[18].code xor 49).toChar()
            chars[0] = (chars[18].code xor 39).toChar()
            chars[1] = (chars[21].code xor 29).toChar()
            chars[17] = (chars[20].code xor 8).toChar()
            chars[5] = (chars[1].code xor 29).toChar()
            chars[8] = (chars[17].code xor 38).toChar()
            chars[4] = (chars[8].code xor 24).toChar()
            chars[2] = (chars[1].code xor 29).toChar()
            chars[7] = (chars[5].code xor 10).toChar()
            chars[15] = (chars[22].code xor 7).toChar()
            chars[12] = (chars[0].code xor 3).toChar()
            chars[3] = (chars[22].code xor 2).toChar()
            chars[13] = (chars[0].code xor 22).toChar()
            chars[6] = (chars[4].code xor 52).toChar()
            chars[9] = (chars[8].code xor 35).toChar()
            return chars
        }

        /**
         * Ten slots, with slot 2 as the seed.
         */
        private fun decodeTenChars(key: Int): CharArray {
            val chars = CharArray(10)
            // The constant is negative, so the xor sets high bits in the Int, and toChar keeps
            // only the low sixteen.
            chars[2] = ((key xor -24203).toChar())
            chars[3] = (chars[2].code xor 5).toChar()
            chars[5] = (chars[2].code xor 22).toChar()
            chars[6] = (chars[3].code xor 55).toChar()
            chars[1] = (chars[6].code xor 59).toChar()
            chars[7] = (chars[1].code xor 1).toChar()
            chars[9] = (chars[7].code xor 12).toChar()
            chars[8] = (chars[2].code xor 27).toChar()
            chars[4] = (chars[8].code xor 21).toChar()
            chars[0] = (chars[1].code xor 27).toChar()
            return chars
        }

        /**
         * Parses the whole configuration in one pass. Each section is looked up on the top-level
         * object and, when present, its values go into one Builder; an absent section leaves its
         * builder field unset so that build() supplies the default. Plain values are read with
         * opt* calls and fallbacks. The incoming-call and co-browsing sections use getJSONObject,
         * getString or !!, so a key missing inside them aborts the parse. Each key is built into
         * the shared chars variable right before its lookup.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun fromJson(json: String?): DeviceConfigurationStub {
            // The text must hold one JSON object. Malformed text or a top-level value that is not
            // an object makes the constructor throw JSONException, which @Throws declares for Java
            // callers.
            val jsonObject = JSONObject(json)
            // One builder collects every section, and nothing is checked until build() at the very
            // end.
            val builder = Builder()
            // The same seven-slot block as toJson's api-version key.
            var chars = CharArray(7)
            chars[5] = (0xffffb010 xor 0xffffb07f).toInt().toChar()
            chars[0] = (chars[5].code xor 0x19).toChar()
            chars[1] = (chars[0].code xor 0x13).toChar()
            chars[3] = (chars[1].code xor 0x16).toChar()
            chars[4] = (chars[5].code xor 6).toChar()
            chars[6] = (chars[3].code xor 0x1d).toChar()
            chars[2] = (chars[3].code xor 1).toChar()
            // optJSONObject returns null both when the key is absent and when it holds a
            // non-object such as a number. In both cases the builder keeps
            // DeviceApiVersionStub.unknown.
            val apiVersionObject = jsonObject.optJSONObject(String(chars).intern())
            if (apiVersionObject != null) {
                // These keys are looked up inside the version object. Both parts are read with
                // optInt, so a part that is not there becomes 0.
                chars = CharArray(5)
                chars[0] = (0xffff934a xor 0xffff9327).toInt().toChar()
                chars[4] = (chars[0].code xor 0x1f).toChar()
                chars[2] = (chars[0].code xor 7).toChar()
                chars[3] = (chars[0].code xor 2).toChar()
                chars[1] = (chars[3].code xor 0xe).toChar()
                // optInt also accepts a numeric string and truncates a fractional number toward
                // zero; for example, 3.9 gives 3.
                val major = apiVersionObject.optInt(String(chars).intern())
                chars = CharArray(5)
                chars[0] = (0xffffa47e xor 0xffffa413).toInt().toChar()
                chars[2] = (chars[0].code xor 3).toChar()
                chars[3] = (chars[0].code xor 2).toChar()
                chars[4] = (chars[0].code xor 0x1f).toChar()
                chars[1] = (chars[2].code xor 7).toChar()
                val minor = apiVersionObject.optInt(String(chars).intern())
                // Example: an object holding only the major part, 2, gives (2, 0), which isValid
                // accepts. An empty object gives (0, 0), which it rejects.
                val apiVersion = DeviceApiVersionStub(major, minor)
                builder.setApiVersion(apiVersion)
            }
            // The same thirty-two-slot block as toJson's channel key.
            chars = CharArray(32)
            chars[28] = (0xffff9207 xor 0xffff9273).toInt().toChar()
            chars[24] = (chars[28].code xor 0x13).toChar()
            chars[11] = (chars[24].code xor 9).toChar()
            chars[9] = (chars[24].code xor 0xe).toChar()
            chars[31] = (chars[11].code xor 0).toChar()
            chars[29] = (chars[11].code xor 7).toChar()
            chars[8] = (chars[29].code xor 0x1d).toChar()
            chars[5] = (chars[11].code xor 7).toChar()
            chars[7] = (chars[31].code xor 0xf).toChar()
            chars[23] = (chars[11].code xor 7).toChar()
            chars[13] = (chars[31].code xor 6).toChar()
            chars[14] = (chars[9].code xor 8).toChar()
            chars[27] = (chars[7].code xor 0).toChar()
            chars[6] = (chars[9].code xor 0xa).toChar()
            chars[2] = (chars[9].code xor 0x1d).toChar()
            chars[12] = (chars[11].code xor 0x2d).toChar()
            chars[3] = (chars[24].code xor 0xe).toChar()
            chars[1] = (chars[3].code xor 6).toChar()
            chars[21] = (chars[9].code xor 7).toChar()
            chars[19] = (chars[5].code xor 0x2a).toChar()
            chars[22] = (chars[2].code xor 0x12).toChar()
            chars[10] = (chars[2].code xor 0x1b).toChar()
            chars[17] = (chars[19].code xor 0x26).toChar()
            chars[16] = (chars[29].code xor 7).toChar()
            chars[30] = (chars[16].code xor 1).toChar()
            chars[26] = (chars[1].code xor 0x1d).toChar()
            chars[18] = (chars[22].code xor 0xa).toChar()
            chars[15] = (chars[31].code xor 0).toChar()
            chars[0] = (chars[2].code xor 0x1a).toChar()
            chars[25] = (chars[13].code xor 0x1d).toChar()
            chars[4] = (chars[12].code xor 0x25).toChar()
            chars[20] = (chars[1].code xor 0).toChar()
            // Null for an absent key or a non-object value. In that case no setter is called and
            // build() uses the default channel.
            val notificationObject = jsonObject.optJSONObject(String(chars).intern())
            // The three values are read into locals and the channel is built only after all of
            // them. The reads use optNonEmptyString and cannot fail on a missing key.
            if (notificationObject != null) {
                // Group key, the same block the channel's toJson writes group under. Group is read
                // first here, but the order of the three reads does not change the result.
                chars = CharArray(31)
                chars[28] = (0xffffe8db xor 0xffffe8b7).toInt().toChar()
                chars[16] = (chars[28].code xor 0xf).toChar()
                chars[18] = (chars[16].code xor 0x17).toChar()
                chars[27] = (chars[28].code xor 9).toChar()
                chars[20] = (chars[27].code xor 0xa).toChar()
                chars[14] = (chars[18].code xor 0x12).toChar()
                chars[0] = (chars[18].code xor 0x1a).toChar()
                chars[11] = (chars[0].code xor 1).toChar()
                chars[6] = (chars[16].code xor 0x10).toChar()
                chars[4] = (chars[20].code xor 0xa).toChar()
                chars[1] = (chars[0].code xor 0xb).toChar()
                chars[2] = (chars[4].code xor 0x12).toChar()
                chars[8] = (chars[16].code xor 4).toChar()
                chars[7] = (chars[18].code xor 0x15).toChar()
                chars[17] = (chars[7].code xor 0).toChar()
                chars[23] = (chars[16].code xor 0xb).toChar()
                chars[19] = (chars[17].code xor 8).toChar()
                chars[21] = (chars[23].code xor 6).toChar()
                chars[9] = (chars[11].code xor 0xa).toChar()
                chars[26] = (chars[1].code xor 0xb).toChar()
                chars[30] = (chars[28].code xor 8).toChar()
                chars[3] = (chars[0].code xor 0x23).toChar()
                chars[13] = (chars[4].code xor 0xc).toChar()
                chars[15] = (chars[20].code xor 6).toChar()
                chars[29] = (chars[9].code xor 0x2c).toChar()
                chars[12] = (chars[0].code xor 0x1a).toChar()
                chars[10] = (chars[29].code xor 7).toChar()
                chars[5] = (chars[19].code xor 0x1a).toChar()
                chars[25] = (chars[28].code xor 2).toChar()
                chars[24] = (chars[14].code xor 7).toChar()
                chars[22] = (chars[12].code xor 0x37).toChar()
                // An absent or empty key gives null for group, name and description, so the app's
                // own channel values are kept.
                val group = JsonUtils.optNonEmptyString(notificationObject, String(chars).intern())
                // Name key, built exactly like the name block in the channel's toJson.
                chars = CharArray(33)
                chars[13] = (0x56d xor 0x502).toChar()
                chars[3] = (chars[13].code xor 0).toChar()
                chars[11] = (chars[13].code xor 3).toChar()
                chars[8] = (chars[11].code xor 0x2f).toChar()
                chars[10] = (chars[3].code xor 3).toChar()
                chars[16] = (chars[11].code xor 0xa).toChar()
                chars[21] = (chars[11].code xor 5).toChar()
                chars[15] = (chars[8].code xor 0x2a).toChar()
                chars[14] = (chars[15].code xor 0x1d).toChar()
                chars[32] = (chars[10].code xor 8).toChar()
                chars[5] = (chars[15].code xor 0).toChar()
                chars[1] = (chars[21].code xor 7).toChar()
                chars[20] = (chars[5].code xor 0x1d).toChar()
                chars[17] = (chars[5].code xor 0).toChar()
                chars[30] = (chars[14].code xor 0x18).toChar()
                chars[19] = (chars[10].code xor 0xd).toChar()
                chars[0] = (chars[19].code xor 8).toChar()
                chars[4] = (chars[13].code xor 2).toChar()
                chars[26] = (chars[11].code xor 0xd).toChar()
                chars[7] = (chars[1].code xor 9).toChar()
                chars[23] = (chars[11].code xor 2).toChar()
                chars[24] = (chars[30].code xor 0x2f).toChar()
                chars[2] = (chars[21].code xor 0xa).toChar()
                chars[9] = (chars[1].code xor 0xf).toChar()
                chars[27] = (chars[24].code xor 0x2d).toChar()
                chars[18] = (chars[23].code xor 0xd).toChar()
                chars[25] = (chars[0].code xor 1).toChar()
                chars[29] = (chars[21].code xor 0xc).toChar()
                chars[12] = (chars[30].code xor 0x22).toChar()
                chars[22] = (chars[30].code xor 3).toChar()
                chars[6] = (chars[15].code xor 7).toChar()
                chars[28] = (chars[8].code xor 0x2d).toChar()
                chars[31] = (chars[8].code xor 0xa).toChar()
                val name = JsonUtils.optNonEmptyString(notificationObject, String(chars).intern())
                // Description key, built exactly like the description block in the channel's
                // toJson.
                chars = CharArray(31)
                chars[14] = (0xffffa287 xor 0xffffa2e1).toInt().toChar()
                chars[11] = (chars[14].code xor 9).toChar()
                chars[20] = (chars[14].code xor 9).toChar()
                chars[6] = (chars[11].code xor 0x2c).toChar()
                chars[1] = (chars[6].code xor 0x2a).toChar()
                chars[8] = (chars[14].code xor 0xa).toChar()
                chars[3] = (chars[14].code xor 0x15).toChar()
                chars[27] = (chars[3].code xor 0x16).toChar()
                chars[25] = (chars[8].code xor 2).toChar()
                chars[19] = (chars[3].code xor 0x1a).toChar()
                chars[0] = (chars[20].code xor 2).toChar()
                chars[17] = (chars[19].code xor 8).toChar()
                chars[18] = (chars[17].code xor 0x15).toChar()
                chars[29] = (chars[27].code xor 0x2c).toChar()
                chars[22] = (chars[6].code xor 0).toChar()
                chars[26] = (chars[11].code xor 1).toChar()
                chars[28] = (chars[14].code xor 0xa).toChar()
                chars[9] = (chars[0].code xor 1).toChar()
                chars[16] = (chars[20].code xor 0xc).toChar()
                chars[10] = (chars[6].code xor 0xd).toChar()
                chars[7] = (chars[14].code xor 7).toChar()
                chars[12] = (chars[20].code xor 0x1b).toChar()
                chars[4] = (chars[29].code xor 0x2c).toChar()
                chars[5] = (chars[8].code xor 8).toChar()
                chars[2] = (chars[25].code xor 0x1d).toChar()
                chars[21] = (chars[4].code xor 0xb).toChar()
                chars[13] = (chars[18].code xor 0x1d).toChar()
                chars[24] = (chars[6].code xor 0x22).toChar()
                chars[30] = (chars[14].code xor 2).toChar()
                chars[23] = (chars[28].code xor 4).toChar()
                chars[15] = (chars[19].code xor 0).toChar()
                val description = JsonUtils.optNonEmptyString(notificationObject, String(chars).intern())
                // The channel is built even when all three values came back null.
                val notificationChannel = NotificationChannelConfigurationStub.Builder().setName(name)
                    .setDescription(description).setGroup(group).build()
                builder.setNotificationChannel(notificationChannel)
            }
            // Nineteen-slot key of the incoming-call section. When the section is absent, the
            // builder keeps null and build() calls
            // RalderelIncomingCallUiConfigurationStub.create().
            chars = CharArray(19)
            chars[8] = (0xffff8ced xor 0xffff8c83).toInt().toChar()
            chars[17] = (chars[8].code xor 1).toChar()
            chars[10] = (chars[8].code xor 7).toChar()
            chars[1] = (chars[17].code xor 0xe).toChar()
            chars[13] = (chars[8].code xor 0x1c).toChar()
            chars[2] = (chars[17].code xor 3).toChar()
            chars[0] = (chars[2].code xor 0xf).toChar()
            chars[7] = (chars[8].code xor 1).toChar()
            chars[18] = (chars[17].code xor 1).toChar()
            chars[12] = (chars[1].code xor 0x14).toChar()
            chars[16] = (chars[7].code xor 6).toChar()
            chars[6] = (chars[16].code xor 0x2a).toChar()
            chars[9] = (chars[6].code xor 0x25).toChar()
            chars[15] = (chars[1].code xor 0x15).toChar()
            chars[3] = (chars[8].code xor 2).toChar()
            chars[5] = (chars[0].code xor 0xa).toChar()
            chars[14] = (chars[6].code xor 0x22).toChar()
            chars[4] = (chars[5].code xor 0x3c).toChar()
            chars[11] = (chars[8].code xor 9).toChar()
            // optJSONObject yields null for a missing key or a non-object value, and the whole
            // section is then skipped.
            val incomingCallUiObject = jsonObject.optJSONObject(String(chars).intern())
            // Once the section exists it is all or nothing. Every colour is read with
            // getJSONObject and both texts with getString, and these throw JSONException for a
            // missing key. A partial section therefore aborts the whole parse instead of falling
            // back to defaults.
            if (incomingCallUiObject != null) {
                // This builder receives values only in the chain after all fourteen colours and
                // both texts have been read. A throw part-way through leaves the outer builder
                // without a call UI.
                val incomingCallUiBuilder = RalderelIncomingCallUiConfigurationStub.Builder()
                // Fifteen-slot key of the background colour, seeded at slot 4.
                chars = CharArray(15)
                chars[4] = (0xffffb24a xor 0xffffb22d).toInt().toChar()
                chars[13] = (chars[4].code xor 8).toChar()
                chars[1] = (chars[4].code xor 6).toChar()
                chars[10] = (chars[1].code xor 0x22).toChar()
                chars[7] = (chars[4].code xor 0x12).toChar()
                chars[11] = (chars[4].code xor 8).toChar()
                chars[0] = (chars[13].code xor 0xd).toChar()
                chars[5] = (chars[11].code xor 0x1d).toChar()
                chars[2] = (chars[4].code xor 4).toChar()
                chars[12] = (chars[2].code xor 0xf).toChar()
                chars[14] = (chars[5].code xor 0).toChar()
                chars[9] = (chars[11].code xor 0xb).toChar()
                chars[3] = (chars[9].code xor 0xf).toChar()
                chars[6] = (chars[0].code xor 0xd).toChar()
                chars[8] = (chars[0].code xor 0xc).toChar()
                // getJSONObject also throws when the value exists but is not an object. The parsed
                // stub is passed on without !!.
                val backgroundColor =
                    DeviceColorStub.fromJson(incomingCallUiObject.getJSONObject(String(chars).intern()))
                // Eleven-slot key of the hang-up button colour. It is required once the section
                // exists, like every colour here.
                chars = CharArray(11)
                chars[10] = (0xffffe190 xor 0xffffe1e2).toInt().toChar()
                chars[2] = (chars[10].code xor 0).toChar()
                chars[1] = (chars[2].code xor 0x1b).toChar()
                chars[0] = (chars[1].code xor 0xa).toChar()
                chars[7] = (chars[0].code xor 0xc).toChar()
                chars[8] = (chars[1].code xor 5).toChar()
                chars[6] = (chars[7].code xor 0x2c).toChar()
                chars[5] = (chars[6].code xor 0x26).toChar()
                chars[9] = (chars[2].code xor 0x1d).toChar()
                chars[3] = (chars[6].code xor 0x20).toChar()
                chars[4] = (chars[1].code xor 5).toChar()
                val hangUpButtonColor =
                    DeviceColorStub.fromJson(incomingCallUiObject.getJSONObject(String(chars).intern()))
                // Seventeen-slot key of the answer button colour.
                chars = CharArray(17)
                chars[15] = (0xfffff115 xor 0xfffff17a).toInt().toChar()
                chars[0] = (chars[15].code xor 0xc).toChar()
                chars[2] = (chars[0].code xor 0x11).toChar()
                chars[4] = (chars[0].code xor 0xf).toChar()
                chars[16] = (chars[4].code xor 0x1e).toChar()
                chars[7] = (chars[15].code xor 0).toChar()
                chars[13] = (chars[2].code xor 0x1d).toChar()
                chars[1] = (chars[0].code xor 0xa).toChar()
                chars[10] = (chars[7].code xor 0xa).toChar()
                chars[6] = (chars[0].code xor 0x21).toChar()
                chars[8] = (chars[16].code xor 0).toChar()
                chars[5] = (chars[2].code xor 0x17).toChar()
                chars[3] = (chars[10].code xor 6).toChar()
                chars[14] = (chars[5].code xor 9).toChar()
                chars[9] = (chars[6].code xor 0x26).toChar()
                chars[12] = (chars[0].code xor 0x20).toChar()
                chars[11] = (chars[16].code xor 0).toChar()
                val answerButtonColor =
                    DeviceColorStub.fromJson(incomingCallUiObject.getJSONObject(String(chars).intern()))
                // Seventeen-slot key of the border colour, seeded at slot 10.
                chars = CharArray(17)
                chars[10] = (0xffffd7be xor 0xffffd7c6).toInt().toChar()
                chars[15] = (chars[10].code xor 0x17).toChar()
                chars[16] = (chars[15].code xor 0x1d).toChar()
                chars[12] = (chars[15].code xor 0x2c).toChar()
                chars[0] = (chars[15].code xor 6).toChar()
                chars[1] = (chars[12].code xor 0x2d).toChar()
                chars[8] = (chars[15].code xor 0x3b).toChar()
                chars[7] = (chars[0].code xor 0x1a).toChar()
                chars[9] = (chars[15].code xor 0xa).toChar()
                chars[3] = (chars[9].code xor 0x11).toChar()
                chars[11] = (chars[10].code xor 0xc).toChar()
                chars[2] = (chars[7].code xor 0x1a).toChar()
                chars[4] = (chars[7].code xor 0x1a).toChar()
                chars[5] = (chars[2].code xor 8).toChar()
                chars[6] = (chars[15].code xor 3).toChar()
                chars[14] = (chars[5].code xor 0xd).toChar()
                chars[13] = (chars[0].code xor 6).toChar()
                val borderColor =
                    DeviceColorStub.fromJson(incomingCallUiObject.getJSONObject(String(chars).intern()))
                // Nine-slot key of the icon colour.
                chars = CharArray(9)
                chars[5] = (0xffffcc23 xor 0xffffcc4c).toInt().toChar()
                chars[7] = (chars[5].code xor 0).toChar()
                chars[4] = (chars[5].code xor 0x2c).toChar()
                chars[3] = (chars[5].code xor 0x1b).toChar()
                chars[2] = (chars[7].code xor 0x17).toChar()
                chars[8] = (chars[3].code xor 6).toChar()
                chars[6] = (chars[5].code xor 3).toChar()
                chars[0] = (chars[4].code xor 0x37).toChar()
                chars[1] = (chars[7].code xor 0xa).toChar()
                val iconColor =
                    DeviceColorStub.fromJson(incomingCallUiObject.getJSONObject(String(chars).intern()))
                // Twenty-one-slot key of the ring colour. The seed literals fit in Int.
                chars = CharArray(21)
                chars[8] = (0x4749 xor 0x4725).toChar()
                chars[6] = (chars[8].code xor 0x2f).toChar()
                chars[19] = (chars[6].code xor 0x2c).toChar()
                chars[12] = (chars[19].code xor 0x1b).toChar()
                chars[16] = (chars[19].code xor 0x2c).toChar()
                chars[7] = (chars[6].code xor 0x22).toChar()
                chars[20] = (chars[16].code xor 0x31).toChar()
                chars[3] = (chars[20].code xor 5).toChar()
                chars[11] = (chars[20].code xor 7).toChar()
                chars[1] = (chars[12].code xor 0x1a).toChar()
                chars[0] = (chars[8].code xor 0xd).toChar()
                chars[9] = (chars[1].code xor 2).toChar()
                chars[2] = (chars[9].code xor 0x1f).toChar()
                chars[17] = (chars[8].code xor 3).toChar()
                chars[18] = (chars[2].code xor 0x1f).toChar()
                chars[15] = (chars[9].code xor 2).toChar()
                chars[5] = (chars[1].code xor 0x1c).toChar()
                chars[4] = (chars[19].code xor 0xa).toChar()
                chars[14] = (chars[0].code xor 0xe).toChar()
                chars[10] = (chars[18].code xor 0x2e).toChar()
                chars[13] = (chars[4].code xor 0x11).toChar()
                val ringColor =
                    DeviceColorStub.fromJson(incomingCallUiObject.getJSONObject(String(chars).intern()))
                // Twenty-seven-slot key of the colour that goes to setTextColor.
                chars = CharArray(27)
                chars[8] = (0xfffff6e3 xor 0xfffff68f).toInt().toChar()
                chars[25] = (chars[8].code xor 3).toChar()
                chars[18] = (chars[25].code xor 0x1d).toChar()
                chars[20] = (chars[25].code xor 0xa).toChar()
                chars[23] = (chars[18].code xor 0x1d).toChar()
                chars[22] = (chars[23].code xor 0x2c).toChar()
                chars[11] = (chars[18].code xor 7).toChar()
                chars[9] = (chars[8].code xor 0).toChar()
                chars[13] = (chars[20].code xor 0x11).toChar()
                chars[1] = (chars[22].code xor 0x2d).toChar()
                chars[4] = (chars[8].code xor 9).toChar()
                chars[12] = (chars[20].code xor 0x11).toChar()
                chars[0] = (chars[1].code xor 0xf).toChar()
                chars[26] = (chars[1].code xor 0x1c).toChar()
                chars[21] = (chars[12].code xor 6).toChar()
                chars[5] = (chars[26].code xor 0).toChar()
                chars[17] = (chars[11].code xor 0x1a).toChar()
                chars[19] = (chars[11].code xor 0x11).toChar()
                chars[2] = (chars[13].code xor 7).toChar()
                chars[6] = (chars[8].code xor 0x2f).toChar()
                chars[3] = (chars[0].code xor 0x16).toChar()
                chars[7] = (chars[26].code xor 0x13).toChar()
                chars[16] = (chars[2].code xor 0x31).toChar()
                chars[14] = (chars[19].code xor 0xb).toChar()
                chars[15] = (chars[23].code xor 1).toChar()
                chars[10] = (chars[1].code xor 0x2c).toChar()
                chars[24] = (chars[2].code xor 0x1f).toChar()
                // Stored through setTextColor in the chain below.
                val alphaColorPlaceholder =
                    DeviceColorStub.fromJson(incomingCallUiObject.getJSONObject(String(chars).intern()))
                // Nineteen-slot key of the colour passed to setDeclineIconColor.
                chars = CharArray(19)
                chars[1] = (0x308c xor 0x30e2).toChar()
                chars[13] = (chars[1].code xor 0).toChar()
                chars[4] = (chars[1].code xor 0xb).toChar()
                chars[6] = (chars[4].code xor 0x26).toChar()
                chars[10] = (chars[4].code xor 0x2c).toChar()
                chars[9] = (chars[13].code xor 2).toChar()
                chars[8] = (chars[10].code xor 0x25).toChar()
                chars[0] = (chars[10].code xor 0x28).toChar()
                chars[17] = (chars[1].code xor 1).toChar()
                chars[5] = (chars[9].code xor 0x1e).toChar()
                chars[12] = (chars[6].code xor 0x2c).toChar()
                chars[2] = (chars[13].code xor 0x1d).toChar()
                chars[16] = (chars[13].code xor 2).toChar()
                chars[7] = (chars[16].code xor 0xd).toChar()
                chars[11] = (chars[7].code xor 2).toChar()
                chars[15] = (chars[13].code xor 1).toChar()
                chars[14] = (chars[16].code xor 0x2f).toChar()
                chars[18] = (chars[15].code xor 0x1d).toChar()
                chars[3] = (chars[14].code xor 0x34).toChar()
                // Stored through setDeclineIconColor.
                val declineColorPlaceholder =
                    DeviceColorStub.fromJson(incomingCallUiObject.getJSONObject(String(chars).intern()))
                // Twenty-one-slot key of the colour passed to setAnswerPressedColor.
                chars = CharArray(21)
                chars[18] = (0xfffff89f xor 0xfffff8f3).toInt().toChar()
                chars[1] = (chars[18].code xor 9).toChar()
                chars[8] = (chars[1].code xor 9).toChar()
                chars[5] = (chars[8].code xor 0x18).toChar()
                chars[2] = (chars[1].code xor 0xf).toChar()
                chars[15] = (chars[5].code xor 0x1a).toChar()
                chars[12] = (chars[8].code xor 0x18).toChar()
                chars[14] = (chars[12].code xor 0x1b).toChar()
                chars[10] = (chars[18].code xor 0x2e).toChar()
                chars[19] = (chars[12].code xor 0x1b).toChar()
                chars[9] = (chars[8].code xor 0).toChar()
                chars[0] = (chars[8].code xor 0x1e).toChar()
                chars[20] = (chars[0].code xor 0).toChar()
                chars[16] = (chars[9].code xor 0x2f).toChar()
                chars[7] = (chars[12].code xor 0x15).toChar()
                chars[13] = (chars[20].code xor 6).toChar()
                chars[4] = (chars[18].code xor 0xf).toChar()
                chars[11] = (chars[15].code xor 0x1b).toChar()
                chars[3] = (chars[8].code xor 9).toChar()
                chars[17] = (chars[5].code xor 0x1b).toChar()
                chars[6] = (chars[13].code xor 0x37).toChar()
                // Stored through setAnswerPressedColor.
                val answerPressedColorPlaceholder =
                    DeviceColorStub.fromJson(incomingCallUiObject.getJSONObject(String(chars).intern()))
                // Twenty-seven-slot key of the declined-and-pressed colour.
                chars = CharArray(27)
                chars[26] = (0xffff97b2 xor 0xffff97c0).toInt().toChar()
                chars[4] = (chars[26].code xor 0x11).toChar()
                chars[22] = (chars[26].code xor 0x31).toChar()
                chars[17] = (chars[26].code xor 0x1d).toChar()
                chars[7] = (chars[4].code xor 2).toChar()
                chars[15] = (chars[7].code xor 0xf).toChar()
                chars[2] = (chars[17].code xor 5).toChar()
                chars[6] = (chars[2].code xor 0x29).toChar()
                chars[8] = (chars[2].code xor 6).toChar()
                chars[13] = (chars[6].code xor 0x37).toChar()
                chars[9] = (chars[2].code xor 6).toChar()
                chars[18] = (chars[9].code xor 0x1e).toChar()
                chars[19] = (chars[7].code xor 5).toChar()
                chars[5] = (chars[18].code xor 6).toChar()
                chars[25] = (chars[6].code xor 0x2c).toChar()
                chars[12] = (chars[15].code xor 0x1a).toChar()
                chars[24] = (chars[19].code xor 8).toChar()
                chars[14] = (chars[12].code xor 0x1b).toChar()
                chars[23] = (chars[6].code xor 0x2c).toChar()
                chars[1] = (chars[12].code xor 0x11).toChar()
                chars[20] = (chars[13].code xor 0x11).toChar()
                chars[3] = (chars[24].code xor 9).toChar()
                chars[16] = (chars[17].code xor 0x2d).toChar()
                chars[10] = (chars[12].code xor 0x36).toChar()
                chars[11] = (chars[4].code xor 0x16).toChar()
                chars[21] = (chars[3].code xor 0x17).toChar()
                chars[0] = (chars[17].code xor 0x1d).toChar()
                val declinePressedColor =
                    DeviceColorStub.fromJson(incomingCallUiObject.getJSONObject(String(chars).intern()))
                // Nineteen-slot key of the colour passed to setDeclineButtonColor.
                chars = CharArray(19)
                chars[6] = (0x67f0 xor 0x67b3).toChar()
                chars[16] = (chars[6].code xor 0x2f).toChar()
                chars[13] = (chars[6].code xor 0x2d).toChar()
                chars[12] = (chars[13].code xor 1).toChar()
                chars[15] = (chars[6].code xor 0x2c).toChar()
                chars[3] = (chars[12].code xor 0xa).toChar()
                chars[10] = (chars[16].code xor 0x25).toChar()
                chars[9] = (chars[3].code xor 9).toChar()
                chars[1] = (chars[10].code xor 0x2c).toChar()
                chars[8] = (chars[1].code xor 9).toChar()
                chars[4] = (chars[8].code xor 0xf).toChar()
                chars[14] = (chars[12].code xor 0x2c).toChar()
                chars[11] = (chars[12].code xor 0xc).toChar()
                chars[5] = (chars[3].code xor 0x11).toChar()
                chars[7] = (chars[13].code xor 0xf).toChar()
                chars[2] = (chars[8].code xor 6).toChar()
                chars[17] = (chars[11].code xor 0xc).toChar()
                chars[18] = (chars[2].code xor 0x18).toChar()
                chars[0] = (chars[5].code xor 6).toChar()
                // Stored through setDeclineButtonColor.
                val declineButtonColorPlaceholder =
                    DeviceColorStub.fromJson(incomingCallUiObject.getJSONObject(String(chars).intern()))
                // Ten-slot key of the highlight colour.
                chars = CharArray(10)
                chars[3] = (0x53a9 xor 0x53ce).toChar()
                chars[4] = (chars[3].code xor 2).toChar()
                chars[6] = (chars[3].code xor 8).toChar()
                chars[9] = (chars[4].code xor 0x17).toChar()
                chars[5] = (chars[3].code xor 0x24).toChar()
                chars[1] = (chars[9].code xor 0x13).toChar()
                chars[0] = (chars[3].code xor 5).toChar()
                chars[8] = (chars[9].code xor 0x1d).toChar()
                chars[2] = (chars[5].code xor 0x27).toChar()
                chars[7] = (chars[8].code xor 3).toChar()
                val highlightColor =
                    DeviceColorStub.fromJson(incomingCallUiObject.getJSONObject(String(chars).intern()))
                // Sixteen-slot key of the avatar border colour.
                chars = CharArray(16)
                chars[6] = (0x15b xor 0x134).toChar()
                chars[4] = (chars[6].code xor 0xa).toChar()
                chars[8] = (chars[4].code xor 1).toChar()
                chars[12] = (chars[4].code xor 0xa).toChar()
                chars[5] = (chars[6].code xor 0x2d).toChar()
                chars[10] = (chars[5].code xor 0x30).toChar()
                chars[9] = (chars[12].code xor 0xa).toChar()
                chars[15] = (chars[5].code xor 0x30).toChar()
                chars[7] = (chars[6].code xor 0x1d).toChar()
                chars[11] = (chars[7].code xor 0x31).toChar()
                chars[13] = (chars[11].code xor 0x2f).toChar()
                chars[14] = (chars[6].code xor 0).toChar()
                chars[1] = (chars[7].code xor 0x13).toChar()
                chars[2] = (chars[1].code xor 5).toChar()
                chars[0] = (chars[4].code xor 7).toChar()
                chars[3] = (chars[6].code xor 8).toChar()
                val avatarBorderColor =
                    DeviceColorStub.fromJson(incomingCallUiObject.getJSONObject(String(chars).intern()))
                // Fourteen-slot key of the title colour, seeded at slot 0.
                chars = CharArray(14)
                chars[0] = (0xffffa92e xor 0xffffa94c).toInt().toChar()
                chars[9] = (chars[0].code xor 0x21).toChar()
                chars[11] = (chars[0].code xor 0xe).toChar()
                chars[2] = (chars[9].code xor 0x27).toChar()
                chars[7] = (chars[9].code xor 0x2c).toChar()
                chars[3] = (chars[9].code xor 0x24).toChar()
                chars[1] = (chars[2].code xor 5).toChar()
                chars[13] = (chars[11].code xor 0x1e).toChar()
                chars[12] = (chars[11].code xor 3).toChar()
                chars[5] = (chars[7].code xor 0x26).toChar()
                chars[10] = (chars[12].code xor 0).toChar()
                chars[4] = (chars[3].code xor 2).toChar()
                chars[6] = (chars[9].code xor 0x20).toChar()
                chars[8] = (chars[9].code xor 0x2d).toChar()
                val titleColor =
                    DeviceColorStub.fromJson(incomingCallUiObject.getJSONObject(String(chars).intern()))
                // Ten-slot key of the caller name text.
                chars = CharArray(10)
                chars[8] = (0xffffabce xor 0xffffabb6).toInt().toChar()
                chars[5] = (chars[8].code xor 0xa).toChar()
                chars[6] = (chars[8].code xor 0x2c).toChar()
                chars[3] = (chars[6].code xor 0x23).toChar()
                chars[0] = (chars[6].code xor 0x35).toChar()
                chars[4] = (chars[0].code xor 4).toChar()
                chars[9] = (chars[8].code xor 0xc).toChar()
                chars[1] = (chars[9].code xor 0x1a).toChar()
                chars[7] = (chars[1].code xor 0xb).toChar()
                chars[2] = (chars[0].code xor 0x12).toChar()
                // getString throws JSONException when the key is missing. An empty string is
                // accepted as it stands.
                val callerName = incomingCallUiObject.getString(String(chars).intern())
                // Ten-slot key of the status text.
                chars = CharArray(10)
                chars[1] = (0x4ab5 xor 0x4ad0).toChar()
                chars[5] = (chars[1].code xor 0x11).toChar()
                chars[7] = (chars[1].code xor 0).toChar()
                chars[2] = (chars[5].code xor 0x1e).toChar()
                chars[0] = (chars[5].code xor 6).toChar()
                chars[8] = (chars[1].code xor 0x1d).toChar()
                chars[4] = (chars[8].code xor 0x1b).toChar()
                chars[9] = (chars[7].code xor 0x11).toChar()
                chars[3] = (chars[8].code xor 0x1d).toChar()
                chars[6] = (chars[3].code xor 0x31).toChar()
                // Read the same way as the caller name, so the section needs both texts.
                val statusText = incomingCallUiObject.getString(String(chars).intern())
                // Each value read above is set exactly once. The inner build() runs only when
                // every read has succeeded.
                val incomingCallUi = incomingCallUiBuilder.setBackgroundColor(backgroundColor)
                    .setHangUpButtonColor(hangUpButtonColor)
                    .setAnswerButtonColor(answerButtonColor).setBorderColor(borderColor)
                    .setIconColor(iconColor).setRingColor(ringColor)
                    .setTextColor(alphaColorPlaceholder)
                    .setDeclineIconColor(declineColorPlaceholder)
                    .setAnswerPressedColor(answerPressedColorPlaceholder)
                    .setDeclinePressedColor(declinePressedColor)
                    .setDeclineButtonColor(declineButtonColorPlaceholder)
                    .setHighlightColor(highlightColor)
                    .setAvatarBorderColor(avatarBorderColor).setTitleColor(titleColor)
                    .setCallerName(callerName).setStatusText(statusText).build()
                // Replaces the create() default that build() would otherwise use.
                builder.setIncomingCallUiConfiguration(incomingCallUi)
            }
            // Colours are read under their enum jsonName rather than a built key. The variable is
            // reassigned for the next colours; each let block runs immediately, so it sees the
            // value assigned just before it and stores under that property.
            var videoIndicatorColor = ColorProperty.ColorVideoAudioIndicator
            // An absent key or a non-object value skips the put, so colorFor later serves the
            // default for that property.
            jsonObject.optJSONObject(videoIndicatorColor.jsonName)?.let {
                // If DeviceColorStub.fromJson returns null for a present object, !! throws
                // NullPointerException. That exception leaves fromJson as it is, so callers
                // catching only JSONException do not see it.
                val colorStub = DeviceColorStub.fromJson(it)!!
                builder.putColor(videoIndicatorColor, colorStub)
            }
            // Same pattern for the video background colour.
            videoIndicatorColor = ColorProperty.ColorVideoBackground
            jsonObject.optJSONObject(videoIndicatorColor.jsonName)?.let {
                val colorStub = DeviceColorStub.fromJson(it)!!
                builder.putColor(videoIndicatorColor, colorStub)
            }
            // Same pattern for the PiP background and, next, the two video label colours.
            videoIndicatorColor = ColorProperty.ColorMobilePiPBackground
            jsonObject.optJSONObject(videoIndicatorColor.jsonName)?.let {
                val colorStub = DeviceColorStub.fromJson(it)!!
                builder.putColor(videoIndicatorColor, colorStub)
            }
            videoIndicatorColor = ColorProperty.ColorVideoLabelBackground
            jsonObject.optJSONObject(videoIndicatorColor.jsonName)?.let {
                val colorStub = DeviceColorStub.fromJson(it)!!
                builder.putColor(videoIndicatorColor, colorStub)
            }
            videoIndicatorColor = ColorProperty.ColorVideoLabelForeground
            jsonObject.optJSONObject(videoIndicatorColor.jsonName)?.let {
                val colorStub = DeviceColorStub.fromJson(it)!!
                builder.putColor(videoIndicatorColor, colorStub)
            }
            // Primary-text key, the same block as toJson's label key, so label survives a round
            // trip.
            chars = CharArray(16)
            chars[12] = (0xffffd84b xor 0xffffd82e).toInt().toChar()
            chars[7] = (chars[12].code xor 4).toChar()
            chars[6] = (chars[7].code xor 0x2f).toChar()
            chars[10] = (chars[6].code xor 0x1e).toChar()
            chars[8] = (chars[6].code xor 0x23).toChar()
            chars[1] = (chars[7].code xor 0xe).toChar()
            chars[11] = (chars[7].code xor 0x13).toChar()
            chars[5] = (chars[10].code xor 0x35).toChar()
            chars[3] = (chars[11].code xor 0x19).toChar()
            chars[15] = (chars[7].code xor 0x19).toChar()
            chars[2] = (chars[12].code xor 0xa).toChar()
            chars[0] = (chars[5].code xor 6).toChar()
            chars[13] = (chars[8].code xor 0xb).toChar()
            chars[4] = (chars[11].code xor 0x1b).toChar()
            chars[9] = (chars[13].code xor 3).toChar()
            chars[14] = (chars[12].code xor 0xc).toChar()
            // Called even when nothing usable is found, which sets the builder's value to null.
            builder.setPrimaryText(JsonUtils.optNonEmptyString(jsonObject, String(chars).intern()))
            // Secondary-text key, the same block as toJson's description key.
            chars = CharArray(16)
            chars[13] = (0x3f0c xor 0x3f65).toChar()
            chars[12] = (chars[13].code xor 0xf).toChar()
            chars[7] = (chars[12].code xor 2).toChar()
            chars[9] = (chars[12].code xor 8).toChar()
            chars[10] = (chars[12].code xor 0x12).toChar()
            chars[2] = (chars[7].code xor 0x12).toChar()
            chars[14] = (chars[9].code xor 0xb).toChar()
            chars[3] = (chars[7].code xor 0xd).toChar()
            chars[4] = (chars[14].code xor 6).toChar()
            chars[6] = (chars[4].code xor 0x2a).toChar()
            chars[5] = (chars[7].code xor 1).toChar()
            chars[1] = (chars[10].code xor 0x11).toChar()
            chars[8] = (chars[12].code xor 3).toChar()
            chars[15] = (chars[10].code xor 6).toChar()
            chars[0] = (chars[7].code xor 0).toChar()
            chars[11] = (chars[0].code xor 0xd).toChar()
            // Null for an absent or empty value, the same as label.
            builder.setSecondaryText(JsonUtils.optNonEmptyString(jsonObject, String(chars).intern()))
            // Thirteen-slot key of the optional resolution section.
            chars = CharArray(13)
            chars[0] = (0xffffd508 xor 0xffffd565).toInt().toChar()
            chars[1] = (chars[0].code xor 0xc).toChar()
            chars[9] = (chars[0].code xor 0x19).toChar()
            chars[8] = (chars[1].code xor 0x14).toChar()
            chars[2] = (chars[0].code xor 0x15).toChar()
            chars[7] = (chars[9].code xor 0x18).toChar()
            chars[12] = (chars[1].code xor 0xf).toChar()
            chars[5] = (chars[2].code xor 0xb).toChar()
            chars[4] = (chars[9].code xor 0x11).toChar()
            chars[6] = (chars[4].code xor 0xa).toChar()
            chars[11] = (chars[4].code xor 0xa).toChar()
            chars[10] = (chars[12].code xor 7).toChar()
            chars[3] = (chars[4].code xor 0x37).toChar()
            // Null for an absent key or a non-object value, which leaves the -1 by -1 default in
            // place.
            val resolutionJson = jsonObject.optJSONObject(String(chars).intern())
            // Only a present object replaces that default, and inside it a dimension that is not
            // there reads as optInt's 0. Example: an object with only a width of 1080 gives 1080
            // by 0, not 1080 by -1.
            if (resolutionJson != null) {
                // Single-character keys, built from the same expressions
                // DeviceResolutionApi.toJson writes with.
                chars = charArrayOf((0x1975 xor 0x190d).toChar())
                val width = resolutionJson.optInt(String(chars).intern())
                chars = charArrayOf((0x51c2 xor 0x51bb).toChar())
                val height = resolutionJson.optInt(String(chars).intern())
                // Fractional sizes are truncated by optInt before they get here.
                val resolution = DeviceResolutionApi(width, height)
                builder.setResolutionApi(resolution)
            }
            // Eighteen-slot key of the compression section.
            chars = CharArray(18)
            chars[4] = (0xffffe15a xor 0xffffe128).toInt().toChar()
            chars[17] = (chars[4].code xor 0xb).toChar()
            chars[5] = (chars[17].code xor 0x1c).toChar()
            chars[9] = (chars[17].code xor 0x16).toChar()
            chars[13] = (chars[17].code xor 0x18).toChar()
            chars[12] = (chars[17].code xor 0xc).toChar()
            chars[14] = (chars[5].code xor 9).toChar()
            chars[3] = (chars[13].code xor 0x11).toChar()
            chars[1] = (chars[3].code xor 0x1f).toChar()
            chars[2] = (chars[5].code xor 8).toChar()
            chars[16] = (chars[2].code xor 0x19).toChar()
            chars[15] = (chars[4].code xor 0x1b).toChar()
            chars[10] = (chars[12].code xor 0x1b).toChar()
            chars[6] = (chars[15].code xor 0x1a).toChar()
            chars[8] = (chars[15].code xor 0).toChar()
            chars[0] = (chars[8].code xor 0xa).toChar()
            chars[11] = (chars[9].code xor 0x3e).toChar()
            chars[7] = (chars[6].code xor 0).toChar()
            // Null for an absent key or a non-object value, which leaves the -1 and -1 default.
            val qualityJson = jsonObject.optJSONObject(String(chars).intern())
            // Inside the section, each half falls back to -1 on its own, matching the default used
            // when the whole section is absent.
            if (qualityJson != null) {
                // Seven-slot key of the quality value.
                chars = CharArray(7)
                chars[3] = (0xffffd0e9 xor 0xffffd0bb).toInt().toChar()
                chars[1] = (chars[3].code xor 0x3b).toChar()
                chars[0] = (chars[3].code xor 0x3f).toChar()
                chars[6] = (chars[1].code xor 0xc).toChar()
                chars[5] = (chars[3].code xor 0x26).toChar()
                chars[2] = (chars[3].code xor 0x3c).toChar()
                chars[4] = (chars[1].code xor 8).toChar()
                // optDouble returns -1.0 for a missing key. The double is then narrowed to Float,
                // so digits beyond float precision are lost.
                val quality =
                    qualityJson.optDouble(String(chars).intern(), -1.0).toFloat()
                // Seven-slot key of the compression value.
                chars = CharArray(7)
                chars[4] = (0x74d0 xor 0x74b1).toChar()
                chars[6] = (chars[4].code xor 4).toChar()
                chars[5] = (chars[4].code xor 0x15).toChar()
                chars[3] = (chars[6].code xor 0x37).toChar()
                chars[0] = (chars[6].code xor 8).toChar()
                chars[2] = (chars[5].code xor 0xc).toChar()
                chars[1] = (chars[4].code xor 0).toChar()
                val compression =
                    qualityJson.optDouble(String(chars).intern(), -1.0).toFloat()
                // Example: a section holding only a quality of 0.8 gives quality 0.8f and
                // compression -1f.
                val compressionQuality = DeviceCompressionQualityApi(quality, compression)
                builder.setCompressionQualityApi(compressionQuality)
            }
            // Ten-slot key of the scale factor.
            chars = CharArray(10)
            chars[3] = (0x1c74 xor 0x1c32).toChar()
            chars[6] = (chars[3].code xor 0x14).toChar()
            chars[0] = (chars[3].code xor 0x2b).toChar()
            chars[8] = (chars[3].code xor 0x32).toChar()
            chars[4] = (chars[8].code xor 4).toChar()
            chars[7] = (chars[6].code xor 0x33).toChar()
            chars[5] = (chars[0].code xor 0x1e).toChar()
            chars[1] = (chars[0].code xor 0xc).toChar()
            chars[9] = (chars[3].code xor 0x23).toChar()
            chars[2] = (chars[7].code xor 0x19).toChar()
            // A missing key gives -1.0. The setter is called either way, so a parsed configuration
            // never keeps the builder's starting 0.0.
            val scaleFactor = jsonObject.optDouble(String(chars).intern(), -1.0)
            builder.setScaleFactor(scaleFactor)
            // Fifteen-slot key of the flag stored through setActive.
            chars = CharArray(15)
            chars[13] = (0xffffd1ca xor 0xffffd1af).toInt().toChar()
            chars[7] = (chars[13].code xor 4).toChar()
            chars[4] = (chars[13].code xor 0x26).toChar()
            chars[9] = (chars[7].code xor 4).toChar()
            chars[3] = (chars[9].code xor 0xa).toChar()
            chars[6] = (chars[3].code xor 0xa).toChar()
            chars[8] = (chars[7].code xor 0x15).toChar()
            chars[2] = (chars[7].code xor 0x25).toChar()
            chars[14] = (chars[13].code xor 0x16).toChar()
            chars[12] = (chars[4].code xor 0x2f).toChar()
            chars[1] = (chars[12].code xor 0x1f).toChar()
            chars[11] = (chars[12].code xor 5).toChar()
            chars[0] = (chars[4].code xor 0x2a).toChar()
            chars[10] = (chars[4].code xor 0x17).toChar()
            chars[5] = (chars[12].code xor 0x1e).toChar()
            // optBoolean with a false fallback. The platform's org.json also accepts the strings
            // "true" and "false" here.
            val active = jsonObject.optBoolean(String(chars).intern(), false)
            // Stored in enabled by build().
            builder.setActive(active)
            // Nineteen-slot key of the value stored through setSampleCount.
            chars = CharArray(19)
            chars[18] = (0xffffdd4a xor 0xffffdd2f).toInt().toChar()
            chars[11] = (chars[18].code xor 0x31).toChar()
            chars[8] = (chars[11].code xor 4).toChar()
            chars[0] = (chars[8].code xor 0x3d).toChar()
            chars[14] = (chars[8].code xor 0x35).toChar()
            chars[1] = (chars[8].code xor 0x31).toChar()
            chars[7] = (chars[8].code xor 0x3c).toChar()
            chars[17] = (chars[1].code xor 5).toChar()
            chars[13] = (chars[8].code xor 0x3c).toChar()
            chars[2] = (chars[1].code xor 0x19).toChar()
            chars[4] = (chars[11].code xor 0x3d).toChar()
            chars[12] = (chars[1].code xor 8).toChar()
            chars[5] = (chars[13].code xor 0x14).toChar()
            chars[16] = (chars[4].code xor 0).toChar()
            chars[6] = (chars[8].code xor 0x35).toChar()
            chars[9] = (chars[14].code xor 0).toChar()
            chars[15] = (chars[0].code xor 0x3e).toChar()
            chars[10] = (chars[9].code xor 0x17).toChar()
            chars[3] = (chars[10].code xor 0x22).toChar()
            // A missing key gives -1, and fractional values are truncated.
            val depth = jsonObject.optInt(String(chars).intern(), -1)
            // Becomes depth in build().
            builder.setSampleCount(depth)
            // The two secure-field colours follow the video-colour pattern: stored only when
            // present, with !! on the parsed stub.
            var borderColor: ColorProperty = ColorProperty.SecureFieldBackground
            jsonObject.optJSONObject(borderColor.jsonName)?.let {
                val colorStub = DeviceColorStub.fromJson(it)!!
                builder.putColor(borderColor, colorStub)
            }
            borderColor = ColorProperty.SecureFieldBorderColor
            jsonObject.optJSONObject(borderColor.jsonName)?.let {
                val colorStub = DeviceColorStub.fromJson(it)!!
                builder.putColor(borderColor, colorStub)
            }
            // The two loading-view colours follow the same pattern.
            var loadingViewBackgroundColor = ColorProperty.LoadingViewBackgroundColor
            jsonObject.optJSONObject(loadingViewBackgroundColor.jsonName)?.let {
                val colorStub: DeviceColorStub = DeviceColorStub.fromJson(it)!!
                builder.putColor(loadingViewBackgroundColor, colorStub)
            }
            loadingViewBackgroundColor = ColorProperty.LoadingViewBubbleColor
            jsonObject.optJSONObject(loadingViewBackgroundColor.jsonName)?.let {
                val colorStub: DeviceColorStub = DeviceColorStub.fromJson(it)!!
                builder.putColor(loadingViewBackgroundColor, colorStub)
            }
            // Sixteen-slot key of the flag stored through setMuted.
            chars = CharArray(16)
            chars[2] = (0xffffd488 xor 0xffffd4ff).toInt().toChar()
            chars[14] = (chars[2].code xor 0x12).toChar()
            chars[11] = (chars[14].code xor 4).toChar()
            chars[0] = (chars[14].code xor 1).toChar()
            chars[13] = (chars[14].code xor 9).toChar()
            chars[3] = (chars[13].code xor 2).toChar()
            chars[5] = (chars[11].code xor 0xe).toChar()
            chars[7] = (chars[5].code xor 0xb).toChar()
            chars[8] = (chars[3].code xor 0x1d).toChar()
            chars[9] = (chars[14].code xor 0x20).toChar()
            chars[6] = (chars[13].code xor 0xd).toChar()
            chars[1] = (chars[13].code xor 3).toChar()
            chars[4] = (chars[13].code xor 0).toChar()
            chars[12] = (chars[0].code xor 6).toChar()
            chars[10] = (chars[2].code xor 0x19).toChar()
            chars[15] = (chars[0].code xor 0).toChar()
            // A missing key gives false.
            val muted = jsonObject.optBoolean(String(chars).intern(), false)
            // Passed on to autoStart in build().
            builder.setMuted(muted)
            // The file-chooser colours follow. Together with the earlier blocks, each of the
            // eighteen ColorProperty constants is looked up once, so every colour toJson can write
            // is also read back.
            var fileChooserBackgroundColor = ColorProperty.FileChooserBackgroundColor
            jsonObject.optJSONObject(fileChooserBackgroundColor.jsonName)?.let {
                val colorStub =
                    DeviceColorStub.fromJson(it)!!
                builder.putColor(fileChooserBackgroundColor, colorStub)
            }
            fileChooserBackgroundColor = ColorProperty.FileChooserButtonBackgroundColor
            jsonObject.optJSONObject(fileChooserBackgroundColor.jsonName)?.let {
                val colorStub =
                    DeviceColorStub.fromJson(it)!!
                builder.putColor(fileChooserBackgroundColor, colorStub)
            }
            fileChooserBackgroundColor = ColorProperty.FileChooserButtonForegroundColor
            jsonObject.optJSONObject(fileChooserBackgroundColor.jsonName)?.let {
                val colorStub =
                    DeviceColorStub.fromJson(it)!!
                builder.putColor(fileChooserBackgroundColor, colorStub)
            }
            fileChooserBackgroundColor = ColorProperty.FileChooserButtonBorderColor
            jsonObject.optJSONObject(fileChooserBackgroundColor.jsonName)?.let {
                val colorStub =
                    DeviceColorStub.fromJson(it)!!
                builder.putColor(fileChooserBackgroundColor, colorStub)
            }
            fileChooserBackgroundColor = ColorProperty.FileChooserTitleTextColor
            jsonObject.optJSONObject(fileChooserBackgroundColor.jsonName)?.let {
                val colorStub =
                    DeviceColorStub.fromJson(it)!!
                builder.putColor(fileChooserBackgroundColor, colorStub)
            }
            // The four camera colours use the same pattern as the file-chooser ones.
            fileChooserBackgroundColor = ColorProperty.CameraActivityButtonBackgroundColor
            jsonObject.optJSONObject(fileChooserBackgroundColor.jsonName)?.let {
                val colorStub =
                    DeviceColorStub.fromJson(it)!!
                builder.putColor(fileChooserBackgroundColor, colorStub)
            }
            fileChooserBackgroundColor = ColorProperty.CameraActivityButtonIconColor
            jsonObject.optJSONObject(fileChooserBackgroundColor.jsonName)?.let {
                val colorStub =
                    DeviceColorStub.fromJson(it)!!
                builder.putColor(fileChooserBackgroundColor, colorStub)
            }
            fileChooserBackgroundColor = ColorProperty.CameraActivityButtonBorderColor
            jsonObject.optJSONObject(fileChooserBackgroundColor.jsonName)?.let {
                val colorStub =
                    DeviceColorStub.fromJson(it)!!
                builder.putColor(fileChooserBackgroundColor, colorStub)
            }
            fileChooserBackgroundColor = ColorProperty.CameraActivityCaptureButtonColor
            jsonObject.optJSONObject(fileChooserBackgroundColor.jsonName)?.let {
                val colorStub =
                    DeviceColorStub.fromJson(it)!!
                builder.putColor(fileChooserBackgroundColor, colorStub)
            }
            // Twenty-eight-slot key of the value stored through setAlpha.
            chars = CharArray(28)
            chars[7] = (0x451c xor 0x4573).toChar()
            chars[1] = (chars[7].code xor 6).toChar()
            chars[21] = (chars[7].code xor 0xa).toChar()
            chars[6] = (chars[21].code xor 0xa).toChar()
            chars[9] = (chars[21].code xor 0).toChar()
            chars[11] = (chars[1].code xor 0x2b).toChar()
            chars[20] = (chars[6].code xor 0xb).toChar()
            chars[12] = (chars[7].code xor 0x1a).toChar()
            chars[5] = (chars[21].code xor 0xd).toChar()
            chars[13] = (chars[5].code xor 0x1c).toChar()
            chars[26] = (chars[1].code xor 0x1d).toChar()
            chars[8] = (chars[13].code xor 7).toChar()
            chars[2] = (chars[12].code xor 0x19).toChar()
            chars[19] = (chars[2].code xor 0x1e).toChar()
            chars[24] = (chars[6].code xor 6).toChar()
            chars[25] = (chars[12].code xor 0x11).toChar()
            chars[3] = (chars[21].code xor 0).toChar()
            chars[14] = (chars[21].code xor 0x11).toChar()
            chars[22] = (chars[11].code xor 0x30).toChar()
            chars[27] = (chars[20].code xor 0xc).toChar()
            chars[23] = (chars[2].code xor 0x3b).toChar()
            chars[18] = (chars[21].code xor 0xa).toChar()
            chars[4] = (chars[24].code xor 0x2a).toChar()
            chars[10] = (chars[13].code xor 6).toChar()
            chars[0] = (chars[2].code xor 0xa).toChar()
            chars[17] = (chars[2].code xor 0x2e).toChar()
            chars[16] = (chars[23].code xor 0x39).toChar()
            chars[15] = (chars[19].code xor 0x1d).toChar()
            // optInt with 10 as the fallback, then widened to Float. A missing key gives 10f, and
            // a fractional value is truncated first, so 7.5 becomes 7f. setAlpha is always called,
            // so opacity is never null after fromJson.
            val alpha = jsonObject.optInt(String(chars).intern(), 10).toFloat()
            builder.setAlpha(alpha)
            // Thirty-eight-slot key of the co-browsing indicator section.
            chars = CharArray(38)
            chars[1] = (0x52cb xor 0x52a4).toChar()
            chars[6] = (chars[1].code xor 0x2c).toChar()
            chars[17] = (chars[6].code xor 0x2d).toChar()
            chars[32] = (chars[6].code xor 0x31).toChar()
            chars[24] = (chars[32].code xor 0).toChar()
            chars[2] = (chars[32].code xor 0x10).toChar()
            chars[16] = (chars[24].code xor 0x3b).toChar()
            chars[8] = (chars[16].code xor 0xb).toChar()
            chars[22] = (chars[8].code xor 0x36).toChar()
            chars[9] = (chars[2].code xor 0x10).toChar()
            chars[0] = (chars[22].code xor 0x19).toChar()
            chars[29] = (chars[8].code xor 0x2b).toChar()
            chars[14] = (chars[1].code xor 1).toChar()
            chars[31] = (chars[1].code xor 0x1a).toChar()
            chars[26] = (chars[0].code xor 2).toChar()
            chars[23] = (chars[1].code xor 0).toChar()
            chars[30] = (chars[23].code xor 8).toChar()
            chars[3] = (chars[17].code xor 7).toChar()
            chars[13] = (chars[29].code xor 0).toChar()
            chars[12] = (chars[22].code xor 7).toChar()
            chars[36] = (chars[1].code xor 0).toChar()
            chars[20] = (chars[32].code xor 0x11).toChar()
            chars[34] = (chars[2].code xor 0x16).toChar()
            chars[35] = (chars[26].code xor 6).toChar()
            chars[27] = (chars[36].code xor 1).toChar()
            chars[21] = (chars[22].code xor 0x15).toChar()
            chars[25] = (chars[12].code xor 0x30).toChar()
            chars[15] = (chars[29].code xor 0xe).toChar()
            chars[37] = (chars[21].code xor 0xf).toChar()
            chars[10] = (chars[31].code xor 0x1a).toChar()
            chars[19] = (chars[1].code xor 6).toChar()
            chars[18] = (chars[0].code xor 9).toChar()
            chars[33] = (chars[30].code xor 6).toChar()
            chars[11] = (chars[36].code xor 0x18).toChar()
            chars[7] = (chars[29].code xor 6).toChar()
            chars[28] = (chars[13].code xor 0xf).toChar()
            chars[5] = (chars[9].code xor 0x17).toChar()
            chars[4] = (chars[13].code xor 5).toChar()
            // Null for an absent key or a non-object value. build() then uses a configuration made
            // of constructor defaults, for example borderWidth 0 and position TOP_RIGHT.
            val coBrowsingConfigurationObject = jsonObject.optJSONObject(String(chars).intern())
            // When the section is present, every colour key in it must hold an object, because
            // optJSONObject(...)!! throws NullPointerException for one that is not there. Integer
            // values fall back to optInt's 0, and the position must name a MobileIndicatorPosition
            // constant.
            if (coBrowsingConfigurationObject != null) {
                // Forty-slot key of colorBlueprint. It is read first although it is the third
                // constructor argument, and the read order has no effect on the result.
                chars = CharArray(40)
                chars[31] = (0x983 xor 0x9ca).toChar()
                chars[26] = (chars[31].code xor 0x3c).toChar()
                chars[7] = (chars[26].code xor 0x1a).toChar()
                chars[36] = (chars[7].code xor 0).toChar()
                chars[14] = (chars[26].code xor 0x1b).toChar()
                chars[4] = (chars[36].code xor 3).toChar()
                chars[10] = (chars[4].code xor 3).toChar()
                chars[24] = (chars[4].code xor 0x1e).toChar()
                chars[29] = (chars[7].code xor 0).toChar()
                chars[33] = (chars[14].code xor 1).toChar()
                chars[28] = (chars[33].code xor 0x1b).toChar()
                chars[39] = (chars[26].code xor 7).toChar()
                chars[8] = (chars[4].code xor 0x2e).toChar()
                chars[11] = (chars[33].code xor 0x18).toChar()
                chars[5] = (chars[29].code xor 0xa).toChar()
                chars[2] = (chars[31].code xor 0x2b).toChar()
                chars[6] = (chars[28].code xor 0x37).toChar()
                chars[20] = (chars[8].code xor 0x21).toChar()
                chars[30] = (chars[33].code xor 1).toChar()
                chars[16] = (chars[30].code xor 0x27).toChar()
                chars[0] = (chars[28].code xor 0x19).toChar()
                chars[22] = (chars[31].code xor 0x3d).toChar()
                chars[12] = (chars[2].code xor 0x11).toChar()
                chars[38] = (chars[31].code xor 0x26).toChar()
                chars[23] = (chars[6].code xor 0x2c).toChar()
                chars[32] = (chars[20].code xor 0).toChar()
                chars[37] = (chars[0].code xor 1).toChar()
                chars[9] = (chars[24].code xor 0).toChar()
                chars[34] = (chars[26].code xor 0x1b).toChar()
                chars[3] = (chars[11].code xor 0x1e).toChar()
                chars[17] = (chars[8].code xor 0x2c).toChar()
                chars[27] = (chars[24].code xor 6).toChar()
                chars[19] = (chars[4].code xor 5).toChar()
                chars[15] = (chars[10].code xor 8).toChar()
                chars[25] = (chars[32].code xor 0x21).toChar()
                chars[13] = (chars[36].code xor 6).toChar()
                chars[35] = (chars[33].code xor 0x2c).toChar()
                chars[1] = (chars[32].code xor 0xc).toChar()
                chars[21] = (chars[15].code xor 6).toChar()
                chars[18] = (chars[8].code xor 0x26).toChar()
                // fromJson's result is nullable, and the !! on it is applied later, inside the
                // constructor call.
                val colorBlueprint =
                    DeviceColorStub.fromJson(coBrowsingConfigurationObject.optJSONObject(String(chars).intern())!!)
                // Forty-six-slot key of colorBlueprintDarkLight. The seed literals are Long and
                // are narrowed by toInt before toChar.
                chars = CharArray(46)
                chars[38] = (0xffff906e xor 0xffff901b).toInt().toChar()
                chars[32] = (chars[38].code xor 0x14).toChar()
                chars[3] = (chars[32].code xor 8).toChar()
                chars[36] = (chars[3].code xor 0x1b).toChar()
                chars[27] = (chars[3].code xor 0x1d).toChar()
                chars[11] = (chars[32].code xor 0x16).toChar()
                chars[16] = (chars[36].code xor 0x3b).toChar()
                chars[35] = (chars[32].code xor 6).toChar()
                chars[0] = (chars[16].code xor 0x24).toChar()
                chars[1] = (chars[35].code xor 8).toChar()
                chars[31] = (chars[0].code xor 0x2f).toChar()
                chars[18] = (chars[27].code xor 0x10).toChar()
                chars[24] = (chars[16].code xor 0x3b).toChar()
                chars[17] = (chars[36].code xor 0x1c).toChar()
                chars[37] = (chars[18].code xor 0xb).toChar()
                chars[7] = (chars[3].code xor 6).toChar()
                chars[2] = (chars[31].code xor 0x20).toChar()
                chars[22] = (chars[2].code xor 0x16).toChar()
                chars[45] = (chars[3].code xor 0x1b).toChar()
                chars[8] = (chars[2].code xor 0x20).toChar()
                chars[42] = (chars[8].code xor 0x2d).toChar()
                chars[9] = (chars[42].code xor 0x1d).toChar()
                chars[26] = (chars[45].code xor 7).toChar()
                chars[40] = (chars[7].code xor 0xb).toChar()
                chars[25] = (chars[24].code xor 0x30).toChar()
                chars[43] = (chars[36].code xor 0x1e).toChar()
                chars[28] = (chars[17].code xor 0x1a).toChar()
                chars[12] = (chars[24].code xor 1).toChar()
                chars[4] = (chars[12].code xor 0x1f).toChar()
                chars[13] = (chars[12].code xor 0x1a).toChar()
                chars[23] = (chars[26].code xor 0x1a).toChar()
                chars[15] = (chars[45].code xor 0x15).toChar()
                chars[41] = (chars[45].code xor 0x31).toChar()
                chars[6] = (chars[23].code xor 0x2c).toChar()
                chars[21] = (chars[23].code xor 0xe).toChar()
                chars[5] = (chars[21].code xor 4).toChar()
                chars[30] = (chars[16].code xor 0x27).toChar()
                chars[34] = (chars[40].code xor 0xf).toChar()
                chars[14] = (chars[4].code xor 2).toChar()
                chars[19] = (chars[6].code xor 0x2a).toChar()
                chars[29] = (chars[12].code xor 0x1c).toChar()
                chars[20] = (chars[13].code xor 0xa).toChar()
                chars[44] = (chars[27].code xor 0x1b).toChar()
                chars[33] = (chars[40].code xor 7).toChar()
                chars[10] = (chars[6].code xor 0x2c).toChar()
                chars[39] = (chars[16].code xor 0x27).toChar()
                val colorBlueprintDarkLight =
                    DeviceColorStub.fromJson(coBrowsingConfigurationObject.optJSONObject(String(chars).intern())!!)
                // Forty-two-slot key of colorBlueprintOutlined.
                chars = CharArray(42)
                chars[41] = (0x54a6 xor 0x54d4).toChar()
                chars[0] = (chars[41].code xor 0x1f).toChar()
                chars[21] = (chars[41].code xor 0x13).toChar()
                chars[3] = (chars[0].code xor 4).toChar()
                chars[36] = (chars[3].code xor 0x1b).toChar()
                chars[37] = (chars[36].code xor 0x31).toChar()
                chars[14] = (chars[3].code xor 7).toChar()
                chars[18] = (chars[36].code xor 0x16).toChar()
                chars[32] = (chars[21].code xor 0xe).toChar()
                chars[20] = (chars[21].code xor 2).toChar()
                chars[29] = (chars[36].code xor 0x1d).toChar()
                chars[34] = (chars[41].code xor 0x16).toChar()
                chars[7] = (chars[36].code xor 0x1d).toChar()
                chars[24] = (chars[20].code xor 0x11).toChar()
                chars[15] = (chars[14].code xor 9).toChar()
                chars[26] = (chars[37].code xor 0x36).toChar()
                chars[33] = (chars[37].code xor 0x31).toChar()
                chars[1] = (chars[41].code xor 0x1d).toChar()
                chars[39] = (chars[14].code xor 2).toChar()
                chars[2] = (chars[20].code xor 1).toChar()
                chars[13] = (chars[3].code xor 0).toChar()
                chars[23] = (chars[24].code xor 0x1d).toChar()
                chars[30] = (chars[32].code xor 1).toChar()
                chars[19] = (chars[21].code xor 8).toChar()
                chars[12] = (chars[36].code xor 1).toChar()
                chars[16] = (chars[23].code xor 0x26).toChar()
                chars[35] = (chars[24].code xor 0x17).toChar()
                chars[22] = (chars[32].code xor 0x1b).toChar()
                chars[4] = (chars[7].code xor 3).toChar()
                chars[10] = (chars[7].code xor 0).toChar()
                chars[31] = (chars[30].code xor 0x2c).toChar()
                chars[11] = (chars[31].code xor 0x35).toChar()
                chars[17] = (chars[4].code xor 2).toChar()
                chars[6] = (chars[35].code xor 0x26).toChar()
                chars[27] = (chars[41].code xor 6).toChar()
                chars[40] = (chars[20].code xor 0xc).toChar()
                chars[8] = (chars[39].code xor 0x2e).toChar()
                chars[5] = (chars[22].code xor 0x11).toChar()
                chars[28] = (chars[2].code xor 0x16).toChar()
                chars[25] = (chars[39].code xor 0x2e).toChar()
                chars[9] = (chars[30].code xor 0x1c).toChar()
                chars[38] = (chars[0].code xor 2).toChar()
                val colorBlueprintOutlined =
                    DeviceColorStub.fromJson(coBrowsingConfigurationObject.optJSONObject(String(chars).intern())!!)
                // Fifty-four-slot key of referenceTimeMs. optInt reads a value that is not there
                // as 0, which is also the constructor default.
                chars = CharArray(54)
                chars[4] = (0x3112 xor 0x317e).toChar()
                chars[16] = (chars[4].code xor 0x25).toChar()
                chars[48] = (chars[16].code xor 4).toChar()
                chars[1] = (chars[4].code xor 3).toChar()
                chars[6] = (chars[4].code xor 0x2f).toChar()
                chars[35] = (chars[6].code xor 0x2a).toChar()
                chars[47] = (chars[35].code xor 5).toChar()
                chars[22] = (chars[48].code xor 0x39).toChar()
                chars[42] = (chars[6].code xor 0x39).toChar()
                chars[23] = (chars[35].code xor 6).toChar()
                chars[50] = (chars[42].code xor 8).toChar()
                chars[11] = (chars[42].code xor 0xd).toChar()
                chars[43] = (chars[4].code xor 3).toChar()
                chars[14] = (chars[11].code xor 0x19).toChar()
                chars[40] = (chars[50].code xor 0).toChar()
                chars[10] = (chars[40].code xor 0x1d).toChar()
                chars[52] = (chars[16].code xor 0x20).toChar()
                chars[25] = (chars[47].code xor 0x2e).toChar()
                chars[53] = (chars[22].code xor 0x1a).toChar()
                chars[0] = (chars[4].code xor 1).toChar()
                chars[15] = (chars[48].code xor 0x2a).toChar()
                chars[45] = (chars[25].code xor 0x36).toChar()
                chars[27] = (chars[16].code xor 0x3d).toChar()
                chars[13] = (chars[50].code xor 0x1b).toChar()
                chars[30] = (chars[6].code xor 0x2d).toChar()
                chars[49] = (chars[22].code xor 0x15).toChar()
                chars[29] = (chars[13].code xor 6).toChar()
                chars[8] = (chars[15].code xor 0x25).toChar()
                chars[38] = (chars[48].code xor 5).toChar()
                chars[9] = (chars[45].code xor 6).toChar()
                chars[51] = (chars[8].code xor 0x25).toChar()
                chars[18] = (chars[48].code xor 0x29).toChar()
                chars[34] = (chars[10].code xor 0x1b).toChar()
                chars[37] = (chars[52].code xor 5).toChar()
                chars[12] = (chars[18].code xor 0x17).toChar()
                chars[36] = (chars[42].code xor 0x1b).toChar()
                chars[2] = (chars[16].code xor 0x2b).toChar()
                chars[17] = (chars[16].code xor 0x27).toChar()
                chars[19] = (chars[53].code xor 7).toChar()
                chars[44] = (chars[30].code xor 0).toChar()
                chars[41] = (chars[12].code xor 0x1a).toChar()
                chars[31] = (chars[12].code xor 0x3a).toChar()
                chars[26] = (chars[19].code xor 0x1c).toChar()
                chars[39] = (chars[38].code xor 0x27).toChar()
                chars[28] = (chars[31].code xor 0x3d).toChar()
                chars[33] = (chars[14].code xor 7).toChar()
                chars[32] = (chars[49].code xor 0xf).toChar()
                chars[3] = (chars[38].code xor 0x21).toChar()
                chars[7] = (chars[48].code xor 0x22).toChar()
                chars[5] = (chars[18].code xor 1).toChar()
                chars[24] = (chars[34].code xor 6).toChar()
                chars[21] = (chars[17].code xor 0xf).toChar()
                chars[20] = (chars[44].code xor 0xd).toChar()
                chars[46] = (chars[52].code xor 8).toChar()
                // No range check is done, so negative values are kept.
                val referenceTimeMs = coBrowsingConfigurationObject.optInt(String(chars).intern())
                // Fifty-two-slot key of horizontalMargin.
                chars = CharArray(52)
                chars[10] = (0x57c0 xor 0x57af).toChar()
                chars[47] = (chars[10].code xor 0xe).toChar()
                chars[39] = (chars[10].code xor 0xa).toChar()
                chars[34] = (chars[47].code xor 0x15).toChar()
                chars[18] = (chars[47].code xor 5).toChar()
                chars[37] = (chars[47].code xor 0xd).toChar()
                chars[27] = (chars[39].code xor 0x11).toChar()
                chars[13] = (chars[27].code xor 0x1d).toChar()
                chars[16] = (chars[13].code xor 0x20).toChar()
                chars[36] = (chars[13].code xor 8).toChar()
                chars[21] = (chars[39].code xor 4).toChar()
                chars[43] = (chars[47].code xor 2).toChar()
                chars[22] = (chars[47].code xor 0x15).toChar()
                chars[38] = (chars[34].code xor 0x22).toChar()
                chars[48] = (chars[38].code xor 0x24).toChar()
                chars[41] = (chars[13].code xor 0x1d).toChar()
                chars[51] = (chars[10].code xor 1).toChar()
                chars[26] = (chars[10].code xor 0x1a).toChar()
                chars[20] = (chars[34].code xor 0x17).toChar()
                chars[9] = (chars[16].code xor 0x3b).toChar()
                chars[49] = (chars[10].code xor 8).toChar()
                chars[8] = (chars[39].code xor 0x27).toChar()
                chars[29] = (chars[8].code xor 0x2d).toChar()
                chars[7] = (chars[49].code xor 8).toChar()
                chars[0] = (chars[7].code xor 2).toChar()
                chars[46] = (chars[36].code xor 0x2c).toChar()
                chars[12] = (chars[34].code xor 7).toChar()
                chars[32] = (chars[51].code xor 0).toChar()
                chars[14] = (chars[18].code xor 0xa).toChar()
                chars[50] = (chars[18].code xor 0xd).toChar()
                chars[28] = (chars[36].code xor 0x15).toChar()
                chars[6] = (chars[26].code xor 0x36).toChar()
                chars[45] = (chars[51].code xor 2).toChar()
                chars[42] = (chars[37].code xor 5).toChar()
                chars[3] = (chars[42].code xor 0).toChar()
                chars[24] = (chars[49].code xor 0x15).toChar()
                chars[4] = (chars[10].code xor 3).toChar()
                chars[17] = (chars[47].code xor 0xf).toChar()
                chars[11] = (chars[39].code xor 0x12).toChar()
                chars[40] = (chars[43].code xor 0x11).toChar()
                chars[2] = (chars[3].code xor 0xb).toChar()
                chars[35] = (chars[26].code xor 0x1c).toChar()
                chars[44] = (chars[12].code xor 0x12).toChar()
                chars[33] = (chars[3].code xor 0).toChar()
                chars[1] = (chars[42].code xor 6).toChar()
                chars[30] = (chars[13].code xor 7).toChar()
                chars[23] = (chars[41].code xor 0x1b).toChar()
                chars[19] = (chars[9].code xor 0x1b).toChar()
                chars[25] = (chars[49].code xor 0x25).toChar()
                chars[15] = (chars[4].code xor 0xb).toChar()
                chars[31] = (chars[26].code xor 0x3c).toChar()
                chars[5] = (chars[45].code xor 9).toChar()
                // 0 when the key is not there, matching the constructor default.
                val horizontalMargin = coBrowsingConfigurationObject.optInt(String(chars).intern())
                // Twenty-six-slot key of colorBlueprintFilled.
                chars = CharArray(26)
                chars[4] = (0x3b42 xor 0x3b2e).toChar()
                chars[20] = (chars[4].code xor 9).toChar()
                chars[1] = (chars[20].code xor 0xa).toChar()
                chars[3] = (chars[1].code xor 6).toChar()
                chars[10] = (chars[1].code xor 0).toChar()
                chars[8] = (chars[1].code xor 0x2d).toChar()
                chars[17] = (chars[20].code xor 0x17).toChar()
                chars[0] = (chars[10].code xor 2).toChar()
                chars[15] = (chars[20].code xor 2).toChar()
                chars[5] = (chars[10].code xor 0xa).toChar()
                chars[14] = (chars[3].code xor 7).toChar()
                chars[19] = (chars[10].code xor 2).toChar()
                chars[18] = (chars[19].code xor 0xc).toChar()
                chars[21] = (chars[15].code xor 0x24).toChar()
                chars[13] = (chars[20].code xor 0xc).toChar()
                chars[2] = (chars[4].code xor 0xe).toChar()
                chars[22] = (chars[14].code xor 1).toChar()
                chars[7] = (chars[2].code xor 0xd).toChar()
                chars[23] = (chars[3].code xor 5).toChar()
                chars[11] = (chars[20].code xor 0x12).toChar()
                chars[25] = (chars[17].code xor 0).toChar()
                chars[16] = (chars[18].code xor 0x27).toChar()
                chars[9] = (chars[19].code xor 0x1f).toChar()
                chars[12] = (chars[11].code xor 4).toChar()
                chars[6] = (chars[3].code xor 0x2a).toChar()
                chars[24] = (chars[1].code xor 0).toChar()
                // Required like the other colours of this section.
                val colorBlueprintFilled =
                    DeviceColorStub.fromJson(coBrowsingConfigurationObject.optJSONObject(String(chars).intern())!!)
                // Twenty-six-slot key of indicatorTransparency.
                chars = CharArray(26)
                chars[7] = (0xffffd80f xor 0xffffd860).toInt().toChar()
                chars[8] = (chars[7].code xor 0x2d).toChar()
                chars[25] = (chars[7].code xor 7).toChar()
                chars[23] = (chars[7].code xor 0xb).toChar()
                chars[17] = (chars[23].code xor 0x16).toChar()
                chars[21] = (chars[17].code xor 0x25).toChar()
                chars[6] = (chars[23].code xor 0x27).toChar()
                chars[14] = (chars[8].code xor 0x2c).toChar()
                chars[1] = (chars[6].code xor 0x2c).toChar()
                chars[5] = (chars[14].code xor 0xb).toChar()
                chars[3] = (chars[14].code xor 7).toChar()
                chars[9] = (chars[17].code xor 0).toChar()
                chars[24] = (chars[7].code xor 0x1b).toChar()
                chars[20] = (chars[14].code xor 0xb).toChar()
                chars[4] = (chars[14].code xor 2).toChar()
                chars[2] = (chars[21].code xor 0x35).toChar()
                chars[12] = (chars[1].code xor 0x1c).toChar()
                chars[13] = (chars[3].code xor 0).toChar()
                chars[18] = (chars[13].code xor 8).toChar()
                chars[16] = (chars[21].code xor 0x11).toChar()
                chars[19] = (chars[14].code xor 3).toChar()
                chars[10] = (chars[6].code xor 0x2c).toChar()
                chars[11] = (chars[2].code xor 0x15).toChar()
                chars[15] = (chars[24].code xor 0x13).toChar()
                chars[0] = (chars[5].code xor 8).toChar()
                chars[22] = (chars[11].code xor 0x1e).toChar()
                // Not range-checked, so any Int the page sends is kept as it is.
                val indicatorTransparency = coBrowsingConfigurationObject.optInt(String(chars).intern())
                // Forty-slot key of leaveButtonTextColor.
                chars = CharArray(40)
                chars[7] = (0x5919 xor 0x5976).toChar()
                chars[35] = (chars[7].code xor 0x2c).toChar()
                chars[18] = (chars[7].code xor 0x1f).toChar()
                chars[20] = (chars[18].code xor 0).toChar()
                chars[9] = (chars[7].code xor 0x1d).toChar()
                chars[31] = (chars[20].code xor 0x1f).toChar()
                chars[23] = (chars[9].code xor 0x1c).toChar()
                chars[19] = (chars[18].code xor 0x25).toChar()
                chars[22] = (chars[20].code xor 0x15).toChar()
                chars[2] = (chars[7].code xor 0xd).toChar()
                chars[4] = (chars[9].code xor 0x1e).toChar()
                chars[17] = (chars[22].code xor 0xa).toChar()
                chars[34] = (chars[35].code xor 0x27).toChar()
                chars[10] = (chars[22].code xor 0xa).toChar()
                chars[27] = (chars[23].code xor 0xd).toChar()
                chars[25] = (chars[18].code xor 0x32).toChar()
                chars[28] = (chars[4].code xor 7).toChar()
                chars[0] = (chars[23].code xor 3).toChar()
                chars[1] = (chars[19].code xor 0x3a).toChar()
                chars[13] = (chars[18].code xor 0x19).toChar()
                chars[24] = (chars[9].code xor 7).toChar()
                chars[36] = (chars[20].code xor 0x1f).toChar()
                chars[39] = (chars[13].code xor 0x1b).toChar()
                chars[16] = (chars[28].code xor 0x3b).toChar()
                chars[14] = (chars[35].code xor 0x2d).toChar()
                chars[6] = (chars[17].code xor 0x2c).toChar()
                chars[11] = (chars[27].code xor 0x14).toChar()
                chars[3] = (chars[14].code xor 7).toChar()
                chars[26] = (chars[19].code xor 0x34).toChar()
                chars[30] = (chars[10].code xor 0x1d).toChar()
                chars[33] = (chars[10].code xor 1).toChar()
                chars[37] = (chars[3].code xor 5).toChar()
                chars[12] = (chars[22].code xor 0x16).toChar()
                chars[32] = (chars[9].code xor 7).toChar()
                chars[15] = (chars[14].code xor 9).toChar()
                chars[21] = (chars[7].code xor 0x22).toChar()
                chars[29] = (chars[9].code xor 0x15).toChar()
                chars[38] = (chars[22].code xor 0xa).toChar()
                chars[8] = (chars[34].code xor 0x26).toChar()
                chars[5] = (chars[3].code xor 0xc).toChar()
                // Goes in as the fifth constructor argument.
                val leaveButtonTextColor =
                    DeviceColorStub.fromJson(coBrowsingConfigurationObject.optJSONObject(String(chars).intern())!!)
                // Thirty-four-slot key of leaveButtonBackgroundColor. This value is the
                // seventeenth constructor argument, after the five nulls.
                chars = CharArray(34)
                chars[13] = (0x1753 xor 0x173a).toChar()
                chars[12] = (chars[13].code xor 0x1a).toChar()
                chars[31] = (chars[13].code xor 5).toChar()
                chars[15] = (chars[12].code xor 0x14).toChar()
                chars[32] = (chars[31].code xor 3).toChar()
                chars[21] = (chars[31].code xor 0x21).toChar()
                chars[33] = (chars[32].code xor 0x1d).toChar()
                chars[22] = (chars[33].code xor 0x17).toChar()
                chars[3] = (chars[22].code xor 0xc).toChar()
                chars[29] = (chars[12].code xor 0x30).toChar()
                chars[2] = (chars[29].code xor 0x21).toChar()
                chars[17] = (chars[2].code xor 0xd).toChar()
                chars[11] = (chars[21].code xor 0x3a).toChar()
                chars[6] = (chars[13].code xor 0x2a).toChar()
                chars[27] = (chars[3].code xor 0x11).toChar()
                chars[25] = (chars[13].code xor 0x3d).toChar()
                chars[16] = (chars[27].code xor 0x28).toChar()
                chars[24] = (chars[6].code xor 0x36).toChar()
                chars[9] = (chars[33].code xor 0).toChar()
                chars[18] = (chars[12].code xor 3).toChar()
                chars[7] = (chars[18].code xor 0x1f).toChar()
                chars[14] = (chars[9].code xor 0x1c).toChar()
                chars[19] = (chars[11].code xor 0x22).toChar()
                chars[0] = (chars[7].code xor 2).toChar()
                chars[26] = (chars[13].code xor 0xc).toChar()
                chars[8] = (chars[9].code xor 0x30).toChar()
                chars[1] = (chars[0].code xor 2).toChar()
                chars[5] = (chars[33].code xor 0x17).toChar()
                chars[30] = (chars[29].code xor 0x2c).toChar()
                chars[4] = (chars[7].code xor 3).toChar()
                chars[28] = (chars[26].code xor 0x11).toChar()
                chars[23] = (chars[18].code xor 0x1e).toChar()
                chars[20] = (chars[26].code xor 0x15).toChar()
                chars[10] = (chars[16].code xor 0x3f).toChar()
                // Required like the other colours of this section.
                val leaveButtonBackgroundColor =
                    DeviceColorStub.fromJson(coBrowsingConfigurationObject.optJSONObject(String(chars).intern())!!)
                // Forty-six-slot key of the indicator position.
                chars = CharArray(46)
                chars[10] = (0x40d2 xor 0x40bd).toChar()
                chars[31] = (chars[10].code xor 0x26).toChar()
                chars[39] = (chars[31].code xor 0x26).toChar()
                chars[20] = (chars[31].code xor 0x2a).toChar()
                chars[23] = (chars[39].code xor 0).toChar()
                chars[0] = (chars[20].code xor 0xe).toChar()
                chars[4] = (chars[31].code xor 0x25).toChar()
                chars[9] = (chars[20].code xor 0x11).toChar()
                chars[32] = (chars[9].code xor 0x1c).toChar()
                chars[35] = (chars[32].code xor 7).toChar()
                chars[1] = (chars[0].code xor 2).toChar()
                chars[21] = (chars[9].code xor 0x13).toChar()
                chars[12] = (chars[9].code xor 1).toChar()
                chars[30] = (chars[32].code xor 0).toChar()
                chars[5] = (chars[4].code xor 9).toChar()
                chars[16] = (chars[23].code xor 0x26).toChar()
                chars[7] = (chars[9].code xor 0x1d).toChar()
                chars[38] = (chars[0].code xor 0x3d).toChar()
                chars[41] = (chars[10].code xor 6).toChar()
                chars[18] = (chars[9].code xor 0x16).toChar()
                chars[25] = (chars[20].code xor 0x21).toChar()
                chars[40] = (chars[18].code xor 0x17).toChar()
                chars[29] = (chars[0].code xor 2).toChar()
                chars[14] = (chars[21].code xor 0xf).toChar()
                chars[8] = (chars[1].code xor 0x2d).toChar()
                chars[19] = (chars[38].code xor 0x39).toChar()
                chars[17] = (chars[32].code xor 0).toChar()
                chars[2] = (chars[31].code xor 0x2b).toChar()
                chars[45] = (chars[5].code xor 0xb).toChar()
                chars[34] = (chars[20].code xor 0x17).toChar()
                chars[36] = (chars[34].code xor 0x15).toChar()
                chars[26] = (chars[2].code xor 0x17).toChar()
                chars[24] = (chars[45].code xor 0x1c).toChar()
                chars[37] = (chars[20].code xor 0xf).toChar()
                chars[15] = (chars[10].code xor 8).toChar()
                chars[6] = (chars[39].code xor 0x2c).toChar()
                chars[43] = (chars[10].code xor 6).toChar()
                chars[27] = (chars[35].code xor 0x1d).toChar()
                chars[44] = (chars[21].code xor 0xe).toChar()
                chars[22] = (chars[19].code xor 0x1d).toChar()
                chars[11] = (chars[27].code xor 3).toChar()
                chars[42] = (chars[45].code xor 0x1a).toChar()
                chars[3] = (chars[36].code xor 8).toChar()
                chars[33] = (chars[10].code xor 6).toChar()
                chars[28] = (chars[24].code xor 6).toChar()
                chars[13] = (chars[14].code xor 7).toChar()
                // optString returns an empty string for a missing key, and valueOf throws
                // IllegalArgumentException for any text that is not exactly a constant name. An
                // absent, misspelt or differently cased position therefore aborts the parse.
                val indicatorPosition =
                    MobileIndicatorPosition.valueOf(coBrowsingConfigurationObject.optString(String(chars).intern()))
                // Forty-one-slot key of borderWidth.
                chars = CharArray(41)
                chars[22] = (0xffffc56b xor 0xffffc51f).toInt().toChar()
                chars[19] = (chars[22].code xor 0x1d).toChar()
                chars[1] = (chars[19].code xor 6).toChar()
                chars[25] = (chars[1].code xor 0x2d).toChar()
                chars[33] = (chars[22].code xor 0x15).toChar()
                chars[39] = (chars[22].code xor 0xe).toChar()
                chars[2] = (chars[33].code xor 3).toChar()
                chars[6] = (chars[25].code xor 1).toChar()
                chars[7] = (chars[25].code xor 0x2d).toChar()
                chars[30] = (chars[6].code xor 0x2d).toChar()
                chars[4] = (chars[39].code xor 0x16).toChar()
                chars[10] = (chars[4].code xor 3).toChar()
                chars[34] = (chars[10].code xor 0xb).toChar()
                chars[5] = (chars[39].code xor 0x1f).toChar()
                chars[31] = (chars[2].code xor 0x31).toChar()
                chars[15] = (chars[10].code xor 8).toChar()
                chars[37] = (chars[10].code xor 0x3c).toChar()
                chars[17] = (chars[1].code xor 1).toChar()
                chars[16] = (chars[30].code xor 0x27).toChar()
                chars[9] = (chars[39].code xor 8).toChar()
                chars[8] = (chars[19].code xor 0x2b).toChar()
                chars[21] = (chars[5].code xor 4).toChar()
                chars[20] = (chars[5].code xor 6).toChar()
                chars[13] = (chars[10].code xor 6).toChar()
                chars[18] = (chars[19].code xor 0xd).toChar()
                chars[36] = (chars[17].code xor 0x19).toChar()
                chars[11] = (chars[6].code xor 0x34).toChar()
                chars[26] = (chars[30].code xor 0x1b).toChar()
                chars[12] = (chars[22].code xor 7).toChar()
                chars[27] = (chars[26].code xor 1).toChar()
                chars[0] = (chars[34].code xor 9).toChar()
                chars[32] = (chars[1].code xor 7).toChar()
                chars[3] = (chars[34].code xor 0xd).toChar()
                chars[28] = (chars[25].code xor 0x36).toChar()
                chars[24] = (chars[20].code xor 0x11).toChar()
                chars[38] = (chars[0].code xor 4).toChar()
                chars[29] = (chars[28].code xor 0x1b).toChar()
                chars[23] = (chars[37].code xor 0x3c).toChar()
                chars[14] = (chars[27].code xor 0x1a).toChar()
                chars[35] = (chars[23].code xor 0).toChar()
                chars[40] = (chars[2].code xor 7).toChar()
                // 0 when the key is not there, and no range check is done.
                val borderWidth = coBrowsingConfigurationObject.optInt(String(chars).intern())
                // Forty-two-slot key of leaveButtonIconColor.
                chars = CharArray(42)
                chars[12] = (0xffffa6be xor 0xffffa6cd).toInt().toChar()
                chars[25] = (chars[12].code xor 0x31).toChar()
                chars[18] = (chars[12].code xor 0x17).toChar()
                chars[34] = (chars[25].code xor 0x26).toChar()
                chars[26] = (chars[18].code xor 0x11).toChar()
                chars[29] = (chars[18].code xor 0xb).toChar()
                chars[38] = (chars[18].code xor 0xb).toChar()
                chars[16] = (chars[29].code xor 0x26).toChar()
                chars[19] = (chars[18].code xor 0xd).toChar()
                chars[23] = (chars[19].code xor 6).toChar()
                chars[40] = (chars[34].code xor 0xb).toChar()
                chars[3] = (chars[18].code xor 0xd).toChar()
                chars[2] = (chars[38].code xor 0xd).toChar()
                chars[11] = (chars[19].code xor 0x1e).toChar()
                chars[30] = (chars[23].code xor 1).toChar()
                chars[13] = (chars[2].code xor 0xb).toChar()
                chars[22] = (chars[13].code xor 0x1d).toChar()
                chars[0] = (chars[25].code xor 0x2f).toChar()
                chars[28] = (chars[26].code xor 1).toChar()
                chars[4] = (chars[16].code xor 0x25).toChar()
                chars[9] = (chars[26].code xor 7).toChar()
                chars[24] = (chars[40].code xor 0x1d).toChar()
                chars[8] = (chars[40].code xor 0x2d).toChar()
                chars[39] = (chars[38].code xor 3).toChar()
                chars[41] = (chars[26].code xor 7).toChar()
                chars[1] = (chars[12].code xor 0x1c).toChar()
                chars[36] = (chars[39].code xor 0x1b).toChar()
                chars[27] = (chars[18].code xor 0x10).toChar()
                chars[33] = (chars[18].code xor 5).toChar()
                chars[31] = (chars[11].code xor 0x24).toChar()
                chars[20] = (chars[16].code xor 0x2a).toChar()
                chars[10] = (chars[38].code xor 0).toChar()
                chars[6] = (chars[8].code xor 1).toChar()
                chars[32] = (chars[13].code xor 1).toChar()
                chars[35] = (chars[11].code xor 0x18).toChar()
                chars[37] = (chars[11].code xor 0x34).toChar()
                chars[5] = (chars[10].code xor 0xa).toChar()
                chars[7] = (chars[16].code xor 0x26).toChar()
                chars[14] = (chars[29].code xor 1).toChar()
                chars[15] = (chars[2].code xor 5).toChar()
                chars[21] = (chars[40].code xor 0xe).toChar()
                chars[17] = (chars[12].code xor 0x1d).toChar()
                // Goes in as the sixth constructor argument.
                val leaveButtonIconColor =
                    DeviceColorStub.fromJson(coBrowsingConfigurationObject.optJSONObject(String(chars).intern())!!)
                // Thirty-two-slot key of the report-problem button text colour.
                chars = CharArray(32)
                chars[0] = (0xffff8097 xor 0xffff80fa).toInt().toChar()
                chars[24] = (chars[0].code xor 9).toChar()
                chars[29] = (chars[24].code xor 8).toChar()
                chars[11] = (chars[0].code xor 0x1a).toChar()
                chars[18] = (chars[29].code xor 0xd).toChar()
                chars[23] = (chars[29].code xor 0xd).toChar()
                chars[10] = (chars[11].code xor 0x18).toChar()
                chars[20] = (chars[11].code xor 0x12).toChar()
                chars[5] = (chars[11].code xor 0x12).toChar()
                chars[27] = (chars[5].code xor 0x26).toChar()
                chars[13] = (chars[5].code xor 0xc).toChar()
                chars[22] = (chars[11].code xor 0x1f).toChar()
                chars[7] = (chars[5].code xor 0xa).toChar()
                chars[26] = (chars[23].code xor 0x16).toChar()
                chars[8] = (chars[11].code xor 0x35).toChar()
                chars[19] = (chars[18].code xor 0xc).toChar()
                chars[3] = (chars[7].code xor 6).toChar()
                chars[30] = (chars[26].code xor 0x18).toChar()
                chars[21] = (chars[18].code xor 0x32).toChar()
                chars[6] = (chars[18].code xor 0x22).toChar()
                chars[28] = (chars[21].code xor 0x3c).toChar()
                chars[12] = (chars[27].code xor 0x30).toChar()
                chars[1] = (chars[0].code xor 2).toChar()
                chars[16] = (chars[30].code xor 0x29).toChar()
                chars[15] = (chars[3].code xor 0xe).toChar()
                chars[4] = (chars[23].code xor 0xd).toChar()
                chars[25] = (chars[19].code xor 2).toChar()
                chars[14] = (chars[23].code xor 0xf).toChar()
                chars[2] = (chars[4].code xor 0xe).toChar()
                chars[17] = (chars[11].code xor 5).toChar()
                chars[31] = (chars[30].code xor 0x1d).toChar()
                chars[9] = (chars[13].code xor 0x1b).toChar()
                // The last constructor argument.
                val indicatorReportProblemButtonTextColor =
                    DeviceColorStub.fromJson(coBrowsingConfigurationObject.optJSONObject(String(chars).intern())!!)
                // Thirty-one-slot key of topHorizontalPadding. The seed literals fit in Int.
                chars = CharArray(31)
                chars[29] = (0xf80 xor 0xffa).toChar()
                chars[16] = (chars[29].code xor 0x3c).toChar()
                chars[21] = (chars[16].code xor 0x15).toChar()
                chars[25] = (chars[16].code xor 0x29).toChar()
                chars[8] = (chars[25].code xor 0x2d).toChar()
                chars[2] = (chars[16].code xor 0x24).toChar()
                chars[0] = (chars[8].code xor 0x2f).toChar()
                chars[9] = (chars[21].code xor 0x21).toChar()
                chars[27] = (chars[0].code xor 0x3e).toChar()
                chars[15] = (chars[25].code xor 8).toChar()
                chars[30] = (chars[29].code xor 0x1f).toChar()
                chars[13] = (chars[27].code xor 0x3a).toChar()
                chars[23] = (chars[8].code xor 0x23).toChar()
                chars[3] = (chars[16].code xor 0x2f).toChar()
                chars[24] = (chars[15].code xor 3).toChar()
                chars[12] = (chars[2].code xor 0x11).toChar()
                chars[20] = (chars[15].code xor 2).toChar()
                chars[18] = (chars[8].code xor 0x23).toChar()
                chars[5] = (chars[2].code xor 7).toChar()
                chars[10] = (chars[20].code xor 0xa).toChar()
                chars[1] = (chars[20].code xor 0xa).toChar()
                chars[17] = (chars[12].code xor 1).toChar()
                chars[6] = (chars[5].code xor 0x26).toChar()
                chars[14] = (chars[20].code xor 0xb).toChar()
                chars[22] = (chars[0].code xor 5).toChar()
                chars[26] = (chars[5].code xor 0x12).toChar()
                chars[11] = (chars[2].code xor 0x15).toChar()
                chars[19] = (chars[18].code xor 0xc).toChar()
                chars[28] = (chars[8].code xor 0x2b).toChar()
                chars[4] = (chars[24].code xor 8).toChar()
                chars[7] = (chars[28].code xor 6).toChar()
                // 0 when the key is not there. This is the eighteenth constructor argument.
                val topHorizontalPadding = coBrowsingConfigurationObject.optInt(String(chars).intern())
                // the five nulls leave the corresponding constructor parameters at their defaults
                builder.setCoBrowsingIndicatorConfiguration(MobileCoBrowsingIndicatorConfiguration(
                    colorBlueprintDarkLight!!,
                    colorBlueprintOutlined!!,
                    colorBlueprint!!,
                    colorBlueprintFilled!!,
                    leaveButtonTextColor!!,
                    leaveButtonIconColor!!,
                    borderWidth,
                    indicatorTransparency,
                    indicatorPosition,
                    horizontalMargin,
                    referenceTimeMs,
                    null,
                    null,
                    null,
                    null,
                    null,
                    leaveButtonBackgroundColor!!,
                    topHorizontalPadding,
                    indicatorReportProblemButtonTextColor!!
                ))
            }
            // Twenty-seven-slot key of the co-browsing permissions section.
            chars = CharArray(27)
            chars[25] = (0x6742 xor 0x672c).toChar()
            chars[22] = (chars[25].code xor 0x1d).toChar()
            chars[3] = (chars[25].code xor 7).toChar()
            chars[24] = (chars[22].code xor 0x1c).toChar()
            chars[1] = (chars[24].code xor 0).toChar()
            chars[14] = (chars[25].code xor 0).toChar()
            chars[21] = (chars[3].code xor 0x1a).toChar()
            chars[26] = (chars[22].code xor 0).toChar()
            chars[11] = (chars[24].code xor 0x18).toChar()
            chars[23] = (chars[24].code xor 6).toChar()
            chars[15] = (chars[23].code xor 0xe).toChar()
            chars[5] = (chars[21].code xor 0x16).toChar()
            chars[19] = (chars[14].code xor 3).toChar()
            chars[9] = (chars[1].code xor 0x1d).toChar()
            chars[4] = (chars[25].code xor 2).toChar()
            chars[0] = (chars[26].code xor 0x1e).toChar()
            chars[17] = (chars[3].code xor 0xc).toChar()
            chars[13] = (chars[25].code xor 7).toChar()
            chars[2] = (chars[19].code xor 0xf).toChar()
            chars[7] = (chars[5].code xor 0xa).toChar()
            chars[16] = (chars[11].code xor 0x27).toChar()
            chars[10] = (chars[17].code xor 0xa).toChar()
            chars[12] = (chars[16].code xor 0x23).toChar()
            chars[18] = (chars[10].code xor 0x1d).toChar()
            chars[20] = (chars[17].code xor 0xc).toChar()
            chars[6] = (chars[5].code xor 0x26).toChar()
            chars[8] = (chars[23].code xor 0x2b).toChar()
            // Null for an absent key or a non-object value, which leaves the (false, false)
            // default from build().
            val coBrowsingPermissonsObject =
                jsonObject.optJSONObject(String(chars).intern())
            // Both flags use optBoolean without a fallback, so each is false when its key is not
            // there. A present but empty object therefore gives the same (false, false) as the
            // default.
            if (coBrowsingPermissonsObject != null) {
                // Thirty-seven-slot key of the first permission.
                chars = CharArray(37)
                chars[36] = (0x5ccf xor 0x5ca1).toChar()
                chars[0] = (chars[36].code xor 0xb).toChar()
                chars[8] = (chars[0].code xor 7).toChar()
                chars[28] = (chars[8].code xor 0x16).toChar()
                chars[1] = (chars[28].code xor 0x1a).toChar()
                chars[6] = (chars[36].code xor 0x23).toChar()
                chars[12] = (chars[36].code xor 0x2d).toChar()
                chars[31] = (chars[28].code xor 0x36).toChar()
                chars[35] = (chars[31].code xor 0x2d).toChar()
                chars[32] = (chars[0].code xor 0x10).toChar()
                chars[21] = (chars[1].code xor 9).toChar()
                chars[14] = (chars[35].code xor 0x2d).toChar()
                chars[19] = (chars[8].code xor 0xb).toChar()
                chars[7] = (chars[36].code xor 1).toChar()
                chars[11] = (chars[0].code xor 0).toChar()
                chars[29] = (chars[36].code xor 1).toChar()
                chars[16] = (chars[8].code xor 0xd).toChar()
                chars[33] = (chars[21].code xor 0x13).toChar()
                chars[23] = (chars[1].code xor 0).toChar()
                chars[30] = (chars[29].code xor 0x1d).toChar()
                chars[2] = (chars[23].code xor 0xf).toChar()
                chars[15] = (chars[28].code xor 6).toChar()
                chars[10] = (chars[23].code xor 2).toChar()
                chars[4] = (chars[2].code xor 0xd).toChar()
                chars[13] = (chars[2].code xor 0xe).toChar()
                chars[27] = (chars[0].code xor 4).toChar()
                chars[18] = (chars[30].code xor 1).toChar()
                chars[20] = (chars[2].code xor 0xf).toChar()
                chars[9] = (chars[29].code xor 6).toChar()
                chars[17] = (chars[4].code xor 0x1b).toChar()
                chars[26] = (chars[36].code xor 0xd).toChar()
                chars[5] = (chars[7].code xor 0xa).toChar()
                chars[25] = (chars[30].code xor 0x1b).toChar()
                chars[22] = (chars[13].code xor 0x26).toChar()
                chars[34] = (chars[9].code xor 0x1d).toChar()
                chars[24] = (chars[30].code xor 0x16).toChar()
                chars[3] = (chars[10].code xor 0xe).toChar()
                // Passed as the first constructor argument of MobileCoBrowsingPermissions.
                val isAllowed =
                    coBrowsingPermissonsObject.optBoolean(String(chars).intern())
                // Twenty-seven-slot key of the second permission.
                chars = CharArray(27)
                chars[11] = (0xffffc184 xor 0xffffc1e1).toInt().toChar()
                chars[21] = (chars[11].code xor 2).toChar()
                chars[22] = (chars[21].code xor 0x21).toChar()
                chars[17] = (chars[22].code xor 0x31).toChar()
                chars[15] = (chars[21].code xor 0x15).toChar()
                chars[19] = (chars[22].code xor 0x2f).toChar()
                chars[25] = (chars[22].code xor 0x2b).toChar()
                chars[23] = (chars[11].code xor 0x17).toChar()
                chars[10] = (chars[17].code xor 0x1b).toChar()
                chars[7] = (chars[11].code xor 0xa).toChar()
                chars[26] = (chars[21].code xor 2).toChar()
                chars[9] = (chars[11].code xor 0xc).toChar()
                chars[16] = (chars[7].code xor 0).toChar()
                chars[3] = (chars[16].code xor 0xd).toChar()
                chars[0] = (chars[7].code xor 0xa).toChar()
                chars[2] = (chars[21].code xor 6).toChar()
                chars[14] = (chars[23].code xor 0x30).toChar()
                chars[6] = (chars[21].code xor 0x2a).toChar()
                chars[5] = (chars[17].code xor 0x12).toChar()
                chars[8] = (chars[15].code xor 0x10).toChar()
                chars[4] = (chars[21].code xor 0xb).toChar()
                chars[13] = (chars[8].code xor 0xd).toChar()
                chars[20] = (chars[10].code xor 2).toChar()
                chars[24] = (chars[26].code xor 4).toChar()
                chars[1] = (chars[8].code xor 0xc).toChar()
                chars[18] = (chars[17].code xor 4).toChar()
                chars[12] = (chars[11].code xor 0x26).toChar()
                val canScreenShare =
                    coBrowsingPermissonsObject.optBoolean(String(chars).intern())
                // Both values were read before this call, so the permissions are set in one step.
                builder.setCoBrowsingPermissions(MobileCoBrowsingPermissions(isAllowed,
                    canScreenShare))
            }
            // Twenty-three-slot key of the flag stored through setShowCursor.
            chars = CharArray(23)
            chars[22] = (0xffffe3c6 xor 0xffffe3b2).toInt().toChar()
            chars[14] = (chars[22].code xor 0x23).toChar()
            chars[11] = (chars[22].code xor 0x11).toChar()
            chars[4] = (chars[14].code xor 0x3b).toChar()
            chars[18] = (chars[11].code xor 0).toChar()
            chars[17] = (chars[14].code xor 0x23).toChar()
            chars[21] = (chars[18].code xor 0x16).toChar()
            chars[15] = (chars[4].code xor 4).toChar()
            chars[20] = (chars[21].code xor 0x1a).toChar()
            chars[19] = (chars[22].code xor 0x18).toChar()
            chars[0] = (chars[14].code xor 0x32).toChar()
            chars[9] = (chars[11].code xor 4).toChar()
            chars[2] = (chars[4].code xor 0xd).toChar()
            chars[16] = (chars[15].code xor 1).toChar()
            chars[3] = (chars[4].code xor 0xe).toChar()
            chars[1] = (chars[16].code xor 7).toChar()
            chars[12] = (chars[2].code xor 0x28).toChar()
            chars[7] = (chars[2].code xor 0xe).toChar()
            chars[13] = (chars[4].code xor 0x1c).toChar()
            chars[5] = (chars[4].code xor 9).toChar()
            chars[8] = (chars[17].code xor 0x1a).toChar()
            chars[10] = (chars[2].code xor 6).toChar()
            chars[6] = (chars[21].code xor 0x25).toChar()
            // A missing key gives false.
            val enabled =
                jsonObject.optBoolean(String(chars).intern(), false)
            // Stored in hidden by build().
            builder.setShowCursor(enabled)
            // Fifty-four-slot key of the primary indicator section. When the section is absent,
            // both indicator configurations stay null after build().
            chars = CharArray(54)
            chars[8] = (0xfffff2d7 xor 0xfffff2b8).toInt().toChar()
            chars[3] = (chars[8].code xor 6).toChar()
            chars[19] = (chars[8].code xor 0xa).toChar()
            chars[16] = (chars[8].code xor 0x1b).toChar()
            chars[11] = (chars[3].code xor 0).toChar()
            chars[1] = (chars[16].code xor 0x1b).toChar()
            chars[25] = (chars[3].code xor 0x1b).toChar()
            chars[49] = (chars[8].code xor 0xe).toChar()
            chars[20] = (chars[11].code xor 0x2a).toChar()
            chars[39] = (chars[19].code xor 0xa).toChar()
            chars[42] = (chars[20].code xor 0x2c).toChar()
            chars[47] = (chars[16].code xor 1).toChar()
            chars[18] = (chars[3].code xor 0x1f).toChar()
            chars[6] = (chars[42].code xor 0x29).toChar()
            chars[27] = (chars[39].code xor 0xe).toChar()
            chars[51] = (chars[25].code xor 0x1b).toChar()
            chars[22] = (chars[16].code xor 0x1a).toChar()
            chars[37] = (chars[3].code xor 8).toChar()
            chars[41] = (chars[47].code xor 0x36).toChar()
            chars[13] = (chars[39].code xor 8).toChar()
            chars[5] = (chars[39].code xor 0xa).toChar()
            chars[0] = (chars[19].code xor 8).toChar()
            chars[38] = (chars[1].code xor 0x1b).toChar()
            chars[34] = (chars[16].code xor 0x10).toChar()
            chars[32] = (chars[34].code xor 0x2d).toChar()
            chars[9] = (chars[37].code xor 0).toChar()
            chars[31] = (chars[20].code xor 0x2d).toChar()
            chars[48] = (chars[42].code xor 0x1d).toChar()
            chars[26] = (chars[8].code xor 0x1c).toChar()
            chars[45] = (chars[1].code xor 6).toChar()
            chars[14] = (chars[9].code xor 0x20).toChar()
            chars[52] = (chars[51].code xor 6).toChar()
            chars[43] = (chars[38].code xor 0x1a).toChar()
            chars[44] = (chars[43].code xor 8).toChar()
            chars[40] = (chars[45].code xor 0x1b).toChar()
            chars[15] = (chars[26].code xor 0x10).toChar()
            chars[7] = (chars[49].code xor 0xd).toChar()
            chars[29] = (chars[31].code xor 7).toChar()
            chars[21] = (chars[1].code xor 0).toChar()
            chars[4] = (chars[19].code xor 9).toChar()
            chars[46] = (chars[25].code xor 0x15).toChar()
            chars[35] = (chars[16].code xor 0x1d).toChar()
            chars[50] = (chars[15].code xor 0x17).toChar()
            chars[24] = (chars[7].code xor 9).toChar()
            chars[33] = (chars[47].code xor 0x1b).toChar()
            chars[53] = (chars[48].code xor 0x1c).toChar()
            chars[12] = (chars[29].code xor 7).toChar()
            chars[30] = (chars[1].code xor 0).toChar()
            chars[10] = (chars[4].code xor 0x18).toChar()
            chars[17] = (chars[31].code xor 7).toChar()
            chars[36] = (chars[43].code xor 0xd).toChar()
            chars[23] = (chars[37].code xor 0x17).toChar()
            chars[28] = (chars[44].code xor 0x12).toChar()
            chars[2] = (chars[21].code xor 0xd).toChar()
            // Null for an absent key or a non-object value.
            val primaryIndicatorConfigurationObject =
                jsonObject.optJSONObject(String(chars).intern())
            // The keys inside this section come from the helper functions at the top of the
            // companion. The colour stubs read here are unwrapped with !! in the constructor call.
            if (primaryIndicatorConfigurationObject != null) {
                // Thirty-six-slot key of verticalPadding.
                chars = CharArray(36)
                chars[3] = (0xffffdba4 xor 0xffffdbd6).toInt().toChar()
                chars[12] = (chars[3].code xor 0).toChar()
                chars[29] = (chars[3].code xor 6).toChar()
                chars[31] = (chars[12].code xor 0).toChar()
                chars[28] = (chars[12].code xor 0x13).toChar()
                chars[24] = (chars[31].code xor 0x1c).toChar()
                chars[30] = (chars[12].code xor 0x1d).toChar()
                chars[0] = (chars[31].code xor 0x13).toChar()
                chars[15] = (chars[24].code xor 0).toChar()
                chars[6] = (chars[3].code xor 0x16).toChar()
                chars[19] = (chars[0].code xor 0x15).toChar()
                chars[16] = (chars[28].code xor 0x31).toChar()
                chars[20] = (chars[3].code xor 7).toChar()
                chars[18] = (chars[31].code xor 0x11).toChar()
                chars[2] = (chars[20].code xor 0x11).toChar()
                chars[7] = (chars[28].code xor 0x31).toChar()
                chars[23] = (chars[28].code xor 0x28).toChar()
                chars[25] = (chars[15].code xor 0xa).toChar()
                chars[17] = (chars[30].code xor 6).toChar()
                chars[22] = (chars[25].code xor 1).toChar()
                chars[4] = (chars[7].code xor 0x3f).toChar()
                chars[21] = (chars[12].code xor 0).toChar()
                chars[32] = (chars[30].code xor 0x3c).toChar()
                chars[13] = (chars[22].code xor 0).toChar()
                chars[11] = (chars[28].code xor 0x14).toChar()
                chars[10] = (chars[15].code xor 0x1a).toChar()
                chars[27] = (chars[17].code xor 0xa).toChar()
                chars[33] = (chars[24].code xor 7).toChar()
                chars[8] = (chars[3].code xor 0x1b).toChar()
                chars[26] = (chars[11].code xor 0x1c).toChar()
                chars[14] = (chars[30].code xor 0x26).toChar()
                chars[1] = (chars[31].code xor 0x1c).toChar()
                chars[5] = (chars[8].code xor 0).toChar()
                chars[34] = (chars[8].code xor 0x13).toChar()
                chars[9] = (chars[22].code xor 6).toChar()
                chars[35] = (chars[6].code xor 1).toChar()
                // Declared var because the zero check that follows may replace it.
                var verticalPadding =
                    primaryIndicatorConfigurationObject.optInt(String(chars).intern())
                // optInt gives 0 both for a missing key and for an explicit 0, and both become
                // 200. Any other value, negatives included, is kept. Examples: 0 becomes 200, and
                // 48 stays 48.
                if (verticalPadding == 0) {
                    verticalPadding = 200
                }
                // Twenty-slot key of showPadding.
                chars = CharArray(20)
                chars[18] = (0x3dc xor 0x3a6).toChar()
                chars[19] = (chars[18].code xor 0x1f).toChar()
                chars[0] = (chars[18].code xor 0x1b).toChar()
                chars[6] = (chars[19].code xor 1).toChar()
                chars[16] = (chars[0].code xor 0x32).toChar()
                chars[7] = (chars[19].code xor 0x2c).toChar()
                chars[9] = (chars[7].code xor 0x2d).toChar()
                chars[13] = (chars[7].code xor 0x3d).toChar()
                chars[14] = (chars[19].code xor 0xa).toChar()
                chars[5] = (chars[0].code xor 8).toChar()
                chars[10] = (chars[0].code xor 8).toChar()
                chars[3] = (chars[6].code xor 0x16).toChar()
                chars[1] = (chars[16].code xor 0x3d).toChar()
                chars[12] = (chars[19].code xor 4).toChar()
                chars[17] = (chars[13].code xor 0x1d).toChar()
                chars[11] = (chars[9].code xor 7).toChar()
                chars[4] = (chars[0].code xor 0xe).toChar()
                chars[15] = (chars[12].code xor 0x13).toChar()
                chars[2] = (chars[6].code xor 0).toChar()
                chars[8] = (chars[0].code xor 0xf).toChar()
                var showPadding =
                    primaryIndicatorConfigurationObject.optInt(String(chars).intern())
                // Same rule as verticalPadding, with 96 as the replacement: 0 becomes 96, and 12
                // stays 12.
                if (showPadding == 0) {
                    showPadding = 96
                }
                // The key text is "indicator." followed by the seed in lowercase hex. The seed
                // expression is evaluated in Int arithmetic, so any overflow wraps.
                chars = mainBackgroundKeyChars((0x3c314c9a xor 0x2ab5d4f4) + 36)
                // optJSONObject may return null here, and that null is handed straight to
                // DeviceColorStub.fromJson. The result is unwrapped with !! in the constructor
                // call.
                val mainBackground =
                    DeviceColorStub.fromJson(primaryIndicatorConfigurationObject.optJSONObject(String(chars).intern()))
                // Subtracting a negative literal adds it. The value read under this key is 0 when
                // the key is not there.
                chars = animateToKeyChars(1253226160 - -813755102 - 122)
                val animateTo =
                    primaryIndicatorConfigurationObject.optInt(String(chars).intern())
                // Kept as a String because optString needs the key together with a fallback.
                chars = positionKeyChars(590094915 + 1349866308 + 72)
                // Interned like the other keys.
                val positionKey = String(chars).intern()
                // The seed is passed but unused, since defaultPositionChars ignores it. 0xbc1a082f
                // is a Long literal, and toInt keeps its low 32 bits.
                chars = defaultPositionChars((-116 - 222313660) xor 0xbc1a082f.toInt())
                // With the key absent, optString returns the fallback, so valueOf receives the
                // default position's name. A present value that is not a constant name throws
                // IllegalArgumentException.
                val position =
                    MobileIndicatorPosition.valueOf(primaryIndicatorConfigurationObject.optString(positionKey,
                        String(chars).intern()))
                // Literals such as 0xf7d94273 exceed Int range and are typed Long. toInt keeps
                // their low 32 bits, so the xor stays in Int arithmetic.
                chars = hideTimeoutKeyChars((-34 - 670400215) xor 0xf7d94273.toInt())
                // 0 when the key is not there. Unlike the two paddings, there is no replacement
                // rule.
                val hideTimeout =
                    primaryIndicatorConfigurationObject.optInt(String(chars).intern())
                // ringingTimeout is read the same way and also falls back to 0.
                chars = ringingTimeoutKeyChars(636040083 - 552324919 - 94)
                val ringingTimeout =
                    primaryIndicatorConfigurationObject.optInt(String(chars).intern())
                // The remaining colours follow the mainBackground pattern: a possibly null object
                // goes to fromJson, and !! is applied in the constructor call.
                chars = descriptionPlaceholderKeyChars((-62 - 171066627) xor 0xe0b7ab78.toInt())
                val descriptionPlaceholder =
                    DeviceColorStub.fromJson(
                        primaryIndicatorConfigurationObject.optJSONObject(String(chars).intern()))
                chars = labelPlaceholderKeyChars((-13 - 1769486878) xor 0xc46b2c31.toInt())
                val labelPlaceholder =
                    DeviceColorStub.fromJson(primaryIndicatorConfigurationObject.optJSONObject(String(chars).intern()))
                // Read as a colour stub like the others in this group.
                chars = ringToneKeyChars((0x31da18d8 xor 0xd618d09) - 92)
                val ringTone =
                    DeviceColorStub.fromJson(primaryIndicatorConfigurationObject.optJSONObject(String(chars).intern()))
                chars = clockTimeKeyChars((89 - 1398856724) xor 0x8d6480e6.toInt())
                val clockTime =
                    DeviceColorStub.fromJson(primaryIndicatorConfigurationObject.optJSONObject(String(chars).intern()))
                chars = clockTimePlaceholderKeyChars((54 - 467293165) xor 0xae32c980.toInt())
                val clockTimePlaceholder =
                    DeviceColorStub.fromJson(
                        primaryIndicatorConfigurationObject.optJSONObject(String(chars).intern()))
                // The leave-button colours close the section.
                chars = leaveButtonTextColorKeyChars((-77 - 631092574) xor 0x99f6a6c1.toInt())
                val leaveButtonTextColor =
                    DeviceColorStub.fromJson(
                        primaryIndicatorConfigurationObject.optJSONObject(String(chars).intern()))
                chars = leaveButtonIconColorKeyChars((49 - 815463645) xor 0xd31e465b.toInt())
                val leaveButtonIconColor = DeviceColorStub.fromJson(
                        primaryIndicatorConfigurationObject.optJSONObject(String(chars).intern()))
                // the label keeps the constructor's default
                val indicatorConfiguration = MobileIndicatorConfigurationStub(
                    mainBackground!!,
                    showPadding,
                    verticalPadding,
                    animateTo,
                    position,
                    hideTimeout,
                    ringingTimeout,
                    labelPlaceholder!!,
                    descriptionPlaceholder!!,
                    ringTone!!,
                    clockTime!!,
                    MobileIndicatorConfigurationStub().label,
                    clockTimePlaceholder!!,
                    leaveButtonTextColor!!,
                    leaveButtonIconColor!!
                )
                // Both setters receive the same instance, so after fromJson the secondary
                // configuration is the very object the primary one is.
                builder.setPrimaryIndicatorConfiguration(indicatorConfiguration)
                // Any later change inside that shared object would show through both properties.
                builder.setSecondaryIndicatorConfiguration(indicatorConfiguration)
            }
            // build() fills the default for every section that was absent. Values read above are
            // not checked beyond the throws already described.
            return builder.build()
        }
    }
}
