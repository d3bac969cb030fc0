/*
 * Supplies the InvitationPersonListActivity held by the ActivityModule.
 */
package app.invitation.injection;

import java.util.Objects;

import net.dorviria.component.invitation.ui.InvitationPersonListActivity;

import supply.Supplier;

import injection.ActivityModule;

public final class InvitationActivityProvider implements Supplier {
  public final ActivityModule holder;

  public InvitationActivityProvider(ActivityModule activityModule) {
    this.holder = activityModule;
  }

  @Override
  public final Object get() {
    // A null activity throws a NullPointerException with this message, and an activity of another
    // type fails the cast.
    return (InvitationPersonListActivity) Objects.requireNonNull(holder.activity, "Cannot return null from a non-@Nullable @Provides method");
  }
}
