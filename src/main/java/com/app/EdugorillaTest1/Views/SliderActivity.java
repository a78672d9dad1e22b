/*
 * Shows a swipeable onboarding slider and then sends the user to the next screen. onCreate
 * inflates the binding, looks up the pager and six indicator views, and picks one of three
 * layout-id arrays by package name or CommonMethods.isSingleApp. It then installs the inner
 * MyViewPagerAdapter and registers per-page scale animations through the matching addAnimations
 * variant. The adapter takes its page count from the outer layouts array and makes the same
 * three-way choice again in each instantiateItem call, inflating pages, recoloring headings from
 * Prefs and choosing language-specific Lottie files. A continue button, whose scale is driven by
 * the pager, opens IntroActivity or LoginActivity and finishes the slider.
 */
package com.app.EdugorillaTest1.Views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.app.EdugorillaTest1.Helpers.AppColorHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.app.EdugorillaTest1.Adapter.ActivityUiHelpersKt;
import com.app.EdugorillaTest1.Adapter.ViewColorUtils;
import com.app.EdugorillaTest1.CustomViews.MyBounceInterpolator;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.Utils;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.databinding.ActivitySliderBinding;
import com.nightonke.wowoviewpager.WoWoViewPager;

import com.nightonke.wowoviewpager.Animation.WoWoScaleAnimation;
import com.nightonke.wowoviewpager.Animation.ViewAnimation;

import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.pixplicity.easyprefs.library.Prefs;
import kotlin.text.StringsKt;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Keeps the views found in onCreate in fields whose getters throw
 * UninitializedPropertyAccessException if read while still null. So every getter, and every
 * addAnimations variant that uses them, must run only after onCreate has assigned the fields.
 */
public final class SliderActivity extends EdugorillaAppCompatActivity {
    /**
     * Assigned once in onCreate from ActivitySliderBinding.inflate. Each read checks it for null
     * and throws, so any method that touches the buttons must run after that assignment.
     */
    private ActivitySliderBinding binding;
    /**
     * Set to the activity itself in onCreate. Navigation and the adapter's instantiateItem read
     * this field rather than the outer instance, so it must be assigned before the adapter builds
     * any page.
     */
    private Context context;
    /**
     * Layout ids of the slider pages, chosen in onCreate. getCount returns its length as the
     * pager's page count, and addAnimationsForWL checks that length to decide whether a sixth
     * indicator is animated.
     */
    private int[] layouts;
    /**
     * Filled from Utils.getScreenHeight and Utils.getScreenWidth in onCreate and exposed through
     * the getters and setters below.
     */
    private int screenH;
    private int screenW;
    /**
     * Text views captured by the adapter while it inflates white-label pages. Each one is
     * overwritten whenever its page is instantiated again, so it always points at the most
     * recently built copy of that page.
     */
    private TextView tv_boost_your_success_description_slider1;
    private TextView tv_boost_your_success_description_slider2;
    private TextView tv_boost_your_success_description_slider3;
    private TextView tv_boost_your_success_slider1;
    private TextView tv_boost_your_success_slider2;
    private TextView tv_boost_your_success_slider3;
    private TextView tv_boost_your_success_slider4;
    /**
     * Captured from the first page in both the white-label branch and the default branch of
     * instantiateItem.
     */
    private TextView tv_swipe_to_begin;
    /**
     * Six indicator views found by id in onCreate. The pager animations scale each one between 1
     * and 1.5, and view_p_5 and view_p_6 may be set to GONE depending on the slider variant.
     */
    public View view_p_1;
    public View view_p_2;
    public View view_p_3;
    public View view_p_4;
    public View view_p_5;
    public View view_p_6;
    /**
     * Cast from the view found by R.id.view_pager in onCreate. It receives the adapter and every
     * ViewAnimation, and ready() is called on it after all animations are added.
     */
    public WoWoViewPager view_pager;
    /**
     * Starts at 30 and is read and written through getEase and setEase.
     */
    private int ease = 30;

    @Override
    public void attachBaseContext(Context newBase) {
        Intrinsics.checkParameterIsNotNull(newBase, "newBase");
        Objects.requireNonNull(ViewPumpContextWrapper.Companion);
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Wires a button so that a click runs navigateToNextActivity with this activity and the
     * clicked view. Each addAnimations variant calls it for the continue button it shows.
     */
    private final void sendToNextActivity(Button button) {
        button.setOnClickListener(view -> navigateToNextActivity(this, view));
    }

    /**
     * Public static entry point that forwards to the private navigation method with the same
     * arguments.
     */
    public static void onNextButtonClick(SliderActivity sliderActivity, View view) {
        navigateToNextActivity(sliderActivity, view);
    }

    /**
     * Sends the user on from the slider. A true CommonMethods.isSingleApp result opens
     * IntroActivity; any other result opens LoginActivity. The view argument is not used in
     * choosing the target.
     */
    private static final void navigateToNextActivity(SliderActivity sliderActivity, View view) {
        Intent intent;
        Intrinsics.checkParameterIsNotNull(sliderActivity, "this$0");
        Context context = sliderActivity.context;
        // context is assigned in onCreate, so a click handled before that point would throw here
        // instead of building an Intent.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
        }
        if (CommonMethods.isSingleApp(context)) {
            intent = new Intent(sliderActivity.context, IntroActivity.class);
        } else {
            intent = new Intent(sliderActivity.context, LoginActivity.class);
        }
        sliderActivity.startActivity(intent);
        // Finishing right after startActivity removes the slider from the back stack, so pressing
        // Back on the next screen does not return to it.
        sliderActivity.finish();
    }

