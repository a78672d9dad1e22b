// Stand-in for the Stripe 3DS2 SDK's challenge information zone (not served), named by CustomDialogs/ActionClickListener.
package com.stripe.android.stripe3ds2.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class InformationZoneView extends FrameLayout {

    private final TextView detailText;

    public InformationZoneView(Context context) {
        super(context);
        detailText = new TextView(context);
        detailText.setVisibility(View.GONE);
        addView(detailText);
    }

    public static void b(InformationZoneView zone, View view) {
        zone.detailText.setVisibility(zone.detailText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
