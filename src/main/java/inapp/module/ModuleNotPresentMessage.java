/*
 * Lazily supplies the fixed log text for when the in-app module cannot be loaded. The lambda holds
 * no state, so the single INSTANCE can be reused.
 */
package inapp.module;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModuleNotPresentMessage extends Lambda implements Function0 {
    public static final ModuleNotPresentMessage INSTANCE = new ModuleNotPresentMessage();

    public ModuleNotPresentMessage() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "Core_InAppManager loadInAppHandler() : InApp Module not present ";
    }
}
