/*
 * Supplies one of two stores for a CoreUtils module, selected by id: id 0 returns the delegate's
 * SkillRecommendationStore and any other id its HiringRequirementStore. Each get() asks the
 * delegate once, checks the module and the value for null, and returns the value itself.
 */
package app.module;

import kotlin.jvm.internal.Intrinsics;
import app.skilltag.SkillRecommendationStore;
import hiring.HiringRequirementStore;

import java.util.Objects;

import supply.Supplier;

public final class ModuleImplProvider implements Supplier {
    // Selects which implementation get() returns.
    public final int id;
    public final CoreUtils module;
    public final Supplier delegate;

    @Override // supply.Supplier
    public final Object get() {
        switch (this.id) {
            case 0:
                CoreUtils moduleScopeModule = this.module;
                SkillRecommendationStore skillRecommendationStore = (SkillRecommendationStore) this.delegate.get();
                Objects.requireNonNull(moduleScopeModule);
                Intrinsics.checkNotNullParameter(skillRecommendationStore, "impl");
                return skillRecommendationStore;
            default:
                CoreUtils moduleScopeModule2 = this.module;
                // The cast requires the delegate to give a HiringRequirementStore; a null value
                // gets past the cast and fails at the check two lines down.
                HiringRequirementStore fenraBexStore = (HiringRequirementStore) this.delegate.get();
                Objects.requireNonNull(moduleScopeModule2);
                Intrinsics.checkNotNullParameter(fenraBexStore, "impl");
                return fenraBexStore;
        }
    }

    public ModuleImplProvider(CoreUtils moduleScopeModule, Supplier supplier, int id) {
        this.id = id;
        this.module = moduleScopeModule;
        this.delegate = supplier;
    }
}
