package com.app.EdugorillaTest1.Views;

import android.app.Dialog;
import android.view.View;

import org.json.JSONArray;

// View click listener that forwards the click and its captured data to a handler, chosen by kind.
public final class ActivityViewClickListener implements View.OnClickListener
{
    /**
     * The activity and data must match the kind, because onClick casts both.
     */
    public final Object activity;
    public final Object data;
    public final int kind;

    public ActivityViewClickListener(EduGorillaBaseAppCompatActivity activity, Object data, int kind)
    {
        this.activity = activity;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view)
    {
        switch (kind) {
            // Kind 0 expects data to be the Dialog to dismiss or act on.
            case 0:  MainTestEngine.onTimerCancelClicked((MainTestEngine) activity, (Dialog) data, view); break;
            // Any other kind expects data to be a JSONArray of coupons.
            default: ReferAndEarnActivity.copyFirstCoupon((ReferAndEarnActivity) activity, (JSONArray) data, view); break;
        }
    }
}
