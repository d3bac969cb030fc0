/*
 * Binds the four settings areas of one view holder (label, memo, ZalmeVo and invitation switch) by
 * passing each area to its own binder. Each binder is then added as a child of this one, so
 * disposing this binder reaches all four of them.
 */
package fenbera.ui

import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.dorviria.component.upload_card.ui.fenbeRa.SettingSectionViewHolder

class FenbeRaViewHolderBinder private constructor(
        private val fenbeRaLabelBinder: FenbeRaLabelBinder,
        private val fenbeRaMemoBinder: FenbeRaMemoBinder,
        private val fenbeRaZalmeVoBinder: FenbeRaZalmeVoBinder,
        private val fenbeRaInvitationActivateBinder: InvitationActivateBinder,
        private val disposables: AutoDisposeDelegate
) : AutoDisposable by disposables {
    constructor(
            fenbeRaLabelBinder: FenbeRaLabelBinder,
            fenbeRaMemoBinder: FenbeRaMemoBinder,
            fenbeRaZalmeVoBinder: FenbeRaZalmeVoBinder,
            fenbeRaInvitationActivateBinder: InvitationActivateBinder
    ) : this(
            fenbeRaLabelBinder,
            fenbeRaMemoBinder,
            fenbeRaZalmeVoBinder,
            fenbeRaInvitationActivateBinder,
            AutoDisposeDelegate()
    )

    /**
     * Children go to the same private delegate that backs this class's AutoDisposable methods.
     */
    override fun addChild(child: AutoDisposable) = disposables.addChild(child)

    /**
     * Each call binds all four areas and adds the same four children again.
     */
    fun bind(viewHolder: SettingSectionViewHolder) {
        fenbeRaLabelBinder.bind(viewHolder.labelArea)
        addChild(fenbeRaLabelBinder)

        fenbeRaMemoBinder.bindView(viewHolder.memoArea)
        addChild(fenbeRaMemoBinder)

        fenbeRaZalmeVoBinder.bindView(viewHolder.zalmeVoArea)
        addChild(fenbeRaZalmeVoBinder)

        fenbeRaInvitationActivateBinder.bind(viewHolder.linkRequestArea)
        addChild(fenbeRaInvitationActivateBinder)
    }
}
