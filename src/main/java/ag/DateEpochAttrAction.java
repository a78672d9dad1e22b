/*
 * Supplies on demand a fixed text joining "Core_PropertiesBuilder" and " putAttrDateEpoch() ";
 * invoke throws NullPointerException if the constructor received a null builder.
 */
package ag;

import java.util.Objects;

import kotlin.jvm.internal.Lambda;

public final class DateEpochAttrAction
        extends Lambda
        implements kotlin.jvm.functions.Function0 {
    public final h_2 builder;

    @Override
    public Object invoke() {
        Objects.requireNonNull(this.builder);
        return kotlin.jvm.internal.Intrinsics.stringPlus("Core_PropertiesBuilder", " putAttrDateEpoch() ");
    }

    public DateEpochAttrAction(h_2 builder) {
        super(0);
        this.builder = builder;
    }
}
