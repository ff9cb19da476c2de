// Stand-in for a Google datatransport internal (synchronization guard): compile surface only.
package b6

class b_2 {
    interface a_2 {
        fun execute(): Any?
    }
}
