/*
 * Keeps one process-wide, mutable list of detected activities.
 */
package com.huawei.location.activity.model;

import com.huawei.hms.location.entity.activity.DetectedActivity;

import java.util.List;

public class ActivityHolder {

    public static List<DetectedActivity> detectedActivities;
}
