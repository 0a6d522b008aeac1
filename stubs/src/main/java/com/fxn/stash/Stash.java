// Stand-in for com.fxn.stash.Stash (Stash key-value store, not served): a small working replacement
// over SharedPreferences and Gson with the static methods the app calls. Strings are stored as they
// are, any other value as its Gson JSON; putting null removes the key. Reading an absent key gives
// the default (getString), null (getObject) or an empty list (getArrayList).
package com.fxn.stash;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

public final class Stash {

    private static final String PREFS_NAME = "stash";

    private static final Gson gson = new Gson();
    private static SharedPreferences prefs;

    private Stash() {
    }

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        if (value == null) {
            remove(key);
        } else {
            prefs().edit().putString(key, value).apply();
        }
    }

    public static void put(String key, Object value) {
        if (value == null) {
            remove(key);
        } else {
            prefs().edit().putString(key, gson.toJson(value)).apply();
        }
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static <T> T getObject(String key, Class<T> tClass) {
        String json = prefs().getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, tClass);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> ArrayList<T> getArrayList(String key, Class<T> tClass) {
        String json = prefs().getString(key, null);
        ArrayList<T> list = null;
        if (json != null) {
            try {
                list = gson.fromJson(json,
                        TypeToken.getParameterized(ArrayList.class, tClass).getType());
            } catch (JsonParseException e) {
                list = null;
            }
        }
        return list != null ? list : new ArrayList<T>();
    }

    private static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    private static SharedPreferences prefs() {
        if (prefs == null) {
            throw new IllegalStateException("Stash.init(context) has not been called");
        }
        return prefs;
    }
}
