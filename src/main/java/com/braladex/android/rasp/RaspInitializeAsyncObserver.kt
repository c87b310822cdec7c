/*
 * Implements the manager's initialization observer interface without adding any members.
 */
package com.braladex.android.rasp

class RaspInitializeAsyncObserver : RaspManager.RaspInitializationObserver
