/*
 * A Supplier that builds a new EventParticipantsController on every get call, so nothing is cached
 * here. Each of the controller's six dependencies comes from its own Supplier, which is only asked
 * for its value inside get. The static create method only wraps the constructor.
 */
package app.di.factories;

import android.content.Context;

import app.actionlog.ActionLogger;
import app.eventparticipant.HiddenParticipantBinder;
import app.eventparticipant.PublicParticipantBinder;
import app.image.glide.ContextHolder;

import supply.Supplier;

public final class SyncServiceFactory implements Supplier {
  public final Supplier<PublicParticipantBinder> apiProvider;
  public final Supplier<HiddenParticipantBinder> repositoryProvider;
  public final Supplier<Context> contextProvider;
  public final Supplier<EventParticipantsController.ParticipantActions> listenerProvider;
  public final Supplier<ActionLogger> clockProvider;
  public final Supplier<ContextHolder> accountProvider;

  /**
   * Stores the suppliers without calling them, so no dependency is resolved until get runs.
   */
  public SyncServiceFactory(
      Supplier<PublicParticipantBinder> apiProvider,
      Supplier<HiddenParticipantBinder> repositoryProvider,
      Supplier<Context> contextProvider,
      Supplier<EventParticipantsController.ParticipantActions> listenerProvider,
      Supplier<ActionLogger> clockProvider,
      Supplier<ContextHolder> accountProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.listenerProvider = listenerProvider;
    this.clockProvider = clockProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public final Object get() {
    // Each supplier's get runs once per call, and the arguments are passed in the controller
    // constructor's parameter order; reordering the fields here would hand the controller the
    // wrong dependencies.
    return new EventParticipantsController(apiProvider.get(), repositoryProvider.get(), contextProvider.get(), listenerProvider.get(), clockProvider.get(), accountProvider.get());
  }

  /**
   * Same as calling the constructor; it exists as a static entry point with the identical argument
   * order.
   */
  public static SyncServiceFactory create(
      Supplier<PublicParticipantBinder> apiProvider,
      Supplier<HiddenParticipantBinder> repositoryProvider,
      Supplier<Context> contextProvider,
      Supplier<EventParticipantsController.ParticipantActions> listenerProvider,
      Supplier<ActionLogger> clockProvider,
      Supplier<ContextHolder> accountProvider) {
    return new SyncServiceFactory(apiProvider, repositoryProvider, contextProvider, listenerProvider, clockProvider, accountProvider);
  }
}