    /**
     * Recolors the continue button only for the color keys that exist in Prefs: the background
     * tint under one key and the text color under the other. With neither key stored, the button
     * keeps its layout colors. Reads binding, so onCreate calls it only after the binding is
     * assigned.
     */
    private final void setAppDynamicColor() {
        if (Prefs.contains("app_btn_background_color")) {
            ActivitySliderBinding activitySliderBinding = this.binding;
            if (activitySliderBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            AppColorHelper.applyBackgroundTint("app_btn_background_color", activitySliderBinding.btnContinue);
        }
        if (Prefs.contains("btn_text_color")) {
            ActivitySliderBinding activitySliderBinding = this.binding;
            if (activitySliderBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            ActivityUiHelpersKt.setButtonColor("btn_text_color", activitySliderBinding.btnContinue);
        }
    }

    /**
     * Sets up the six-page default slider. It shows btnContinue and wires it to navigation, then
     * builds scale animations for the button and the six indicators, registers them all on the
     * pager and calls ready() last.
     */
    private final void addAnimations() {
        ActivitySliderBinding activitySliderBinding = this.binding;
        if (activitySliderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The button is made VISIBLE here, but the scale animation below keeps it hidden on early
        // pages. Its scale stays 0 for page indices 0 to 3 and only grows from 0 to 1 at index 4.
        activitySliderBinding.btnContinue.setVisibility(View.VISIBLE);
        activitySliderBinding = this.binding;
        if (activitySliderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        Button button = activitySliderBinding.btnContinue;
        Intrinsics.checkExpressionValueIsNotNull(button, "binding.btnContinue");
        sendToNextActivity(button);
        activitySliderBinding = this.binding;
        if (activitySliderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The continue button stays hidden until the last page (index 4)
        ViewAnimation continueAnimation = new ViewAnimation(activitySliderBinding.btnContinue);
        continueAnimation.add(WoWoScaleAnimation.builder().page(0).fromXY(0).toXY(0).build());
        continueAnimation.add(WoWoScaleAnimation.builder().page(1).fromXY(0).toXY(0).build());
        continueAnimation.add(WoWoScaleAnimation.builder().page(2).fromXY(0).toXY(0).build());
        continueAnimation.add(WoWoScaleAnimation.builder().page(3).fromXY(0).toXY(0).build());
        continueAnimation.add(WoWoScaleAnimation.builder().page(4).fromXY(0).toXY(1).build());
        // Indicators hand the enlarged state from one to the next: at page index i, view_p_(i+1)
        // shrinks from 1.5 to 1 while view_p_(i+2) grows from 1 to 1.5. For example, at index 1
        // view_p_2 goes 1.5→1 and view_p_3 goes 1→1.5.
        ViewAnimation viewP1Animation = new ViewAnimation(getView_p_1());
        viewP1Animation.add(WoWoScaleAnimation.builder().page(0).fromXY(1.5).toXY(1).build());
        ViewAnimation viewP2Animation = new ViewAnimation(getView_p_2());
        viewP2Animation.add(WoWoScaleAnimation.builder().page(0).fromXY(1).toXY(1.5).build());
        viewP2Animation.add(WoWoScaleAnimation.builder().page(1).fromXY(1.5).toXY(1).build());
        ViewAnimation viewP3Animation = new ViewAnimation(getView_p_3());
        viewP3Animation.add(WoWoScaleAnimation.builder().page(1).fromXY(1).toXY(1.5).build());
        viewP3Animation.add(WoWoScaleAnimation.builder().page(2).fromXY(1.5).toXY(1).build());
        ViewAnimation viewP4Animation = new ViewAnimation(getView_p_4());
        viewP4Animation.add(WoWoScaleAnimation.builder().page(2).fromXY(1).toXY(1.5).build());
        viewP4Animation.add(WoWoScaleAnimation.builder().page(3).fromXY(1.5).toXY(1).build());
        ViewAnimation viewP5Animation = new ViewAnimation(getView_p_5());
        viewP5Animation.add(WoWoScaleAnimation.builder().page(3).fromXY(1).toXY(1.5).build());
        viewP5Animation.add(WoWoScaleAnimation.builder().page(4).fromXY(1.5).toXY(1).build());
        ViewAnimation viewP6Animation = new ViewAnimation(getView_p_6());
        // view_p_6 only grows, at index 4, because no later page index shrinks it back.
        viewP6Animation.add(WoWoScaleAnimation.builder().page(4).fromXY(1).toXY(1.5).build());
        // Each ViewAnimation must be added to the pager to take effect. Building one without this
        // call would leave its view at its layout scale.
        getView_pager().addAnimation(viewP1Animation);
        getView_pager().addAnimation(viewP2Animation);
        getView_pager().addAnimation(viewP3Animation);
        getView_pager().addAnimation(viewP4Animation);
        getView_pager().addAnimation(continueAnimation);
        getView_pager().addAnimation(viewP5Animation);
        getView_pager().addAnimation(viewP6Animation);
        getView_pager().setUseSameEaseBack(true);
        // Called once, after every animation for this variant has been added and the ease-back
        // setting applied.
        getView_pager().ready();
    }

    /**
     * Sets up the four-page school slider. It uses the separate btnContinueGfs button, hides
     * view_p_5 and view_p_6, and animates only indicators one to four plus the button.
     */
    private final void addAnimationsForSchool() {
        ActivitySliderBinding activitySliderBinding = this.binding;
        if (activitySliderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        activitySliderBinding.btnContinueGfs.setVisibility(View.VISIBLE);
        activitySliderBinding = this.binding;
        if (activitySliderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        Button button = activitySliderBinding.btnContinueGfs;
        Intrinsics.checkExpressionValueIsNotNull(button, "binding.btnContinueGfs");
        sendToNextActivity(button);
        // With only four pages, the fifth and sixth indicators have no page to track, so they are
        // removed from layout with GONE.
        getView_p_5().setVisibility(View.GONE);
        getView_p_6().setVisibility(View.GONE);
        View view_p_1 = getView_p_1();
        ViewAnimation viewP1Animation = new ViewAnimation(view_p_1);
        viewP1Animation.add(WoWoScaleAnimation.builder().page(0).fromXY(1.5).toXY(1).build());
        ViewAnimation viewP2Animation = new ViewAnimation(getView_p_2());
        viewP2Animation.add(WoWoScaleAnimation.builder().page(0).fromXY(1).toXY(1.5).build());
        viewP2Animation.add(WoWoScaleAnimation.builder().page(1).fromXY(1.5).toXY(1).build());
        ViewAnimation viewP3Animation = new ViewAnimation(getView_p_3());
        viewP3Animation.add(WoWoScaleAnimation.builder().page(1).fromXY(1).toXY(1.5).build());
        viewP3Animation.add(WoWoScaleAnimation.builder().page(2).fromXY(1.5).toXY(1).build());
        ViewAnimation viewP4Animation = new ViewAnimation(getView_p_4());
        // view_p_4 only grows, at index 2, the last animated index for this four-page variant, and
        // stays at 1.5 from then on.
        viewP4Animation.add(WoWoScaleAnimation.builder().page(2).fromXY(1).toXY(1.5).build());
        activitySliderBinding = this.binding;
        if (activitySliderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The button's scale is 0 at indices 0 and 1 and grows from 0 to 1 at index 2, mirroring
        // the default variant but two pages earlier.
        ViewAnimation continueAnimation = new ViewAnimation(activitySliderBinding.btnContinueGfs);
        continueAnimation.add(WoWoScaleAnimation.builder().page(0).fromXY(0).toXY(0).build());
        continueAnimation.add(WoWoScaleAnimation.builder().page(1).fromXY(0).toXY(0).build());
        continueAnimation.add(WoWoScaleAnimation.builder().page(2).fromXY(0).toXY(1).build());
        getView_pager().addAnimation(viewP1Animation);
        getView_pager().addAnimation(viewP2Animation);
        getView_pager().addAnimation(viewP3Animation);
        getView_pager().addAnimation(viewP4Animation);
        getView_pager().addAnimation(continueAnimation);
        getView_pager().setUseSameEaseBack(true);
        getView_pager().ready();
    }

    /**
     * Sets up the white-label slider. It uses the same btnContinue and indicator pattern as the
     * default variant, but lets the number of layouts decide whether view_p_6 takes part.
     */
    private final void addAnimationsForWL() {
        ActivitySliderBinding activitySliderBinding = this.binding;
        if (activitySliderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        activitySliderBinding.btnContinue.setVisibility(View.VISIBLE);
        activitySliderBinding = this.binding;
        if (activitySliderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        Button button = activitySliderBinding.btnContinue;
        Intrinsics.checkExpressionValueIsNotNull(button, "binding.btnContinue");
        sendToNextActivity(button);
        activitySliderBinding = this.binding;
        if (activitySliderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ViewAnimation continueAnimation = new ViewAnimation(activitySliderBinding.btnContinue);
        // Unlike the default variant, the button grows from 0 to 1 at index 0 and then holds scale
        // 1 for indices 1 to 3. It is therefore fully shown after the first page step rather than
        // only near the end.
        continueAnimation.add(WoWoScaleAnimation.builder().page(0).fromXY(0).toXY(1).build());
        continueAnimation.add(WoWoScaleAnimation.builder().page(1).fromXY(1).toXY(1).build());
        continueAnimation.add(WoWoScaleAnimation.builder().page(2).fromXY(1).toXY(1).build());
        continueAnimation.add(WoWoScaleAnimation.builder().page(3).fromXY(1).toXY(1).build());
        ViewAnimation viewP1Animation = new ViewAnimation(getView_p_1());
        viewP1Animation.add(WoWoScaleAnimation.builder().page(0).fromXY(1.5).toXY(1).build());
        ViewAnimation viewP2Animation = new ViewAnimation(getView_p_2());
        viewP2Animation.add(WoWoScaleAnimation.builder().page(0).fromXY(1).toXY(1.5).build());
        viewP2Animation.add(WoWoScaleAnimation.builder().page(1).fromXY(1.5).toXY(1).build());
        ViewAnimation viewP3Animation = new ViewAnimation(getView_p_3());
        viewP3Animation.add(WoWoScaleAnimation.builder().page(1).fromXY(1).toXY(1.5).build());
        viewP3Animation.add(WoWoScaleAnimation.builder().page(2).fromXY(1.5).toXY(1).build());
        ViewAnimation viewP4Animation = new ViewAnimation(getView_p_4());
        viewP4Animation.add(WoWoScaleAnimation.builder().page(2).fromXY(1).toXY(1.5).build());
        viewP4Animation.add(WoWoScaleAnimation.builder().page(3).fromXY(1.5).toXY(1).build());
        ViewAnimation viewP5Animation = new ViewAnimation(getView_p_5());
        // layouts must already be assigned, which onCreate does before calling this method;
        // otherwise the null check throws.
        int[] iArr = this.layouts;
        if (iArr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layouts");
        }
        // A sixth page gets its own indicator; otherwise the last indicator is hidden
        if (iArr.length > 5) {
            // Holds the button at scale 1 through index 4 and moves the enlarged state from
            // view_p_5 to view_p_6, completing the six-indicator pattern.
            continueAnimation.add(WoWoScaleAnimation.builder().page(4).fromXY(1).toXY(1).build());
            viewP5Animation.add(WoWoScaleAnimation.builder().page(3).fromXY(1).toXY(1.5).build());
            viewP5Animation.add(WoWoScaleAnimation.builder().page(4).fromXY(1.5).toXY(1).build());
            ViewAnimation viewP6Animation = new ViewAnimation(getView_p_6());
            viewP6Animation.add(WoWoScaleAnimation.builder().page(4).fromXY(1).toXY(1.5).build());
            getView_pager().addAnimation(viewP6Animation);
        } else {
            // With the five-entry white-label array set in onCreate, this branch runs. view_p_6 is
            // hidden and view_p_5 only grows, at index 3, so it stays enlarged on the final page.
            getView_p_6().setVisibility(View.GONE);
            viewP5Animation.add(WoWoScaleAnimation.builder().page(3).fromXY(1).toXY(1.5).build());
        }
        getView_pager().addAnimation(viewP1Animation);
        getView_pager().addAnimation(viewP2Animation);
        getView_pager().addAnimation(viewP3Animation);
        getView_pager().addAnimation(viewP4Animation);
        getView_pager().addAnimation(continueAnimation);
        getView_pager().addAnimation(viewP5Animation);
        getView_pager().setUseSameEaseBack(true);
        getView_pager().ready();
    }

    // Picks the Lottie resource matching the device language's display name
    private final void setSliderAnimationAsPerLanguage(LottieAnimationView lottieAnimationView, int defaultRes, int hindiRes, int spanishRes, int kannadaRes, int gujaratiRes, int marathiRes, String language) {
        // Matching compares exact display-name strings, so any language whose name is reported
        // differently falls back to defaultRes. For example, a Spanish default locale reports
        // "español" and selects spanishRes, while English matches no case and gets defaultRes. A
        // null language would throw from the String switch.
        switch (language) {
            case "मराठी":
                lottieAnimationView.setAnimation(marathiRes);
                return;
            case "español":
                lottieAnimationView.setAnimation(spanishRes);
                return;
            case "ಕನ್ನಡ":
                lottieAnimationView.setAnimation(kannadaRes);
                return;
            case "ગુજરાતી":
                lottieAnimationView.setAnimation(gujaratiRes);
                return;
            case "हिन्दी":
                lottieAnimationView.setAnimation(hindiRes);
                return;
            default:
                break;
        }
        lottieAnimationView.setAnimation(defaultRes);
    }

    /**
     * Loads the R.anim.bouce animation, replaces its interpolator with a MyBounceInterpolator
     * built from the two values shown, and plays it once on the given button.
     */
    private final void startAnimation(Button button) {
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.bouce);
        loadAnimation.setInterpolator(new MyBounceInterpolator(0.2d, 20.0d));
        button.startAnimation(loadAnimation);
    }

    public final int getEase() {
        return ease;
    }

    public final int getScreenH() {
        return screenH;
    }

    public final int getScreenW() {
        return screenW;
    }

    /**
     * Like the other view getters below, this throws UninitializedPropertyAccessException instead
     * of returning null when called before onCreate assigns the field.
     */
    public final View getView_p_1() {
        View view = this.view_p_1;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view_p_1");
        }
        return view;
    }

    public final View getView_p_2() {
        View view = this.view_p_2;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view_p_2");
        }
        return view;
    }

    public final View getView_p_3() {
        View view = this.view_p_3;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view_p_3");
        }
        return view;
    }

    public final View getView_p_4() {
        View view = this.view_p_4;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view_p_4");
        }
        return view;
    }

    public final View getView_p_5() {
        View view = this.view_p_5;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view_p_5");
        }
        return view;
    }

    public final View getView_p_6() {
        View view = this.view_p_6;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view_p_6");
        }
        return view;
    }

    /**
     * Every addAnimations variant goes through this getter, so all of them depend on onCreate
     * having set the pager first.
     */
    public final WoWoViewPager getView_pager() {
        WoWoViewPager woWoViewPager = this.view_pager;
        if (woWoViewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view_pager");
        }
        return woWoViewPager;
    }

    /**
     * Runs the whole setup in a fixed order: binding and content view, then context, then the
     * pager and indicator lookups, then colors and screen size, then the choice of layouts,
     * adapter and animations. Each later step reads fields set by the earlier ones.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivitySliderBinding inflate = ActivitySliderBinding.inflate(getLayoutInflater());
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        setContentView(inflate.getRoot());
        // Must precede creating the adapter and attaching it, because instantiateItem and the
        // isSingleApp check below read this field.
        this.context = this;
        View findViewById = findViewById(R.id.view_pager);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.view_pager)");
        // The pager and indicators are found by id and stored through setters that reject null. A
        // layout missing any of these ids would fail here rather than later inside an animation.
        setView_pager((WoWoViewPager) findViewById);
        findViewById = findViewById(R.id.view_p_1);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.view_p_1)");
        setView_p_1(findViewById);
        findViewById = findViewById(R.id.view_p_2);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.view_p_2)");
        setView_p_2(findViewById);
        findViewById = findViewById(R.id.view_p_3);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.view_p_3)");
        setView_p_3(findViewById);
        findViewById = findViewById(R.id.view_p_4);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.view_p_4)");
        setView_p_4(findViewById);
        findViewById = findViewById(R.id.view_p_5);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.view_p_5)");
        setView_p_5(findViewById);
        findViewById = findViewById(R.id.view_p_6);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.view_p_6)");
        setView_p_6(findViewById);
        // Placed after the binding is assigned, because the recoloring reads btnContinue through
        // it.
        setAppDynamicColor();
        this.screenW = Utils.getScreenWidth();
        this.screenH = Utils.getScreenHeight();
        // The adapter captures the default locale's display language in its constructor, so the
        // language used for the Lottie files is fixed from this point on.
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter();
        // School builds get their own four-page slider
        if (Intrinsics.areEqual(getPackageName(), "com.app.testseries.northfieldacademy") || Intrinsics.areEqual(getPackageName(), "com.app.testseries.riverdaleacademy") || Intrinsics.areEqual(getPackageName(), "com.app.testseries.maplewoodacademy") || Intrinsics.areEqual(getPackageName(), "com.app.testseries.lakesideinstitute")) {
            getView_p_5().setVisibility(View.GONE);
            // layouts is assigned before setAdapter because getCount reads it. The animation setup
            // runs afterwards, once the pager already has its adapter.
            this.layouts = new int[]{R.layout.gfs_slider_1, R.layout.gfs_slider_2, R.layout.gfs_slider_3, R.layout.gfs_slider_4};
            getView_pager().setAdapter(myViewPagerAdapter);
            addAnimationsForSchool();
        } else if (CommonMethods.isSingleApp(this.context) || StringsKt.contains(getPackageName(), "brightlearn", false)) {
            this.layouts = new int[]{R.layout.intro_slider_0, R.layout.intro_slider_1, R.layout.intro_slider_2, R.layout.intro_slider_3, R.layout.intro_slider_4, R.layout.intro_slider_5};
            getView_pager().setAdapter(myViewPagerAdapter);
            addAnimations();
        } else {
            // Every other package gets the five-entry white-label array, which makes
            // addAnimationsForWL take its branch that hides view_p_6.
            this.layouts = new int[]{R.layout.intro_slider_0, R.layout.intro_slider_1_wl, R.layout.intro_slider_2_wl, R.layout.intro_slider_3_wl, R.layout.intro_slider_4_wl};
            getView_pager().setAdapter(myViewPagerAdapter);
            addAnimationsForWL();
        }
        ActivitySliderBinding activitySliderBinding = this.binding;
        if (activitySliderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        Button button = activitySliderBinding.btnContinue;
        Intrinsics.checkExpressionValueIsNotNull(button, "binding.btnContinue");
        // Runs for every branch and always targets btnContinue.
        startAnimation(button);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public final void setEase(int ease) {
        this.ease = ease;
    }

    public final void setScreenH(int screenH) {
        this.screenH = screenH;
    }

    public final void setScreenW(int screenW) {
        this.screenW = screenW;
    }

    /**
     * The view setters reject null through the Kotlin parameter check. Values set through them are
     * therefore non-null, which the matching getters rely on.
     */
    public final void setView_p_1(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.view_p_1 = view;
    }

    public final void setView_p_2(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.view_p_2 = view;
    }

    public final void setView_p_3(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.view_p_3 = view;
    }

    public final void setView_p_4(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.view_p_4 = view;
    }

    public final void setView_p_5(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.view_p_5 = view;
    }

    public final void setView_p_6(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.view_p_6 = view;
    }

    public final void setView_pager(WoWoViewPager woWoViewPager) {
        Intrinsics.checkParameterIsNotNull(woWoViewPager, "<set-?>");
        this.view_pager = woWoViewPager;
    }

    /**
     * Builds the slider pages on demand. The page count comes from the outer layouts array, but
     * the layout for each position is hard-coded in instantiateItem, so changing an array in
     * onCreate requires a matching change there.
     */
    public final class MyViewPagerAdapter extends PagerAdapter {
        private String current_language;
        private LayoutInflater layout_inflater;
        private LottieAnimationView lottie_animation_view;

        public MyViewPagerAdapter() {
            // Locale.getDisplayLanguage returns the language name written in the default locale
            // itself; for example, a Spanish locale gives "español". That spelling is what
            // setSliderAnimationAsPerLanguage matches against.
            this.current_language = Locale.getDefault().getDisplayLanguage();
        }

        public final String getCurrent_language() {
            return this.current_language;
        }

        /**
         * instantiateItem returns the inflated page View itself as the key object, so an identity
         * comparison is enough to link a page to its key.
         */
        @Override
        public boolean isViewFromObject(View view, Object obj) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(obj, "obj");
            return view == obj;
        }

        /**
         * Reads the outer layouts array. The adapter must not be attached before onCreate assigns
         * it, or this throws.
         */
        @Override
        public int getCount() {
            int[] iArr = SliderActivity.this.layouts;
            if (iArr == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layouts");
            }
            return iArr.length;
        }

        /**
         * Affects only pages instantiated after the call; pages already built keep the animation
         * they were given.
         */
        public final void setCurrent_language(String currentLanguage) {
            this.current_language = currentLanguage;
        }

        /**
         * Inflates the page for position, adds it to the container and returns it as its own key.
         * A page is built in one of three ways, chosen by the same package and single-app tests as
         * onCreate: school pages, white-label pages that recolor their text, or default pages with
         * language-specific Lottie animations.
         */
        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            Intrinsics.checkParameterIsNotNull(viewGroup, "container");
            Context context = SliderActivity.this.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
            }
            // A fresh inflater is obtained on every call and stored in the field, so the null
            // checks on layout_inflater that follow cannot fail within this call.
            LayoutInflater from = LayoutInflater.from(context);
            Intrinsics.checkExpressionValueIsNotNull(from, "from(context)");
            this.layout_inflater = from;
            LayoutInflater layoutInflater;
            View inflate;
            // School branch: positions 0 to 3 map to gfs_slider_1 to gfs_slider_4 in order, and
            // any other position falls back to gfs_slider_1. No text recoloring is done for these
            // pages.
            if (Intrinsics.areEqual(context.getPackageName(), "com.app.testseries.northfieldacademy") || Intrinsics.areEqual(context.getPackageName(), "com.app.testseries.riverdaleacademy") || Intrinsics.areEqual(context.getPackageName(), "com.app.testseries.maplewoodacademy") || Intrinsics.areEqual(context.getPackageName(), "com.app.testseries.lakesideinstitute")) {
                if (position == 0) {
                    layoutInflater = this.layout_inflater;
                    if (layoutInflater == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layout_inflater");
                    }
                    inflate = layoutInflater.inflate(R.layout.gfs_slider_1, viewGroup, false);
                    Intrinsics.checkExpressionValueIsNotNull(inflate, "layout_inflater.inflate(\u2026ider_1, container, false)");
                } else if (position != 1) {
                    if (position != 2) {
                        if (position != 3) {
                            layoutInflater = this.layout_inflater;
                            if (layoutInflater == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("layout_inflater");
                            }
                            inflate = layoutInflater.inflate(R.layout.gfs_slider_1, viewGroup, false);
                            Intrinsics.checkExpressionValueIsNotNull(inflate, "layout_inflater.inflate(\u2026ider_1, container, false)");
                        } else {
                            layoutInflater = this.layout_inflater;
                            if (layoutInflater == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("layout_inflater");
                            }
                            inflate = layoutInflater.inflate(R.layout.gfs_slider_4, viewGroup, false);
                            Intrinsics.checkExpressionValueIsNotNull(inflate, "layout_inflater.inflate(\u2026ider_4, container, false)");
                        }
                    } else {
                        layoutInflater = this.layout_inflater;
                        if (layoutInflater == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layout_inflater");
                        }
                        inflate = layoutInflater.inflate(R.layout.gfs_slider_3, viewGroup, false);
                        Intrinsics.checkExpressionValueIsNotNull(inflate, "layout_inflater.inflate(\u2026ider_3, container, false)");
                    }
                } else {
                    layoutInflater = this.layout_inflater;
                    if (layoutInflater == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layout_inflater");
                    }
                    inflate = layoutInflater.inflate(R.layout.gfs_slider_2, viewGroup, false);
                    Intrinsics.checkExpressionValueIsNotNull(inflate, "layout_inflater.inflate(\u2026ider_2, container, false)");
                }
            } else if (!CommonMethods.isSingleApp(context) && !StringsKt.contains(context.getPackageName(), "brightlearn", false)) {
                // White-label slider pages
                if (position == 0) {
                    layoutInflater = this.layout_inflater;
                    if (layoutInflater == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layout_inflater");
                    }
                    inflate = layoutInflater.inflate(R.layout.intro_slider_0, viewGroup, false);
                    Intrinsics.checkExpressionValueIsNotNull(inflate, "layout_inflater.inflate(\u2026ider_0, container, false)");
                    View findViewById = inflate.findViewById(R.id.tv_swipe_to_begin);
                    Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.tv_swipe_to_begin)");
                    SliderActivity.this.tv_swipe_to_begin = (TextView) findViewById;
                    // The heading color is applied only when its key exists in Prefs; otherwise
                    // the text keeps its layout color.
                    if (Prefs.contains("heading_text_color")) {
                        TextView textView = SliderActivity.this.tv_swipe_to_begin;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tv_swipe_to_begin");
                        }
                        ViewColorUtils.applyTextColor("heading_text_color", textView);
                    }
                } else if (position == 1) {
                    layoutInflater = this.layout_inflater;
                    if (layoutInflater == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layout_inflater");
                    }
                    inflate = layoutInflater.inflate(R.layout.intro_slider_1_wl, viewGroup, false);
                    Intrinsics.checkExpressionValueIsNotNull(inflate, "layout_inflater.inflate(\u2026r_1_wl, container, false)");
                    View findViewById = inflate.findViewById(R.id.ll_test_series_wl_slider_ts);
                    Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.l\u2026test_series_wl_slider_ts)");
                    // The ids found here are cast to TextView, so each id must refer to a TextView
                    // in its layout, or this cast throws ClassCastException.
                    SliderActivity.this.tv_boost_your_success_slider1 = (TextView) findViewById;
                    View findViewById2 = inflate.findViewById(R.id.ll_test_series_wl_slider_series);
                    Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.l\u2026_series_wl_slider_series)");
                    SliderActivity.this.tv_boost_your_success_description_slider1 = (TextView) findViewById2;
                    if (Prefs.contains("heading_text_color")) {
                        TextView textView = SliderActivity.this.tv_boost_your_success_slider1;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tv_boost_your_success_slider1");
                        }
                        ViewColorUtils.applyTextColor("heading_text_color", textView);
                        TextView textView2 = SliderActivity.this.tv_boost_your_success_description_slider1;
                        if (textView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tv_boost_your_success_description_slider1");
                        }
                        ViewColorUtils.applyTextColor("heading_text_color", textView2);
                    }
                } else if (position == 2) {
                    layoutInflater = this.layout_inflater;
                    if (layoutInflater == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layout_inflater");
                    }
                    inflate = layoutInflater.inflate(R.layout.intro_slider_2_wl, viewGroup, false);
                    Intrinsics.checkExpressionValueIsNotNull(inflate, "layout_inflater.inflate(\u2026r_2_wl, container, false)");
                    View findViewById = inflate.findViewById(R.id.ll_intro_slider2_wl);
                    Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.ll_intro_slider2_wl)");
                    SliderActivity.this.tv_boost_your_success_slider2 = (TextView) findViewById;
                    View findViewById2 = inflate.findViewById(R.id.ll_intro_slider2_wl_head_2);
                    Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.ll_intro_slider2_wl_head_2)");
                    SliderActivity.this.tv_boost_your_success_description_slider2 = (TextView) findViewById2;
                    if (Prefs.contains("heading_text_color")) {
                        TextView textView = SliderActivity.this.tv_boost_your_success_slider2;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tv_boost_your_success_slider2");
                        }
                        ViewColorUtils.applyTextColor("heading_text_color", textView);
                        TextView textView2 = SliderActivity.this.tv_boost_your_success_description_slider2;
                        if (textView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tv_boost_your_success_description_slider2");
                        }
                        ViewColorUtils.applyTextColor("heading_text_color", textView2);
                    }
                } else if (position == 3) {
                    layoutInflater = this.layout_inflater;
                    if (layoutInflater == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layout_inflater");
                    }
                    inflate = layoutInflater.inflate(R.layout.intro_slider_3_wl, viewGroup, false);
                    Intrinsics.checkExpressionValueIsNotNull(inflate, "layout_inflater.inflate(\u2026r_3_wl, container, false)");
                    View findViewById = inflate.findViewById(R.id.ll_wl_slider3);
                    Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.ll_wl_slider3)");
                    SliderActivity.this.tv_boost_your_success_slider3 = (TextView) findViewById;
                    View findViewById2 = inflate.findViewById(R.id.ll_wl_slider3_head2);
                    Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.ll_wl_slider3_head2)");
                    SliderActivity.this.tv_boost_your_success_description_slider3 = (TextView) findViewById2;
                    if (Prefs.contains("heading_text_color")) {
                        TextView textView = SliderActivity.this.tv_boost_your_success_slider3;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tv_boost_your_success_slider3");
                        }
                        ViewColorUtils.applyTextColor("heading_text_color", textView);
                        TextView textView2 = SliderActivity.this.tv_boost_your_success_description_slider3;
                        if (textView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tv_boost_your_success_description_slider3");
                        }
                        ViewColorUtils.applyTextColor("heading_text_color", textView2);
                    }
                } else if (position == 4) {
                    layoutInflater = this.layout_inflater;
                    if (layoutInflater == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layout_inflater");
                    }
                    inflate = layoutInflater.inflate(R.layout.intro_slider_4_wl, viewGroup, false);
                    Intrinsics.checkExpressionValueIsNotNull(inflate, "layout_inflater.inflate(\u2026r_4_wl, container, false)");
                    View findViewById = inflate.findViewById(R.id.ll_intro_slider4_wl);
                    Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.ll_intro_slider4_wl)");
                    // The last white-label page recolors a single text view, where pages 1 to 3
                    // recolor a heading and a description.
                    SliderActivity.this.tv_boost_your_success_slider4 = (TextView) findViewById;
                    if (Prefs.contains("heading_text_color")) {
                        TextView textView = SliderActivity.this.tv_boost_your_success_slider4;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tv_boost_your_success_slider4");
                        }
                        ViewColorUtils.applyTextColor("heading_text_color", textView);
                    }
                } else {
                    // Positions past 4 reuse the last white-label layout without capturing or
                    // recoloring any text views.
                    layoutInflater = this.layout_inflater;
                    if (layoutInflater == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layout_inflater");
                    }
                    inflate = layoutInflater.inflate(R.layout.intro_slider_4_wl, viewGroup, false);
                    Intrinsics.checkExpressionValueIsNotNull(inflate, "layout_inflater.inflate(\u2026r_4_wl, container, false)");
                }
            } else if (position != 0) {
                // Default branch for positions 1 to 5. Each position inflates its intro layout,
                // stores its LottieAnimationView in lottie_animation_view, overwriting the
                // previous one, and lets setSliderAnimationAsPerLanguage choose between the six
                // raw resources passed in.
                String currentLanguage;
                if (position == 1) {
                    layoutInflater = this.layout_inflater;
                    if (layoutInflater == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layout_inflater");
                    }
                    inflate = layoutInflater.inflate(R.layout.intro_slider_1, viewGroup, false);
                    Intrinsics.checkExpressionValueIsNotNull(inflate, "layout_inflater.inflate(\u2026ider_1, container, false)");
                    View findViewById = inflate.findViewById(R.id.animation_view_slider_1);
                    Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.animation_view_slider_1)");
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById;
                    this.lottie_animation_view = lottieAnimationView;
                    currentLanguage = this.current_language;
                    // A null current_language would throw here, before the language switch is
                    // reached.
                    Intrinsics.checkExpressionValueIsNotNull(currentLanguage, "current_language");
                    SliderActivity.this.setSliderAnimationAsPerLanguage(lottieAnimationView, R.raw.anim_splash1_new, R.raw.anim_splash1_new_hi, R.raw.anim_splash1_new_es, R.raw.anim_splash1_new_kn, R.raw.anim_splash1_new_gu, R.raw.anim_splash1_new_mr, currentLanguage);
                } else if (position == 2) {
                    layoutInflater = this.layout_inflater;
                    if (layoutInflater == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layout_inflater");
                    }
                    inflate = layoutInflater.inflate(R.layout.intro_slider_2, viewGroup, false);
                    Intrinsics.checkExpressionValueIsNotNull(inflate, "layout_inflater.inflate(\u2026ider_2, container, false)");
                    View findViewById2 = inflate.findViewById(R.id.animation_view_slider_2);
                    Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.animation_view_slider_2)");
                    LottieAnimationView lottieAnimationView3 = (LottieAnimationView) findViewById2;
                    this.lottie_animation_view = lottieAnimationView3;
                    currentLanguage = this.current_language;
                    Intrinsics.checkExpressionValueIsNotNull(currentLanguage, "current_language");
                    SliderActivity.this.setSliderAnimationAsPerLanguage(lottieAnimationView3, R.raw.anim_splash2_new, R.raw.anim_splash2_new_hi, R.raw.anim_splash2_new_es, R.raw.anim_splash2_new_kn, R.raw.anim_splash2_new_gu, R.raw.anim_splash2_new_mr, currentLanguage);
                } else if (position == 3) {
                    layoutInflater = this.layout_inflater;
                    if (layoutInflater == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layout_inflater");
                    }
                    inflate = layoutInflater.inflate(R.layout.intro_slider_3, viewGroup, false);
                    Intrinsics.checkExpressionValueIsNotNull(inflate, "layout_inflater.inflate(\u2026ider_3, container, false)");
                    View findViewById3 = inflate.findViewById(R.id.animation_view_slider_3);
                    Intrinsics.checkExpressionValueIsNotNull(findViewById3, "view.findViewById(R.id.animation_view_slider_3)");
                    LottieAnimationView lottieAnimationView5 = (LottieAnimationView) findViewById3;
                    this.lottie_animation_view = lottieAnimationView5;
                    currentLanguage = this.current_language;
                    Intrinsics.checkExpressionValueIsNotNull(currentLanguage, "current_language");
                    SliderActivity.this.setSliderAnimationAsPerLanguage(lottieAnimationView5, R.raw.anim_splash3_new, R.raw.anim_splash3_hi, R.raw.anim_splash_new3_es, R.raw.anim_splash3_new_kn, R.raw.anim_splash_new3_gu, R.raw.anim_splash_new3_mr, currentLanguage);
                } else if (position != 4) {
                    if (position != 5) {
                        // Positions past 5 fall back to the first intro layout, with no animation
                        // or recoloring.
                        layoutInflater = this.layout_inflater;
                        if (layoutInflater == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layout_inflater");
                        }
                        inflate = layoutInflater.inflate(R.layout.intro_slider_0, viewGroup, false);
                        Intrinsics.checkExpressionValueIsNotNull(inflate, "layout_inflater.inflate(\u2026ider_0, container, false)");
                    } else {
                        layoutInflater = this.layout_inflater;
                        if (layoutInflater == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layout_inflater");
                        }
                        inflate = layoutInflater.inflate(R.layout.intro_slider_5, viewGroup, false);
                        Intrinsics.checkExpressionValueIsNotNull(inflate, "layout_inflater.inflate(\u2026ider_5, container, false)");
                        View findViewById4 = inflate.findViewById(R.id.animation_view_slider_5);
                        Intrinsics.checkExpressionValueIsNotNull(findViewById4, "view.findViewById(R.id.animation_view_slider_5)");
                        LottieAnimationView lottieAnimationView7 = (LottieAnimationView) findViewById4;
                        this.lottie_animation_view = lottieAnimationView7;
                        currentLanguage = this.current_language;
                        Intrinsics.checkExpressionValueIsNotNull(currentLanguage, "current_language");
                        SliderActivity.this.setSliderAnimationAsPerLanguage(lottieAnimationView7, R.raw.anim_splash5_new, R.raw.anim_splash5_new_hi, R.raw.anim_splash5_new_es, R.raw.anim_splash5_new_kn, R.raw.anim_splash5_new_gu, R.raw.anim_splash5_new_mr, currentLanguage);
                    }
                } else {
                    layoutInflater = this.layout_inflater;
                    if (layoutInflater == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layout_inflater");
                    }
                    inflate = layoutInflater.inflate(R.layout.intro_slider_4, viewGroup, false);
                    Intrinsics.checkExpressionValueIsNotNull(inflate, "layout_inflater.inflate(\u2026ider_4, container, false)");
                    View findViewById5 = inflate.findViewById(R.id.animation_view_slider_4);
                    Intrinsics.checkExpressionValueIsNotNull(findViewById5, "view.findViewById(R.id.animation_view_slider_4)");
                    LottieAnimationView lottieAnimationView9 = (LottieAnimationView) findViewById5;
                    this.lottie_animation_view = lottieAnimationView9;
                    currentLanguage = this.current_language;
                    Intrinsics.checkExpressionValueIsNotNull(currentLanguage, "current_language");
                    SliderActivity.this.setSliderAnimationAsPerLanguage(lottieAnimationView9, R.raw.anim_splash4_new, R.raw.anim_splash4_new_hi, R.raw.anim_splash4_new_es, R.raw.anim_splash4_new_kn, R.raw.anim_splash4_new_gu, R.raw.anim_splash4_new_mr, currentLanguage);
                }
            } else {
                // Position 0 of the default branch captures the swipe hint and recolors it the
                // same way as the white-label first page.
                layoutInflater = this.layout_inflater;
                if (layoutInflater == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layout_inflater");
                }
                inflate = layoutInflater.inflate(R.layout.intro_slider_0, viewGroup, false);
                Intrinsics.checkExpressionValueIsNotNull(inflate, "layout_inflater.inflate(\u2026ider_0, container, false)");
                View findViewById6 = inflate.findViewById(R.id.tv_swipe_to_begin);
                Intrinsics.checkExpressionValueIsNotNull(findViewById6, "view.findViewById(R.id.tv_swipe_to_begin)");
                SliderActivity.this.tv_swipe_to_begin = (TextView) findViewById6;
                if (Prefs.contains("heading_text_color")) {
                    TextView textView = SliderActivity.this.tv_swipe_to_begin;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tv_swipe_to_begin");
                    }
                    ViewColorUtils.applyTextColor("heading_text_color", textView);
                }
            }
            // Under the PagerAdapter contract the adapter adds the page to the container itself.
            // The same View is then returned as the key that isViewFromObject compares and
            // destroyItem removes.
            viewGroup.addView(inflate);
            if (position == 0) {
                // The disclaimer applies only to the default slider's first page. Builds that are
                // neither single-app nor matching the package substring return the page as it is.
                if (!StringsKt.contains(context.getPackageName(), "brightlearn", false) && !CommonMethods.isSingleApp(context)) {
                    return inflate;
                }
                // The disclaimer is shown on the first page only on first launch
                if (Prefs.getBoolean("is_first_launch", true)) {
                    TextView textView2 = (TextView) inflate.findViewById(R.id.tv_urgent_disclaimer_play_store_rejected);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(context.getString(R.string.disclaimer));
                    stringBuilder.append(context.getString(R.string.app_name));
                    stringBuilder.append(' ');
                    stringBuilder.append(context.getString(R.string.does_not_represent_or_is_affiliated_with_any_government_entity));
                    textView2.setText(stringBuilder.toString());
                    textView2.setVisibility(View.VISIBLE);
                }
            }
            return inflate;
        }

        /**
         * Removes the page View that instantiateItem added. The cast relies on every key object
         * being that View.
         */
        @Override
        public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
            Intrinsics.checkParameterIsNotNull(viewGroup, "container");
            Intrinsics.checkParameterIsNotNull(obj, "object");
            viewGroup.removeView((View) obj);
        }
    }
}
