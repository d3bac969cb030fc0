/*
 * The flatMap step of NikkeiUseCase.reconnectUrl that runs after isConnected. It is the mirror of
 * NikkeiCookieFetcher: an account that is already linked fails, and an unlinked one runs connect,
 * refreshes through NikkeiRefreshMapper and maps the result with NikkeiConnectionUrlMapper.
 */
package net.dorviria.domain.usecase;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

import app.dispatch5.NikkeiConnectionUrlMapper;
import app.dispatch5.NikkeiRefreshMapper;

import io.reactivex.rxjava3.core.Observable;

public final class NikkeiReconnector implements Function {
    public final NikkeiUseCase useCase;

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) throws Throwable {
        // true means linked, so the exception here signals the opposite case from
        // NikkeiCookieFetcher.
        if (((Boolean) obj).booleanValue()) {
            throw new NikkeiUseCase.NikkeiDisconnectedException();
        }
        NikkeiUseCase nikkeiUseCase = this.useCase;
        Observable single = nikkeiUseCase.connect().flatMap(new NikkeiRefreshMapper(nikkeiUseCase));
        NikkeiConnectionUrlMapper mapper = new NikkeiConnectionUrlMapper(nikkeiUseCase);
        return new ObservableMap<>(single, mapper);
    }

    public NikkeiReconnector(NikkeiUseCase nikkeiUseCase) {
        this.useCase = nikkeiUseCase;
    }
}
