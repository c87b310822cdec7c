/*
 * Holds one component looked up by name in ComponentRegistry2 and chooses a ReflectiveInvoker
 * variant from device checks. createDelegate tests the checks in a fixed order and returns the
 * first matching invoker. When none match, it sets the static disabled flag, so later calls return
 * null without checking again.
 */
package com.huawei.hms.analytics;

import android.content.Context;

public final class ServiceHolder {

    /**
     * Only createDelegate sets this, and nothing shown clears it.
     */
    private static boolean disabled;
    public final ComponentModule service;


    public ServiceHolder(String serviceName) {
        // Looks up the component once at construction; service is null if the registry has nothing
        // under that name.
        this.service = ComponentRegistry2.getInstance().getComponent(serviceName);
    }

    /**
     * Picks the invoker that matches the device checks; once none matches, always returns null.
     */
    public static ReflectiveInvoker createDelegate() {
        if (!disabled) {
            //获取上下文信息
            Context context = AnalyticsInstance.getInstance().environment.context;
            // Check order: a supported vendor or configured app id gives TokenCaller, a Huawei
            // device or manufacturer gives ContextMethodCaller, a known vendor gives
            // NoArgMethodCaller, and Honor gives ContextServiceCaller.
            if (!DeviceVendorChecks.isSupportedVendor() && !DeviceVendorChecks.hasConfiguredAppId()) {
                if (!DeviceVendorChecks.isHuaweiDevice() && !DeviceVendorChecks.isHuaweiManufacturer()) {
                    if (DeviceVendorChecks.isKnownVendor()) {
                        return new ReflectiveInvoker.NoArgMethodCaller();
                    }
                    if (DeviceVendorChecks.isHonorDevice()) {
                        return new ReflectiveInvoker.ContextServiceCaller(context);
                    }
                    disabled = true;
                    return null;
                }
                return new ReflectiveInvoker.ContextMethodCaller(context);
            }
            return new ReflectiveInvoker.TokenCaller(context);
        }
        return null;
    }
}
