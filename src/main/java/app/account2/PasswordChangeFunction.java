/*
 * Turns the result of an earlier validation step into either an error or a password-update
 * request, as an RxJava Function applied to an Option. A Some carries an AuthorizeError, which is
 * thrown wrapped in AuthorizeValidationException. A None means validation passed, and the three
 * captured password strings go to AccountApi.updatePassword, obtained through the transceiver's
 * apiProvider.
 */
package app.account2;

import api.client.AccountApi;
import api.client.ApiProvider;

import app.account.settings.AuthorizeError;

import kotlin.NoWhenBranchMatchedException;

import net.dorviria.domain.setting.AuthorizeValidationException;

import core.option.None;
import core.option.Option;
import core.option.Some;

import io.reactivex.rxjava3.functions.Function;

import support.KotlinRuntime;

public final class PasswordChangeFunction implements Function {
    public final UmiTransceiver transceiver;
    public final String currentPassword;
    public final String password;
    public final String passwordConfirmation;

    @Override
    public final Object apply(Object obj) throws AuthorizeValidationException {
        UmiTransceiver umiTransceiver = this.transceiver;
        String currentPassword = this.currentPassword;
        String password = this.password;
        String passwordConfirmation = this.passwordConfirmation;
        Option option = (Option) obj;

        // All four captured values are checked before the Option is looked at, so a null capture
        // is reported even when validation failed.
        KotlinRuntime.checkNotNullParameter(umiTransceiver, "this$0");
        KotlinRuntime.checkNotNullParameter(currentPassword, "$currentPassword");
        KotlinRuntime.checkNotNullParameter(password, "$password");
        KotlinRuntime.checkNotNullParameter(passwordConfirmation, "$passwordConfirmation");
        // Throwing from inside apply makes the stream carry the validation error instead of
        // calling the API.
        if (option instanceof Some) {
            throw new AuthorizeValidationException((AuthorizeError) option.getOrThrow());
        }
        // Only Some and None are handled; any other Option subtype ends in
        // NoWhenBranchMatchedException.
        if (!(option instanceof None)) {
            throw new NoWhenBranchMatchedException();
        }
        return ((AccountApi) ApiProvider.getApi(umiTransceiver.apiProvider, null, 1, null))
                .updatePassword(currentPassword, password, passwordConfirmation);
    }

    public PasswordChangeFunction(UmiTransceiver transceiver, String currentPassword, String password,
            String passwordConfirmation) {
        this.transceiver = transceiver;
        this.currentPassword = currentPassword;
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
    }
}
