/*
 * Shows a list of L3 entries by name and reports a tap as name, url and id to the OnL3ItemClicked
 * callback. With autoskip on and exactly one entry, binding that row reports it without any tap. A
 * helper also animates a counter text of the form "a/b".
 */
package com.app.EdugorillaTest1.Adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Modals.L3;
import com.app.EdugorillaTest1.R;
import com.tuyenmonkey.mkloader.MKLoader;

import java.util.ArrayList;
import timber.log.Timber;

public class L3Adapter extends RecyclerView.Adapter<L3Adapter.L3ViewHolder> {
    /**
     * When true and the list holds exactly one item, every bind of that row fires the click
     * callback, so a rebind fires it again.
     */
    public boolean autoskip = false;
    private ArrayList<L3> l3List;
    private Context context;
    private ArrayList<String> url_list;
    private OnL3ItemClicked onL3ItemClicked;
    private TextView textView;

    public L3Adapter(ArrayList<L3> l3List, Context context, OnL3ItemClicked onL3ItemClicked) {

        this.l3List = l3List;
        this.context = context;
        this.url_list = url_list;
        this.onL3ItemClicked = onL3ItemClicked;

    }

    public interface OnL3ItemClicked {
        void onItemClicked(String l3name, String url, int l3id);
    }

    public class L3ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.l1_title)
        public TextView li_title;

        private TextView score;

        @BindView(R.id.MKLoader)
        public MKLoader mkLoader;

        public L3ViewHolder(View view) {
            super(view);

            score = view.findViewById(R.id.score);


            // Fills li_title and mkLoader by their annotations; score is looked up by hand above.
            ButterKnife.bind(this, view);
        }
    }

    public static void onItemClick(L3Adapter l3Adapter, int position, View view)
    {
        l3Adapter.handleItemClick(position,view);


    }
    private void handleItemClick(int position, View view) {
        onL3ItemClicked.onItemClicked(l3List.get(position).getName(), l3List.get(position).getUrl(), l3List.get(position).getId());
        Timber.d("Adapter4 %s", new Object[]{l3List.get(position).getId()});
    }

    /**
     * Runs two counters from initialValue, one to finalValue over 1000 ms and one to finalValue2
     * over 499 ms. Only the first has a listener, so the text changes on its frames and reads the
     * second's current value. Example: (0, 10, 5) ends as "10/5", with the right side fixed at 5
     * from about halfway.
     */
    public void animateTextView(int initialValue, int finalValue, int finalValue2, final TextView textview) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(initialValue, finalValue);
        ValueAnimator valueAnimator2 = ValueAnimator.ofInt(initialValue, finalValue2);
        valueAnimator.setDuration(1000);
        valueAnimator2.setDuration(499);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                textview.setText(valueAnimator.getAnimatedValue().toString() + "/" + valueAnimator2.getAnimatedValue().toString());
            }
        });
        valueAnimator2.start();
        valueAnimator.start();
    }

    @Override
    public int getItemCount() {
        return l3List.size();
    }

    @Override
    public void onBindViewHolder(L3ViewHolder holder, int position) {
        holder.li_title.setText(l3List.get(position).getName());


        // The listener keeps the bind-time position and looks the item up again when tapped.
        holder.itemView.setOnClickListener(v -> onItemClick(this,position,v));

        if (getItemCount() == 1 && autoskip) {
            onL3ItemClicked.onItemClicked(l3List.get(position).getName(), l3List.get(position).getUrl(), l3List.get(position).getId());
        }
    }

    @Override
    public L3ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row reuses the l1_list_item layout, which supplies the title and loader ids bound
        // above.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.l1_list_item, parent, false);
        L3ViewHolder l3ViewHolder = new L3ViewHolder(view);

        return l3ViewHolder;
    }
}
