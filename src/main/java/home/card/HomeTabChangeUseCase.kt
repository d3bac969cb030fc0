/*
 * Keeps a HomeTabChangeSubject privately and declares no members of its own.
 */
package home.card

class HomeTabChangeUseCase(
    private val homeTabChangeRepository: HomeTabChangeSubject
) {
}
