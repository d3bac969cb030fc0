/*
 * Supplies a NewsApi provider: each get pulls a Retrofit.Builder and an ErrorHandler from its
 * suppliers and hands them, with the scope key, to ApiProviders.createProvider.
 */
package di.provider;

import api.client.ErrorHandler;
import api.client.NewsApi;

import helper.ApiProviders;

import retrofit2.Retrofit;

public final class NewsApiFactory implements supply.Supplier {
   public final ScopeKey scope;
   /**
    * Yields the Retrofit.Builder passed as createProvider's second argument.
    */
   public final supply.Supplier<Retrofit.Builder> contextProvider;
   public final supply.Supplier<ErrorHandler> paramsProvider;

   public NewsApiFactory(ScopeKey scope, supply.Supplier<Retrofit.Builder> contextProvider, supply.Supplier<ErrorHandler> paramsProvider) {
      this.scope = scope;
      this.contextProvider = contextProvider;
      this.paramsProvider = paramsProvider;
   }

   @Override
   public final Object get() {
      return ApiProviders.createProvider(this.scope, this.contextProvider.get(), NewsApi.class, this.paramsProvider.get());
   }
}
