// Stand-in for Media3's SimpleBasePlayer pending operation (R8-renamed, rb_2 op 9); compile surface only.
package pending

class PendingOperation
