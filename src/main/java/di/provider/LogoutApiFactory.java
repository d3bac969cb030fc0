package di.provider;

import api.client.ErrorHandler;
import api.client.LogoutApi;

import helper.ExceptionHelper;

import s00.w_2;

public final class LogoutApiFactory implements supply.Supplier {
   public final ScopeKey scope;
   public final supply.Supplier<w_2.b_2> contextProvider;
   public final supply.Supplier<ErrorHandler> paramsProvider;

   public LogoutApiFactory(ScopeKey scope, supply.Supplier<w_2.b_2> contextProvider, supply.Supplier<ErrorHandler> paramsProvider) {
      this.scope = scope;
      this.contextProvider = contextProvider;
      this.paramsProvider = paramsProvider;
   }

   @Override
   public final Object get() {
      return ExceptionHelper.createProvider(this.scope, this.contextProvider.get(), LogoutApi.class, this.paramsProvider.get());
   }
}
