/*
 * Declares only a nested callback type with one no-argument method.
 */
package com.app.EdugorillaTest1.CustomDialogs;

/**
 * Edit text that reports the back key; only its listener type is named (by Fragments/CallbackDispatcher).
 */
public class CustomEditText {

    public interface OnKeyPreImeListener {
        void onBackPressed();
    }
}
