/*
 * Supplies an ApiProvider for FriendCardApi: get asks its two suppliers for a Retrofit.Builder and
 * an ErrorHandler on every call and passes them, with the scope key, to create.
 */
package di.provider;

import api.client.ApiProvider;
import api.client.ErrorHandler;
import api.client.FriendCardApi;

import helper.ApiProviders;

import retrofit2.Retrofit;

public final class FriendCardApiFactory implements supply.Supplier {
   public final ScopeKey scope;
   public final supply.Supplier<Retrofit.Builder> contextProvider;
   public final supply.Supplier<ErrorHandler> paramsProvider;

   public FriendCardApiFactory(ScopeKey scope, supply.Supplier<Retrofit.Builder> contextProvider, supply.Supplier<ErrorHandler> paramsProvider) {
      this.scope = scope;
      this.contextProvider = contextProvider;
      this.paramsProvider = paramsProvider;
   }

   @Override
   public final Object get() {
      return create(this.scope, this.contextProvider.get(), this.paramsProvider.get());
   }

   /**
    * Static path to the same provider; host is the Retrofit.Builder and baseClient the
    * ErrorHandler, forwarded with FriendCardApi.class.
    */
   public static ApiProvider<FriendCardApi> create(ScopeKey instance, Retrofit.Builder host, ErrorHandler baseClient) {
      return ApiProviders.createProvider(instance, host, FriendCardApi.class, baseClient);
   }
}
