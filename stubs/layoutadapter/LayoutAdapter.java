// Stand-in for the third-party card adapter base that TestomonialAdapter extends (not served; named layoutadapter.LayoutAdapter in the tree): one card per list item, inflated from onSetView(), filled by onBindView.
package layoutadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class LayoutAdapter extends RecyclerView.Adapter<LayoutAdapter.Holder> {

    private final Context context;
    private final ArrayList<?> items;

    public LayoutAdapter(Context context, ArrayList<?> items, Boolean showThreeImages) {
        this.context = context;
        this.items = items;
    }

    public abstract int onSetView();

    public abstract void onBindView(Holder holder, int position);

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(onSetView(), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        onBindView(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
