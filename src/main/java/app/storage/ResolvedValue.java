/*
 * Wraps a ResolveResult and reads its value once at construction, so holders keep both the full
 * result and that value in final fields.
 */
package app.storage;

import resolution.ResolveResult;

import kotlin.jvm.internal.Intrinsics;

public final class ResolvedValue {

    public final Object value;

    public final ResolveResult<Object> result;

    public ResolvedValue(ResolveResult<? extends Object> resolveResult) {
        Intrinsics.checkNotNullParameter(resolveResult, "resolveResult");
        this.result = (ResolveResult<Object>) resolveResult;
        this.value = resolveResult.getValue();
    }
}
