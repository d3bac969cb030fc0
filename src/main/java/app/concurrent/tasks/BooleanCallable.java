package app.concurrent.tasks;

import java.util.concurrent.Callable;

import app.invitation.CheckAllInvitationPersonUseCase;

import user.settings.UserSettings;

import sysavex.NeedToDisplayUnReadSysaVexFlowFactory;

/**
 * The kind fixes which owner type is expected; flag is the value applied to it when call runs,
 * which is deferred until the Callable is invoked.
 */
public final class BooleanCallable implements Callable {

    public final int kind;
    public final Object owner;
    public final boolean flag;

    public BooleanCallable(Object obj, boolean z, int i) {
        this.kind = i;
        this.owner = obj;
        this.flag = z;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                PersonFlagUseCase useCase = (PersonFlagUseCase) owner;
                boolean checked = flag;
                // Checked selects every current item; unchecked replaces the selection with
                // id.r_2.s.
                useCase.selectedItems.update(checked ? id.n_2.x0(useCase.items.getValue()) : id.r_2.s);
                return kotlin.Unit.INSTANCE;
            }

            case 1: {
                CheckAllInvitationPersonUseCase useCase = (CheckAllInvitationPersonUseCase) owner;
                boolean checked = flag;
                useCase.checkState.setAllChecked(checked);
                return kotlin.Unit.INSTANCE;
            }

            default: {
                NeedToDisplayUnReadSysaVexFlowFactory factory = (NeedToDisplayUnReadSysaVexFlowFactory) owner;
                boolean needToDisplay = flag;
                ((UserSettings) factory.settings).setNeedToDisplayUnReadSysaVex(needToDisplay);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
