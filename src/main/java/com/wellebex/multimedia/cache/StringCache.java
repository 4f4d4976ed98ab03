/*
 * Holds process-wide string state behind a lazily created singleton. It keeps a map from nonzero
 * ids to non-empty strings. It also keeps a remembered list of strings that callers replace and
 * compare element by element.
 */
package com.wellebex.multimedia.cache;

import com.wellebex.core.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringCache {
    /**
     * The static initializer calls getInstance, so the shared instance already exists when the
     * class loads.
     */
    private static StringCache instance = getInstance();
    private Map<Long, String> entries;
    private List<String> currentList;

    public StringCache() {
        new HashMap<String, String>();
        entries = new HashMap<Long, String>();
        currentList = new ArrayList<>();
    }

    public void replaceList(List<String> list) {
        currentList.clear();
        // Elements are copied into the owned list, so later changes to the caller's list do not
        // affect comparisons.
        currentList.addAll(list);
    }

    /**
     * 判断两个集合是否相等
     */
    public boolean isSameList(List<String> list) {
        boolean isSame = true;
        // An empty list on either side makes the result false. So two empty lists are not "the
        // same": the sizes match, the loop never runs, and false is returned.
        if (currentList.size() == 0 || list.size() == 0) {
            isSame = false;
        }

        if (currentList.size() != list.size()) {
            return false;
        }

        for (int i = 0; i < currentList.size(); ++i) {
            // Nulls at the same index count as equal. A null here against a non-null in the other
            // list falls through to false.
            if (currentList.get(i) == null && list.get(i) == null) {
                continue;
            }
            if (currentList.get(i) != null && currentList.get(i).equals(list.get(i))) {
                continue;
            }
            isSame = false;
            break;
        }
        return isSame;
    }

    public static StringCache getInstance() {
        if (instance == null) {
            synchronized (StringCache.class) {
                if (instance == null) {
                    instance = new StringCache();
                }
            }
        }
        return instance;
    }

    public String getEntry(long id) {
        try {
            return this.entries.get(id);
        } catch (Exception e) {
            return null;
        }
    }

    public void putEntry(long id, String content) {
        // Id 0 and empty content are never stored, so getEntry(0) always returns null.
        if (id != 0 && !StringUtils.isEmpty(content)) {
            this.entries.put(id, content);
        }
    }
}
