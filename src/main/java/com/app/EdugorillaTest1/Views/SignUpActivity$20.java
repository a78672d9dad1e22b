/*
 * Builds the sign-up form at run time from the server's form description, as a Retrofit callback
 * tied to one SignUpActivity. On success it reads result.data, sets the two headings, and walks
 * signup_form_fields, where each entry is an array of key, label, type, mandatory flag and, for
 * dropdowns, an options array. Each field type adds its own views to the extra-fields container
 * and a listener that writes the field's current value into the activity's edit_text_map under the
 * field key. The activity's flags then decide what the form, loader and sign-up controls show, and
 * failures show a network message.
 */
package com.app.EdugorillaTest1.Views;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.app.EdugorillaTest1.Adapter.KeyboardDismissClickListener;
import com.app.EdugorillaTest1.Helpers.Utils;
import com.app.EdugorillaTest1.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import androidx.core.view.ViewCompat;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import timber.log.Timber;

/**
 * Reads and writes the owning activity's views and fields directly, so it has to run on the UI
 * thread, which is where Retrofit delivers callbacks on Android.
 */
class SignUpActivity$20 implements Callback<String>
{
    /**
     * The activity whose views, flags and edit_text_map this callback fills in. It is set once in
     * the constructor.
     */
    public final SignUpActivity signUpActivity;

