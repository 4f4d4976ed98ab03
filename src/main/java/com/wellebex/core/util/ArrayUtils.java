package com.wellebex.core.util;

import java.util.Arrays;

public class ArrayUtils {
    @SuppressWarnings("unchecked")
    static public <T> T[] concat(T[] first, T[] second) {
        // When one side is null, the other array itself is returned rather than a copy; both null
        // gives null.
        if (first == null && second == null) {
            return null;
        } else if (first == null) {
            return second;
        } else if (second == null) {
            return first;
        }
        // copyOf keeps first's element type; lengths 2 and 3 give length 5, with second placed
        // from index 2.
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

}
