/*
 * Declares a member-less interface that CallApiModule extends.
 */
package com.ralderel.sdk.core.internal.call.bridge

interface INativeToJsFunctionApiCallModule
