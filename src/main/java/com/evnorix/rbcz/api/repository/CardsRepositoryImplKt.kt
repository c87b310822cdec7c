package com.evnorix.rbcz.api.repository
