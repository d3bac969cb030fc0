package app.domain.usecase

/**
 * ミリ秒のタイムスタンプを保持する。2つ目の引数は保持しない。
 */
class TimestampHolder(
  val millis: Long,
  ignored: String
)
