/*
 * Keeps one lazily created shared instance; getInstance creates it on the first call under the
 * class lock, so concurrent first callers all receive the same object.
 */
package app.ui.util;

public class InstanceHolder {
    public static InstanceHolder instance;
    public Config config;
    public boolean loaded;

    public static synchronized InstanceHolder getInstance() {
        InstanceHolder instanceHolder;
        synchronized (InstanceHolder.class) {
            if (instance == null) {
                instance = new InstanceHolder();
            }
            instanceHolder = instance;
        }
        return instanceHolder;
    }
}
