package di.provider;

import app.net.InterceptingClient;

import s00.w_2;

/**
 * Supplies the w_2.b_2 builder that the API factories above take as their second dependency.
 */
public final class RequestProvider implements supply.Supplier {
   public final ScopeKey scope;
   public final supply.Supplier<String> stringProvider;
   public final supply.Supplier<InterceptingClient> userProvider;

   public RequestProvider(ScopeKey scope, supply.Supplier<String> stringProvider, supply.Supplier<InterceptingClient> userProvider) {
      this.scope = scope;
      this.stringProvider = stringProvider;
      this.userProvider = userProvider;
   }

   @Override
   public final Object get() {
      return create(this.scope, this.stringProvider.get(), this.userProvider.get());
   }

   /**
    * A new builder is made on each call, so callers never share mutable builder state.
    */
   public static w_2.b_2 create(ScopeKey instance, String host, InterceptingClient baseClient) {
      w_2.b_2 builder = new w_2.b_2();
      builder.c(host);
      // Uses the client held by the InterceptingClient, not the wrapper itself.
      builder.e(baseClient.client);
      return builder;
   }
}
