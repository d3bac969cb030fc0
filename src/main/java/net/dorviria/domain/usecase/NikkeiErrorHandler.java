package net.dorviria.domain.usecase;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Observable;

public final class NikkeiErrorHandler implements Function {
    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) throws Throwable {
        Throwable th = (Throwable) obj;
        // Only DUPLICATE_SERVICE is turned into success, emitting kotlin.Unit. Every other error,
        // including other codes, is emitted again as an error.
        if (th instanceof NikkeiUseCase.NikkeiErrorException) {
            NikkeiUseCase.NikkeiErrorException nikkeiErrorException = (NikkeiUseCase.NikkeiErrorException) th;
            if (nikkeiErrorException.errorCode == NikkeiUseCase.NikkeiErrorException.ErrorCode.DUPLICATE_SERVICE) {
                return Observable.just(kotlin.Unit.INSTANCE);
            }
        }
        return Observable.error(th);
    }
}
