/*
 * Declares the client API as signatures only, with no behaviour of its own. Its methods include
 * queries that return a property map for a boolean flag, a user id, enabled and debug flags, and a
 * token delivered through a Task<String> instead of a plain String. Others record events by id
 * with a Bundle or a string value, or record a page view for an Activity. The remaining methods
 * are setters for settings such as intervals, timeouts, regions, report policies, options,
 * properties and ids.
 */
package com.huawei.hms.analytics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.analytics.type.HALogConfig;
import com.huawei.hms.analytics.type.ReportPolicy;

import java.util.Map;
import java.util.Set;

public interface AnalyticsClient {
    Map<String, String> collectProperties(boolean flag);

    String getUserId();

    Task<String> getTokenTask();

    void handleIntent(Intent intent);

    boolean isDebugEnabled();

    boolean isEnabled();

    void onEventBundle(String eventId, Bundle bundle);

    void recordEvent(String eventId);

    void recordEventWithValue(String eventId, String value);

    void recordPageView(Activity activity, String pageName, String pageClass);

    void setAppName(String appName);

    void resetSession();

    void resetSessionAll(boolean flag);

    void resetSessionFor(String id);

    void setChannel(String channel);

    void setDebugEnabled(boolean enabled);

    void setDefaultParams(Bundle params);

    void setEnabled(boolean enabled);

    void setInterval(long interval);

    void setLogConfig(HALogConfig logConfig, String value);

    void setOption(String option, boolean enabled);

    void setProperty(String name, String value);

    void setRegion(String region);

    void setReportEnabled(boolean enabled);

    void setReportPolicies(Set<ReportPolicy> policies);

    void setReportPolicy(String policy);

    void setTimeout(long timeout);

    void setToken(String token);

    void setTokenEnabled(boolean enabled);

    void setUserId(String userId);
}
