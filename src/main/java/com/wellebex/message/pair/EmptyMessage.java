/*
 * Declares a class with no fields or methods of its own.
 */
package com.wellebex.message.pair;

public class EmptyMessage {}
