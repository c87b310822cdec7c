/*
 * Keeps a single registry object that owns one AppConfig store and a map from app id to
 * ConfigHolder. getInstance creates it lazily, and callers reach both the store and the map
 * through it.
 */
package com.huawei.hms.hatool;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ServiceRegistry {
    // ============================================================
    // Constantes y Variables
    // ============================================================


    private AppConfig store;
    /**
     * Static, so the map belongs to the class rather than the instance; it is a plain HashMap with
     * no locking.
     */
    static Map<String, ConfigHolder> services = new HashMap<String, ConfigHolder>();
    private static ServiceRegistry instance;

    // ============================================================
    // Métodos públicos
    // ============================================================


    private ServiceRegistry() {
        store = new AppConfig();
    }

    public static ServiceRegistry getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    public Set<String> getServiceNames() {
        // Returns the map's live key view, so later putService calls show up in it.
        return services.keySet();
    }

    public void putService(String appId, ConfigHolder configHolder) {
        // Putting an existing app id replaces its holder; getService returns null for an id never
        // put.
        services.put(appId, configHolder);
    }

    public ConfigHolder getService(String appId) {
        return services.get(appId);
    }

    public AppConfig getStore() {
        return store;
    }

    // ============================================================
    // Métodos privados
    // ============================================================

    private static synchronized void createInstance() {
        if (instance == null) {
            instance = new ServiceRegistry();
        }
    }
}