    public SignUpActivity$20(final SignUpActivity signUpActivity) {
        this.signUpActivity = signUpActivity;
    }


    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        // A failed call hides the social login row, the sign-up button, the loader and the extra
        // fields, so only the toast tells the user what happened.
        signUpActivity.ll_content_social_login.setVisibility(View.GONE);
        signUpActivity.sign_up.setVisibility(View.GONE);
        Toast.makeText(signUpActivity.context, signUpActivity.getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
        signUpActivity.signup_loader.setVisibility(View.GONE);
        signUpActivity.linear_layout_signup_extra_fields.setVisibility(View.GONE);
        // Logs only the throwable's localized message under the "Error" tag, not its stack trace.
        Timber.tag("Error").e(throwable.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // An unsuccessful HTTP status or an empty body skips all form building without any
        // message. Only the keyboard-dismiss listener at the end is still attached.
        if (response.isSuccessful() && response.body() != null) {


            try {
                JSONObject jsonObject;
                // The body is a raw JSON string because the call is typed as Call<String>, so it
                // is parsed here by hand.
                jsonObject = new JSONObject(response.body());

                // Missing "result" or "data" objects throw a JSONException, which the catch below
                // logs and reports to the user.
                JSONObject data = jsonObject.getJSONObject("result");
                // From here on, data is the object at result.data, not the top-level response.
                data = data.getJSONObject("data");
                // A missing or JSON-null signup_form_fields takes the else branch near the end,
                // which hides the sign-up controls.
                if (data.has("signup_form_fields") && !data.isNull("signup_form_fields")) {
                    if(data.has("tag_line")) {
                        // getString returns the value's text even when tag_line is a nested
                        // object, so the headings parse whether the server sends an object or a
                        // JSON-encoded string.
                        JSONObject tag_line=new JSONObject(data.getString("tag_line"));
                        if(tag_line.has("heading_1")) {
                            signUpActivity.tv_hello.setText(tag_line.getString("heading_1"));
                        }
                        if(tag_line.has("heading_2")) {
                            signUpActivity.tv_fill_detail.setText(tag_line.getString("heading_2"));
                        }

                    }

                    // The field list is read as text and parsed again, which accepts both an array
                    // value and a string that holds an array.
                    String jsonReturnStr = data.getString("signup_form_fields");
                    // Stored on the activity, so other code there can reach the same field list
                    // later.
                    signUpActivity.json_array = new JSONArray(jsonReturnStr);

                    LinearLayout linearLayout;
                    // Every generated field view is appended to this container, after whatever it
                    // already holds.
                    linearLayout = signUpActivity.findViewById(R.id.linear_layout_signup_extra_fields);

                    linearLayout.setOrientation(LinearLayout.VERTICAL);

                    // getDimension returns pixels as a float, and the cast drops the fraction, so
                    // every row gets the same whole-pixel height.
                    int height = (int) signUpActivity.getResources().getDimension(R.dimen._35sdp);

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                    // Margins are raw pixels (start 48, top 10, end 46, bottom 10). This one
                    // params object is shared by every row added directly to the container.
                    layoutParams.setMargins(48, 10, 46, 10);

                    // Each entry must itself be an array. Any other value makes getJSONArray
                    // throw, which jumps to the catch and stops the loop, while rows already added
                    // stay on screen.
                    for (int i = 0; i < signUpActivity.json_array.length(); i++) {
                        // Entry layout: index 0 key, 1 label, 2 type ("dropdown", "text",
                        // "default_dropdown" or "date"), 3 mandatory flag, and for dropdowns 4 the
                        // options array. An unknown type adds no view.
                        JSONArray formField = signUpActivity.json_array.getJSONArray(i);

                        if (formField.get(2).toString().equals("dropdown")) {
                            // drop_down_key, dropdown_name and is_text_mandatory_field live on the
                            // activity and are overwritten by each later field of their kind, so
                            // after the loop they hold the last field's values.
                            signUpActivity.drop_down_key = formField.get(0).toString();
                            signUpActivity.dropdown_name = formField.get(1).toString();
                            signUpActivity.is_text_mandatory_field = formField.getBoolean(3);
                            JSONArray jsonValue = formField.getJSONArray(4);
                            ArrayList valuesToAdd=new ArrayList();
                            // The first spinner item is the label, acting as a hint, with "*"
                            // added when the field is mandatory. For example, label
                            // "Qualification" with mandatory true gives "Qualification*".
                            valuesToAdd.add(!signUpActivity.is_text_mandatory_field ? signUpActivity.dropdown_name : signUpActivity.dropdown_name + "*");

                            // Options follow the hint, so option j sits at spinner position j+1.
                            // For example, options ["B.Sc", marker] give items ["Qualification*",
                            // "B.Sc", "Others"].
                            for (int j = 0; j < jsonValue.length(); j++) {
                                String value = jsonValue.getString(j);
                                // This marker value is shown as "Others". The listener below
                                // treats the last spinner position as the "other" choice when it
                                // holds this marker.
                                if(value.equals("option_other_as_text_field"))
                                    value="Others";
                                valuesToAdd.add(value);
                            }
                            Spinner spinner = new Spinner(signUpActivity);
                            ViewCompat.setPaddingRelative(spinner, 10, 10, 30, 10);
                            spinner.setBackgroundResource(com.app.EdugorillaTest1.R.drawable.spinner_background);
                            // An anonymous ArrayAdapter subclass, so the hint row can look and
                            // behave differently from the real options.
                            ArrayAdapter adapter = new ArrayAdapter(signUpActivity, android.R.layout.simple_spinner_item, valuesToAdd) {
                                @Override
                                public boolean isEnabled(int position) {
                                    // Disable the first item so the user can't select it
                                        return position != 0;
                                }

                                @Override
                                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                    // Both spinner layouts used here have a TextView root, which
                                    // makes the cast below hold.
                                    View view = super.getDropDownView(position, convertView, parent);
                                    TextView tv = (TextView) view;
                                    // Only the hint row gets the gray text and the mandatory
                                    // background, so the list shows it apart from the options.
                                    if (position == 0) {
                                        // Set the gray text color and background color
                                        tv.setTextColor(signUpActivity.getResources().getColor(R.color.gray));
                                        tv.setBackgroundResource(R.drawable.spinner_item_mandatory_text);
                                    } else {
                                        // Set the normal text color and background color for other items
                                        tv.setTextColor(Color.BLACK);
                                        tv.setBackgroundColor(Color.LTGRAY);
                                    }
                                    return view;
                                }
                            };
                            // The closed spinner uses simple_spinner_item, and the open list uses
                            // simple_spinner_dropdown_item.
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinner.setAdapter(adapter);

                            /*ADD other feild edit text on spinner,if der will be chance we need to have "others" in the array list*/
                            EditText other_field_text = new EditText(signUpActivity);
                            // The free-text box always shows "*" in its hint, whether or not the
                            // field is mandatory.
                            other_field_text.setHint(signUpActivity.dropdown_name + "*");
                            // Seeds the field key with the box's current text, which is empty, so
                            // the key exists in the map before the user acts.
                            signUpActivity.edit_text_map.put(formField.get(0).toString(), other_field_text.getText().toString());
                            other_field_text.setInputType(InputType.TYPE_CLASS_TEXT);
                            ViewCompat.setPaddingRelative(other_field_text, 20, 0, 0, 0);
                            other_field_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, signUpActivity.text_size);
                            other_field_text.setBackgroundResource(com.app.EdugorillaTest1.R.drawable.edit_transparent);
                            // Starts hidden. The selection listener shows it only when the
                            // "Others" item is chosen.
                            other_field_text.setVisibility(View.GONE);
                            other_field_text.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                }

                                @Override
                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                    // Keeps the map current on every keystroke. optString(0) gives
                                    // the same key as get(0) used above.
                                    signUpActivity.edit_text_map.put(formField.optString(0), other_field_text.getText().toString());
                                }

                                @Override
                                public void afterTextChanged(Editable editable) {

                                }
                            });
                            // Each selection rewrites the field's map entry, so the map holds
                            // either the chosen option text or the typed free text.
                            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                                    // Position 0 is the hint. It is disabled in the list but is
                                    // still the spinner's starting selection.
                                    if (position == 0) {
                                        // Set the gray text color and background color for the hint
                                        ((TextView) parentView.getChildAt(0)).setTextColor(signUpActivity.getResources().getColor(R.color.gray));
                                        // When the options array is not empty, the hint text
                                        // itself (for example "Qualification*") is written as the
                                        // field's value.
                                        if(formField.optJSONArray(4).length()!=position) {
                                            parentView.getChildAt(0).setBackgroundResource(R.drawable.spinner_item_mandatory_text);
                                            signUpActivity.edit_text_map.put(formField.optString(0), parentView.getItemAtPosition(position).toString());
                                        }
                                    } else {
                                        // The last spinner position (equal to the option count) is
                                        // treated as the free-text choice when it holds the marker.
                                        // The text typed so far is stored and the input box is shown.
                                        if (formField.optJSONArray(4).length() == position && "option_other_as_text_field".equals(formField.optJSONArray(4).optString(position - 1))) {
                                            // Stores whatever was already typed, so switching back
                                            // to "Others" keeps earlier input.
                                            signUpActivity.edit_text_map.put(formField.optString(0), other_field_text.getText().toString());
                                            other_field_text.setVisibility(View.VISIBLE);
                                            // Set the normal text color and background color for other items
                                            ((TextView)selectedItemView).setTextColor(Color.BLACK);
                                            selectedItemView.setBackgroundColor(Color.LTGRAY);
                                        } else {
                                            // Any real option hides the free-text box and stores
                                            // the option's display text. For example, position 1
                                            // stores "B.Sc".
                                            other_field_text.setVisibility(View.GONE);
                                            signUpActivity.edit_text_map.put(formField.optString(0), parentView.getItemAtPosition(position).toString());
                                            // Set the normal text color and background color for other items
                                                ((TextView) selectedItemView).setTextColor(Color.BLACK);
                                                selectedItemView.setBackgroundColor(Color.LTGRAY);
                                        }
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });
                            /*EDIT TEXT variables END*/
                            signUpActivity.edit_text_map.put(formField.getString(0), other_field_text.getText().toString());
                            // The spinner and its hidden free-text box are added one after the
                            // other, so the box appears right below the spinner when shown.
                            linearLayout.addView(spinner, layoutParams);
                            linearLayout.addView(other_field_text, layoutParams);
                        } else if (formField.get(2).toString().equals("text")) {
                            /*EDIT TEXT variables START*/
                            signUpActivity.text_name = formField.get(1).toString();
                            signUpActivity.text_key = formField.get(0).toString();
                            signUpActivity.is_text_mandatory_field = formField.getBoolean(3);

                            // String.matches needs the whole key to match, and these patterns have
                            // no regex symbols, so this is an exact comparison with "password" and
                            // "phone".
                            if (!signUpActivity.text_key.matches("password") && !signUpActivity.text_key.matches("phone")) {
                                EditText editText = new EditText(signUpActivity);
                                // The hint gets "*" only when the entry's mandatory flag is true.
                                editText.setHint(signUpActivity.is_text_mandatory_field ? signUpActivity.text_name + "*" : signUpActivity.text_name);

                                ViewCompat.setPaddingRelative(editText, 20, 0, 0, 0);
                                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, signUpActivity.text_size);
                                editText.setBackgroundResource(com.app.EdugorillaTest1.R.drawable.edit_transparent);
                                linearLayout.addView(editText, layoutParams);
                                if (signUpActivity.text_key.matches("phone")) {
                                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                                } else {
                                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                                }

                                // Updates the map on each change under the entry's key.
                                editText.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        signUpActivity.edit_text_map.put(formField.optString(0), editText.getText().toString());
                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {

                                    }
                                });

                                // Seeds the key with an empty string, so a field the user never
                                // touches still appears in the map.
                                signUpActivity.edit_text_map.put(formField.getString(0), editText.getText().toString());

                            } else if (signUpActivity.text_key.matches("password")) {
                                // Two eye toggles are made, one for the password box and one for
                                // the confirm box built below.
                                ToggleButton toggleButton_confirm_eye = new ToggleButton(signUpActivity);
                                ToggleButton toggleButton_eye = new ToggleButton(signUpActivity);


                                /*Set width and height of ToggleButton Programmatically using dp units:*/
                                final float scale = signUpActivity.getResources().getDisplayMetrics().density;
                                int pixeltopHeight = (int) (22 * scale);
                                int pixelRightWidth = (int) (23 * scale);
                                // Pins the confirm box's eye to the end of its row, centered
                                // vertically, 30 px in from the end.
                                RelativeLayout.LayoutParams paramsS1 = new RelativeLayout.LayoutParams(pixelRightWidth, pixeltopHeight);
                                paramsS1.addRule(RelativeLayout.ALIGN_PARENT_END);
                                paramsS1.addRule(RelativeLayout.CENTER_VERTICAL);
                                paramsS1.setMargins(0, 0, 30, 0);

                                // Same placement for the password box's eye.
                                RelativeLayout.LayoutParams paramsS2 = new RelativeLayout.LayoutParams(pixelRightWidth, pixeltopHeight);
                                paramsS2.addRule(RelativeLayout.ALIGN_PARENT_END);
                                paramsS2.addRule(RelativeLayout.CENTER_VERTICAL);
                                paramsS2.setMargins(0, 0, 30, 0);


                                // No password input type is set. Masking comes only from the
                                // transformation method that the eye toggle applies.
                                EditText editText_password = new EditText(signUpActivity);
                                editText_password.setHint(signUpActivity.is_text_mandatory_field ? signUpActivity.text_name + "*" : signUpActivity.text_name);
                                editText_password.setSingleLine(true);
                                ViewCompat.setPaddingRelative(editText_password, 25, 0, 0, 0);
                                editText_password.setTextSize(TypedValue.COMPLEX_UNIT_PX, signUpActivity.text_size);
                                editText_password.setBackgroundResource(com.app.EdugorillaTest1.R.drawable.edit_transparent);
                                RelativeLayout relativeLayout1 = new RelativeLayout(signUpActivity);
                                RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                                // The password box fills its RelativeLayout row at the shared row
                                // height.
                                relativeLayout1.addView(editText_password, layout);

                                // Set initial state of the ToggleButton
                                toggleButton_eye.setChecked(true);
                                // setBackgroundDrawable is the older name for setBackground and
                                // sets the same background.
                                toggleButton_eye.setBackgroundDrawable(signUpActivity.getDrawable(R.drawable.normal_eye));
                                toggleButton_eye.setLayoutParams(paramsS2);
                                // Empty on and off texts leave only the eye drawable visible on
                                // the toggle.
                                toggleButton_eye.setTextOn("");
                                toggleButton_eye.setTextOff("");
                                toggleButton_eye.setOnClickListener(v -> {
                                    // The selection is saved here and restored at the end, so
                                    // switching between shown and hidden text keeps the cursor
                                    // where it was.
                                    int startIndex = editText_password.getSelectionStart();
                                    int endIndex = editText_password.getSelectionEnd();
                                    // By the time the listener runs, the click has already flipped
                                    // the checked state. Checked shows the plain text with
                                    // cross_eye, unchecked masks it with normal_eye.
                                    if (toggleButton_eye.isChecked()) {
                                        // Set the drawable for ON state
                                        toggleButton_eye.setBackground(signUpActivity.getDrawable(R.drawable.cross_eye));

                                        editText_password.setTransformationMethod(null); // Show password
                                    } else {
                                        // Set the drawable for OFF state
                                        toggleButton_eye.setBackground(signUpActivity.getDrawable(R.drawable.normal_eye));
                                        editText_password.setTransformationMethod(PasswordTransformationMethod.getInstance()); // Hide password
                                    }
                                    editText_password.setSelection(startIndex, endIndex);
                                });
                                // Runs after the listener is attached, so the listener fires. The
                                // toggle ends unchecked and the password starts masked.
                                toggleButton_eye.performClick();
                                // Added after the box, so the toggle is drawn on top of the box at
                                // its end.
                                relativeLayout1.addView(toggleButton_eye);
                                linearLayout.addView(relativeLayout1, layoutParams);
                                editText_password.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        // The key comes from the entry, which this branch has
                                        // already matched to "password".
                                        signUpActivity.edit_text_map.put(formField.optString(0), editText_password.getText().toString());
                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {

                                    }
                                });


                                // Seeds the "password" entry with the box's starting text, which
                                // is empty.
                                signUpActivity.edit_text_map.put("password", editText_password.getText().toString());


                                EditText editText_confirm_password = new EditText(signUpActivity);
                                // The confirm hint prefixes the label. For example, label
                                // "Password" with mandatory true gives "Confirm Password*".
                                editText_confirm_password.setHint(signUpActivity.is_text_mandatory_field ? "Confirm " + signUpActivity.text_name + "*" : "Confirm " + signUpActivity.text_name);
                                ViewCompat.setPaddingRelative(editText_confirm_password, 25, 0, 0, 0);
                                editText_confirm_password.setTextSize(TypedValue.COMPLEX_UNIT_PX, signUpActivity.text_size);
                                editText_confirm_password.setSingleLine(true);
                                editText_confirm_password.setBackgroundResource(com.app.EdugorillaTest1.R.drawable.edit_transparent);
                                RelativeLayout relativeLayout2 = new RelativeLayout(signUpActivity);
                                RelativeLayout.LayoutParams layoutP2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                                relativeLayout2.addView(editText_confirm_password, layoutP2);

                                // Set initial state of the ToggleButton
                                toggleButton_confirm_eye.setChecked(true);
                                toggleButton_confirm_eye.setBackgroundDrawable(signUpActivity.getDrawable(R.drawable.normal_eye));
                                toggleButton_confirm_eye.setLayoutParams(paramsS1);
                                toggleButton_confirm_eye.setTextOn("");
                                toggleButton_confirm_eye.setTextOff("");
                                toggleButton_confirm_eye.setOnClickListener(v -> {
                                    int startIndex = editText_confirm_password.getSelectionStart();
                                    int endIndex = editText_confirm_password.getSelectionEnd();
                                    if (toggleButton_confirm_eye.isChecked()) {
                                        // Set the drawable for ON state
                                        toggleButton_confirm_eye.setBackground(signUpActivity.getDrawable(R.drawable.cross_eye));
                                        editText_confirm_password.setTransformationMethod(null); // Show password
                                    } else {
                                        // Set the drawable for OFF state
                                        toggleButton_confirm_eye.setBackground(signUpActivity.getDrawable(R.drawable.normal_eye));
                                        editText_confirm_password.setTransformationMethod(PasswordTransformationMethod.getInstance()); // Hide password
                                    }
                                    editText_confirm_password.setSelection(startIndex, endIndex);
                                });

                                ViewGroup parent = (ViewGroup) linearLayout.getParent();
                                if (parent != null) {
                                    parent.removeView(editText_password);
                                }
                                // Same trick as above: checked, then clicked, so the confirm box
                                // also starts masked.
                                toggleButton_confirm_eye.performClick();
                                relativeLayout2.addView(toggleButton_confirm_eye);
                                linearLayout.addView(relativeLayout2, layoutParams);
                                editText_confirm_password.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        // Confirm text is stored under the fixed key
                                        // "confirm_password", not a key taken from the form entry.
                                        signUpActivity.edit_text_map.put("confirm_password", editText_confirm_password.getText().toString());
                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {

                                    }
                                });

                                // Seeds "confirm_password" with an empty string.
                                signUpActivity.edit_text_map.put("confirm_password", editText_confirm_password.getText().toString());

                            } else if (signUpActivity.text_key.matches("phone")) {
                                signUpActivity.text_name = formField.get(1).toString();
                                signUpActivity.text_key = formField.get(0).toString();
                                // Seeds the phone key with an empty string until the user types.
                                signUpActivity.edit_text_map.put(signUpActivity.text_key, "");

                                // A horizontal row that holds the country code picker followed by
                                // the number box.
                                LinearLayout linearLayout1 = new LinearLayout(signUpActivity);

                                linearLayout1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height));

                                linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
                                signUpActivity.country_code_picker.setTextSize(28);
                                signUpActivity.country_code_picker.setGravity(Gravity.CENTER);
                                ViewCompat.setPaddingRelative(signUpActivity.country_code_picker, 20, 0, 0, 0);
                                // The picker gets a fixed 220 px width at the shared row height.
                                // The number box takes the rest of the row.
                                LinearLayout.LayoutParams layoutParamsToggle = new LinearLayout.LayoutParams(220, height);

                                // Each country change copies the picker's selected code into the
                                // activity's selected_country_code.
                                signUpActivity.country_code_picker.setOnCountryChangeListener(this::applySelectedCountryCode);
                                signUpActivity.country_code_picker.setVisibility(View.GONE);
                                // The picker is shown and clickable only when
                                // is_international_enable is set. Otherwise it stays hidden and
                                // only the number box shows.
                                if (signUpActivity.is_international_enable) {
                                    signUpActivity.country_code_picker.setVisibility(View.VISIBLE);
                                    signUpActivity.country_code_picker.setCcpClickable(true);
                                } else {
                                    signUpActivity.country_code_picker.setVisibility(View.GONE);
                                }
                                // A view can have only one parent, and addView throws if it
                                // already has one. The shared picker is detached here when it sits
                                // directly in the container's parent.
                                ViewGroup parent = (ViewGroup) linearLayout.getParent();
                                if (parent != null) {
                                    parent.removeView(signUpActivity.country_code_picker);
                                }
                                // The picker is an activity-level view that is moved into the new
                                // row, not copied.
                                linearLayout1.addView(signUpActivity.country_code_picker, layoutParamsToggle);
                                signUpActivity.country_code_picker.setBackgroundResource(com.app.EdugorillaTest1.R.drawable.edit_transparent);

                                EditText editText_mobile = new EditText(signUpActivity);
                                // TYPE_CLASS_NUMBER gives a numeric keyboard for the mobile
                                // number.
                                editText_mobile.setInputType(InputType.TYPE_CLASS_NUMBER);
                                ViewCompat.setPaddingRelative(editText_mobile, 20, 0, 20, 0);
                                editText_mobile.setTextSize(TypedValue.COMPLEX_UNIT_PX, signUpActivity.text_size);

                                editText_mobile.setBackgroundResource(com.app.EdugorillaTest1.R.drawable.edit_transparent);
                                // The phone hint always shows "*", whatever the entry's mandatory
                                // flag says.
                                editText_mobile.setHint(signUpActivity.text_name + "*");

                                signUpActivity.country_code_picker.setPadding(0, 0, 5, 0);

                                linearLayout1.addView(editText_mobile, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));

                                ViewGroup parentMobileNo = (ViewGroup) linearLayout.getParent();
                                if (parentMobileNo != null) {
                                    parentMobileNo.removeView(editText_mobile);
                                }
                                editText_mobile.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                        // Stores the typed number under the phone entry's key on
                                        // each change.
                                        signUpActivity.edit_text_map.put(formField.optString(0), editText_mobile.getText().toString());
                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {

                                    }
                                });

                                linearLayout.addView(linearLayout1, layoutParams);

                                // Links the number box to the picker, so the picker library can
                                // read the typed number together with the chosen country code.
                                signUpActivity.country_code_picker.registerCarrierNumberEditText(editText_mobile);


                            }

                            /*EDIT TEXT variables END*/
                        } else if (formField.get(2).toString().equals("default_dropdown")) {
                            // country, state and city each reuse their own container from the
                            // activity layout through the shared linear_layout_states_city field.
                            // district has its own container field.
                            if (formField.get(0).toString().matches("country")) {
                                // Each mandatory flag is kept on the activity for that location
                                // level.
                                signUpActivity.is_country_mandatory = formField.getBoolean(3);
                                signUpActivity.linear_layout_states_city = (LinearLayout) signUpActivity.findViewById(R.id.signup_extra_fields_country);
                            } else if (formField.get(0).toString().matches("state")) {
                                signUpActivity.is_state_mandatory = formField.getBoolean(3);
                                signUpActivity.linear_layout_states_city = (LinearLayout) signUpActivity.findViewById(R.id.signup_extra_fields_state);

                            } else if (formField.get(0).toString().matches("city")) {
                                signUpActivity.is_city_mandatory = formField.getBoolean(3);
                                signUpActivity.linear_layout_states_city = (LinearLayout) signUpActivity.findViewById(R.id.signup_extra_fields_cities);

                            } else if (formField.get(0).toString().matches("district")) {
                                signUpActivity.is_district_mandatory = formField.getBoolean(3);
                                signUpActivity.linear_layout_states_district = (LinearLayout) signUpActivity.findViewById(R.id.signup_extra_fields_district);
                            }
                            // This field keeps its last value, so it is not null after an earlier
                            // country, state or city entry. A later entry of this type can
                            // therefore re-add the last container found.
                            if (signUpActivity.linear_layout_states_city != null) {
                                signUpActivity.linear_layout_states_city.setOrientation(LinearLayout.VERTICAL);
                                // Made visible here. A city container is hidden again a few lines
                                // below.
                                signUpActivity.linear_layout_states_city.setVisibility(View.VISIBLE);
                                ViewCompat.setPaddingRelative(signUpActivity.linear_layout_states_city, 25, 0, 0, 0);
                                signUpActivity.linear_layout_states_city.setBackgroundResource(com.app.EdugorillaTest1.R.drawable.edit_transparent);
                                LinearLayout.LayoutParams layoutParamsStateCity = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                                // Uses its own params with the same size and margins as the shared
                                // row params.
                                layoutParamsStateCity.setMargins(48, 10, 46, 10);
                                // Detaches the container from its layout parent, because addView
                                // throws for a view that already has a parent.
                                ViewGroup parentS = (ViewGroup) signUpActivity.linear_layout_states_city.getParent();
                                if (parentS != null) {
                                    parentS.removeView(signUpActivity.linear_layout_states_city);
                                }
                                linearLayout.addView(signUpActivity.linear_layout_states_city, layoutParamsStateCity);
                                if (formField.get(0).toString().equals("country")) {
                                    // A country entry starts loading the country list, and a state
                                    // entry starts loading states.
                                    signUpActivity.getCountries();
                                } else if (formField.get(0).toString().equals("state")) {
                                    signUpActivity.getStates();
                                    // This flag makes the visibility block after each entry hide
                                    // the form and show the loader.
                                    signUpActivity.is_state_present = true;
                                }
                                if (formField.get(0).toString().matches("city")) {
                                    signUpActivity.is_city_present = true;
                                    // The city container is marked present but hidden for now.
                                    signUpActivity.linear_layout_states_city.setVisibility(View.GONE);
                                }
                            }
                            // Also non-null after any earlier district entry, so the district
                            // container is re-added for later entries of this type.
                            if (signUpActivity.linear_layout_states_district != null) {
                                signUpActivity.linear_layout_states_district.setOrientation(LinearLayout.VERTICAL);
                                ViewCompat.setPaddingRelative(signUpActivity.linear_layout_states_district, 25, 0, 0, 0);
                                signUpActivity.linear_layout_states_district.setBackgroundResource(com.app.EdugorillaTest1.R.drawable.edit_transparent);
                                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                                layoutParams1.setMargins(48, 10, 46, 10);
                                ViewGroup parentS = (ViewGroup) signUpActivity.linear_layout_states_district.getParent();
                                if (parentS != null) {
                                    parentS.removeView(signUpActivity.linear_layout_states_district);
                                }
                                linearLayout.addView(signUpActivity.linear_layout_states_district, layoutParams1);
                                if (formField.get(0).toString().matches("district")) {
                                    signUpActivity.is_district_present = true;
                                    // As with city, the district container is marked present and
                                    // hidden.
                                    signUpActivity.linear_layout_states_district.setVisibility(View.GONE);
                                }
                            }


                            /*DYNAMIC FIELDS INITIALIZATION END*/

                        } else if (formField.get(2).toString().equals("date")) {
                            ImageView calender = new ImageView(signUpActivity);

                            TextView date_textview = new TextView(signUpActivity);


                            signUpActivity.text_name = formField.get(1).toString();
                            signUpActivity.text_key = formField.get(0).toString();
                            // is_date_mandatory only chooses the hint below. Other code may read
                            // it as well.
                            signUpActivity.is_date_mandatory = formField.getBoolean(3);
                            // Seeds the date key with an empty string until a date is picked.
                            signUpActivity.edit_text_map.put(signUpActivity.text_key, "");

                            // The calendar icon is a fixed 50 by 45 px, pinned to the row's end
                            // and centered vertically.
                            RelativeLayout.LayoutParams params_date = new RelativeLayout.LayoutParams(50, 45); // (width, height)
                            params_date.addRule(RelativeLayout.ALIGN_PARENT_END);
                            params_date.addRule(RelativeLayout.CENTER_VERTICAL);

                            params_date.setMargins(0, 0, 30, 0);
                            // The hint gets "*" only when the date is mandatory.
                            date_textview.setHint(signUpActivity.is_date_mandatory ? signUpActivity.text_name + "*" : signUpActivity.text_name);

                            ViewCompat.setPaddingRelative(date_textview, 25, 0, 0, 0);
                            date_textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, signUpActivity.text_size);
                            date_textview.setBackgroundResource(com.app.EdugorillaTest1.R.drawable.edit_transparent);
                            date_textview.setGravity(Gravity.CENTER_VERTICAL);
                            RelativeLayout relativeLayout1 = new RelativeLayout(signUpActivity);
                            RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                            relativeLayout1.addView(date_textview, layout);


                            calender.setBackgroundDrawable(signUpActivity.getDrawable(R.drawable.calender));
                            calender.setLayoutParams(params_date);
                            // Only the calendar icon opens the picker. The date text view has no
                            // click listener of its own.
                            relativeLayout1.addView(calender);


                            linearLayout.addView(relativeLayout1, layoutParams);
                            // One Calendar per date entry, starting at the current date. Picked
                            // values are written back into it, so the dialog reopens at the last
                            // picked date.
                            Calendar myCalendar = Calendar.getInstance();
                            // Locale.US gives ASCII digits whatever the device locale. The day and
                            // month are zero-padded, so day 5 of month index 2 prints as "05/03/"
                            // followed by the four-digit year.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                            calender.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    new DatePickerDialog(signUpActivity, new DatePickerDialog.OnDateSetListener() {

                                        @Override
                                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                            // monthOfYear is zero-based, the same as
                                            // Calendar.MONTH, so it is stored unchanged.
                                            myCalendar.set(Calendar.YEAR, year);
                                            myCalendar.set(Calendar.MONTH, monthOfYear);
                                            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                            date_textview.setText(sdf.format(myCalendar.getTime()));
                                            // The map gets the same formatted text the user sees.
                                            signUpActivity.edit_text_map.put(formField.optString(0), date_textview.getText().toString());
                                        }
                                    }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                                }
                            });

                        }

                        // Runs after every entry, so the last pass decides the result. Once a
                        // state entry sets is_state_present, the form stays hidden and the loader
                        // shows.
                        if (signUpActivity.is_state_present) {
                            signUpActivity.linear_layout_signup_extra_fields.setVisibility(View.GONE);
                            signUpActivity.signup_main_container.setVisibility(View.GONE);
                            signUpActivity.signup_loader.setVisibility(View.VISIBLE);
                        } else {
                            signUpActivity.linear_layout_signup_extra_fields.setVisibility(View.VISIBLE);
                            signUpActivity.signup_main_container.setVisibility(View.VISIBLE);
                            signUpActivity.signup_loader.setVisibility(View.GONE);
                        }

                        // These run inside the loop, so an empty field array leaves the social
                        // login row, sign-up button and login link as they were.
                        signUpActivity.ll_content_social_login.setVisibility(View.VISIBLE);
                        signUpActivity.sign_up.setVisibility(View.VISIBLE);

                        signUpActivity.link_to_login.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Without form fields, the loader stays visible only when a state list was
                    // marked present. The sign-up controls are all hidden.
                    if (signUpActivity.is_state_present) {
                        signUpActivity.signup_loader.setVisibility(View.VISIBLE);
                    } else {
                        signUpActivity.signup_loader.setVisibility(View.GONE);
                    }


                    signUpActivity.sign_up.setVisibility(View.GONE);
                    signUpActivity.terms_and_conditions_container.setVisibility(View.GONE);


                    signUpActivity.ll_content_social_login.setVisibility(View.GONE);

                    signUpActivity.link_to_login.setVisibility(View.GONE);
                    // The snackbar is anchored to the sign-up button, even though that button was
                    // just hidden.
                    Utils.showSnackBarLong(signUpActivity.sign_up, signUpActivity.getString(R.string.network_fail_message_one));
                }
            } catch (Exception e) {
                // Any parse or view error is logged and a message is shown to the user.
                Timber.tag("Error").e(e);
                // Rows added before the error stay on screen, and the loader and visibility
                // settings are left as they were.
                Utils.showSnackBarLong(signUpActivity.sign_up, signUpActivity.getString(R.string.network_fail_message_one));
            }
        }
        // Runs on every response, successful or not, so tapping the extra-fields area dismisses
        // the keyboard.
        signUpActivity.linear_layout_signup_extra_fields.setOnClickListener(KeyboardDismissClickListener.KEYBOARD_INSTANCE);
    }

    /**
     * Static form of the same step: it runs the given instance's private method.
     */
    public static void applySelectedCountryCode(SignUpActivity$20 target) {
        target.applySelectedCountryCode();
    }

    private void applySelectedCountryCode() {
        // Reads the code currently selected in the picker.
        signUpActivity.selected_country_code = signUpActivity.country_code_picker.getSelectedCountryCode();
    }

}
