package di.provider;

import api.ConnectionApi;
import api.client.ErrorHandler;

import helper.ExceptionHelper;

import s00.w_2;

/**
 * Provider for the connection API client, built inline in get() with no static create method.
 */
public final class ConnectionApiFactory implements supply.Supplier {
   public final ScopeKey scope;
   public final supply.Supplier<w_2.b_2> contextProvider;
   public final supply.Supplier<ErrorHandler> paramsProvider;

   public ConnectionApiFactory(ScopeKey scope, supply.Supplier<w_2.b_2> contextProvider, supply.Supplier<ErrorHandler> paramsProvider) {
      this.scope = scope;
      this.contextProvider = contextProvider;
      this.paramsProvider = paramsProvider;
   }

   @Override
   public final Object get() {
      return ExceptionHelper.createProvider(this.scope, this.contextProvider.get(), ConnectionApi.class, this.paramsProvider.get());
   }
}
