/*
 * Shows the user's profile card. It uses a ProfileCardModal passed in the profile_card extra, or
 * fetches one from the API when none is given. populateView fills the name, contact fields and
 * image, and lays out the profile's getCoi items as chips at most two per row, breaking rows at
 * fixed positions. Editing opens EditProfile for a result. When that returns RESULT_OK for
 * REQUEST_CODE, the card is fetched and shown again. recycleSpace keeps the spacing decoration
 * from being added more than once across repeated populateView calls.
 */
package com.app.EdugorillaTest1.Views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Adapter.ChipsAdapter;
import com.app.EdugorillaTest1.Helpers.Utils;
import com.app.EdugorillaTest1.Modals.ProfileCardModal;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;




import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;


import com.google.gson.Gson;

import retrofit2.Callback;
import retrofit2.Call;

import timber.log.Timber;


public class MyProfile extends EduGorillaBaseAppCompatActivity {


    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.edit_profile)
    public Button edit_profile;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.address)
    public TextView address;
    @BindView(R.id.education)
    public TextView education;
    @BindView(R.id.tv_mobile)
    public TextView tv_mobile;
    @BindView(R.id.tv_email)
    public TextView tv_email;
    @BindView(R.id.page_title)
    public TextView page_title;
    @BindView(R.id.image)
    public CircleImageView image;
    @BindView(R.id.close)
    public ImageView close;
    private Context context;
    /**
     * Pairs the EditProfile launch with the check in onActivityResult; both must use the same
     * value.
     */
    private int REQUEST_CODE = 121;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_my_profile);
        // Binding must come before any use of the annotated views, including the close listener
        // set just below.
        ButterKnife.bind(this, this.getWindow().getDecorView());
        // Must be set before populateView runs, which throws IllegalArgumentException when context
        // is null.
        this.context = this;
        this.close.setOnClickListener(v -> closeClick(this, v));
        page_title.setText(getString(R.string.my_profile));
        ProfileCardModal profile = (ProfileCardModal) this.getIntent().getSerializableExtra("profile_card");
        if (profile != null) {
            this.populateView(profile);
        } else {
            this.getProfileCard();
        }

    }

    public static void onBackClicked(MyProfile target, View view) {
        target.onBackClicked(view);
    }

    private void onBackClicked(View view) {
        this.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    public void getProfileCard() {
        // The progress bar is hidden again in both callbacks, whether the call succeeds or fails.
        this.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getInstance().getClient(true).create(ApiInterface.class).getProfileCard().enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                Toast.makeText(MyProfile.this.context, MyProfile.this.getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                Timber.e("Error profile card: %s", new Object[]{throwable.getLocalizedMessage()});
                MyProfile.this.progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Gson serializer = new Gson();
                Response resp = ApiClient.getResponseModal(response.body());
                MyProfile.this.progressBar.setVisibility(View.INVISIBLE);

                // Any failure while reading the body, such as a null body, a missing result or
                // data Gson cannot map, is caught and shown as the same network toast.
                try {
                    Timber.d("response profile card: %s", new Object[]{response.body()});
                    ProfileCardModal modal = serializer.fromJson(resp.getResult().getData(), ProfileCardModal.class);
                    MyProfile.this.populateView(modal);
                } catch (Exception e) {
                    Toast.makeText(MyProfile.this.context, MyProfile.this.getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }
        });
    }

    public static void closeClick(MyProfile profile, View v) {
        profile.onBackClicked(v);
    }

    private void populateView(ProfileCardModal profile) {
        if (this.context != null) {
            Context builderContext = this.context;
            // Chips are limited to two per row, with gravity and row breaks supplied per position
            // by the static methods below.
            ChipsLayoutManager manager = ChipsLayoutManager.newBuilder(builderContext).setChildGravity(17).setScrollingEnabled(true).setMaxViewsInRow(2)
                    .setGravityResolver(MyProfile::chipGravityAt).setRowBreaker(MyProfile::breaksRowAt)
                    .setOrientation(ChipsLayoutManager.HORIZONTAL).setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT).withLastRow(true).build();
            SpacingItemDecoration spacing = new SpacingItemDecoration(100, 20);
            this.progressBar.setVisibility(View.INVISIBLE);
            ChipsAdapter adapter = new ChipsAdapter(profile.getCoi(), this.context);
            // Without this flag, each refresh after an edit would add another spacing decoration
            // on top of the earlier ones.
            if (this.recycleSpace) {
                this.recyclerview.addItemDecoration(spacing);
            }

            this.recyclerview.setLayoutManager(manager);
            this.recyclerview.setAdapter(adapter);
            this.recycleSpace = false;
            Utils.LoadImage(this, this.image, profile.getProfileImage(), R.drawable.user_profile);
            this.name.setText(Utils.capitalize(profile.getName()));
            this.address.setText(profile.getAddress());
            this.education.setText(profile.getQualification());
            this.tv_mobile.setText(profile.getPhoneNo());
            this.tv_email.setText(profile.getEmail());
            // The listener captures this specific card, so after a refresh the edit screen
            // receives the latest data.
            this.edit_profile.setOnClickListener(v -> editProfileClick(this, profile, v));
        } else {
            throw new IllegalArgumentException("you have passed null context to builder");
        }
    }

    public static int chipGravityAt(int position) {
        return getChipSpan(position);
    }

    /**
     * Returns the same value for every position, so all chips share one gravity.
     */
    public static int getChipSpan(int position) {
        return 17;
    }

    public static boolean breaksRowAt(int position) {
        return isSpecialRowIndex(position);
    }

    /**
     * Only positions 2, 6 and 11 return true. For example, 6 gives true and 5 gives false, so a
     * new row starts at those chips.
     */
    public static boolean isSpecialRowIndex(int position) {
        boolean result;
        if (position != 6 && position != 11 && position != 2) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    public static void editProfileClick(MyProfile profile, ProfileCardModal modal, View v) {
        profile.onEditProfileClicked(modal, v);
    }

    /**
     * Both static wrappers lead to the same private method that opens EditProfile.
     */
    public static void onEditProfileClicked(MyProfile target, ProfileCardModal modal, View v) {
        target.onEditProfileClicked(modal, v);
    }

    private void onEditProfileClicked(ProfileCardModal modal, View v) {
        this.startActivityForResult((new Intent(this.context, EditProfile.class)).putExtra("data", modal), this.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An exception raised during the result handling or the refresh is only printed, leaving
        // the previously shown card in place.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == this.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                this.getProfileCard();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts true, so the first populateView adds the spacing; it is then cleared for the life of
     * the activity.
     */
    private boolean recycleSpace = true;

}
