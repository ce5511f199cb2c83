/*
 * Stand-in for the Windows registry that install4j's WinRegistry reaches through native calls: an
 * in-memory registry holding, for each root and view, keys with named values. Keys and value names
 * are matched without regard to case, as Windows does; subkeys keep the case they were stored with.
 */
package com.install4j.runtime.installer.platform.win32;

import java.util.Map;
import java.util.TreeMap;

public class Registry {
    private static final Map<String, Map<String, Object>> KEYS = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    private static String path(final int root, final String key, final int view) {
        return root + "\\" + view + "\\" + key;
    }

    public static String[] enumSubKeys(final int root, final String key, final int view) {
        final String parent = path(root, key, view);
        final String prefix = key.isEmpty() ? parent : parent + "\\";
        final Map<String, String> names = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        boolean found = false;
        for (final String stored : KEYS.keySet()) {
            if (stored.equalsIgnoreCase(parent)) {
                found = true;
            } else if (stored.regionMatches(true, 0, prefix, 0, prefix.length())) {
                found = true;
                final String name = stored.substring(prefix.length()).split("\\\\")[0];
                names.putIfAbsent(name, name);
            }
        }
        return found ? names.values().toArray(new String[0]) : null;
    }

    public static String[] enumValues(final int root, final String key, final int view) {
        final Map<String, Object> values = KEYS.get(path(root, key, view));
        return values == null ? null : values.keySet().toArray(new String[0]);
    }

    public static Object getValue(final int root, final String key, final String name, final int view) {
        final Map<String, Object> values = KEYS.get(path(root, key, view));
        return values == null ? null : values.get(name);
    }

    public static boolean setValue(final int root, final String key, final String name, final Object value, final int view) {
        KEYS.computeIfAbsent(path(root, key, view), k -> new TreeMap<>(String.CASE_INSENSITIVE_ORDER)).put(name, value);
        return true;
    }

    /**
     * A non-recursive delete drops only this key's own values and leaves its subkeys stored,
     * whereas Windows refuses to delete a key that still has subkeys.
     */
    public static void deleteKey(final int root, final String key, final boolean recursive, final int view) {
        final String deleted = path(root, key, view);
        KEYS.keySet().removeIf(stored -> stored.equalsIgnoreCase(deleted) || recursive && stored.regionMatches(true, 0, deleted + "\\", 0, deleted.length() + 1));
    }
}
