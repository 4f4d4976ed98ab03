/*
 * An empty class with no members beyond the implicit no-argument constructor.
 */
package com.wellebex.bridge.event;

public class PlaceholderI {

}
