/*
 * Exception with a fixed message that reports a JSON syntax error.
 */
package net.dorviria.datasource.sharedPreferences

class EightJsonSyntaxException : Exception("JSON syntax error.")
