// Stand-in for Tencent MMKV (its native library can't load on the JVM): each instance hands on to a SharedPreferences file.
package com.tencent.mmkv;

import android.app.ActivityThread;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public class MMKV {
    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private static MMKV defaultInstance;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** No native library to load here: the values live in SharedPreferences; returns the root directory. */
    public static String initialize(String root, LibLoader loader) {
        return root;
    }

    public static synchronized MMKV defaultMMKV() {
        // Works without initialize, whereas MMKV throws IllegalStateException until initialize has
        // run. Values go to the current application's "mmkv.default" SharedPreferences file.
        if (defaultInstance == null) {
            defaultInstance = new MMKV(ActivityThread.currentApplication().getSharedPreferences("mmkv.default", 0));
        }
        return defaultInstance;
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public MMKV putBoolean(String key, boolean value) {
        // apply() updates memory at once and writes the file later, while MMKV writes to its
        // memory-mapped file right away.
        prefs.edit().putBoolean(key, value).apply();
        return this;
    }

    public MMKV putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        return this;
    }

    public MMKV putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        return this;
    }

    public MMKV putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return this;
    }

    public MMKV remove(String key) {
        prefs.edit().remove(key).apply();
        return this;
    }

    /** Copies every entry of the given preferences; returns how many were copied. */
    @SuppressWarnings("unchecked")
    public int importFromSharedPreferences(SharedPreferences from) {
        SharedPreferences.Editor editor = prefs.edit();
        Map<String, ?> all = from.getAll();
        for (Map.Entry<String, ?> e : all.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Boolean) editor.putBoolean(e.getKey(), (Boolean) v);
            else if (v instanceof Integer) editor.putInt(e.getKey(), (Integer) v);
            else if (v instanceof Long) editor.putLong(e.getKey(), (Long) v);
            else if (v instanceof Float) editor.putFloat(e.getKey(), (Float) v);
            else if (v instanceof String) editor.putString(e.getKey(), (String) v);
            else if (v instanceof Set) editor.putStringSet(e.getKey(), (Set<String>) v);
        }
        editor.apply();
        return all.size();
    }
}
