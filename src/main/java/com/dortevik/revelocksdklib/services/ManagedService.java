package com.dortevik.revelocksdklib.services;

/**
 * A service that can be stopped and asked whether it runs.
 */
interface ManagedService {
    boolean stop();
	boolean isRunning();
}
