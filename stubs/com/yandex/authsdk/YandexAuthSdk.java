// Stand-in for the Yandex auth SDK (com.yandex.authsdk): the served 2.1.0 lacks YandexAuthOptions.Builder.
// Written from the app's calls only. The login intent opens no sign-in page here, so it comes back with
// RESULT_CANCELED and sign-in never succeeds by itself; a token comes only in a RESULT_OK result that
// carries EXTRA_TOKEN.
package com.yandex.authsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Set;

public class YandexAuthSdk {
    public static final String EXTRA_SCOPES = "com.yandex.authsdk.EXTRA_SCOPES";
    public static final String EXTRA_TOKEN = "com.yandex.authsdk.EXTRA_TOKEN";

    private final Context context;
    private final YandexAuthOptions options;

    public YandexAuthSdk(Context context, YandexAuthOptions options) {
        this.context = context;
        this.options = options;
    }

    /** An intent that names the requested scopes and resolves to no activity of the app. */
    public Intent createLoginIntent(Context context, Set<String> scopes) {
        Intent intent = new Intent("com.yandex.auth.intent.action.LOGIN");
        intent.putStringArrayListExtra(EXTRA_SCOPES, new ArrayList<>(scopes));
        return intent;
    }

    /** The token of a login result, or null when the login did not succeed. */
    public YandexAuthToken extractToken(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) return null;
        String token = data.getStringExtra(EXTRA_TOKEN);
        return token == null ? null : new YandexAuthToken(token);
    }
}
