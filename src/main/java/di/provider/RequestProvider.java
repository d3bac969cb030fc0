/*
 * Assembles a Retrofit.Builder from a base URL string and an InterceptingClient, which get pulls
 * from its two suppliers and create applies to a new builder.
 */
package di.provider;

import app.net.InterceptingClient;

import retrofit2.Retrofit;

/**
 * Supplies the Retrofit.Builder builder that the API factories above take as their second dependency.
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

   public static Retrofit.Builder create(ScopeKey instance, String host, InterceptingClient baseClient) {
      Retrofit.Builder builder = new Retrofit.Builder();
      // Retrofit rejects a base URL whose path does not end in '/' with IllegalArgumentException
      // here, so a bad host string fails at this call.
      builder.baseUrl(host);
      builder.client(baseClient.getClient());
      return builder;
   }
}
