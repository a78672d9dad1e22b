/*
 * Builds and shows a full-width dialog that lists exams from a JSON array through
 * OfferViewAdapter. setDialog must run before showDialog, because it creates the Dialog that
 * showDialog displays. The close button, or onCloseClicked, dismisses the dialog.
 */
package com.app.EdugorillaTest1;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Adapter.MiscUtilsKt;
import com.app.EdugorillaTest1.Adapter.OfferViewAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestseriesDescriptionDialog {

    private Context context;
    private JSONArray exam_list;
    private JSONObject object_descendents;
    private Dialog ts_description_dialog;
    private RecyclerView recyclerView_exams;

    public TestseriesDescriptionDialog(Context context, JSONArray exam_list,JSONObject object_descendents){
        this.context = context;
        this.exam_list = exam_list;
        this.object_descendents = object_descendents;
    }

    public void setDialog(){
        ts_description_dialog = new Dialog(context);
        ts_description_dialog.setContentView(R.layout.package_detail_dialog);
        // Touches outside the dialog don't close it; only the close button does.
        ts_description_dialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the layout's own shape and corners show.
        ts_description_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView btn_close = ts_description_dialog.findViewById(R.id.close_btn);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        MiscUtilsKt.copyWindowAttributes(ts_description_dialog,layoutParams);

        // Width is overridden after the helper fills layoutParams and before they are applied, so
        // the dialog spans the full screen width.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        ts_description_dialog.getWindow().setAttributes(layoutParams);

        recyclerView_exams = ts_description_dialog.findViewById(R.id.recycler_view);

        OfferViewAdapter offerViewAdapter = new OfferViewAdapter(context,exam_list,object_descendents);

        recyclerView_exams.setLayoutManager(new LinearLayoutManager(context));

        recyclerView_exams.setAdapter(offerViewAdapter);

        btn_close.setOnClickListener(v ->{
            dismissDialog(v);
        });
    }

    public void showDialog(){
        ts_description_dialog.show();
    }

    /**
     * Static route that dismisses the given dialog, the same as tapping its close button.
     */
    public static void onCloseClicked(TestseriesDescriptionDialog target, View view) {
        target.dismissDialog(view);
    }

    private void dismissDialog(View view){
        ts_description_dialog.dismiss();
    }
}
