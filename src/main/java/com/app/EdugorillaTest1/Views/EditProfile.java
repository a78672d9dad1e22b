/*
 * Activity that shows the signed-in user's profile and lets them edit their name, state, city,
 * courses of interest and photo. It also opens dialogs to add a phone number, change the email
 * address and change the password. Loading is a chain of requests, each started from the previous
 * success callback: getProfileCard, getCourseOfInterest, getStates, getCity, then setUpData, which
 * calls updateUI to fill the fields. That chain fills the TreeMap lookups that the state, city and
 * interest pickers and the save step read later. Saving goes through validateData, which uploads
 * the photo only when a picker has delivered one through setImageURL. Phone and email changes go
 * through OTP dialogs, and a successful change re-runs the whole loading chain so the new value
 * appears.
 */
package com.app.EdugorillaTest1.Views;

import static com.app.EdugorillaTest1.Adapter.ViewColorUtils.applyTextColor;
import static com.app.EdugorillaTest1.Helpers.AppColorHelper.applyBackgroundTint;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Adapter.ActivityUiHelpersKt;
import com.app.EdugorillaTest1.Adapter.MiscUtilsKt;
import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.CustomDialogs.ComponentProvider;
import com.app.EdugorillaTest1.CustomDialogs.Dialogs;
import com.app.EdugorillaTest1.CustomDialogs.ListDialog;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.Utils;
import com.app.EdugorillaTest1.Modals.CityModal;
import com.app.EdugorillaTest1.Modals.ProfileCardModal;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.SignUpModal;
import com.app.EdugorillaTest1.Modals.StateModal;
import com.app.EdugorillaTest1.Modals.TestModals.InterestModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.doodle.android.chips.ChipsView;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.google.android.material.chip.ChipGroup;
import com.hbb20.CountryCodePicker;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.mukesh.OtpView;
import com.tuyenmonkey.mkloader.MKLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import com.doodle.android.chips.model.Contact;
import com.moengage.core.MoEHelper;
import com.moengage.core.Properties;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import timber.log.Timber;

/**
 * The fields fall into three groups. Views are bound by ButterKnife in onCreate. Lookup maps are
 * filled by the network chain. Dialogs and pickers are kept as fields so that later callbacks,
 * onActivityResult and onDestroy can reach the same instances.
 */
@SuppressWarnings("FieldCanBeLocal")
public class EditProfile extends EduGorillaBaseAppCompatActivity {
    /**
     * Filled by Gson in the profile-card callback and null until that first response parses.
     * updateUI, the text watchers and the image save callback all read it, so they depend on the
     * loading chain having finished at least once.
     */
    public ProfileCardModal profileCardModal;
    /**
     * Set only through checkOtpVerification. onSetMobileNumberClicked compares it with 1: a value
     * of 1 sends the new number through the OTP flow, and any other value updates the number
     * directly.
     */
    public Integer is_mobile_otp_enable;
    /**
     * Sorted state names, rebuilt from the keys of stateNameList in getStates and passed to the
     * state ListDialog.
     */
    private ArrayList<String> state;
    /**
     * Kept as fields so that network callbacks can close them after the fact. add_mobile_number
     * closes after the phone OTP or the direct update, change_email_address after the email OTP
     * check, and change_password_password in onDestroy.
     */
    private Dialog change_email_address, change_password_password, add_mobile_number;
    /**
     * Written only by setImageURL. validateData reads it to choose between the image upload and
     * the text-only save.
     */
    private boolean image_selected;
    /**
     * Holds the phone number or email waiting for confirmation. It is replaced on each submit, and
     * the OTP dialogs, the verify requests and resend read it back, so it must be set before any
     * of them run.
     */
    private SignUpModal sign_up_modal;
    /**
     * One blocking progress dialog shared by the phone and email OTP requests. Each request
     * creates a new one, and that request's callback dismisses it on every outcome it handles.
     */
    private ProgressDialog social_progress;
    @SuppressWarnings("FieldCanBeLocal")
    private StateModal current_state;
    @SuppressWarnings("FieldCanBeLocal")
    private CityModal current_city;
    private String fname = "", lname = "";
    /**
     * Tapping it does nothing until getStates installs the listener that opens the sorted state
     * list.
     */
    @BindView(R.id.et_state)
    public TextView et_state;
    /**
     * Filled from the first part of the saved address. Its tap listener comes from setAdapter and
     * exists only once a state with known cities is chosen or loaded.
     */
    @BindView(R.id.et_city)
    public TextView et_city;
    @BindView(R.id.full_name)
    public EditText full_name;
    @BindView(R.id.tv_email)
    public TextView tv_email;
    /**
     * Shows the saved phone number. An empty value here is what allows the add-number dialog to
     * open.
     */
    @BindView(R.id.tv_phone)
    public TextView tv_phone;
    @BindView(R.id.submit)
    public Button submit;

    private ChipGroup chipgroup;
    /**
     * Its end icon and text are switched by checkMobileNumberNullOrNot, depending on whether a
     * phone number exists.
     */
    @BindView(R.id.tv_mobile_heading)
    public TextView tv_mobile_heading;
    /**
     * Handed to the OTP countdown helpers in CommonMethods for both the first countdown and
     * resend.
     */
    private CountDownTimer count_down_timer;
    /**
     * Local file path of the last picked image, set with image_selected in setImageURL and used to
     * build the upload part.
     */
    private String url;
    /**
     * The tick icon that saves the profile. It stays hidden until a name edit, a city change or a
     * new photo makes it visible, and is hidden again after a successful save.
     */
    @BindView(R.id.btn_submit)
    public ImageView btn_submit;
    @BindView(R.id.myProfileCircleImageView)
    public CircleImageView circleImageView;
    @BindView(R.id.course_of_interest)
    public TextView course_of_interest;
    @BindView(R.id.change_password)
    public TextView change_password;
    @BindView(R.id.close)
    public ImageView close;
    /**
     * Loader for the profile, interest, state and city requests. mkLoader, a separate view, covers
     * the save requests.
     */
    @BindView(R.id.mk_loader)
    public MKLoader mk_loader;
    @BindView(R.id.change_photo)
    public ImageView change_photo;
    /**
     * Main content, kept invisible from onCreate until updateUI has data to show.
     */
    @BindView(R.id.layer1)
    public LinearLayout layer1;
    @BindView(R.id.mkLoader)
    public MKLoader mkLoader;
    @BindView(R.id.page_title)
    public TextView page_title;
    @BindView(R.id.header)
    public RelativeLayout header;
    @BindView(R.id.rl_submit)
    public RelativeLayout rl_submit;
    /**
     * Maps state names to their models. Being a TreeMap, it yields its keys in sorted order, so
     * the picker lists states alphabetically. A repeated name keeps the last model put.
     */
    private Map<String, StateModal> stateNameList;
    /**
     * Maps a state id to the cities of that state. setUpData replaces the whole map, and
     * getCityListOfState reads it.
     */
    private Map<String, ArrayList<CityModal>> cityMap;
    private Map<String, CityModal> cityNameList;
    /**
     * Maps an interest name to its model. On save, each chip's display name is looked up here to
     * get the id that is sent to the server.
     */
    private Map<String, InterestModal> interestNameList;
    /**
     * Shows courses of interest as chips. Chips come from the saved profile and the interest
     * ListDialog, because typing into the view is disabled in onCreate.
     */
    private ChipsView chipViews2;
    private Context context;
    /**
     * Both pickers are fields because onActivityResult must hand the result to the same picker
     * instance that started the request.
     */
    private CameraImagePicker cameraPicker;
    private ImagePicker imagePicker;

