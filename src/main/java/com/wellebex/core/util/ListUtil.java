package com.wellebex.core.util;

/** 同ListUtils */
public class ListUtil extends ListUtils {
}
