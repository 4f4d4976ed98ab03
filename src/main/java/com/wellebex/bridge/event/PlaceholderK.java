package com.wellebex.bridge.event;

/**
 * 占位类
 */
public class PlaceholderK {

}