    /**
     * Creates a new camera picker for each request. The callback fires only after onActivityResult
     * passes the returned intent to cameraPicker.submit.
     */
    private void openCamera() {
        cameraPicker = new CameraImagePicker(this);
        cameraPicker.setImagePickerCallback(new ImagePickerCallback() {
            @Override
            public void onImagesChosen(List<ChosenImage> list) {
                // Only the first chosen image is used. setImageURL stores its path and sets
                // image_selected, so the next save uploads this file.
                setImageURL(list.get(0).getOriginalPath());
                // The preview is decoded straight from the file at the original path, not loaded
                // from the server.
                circleImageView.setImageBitmap(BitmapFactory.decodeFile(list.get(0).getOriginalPath()));
                // A new photo counts as an unsaved change, so the tick appears even if no text
                // changed.
                btn_submit.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String s) {
                Toast.makeText(context, getString(R.string.error_while_capturing_image), Toast.LENGTH_LONG).show();
            }
        });

        // pickImage starts the camera. If launching throws, a short error toast is shown and the
        // activity keeps running.
        try {
            cameraPicker.pickImage();
        } catch (Exception e) {
            Toast.makeText(context, getString(R.string.error_while_capturing_image), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Gallery flow, the same as openCamera: the picker is kept in imagePicker, and the callback
     * runs after onActivityResult calls imagePicker.submit.
     */
    private void openGallery() {
        imagePicker = new ImagePicker(this);
        imagePicker.setImagePickerCallback(new ImagePickerCallback() {
            @Override
            public void onImagesChosen(List<ChosenImage> list) {
                setImageURL(list.get(0).getOriginalPath());
                circleImageView.setImageBitmap(BitmapFactory.decodeFile(list.get(0).getOriginalPath()));
                btn_submit.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String s) {
                Toast.makeText(context, getString(R.string.error_while_selecting_image), Toast.LENGTH_LONG).show();
            }
        });
        imagePicker.setCacheLocation(400);
        imagePicker.pickImage();
    }

    /**
     * Results that are not RESULT_OK never reach a picker. Cancelling shows the not-selected
     * toast, and every other result code shows the capture error toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            try {
                // The picker callbacks set the path, and with it image_selected, once an image is
                // chosen.
                // 4222: result of the camera picker, 3111: result of the gallery picker
                if (requestCode == 4222) {
                    cameraPicker.submit(data);
                }
                // Only the picker matching the request code handles the result. Any other code is
                // ignored.
                if (requestCode == 3111) {
                    imagePicker.submit(data);
                }
            } catch (Exception e) {
                // Any exception thrown while a picker processes the returned data is reported with
                // the capture error message, including for gallery picks.
                Toast.makeText(context, getString(R.string.error_while_capturing_image), Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == RESULT_CANCELED) {
            Toast.makeText(context, getString(R.string.not_image_selected), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, getString(R.string.error_while_capturing_image), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Sets up the screen with the content hidden, wires the click handlers, then starts the
     * loading chain whose last step, updateUI, reveals the content.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        getTheme().obtainStyledAttributes(R.styleable.Dark_Mode);
        // Set before anything else uses it, because toasts, dialogs and callbacks throughout the
        // class take this field rather than this.
        context = this;
        state = new ArrayList<>();

        chipViews2 = findViewById(R.id.chipsView2);
        // The validator accepts every chip. Which names can be added is limited instead by the
        // ListDialog, whose list drops interests already chosen.
        chipViews2.setChipsValidator(new ChipsView.ChipValidator() {
            @Override
            public boolean isValid(Contact contact) {
                return true;
            }
        });
        chipViews2.setEnabled(false);

        // The maps are created before getProfileCard starts, because the chained callbacks put
        // entries into them.
        cityNameList = new TreeMap<>();
        stateNameList = new TreeMap<>();
        interestNameList = new TreeMap<>();
        cityMap = new TreeMap<>();
        // Binding must follow setContentView so that the layout views exist. Every @BindView field
        // used below is null before this call.
        ButterKnife.bind(this, this.getWindow().getDecorView());
        et_city.setFocusable(true);
        et_city.setClickable(false);
        // Content and header stay invisible, and the tick hidden, until updateUI runs at the end
        // of the loading chain.
        rl_submit.setVisibility(View.VISIBLE);
        layer1.setVisibility(View.INVISIBLE);
        header.setVisibility(View.INVISIBLE);
        btn_submit.setVisibility(View.INVISIBLE);
        // The toolbar close icon goes through onBackPressed, so it also returns to the dashboard
        // rather than only finishing.
        close.setOnClickListener(view -> onBackClicked(close));

        CommonMethods.setImageDynamicColor(close, getDrawable(R.drawable.ic_arrow_back_black_24dp));
        CommonMethods.setImageDynamicColor(btn_submit, getDrawable(R.drawable.ic_tick));

        CommonMethods.checkSmsProviderEnabled(this, "EditProfile");
        btn_submit.setOnClickListener(this::onSaveClick);
        change_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChangePhotoClicked(change_photo);
            }
        });
        change_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The returned dialog is stored so that onDestroy can dismiss it with the
                // activity.
                change_password_password = showChangePasswordDialog(context);
            }
        });

        // Email and phone taps open their own dialogs. Which phone dialog opens is decided in
        // onEditPhoneClicked from the current text.
        tv_email.setOnClickListener(view -> onChangeEmailClicked(tv_email));
        tv_phone.setOnClickListener(view -> onEditPhoneClicked(tv_phone));
        // Starts the chain: profile card, then interests, states and cities, ending in updateUI.
        getProfileCard();

    }

    /**
     * Runs from setUpData after the city list is parsed, and again each time the chain is re-run
     * after a phone or email change. It copies profileCardModal into the views and attaches the
     * change watchers.
     */
    private void updateUI() {
        mk_loader.setVisibility(View.INVISIBLE);
        layer1.setVisibility(View.VISIBLE);
        header.setVisibility(View.VISIBLE);
        btn_submit.setVisibility(View.INVISIBLE);
        // Loads the saved profile image, with the user_profile drawable as the placeholder.
        Utils.LoadImage(context, circleImageView, profileCardModal.getProfileImage(), R.drawable.user_profile);

        // The name is set before its watcher is added, so filling in the saved name does not show
        // the tick.
        full_name.setText(profileCardModal.getName());

        //Now here checking if any changes in the edit text then showing submit button
        full_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The text is compared with the loaded name, so any edit shows the submit tick.
                if (!full_name.getText().toString().equals(profileCardModal.getName())) {
                    btn_submit.setVisibility(View.VISIBLE);

                } else {
                    btn_submit.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // tv_phone must be set before checkMobileNumberNullOrNot, which decides the heading and
        // icon from that text.
        tv_email.setText(profileCardModal.getEmail());
        tv_phone.setText(profileCardModal.getPhoneNo());
        checkMobileNumberNullOrNot();
        if (profileCardModal.getAddress() != null && !profileCardModal.getAddress().equals("")) {
            // The saved address is read as "city, state": "Pune, Maharashtra" puts "Pune" in the
            // city field and "Maharashtra" in the state field. Without a comma the state stays empty.
            String[] saved_address_parts = profileCardModal.getAddress().split(",");
            et_state.setText(saved_address_parts.length > 1 ? saved_address_parts[1].trim() : "");
            et_city.setText(profileCardModal.getAddress().split(",")[0].trim());
            Timber.d("City: %s", profileCardModal.getAddress());

            // Shows the tick and a transparent city background when the city text is not empty and
            // no longer contains the saved city. With a saved "Pune, Maharashtra", typing "Mumbai"
            // shows the tick, while "Pune East" still contains "Pune" and does not. This watcher
            // exists only when an address was saved.
            et_city.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {

                    if (!et_city.getText().toString().trim().contains(profileCardModal.getAddress().split(",")[0])
                            && !et_city.getText().toString().isEmpty()) {

                        btn_submit.setVisibility(View.VISIBLE);
                        et_city.setBackground(getResources().
                                getDrawable(R.drawable.edit_transparent));
                    }

                }
            });
        }
        // Runs on every change of the state text, including the text set from the saved address
        // and the text set by the state picker.
        et_state.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                String address = profileCardModal.getAddress();
                // A null saved address gives an empty array, so the length check below skips the
                // comparison instead of splitting null.
                String[] address_parts = address == null ? new String[0] : address.split(",");
                if (address_parts.length > 1 && et_state.getText().toString().trim().contains(address_parts[1].trim())) {
                    btn_submit.setVisibility(View.VISIBLE);
                }

                // Every state change gives the city field the red background. The city watcher
                // switches it back to the transparent one once a different, non-empty city is
                // entered.
                et_city.setBackground(getResources().
                        getDrawable(R.drawable.bg_rounded_red));

            }

        });
        // Chips are added only when the view has none, so re-running the chain after a phone or
        // email change does not add the saved interests twice.
        if (profileCardModal.getCoi() != null && chipViews2.getChips().isEmpty()) {
            for (int i = 0; i < profileCardModal.getCoi().size(); i++) {
                String value = profileCardModal.getCoi().get(i);
                // The same value is used for the chip label and the contact's display name.
                // validateData looks the display name up in interestNameList to find the id.
                chipViews2.addChip(value, null, new Contact(null, null, value, value, null), false);
            }
        }
        // When a state is already shown, its city list is prepared now, so the city field can be
        // tapped without picking the state again.
        if (et_state.getText().length() != 0)
            setAdapter(et_state.getText().toString());
    }

    /**
     * Public static forwarder to the private handler. The other public static methods that take
     * the activity as a target forward the same way.
     */
    public static void onSaveClick(EditProfile target, View v) {
        target.onSaveClick(v);
    }

    private void onSaveClick(View v) {
        validateData();
    }

    /**
     * Checks the name, then the state, then the city, and stops at the first empty one with its
     * own toast. Only when all three are present are the interest ids built and a save sent.
     */
    private void validateData() {
        String userName;
        String userCity;
        String userState;
        String userCoi;
        if (ComponentProvider.isTextEmpty(full_name))
            Toast.makeText(context, getString(R.string.text_missing_name), Toast.LENGTH_LONG).show();

        else if (et_state.getText().toString().isEmpty()) {
            Toast.makeText(context, getString(R.string.state_field_empty), Toast.LENGTH_LONG).show();
        } else if (et_city.getText().toString().isEmpty()) {
            Toast.makeText(context, getString(R.string.city_field_is_empty), Toast.LENGTH_LONG).show();

        } else {
            userName = full_name.getText().toString();
            userState = et_state.getText().toString();
            userCity = et_city.getText().toString();


            // Interest ids are joined with commas and no trailing comma. Chips "Maths" and
            // "Physics" with ids 4 and 9 give "4,9", one chip gives just its id, and no chips give
            // an empty string.
            StringBuffer delimeterInterests = new StringBuffer();
            for (int j = 0; j < chipViews2.getChips().size(); j++) {
                // Each chip's display name is mapped to its InterestModal through
                // interestNameList, and only the id is sent.
                delimeterInterests.append(searchInterest(chipViews2.getChips().get(j).getContact().getDisplayName()).getId());
                if (j != chipViews2.getChips().size() - 1) {
                    delimeterInterests.append(",");
                }
            }
            userCoi = delimeterInterests.toString();
            // The image path is uploaded only when a picker has delivered an image. Otherwise the
            // text-only endpoint is used.
            if (image_selected) {
                saveDataWithImage(userName, userState, userCity, userCoi, url);
            } else {
                saveData(userName, userState, userCity, userCoi);
            }
        }

    }

    /**
     * Text-only profile update. It shows mkLoader and hides the tick until a callback runs, so the
     * save cannot be tapped twice.
     */
    private void saveData(String name, String state, String city, String coi) {
        mkLoader.setVisibility(View.VISIBLE);
        btn_submit.setVisibility(View.INVISIBLE);
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);

        // Each field goes as its own multipart/form-data part, in the order the ApiInterface
        // method declares: name, state, city, interest ids.
        Call<String> networkCall = apiInterface.updateProfileWithoutImage
                (RequestBody.create(MediaType.parse("multipart/form-data"), name), RequestBody.create(MediaType.parse("multipart/form-data"), state),
                        RequestBody.create(MediaType.parse("multipart/form-data"), city),
                        RequestBody.create(MediaType.parse("multipart/form-data"), coi));

        networkCall.enqueue(new Callback<String>() {
            // On a network failure the loader hides and the tick returns, so the user can retry
            // with the same field values.
            @Override
            public void onFailure(Call<String> call, Throwable e) {
                Timber.d("response error: %s", e.getLocalizedMessage());
                mkLoader.setVisibility(View.GONE);
                btn_submit.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                mkLoader.setVisibility(View.GONE);
                // The result data is parsed as an integer. 0 shows the failure toast, 1 shows
                // success and records the update, and any other value only logs the body.
                Response responseModal = ApiClient.getResponseModal(response.body());

                if (Integer.valueOf(responseModal.getResult().getData()) == 0) {
                    Toast.makeText(EditProfile.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                } else if (Integer.valueOf(responseModal.getResult().getData()) == 1) {

                    Toast.makeText(EditProfile.this, getString(R.string.profile_update_success3), Toast.LENGTH_SHORT).show();

                    // After success the tick is removed, since the screen now matches what was
                    // saved.
                    btn_submit.setVisibility(View.GONE);
                    // The analytics event carries the saved fields plus the app name and package,
                    // so events from different builds can be told apart.
                    Properties eventParams = new Properties();
                    eventParams.addAttribute("name", name);
                    eventParams.addAttribute("city", city);
                    eventParams.addAttribute("state", state);
                    eventParams.addAttribute("coi", coi);
                    eventParams.addAttribute("app_name", getString(R.string.app_name));
                    eventParams.addAttribute("app_package", getPackageName());

                    // This local context, the application context, shadows the activity field
                    // inside this callback.
                    Context context = getApplicationContext();
                    Bundle bundle = new Bundle();
                    bundle.putString("name", name);
                    bundle.putString("city", city);
                    bundle.putString("state", state);
                    bundle.putString("coi", coi);
                    // The same fields are logged through the app-wide analytics helper and then
                    // tracked as a MoEHelper event under the same event name.
                    AppController.logFacebookAndGoogleAnalyticsEvent(bundle, "user_profile_updation");
                    MoEHelper.getInstance(context).trackEvent("user_profile_updation", eventParams);

                    MoEHelper.getInstance(context).setFullName(name);
                    MoEHelper.getInstance(context).setFirstName(fname);
                    MoEHelper.getInstance(context).setLastName(lname);
                    MoEHelper.getInstance(context).setUserAttribute("city", city);
                    MoEHelper.getInstance(context).setUserAttribute("state", state);
                    MoEHelper.getInstance(context).setUserAttribute("coi", coi);
                    // The address attribute is rebuilt as "city, state", the order updateUI splits
                    // on. For example, "Pune" and "Maharashtra" give "Pune, Maharashtra".
                    MoEHelper.getInstance(context).setUserAttribute("address", city + ", " + state);

                }

                Timber.d("Response success:   %s", response.body());
            }
        });
    }

    /**
     * Same flow as saveData, with one more part for the chosen file. The file is read from the
     * path stored by setImageURL and sent under the form name profile_pic with its own file name.
     */
    private void saveDataWithImage(String name, String state, String city, String coi, String url) {
        mkLoader.setVisibility(View.VISIBLE);
        btn_submit.setVisibility(View.INVISIBLE);
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        File file = new File(url);

        MediaType carType = MediaType.parse("multipart/form-data");
        RequestBody requestCarOwnerBody = RequestBody.create(carType, file);
        // The multipart part carries the file name, so the server receives the picked file's own
        // name, such as the last path segment of url.
        MultipartBody.Part body = MultipartBody.Part.createFormData("profile_pic", file.getName(), requestCarOwnerBody);

        Call<String> networkCall = apiInterface.updateProfileWithImage
                (RequestBody.create(MediaType.parse("multipart/form-data"), name),
                        RequestBody.create(MediaType.parse("multipart/form-data"), state),
                        RequestBody.create(MediaType.parse("multipart/form-data"), city),
                        RequestBody.create(MediaType.parse("multipart/form-data"), coi), body);

        networkCall.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable e) {
                Timber.d("response error: %s", e.getLocalizedMessage());
                mkLoader.setVisibility(View.GONE);
                btn_submit.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Response responseModal = ApiClient.getResponseModal(response.body());

                mkLoader.setVisibility(View.GONE);
                // The tick is shown again before the result is checked. The success branch hides
                // it, so it stays visible only after a failure result.
                btn_submit.setVisibility(View.VISIBLE);

                if (Integer.valueOf(responseModal.getResult().getData()) == 0) {
                    Toast.makeText(EditProfile.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                } else if (Integer.valueOf(responseModal.getResult().getData()) == 1) {
                    Toast.makeText(EditProfile.this, getString(R.string.profile_update_success3), Toast.LENGTH_SHORT).show();
                    btn_submit.setVisibility(View.GONE);
                    Properties eventParams = new Properties();
                    eventParams.addAttribute("name", name);
                    eventParams.addAttribute("city", city);
                    eventParams.addAttribute("state", state);
                    eventParams.addAttribute("app_name", getString(R.string.app_name));
                    eventParams.addAttribute("app_package", getPackageName());

                    Bundle bundle = new Bundle();
                    bundle.putString("name", name);
                    bundle.putString("city", city);
                    bundle.putString("state", state);
                    AppController.logFacebookAndGoogleAnalyticsEvent(bundle, "user_profile_updation");
                    MoEHelper.getInstance(getApplicationContext()).trackEvent("user_profile_updation", eventParams);

                    // The names for the user profile come from profileCardModal, the name loaded
                    // before this save, and are split at the first space. "Alpha Beta Gamma" gives
                    // first "Alpha" and last "Beta Gamma", while a single word leaves the last
                    // name empty.
                    String userName = "";
                    String firstName = "";
                    String lastName = "";
                    userName = profileCardModal.getName();
                    String[] parts = userName.split(" ", 2);
                    if (parts.length == 1) {
                        firstName = parts[0];
                    } else {
                        firstName = parts[0];
                        lastName = parts[1];
                    }
                    Context context = getApplicationContext();
                    MoEHelper.getInstance(context)
                            .setFullName(userName);
                    MoEHelper.getInstance(context).setFirstName(firstName);
                    MoEHelper.getInstance(context).setLastName(lastName);
                    MoEHelper.getInstance(context).setUserAttribute("city", city);
                    MoEHelper.getInstance(context).setUserAttribute("state", state);
                    MoEHelper.getInstance(context).setUserAttribute("address", city + ", " + state);
                }

                Timber.d("Response success:   %s", response.body());
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back always starts the dashboard and then finishes this screen. The RESULT_OK intent
        // reaches a caller only if one started this activity for a result.
        Intent intent = new Intent(this, MainDashboard.class);
        setResult(RESULT_OK, intent);
        startActivity(intent);
        finish();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The password dialog was built on this activity's context, so it is dismissed here rather
        // than left attached to a finished window.
        Dialogs.dismissDialog(change_password_password);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    // Stores whether mobile number changes need OTP verification.
    public void checkOtpVerification(Integer is_mobile_otp_enable) {
        this.is_mobile_otp_enable = is_mobile_otp_enable;
    }

    /**
     * Shows the phone OTP dialog. token is the X-Device-Signup-Auth value returned when the OTP
     * was sent, and it is passed on unchanged to the verify request.
     */
    private void VerifyOTPOfMobileNumber(String token) {
        Dialog otp_dialog_box = new Dialog(context);
        otp_dialog_box.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside taps cannot close this dialog. Only the close icon or a successful
        // verification does.
        otp_dialog_box.setCancelable(false);
        otp_dialog_box.setContentView(R.layout.check_otp_dialog_design);
        TextView text_mobile_otp_verification = (TextView) otp_dialog_box.findViewById(R.id.text_mobile_otp_verification);
        Button btn_verify = (Button) otp_dialog_box.findViewById(R.id.btn_verify);
        ImageView close = (ImageView) otp_dialog_box.findViewById(R.id.iv_close);
        EditText edt_otp = (EditText) otp_dialog_box.findViewById(R.id.et_otp);
        otp_dialog_box.show();
        close.setOnClickListener(view -> onOtpCloseClicked(otp_dialog_box, close));
        // Shows the number stored in sign_up_modal, the one the OTP was sent to, under the prompt
        // text.
        text_mobile_otp_verification.setText(getString(R.string.enter_otp_text) + "\n" + sign_up_modal.getPhone());
        // Stored theme colours are applied only when their keys exist in Prefs. Otherwise the
        // layout's own colours stay.
        if (Prefs.contains("app_btn_background_color")) {
            applyBackgroundTint("app_btn_background_color", btn_verify);
        }

        if (Prefs.contains("btn_text_color")) {
            ActivityUiHelpersKt.setButtonColor("btn_text_color", btn_verify);
        }

        CommonMethods.setImageDynamicColor(close, getDrawable(R.drawable.ic_close_white_24dp));
        // onclick verify the entered otp for the new mobile number.
        btn_verify.setOnClickListener(view -> onVerifyOtpClicked(edt_otp, token, otp_dialog_box, btn_verify));

    }

    public static void onDialogSubmitClick(EditProfile target, EditText edt_otp, String token, Dialog otp_dialog_box, View btn_verify) {
        target.onVerifyOtpClicked(edt_otp, token, otp_dialog_box, btn_verify);
    }

    /**
     * Rejects entries shorter than 6 characters without any request. Longer or equal entries are
     * sent with the pending phone number and the token header.
     */
    private void onVerifyOtpClicked(EditText edt_otp, String token, Dialog otp_dialog_box, View btn_verify) {
        String otp_number = edt_otp.getText().toString();

        if (otp_number.length() < 6) {
            Toast.makeText(context, getString(R.string.invalid_otp), Toast.LENGTH_SHORT).show();
        } else {
            social_progress = new ProgressDialog(context);

            social_progress.setMessage(getResources().getString(R.string.verifying_otp));

            social_progress.setCancelable(false);
            social_progress.show();
            ApiInterface apiinterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
            // The JSON body pairs the pending phone number with the typed OTP. A failure while
            // building it shows a toast, but the request is still sent.
            JSONObject requestbody = new JSONObject();
            try {
                requestbody.put("phone_no", sign_up_modal.getPhone());
                requestbody.put("otp", otp_number);
            } catch (Exception ex) {
                Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
            }
            RequestBody requestbody_ = RequestBody.create(MediaType.parse("application/json"), requestbody.toString());

            // Sending the token back in the same header links this check to the earlier send-OTP
            // response.
            Map<String, String> auth = new HashMap<>();
            auth.put("X-Device-Signup-Auth", token);
            Call<String> caller = apiinterface.VerifyOTPNewPhoneNumber(auth, requestbody_);
            caller.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable err) {
                    Toast.makeText(EditProfile.this, err.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    social_progress.dismiss();
                }

                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    Response responseModal = ApiClient.getResponseModal(response.body());
                    // Success needs both a true status and a non-null body. Anything else is
                    // treated as a wrong OTP.
                    if (responseModal.getStatus() && response.body() != null) {
                        Toast.makeText(EditProfile.this.context, getString(R.string.text_success), Toast.LENGTH_SHORT).show();
                        // On success the OTP dialog, the progress dialog and the add-number dialog
                        // all close. getProfileCard then re-runs the chain so tv_phone shows the
                        // new number.
                        otp_dialog_box.dismiss();
                        social_progress.dismiss();
                        add_mobile_number.dismiss();
                        getProfileCard();

                    } else {

                        social_progress.dismiss();
                        // On a mismatch the entry is cleared and the dialog stays open for another
                        // try.
                        edt_otp.getText().clear();
                        Toast.makeText(EditProfile.this.context, getResources().getString(R.string.otp_not_match), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }


    public static void onDialogCloseClick(Dialog otp_dialog_box, View view) {
        onOtpCloseClicked(otp_dialog_box, view);
    }

    private static void onOtpCloseClicked(Dialog otp_dialog_box, View view) {
        otp_dialog_box.dismiss();
    }

    public static void onChangePhotoClick(EditProfile editProfile, View view) {
        editProfile.onChangePhotoClicked(editProfile.change_photo);
    }

    // When user clicked on change profile photo image.
    private void onChangePhotoClicked(ImageView change_photo) {

        // All three permissions, camera plus read and write storage, are needed. If any is
        // missing, the explanation dialog appears before anything is requested.
        if (Utils.checkPermissions(Manifest.permission.CAMERA, context) && Utils.checkPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, context)
                && Utils.checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, context)) {
            openUploadDialog();
        } else {
            showPermissinDialog();
        }


    }

    public static void onEditProfileViewClick(EditProfile target, View view) {
        target.onChangeEmailClicked(target.tv_email);
    }

    // When user clicked on change email text.
    private void onChangeEmailClicked(TextView editMobileNumber) {
        showChangeEmailDialog();
    }

    /**
     * The one click of the profile screen that no other kind reaches: the phone text (the screen
     * has no date of birth).
     */
    public static void onDateOfBirthClick(EditProfile target, View view) {
        target.onEditPhoneClicked(target.tv_phone);
    }

    // When user clicked on edit phone text.
    private void onEditPhoneClicked(TextView edit_phone) {
        // Only an empty phone field opens the add-number dialog. An existing number cannot be
        // changed from this screen, and a toast says so.
        String mobile = edit_phone.getText().toString();
        if (mobile.isEmpty()) {

            setMobileNumber();
        } else {
            Toast.makeText(context, R.string.mobile_number_already_added, Toast.LENGTH_LONG).show();
        }
    }

    public static void onBackClick(EditProfile editProfile, View view) {
        editProfile.onBackClicked(editProfile.close);
    }

    private void onBackClicked(ImageView close) {
        onBackPressed();
    }

    public static void onDialogClick(EditProfile target, DialogInterface dialog, int which) {
        target.onCameraOptionClicked(dialog, which);
    }

    /**
     * The option dialog is dismissed before the camera opens, so it is not left behind when the
     * activity returns.
     */
    private void onCameraOptionClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        openCamera();
    }

    // Add mobile number dialog box
    private void setMobileNumber() {
        // Builds the add-number dialog with a transparent window sized to its content, applies the
        // stored colours, and links the country picker to the number field.
        add_mobile_number = new Dialog(context);
        add_mobile_number.requestWindowFeature(Window.FEATURE_NO_TITLE);
        add_mobile_number.setContentView(R.layout.edit_mobile_number_dialog);
        add_mobile_number.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // The current window attributes are copied first so that all other settings stay. Only
        // width and height are then changed to wrap content.
        MiscUtilsKt.copyWindowAttributes(add_mobile_number, lp);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        add_mobile_number.getWindow().setAttributes(lp);
        Button btn_add_phone_number = add_mobile_number.findViewById(R.id.btn_add_phone_number);
        TextView textView = add_mobile_number.findViewById(R.id.textView27);
        EditText et_new_phone_number = add_mobile_number.findViewById(R.id.et_new_phone_number);
        CountryCodePicker ccp = (CountryCodePicker) add_mobile_number.findViewById(R.id.ccp);
        if (Prefs.contains("app_btn_background_color")) {
            applyBackgroundTint("app_btn_background_color", btn_add_phone_number);
        }

        if (Prefs.contains("btn_text_color")) {
            ActivityUiHelpersKt.setButtonColor("btn_text_color", btn_add_phone_number);
        }
        if (Prefs.contains("heading_text_color")) {
            applyTextColor("heading_text_color", textView);
        }
        // Registering the field lets the country code picker read the typed digits, which
        // isValidFullNumber checks when Add is pressed.
        if(ccp!= null) {
            ccp.registerCarrierNumberEditText(et_new_phone_number);
        }
        btn_add_phone_number.setOnClickListener(view -> onSetMobileNumberClicked(et_new_phone_number, ccp, btn_add_phone_number, view));

        add_mobile_number.show();
    }


    // When user clicked on close button of change email dialog.
    private void onCloseEmailDialogClicked(View btn_close) {
        change_email_address.dismiss();
    }

    public static void onClosePasswordDialogClicked(EditProfile target, View close) {
        target.onClosePasswordDialogClicked(close);
    }

    // When user clicked on close button of change password dialog.
    private void onClosePasswordDialogClicked(View close) {
        change_password_password.dismiss();
    }

    /**
     * The neutral button opens the camera and the positive button opens the gallery. Each button
     * dismisses this dialog before starting its picker.
     */
    private void openUploadDialog() {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setTitle(getString(R.string.upload_picture));
        dialog.setMessage(getString(R.string.image_upload_option));
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.text_camera), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onCameraOptionClicked(dialog, which);
            }
        });

        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.text_galary), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                openGallery();
            }
        });

        dialog.show();
    }

    public static void onPhoneVerifyClick(EditProfile target, EditText et_phone_number, CountryCodePicker ccp, Button btn_add_phone_number, View view) {
        target.onSetMobileNumberClicked(et_phone_number, ccp, btn_add_phone_number, view);
    }

    // When user clicked on add button of add mobile number dialog box.
    private void onSetMobileNumberClicked(EditText et_phone_number, CountryCodePicker ccp, Button btn_add_phone_number, View view) {
        // Checks in order: an empty field shows the missing toast, a number invalid for the chosen
        // country shows the invalid toast, and otherwise the number is stored and sent.
        if (ComponentProvider.isTextEmpty(et_phone_number)) {
            Toast.makeText(this, getString(R.string.mobile_number_missing), Toast.LENGTH_SHORT).show();
        } else if (ccp.isValidFullNumber()) {
            sign_up_modal = new SignUpModal();
            // For country code 91 only the typed digits are stored. Other countries store the
            // picker's full number, which begins with the country code. With 91 and "9876543210",
            // "9876543210" is sent.
            if (ccp.getSelectedCountryCode().equals("91")) {
                sign_up_modal.setPhone(et_phone_number.getText().toString());
            } else
                sign_up_modal.setPhone(ccp.getFullNumber());
            // The keyboard is hidden before a blocking progress dialog appears over the add-number
            // dialog.
            Utils.hideSoftKeyboardView(btn_add_phone_number);
            // if mobile otp verification is enabled.
            if (is_mobile_otp_enable.equals(1)) {
                sendOTPMobileNumber(sign_up_modal);
            }
            // otherwise update mobile without otp.
            else {
                updateMobileWithoutOTP();
            }
        } else {
            Toast.makeText(this, getString(R.string.invalid_mobile_no), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Static, so the static showChangePasswordDialog can call it with any screen's context. It
     * swaps the save button for the dialog's own loader while the request runs.
     */
    private static void savePassword(Context context, Dialog change_password_password, String oldPassword, String new_confirm_password, MKLoader
            MKLoader, Button savePassword) {
        MKLoader.setVisibility(View.VISIBLE);
        savePassword.setVisibility(View.INVISIBLE);
        ApiInterface apiinterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        JSONObject requestbody = new JSONObject();
        try {
            requestbody.put("new_conf_pass", new_confirm_password);
            requestbody.put("old_pass", oldPassword);
            requestbody.put("new_pass", new_confirm_password);
        } catch (JSONException err) {
            err.printStackTrace();
        }

        RequestBody requestbody_ = RequestBody.create(MediaType.parse("application/json"), requestbody.toString());
        Call<String> caller = apiinterface.ChangePassword(requestbody_);
        // Both callbacks restore the save button and hide the loader before showing their toast,
        // so the user can try again.
        caller.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable err) {
                Timber.d("Change Password error: %s", err.getLocalizedMessage());
                MKLoader.setVisibility(View.GONE);
                savePassword.setVisibility(View.VISIBLE);
                Toast.makeText(context, context.getString(R.string.network_fail_message_one), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Timber.d("Change Password response: %s", response.body());

                Response responseModal = ApiClient.getResponseModal(response.body());
                MKLoader.setVisibility(View.GONE);
                savePassword.setVisibility(View.VISIBLE);
                // Data 0 means the server refused the old password. Data 1 means success and
                // closes the dialog. Any other value only restores the button.
                if (Integer.valueOf(responseModal.getResult().getData()) == 0) {
                    Toast.makeText(context, context.getString(R.string.old_Password_wrong), Toast.LENGTH_LONG).show();
                } else if (Integer.valueOf(responseModal.getResult().getData()) == 1) {
                    Toast.makeText(context, context.getString(R.string.password_change_success), Toast.LENGTH_LONG).show();
                    Dialogs.dismissDialog(change_password_password);
                }
            }
        });
    }

    /**
     * Returns an empty CityModal while no cities are indexed. Otherwise it returns the map entry
     * for the name, which is null when the name is not a key.
     */
    private CityModal searchCity(String name) {
        CityModal searcher = new CityModal();
        if (!cityNameList.isEmpty()) {
            searcher = cityNameList.get(name);
        }
        return searcher;
    }

    /**
     * Returns the stored list for the state id when one exists. Otherwise it returns a new empty
     * list, which setAdapter treats as a state without cities.
     */
    private ArrayList<CityModal> getCityListOfState(String state) {
        ArrayList<CityModal> searcher = new ArrayList<>();
        if (!cityMap.isEmpty() && (cityMap.get(state) != null)) {
            searcher = cityMap.get(state);
        }
        return searcher;

    }

    /**
     * While the interest map is empty, returns a new empty InterestModal. Once the map is filled,
     * it returns the entry for the exact display name.
     */
    private InterestModal searchInterest(String name) {
        InterestModal searcher = new InterestModal();
        if (!interestNameList.isEmpty()) {
            searcher = interestNameList.get(name);
        }
        return searcher;
    }

    /**
     * Returns the model for the state name, or a new StateModal with no id when the name is not in
     * the map, so callers always receive an object.
     */
    private StateModal searchState(String name) {
        StateModal searcher = new StateModal();
        if ((!stateNameList.isEmpty()) && (stateNameList.get(name) != null)) {
            searcher = stateNameList.get(name);

        }
        return searcher;
    }

    // Here I Am calling Mobile Number Api to send otp to user mobile number
    private void sendOTPMobileNumber(SignUpModal sign_up_modal) {

        // Requests an OTP for the pending phone number. The progress dialog cannot be cancelled
        // and is dismissed by every callback branch.
        social_progress = new ProgressDialog(context);
        social_progress.setMessage(getString(R.string.loading_please_wait));
        social_progress.setCancelable(false);
        social_progress.show();
        ApiInterface api_interface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        JSONObject phone_field = new JSONObject();
        try {
            phone_field.put("phone_no", sign_up_modal.getPhone());
        } catch (Exception ex) {
            Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
        }
        Call<String> caller = api_interface.NewPhoneNumber(RequestBody.create(MediaType.parse("application/json"), phone_field.toString()));
        caller.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Timber.d("Response success:   " + response.body());
                Response responseModal = ApiClient.getResponseModal(response.body());
                if (responseModal.getStatus() && response.body() != null) {
                    // The add-number dialog closes before the OTP dialog opens. The verify success
                    // callback later calls dismiss on it again.
                    add_mobile_number.dismiss();
                    social_progress.dismiss();
                    // The auth token is read from the raw response headers, not the body, and is
                    // passed to the verify dialog that requires it.
                    String auth_token = response.raw().headers().get("X-Device-Signup-Auth");
                    VerifyOTPOfMobileNumber(auth_token);
                } else {
                    social_progress.dismiss();
                    // The server's own message is shown as it is when the send is refused.
                    Toast.makeText(EditProfile.this, responseModal.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable err) {
                Toast.makeText(EditProfile.this, err.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                social_progress.dismiss();
            }
        });
    }

    private void updateMobileWithoutOTP() {
        // Path used when OTP is off. It sends the number once, then closes the add-number dialog
        // and re-runs the loading chain when the status is true.
        social_progress = new ProgressDialog(context);

        social_progress.setMessage(getString(R.string.updating_mob_no));

        social_progress.setCancelable(false);
        social_progress.show();
        ApiInterface apiinterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        JSONObject requestPhone = new JSONObject();
        try {
            requestPhone.put("phone_no", sign_up_modal.getPhone());
        } catch (Exception ex) {
            Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
        }
        Call<String> caller = apiinterface.sendPhoneToVerify(RequestBody.create(MediaType.parse("application/json"), requestPhone.toString()));
        caller.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Timber.d("Response success:   " + response.body());
                Response responseModal = ApiClient.getResponseModal(response.body());
                if (responseModal.getStatus()) {
                    add_mobile_number.dismiss();
                    social_progress.dismiss();
                    // Re-running the chain refreshes profileCardModal, so tv_phone and the heading
                    // icon reflect the new number.
                    getProfileCard();
                } else {
                    social_progress.dismiss();
                    Toast.makeText(EditProfile.this, responseModal.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable err) {
                Toast.makeText(EditProfile.this, err.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                social_progress.dismiss();

            }
        });
    }

    // Here I Am calling Profile card API to get profile data of the user.
    public void getProfileCard() {
        // First link of the loading chain. Every success starts the next request, while any
        // failure or parse error stops the chain with a toast. On the first load, the content then
        // stays hidden.
        mk_loader.setVisibility(View.VISIBLE);

        ApiInterface apiinterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        Call<String> caller = apiinterface.getProfileCard();
        caller.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable e) {
                Toast.makeText(EditProfile.this.context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                Timber.e("Error profile card: %s", e.getLocalizedMessage());
                mk_loader.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Gson jsonSerializer = new Gson();
                Response responseModal = ApiClient.getResponseModal(response.body());
                mk_loader.setVisibility(View.GONE);
                try {
                    Timber.d("response profile card: %s", response.body());
                    // The result data is itself a JSON string, parsed by Gson into
                    // ProfileCardModal. A parse failure falls into the catch, and the next link
                    // never starts.
                    profileCardModal = jsonSerializer.fromJson(responseModal.getResult().getData(), ProfileCardModal.class);
                    getCourseOfInterest();
                } catch (Exception e) {
                    Toast.makeText(EditProfile.this.context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });


    }

    // Here I Am calling Intreset API to get list of insest available in the application.
    public void getCourseOfInterest() {
        // Second link. It builds the interest map, the interest picker and the chip listener, then
        // starts getStates.
        mk_loader.setVisibility(View.VISIBLE);

        ApiInterface apiinterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        Call<String> caller = apiinterface.getAllInterests();
        caller.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable e) {
                Toast.makeText(EditProfile.this.context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                Timber.e("Error interest: %s", e.getLocalizedMessage());
                mk_loader.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                mk_loader.setVisibility(View.GONE);
                Response responseModal = ApiClient.getResponseModal(response.body());
                try {
                    Timber.d("response interest: %s", response.body());
                    // Each element of the data array is a two-item array of id then name. For
                    // example ["12","Banking"] puts "Banking" in the map with id "12".
                    JSONArray interest = new JSONArray(responseModal.getResult().getData());

                    for (int i = 0; i < interest.length(); i++) {
                        InterestModal interestModal = new InterestModal();
                        JSONArray interestArray = interest.getJSONArray(i);
                        String id = interestArray.getString(0);
                        String interestString = interestArray.getString(1);
                        interestModal.setId(id);
                        interestModal.setName(interestString);
                        // Entries are keyed by name, so a repeated name keeps the later id.
                        interestNameList.put(interestString, interestModal);
                    }

                    // A mutable copy of the names in sorted order. The chip listener below edits
                    // this same list, which the dialog displays.
                    ArrayList<String> list = new ArrayList<>(Arrays.asList(
                            interestNameList.keySet().toArray(new String[interestNameList.keySet().size()])
                    ));
                    ListDialog course_of_inter = new ListDialog(list, EditProfile.this, new ListDialog.ContactsAdapterListener2() {
                        @Override
                        public void onContactSelected(String s) {
                            chipViews2.addChip(s, null, new Contact(null, null, s, null, null), false);
                        }
                    });

                    // Set before updateUI adds the saved chips, so saved interests are also taken
                    // out of the picker list. Deleting a chip puts its name back at the end of the
                    // list.
                    chipViews2.setChipsListener(new ChipsView.ChipsListener() {
                        @Override
                        public void onChipAdded(ChipsView.Chip chip) {
                            list.remove(chip.getContact().getDisplayName());
                        }

                        @Override
                        public void onChipDeleted(ChipsView.Chip chip) {
                            list.add(chip.getContact().getDisplayName());
                        }

                        @Override
                        public void onTextChanged(CharSequence text) {

                        }

                        @Override
                        public boolean onInputNotRecognized(String text) {
                            return false;
                        }
                    });
                    // The interest field opens the picker only once this response has been
                    // handled. Before that, tapping it does nothing.
                    course_of_interest.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            course_of_inter.popUp(chipViews2);
                        }
                    });
                    getStates();

                } catch (Exception e) {
                    Toast.makeText(EditProfile.this.context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });
    }


    // Here I Am calling GetState api to get the list of all states.
    public void getStates() {
        // Third link. Unlike the profile and interest calls, the body is read as a bare JSON array
        // of objects with "id" and "name", not through the response modal.
        mk_loader.setVisibility(View.VISIBLE);
        ApiInterface apiinterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        Call<String> caller = apiinterface.getStates();

        caller.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable e) {
                Toast.makeText(EditProfile.this.context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                Timber.e("Error state: %s", e.getLocalizedMessage());
                mk_loader.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {

                mk_loader.setVisibility(View.GONE);
                try {
                    Timber.d("response state: %s", response.body());
                    JSONArray state = new JSONArray(response.body());
                    for (int i = 0; i < state.length(); i++) {
                        JSONObject stateObject = state.getJSONObject(i);
                        StateModal stateModal = new StateModal();
                        String stateString = stateObject.getString("name");
                        String id = stateObject.getString("id");
                        stateModal.setId(id);
                        stateModal.setName(stateString);
                        stateNameList.put(stateString, stateModal);
                    }
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(EditProfile.this.context, android.R.layout.simple_dropdown_item_1line, stateNameList.keySet()
                            .toArray(new String[stateNameList.keySet().size()]));
                    // Sorted state names for the picker, taken from the TreeMap keys.
                    EditProfile.this.state = new ArrayList<>(Arrays.asList(
                            stateNameList.keySet().toArray(new String[stateNameList.keySet().size()])
                    ));
                    // Choosing a state first rebuilds the city choices for it, then clears the
                    // city, so a city from the previous state cannot stay filled in.
                    ListDialog cut = new ListDialog(EditProfile.this.state, EditProfile.this, new ListDialog.ContactsAdapterListener2() {
                        @Override
                        public void onContactSelected(String s) {
                            et_state.setText(s);
                            setAdapter(et_state.getText().toString());
                            et_city.setText("");
                        }
                    });
                    et_state.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cut.popUp(null);
                        }
                    });
                    // Cities are requested only after the states, because setAdapter needs state
                    // ids to find the cities of a chosen state.
                    getCity();

                } catch (Exception e) {
                    Toast.makeText(EditProfile.this.context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });
    }


    // Here I Am calling city API to get all cities, which are then grouped by state id.
    public void getCity() {
        // Last request of the chain. Its parsed body goes to setUpData, which ends in updateUI.
        mk_loader.setVisibility(View.VISIBLE);
        ApiInterface apiinterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        Call<String> caller = apiinterface.getCities();
        caller.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable e) {
                Toast.makeText(EditProfile.this.context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                Timber.e("Error city: %s", e.getLocalizedMessage());
                mk_loader.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                mk_loader.setVisibility(View.GONE);
                try {
                    Timber.d("response city: %s", response.body());
                    JSONArray city_array = new JSONArray(response.body());
                    setUpData(city_array);
                } catch (Exception e) {
                    Toast.makeText(EditProfile.this.context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }
        });
    }

    // here i am assigning the chosen image path to the local string.
    private void setImageURL(String path) {
        url = path;
        // A null path clears image_selected, so validateData falls back to the text-only save.
        image_selected = path != null;
    }

    /**
     * Groups cities by state_id, keeping input order within each group. {id "1", state_id "7"} and
     * {id "2", state_id "7"} end up in one list under "7". A missing key throws up to getCity's
     * catch.
     */
    private void setUpData(JSONArray jsonArray) throws Exception {
        JSONArray elements = jsonArray;
        TreeMap<String, ArrayList<CityModal>> cityModalArrayList = new TreeMap<>();
        for (int i = 0; i < elements.length(); i++) {
            JSONObject element = elements.getJSONObject(i);
            ArrayList<CityModal> arrayList = new ArrayList<>();
            if (cityModalArrayList.containsKey(element.getString("state_id"))) {
                arrayList = cityModalArrayList.get(element.getString("state_id"));
            }
            CityModal cityModal = new CityModal();

            cityModal.setId(element.getString("id"));
            cityModal.setName(element.getString("name"));
            cityModal.setState_id(element.getString("state_id"));
            arrayList.add(cityModal);
            cityModalArrayList.put(element.getString("state_id"), arrayList);
        }
        // The new map replaces cityMap in one assignment, then updateUI runs now that every lookup
        // the screen needs is filled.
        cityMap = cityModalArrayList;
        updateUI();
    }

    private void setAdapter(String state) {
        // Looks up the state id by name, then that state's cities. An unknown state name gives a
        // StateModal with no id.
        ArrayList<CityModal> statelist = getCityListOfState(searchState(state).getId());
        ArrayList<String> states = new ArrayList<>();
        // Only a state with cities gets a new city picker. For a state with none, the city text is
        // cleared instead.
        if (statelist.size() > 0) {

            for (int i = 0; i < statelist.size(); i++) {
                states.add(statelist.get(i).getName());
            }
            ListDialog cut2 = new ListDialog(states, EditProfile.this, new ListDialog.ContactsAdapterListener2() {
                @Override
                public void onContactSelected(String s) {
                    et_city.setText(s);
                }
            });
            et_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cut2.popUp(null);
                }
            });
        } else {
            et_city.setText("");
        }
    }

    // Here we are showing Dialog box of change email address.
    private void showChangeEmailDialog() {
        // Builds the email dialog the same way as the add-number dialog: no title, a transparent
        // window and a size that wraps its content. Outside taps do not close it.
        change_email_address = new Dialog(context);
        change_email_address.requestWindowFeature(Window.FEATURE_NO_TITLE);
        change_email_address.setContentView(R.layout.change_email_dialog_design);
        change_email_address.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        MiscUtilsKt.copyWindowAttributes(change_email_address, lp);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        change_email_address.getWindow().setAttributes(lp);

        change_email_address.setCanceledOnTouchOutside(false);
        Button btn_change_email_address = change_email_address.findViewById(R.id.btn_change_email);
        EditText new_email_address = change_email_address.findViewById(R.id.et_new_email_address);
        TextView heading = change_email_address.findViewById(R.id.textView27);
        ImageView close = change_email_address.findViewById(R.id.iv_close);


        // code for onclick close button of change email address dialog box.
        close.setOnClickListener(view -> onCloseEmailDialogClicked(close));
        // The button starts with the disabled look. The text watcher below switches it once
        // something is typed.
        btn_change_email_address.setTextColor(getResources().
                getColor(R.color.disable_text_color));
        btn_change_email_address.setBackground(getResources().
                getDrawable(R.drawable.red_btn_for_error));
        if (Prefs.contains("app_btn_background_color")) {
            applyBackgroundTint("app_btn_background_color", btn_change_email_address);
        }

        if (Prefs.contains("btn_text_color")) {
            ActivityUiHelpersKt.setButtonColor("btn_text_color", btn_change_email_address);
        }
        if (Prefs.contains("heading_text_color")) {
            applyTextColor("description_text_color", heading);
        }
        // button style follows whether an email address is entered.
        new_email_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SuspiciousIndentation")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (new_email_address.getText().toString().trim().length() > 0)
                    btn_change_email_address.setTextColor(getResources().
                            getColor(R.color.edugorilla_red));

                btn_change_email_address.setBackground(getResources().
                        getDrawable(R.drawable.red_btn_download_video));

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field restores the disabled text colour and background set when the
                // dialog opened.
                if (TextUtils.isEmpty(new_email_address.getText().toString())) {
                    btn_change_email_address.setTextColor(getResources().
                            getColor(R.color.disable_text_color));
                    btn_change_email_address.setBackground(getResources().
                            getDrawable(R.drawable.red_btn_for_error));
                }
            }
        });
        // onclick change email address button of change email address dialog box.
        btn_change_email_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The outer check passes for an empty field or a valid address, and the empty case
                // then gets its own toast. So the invalid-format toast appears only for non-empty
                // text that fails LoginActivity.isValidEmail.
                if (new_email_address.getText().toString().length() <= 0 || LoginActivity.isValidEmail(new_email_address.getText().toString().trim())) {
                    if (ComponentProvider.isTextEmpty(new_email_address)) {
                        Toast.makeText(EditProfile.this, getString(R.string.emailisempty), Toast.LENGTH_SHORT).show();
                    } else {
                        // A new SignUpModal holds the address, which sendOtp, the OTP dialog,
                        // resend and verify all read.
                        sign_up_modal = new SignUpModal();
                        sign_up_modal.setEmail(new_email_address.getText().toString());
                        Utils.hideSoftKeyboardView(btn_change_email_address);
                        sendOtp(sign_up_modal);
                    }
                } else {
                    Toast.makeText(EditProfile.this, getString(R.string.text_email_not_valid), Toast.LENGTH_SHORT).show();
                }
            }
        });
        change_email_address.show();
    }

    // Sends an otp to the new email address, then shows the otp dialog.
    private void sendOtp(SignUpModal sign_up_modal) {
        // Sends the new address to the email OTP endpoint. A failed request has no handling in
        // onFailure, so no toast or dialog follows it.
        JSONObject email_box = new JSONObject();
        try {

            email_box.put("email", sign_up_modal.getEmail());

        } catch (Exception ex) {
            Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
        }
        RequestBody requestbody_ = RequestBody.create(MediaType.parse("application/json"), email_box.toString());
        ApiInterface apiinterface = ApiClient.createService(false, ApiInterface.class);
        Call<String> caller = apiinterface.sendEmailOtpToVerify(requestbody_);
        caller.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable err) {
            }

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {

                Response responseModal = ApiClient.getResponseModal(response.body());
                if (responseModal.getStatus()) {
                    // The same request body is passed on so that resend can post it again
                    // unchanged.
                    showOtpPopUpAndVerifyOtp(requestbody_);
                    mkLoader.setVisibility(View.GONE);
                } else {
                    Toast toast;
                    // The pattern has no special characters, so matches succeeds only when the
                    // whole message equals that text. That case shows the localized string, and
                    // any other refusal shows the server message as it is.
                    if (responseModal.getMsg().matches("Email Already Exist"))
                        toast = Toast.makeText(EditProfile.this, getString(R.string.email_already_exist), Toast.LENGTH_SHORT);
                    else {
                        toast = Toast.makeText(EditProfile.this, responseModal.getMsg(), Toast.LENGTH_SHORT);
                    }
                    toast.show();
                }
            }
        });

    }

    public static void onResendOtpClicked(EditProfile target, ProgressBar progressbar_resend, TextView tv_resend_code, TextView tv_time, RequestBody requestBody, View view) {
        target.onResendOtpClicked(progressbar_resend, tv_resend_code, tv_time, requestBody, view);
    }

    // when we clicked on resend_otp text of showOtpPopUpAndVerifyOtp dialog box.
    private void onResendOtpClicked(ProgressBar progressbar_resend, TextView tv_resend_code, TextView tv_time, RequestBody
            requestBody, View view) {
        // Delegates to CommonMethods.resendOtp with the pending email, the countdown views, the
        // shared timer and the original request body.
        CommonMethods.resendOtp(progressbar_resend, tv_resend_code, sign_up_modal
                        .getEmail(),
                tv_time
                , true, this, count_down_timer, requestBody, true);

    }

    private void showOtpPopUpAndVerifyOtp(RequestBody requestBody) {
        // Email OTP dialog that cannot be cancelled. Only the close icon or a verified OTP closes
        // it.
        Dialog otp_dialog_box = new Dialog(context);
        otp_dialog_box.requestWindowFeature(Window.FEATURE_NO_TITLE);
        otp_dialog_box.setCancelable(false);
        otp_dialog_box.setContentView(R.layout.otp_pop_up_design);
        otp_dialog_box.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView txt_email_or_phone_number = otp_dialog_box.findViewById(R.id.txt_email_or_phone_number);
        TextView tv_verify_its_you = otp_dialog_box.findViewById(R.id.tv_verify_its_you);
        TextView tv_enter_the_otp = otp_dialog_box.findViewById(R.id.tv_enter_the_otp);
        Button btn_verify = otp_dialog_box.findViewById(R.id.btn_verify);
        ImageView close = otp_dialog_box.findViewById(R.id.iv_close);
        OtpView edt_otp = otp_dialog_box.findViewById(R.id.et_otp);
        TextView tv_resend_code = otp_dialog_box.findViewById(R.id.tv_resend_code);
        ProgressBar progressBar = otp_dialog_box.findViewById(R.id.progressbar_resend);
        TextView tv_time = otp_dialog_box.findViewById(R.id.tv_time);
        otp_dialog_box.show();
        // resend code stays hidden while the countdown is shown.

        tv_resend_code.setVisibility(View.GONE);
        // While the countdown runs, the resend link and its progress bar stay hidden and only the
        // timer shows. CommonMethods.startSMSRetriever drives the countdown with these views.
        progressBar.setVisibility(View.GONE);
        tv_time.setVisibility(View.VISIBLE);
        CommonMethods.startSMSRetriever(tv_time, tv_resend_code, this, count_down_timer);

        tv_resend_code.setOnClickListener(view -> onResendOtpClicked(progressBar, tv_resend_code, tv_time, requestBody, view));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                otp_dialog_box.dismiss();
            }
        });

        txt_email_or_phone_number.setText(sign_up_modal.getEmail());

        if (Prefs.contains("app_btn_background_color")) {
            applyBackgroundTint("app_btn_background_color", btn_verify);
        }

        if (Prefs.contains("btn_text_color")) {
            ActivityUiHelpersKt.setButtonColor("btn_text_color", btn_verify);
        }
        if (Prefs.contains("heading_text_color")) {
            applyTextColor("heading_text_color", tv_verify_its_you);
        }

        if (Prefs.contains("description_text_color")) {

            // The stored colour string is parsed with Color.parseColor, for example "#333333", and
            // is applied to the prompt and to the address line.
            tv_enter_the_otp.setTextColor(Color.parseColor(Prefs.getString("description_text_color", "")));
            txt_email_or_phone_number.setTextColor(Color.parseColor(Prefs.getString("description_text_color", "")));

        }

        CommonMethods.setImageDynamicColor(close, getDrawable(R.drawable.ic_close_white_24dp));

        // when user clicked on otp verify button it also validates otp_number and shows corresponding toast.
        btn_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String otp_number = edt_otp.getText().toString();
                // Fewer than 6 characters is rejected locally, and the OTP underline turns light
                // red.
                if (otp_number.length() < 6) {
                    Toast.makeText(context, getString(R.string.invalid_otp), Toast.LENGTH_SHORT).show();
                    edt_otp.setLineColor(getResources().getColor(R.color.edugorilla_light_red));
                } else {
                    social_progress = new ProgressDialog(context);
                    social_progress.setMessage(getResources().getString(R.string.verifying_otp));
                    social_progress.setCancelable(false);
                    social_progress.show();

                    ApiInterface apiinterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);

                    JSONObject requestbody = new JSONObject();
                    try {
                        // Verifies the OTP against the pending address in sign_up_modal, not
                        // against the text in the email dialog, which may have been edited since.
                        requestbody.put("email", sign_up_modal.getEmail());
                        requestbody.put("otp", otp_number);
                    } catch (Exception ex) {
                        Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                    }
                    RequestBody requestbody_ = RequestBody.create(MediaType.parse("application/json"), requestbody.toString());
                    Call<String> caller = apiinterface.verifyOtpForEmailUpdate(requestbody_);
                    caller.enqueue(new Callback<String>() {
                        @Override
                        public void onFailure(Call<String> call, Throwable err) {
                            Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                            social_progress.dismiss();
                        }


                        @Override
                        public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                            Response responseModal = ApiClient.getResponseModal(response.body());
                            // On success the OTP, progress and email dialogs close, and the chain
                            // re-runs so tv_email shows the new address.
                            if (responseModal.getStatus()) {
                                Toast.makeText(EditProfile.this.context, getString(R.string.text_success), Toast.LENGTH_SHORT).show();
                                otp_dialog_box.dismiss();
                                social_progress.dismiss();
                                change_email_address.dismiss();
                                getProfileCard();
                            } else {
                                social_progress.dismiss();
                                // On a mismatch the entry is cleared and the underline turns red,
                                // while the dialog stays open.
                                edt_otp.getText().clear();
                                edt_otp.setLineColor(getResources().getColor(R.color.edugorilla_light_red));
                                Toast.makeText(EditProfile.this.context, getResources().getString(R.string.otp_not_match), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * The change-password dialog over the screen context (this profile screen or the settings);
     * the backend refuses a wrong old password.
     */
    static Dialog showChangePasswordDialog(Context context) {
        // Uses only the passed context and no activity fields, so any screen can open it. The
        // caller keeps the returned dialog to dismiss it later.
        Dialog change_password_password = new Dialog(context);
        change_password_password.requestWindowFeature(Window.FEATURE_NO_TITLE);
        change_password_password.setContentView(R.layout.change_password_dialog_design);
        change_password_password.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        MiscUtilsKt.copyWindowAttributes(change_password_password, lp);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        change_password_password.getWindow().setAttributes(lp);
        change_password_password.setCanceledOnTouchOutside(false);

        Button save_password = change_password_password.findViewById(R.id.save_password);
        EditText et_old_password = change_password_password.findViewById(R.id.et_old_password);
        EditText et_new_password = change_password_password.findViewById(R.id.et_new_password);
        EditText et_confirm_new_password = change_password_password.findViewById(R.id.et_new_confirm_password);
        MKLoader MKLoader = change_password_password.findViewById(R.id.MKLoader);
        TextView tv_confirm_password = change_password_password.findViewById(R.id.tv_confirm_password);
        TextView tv_new_password = change_password_password.findViewById(R.id.tv_new_password);
        TextView tv_old_password = change_password_password.findViewById(R.id.tv_old_password);
        CardView frameLayoutR = change_password_password.findViewById(R.id.cv_parent);
        ImageView close = change_password_password.findViewById(R.id.iv_close);
        // Tapping the card's background hides the soft keyboard.
        frameLayoutR.setOnClickListener(Utils::hideSoftKeyboardView);
        close.setOnClickListener(view -> change_password_password.dismiss());
        if (Prefs.contains("app_btn_background_color")) {
            applyBackgroundTint("app_btn_background_color", save_password);
        }

        if (Prefs.contains("btn_text_color")) {
            ActivityUiHelpersKt.setButtonColor("btn_text_color", save_password);
        }
        if (Prefs.contains("heading_text_color")) {
            tv_old_password.setTextColor(Color.parseColor(Prefs.getString("description_text_color", "")));

            tv_new_password.setTextColor(Color.parseColor(Prefs.getString("description_text_color", "")));

            tv_confirm_password.setTextColor(Color.parseColor(Prefs.getString("description_text_color", "")));
        }
        CommonMethods.setImageDynamicColor(close, context.getDrawable(R.drawable.ic_close_white_24dp));

        // Checks in order: the old password is filled, the new one is filled, the new one has at
        // least 6 characters, and the confirmation equals the new one. The first failing check
        // shows its toast. A new password "abc12" stops at the length check even if the
        // confirmation matches.
        save_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ComponentProvider.isTextEmpty(et_old_password)) {
                    Toast.makeText(context, context.getString(R.string.enter_old_Password_), Toast.LENGTH_SHORT).show();
                } else if (ComponentProvider.isTextEmpty(et_new_password)) {
                    Toast.makeText(context, context.getString(R.string.enter_new_passwrd_), Toast.LENGTH_SHORT).show();
                } else if (et_new_password.getText().length() < 6) {
                    Toast.makeText(context, context.getString(R.string.password_must_be_6_digits), Toast.LENGTH_SHORT).show();
                } else if (et_confirm_new_password.getText().toString().equals(et_new_password.getText().toString())) {
                    savePassword(context, change_password_password, et_old_password.getText().toString(), et_new_password.getText().toString(), MKLoader, save_password);
                } else {
                    Toast.makeText(context, context.getString(R.string.passwords_do_not_match), Toast.LENGTH_SHORT).show();
                }
            }

        });

        change_password_password.show();
        return change_password_password;
    }

    private void showPermissinDialog() {
        // Explains why camera and storage access are needed. Cancel only dismisses, while Grant
        // dismisses and then asks for the permissions.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setTitle(getString(R.string.text_grant_permissionn));
        dialog.setMessage(getString(R.string.permission_message_strorage_and_camera));
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.text_cancel), (dialogInterface, i) -> dialogInterface.dismiss());
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.text_grant_permission), (dialogInterface, i) -> {
            dialogInterface.dismiss();
            askForPermission();
        });
        dialog.show();
    }

    private void askForPermission() {
        // Dexter requests all three permissions together, and onSameThread delivers the report on
        // the calling thread.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // The upload dialog opens only when all three are granted. Any permanent
                        // denial shows a toast, and both checks run on the same report.
                        if (report.areAllPermissionsGranted()) {
                            openUploadDialog();
                        }
                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            Toast.makeText(context, getString(R.string.permission_denied_profile_pic), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // The system request continues at once without showing a separate
                        // rationale, because showPermissinDialog has already explained it.
                        token.continuePermissionRequest();
                    }


                }).onSameThread()
                .check();
    }

    private void checkMobileNumberNullOrNot() {
        // With a number present, the heading gets the not-allowed icon, which matches
        // onEditPhoneClicked refusing edits. Without one, the heading reads edit phone and the
        // field shows the edit icon.
        if (!tv_phone.getText().toString().isEmpty()) {
            tv_mobile_heading.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.not_allowed), null);
            tv_phone.setText(profileCardModal.getPhoneNo());
        } else {
            tv_mobile_heading.setText(context.getString(R.string.edit_phone));
            tv_phone.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_edit), null);
        }
    }

}
