package com.app.EdugorillaTest1.Views;

import android.os.Bundle;

import com.app.EdugorillaTest1.databinding.ActivityAllExamsPopularExamsForNewDesignBinding;

/**
 * Exam picker (popular and all exams), opened for a logged-in user who has no exam set. Splash
 * starts it with "data", "student", "test_taken" and "test_avail".
 */
public class AllExamsPopularExamsForNewDesign extends EduGorillaBaseAppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAllExamsPopularExamsForNewDesignBinding binding = ActivityAllExamsPopularExamsForNewDesignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
