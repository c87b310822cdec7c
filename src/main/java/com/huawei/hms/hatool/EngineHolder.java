/*
 * Process-wide singleton holding one AppCacheManager reference; callers store it with setEngine,
 * then read it back or test for it with hasEngine.
 */
package com.huawei.hms.hatool;

/**
 * 全局容器
 * 存取 AppCacheManager 实例
 */
public class EngineHolder {
    static EngineHolder INSTANCE = new EngineHolder();
    AppCacheManager engine = null;

    public static EngineHolder getInstance() {
        return INSTANCE;
    }

    public void setEngine(AppCacheManager engine) {
        this.engine = engine;
    }

    public AppCacheManager getEngine() {
        return engine;
    }

    public boolean hasEngine() {
        return engine != null;
    }
}
