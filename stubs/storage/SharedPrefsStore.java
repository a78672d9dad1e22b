// Stand-in for the PhonePe intent SDK's preference store made by its object factory (not served), named by CustomDialogs/UpiAppLaunchListener.
package storage;

import android.content.Context;

import core.Engine;
import core.Plugin;

public final class SharedPrefsStore extends KeyValueStore implements Plugin {

    @Override
    public void init(Engine engine, Engine.Params params) {
        preferences = Engine.context.getSharedPreferences("phonepe_intent_sdk", Context.MODE_PRIVATE);
    }

    @Override
    public boolean isCachingAllowed() {
        return true;
    }
}
