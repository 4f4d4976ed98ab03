package com.wellebex.core.util;

/** 同StringUtils */
public class StringUtil extends StringUtils {
}
