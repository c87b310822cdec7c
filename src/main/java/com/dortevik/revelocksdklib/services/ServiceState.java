package com.dortevik.revelocksdklib.services;

/**
 * Lifecycle states a service can be in.
 */
public enum ServiceState {
    STARTING,
    RUNNING,
    STOPPED
}
