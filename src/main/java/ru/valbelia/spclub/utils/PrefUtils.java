/*
 * Saves and reads the API key, the current user and the default delivery office in one private
 * preferences file, storing objects as Gson JSON. Each write uses commit, which writes
 * synchronously before returning.
 */
package ru.valbelia.spclub.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import ru.valbelia.spclub.network.model.SkladOffice;
import ru.valbelia.spclub.network.model.User;

public class PrefUtils {

    @Deprecated
    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("APP_PREF", Context.MODE_PRIVATE);
    }

    @Deprecated
    public static void storeApiKey(Context context, String apiKey) {
        // Each store call opens its own editor, so the three values are saved independently.
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString("API_KEY", apiKey);
        editor.commit();
    }

    @Deprecated
    public static String getApiKey(Context context) {
        return getSharedPreferences(context).getString("API_KEY", "");
    }

    @Deprecated
    public static SkladOffice getUserDefaultDelivery(Context context) {
        // With nothing stored the JSON is null, and Gson returns null for it, so callers get null
        // rather than an empty object.
        String json = getSharedPreferences(context).getString("USER_DEFAULT_DELIVERY", null);
        return new Gson().fromJson(json, SkladOffice.class);
    }

    @Deprecated
    public static void storeUserDefaultDelivery(Context context, SkladOffice defaultDelivery) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString("USER_DEFAULT_DELIVERY", new Gson().toJson(defaultDelivery));
        editor.commit();
    }

    @Deprecated
    public static void storeUser(Context context, User user) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString("CURRENT_USER", new Gson().toJson(user));
        editor.commit();
    }

    @Deprecated
    public static User getUser(Context context) {
        // As with the delivery office, a missing entry yields null.
        String json = getSharedPreferences(context).getString("CURRENT_USER", null);
        return new Gson().fromJson(json, User.class);
    }

}
