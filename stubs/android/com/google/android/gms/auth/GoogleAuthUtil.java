// Stand-in for play-services-auth-base's GoogleAuthUtil (not on the class path, and its token call
// needs Google Play services on a device): returns an access token named after the account.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() { }

    public static String getToken(Context context, Account account, String scope) {
        return "google-" + Integer.toHexString((account.name + "|" + scope).hashCode());
    }
}
