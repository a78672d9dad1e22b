/*
 * Connects the sign-up screen's layout views to fields of a SignUpActivity and later clears those
 * fields, implementing Butter Knife's Unbinder contract. The two-argument constructor looks up
 * each view id under a source view and stores the result on the activity. The one-argument
 * constructor searches the activity's whole window instead. unbind() nulls the same fields in the
 * same set and may be called only once per binding. The activity must therefore have its layout in
 * place before binding, and must not touch these fields after unbinding.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.app.EdugorillaTest1.R;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.kusu.loadingbutton.LoadingButton;
import com.tuyenmonkey.mkloader.MKLoader;

import butterknife.internal.Utils;

/**
 * Holds the activity while bound; this binder is the only code shown that fills or empties the
 * activity's view fields.
 */
public class SignUpActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which sets it to null; that null is how a second
     * unbind() call is detected.
     */
    private SignUpActivity target;

    /**
     * Fills every view field on target in one pass. Any missing id or wrong view class throws at
     * once, so a half-bound activity is never handed back to the caller.
     */
    public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
        this.target = target;

        // findRequiredView throws when source has no view with this id, and the quoted label names
        // the field in that error. castView then throws if the found view is not an instance of
        // the given class, so each layout id must match both its field and its widget type.
        target.mkLoader = Utils.castView(Utils.findRequiredView(source, R.id.MKLoader, "field 'mkLoader'"), R.id.MKLoader, "field 'mkLoader'", MKLoader.class);
        target.sign_up = Utils.castView(Utils.findRequiredView(source, R.id.btn_signup, "field 'sign_up'"), R.id.btn_signup, "field 'sign_up'", Button.class);
        // The login link is bound as a ConstraintLayout rather than a TextView, so the layout
        // element with this id must be a ConstraintLayout or a subclass.
        target.link_to_login = Utils.castView(Utils.findRequiredView(source, R.id.link_to_login, "field 'link_to_login'"), R.id.link_to_login, "field 'link_to_login'", ConstraintLayout.class);
        target.tv_terms_and_privacy = Utils.castView(Utils.findRequiredView(source, R.id.tv_terms_and_privacy, "field 'tv_terms_and_privacy'"), R.id.tv_terms_and_privacy, "field 'tv_terms_and_privacy'", TextView.class);
        target.login_google = Utils.castView(Utils.findRequiredView(source, R.id.login_google, "field 'login_google'"), R.id.login_google, "field 'login_google'", ImageButton.class);
        target.login_facebook = Utils.castView(Utils.findRequiredView(source, R.id.login_facebook, "field 'login_facebook'"), R.id.login_facebook, "field 'login_facebook'", ImageButton.class);
        target.ll_content_social_login = Utils.castView(Utils.findRequiredView(source, R.id.ll_content_social_login, "field 'll_content_social_login'"), R.id.ll_content_social_login, "field 'll_content_social_login'", LinearLayout.class);
        // The layout id (checkbox_user_agreement) and the field name (check_box_user_agreement)
        // are spelled differently, so renaming one does not rename the other.
        target.check_box_user_agreement = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_user_agreement, "field 'check_box_user_agreement'"), R.id.checkbox_user_agreement, "field 'check_box_user_agreement'", CheckBox.class);
        target.main_app_background_layout_signup = Utils.castView(Utils.findRequiredView(source, R.id.main_app_background_layout_signup, "field 'main_app_background_layout_signup'"), R.id.main_app_background_layout_signup, "field 'main_app_background_layout_signup'", ConstraintLayout.class);
        target.single_app_background_layout_signup = Utils.castView(Utils.findRequiredView(source, R.id.single_app_background_layout_signup, "field 'single_app_background_layout_signup'"), R.id.single_app_background_layout_signup, "field 'single_app_background_layout_signup'", ConstraintLayout.class);
        target.root_container_signup = Utils.castView(Utils.findRequiredView(source, R.id.root_container_signup, "field 'root_container_signup'"), R.id.root_container_signup, "field 'root_container_signup'", ConstraintLayout.class);
        target.white_label_logo_signup = Utils.castView(Utils.findRequiredView(source, R.id.white_label_logo_signup, "field 'white_label_logo_signup'"), R.id.white_label_logo_signup, "field 'white_label_logo_signup'", ImageView.class);
        target.terms_and_conditions_container = Utils.castView(Utils.findRequiredView(source, R.id.terms_and_conditions_container, "field 'terms_and_conditions_container'"), R.id.terms_and_conditions_container, "field 'terms_and_conditions_container'", LinearLayout.class);
        target.signup_extra_fields_state = Utils.castView(Utils.findRequiredView(source, R.id.signup_extra_fields_state, "field 'signup_extra_fields_state'"), R.id.signup_extra_fields_state, "field 'signup_extra_fields_state'", LinearLayout.class);
        target.signup_extra_fields_district = Utils.castView(Utils.findRequiredView(source, R.id.signup_extra_fields_district, "field 'signup_extra_fields_district'"), R.id.signup_extra_fields_district, "field 'signup_extra_fields_district'", LinearLayout.class);
        target.et_referral_code = Utils.castView(Utils.findRequiredView(source, R.id.et_referral_code, "field 'et_referral_code'"), R.id.et_referral_code, "field 'et_referral_code'", TextInputEditText.class);
        // Here the id is sign_up_extra_field_referral_code while the field is
        // signup_extra_fields_referral_code; the error label uses the field name, so an error
        // message will not show this id.
        target.signup_extra_fields_referral_code = Utils.castView(Utils.findRequiredView(source, R.id.sign_up_extra_field_referral_code, "field 'signup_extra_fields_referral_code'"), R.id.sign_up_extra_field_referral_code, "field 'signup_extra_fields_referral_code'", LinearLayout.class);
        target.spinner_state = Utils.castView(Utils.findRequiredView(source, R.id.spinner_state, "field 'spinner_state'"), R.id.spinner_state, "field 'spinner_state'", Spinner.class);
        target.spinner_country = Utils.castView(Utils.findRequiredView(source, R.id.spinner_country, "field 'spinner_country'"), R.id.spinner_country, "field 'spinner_country'", Spinner.class);
        target.spinner_district = Utils.castView(Utils.findRequiredView(source, R.id.spinner_district, "field 'spinner_district'"), R.id.spinner_district, "field 'spinner_district'", Spinner.class);
        target.signup_extra_fields_cities = Utils.castView(Utils.findRequiredView(source, R.id.signup_extra_fields_cities, "field 'signup_extra_fields_cities'"), R.id.signup_extra_fields_cities, "field 'signup_extra_fields_cities'", LinearLayout.class);
        target.signup_extra_fields_country = Utils.castView(Utils.findRequiredView(source, R.id.signup_extra_fields_country, "field 'signup_extra_fields_country'"), R.id.signup_extra_fields_country, "field 'signup_extra_fields_country'", LinearLayout.class);
        target.spinner_cities = Utils.castView(Utils.findRequiredView(source, R.id.spinner_cities, "field 'spinner_cities'"), R.id.spinner_cities, "field 'spinner_cities'", Spinner.class);
        // Two loaders besides mkLoader are bound here, one for sign-up and one for cities, and all
        // three are looked up as MKLoader instances.
        target.signup_loader = Utils.castView(Utils.findRequiredView(source, R.id.signup_loader, "field 'signup_loader'"), R.id.signup_loader, "field 'signup_loader'", MKLoader.class);
        target.city_loader = Utils.castView(Utils.findRequiredView(source, R.id.city_loader, "field 'city_loader'"), R.id.city_loader, "field 'city_loader'", MKLoader.class);
        target.signup_main_container = Utils.castView(Utils.findRequiredView(source, R.id.signup_main_container, "field 'signup_main_container'"), R.id.signup_main_container, "field 'signup_main_container'", ConstraintLayout.class);
        // The referral-code verify button is bound as a LoadingButton, not a plain Button, so the
        // layout must use that widget class.
        target.btn_verify_referral_code = Utils.castView(Utils.findRequiredView(source, R.id.btn_verify_referral_code, "field 'btn_verify_referral_code'"), R.id.btn_verify_referral_code, "field 'btn_verify_referral_code'", LoadingButton.class);
        target.tv_already_a_member = Utils.castView(Utils.findRequiredView(source, R.id.tv_already_a_member, "field 'tv_already_a_member'"), R.id.tv_already_a_member, "field 'tv_already_a_member'", TextView.class);
        target.tv_login = Utils.castView(Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login'"), R.id.tv_login, "field 'tv_login'", TextView.class);
        target.tv_hello = Utils.castView(Utils.findRequiredView(source, R.id.tv_hello, "field 'tv_hello'"), R.id.tv_hello, "field 'tv_hello'", TextView.class);
        target.tv_fill_detail = Utils.castView(Utils.findRequiredView(source, R.id.tv_fill_detail, "field 'tv_fill_detail'"), R.id.tv_fill_detail, "field 'tv_fill_detail'", TextView.class);
        target.linear_layout_signup_extra_fields = Utils.castView(Utils.findRequiredView(source, R.id.linear_layout_signup_extra_fields, "field 'linear_layout_signup_extra_fields'"), R.id.linear_layout_signup_extra_fields, "field 'linear_layout_signup_extra_fields'", LinearLayout.class);
        // The country code picker comes from a separate widget library; the cast fails if the
        // layout uses any other view class for this id.
        target.country_code_picker = Utils.castView(Utils.findRequiredView(source, R.id.country_code_picker, "field 'country_code_picker'"), R.id.country_code_picker, "field 'country_code_picker'", CountryCodePicker.class);
        target.tv_discount_message = Utils.castView(Utils.findRequiredView(source, R.id.tv_discount_message, "field 'tv_discount_message'"), R.id.tv_discount_message, "field 'tv_discount_message'", TextView.class);
    }

    /**
     * Uses the window's decor view as the search root, so the activity must already have its
     * content view set, or every required lookup throws.
     */
    public SignUpActivity_ViewBinding(SignUpActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Releases the activity's view references so the views are no longer reachable through this
     * activity's fields.
     */
    @Override
    public void unbind() {
        SignUpActivity target = this.target;
        // A second call finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so even if a later step failed, this
        // binder would not be usable again.
        this.target = null;

        // Each field bound in the constructor is set back to null here. Any activity code that
        // reads these fields after unbind() gets null and will fail on use.
        target.mkLoader = null;
        target.sign_up = null;
        target.link_to_login = null;
        target.tv_terms_and_privacy = null;
        target.login_google = null;
        target.login_facebook = null;
        target.ll_content_social_login = null;
        target.check_box_user_agreement = null;
        target.main_app_background_layout_signup = null;
        target.single_app_background_layout_signup = null;
        target.root_container_signup = null;
        target.white_label_logo_signup = null;
        target.terms_and_conditions_container = null;
        target.signup_extra_fields_state = null;
        target.signup_extra_fields_district = null;
        target.et_referral_code = null;
        target.signup_extra_fields_referral_code = null;
        target.spinner_state = null;
        target.spinner_country = null;
        target.spinner_district = null;
        target.signup_extra_fields_cities = null;
        target.signup_extra_fields_country = null;
        target.spinner_cities = null;
        target.signup_loader = null;
        target.city_loader = null;
        target.signup_main_container = null;
        target.btn_verify_referral_code = null;
        target.tv_already_a_member = null;
        target.tv_login = null;
        target.tv_hello = null;
        target.tv_fill_detail = null;
        target.linear_layout_signup_extra_fields = null;
        target.country_code_picker = null;
        // This list must mirror the constructor's assignments; a field added there but not here
        // keeps its view alive after unbinding.
        target.tv_discount_message = null;
    }
}
