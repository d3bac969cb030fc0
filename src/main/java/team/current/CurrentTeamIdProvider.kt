/*
 * Gives the current team id only to users whose stored status marks them as team members. The id
 * is read from stored StampRecord rows.
 */
package team.current

import app.model5.RealmProvider
import app.company.vp.TeamIdProvider
import app.model.StampRecord
import net.dorviria.domain.company.team.TeamId
import app.preferences.AppPreferences

class CurrentTeamIdProvider(
    private val sharedPreferences: AppPreferences,
    private val realmManager: RealmProvider
) : TeamIdProvider {
    override fun get(): TeamId {
        // A missing user status counts as not being a member.
        when (sharedPreferences.getUserStatus()?.isEightTeamMember ?: false) {
            true -> {
                val teamIds = realmManager.readQuery { realm ->
                    realm.where(StampRecord::class.java)
                        .findAll()
                        .map {
                            TeamId(it.stamp)
                        }
                }
                // No stored records throws IllegalArgumentException. With several records, the
                // first one in query order is used.
                require(teamIds.isNotEmpty()) { "EightTeamId is Null" }
                return teamIds.first()
            }
            false -> {
                // Non-members always get an IllegalStateException.
                error(("企業プレミアム未加入"))
            }
        }
    }
}
