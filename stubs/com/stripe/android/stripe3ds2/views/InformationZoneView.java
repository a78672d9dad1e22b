// Stand-in for the Stripe 3DS2 SDK's challenge information zone (not served), named by CustomDialogs/ActionClickListener and MultiTargetClickListener.
package com.stripe.android.stripe3ds2.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class InformationZoneView extends FrameLayout {

    private final TextView detailText;
    private final TextView expandText;

    public InformationZoneView(Context context) {
        super(context);
        detailText = new TextView(context);
        detailText.setVisibility(View.GONE);
        addView(detailText);
        expandText = new TextView(context);
        expandText.setVisibility(View.GONE);
        addView(expandText);
    }

    public static void b(InformationZoneView zone, View view) {
        zone.detailText.setVisibility(zone.detailText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public static void c(InformationZoneView zone, View view) {
        zone.expandText.setVisibility(zone.expandText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
