/*
 * Animates a progress bar and its label between two values, choosing how to format the label by
 * mode. With extra "int" or type "/", the bar and label show from against to on every frame.
 * Otherwise the bar runs on a 0–100 scale through the interpolated value, and the label shows that
 * value followed by type as a suffix.
 */
package com.app.EdugorillaTest1;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.DecimalFormat;

public class ProgressBarAnimation extends Animation {
    private Context context;
    private ProgressBar progressBar;
    private TextView txtProgress;
    private float from;
    private float  to;
    private String extra;
    private String type;

    public ProgressBarAnimation(Context context, ProgressBar progressBar, TextView txtProgress,String extra,String type, float from, float to) {
        this.context = context;
        this.progressBar = progressBar;
        this.txtProgress = txtProgress;
        this.extra = extra;
        this.type = type;
        this.from = from;
        this.to = to;
        }

@Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
        // current value between from and to for this animation step
        float value = (to - from) * interpolatedTime + from;
        super.applyTransformation(interpolatedTime, t);
        // These branches never use the interpolated value, so each frame sets the same bar
        // progress and text.
        if(extra.equalsIgnoreCase("int")){
        progressBar.setMax((int) to);
        progressBar.setProgress((int) from);
        txtProgress.setText((int)from+type+(int)to);
        }
        else {
        if(type.equalsIgnoreCase("/")){
        progressBar.setMax((int) to);
        progressBar.setProgress((int) from);
        // Whole numbers print without decimals: from 7 and to 10.5 give "7/10.5", and from 7.5 and
        // to 10 give "7.5/10".
        if(from%1 ==0 && to%1 ==0){
        txtProgress.setText((int)from+type+(int)to);

        }else if(from%1 ==0 && to%1 !=0){
        txtProgress.setText((int)from+type+to);

        }else if(from%1 !=0 && to%1 ==0) {
        txtProgress.setText(from + type + (int) to);
        }else{
        txtProgress.setText(from + type + to);}
        }else {
        progressBar.setMax(100);
        progressBar.setProgress((int) value);

        DecimalFormat df = new DecimalFormat("0.00");
        // A value of 40.0 prints "40" plus the suffix, and 33.333 prints "33.33" through the
        // two-decimal format. NaN % 1 is NaN, which never equals 0, so NaN reaches the next check
        // and shows the not-attempted message.
        if (value%1 == 0) {
            txtProgress.setText(((int) value) + type);
        }else if(String.valueOf(value).equalsIgnoreCase("NaN")){
            txtProgress.setText(context.getResources().getString(R.string.report_not)+"\n"+context.getResources().getString(R.string.report_attempted));
        } else {
        txtProgress.setText(df.format(value) + type);
        }

        }
        }
        }
}
