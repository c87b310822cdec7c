/*
 * Immutable holder of a site name and its service URLs, returned through the IConfig getters.
 */
package com.huawei.hms.analytics;

import com.huawei.hms.analytics.framework.config.IConfig;

public final class SiteConfig implements IConfig {
    private final String site;
    private final String[] serviceUrls;

    public SiteConfig(String site, String[] serviceUrls) {
        this.site = site;
        // A null array becomes empty; cloning on input and output keeps callers from changing the
        // stored array.
        this.serviceUrls = serviceUrls != null ? serviceUrls.clone() : new String[0];
    }

    @Override
    public final String[] getServiceUrls() {
        return serviceUrls.clone();
    }

    @Override
    public final String getSite() {
        return site;
    }
}
