// Stand-in for the Yandex auth SDK (com.yandex.authsdk): the served 2.1.0 lacks YandexAuthOptions.Builder.
// Written from the app's calls only. The options of a sign-in: here only whether to log.
package com.yandex.authsdk;

import android.content.Context;

public class YandexAuthOptions {
    private final Context context;
    private final boolean loggingEnabled;

    private YandexAuthOptions(Context context, boolean loggingEnabled) {
        this.context = context;
        this.loggingEnabled = loggingEnabled;
    }

    public Context getContext() { return context; }

    public boolean isLoggingEnabled() { return loggingEnabled; }

    public static class Builder {
        private final Context context;
        private boolean loggingEnabled;

        public Builder(Context context) { this.context = context; }

        public Builder enableLogging() {
            loggingEnabled = true;
            return this;
        }

        public YandexAuthOptions build() { return new YandexAuthOptions(context, loggingEnabled); }
    }
}
