package com.jallelor.sdk.session

import com.jallelor.sdk.constant.ClientSettings

/**
 * Only text is readable from outside; kind stays private to this class.
 */
class Label(val text: String, private val kind: ClientSettings.Kind)
