/*
 * Gets the current Firebase Cloud Messaging token and posts it as JSON to a configured endpoint,
 * with the site's session cookies attached. sendCurrentToken asks Firebase for the token
 * asynchronously and passes it to sendToken on success, or logs a warning on failure. sendToken
 * can also be called directly with a known token. The HTTP request runs on a new background
 * thread, and its outcome is only logged.
 */
package com.zenterel.app;

import android.content.Context;
import android.util.Log;
import android.webkit.CookieManager;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

final class TokenRegistrar {
    private static final String TAG = "TokenRegistrar";

    private TokenRegistrar() {
    }

    static void sendCurrentToken(final Context appContext) {
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String token) {
                TokenRegistrar.sendToken(appContext, token);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exc) {
                Log.w(TAG, "Could not fetch FCM token", exc);
            }
        });
    }

    static void sendToken(final Context appContext, final String token) {
        // A null or empty token returns here, before any resource lookup or thread start.
        if (token == null || token.isEmpty()) {
            return;
        }
        // The endpoint, site URL and cookies are read on the caller's thread; the worker thread
        // only uses these captured final values.
        final String endpoint = appContext.getString(R.string.fcm_token_endpoint);
        final String siteUrl = appContext.getString(R.string.site_url);
        // Site session cookies let the server tie the token to the logged-in user
        final String cookies = CookieManager.getInstance().getCookie(siteUrl);
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(endpoint).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    // getCookie can return null when no cookie is stored for siteUrl, and then no
                    // Cookie header is sent.
                    if (cookies != null) {
                        conn.setRequestProperty("Cookie", cookies);
                    }
                    // Only double quotes are escaped; for example, token a"b produces
                    // {"token":"a\"b","platform":"android"}.
                    String json = "{\"token\":\"" + token.replace("\"", "\\\"") + "\",\"platform\":\"android\"}";
                    try (OutputStream os = conn.getOutputStream()) {
                        os.write(json.getBytes(StandardCharsets.UTF_8));
                    }
                    // Any status from 200 to 299, such as 204, counts as success.
                    int code = conn.getResponseCode();
                    if (code >= 200 && code < 300) {
                        Log.i(TAG, "Push token registered with server");
                    } else {
                        Log.w(TAG, "Push token registration failed, HTTP " + code);
                    }
                } catch (Exception e) {
                    // Timeouts and other errors are logged and not retried.
                    Log.w(TAG, "Push token registration error", e);
                } finally {
                    // conn is still null here if building the URL or opening the connection threw.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }
}
