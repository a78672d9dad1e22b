// Stand-in for the Stripe 3DS2 SDK's challenge button (not served), named by CustomDialogs/BoundClickListener.
package com.stripe.android.stripe3ds2.views;

import android.content.Context;
import android.widget.Button;

public class ThreeDS2Button extends Button {

    public ThreeDS2Button(Context context) {
        super(context);
    }
}
