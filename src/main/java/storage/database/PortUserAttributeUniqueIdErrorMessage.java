/*
 * Builds, only when invoked, the owning DatabaseUpgrader's tag followed by "
 * portUserAttributeUniqueId() : ". The text is identical to PortUserAttributeUniqueIdMessage's.
 */
package storage.database;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PortUserAttributeUniqueIdErrorMessage extends Lambda implements Function0 {
    public final DatabaseUpgrader owner;

    @Override
    public Object invoke() {
        return Intrinsics.stringPlus(owner.tag, " portUserAttributeUniqueId() : ");
    }

    public PortUserAttributeUniqueIdErrorMessage(DatabaseUpgrader upgrader) {
        super(0);
        this.owner = upgrader;
    }
}
