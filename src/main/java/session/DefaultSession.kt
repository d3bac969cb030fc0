package session

/** A new session stamped now, the way net.dorviria.domain.session.SessionManager starts one. */
fun defaultSession(): Any? = app.session.Session(java.util.Date())
