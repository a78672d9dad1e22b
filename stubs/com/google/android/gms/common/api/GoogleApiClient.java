// Stand-in for Google Play services' GoogleApiClient (play-services-base; the Play services connection is not rebuilt
// here): it keeps the context and the options of each API added to it. The stood-in services are always reachable,
// so the connection never fails and the connection-failed listener is never called.
package com.google.android.gms.common.api;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GoogleApiClient {

    private final Context context;
    private final Map<Api<?>, Object> apiOptions;

    private GoogleApiClient(Context context, Map<Api<?>, Object> apiOptions) {
        this.context = context;
        this.apiOptions = apiOptions;
    }

    public Context getContext() {
        return context;
    }

    /** The options the API was added with, or null when it was not added (used by the stood-in APIs). */
    @SuppressWarnings("unchecked")
    public <O> O getApiOptions(Api<O> api) {
        return (O) apiOptions.get(api);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {

        private final Context context;
        private final Map<Api<?>, Object> apiOptions = new LinkedHashMap<>();

        public Builder(Context context) {
            if (context == null) {
                throw new NullPointerException("Context must not be null");
            }
            this.context = context;
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            if (activity == null) {
                throw new NullPointerException("Null activity is not permitted.");
            }
            // The listener is dropped and no lifecycle is followed; the real client connects and
            // disconnects with the activity.
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            if (api == null || options == null) {
                throw new NullPointerException("Api and its options must not be null");
            }
            apiOptions.put(api, options);
            return this;
        }

        public GoogleApiClient build() {
            if (apiOptions.isEmpty()) {
                throw new IllegalArgumentException("must call addApi() to add at least one API");
            }
            return new GoogleApiClient(context, new LinkedHashMap<>(apiOptions));
        }
    }
}
