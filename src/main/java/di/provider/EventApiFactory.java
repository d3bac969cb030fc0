/*
 * Supplies an EventApi provider: each get pulls a Retrofit.Builder and an ErrorHandler from its
 * suppliers and hands them, with the scope key, to ApiProviders.createProvider.
 */
package di.provider;

import api.client.ErrorHandler;
import api.client.EventApi;

import helper.ApiProviders;

import retrofit2.Retrofit;

public final class EventApiFactory implements supply.Supplier {
   public final ScopeKey scope;
   public final supply.Supplier<Retrofit.Builder> contextProvider;
   /**
    * Yields the ErrorHandler passed as createProvider's last argument.
    */
   public final supply.Supplier<ErrorHandler> paramsProvider;

   public EventApiFactory(ScopeKey scope, supply.Supplier<Retrofit.Builder> contextProvider, supply.Supplier<ErrorHandler> paramsProvider) {
      this.scope = scope;
      this.contextProvider = contextProvider;
      this.paramsProvider = paramsProvider;
   }

   @Override
   public final Object get() {
      return ApiProviders.createProvider(this.scope, this.contextProvider.get(), EventApi.class, this.paramsProvider.get());
   }
}
