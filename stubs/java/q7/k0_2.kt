// Stand-in for an obfuscated Firebase executor holder: compile surface only.
package q7

import java.util.concurrent.Executor

class k0_2 {
    companion object {
        val a: Executor? = null
    }
}
