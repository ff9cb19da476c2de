// Stand-in for a Firebase executor (runs each task on the calling thread): compile surface only.
package executors

import java.util.concurrent.Executor

class TaskExecutor(kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}
