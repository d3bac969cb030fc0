package net.dorviria.common.domain.usecase.profile

import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import app.mapping2.RemoteFetchUseCase
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.myPage.publicProfile.PublicProfileUrlStore
import net.dorviria.domain.myPage.publishingPolicies.TalneNixStatus

/**
 * Reloads the own profile (saved as the my page's StatusLoader saves it) and hands its public
 * profile URL, the profile node's "profile_url" ("unique_id", "publicity"; see
 * ProfileApi.updateProfileUrl), to [publicProfileUrlStore]. A profile without it leaves the
 * store as it was.
 */
class ReloadMyProfileUseCase(
    override val scope: UseCaseDispatcher,
    private val profileFetch: RemoteFetchUseCase,
    private val publicProfileUrlStore: PublicProfileUrlStore
) : SingleUseCase<Unit> {

    override fun getSingle(): Single<Unit> = profileFetch.fetch(null)
        .firstOrError()
        .map { json ->
            json.path("profile").path("profile_url").takeIf { it.isObject }?.let { profileUrl ->
                profileUrl.path("publicity").takeIf { it.isInt }
                    ?.let { TalneNixStatus.fromJsonValue(it.asInt()) }
                    ?.let(publicProfileUrlStore::updateTalneNix)
                publicProfileUrlStore.updateIdentifier(profileUrl.path("unique_id").asText(""))
            }
            Unit
        }
}
