package ag;

import java.util.Objects;

import ql.l_2;

public final class DateEpochAttrAction
        extends l_2
        implements pl.a_2 {
    public final h_2 builder;

    @Override
    public Object invoke() {
        // A null builder throws NullPointerException here, at call time, not at construction.
        Objects.requireNonNull(this.builder);
        return uc.e_2.w("Core_PropertiesBuilder", " putAttrDateEpoch() ");
    }

    public DateEpochAttrAction(h_2 builder) {
        super(0);
        this.builder = builder;
    }
}
