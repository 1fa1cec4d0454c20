// Stand-in for binaryprefs' BinaryPreferences (com.ironz.binaryprefs, not served here): one file per key in
// <dir>/values, each a type tag and the value; all values are read once into memory, commit() writes the changed keys.
package com.ironz.binaryprefs;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class BinaryPreferences implements Preferences {
    private static final byte STRING = 1, STRING_SET = 2, INT = 3, LONG = 4, FLOAT = 5, BOOLEAN = 6;

    private final File valuesDir;
    private final Map<String, Object> cache = new ConcurrentHashMap<>();
    private final Set<OnSharedPreferenceChangeListener> listeners = new CopyOnWriteArraySet<>();

    BinaryPreferences(File dir) {
        this.valuesDir = new File(dir, "values");
        File[] files = valuesDir.listFiles();
        if (files == null) return;
        for (File file : files) {
            try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                cache.put(file.getName(), read(in));
            } catch (IOException ignored) {
                // an unreadable value counts as unset
            }
        }
    }

    private static Object read(DataInputStream in) throws IOException {
        byte tag = in.readByte();
        switch (tag) {
            case STRING: return in.readUTF();
            case STRING_SET:
                int n = in.readInt();
                Set<String> set = new LinkedHashSet<>();
                for (int i = 0; i < n; i++) set.add(in.readUTF());
                return set;
            case INT: return in.readInt();
            case LONG: return in.readLong();
            case FLOAT: return in.readFloat();
            case BOOLEAN: return in.readBoolean();
            default: throw new IOException("unknown type " + tag);
        }
    }

    @SuppressWarnings("unchecked")
    private static void write(DataOutputStream out, Object value) throws IOException {
        if (value instanceof String) { out.writeByte(STRING); out.writeUTF((String) value); }
        else if (value instanceof Set) {
            Set<String> set = (Set<String>) value;
            out.writeByte(STRING_SET); out.writeInt(set.size());
            for (String s : set) out.writeUTF(s);
        }
        else if (value instanceof Integer) { out.writeByte(INT); out.writeInt((Integer) value); }
        else if (value instanceof Long) { out.writeByte(LONG); out.writeLong((Long) value); }
        else if (value instanceof Float) { out.writeByte(FLOAT); out.writeFloat((Float) value); }
        else { out.writeByte(BOOLEAN); out.writeBoolean((Boolean) value); }
    }

    @Override public Map<String, ?> getAll() { return new HashMap<>(cache); }

    @Override public String getString(String key, String defValue) {
        Object v = cache.get(key);
        return v instanceof String ? (String) v : defValue;
    }

    @SuppressWarnings("unchecked")
    @Override public Set<String> getStringSet(String key, Set<String> defValues) {
        Object v = cache.get(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defValues;
    }

    @Override public int getInt(String key, int defValue) {
        Object v = cache.get(key);
        return v instanceof Integer ? (Integer) v : defValue;
    }

    @Override public long getLong(String key, long defValue) {
        Object v = cache.get(key);
        return v instanceof Long ? (Long) v : defValue;
    }

    @Override public float getFloat(String key, float defValue) {
        Object v = cache.get(key);
        return v instanceof Float ? (Float) v : defValue;
    }

    @Override public boolean getBoolean(String key, boolean defValue) {
        Object v = cache.get(key);
        return v instanceof Boolean ? (Boolean) v : defValue;
    }

    @Override public boolean contains(String key) { return cache.containsKey(key); }

    @Override public PreferencesEditor edit() { return new Editor(); }

    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        listeners.add(listener);
    }

    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        listeners.remove(listener);
    }

    private final class Editor implements PreferencesEditor {
        private final Map<String, Object> puts = new HashMap<>();
        private final Set<String> removes = new HashSet<>();
        private boolean clear;

        private PreferencesEditor put(String key, Object value) {
            if (value == null) { removes.add(key); puts.remove(key); } else { puts.put(key, value); removes.remove(key); }
            return this;
        }

        @Override public PreferencesEditor putString(String key, String value) { return put(key, value); }
        @Override public PreferencesEditor putStringSet(String key, Set<String> values) {
            return put(key, values == null ? null : new LinkedHashSet<>(values));
        }
        @Override public PreferencesEditor putInt(String key, int value) { return put(key, value); }
        @Override public PreferencesEditor putLong(String key, long value) { return put(key, value); }
        @Override public PreferencesEditor putFloat(String key, float value) { return put(key, value); }
        @Override public PreferencesEditor putBoolean(String key, boolean value) { return put(key, value); }
        @Override public PreferencesEditor remove(String key) { return put(key, null); }
        @Override public PreferencesEditor clear() { clear = true; return this; }

        @Override public boolean commit() {
            synchronized (BinaryPreferences.this) {
                Set<String> changed = new LinkedHashSet<>();
                if (clear) { changed.addAll(cache.keySet()); removes.addAll(cache.keySet()); }
                removes.removeAll(puts.keySet());
                for (String key : removes) {
                    cache.remove(key);
                    File file = new File(valuesDir, key);
                    if (file.exists() && !file.delete()) return false;
                    changed.add(key);
                }
                if (!puts.isEmpty() && !valuesDir.isDirectory() && !valuesDir.mkdirs()) return false;
                for (Map.Entry<String, Object> e : puts.entrySet()) {
                    try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(valuesDir, e.getKey())))) {
                        write(out, e.getValue());
                    } catch (IOException ex) {
                        return false;
                    }
                    cache.put(e.getKey(), e.getValue());
                    changed.add(e.getKey());
                }
                for (String key : changed) {
                    for (OnSharedPreferenceChangeListener l : listeners) l.onSharedPreferenceChanged(BinaryPreferences.this, key);
                }
                return true;
            }
        }

        /**
         * The write runs at once on the calling thread, unlike binaryprefs, whose apply() hands
         * the write to a background executor.
         */
        @Override public void apply() { commit(); }
    }
}
