/*
 * Declares the storage and reporting contract as signatures only. Its operations delete or load
 * stored data in bulk, by IConfig or by a time bound, accept events as a Bundle or a ReportValue
 * with a long time, hand lists of JSONObject on for reporting, and save Event lists or named
 * ReportValue maps under an IConfig.
 */
package com.huawei.hms.analytics;

import android.os.Bundle;

import com.huawei.hms.analytics.core.storage.Event;
import com.huawei.hms.analytics.framework.config.IConfig;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface ReportHandler {
    void deleteAll();

    void deleteByConfig(IConfig config);

    void deleteEvents(List<Event> list);

    void deleteOlderThan(long time);

    void loadAll();

    void loadByConfig(IConfig config);

    void loadSince(long time);

    void onEvent(String eventName, Bundle bundle, long time);

    void onEventValue(String eventName, ReportValue reportValue, long time);

    void onReport(String name, List<JSONObject> list);

    void reportJson(List<JSONObject> list);

    void saveEvents(IConfig config, List<Event> list);

    void saveParams(IConfig config, Map<String, ReportValue> map);
}
