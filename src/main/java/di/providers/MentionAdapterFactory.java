/*
 * Builds a new MentionAdapter on each get() from six typed suppliers, resolving four of them at
 * once and handing the other two over unresolved.
 */
package di.providers;

import android.content.Context;

import app.json.JsonConverter;
import app.mention2.MentionEditController;
import app.mention2.MentionTracker;
import pr.Stringifier;
import net.dorviria.common.ui.mention.MentionCandidatesAdapter;
import supply.Supplier;

public final class MentionAdapterFactory implements Supplier {
    /**
     * Each field's type parameter, not its name, gives what it yields: dispatcherProvider a
     * Stringifier, settingsProvider a MentionTracker, cacheProvider a MentionEditController and
     * imageLoaderProvider a JsonConverter.
     */
    public final Supplier<Context> contextProvider;
    public final Supplier<Stringifier> dispatcherProvider;
    public final Supplier<MentionTracker> settingsProvider;
    public final Supplier<MentionEditController> cacheProvider;
    public final Supplier<MentionCandidatesAdapter> adapterProvider;
    public final Supplier<JsonConverter> imageLoaderProvider;

    public MentionAdapterFactory(final Supplier<Context> contextProvider,
                                 final Supplier<Stringifier> dispatcherProvider,
                                 final Supplier<MentionTracker> settingsProvider,
                                 final Supplier<MentionEditController> cacheProvider,
                                 final Supplier<MentionCandidatesAdapter> adapterProvider,
                                 final Supplier<JsonConverter> imageLoaderProvider) {
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.settingsProvider = settingsProvider;
        this.cacheProvider = cacheProvider;
        this.adapterProvider = adapterProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    /**
     * The four resolved suppliers are called left to right on every call; because cacheProvider
     * and adapterProvider are passed as suppliers, MentionAdapter decides when they are called.
     */
    @Override
    public final Object get() {
        // The controller and the candidates adapter are handed over as providers, not instances.
        return new MentionAdapter(this.contextProvider.get(), this.dispatcherProvider.get(), this.settingsProvider.get(),
                this.cacheProvider, this.adapterProvider, this.imageLoaderProvider.get());
    }
}
