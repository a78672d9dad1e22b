package com.app.EdugorillaTest1.Views;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.EdugorillaTest1.R;

/**
 * In-app web page (terms, privacy policy); started with "title" and "url".
 */
public class AppWebView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_web_view);
    }
}
