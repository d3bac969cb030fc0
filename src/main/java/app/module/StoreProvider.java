/*
 * Creates a fresh in-memory storage on each get(), chosen by id, with no delegate involved; the
 * module is only checked for null.
 */
package app.module;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import app.mapping.SkillTaggingsStorage;
import app.mapping.SkillTagGroupStateStorage;
import app.webview.MutableValue;

import java.util.HashMap;
import java.util.Objects;

import supply.Supplier;

public final class StoreProvider implements Supplier {
    // Selects which storage get() creates.
    public final int id;
    public final CoreUtils module;

    @Override // supply.Supplier
    public final Object get() {
        switch (this.id) {
            case 0:
                CoreUtils moduleScopeModule = this.module;
                Objects.requireNonNull(moduleScopeModule);
                // Id 0 starts the group state from an empty HashMap wrapped in a MutableValue, so
                // each call returns a new, empty storage.
                return new SkillTagGroupStateStorage(new MutableValue<>(new HashMap<>()));
            default:
                CoreUtils moduleScopeModule2 = this.module;
                Objects.requireNonNull(moduleScopeModule2);
                // Any other id starts the taggings from Kotlin's shared empty list.
                return new SkillTaggingsStorage(new MutableValue<>(EmptyList.INSTANCE));
        }
    }

    public StoreProvider(CoreUtils moduleScopeModule, int id) {
        this.id = id;
        this.module = moduleScopeModule;
    }
}
