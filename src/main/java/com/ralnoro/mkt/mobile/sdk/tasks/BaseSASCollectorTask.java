package com.ralnoro.mkt.mobile.sdk.tasks;

/**
 * This is the base Task class for the SDK's asynchronous tasks
 */
abstract public class BaseSASCollectorTask implements Runnable {
}
