/*
 * Holder for the person repository that PersonPlaceHolderResolver uses to find names.
 */
package pr

class Stringifier(
    val storage: PersonRepository
)
