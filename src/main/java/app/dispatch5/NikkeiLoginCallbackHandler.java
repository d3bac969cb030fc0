/*
 * Decides from a boolean whether to link a Nikkei account using the captured callback URL. True
 * short-circuits to a single Unit emission. False reads the "code" query parameter and links the
 * NIKKEI social account through the use case's connection provider. It then maps the response to
 * Unit and routes failures through NikkeiErrorHandler.
 */
package app.dispatch5;

import android.net.Uri;
import app.userstatus.SocialAccount;
import net.dorviria.domain.usecase.NikkeiErrorHandler;
import net.dorviria.domain.usecase.NikkeiUseCase;

public final class NikkeiLoginCallbackHandler implements io.reactivex.rxjava3.functions.Function {
    public final NikkeiUseCase useCase;
    public final String callbackUrl;

    public NikkeiLoginCallbackHandler(NikkeiUseCase nikkeiUseCase, String callbackUrl) {
        this.useCase = nikkeiUseCase;
        this.callbackUrl = callbackUrl;
    }

    @Override
    public final Object apply(Object value) throws Throwable {
        // A true input skips parsing the callback URL and makes no link call.
        if ((Boolean) value) {
            return io.reactivex.rxjava3.core.Observable.just(kotlin.Unit.INSTANCE);
        }
        Uri parse = Uri.parse(this.callbackUrl);
        String queryParameter = parse.getQueryParameter("code");
        // Without a code parameter the stream fails with a NullPointerException whose message is
        // the callback's "error" parameter, which may itself be null.
        if (queryParameter == null) {
            return io.reactivex.rxjava3.core.Observable.error(new NullPointerException(parse.getQueryParameter("error")));
        }
        NikkeiUseCase nikkeiUseCase = this.useCase;
        // The error callback is built from the use case's context and client. The literal "code"
        // is passed along with the parameter value and the NIKKEI type value.
        io.reactivex.rxjava3.core.Observable response = nikkeiUseCase.connectionProvider.withCallback(new NikkeiUseCase.NikkeiErrorCallback(nikkeiUseCase.context, nikkeiUseCase.client)).linkSocialAccount("code", queryParameter, SocialAccount.SocialAccountType.NIKKEI.getValue());
        NoOpResultMapper resultMapper = new NoOpResultMapper();
        // Mapping is applied before the error handler is attached, so NikkeiErrorHandler sees
        // failures from both the link call and the Unit mapping.
        io.reactivex.rxjava3.internal.operators.observable.ObservableMap mapped = new io.reactivex.rxjava3.internal.operators.observable.ObservableMap<>(response, resultMapper);
        NikkeiErrorHandler errorHandler = new NikkeiErrorHandler();
        return new io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorNext<>(mapped, errorHandler);
    }
}
