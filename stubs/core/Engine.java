// Stand-in for the payment SDK's object factory (PhonePe ObjectFactory, named by app/network/*): makes objects by
// class, initialising Plugins, and keeps one instance of each Plugin that allows caching.
package core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Engine {

    public static Context context;

    private final Map<Class<?>, Object> cache = new HashMap<>();

    public synchronized <T> T resolve(Class<T> cls) {
        Object cached = cache.get(cls);
        if (cached != null) {
            return cls.cast(cached);
        }
        T instance = create(cls, new Params());
        if (instance instanceof Plugin && ((Plugin) instance).isCachingAllowed()) {
            cache.put(cls, instance);
        }
        return instance;
    }

    public <T> T getInstance(Class<T> cls) {
        return resolve(cls);
    }

    public <T> T create(Class<T> cls, Params params) {
        T instance;
        try {
            instance = cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + cls.getName(), e);
        }
        if (instance instanceof Plugin) {
            ((Plugin) instance).init(this, params);
        }
        return instance;
    }

    public static final class Params {

        private final Map<String, Object> values = new HashMap<>();

        public void put(String key, Object value) {
            values.put(key, value);
        }

        public Object get(String key) {
            return values.get(key);
        }
    }
}
