/*
 * Combines a component factory with static helpers for string building and for mapping ordinals 1
 * to 11 to error names and numeric codes. createComponent gathers every VersionEntry from the
 * container and pairs them with one process-wide VersionRegistry, which it creates on first use.
 * errorName and toProtocolCode use the same ordinals, and valueFromCode inverts toProtocolCode by
 * searching allValues().
 */
package com.app.EdugorillaTest1.CustomDialogs;

import android.widget.EditText;

import components.ComponentCreator;
import components.DependencyContainer;

import enums.OrdinalValues;

import java.util.Set;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import versions.VersionEntry;
import versions.VersionPublisher;
import versions.VersionRegistry;

public final class ComponentProvider implements ComponentCreator {
    /**
     * Single shared instance; the class has no instance fields, so one object serves every caller.
     */
    public static final ComponentProvider INSTANCE = new ComponentProvider();

    @Override
    public Object createComponent(DependencyContainer container) {
        Set entries = container.getAll(VersionEntry.class);
        VersionRegistry registry = VersionRegistry.instance;
        // Lazily create the shared registry with double-checked locking.
        if (registry == null) {
            synchronized (VersionRegistry.class) {
                registry = VersionRegistry.instance;
                // Re-reading inside the lock means a thread that waited while another thread
                // created the registry reuses it rather than making a second one.
                if (registry == null) {
                    registry = new VersionRegistry(0);
                    VersionRegistry.instance = registry;
                }
            }
        }
        return new VersionPublisher(entries, registry);
    }

    public static int[] allValues() {
        return OrdinalValues.range(11);
    }

    public static String errorName(int i) {
        // Ordinal 1 gives NO_ERROR, 5 gives REFUSED_STREAM and 11 gives HTTP_1_1_REQUIRED. Any
        // value outside 1 to 11 yields the text "null", not a null reference.
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? i != 7 ? i != 8 ? i != 9 ? i != 10 ? i != 11 ? "null" : "HTTP_1_1_REQUIRED" : "INADEQUATE_SECURITY" : "ENHANCE_YOUR_CALM" : "CONNECT_ERROR" : "COMPRESSION_ERROR" : "CANCEL" : "REFUSED_STREAM" : "FLOW_CONTROL_ERROR" : "INTERNAL_ERROR" : "PROTOCOL_ERROR" : "NO_ERROR";
    }

    public static boolean isTextEmpty(EditText editText) {
        return editText.getText().toString().isEmpty();
    }

    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * The value registered under str3 is the whole builder content, including anything sb already
     * held before str and str2 were appended.
     */
    public static void addAlgorithmFromParts(StringBuilder sb, String str, String str2, ConfigurableProvider configurableProvider, String str3) {
        sb.append(str);
        sb.append(str2);
        configurableProvider.addAlgorithm(str3, sb.toString());
    }

    public static String appendExceptionMessage(Exception exc, StringBuilder sb) {
        sb.append(exc.toString());
        return sb.toString();
    }

    public static String appendAll(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    public static int valueFromCode(int i) {
        // Returns the first ordinal whose code equals i. For example, code 7 gives ordinal 5 if
        // allValues() contains 5. A code with no match gives 0.
        for (int i2 : allValues()) {
            if (toProtocolCode(i2) == i) {
                return i2;
            }
        }
        return 0;
    }

    /**
     * The codes skip 4 to 6: ordinals 1 to 4 map to 0 to 3, and ordinals 5 to 11 map to 7 to 13.
     * Any other input ends in a NullPointerException from throw null.
     */
    public static int toProtocolCode(int i) {
        if (i == 1) {
            return 0;
        }
        if (i == 2) {
            return 1;
        }
        if (i == 3) {
            return 2;
        }
        if (i == 4) {
            return 3;
        }
        if (i == 5) {
            return 7;
        }
        if (i == 6) {
            return 8;
        }
        if (i == 7) {
            return 9;
        }
        if (i == 8) {
            return 10;
        }
        if (i == 9) {
            return 11;
        }
        if (i == 10) {
            return 12;
        }
        if (i == 11) {
            return 13;
        }
        throw null;
    }
}
