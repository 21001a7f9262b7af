package com.google.android.gms.auth;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Play services' GoogleAuthUtil: no Play services run here, so a token exists only
 * for an account and scope that was granted (grant); any other request needs the user's consent,
 * which Play services asks for with a recoverable error carrying its consent intent.
 */
public final class GoogleAuthUtil {
    public static final String ACTION_CONSENT = "com.google.android.gms.auth.CONSENT";
    private static final Map<String, String> granted = new HashMap<>();

    private GoogleAuthUtil() {
    }

    public static synchronized void grant(String email, String scope, String token) {
        granted.put(email + " " + scope, token);
    }

    public static synchronized String getToken(Context context, String email, String scope) throws UserRecoverableAuthException {
        String token = granted.get(email + " " + scope);
        if (token == null) {
            throw new UserRecoverableAuthException("NeedPermission",
                    new Intent(ACTION_CONSENT).putExtra("authAccount", email).putExtra("scope", scope), null);
        }
        return token;
    }
}
