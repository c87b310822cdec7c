package com.ralderel.sdk.core.internal.module;

import com.ralderel.sdk.core.internal.model.DeviceConfigurationStub;

import org.json.JSONObject;

/**
 * A module which takes part in the device configuration.
 */
public interface IConfigurableModule {

    /**
     * Applies the configuration to the builder.
     *
     * @param builder The builder to which the configuration will be applied
     * @return The builder
     */
    DeviceConfigurationStub.Builder applyConfiguration(DeviceConfigurationStub.Builder builder);

    /**
     * Takes a finished DeviceConfigurationStub, unlike applyConfiguration, which works on its
     * builder.
     */
    void applyDeviceConfiguration(DeviceConfigurationStub deviceConfiguration);

    /**
     * Same settings supplied as a raw JSON object.
     */
    void applyConfigJson(JSONObject configJson);
}
