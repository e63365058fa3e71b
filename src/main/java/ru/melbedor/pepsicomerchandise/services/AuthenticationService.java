/*
 * Reads the sign-in access token from a private preferences file; being signed in means only that
 * a token is stored there.
 */
package ru.melbedor.pepsicomerchandise.services;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the access token that the server gave at sign-in in the app's preferences.
 */
@Singleton
public class AuthenticationService {
    private static final String SHARED_PREFERENCES_NAME = "ru.melbedor.pepsicomerchandise.AuthenticationService";
    private static final String ACCESS_TOKEN = "ACCESS_TOKEN";

    private final Context context;

    @Inject
    public AuthenticationService(Context context) {
        this.context = context;
    }

    public boolean isLoggedIn() {
        // Preferences are read on every call, so a token stored or removed elsewhere shows here at
        // once.
        return getAuthToken() != null;
    }

    public String getAuthToken() {
        return getSharedPreferences().getString(ACCESS_TOKEN, null);
    }

    private SharedPreferences getSharedPreferences() {
        // MODE_PRIVATE keeps the file to this app.
        return context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
