/*
 * Holds only a nested callback interface, which delivers the picked LanguageModal to whoever
 * implements it.
 */
package com.app.EdugorillaTest1.Adapter;

import com.app.EdugorillaTest1.Modals.LanguageModal;

/**
 * Language list of the language picker; only its item click contract is used (by
 * Views/LanguageItemAndRefreshListener).
 */
public class LanguageAdapter {

    public interface OnItemClickListener {
        void onItemClick(LanguageModal languageModal);
    }
}
