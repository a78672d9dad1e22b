// Stand-in for the asset-delivery SDK's provider check (named by app/io/TaggedBuffer.a): a provided value may not be null.
package app.io;

import java.util.Objects;

public final class ProvidedValues {

    public static Object resolve(Object value) {
        return Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
    }
}
