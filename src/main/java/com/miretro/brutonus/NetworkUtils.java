/*
 * Two static helpers that share no state: a check for a connected active network, and a blocking
 * GET that reads a whole response body into a String.
 */
package com.miretro.brutonus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Network helpers: the connectivity check and the GET that fetches the media host's documents. */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network, info is null, and that counts as offline.
        return info != null && info.isConnected();
    }

    /** GETs the URL and returns the body, or null when the request fails. */
    public static String getJSONString(String url) {
        // This call blocks, so it must run off the main thread. Any IOException, including a
        // malformed URL, leads to the null return, and try-with-resources closes the stream either
        // way.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            // Bytes are decoded only after all of them are read, so a multi-byte character split
            // across two reads still decodes correctly.
            return body.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
