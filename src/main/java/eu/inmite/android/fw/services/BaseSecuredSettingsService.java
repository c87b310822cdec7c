/*
 * Declares an empty subclass of BaseSettingsService that adds no members.
 */
package eu.inmite.android.fw.services;

public class BaseSecuredSettingsService extends BaseSettingsService {
}
