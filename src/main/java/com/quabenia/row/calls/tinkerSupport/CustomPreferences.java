/*
 * Keeps the API domain and stage in a private preferences file. Each setter writes one key with
 * apply, which updates memory at once and writes to disk in the background, so a read made right
 * after already sees the new value.
 */
package com.quabenia.row.calls.tinkerSupport;

import android.content.Context;
import android.content.SharedPreferences;

public class CustomPreferences {

    public static final String PREFS_NAME = "custom_preferences";
    public static final String API_DOMAIN = "api_domain";
    public static final String API_STAGE  = "api_stage";

    private final SharedPreferences preferences;

    public CustomPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setAPIDomain(String domain) {
        preferences.edit().putString(API_DOMAIN, domain).apply();
    }

    public void setAPIStage(String stage) {
        preferences.edit().putString(API_STAGE, stage).apply();
    }
}
