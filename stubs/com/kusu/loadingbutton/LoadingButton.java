// Stand-in for com.kusu.loadingbutton.LoadingButton (served only by JitPack): a button that, while loading, hides its
// text and shows a spinning progress circle instead.
package com.kusu.loadingbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public class LoadingButton extends AppCompatButton {

    private final CircularProgressDrawable progress;
    private CharSequence buttonText;
    private boolean loading;

    public LoadingButton(Context context) {
        this(context, null);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = new CircularProgressDrawable(context);
        progress.setCallback(this);
        buttonText = getText();
    }

    public void setButtonText(String text) {
        buttonText = text;
        if (!loading) {
            setText(text);
        }
    }

    public void showLoading() {
        if (loading) {
            return;
        }
        loading = true;
        buttonText = getText();
        setText("");
        progress.setColorSchemeColors(getCurrentTextColor());
        progress.start();
        invalidate();
    }

    public void hideLoading() {
        if (!loading) {
            return;
        }
        loading = false;
        progress.stop();
        setText(buttonText);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == progress || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (loading) {
            int size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                    getHeight() - getPaddingTop() - getPaddingBottom());
            int left = (getWidth() - size) / 2;
            int top = (getHeight() - size) / 2;
            progress.setBounds(left, top, left + size, top + size);
            progress.draw(canvas);
        }
    }
}
