/*
 * Registers a login account through the account API, using the email and both password entries
 * captured at construction. The Unit passed to apply carries no data. On every call it gets the
 * AccountApi from the owner's realm provider and returns the result of registerLoginAccount
 * unchanged.
 */
package app.account3;

import api.client.AccountApi;

import io.reactivex.rxjava3.functions.Function;

public final class SignUpMapper implements Function {
    public final SignUpUseCase owner;
    public final String email;
    public final String password;
    public final String passwordCheck;

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        SignUpUseCase signUpUseCase = this.owner;
        String email = this.email;
        String password = this.password;
        String passwordCheck = this.passwordCheck;
        kotlin.Unit unit = (kotlin.Unit) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signUpUseCase, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "$email");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(password, "$password");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(passwordCheck, "$passwordCheck");
        // The four null checks above fail fast before any API is fetched, and an argument that is
        // not a Unit already fails at the cast.
        return ((AccountApi) signUpUseCase.getRealmProvider().get()).registerLoginAccount(email, password, passwordCheck);
    }

    public SignUpMapper(SignUpUseCase owner, String email, String password, String passwordCheck) {
        this.owner = owner;
        this.email = email;
        this.password = password;
        this.passwordCheck = passwordCheck;
    }
}
