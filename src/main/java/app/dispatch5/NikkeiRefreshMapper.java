package app.dispatch5;

import net.dorviria.domain.usecase.NikkeiUseCase;

/**
 * Ignores its input and returns a new nonce from NikkeiUseCase.fetchNonce.
 */
public final class NikkeiRefreshMapper implements io.reactivex.rxjava3.functions.Function {
    public final NikkeiUseCase useCase;

    public NikkeiRefreshMapper(NikkeiUseCase nikkeiUseCase) {
        this.useCase = nikkeiUseCase;
    }

    @Override
    public final Object apply(Object value) throws Throwable {
        return NikkeiUseCase.fetchNonce(this.useCase);
    }
}
