package com.wellebex.netbus.v1.parser;

/**
 * Adds nothing, so it behaves exactly like WellebexJsonParser.
 */
public class HsJsonParser extends WellebexJsonParser{

}
