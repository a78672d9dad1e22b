/*
 * Binds testimonial entries to rows built on the LayoutAdapter base class. Each row fills name,
 * exam and quote text from a TestModel and loads the profile picture with Glide.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.EdugorillaTest1.Modals.TestModel;
import com.app.EdugorillaTest1.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class TestomonialAdapter extends layoutadapter.LayoutAdapter {
    public Context context;
    public ArrayList<TestModel> arrayList;
    /**
     * The same list is passed to the base class and kept here; it is raw, so every element must be
     * a TestModel or onBindView fails on the cast.
     */
    public TestomonialAdapter(final Context context, final ArrayList arr, final Boolean showThreeImages) {
        super(context, arr, showThreeImages);
        this.arrayList = arr;
        this.context = context;
    }

    @Override
    public int onSetView() {
        return R.layout.testomonial;
    }

    @Override
    public void onBindView(final Holder holder, final int i) {

        TextView textView_name = (TextView) holder.itemView.findViewById(R.id.tv_name);
        TextView tv_exam = (TextView) holder.itemView.findViewById(R.id.tv_exam);
        TextView tv_quotes = (TextView) holder.itemView.findViewById(R.id.tv_quotes);
        ImageView imageView = ((ImageView) holder.itemView.findViewById(R.id.iv_profile));

        // i indexes arrayList directly, so it must lie within the list passed to the constructor.
        TestModel ts = arrayList.get(i);

        textView_name.setText(ts.getName());
        tv_exam.setText(ts.getExam());
        tv_quotes.setText(ts.getQuotes());

        // Glide loads the picture asynchronously into imageView, using the stored context for its
        // lifecycle.
        Glide.with(context).load(ts.getPic()).into(imageView);
    }
}
