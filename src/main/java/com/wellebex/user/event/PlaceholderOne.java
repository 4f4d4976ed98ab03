/*
 * Class with no fields or methods, so instances carry no data.
 */
package com.wellebex.user.event;

public class PlaceholderOne {


}
