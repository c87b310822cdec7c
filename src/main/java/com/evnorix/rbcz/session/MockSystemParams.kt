/*
 * Subclasses SystemParamsResponse and adds or overrides no members.
 */
package com.evnorix.rbcz.session

import com.evnorix.rbcz.data.mch.model.response.SystemParamsResponse

class MockSystemParams : SystemParamsResponse()
