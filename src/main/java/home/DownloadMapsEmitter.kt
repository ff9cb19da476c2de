/*
 * Collects selected-skin results and discards every value, since emit has an empty body.
 */
package home

import result.ResultState
import kotlinx.coroutines.flow.FlowCollector

object DownloadMapsEmitter : FlowCollector<ResultState<*>> {
    override suspend fun emit(value: ResultState<*>) {
    }
}
