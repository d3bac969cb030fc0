package callback2

/**
 * Three callbacks with no arguments, invoked independently of one another.
 */
interface Callback {
  fun onFirst()
  fun onSecond()
  fun onThird()
}
