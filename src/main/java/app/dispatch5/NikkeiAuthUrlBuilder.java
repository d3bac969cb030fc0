package app.dispatch5;

import android.net.Uri;
import net.dorviria.domain.usecase.NikkeiUseCase;

/**
 * Builds the auth URL from the nonce it receives.
 */
public final class NikkeiAuthUrlBuilder implements io.reactivex.rxjava3.functions.Function {
    public final NikkeiUseCase useCase;

    public NikkeiAuthUrlBuilder(NikkeiUseCase nikkeiUseCase) {
        this.useCase = nikkeiUseCase;
    }

    @Override
    public final Object apply(Object value) throws Throwable {
        String nonce = (String) value;
        // The redirect goes to the web base URL plus the callback path, and the path set here
        // replaces any path in the base URL resource.
        return Uri.parse(this.useCase.context.getString(net.eightapp.R.string.nikkei_id_base_url)).buildUpon().path("/lounge/ep/connect/auth").appendQueryParameter("client_id", "YOUR_CLIENT_ID").appendQueryParameter("nonce", nonce).appendQueryParameter("redirect_uri", this.useCase.settings.getWebBaseUrl() + "/login/call_back/nikkei").appendQueryParameter("response_type", "code").appendQueryParameter("scope", "openid").build().toString();
    }
}
