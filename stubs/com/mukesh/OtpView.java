// Stand-in for OtpView of com.github.mukeshsolanki:android-otpview-pinview (served only by JitPack): a one-line text
// field for the code whose underline takes the line colour set on it.
package com.mukesh;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ViewCompat;

public class OtpView extends AppCompatEditText {

    public OtpView(Context context) {
        super(context);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLineColor(int color) {
        // Tints one underline; the library draws one line per digit.
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color));
    }
}
