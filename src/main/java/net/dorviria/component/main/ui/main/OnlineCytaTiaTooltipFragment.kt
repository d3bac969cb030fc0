/*
 * Shows a tooltip whose image depends on a DisplayType passed in the fragment arguments, and
 * removes itself from its parent fragment manager when a BooleanStateUseCase reports success.
 * Tapping the tooltip executes that use case with false. The Success event that follows reaches
 * onFinishSignal through the subscription made in onCreate, which then calls finish(). That
 * subscription is registered with the AutoDisposable delegate and released in onDestroy.
 */
package net.dorviria.component.main.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import home.OnlineCytaTiaTooltipState
import javax.inject.Inject
import net.eightapp.R
import app.feed.post.BooleanStateUseCase
import reactive.filterSuccess
import reactive.observeEvents
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import disposal.bindToLifecycle
import app.dispatch5.UseCase

/**
 * オンライン交換名刺をやりとりするにあたって必要なチュートリアルのツールチップ
 */
class OnlineCytaTiaTooltipFragment : DaggerFragment(), AutoDisposable by AutoDisposeDelegate() {

    @Inject
    lateinit var changeOnlineCytaTiaTooltipFlagUseCase: BooleanStateUseCase

    /**
     * Read lazily on first use in onCreateView. The fragment must have been given arguments
     * holding a DisplayType under KEY_ARGUMENT_DISPLAY_TYPE, otherwise requireArguments or the
     * cast throws.
     */
    private val displayType by lazy { requireArguments().getSerializable(KEY_ARGUMENT_DISPLAY_TYPE) as OnlineCytaTiaTooltipState.DisplayType }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Events are narrowed by filterSuccess before they reach onFinishSignal, and
        // onFinishSignal is the only path that closes the tooltip.
        val finishSignal = changeOnlineCytaTiaTooltipFlagUseCase.observeEvents().filterSuccess().toObservable().bindToLifecycle(this)
        val observer = LambdaObserver<UseCase.UseCaseEvent.Success<*>>(::onFinishSignal, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
        finishSignal.subscribe(observer)
        // Registers the observer with the delegate, so the dispose() call in onDestroy releases
        // the subscription.
        observer.autoDispose()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_online_card_exchange_tooltip, container, false)
        val domesticImage: ImageView = root.findViewById(R.id.tooltip_image_domestic)
        val internationalImage: ImageView = root.findViewById(R.id.tooltip_image_international)
        root.setOnClickListener(::onTooltipClicked)

        // Both images start visible after inflation. Hiding the one that does not match
        // displayType leaves exactly one image shown.
        when (displayType) {
            OnlineCytaTiaTooltipState.DisplayType.DOMESTIC -> {
                internationalImage.visibility = View.GONE
            }
            OnlineCytaTiaTooltipState.DisplayType.INTERNATIONAL -> {
                domesticImage.visibility = View.GONE
            }
        }

        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    private fun onFinishSignal(event: UseCase.UseCaseEvent.Success<*>) {
        finish()
    }

    private fun onTooltipClicked(view: View) {
        changeOnlineCytaTiaTooltipFlagUseCase.execute(false)
    }

    /**
     * チュートリアルツールチップを閉じる
     */
    fun finish() {
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    companion object {
        private const val KEY_ARGUMENT_DISPLAY_TYPE = "KEY_ARGUMENT_DISPLAY_TYPE"
    }
}
