/*
 * Supplies a new MentionCandidatesAdapter on every get call, built with the CandidateActions that
 * adapterProvider returns at that moment; the raw Supplier type returns it as Object.
 */
package net.dorviria.common.ui.mention;

import supply.Supplier;

public final class MentionCandidatesAdapterFactory implements Supplier {
    public final Supplier<MentionCandidatesAdapter.CandidateActions> adapterProvider;

    public MentionCandidatesAdapterFactory(final Supplier<MentionCandidatesAdapter.CandidateActions> adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    @Override
    public final Object get() {
        final MentionCandidatesAdapter.CandidateActions candidateActions = adapterProvider.get();
        return new MentionCandidatesAdapter(candidateActions);
    }
}
