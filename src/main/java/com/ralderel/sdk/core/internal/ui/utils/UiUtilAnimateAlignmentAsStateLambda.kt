package com.ralderel.sdk.core.internal.ui.utils
