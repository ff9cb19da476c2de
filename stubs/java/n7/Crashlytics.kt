// Stand-in for obfuscated Firebase Crashlytics internals: compile surface only.
package n7

import java.util.concurrent.atomic.AtomicReference

class a_2

class c_2 {
    val b = AtomicReference<a_2>()
}
