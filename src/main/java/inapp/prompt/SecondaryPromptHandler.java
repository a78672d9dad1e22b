/*
 * Binds an ActivityHandler to the given activity with the fixed code 3111, distinct from
 * SelfHandledPromptHandler's 4222.
 */
package inapp.prompt;

import android.app.Activity;

import handler.ActivityHandler;

public class SecondaryPromptHandler extends ActivityHandler {

    public SecondaryPromptHandler(Activity activity) {
        super(activity, 3111);
    }
}
