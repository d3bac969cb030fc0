/*
 * Turns an incoming string into a connection URL by appending the nikkei_connection_params format
 * to the nikkei_connection_base_url resource.
 */
package app.dispatch5;

import net.dorviria.domain.usecase.NikkeiUseCase;

public final class NikkeiConnectionUrlMapper implements io.reactivex.rxjava3.functions.Function {
    public final NikkeiUseCase useCase;

    public NikkeiConnectionUrlMapper(NikkeiUseCase nikkeiUseCase) {
        this.useCase = nikkeiUseCase;
    }

    @Override
    public final Object apply(Object value) throws Throwable {
        String param = (String) value;
        NikkeiUseCase useCase = this.useCase;
        // The format receives two arguments in this order: the web base URL first, then the
        // incoming string. A non-String input fails the cast before any resource is read.
        return useCase.context.getString(net.eightapp.R.string.nikkei_connection_base_url) + useCase.context.getString(net.eightapp.R.string.nikkei_connection_params, useCase.settings.getWebBaseUrl(), param);
    }
}
