/*
 * Supplies an ApiProvider for OcrResultCardApi: get asks its two suppliers for a Retrofit.Builder
 * and an ErrorHandler on every call and passes them, with the scope key, to create.
 */
package di.provider;

import api.client.ApiProvider;
import api.client.ErrorHandler;
import api.client.OcrResultCardApi;

import helper.ApiProviders;

import retrofit2.Retrofit;

public final class OcrResultCardApiFactory implements supply.Supplier {
   public final ScopeKey scope;
   public final supply.Supplier<Retrofit.Builder> contextProvider;
   public final supply.Supplier<ErrorHandler> paramsProvider;

   public OcrResultCardApiFactory(ScopeKey scope, supply.Supplier<Retrofit.Builder> contextProvider, supply.Supplier<ErrorHandler> paramsProvider) {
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
    * ErrorHandler, forwarded with OcrResultCardApi.class.
    */
   public static ApiProvider<OcrResultCardApi> create(ScopeKey instance, Retrofit.Builder host, ErrorHandler baseClient) {
      return ApiProviders.createProvider(instance, host, OcrResultCardApi.class, baseClient);
   }
}
