package eu.inmite.android.fw.services;

import eu.inmite.android.fw.interfaces.IService;

/**
 * Base class for settings service implementations.
 */
public class BaseSettingsService implements IService {
}
