// Stand-in for Google Identity Services' authorization client: grants at once a token
// for the first com.google account on the device (see standin.StandInTokens).
package com.google.android.gms.auth.api.identity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import standin.StandInTokens;

public class AuthorizationClient {
    static final String EXTRA_ACCESS_TOKEN = "access_token";

    private final Context context;

    AuthorizationClient(Context context) {
        this.context = context;
    }

    /**
     * The request, and so its scopes, is ignored; the library authorizes exactly the requested
     * scopes.
     */
    public Task<AuthorizationResult> authorize(AuthorizationRequest request) {
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        if (accounts.length == 0) {
            return Tasks.forException(
                    new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "No Google account on this device")));
        }
        return Tasks.forResult(new AuthorizationResult(StandInTokens.forAccount(accounts[0].name)));
    }

    public AuthorizationResult getAuthorizationResultFromIntent(Intent intent) throws ApiException {
        String token = intent == null ? null : intent.getStringExtra(EXTRA_ACCESS_TOKEN);
        if (token == null) {
            throw new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR, "No authorization result in the intent"));
        }
        return new AuthorizationResult(token);
    }
}
