// Stand-in for the PhonePe intent SDK's object factory (re-homed as sdkfactory.ObjectFactory), named by Fragments/ChangeObserver.
package sdkfactory;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

public class ObjectFactory {

    public static Context appContext;

    private final Map<Class<?>, Object> instances = new HashMap<>();

    public static String getSignature() {
        try {
            PackageInfo info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), PackageManager.GET_SIGNATURES);
            return info.signatures == null || info.signatures.length == 0 ? null : info.signatures[0].toCharsString();
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized <T> T get(Class<T> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            try {
                instance = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            instances.put(type, instance);
        }
        return type.cast(instance);
    }
}
