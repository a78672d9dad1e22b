/*
 * ButterKnife.bind sets the four package-private view fields once the view exists. The Unbinder it
 * returns clears them again when the view is destroyed.
 */
package com.app.EdugorillaTest1.Fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Leaderboard page: the ranking list and the user's own position, score and photo. The views
 * are bound by LeaderBoardFragment_ViewBinding.
 */
public class LeaderBoardFragment extends Fragment {

    /**
     * Package-private so that the binding class in this package can assign them; they are null
     * outside the view's lifetime.
     */
    RecyclerView recyclerView;
    TextView tv_position;
    TextView tv_score_you;
    CircleImageView iv_you;

    private Unbinder unbinder;

    public LeaderBoardFragment() {
        super(R.layout.fragment_leader_board);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null again, so no code here may use them once
        // onDestroyView has run.
        unbinder.unbind();
    }
}
