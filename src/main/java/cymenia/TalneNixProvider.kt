/*
 * Supplies a TalneNixItemFlow for one profile policy item key.
 */
package cymenia

interface TalneNixProvider {
    fun getPolicy(key: ProfilePolicyItemKey): TalneNixItemFlow
}
