// Stand-in for the MoEngage SDK's AppBackgroundListener (an analytics service that is not rebuilt here): hears when
// the app goes to the background.
package com.moengage.core.listeners;

import android.content.Context;

import com.moengage.core.model.AppBackgroundData;

public interface AppBackgroundListener {

    void onAppBackground(Context context, AppBackgroundData data);
}
