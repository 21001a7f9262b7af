package com.tencent.mmkv;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import mmkv.flutter.LogLevel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the MMKV key-value store (shrunk name a = initialize). Each store id keeps its
 * values in memory and writes them through to a JSON file named after the id under the root
 * directory given at initialisation.
 */
public final class MMKV {
    private static String rootDir;
    private static LogLevel logLevel = LogLevel.LevelInfo;
    private static final Map<String, MMKV> stores = new HashMap<>();

    private final File file;
    private final JSONObject values;

    private MMKV(File file, JSONObject values) {
        this.file = file;
        this.values = values;
    }

    /** initialize: sets the root directory and log level; returns the root directory. */
    public static synchronized String a(String root, LogLevel level) {
        rootDir = root;
        logLevel = level;
        stores.clear();
        return root;
    }

    public static synchronized String getRootDir() {
        return rootDir;
    }

    public static synchronized LogLevel getLogLevel() {
        return logLevel;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static synchronized MMKV mmkvWithID(String id) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV store = stores.get(id);
        if (store == null) {
            File file = new File(rootDir, id);
            JSONObject values = new JSONObject();
            if (file.isFile()) {
                try {
                    values = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                } catch (IOException | JSONException e) {
                    values = new JSONObject();
                }
            }
            store = new MMKV(file, values);
            stores.put(id, store);
        }
        return store;
    }

    public synchronized boolean encode(String key, Object value) {
        try {
            values.put(key, value);
        } catch (JSONException e) {
            return false;
        }
        return save();
    }

    public synchronized String decodeString(String key, String defaultValue) {
        return values.has(key) ? values.optString(key) : defaultValue;
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        return values.optBoolean(key, defaultValue);
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        return values.optInt(key, defaultValue);
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        return values.optLong(key, defaultValue);
    }

    public synchronized double decodeDouble(String key, double defaultValue) {
        return values.optDouble(key, defaultValue);
    }

    public synchronized boolean containsKey(String key) {
        return values.has(key);
    }

    public synchronized void removeValueForKey(String key) {
        values.remove(key);
        save();
    }

    public synchronized String[] allKeys() {
        String[] keys = new String[values.length()];
        Iterator<String> it = values.keys();
        for (int i = 0; it.hasNext(); i++) {
            keys[i] = it.next();
        }
        return keys;
    }

    private boolean save() {
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(values.toString().getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
