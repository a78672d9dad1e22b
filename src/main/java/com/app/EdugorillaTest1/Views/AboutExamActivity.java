/*
 * Shows exactly one of two views for an exam. When the intent carries a URL, the page loads in the
 * binding's web view and the list is hidden. Otherwise the serialized update list feeds an
 * ExamUpdatesAdapter in a vertical list and the web view is hidden. The close arrow ends the
 * screen.
 */
package com.app.EdugorillaTest1.Views;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.EdugorillaTest1.Adapter.ExamUpdatesAdapter;
import com.app.EdugorillaTest1.Modals.ExamupdatesModel;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.databinding.ActivityAboutExamBinding;

import java.util.ArrayList;

/**
 * Exam details screen; started with "exam_detail_url" (String) or "exam_updates_list" (list of ExamupdatesModel).
 * The page is shown in the web view, the list (white-label builds) as cards.
 */
public class AboutExamActivity extends AppCompatActivity {

    public ActivityAboutExamBinding binding;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutExamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((TextView) findViewById(R.id.title_page)).setText(R.string.label_about_exam);
        findViewById(R.id.iv_close).setOnClickListener(view -> onBackClick(this, view));

        // The URL extra wins: the list extra is read only when the URL is absent, so an intent
        // carrying both shows just the page.
        String exam_detail_url = getIntent().getStringExtra("exam_detail_url");
        if (exam_detail_url != null) {
            binding.examUpdateList.setVisibility(View.GONE);
            // A plain WebViewClient keeps tapped links loading inside this web view instead of
            // handing them to an outside browser.
            binding.aboutExamWebView.setWebViewClient(new WebViewClient());
            binding.aboutExamWebView.loadUrl(exam_detail_url);
        } else {
            // getSerializableExtra returns an untyped Serializable, and the @SuppressWarnings on
            // onCreate covers this unchecked cast to the list type.
            ArrayList<ExamupdatesModel> exam_updates_list = (ArrayList<ExamupdatesModel>) getIntent().getSerializableExtra("exam_updates_list");
            binding.aboutExamWebView.setVisibility(View.GONE);
            binding.examUpdateList.setLayoutManager(new LinearLayoutManager(this));
            binding.examUpdateList.setAdapter(new ExamUpdatesAdapter(exam_updates_list));
        }
    }

    /**
     * Calls finish on the given activity, returning to whatever started it.
     */
    public static void onBackClick(AboutExamActivity activity, View view) {
        activity.finish();
    }
}
