/*
 * Holds a TestListActivity and forwards an exam click's name and id to its showL3List, which
 * updates the breadcrumb and loads that exam's packages.
 */
package com.app.EdugorillaTest1.Views;

/**
 * The L2 (exam) click listener of TestListActivity; the click trampoline
 * (AnswerGridAndRefreshListener) calls the static below with it.
 */
class TestListActivity$3 {

    public final TestListActivity testListActivity;

    public TestListActivity$3(TestListActivity testListActivity) {
        this.testListActivity = testListActivity;
    }

    public static void onL2ItemClicked(TestListActivity$3 listener, String name, int id) {
        listener.testListActivity.showL3List(name, id);
    }
}
