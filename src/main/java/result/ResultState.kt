/*
 * Wraps a flow's values in ResultState, so collectors see Loading, then each value as Success, and
 * at most one Failure that ends the stream. asResult builds that stream, and mapFlow changes only
 * the Success values. onSuccess, onFailure, onProgress and onError let a collector react to one
 * case and keep chaining on the same state.
 */
package result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * State of a repository result: loading, a value, or the error that ended the flow.
 */
sealed class ResultState<out T> {
    object Loading : ResultState<Nothing>()
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Failure(val error: Throwable) : ResultState<Nothing>()

    /**
     * Returns the receiver unchanged, so onSuccess and onFailure can be chained. Being inline, the
     * action may return from the calling function.
     */
    inline fun onSuccess(action: (T) -> Unit): ResultState<T> {
        if (this is Success) action(data)
        return this
    }

    inline fun onFailure(action: (Throwable) -> Unit): ResultState<T> {
        if (this is Failure) action(error)
        return this
    }
}

/**
 * Emits Loading first, then each value as Success; an upstream error ends the flow with Failure.
 */
fun <T> Flow<T>.asResult(): Flow<ResultState<T>> =
    map<T, ResultState<T>> { ResultState.Success(it) }
        .onStart { emit(ResultState.Loading) }
        .catch { emit(ResultState.Failure(it)) }

/** Maps the value of each Success; Loading and Failure pass through. */
fun <T, R> Flow<ResultState<T>>.mapFlow(transform: suspend (T) -> R): Flow<ResultState<R>> = map {
    when (it) {
        is ResultState.Success -> ResultState.Success(transform(it.data))
        is ResultState.Failure -> it
        ResultState.Loading -> ResultState.Loading
    }
}

/** The flow as results (Loading, each value, a Failure): [asResult] in call form. */
fun <T> asResultState(flow: Flow<T>) = flow.asResult()

/** Hands a Success's number (e.g. a started download's id) to [action]. */
fun ResultState<*>.onProgress(action: (Number) -> Unit) {
    // Any other Success value, and any Loading or Failure, is ignored; e.g. Success(42L) calls
    // action with 42.
    if (this is ResultState.Success && data is Number) action(data)
}

fun ResultState<*>.onError(action: (Throwable) -> Unit) = onFailure(action)
