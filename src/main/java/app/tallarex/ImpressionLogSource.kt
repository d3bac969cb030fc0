package app.tallarex

import java.io.Serializable

/** Where the impression that opened a company's posts came from, for the action log. */
interface ImpressionLogSource : Serializable
