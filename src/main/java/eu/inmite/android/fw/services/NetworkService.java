/*
 * Declares an empty class that implements IService and adds no members.
 */
package eu.inmite.android.fw.services;

import eu.inmite.android.fw.interfaces.IService;

public class NetworkService implements IService {
}
