/*
 * Landing page action that holds back actions arriving in situation 2 while no AutoDisposeHost
 * activity is resumed. deliveryMode starts as DELAY and is switched by the activity callbacks:
 * pausing such an activity sets DELAY, and resuming it runs any held arguments through the normal
 * landing page action and then sets IMMEDIATE. Only the latest held arguments are kept.
 */
package net.dorviria.utils.airship

import android.app.Activity
import android.os.Bundle
import airship.AirshipLifecycleCallbacks
import airship.AutoDisposeHost
import airship.DeliveryMode
import com.urbanairship.iam.actions.LandingPageAction
import com.urbanairship.actions.ActionArguments
import com.urbanairship.actions.ActionResult

internal class CustomLandingPageActionImpl : LandingPageAction(), AirshipLifecycleCallbacks {

    // DELAYの時にpendingArgumentsに値が入る
    var pendingArguments: ActionArguments? = null
    var deliveryMode = DeliveryMode.DELAY

    override fun perform(arguments: ActionArguments): ActionResult {
        // situationが2の時以外は上書きしない
        if (arguments.situation == 2) {
            when (deliveryMode) {
                DeliveryMode.IMMEDIATE -> super.perform(arguments) // アプリが有効時は通常の処理
                // A second delayed call replaces the first, so only the newest one is shown on
                // resume.
                DeliveryMode.DELAY -> {
                    // アプリがバックグラウンドの時は引数を保存
                    pendingArguments = arguments
                }
            }
        } else {
            super.perform(arguments) // それ以外の時は通常の処理
        }
        // An empty result is returned even when the display is deferred.
        return ActionResult.newEmptyResult()
    }

    override fun onActivityPaused(activity: Activity) {
        // airship.AutoDisposeHostの時のみ処理を実行
        if (activity !is AutoDisposeHost) return

        deliveryMode = DeliveryMode.DELAY
    }

    override fun onActivityResumed(activity: Activity) {
        // airship.AutoDisposeHostの時のみ処理を実行
        if (activity !is AutoDisposeHost) return

        // 保存した引数を持ってスーパークラスの処理を実行
        pendingArguments?.let {
            super.perform(it)
            // Cleared after running so the next resume does not show it again.
            pendingArguments = null
        }
        deliveryMode = DeliveryMode.IMMEDIATE
    }

    //region UnusedMethod
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    //endregion
}
