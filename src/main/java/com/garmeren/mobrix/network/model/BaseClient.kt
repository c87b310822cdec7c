package com.garmeren.mobrix.network.model

/**
 * [BaseClient]
 * Base class to be inherited by each class that we use on a client object.
 */
public open class BaseClient
