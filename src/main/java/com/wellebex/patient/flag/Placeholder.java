/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.wellebex.patient.flag;

public class Placeholder {
}
