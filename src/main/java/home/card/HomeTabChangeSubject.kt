package home.card

/**
 * Holds the stream that carries home tab changes.
 */
class HomeTabChangeSubject {
    val tabChanges: e9.c_2<HomeTab> = e9.c_2()
}
