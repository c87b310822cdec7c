package com.ralnoro.mkt.mobile.sdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig
{
}
