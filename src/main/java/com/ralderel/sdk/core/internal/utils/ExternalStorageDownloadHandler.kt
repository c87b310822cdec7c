package com.ralderel.sdk.core.internal.utils
