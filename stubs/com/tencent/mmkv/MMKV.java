// Replaces com.tencent.mmkv.MMKV (served, but its native library can't load under Robolectric):
// the same calls over one SharedPreferences file.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static SharedPreferences store;

    public static String initialize(Context context) {
        store = context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE);
        return context.getFilesDir().getPath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        if (store == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return new MMKV();
    }

    public boolean encode(String key, String value) { return store.edit().putString(key, value).commit(); }
    public boolean encode(String key, int value) { return store.edit().putInt(key, value).commit(); }
    public boolean encode(String key, long value) { return store.edit().putLong(key, value).commit(); }
    public boolean encode(String key, boolean value) { return store.edit().putBoolean(key, value).commit(); }

    public String decodeString(String key) { return decodeString(key, null); }
    public String decodeString(String key, String defaultValue) { return store.getString(key, defaultValue); }
    public int decodeInt(String key) { return decodeInt(key, 0); }
    public int decodeInt(String key, int defaultValue) { return store.getInt(key, defaultValue); }
    public boolean decodeBool(String key) { return decodeBool(key, false); }
    public boolean decodeBool(String key, boolean defaultValue) { return store.getBoolean(key, defaultValue); }

    public boolean getBoolean(String key, boolean defaultValue) { return store.getBoolean(key, defaultValue); }
    public MMKV putBoolean(String key, boolean value) { encode(key, value); return this; }
    public MMKV putString(String key, String value) { encode(key, value); return this; }
    public MMKV remove(String key) { removeValueForKey(key); return this; }
    public void removeValueForKey(String key) { store.edit().remove(key).commit(); }
}
