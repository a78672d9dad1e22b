/*
 * Builds, only when invoked, the owning DatabaseUpgrader's tag followed by "
 * portUserAttributeUniqueId() : ". The text matches PortUserAttributeUniqueIdErrorMessage's
 * exactly.
 */
package storage.database;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PortUserAttributeUniqueIdMessage extends Lambda implements Function0 {
    public final DatabaseUpgrader owner;

    @Override
    public Object invoke() {
        return Intrinsics.stringPlus(owner.tag, " portUserAttributeUniqueId() : ");
    }

    public PortUserAttributeUniqueIdMessage(DatabaseUpgrader upgrader) {
        super(0);
        this.owner = upgrader;
    }
}
