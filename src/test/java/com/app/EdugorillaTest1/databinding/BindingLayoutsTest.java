/*
 * Inflates each generated view binding with an activity's inflater and checks that one bound field
 * of each really lies inside that binding's root view. Fields reached through an included layout's
 * binding, such as a toolbar title, are checked the same way, so the include wiring is covered
 * too. The activity gets the app theme before it is created, so themed attributes in the layouts
 * resolve during inflation. assertUnder walks up the parent chain from the bound view until it
 * meets the root or runs out of view parents.
 */
package com.app.EdugorillaTest1.databinding;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.EdugorillaTest1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /** Each binding inflates its own layout; one bound view per binding must sit under its root. */
    @Test
    public void everyBindingInflatesItsLayoutAndFindsItsViews() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme must be set before create(), as the inflater then takes its attributes from
        // this activity's theme; layouts using theme attributes would fail to inflate without it.
        controller.get().setTheme(R.style.AppTheme);
        // Only create() is run; the views are never attached to a window, so each root is the top
        // of its own tree.
        LayoutInflater in = controller.create().get().getLayoutInflater();

        ActivationKeyDialogBinding activationKeyDialog = ActivationKeyDialogBinding.inflate(in);
        assertUnder(activationKeyDialog.getRoot(), activationKeyDialog.etActivationKey);
        ActivityAboutExamBinding aboutExam = ActivityAboutExamBinding.inflate(in);
        assertUnder(aboutExam.getRoot(), aboutExam.aboutExamWebView);
        ActivityActivationKeyBinding activationKey = ActivityActivationKeyBinding.inflate(in);
        assertUnder(activationKey.getRoot(), activationKey.activateThisPackage);
        ActivityAllCurentAffairBinding currentAffair = ActivityAllCurentAffairBinding.inflate(in);
        // A field of the included toolbar's binding, so this also proves the include was bound
        // into this layout.
        assertUnder(currentAffair.getRoot(), currentAffair.includeCurrentAffairCustomToolbar.titlePage);
        ActivityAllExamsPopularExamsForNewDesignBinding allExams = ActivityAllExamsPopularExamsForNewDesignBinding.inflate(in);
        assertUnder(allExams.getRoot(), allExams.tabLayoutCourses);
        ActivityMainDashboardBinding dashboard = ActivityMainDashboardBinding.inflate(in);
        assertUnder(dashboard.getRoot(), dashboard.tvReferAndEarn);
        ActivityMainQuizEngineBinding quizEngine = ActivityMainQuizEngineBinding.inflate(in);
        assertUnder(quizEngine.getRoot(), quizEngine.recyclerQuizList);
        ActivityMainTestEngineBinding testEngine = ActivityMainTestEngineBinding.inflate(in);
        assertUnder(testEngine.getRoot(), testEngine.navView);
        ActivityMyDownloadActivityBinding downloads = ActivityMyDownloadActivityBinding.inflate(in);
        // Another field reached through an include's binding.
        assertUnder(downloads.getRoot(), downloads.include4.ivClose);
        ActivityMyPackagesBinding packages = ActivityMyPackagesBinding.inflate(in);
        assertUnder(packages.getRoot(), packages.ivBox);
        ActivityReferAndEarnBinding referAndEarn = ActivityReferAndEarnBinding.inflate(in);
        assertUnder(referAndEarn.getRoot(), referAndEarn.appbar.titlePage);
        ActivitySliderBinding slider = ActivitySliderBinding.inflate(in);
        assertUnder(slider.getRoot(), slider.btnContinueGfs);
        ActivityVideoCoursesBinding videoCourses = ActivityVideoCoursesBinding.inflate(in);
        assertUnder(videoCourses.getRoot(), videoCourses.toolbarVideoCourse);
        ActivityVideoSubsectionBinding videoSubsection = ActivityVideoSubsectionBinding.inflate(in);
        assertUnder(videoSubsection.getRoot(), videoSubsection.includeTitleBar.ivClose);
        AnotherUserLoginBinding anotherUser = AnotherUserLoginBinding.inflate(in);
        assertUnder(anotherUser.getRoot(), anotherUser.guideLine);
        AnswerBottomSheetGridItemBinding gridItem = AnswerBottomSheetGridItemBinding.inflate(in);
        assertUnder(gridItem.getRoot(), gridItem.currentIndicator);
        AnswerOptionListItemBinding option = AnswerOptionListItemBinding.inflate(in);
        assertUnder(option.getRoot(), option.formulaWebview);
        AppBarMainDashboardBinding appBar = AppBarMainDashboardBinding.inflate(in);
        assertUnder(appBar.getRoot(), appBar.vpDashbord);
        CustomToolbarSimpleBinding toolbar = CustomToolbarSimpleBinding.inflate(in);
        assertUnder(toolbar.getRoot(), toolbar.titlePage);
        FragmentGeneralInstructionBinding instruction = FragmentGeneralInstructionBinding.inflate(in);
        assertUnder(instruction.getRoot(), instruction.buttonNext);
        FragmentGivenTestBinding givenTest = FragmentGivenTestBinding.inflate(in);
        assertUnder(givenTest.getRoot(), givenTest.recyclerview);
        FragmentHomeBinding home = FragmentHomeBinding.inflate(in);
        assertUnder(home.getRoot(), home.slider);
        FragmentHomeFrag1Binding homeFrag1 = FragmentHomeFrag1Binding.inflate(in);
        assertUnder(homeFrag1.getRoot(), homeFrag1.loader);
    }

    /**
     * Fails unless the bound view is the root itself or one of its descendants.
     */
    private static void assertUnder(View root, View bound) {
        View top = bound;
        // Stops at the root, or when the parent is no longer a View, which for these detached
        // trees means the top was reached; a view in another tree then ends at a different top and
        // assertSame fails.
        while (top != root && top.getParent() instanceof View) {
            top = (View) top.getParent();
        }
        assertSame(root, top);
    }
}
