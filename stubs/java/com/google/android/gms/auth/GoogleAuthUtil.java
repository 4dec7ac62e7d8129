// Stand-in for Google Play services' GoogleAuthUtil: issues a stand-in token for any
// com.google account present on the device (see standin.StandInTokens).
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import java.io.IOException;
import standin.StandInTokens;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope)
            throws IOException, GoogleAuthException {
        for (Account account : AccountManager.get(context).getAccountsByType("com.google")) {
            if (account.name.equals(accountName)) {
                return StandInTokens.forAccount(account.name);
            }
        }
        throw new GoogleAuthException("Unknown account: " + accountName);
    }

    public static void clearToken(Context context, String token)
            throws GoogleAuthException, IOException {
        // Tokens are derived, not cached: nothing to clear.
    }
}
