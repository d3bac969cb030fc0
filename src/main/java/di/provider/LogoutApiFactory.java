package di.provider;

import api.client.ErrorHandler;
import api.client.LogoutApi;

import helper.ExceptionHelper;

import s00.w_2;

public final class LogoutApiFactory implements gd.a_2 {
   public final ScopeKey scope;
   public final gd.a_2<w_2.b_2> contextProvider;
   public final gd.a_2<ErrorHandler> paramsProvider;

   public LogoutApiFactory(ScopeKey scope, gd.a_2<w_2.b_2> contextProvider, gd.a_2<ErrorHandler> paramsProvider) {
      this.scope = scope;
      this.contextProvider = contextProvider;
      this.paramsProvider = paramsProvider;
   }

   @Override
   public final Object get() {
      return ExceptionHelper.createProvider(this.scope, this.contextProvider.get(), LogoutApi.class, this.paramsProvider.get());
   }
}
