/*
 * Stand-in for Google sign-in (com.google.android.gms.auth.api.signin). The sign-in intent opens
 * the stand-in sign-in screen (SignInActivity), which signs in the account set with setAccount, or
 * gives a cancelled status (12501) with none set. The account signed in is kept until signOut.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    static final int SIGN_IN_CANCELLED = 12501;
    static final String EXTRA_SERVER_CLIENT_ID = "server_client_id";
    static final String EXTRA_STATUS = "status";
    static final String EXTRA_ID = "id";
    static final String EXTRA_NAME = "name";
    static final String EXTRA_ID_TOKEN = "id_token";

    static String accountId;
    static String accountName;
    static GoogleSignInAccount signedIn;

    /** The account the next sign-ins give; a null id means none, so the user cancels. */
    public static void setAccount(String id, String displayName) {
        accountId = id;
        accountName = displayName;
    }

    /** The account signed in to this app, or null after signOut or before any sign-in. */
    public static GoogleSignInAccount getSignedInAccount() {
        return signedIn;
    }

    public Intent getSignInIntent(GoogleApiClient client) {
        GoogleSignInOptions options = client.getOptions(Auth.GOOGLE_SIGN_IN_API);
        return new Intent(client.getContext(), SignInActivity.class)
                .putExtra(EXTRA_SERVER_CLIENT_ID, options == null ? null : options.getServerClientId());
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        int status = data == null ? SIGN_IN_CANCELLED : data.getIntExtra(EXTRA_STATUS, SIGN_IN_CANCELLED);
        GoogleSignInAccount account = status != 0 ? null : new GoogleSignInAccount(data.getStringExtra(EXTRA_ID),
                data.getStringExtra(EXTRA_NAME), data.getStringExtra(EXTRA_ID_TOKEN));
        return new GoogleSignInResult(account, new Status(status));
    }

    public PendingResult<Status> signOut(GoogleApiClient client) {
        signedIn = null;
        return new PendingResult<Status>(new Status(0));
    }
}
