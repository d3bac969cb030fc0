package app.requirement.loader

import app.userstatus.SocialAccount
import app.webview.ValueConsumer
import io.reactivex.rxjava3.core.Single

/**
 * MapLoader's last step: when the accounts arrive, a connected Facebook account is handed to this
 * consumer (the other version kept it as the own person's Facebook id), and the accounts pass on
 * unchanged.
 */
fun ValueConsumer<SocialAccount>.bind(
    accounts: Single<Map<SocialAccount.SocialAccountType, SocialAccount>>
): Single<Map<SocialAccount.SocialAccountType, SocialAccount>> =
    accounts.doOnSuccess { map -> map[SocialAccount.SocialAccountType.FACEBOOK]?.let { accept(it) } }
