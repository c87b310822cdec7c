/*
 * Stand-in for ValueArray of the bundled fraud-detection SDK (revelocksdklib): the class is missing
 * from the source; written from its callers.
 */
package com.dortevik.revelocksdklib.models;

/**
 * A row of touch values, kept in the order added (ParamBuilder.add).
 */
public class ValueArray extends ParamBuilder {
}
