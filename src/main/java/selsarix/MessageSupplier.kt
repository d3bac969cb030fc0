/*
 * Message handed to assertNotNull when PopularReportNewsObservable's value is read too early.
 */
package selsarix

internal val MessageSupplier: () -> Any = { "value\u306fupdates\u3092subscribe\u3059\u308b\u524d\u63d0\u306e\u5b9f\u88c5\u306b\u306a\u3063\u3066\u3044\u307e\u3059" }
