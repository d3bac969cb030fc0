/*
 * Holds a nullable y_2 as a and a nullable b0_2 as b.
 */
package tz

import rz.b0_2
import rz.y_2

class b_2(val a: y_2?, val b: b0_2?)
