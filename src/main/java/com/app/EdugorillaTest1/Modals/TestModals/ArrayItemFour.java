/*
 * Holds one flag, show_calculator, which reads false unless filled from outside.
 */
package com.app.EdugorillaTest1.Modals.TestModals;

import java.io.Serializable;

/**
 * The test settings, the fourth item of the test data.
 */
public class ArrayItemFour implements Serializable {
    private boolean show_calculator;

    public boolean isShow_calculator() {
        return show_calculator;
    }
}
