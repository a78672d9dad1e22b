/*
 * Serializable holder whose getter returns the stored HashMap itself, typed as a Map. A caller can
 * therefore change the names it holds.
 */
package com.app.EdugorillaTest1.Modals.TestModals;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A section's name in each language, keyed by the language id as text.
 */
public class SectionName implements Serializable {
    private HashMap<String, String> sectionName;

    public SectionName(HashMap<String, String> sectionName) {
        this.sectionName = sectionName;
    }

    public Map<String, String> getSectionName() {
        return sectionName;
    }
}
