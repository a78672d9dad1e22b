/*
 * Binds an ActivityHandler to the given activity with the fixed code 4222, distinct from
 * SecondaryPromptHandler's 3111.
 */
package inapp.prompt;

import android.app.Activity;

import handler.ActivityHandler;

public class SelfHandledPromptHandler extends ActivityHandler {

    public SelfHandledPromptHandler(Activity activity) {
        super(activity, 4222);
    }
}
