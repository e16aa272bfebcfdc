// Stand-in for the Yandex auth SDK (com.yandex.authsdk): the served 2.1.0 lacks YandexAuthOptions.Builder.
// Written from the app's calls only. The OAuth token a sign-in gives.
package com.yandex.authsdk;

public class YandexAuthToken {
    private final String value;

    public YandexAuthToken(String value) { this.value = value; }

    public String getValue() { return value; }
}
