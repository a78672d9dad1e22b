/*
 * Provider whose get() builds a fresh object on every call, chosen by the kind fixed by the
 * constructor used. Kind 0 gives a single-thread executor on the background thread factory and
 * kind 1 one on the update-listener factory. Kind 2 gives a ProvidedComponent, and kind 3 a
 * DefaultComponent.
 */
package app.io;

import javax.inject.Provider;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorFactory implements Provider {
    // Selects which instance get() provides; set by the chosen constructor.
    public final int kind;

    @Override
    public final Object get() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    return new DefaultComponent();
                }
                return new ProvidedComponent();
            }
            ExecutorService service = Executors.newSingleThreadExecutor(NamedThreadFactory.UPDATE_LISTENER);
            // The dependency-injection contract forbids a null result, so a null executor would
            // throw NullPointerException with this message.
            Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
            return service;
        }
        ExecutorService service = Executors.newSingleThreadExecutor(NamedThreadFactory.BACKGROUND);
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    public ExecutorFactory() {
        kind = 0;
    }

    // The array parameters only distinguish the constructors.
    public ExecutorFactory(byte[] marker) {
        kind = 1;
    }

    public ExecutorFactory(char[] marker) {
        kind = 2;
    }

    public ExecutorFactory(short[] marker) {
        kind = 3;
    }
}
