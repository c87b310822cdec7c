/*
 * An empty public class with no fields or methods.
 */
package com.ralnoro.mkt.mobile.sdk;

public class BuildInfo
{
}
