/*
 * Shows a video course's sub-section folders in a list, titled with the package name from the
 * intent. In onCreate, ButterKnife fills the three bound fields.
 * CommonMethods.populateVideoSubSectionData then fills the list from the video_data JSON extra.
 * The close icon and its static wrapper both go back.
 */
package com.app.EdugorillaTest1.Views;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Adapter.ViewColorUtils;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.R;

import com.pixplicity.easyprefs.library.Prefs;

public class VideoSubsection extends EduGorillaBaseAppCompatActivity {
    @BindView(R.id.title_page)
    public TextView page_title;
    @BindView(R.id.iv_close)
    public  ImageView iv_close;
    @BindView(R.id.rv_video_course_folder)
    public RecyclerView rv_video_course_folder;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_subsection);

        // Must follow setContentView, because the bound views are looked up in the decor view and
        // a missing id makes binding throw.
        ButterKnife.bind(this,getWindow().getDecorView());

        CommonMethods.populateVideoSubSectionData(getIntent().getStringExtra("video_data"),rv_video_course_folder,this);
        String video_title = getIntent().getStringExtra("package_name");
        page_title.setText(video_title);
        iv_close.setOnClickListener(this::onCloseClick);
        // The heading color applies only when that preference is saved.
        if (Prefs.contains("heading_text_color")) {
            ViewColorUtils.applyTextColor("heading_text_color",page_title);
        }
        CommonMethods.setImageDynamicColor(iv_close, getDrawable(R.drawable.ic_arrow_back_black_24dp));
    }

    /**
     * Static entry point that closes the given screen as its close icon does.
     */
    public static void handleCloseClick(VideoSubsection target, View view) {
        target.onCloseClick(view);
    }

    private void onCloseClick(View view) {
        onBackPressed();
    }
}
