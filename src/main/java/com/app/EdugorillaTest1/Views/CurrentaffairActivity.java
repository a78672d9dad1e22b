package com.app.EdugorillaTest1.Views;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.EdugorillaTest1.R;

/**
 * All current affairs; started without extras.
 */
public class CurrentaffairActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currentaffair);
    }
}
