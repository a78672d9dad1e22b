/*
 * Immutable pair of counts, tests given and tests in total. Any percentage is left to the caller;
 * for example, 3 of 12 gives 25.
 */
package com.app.EdugorillaTest1.Modals.TestModals;

public class TestPercentageModel {
    private int givenTest;
    private int totalTest;

    public TestPercentageModel(int givenTest, int totalTest) {
        this.givenTest = givenTest;
        this.totalTest = totalTest;
    }

    public int getGivenTest() {
        return givenTest;
    }

    public int getTotalTest() {
        return totalTest;
    }
}
