/*
 * Forwards breadcrumbs and throwables to registered crash reporting services on a background
 * scope, and can own a file lock for its lifetime. Services accumulate in a state flow; each
 * addBreadcrumb or reportThrowable call launches a coroutine that waits up to 20 seconds for a
 * non-empty set, then forwards to every CrashReportingService. The initialization callbacks resume
 * an optional continuation at most once, and close frees the lock taken by createWithFileLock.
 */
package com.appodeal.ads.analytics.breadcrumbs

import android.content.Context
import com.appodeal.ads.AdNetworkInitializationListener
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.modules.common.internal.service.CrashReportingService
import com.appodeal.ads.modules.common.internal.service.Service
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.utils.Log
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class CrashAnalyticsImpl(
    private val fileChannel: FileChannel? = null,
    private val fileLock: FileLock? = null,
    private val initialized: AtomicBoolean = AtomicBoolean(false),
    private val continuation: Continuation<Unit>? = null,
) : CrashAnalyticsApi, AdNetworkInitializationListener {

    /**
     * SupervisorJob keeps one child's failure from cancelling the other launched calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * An immutable Set swapped atomically, so collectors in first see each new non-empty value.
     */
    private val services = MutableStateFlow<Set<Service>>(emptySet())

    override fun addServices(vararg service: Service): CrashAnalyticsImpl {
        try {
            // For example, {A} plus vararg [A, B] gives {A, B}, so duplicates collapse.
            services.update { it + service }
        } catch (e: Throwable) {
            logInternal("SDK", "Error during crash analytics initialization: ${e.message}")
        }
        return this
    }

    internal fun addBreadcrumb(breadcrumb: Breadcrumb) {
        scope.launch {
            // If no service registers within 20 seconds, the breadcrumb is never delivered.
            withTimeout(20_000L) {
                runCatching {
                    // Waits until at least one service has been registered.
                    val registeredServices = services.first { it.isNotEmpty() }
                    // Non-crash services still end the wait but receive nothing, and crash
                    // services with breadcrumbs disabled are skipped too.
                    registeredServices.filterIsInstance<CrashReportingService>()
                        .filter { it.isBreadcrumbsEnabled() }
                        .forEach { service ->
                            service.addBreadcrumb(breadcrumb.key, breadcrumb.getDetails())
                        }
                }.onFailure {
                    logInternal("SDK", "Error during breadcrumb adding: ${it.message}")
                }
            }
        }
    }

    fun reportThrowable(throwable: Throwable) {
        scope.launch {
            // Here runCatching wraps the timeout, so a timeout is logged through Log, and no
            // breadcrumbs-enabled filter applies.
            runCatching {
                withTimeout(20_000L) {
                    services.first { it.isNotEmpty() }
                        .filterIsInstance<CrashReportingService>()
                        .forEach { service -> service.reportThrowable(throwable) }
                }
            }.onFailure {
                Log.log("SDK", "Error during error reporting: ${it.message}")
            }
        }
    }

    fun close() {
        try {
            // IOException is ignored; if release fails, the channel is left open.
            fileLock?.release()
            fileChannel?.close()
        } catch (e: IOException) {
        }
    }

    override fun onInitializationFinished() {
        // Only the first of either callback resumes, since a continuation may be resumed only
        // once.
        if (initialized.compareAndSet(false, true)) {
            continuation?.resume(Unit)
        }
    }

    override fun onInitializationFailed(e: LoadingError) {
        if (initialized.compareAndSet(false, true)) {
            continuation?.resumeWithException(IllegalStateException(e.toString()))
        }
    }

    companion object {

        /**
         * lock() blocks until the exclusive lock is granted; on any failure this returns null
         * after releasing whatever was acquired.
         */
        fun createWithFileLock(context: Context): CrashAnalyticsImpl? {
            var fileLock: FileLock? = null
            var fileChannel: FileChannel? = null
            try {
                val lockFile = File(context.filesDir, "generatefid.lock")
                fileChannel = RandomAccessFile(lockFile, "rw").channel
                fileLock = fileChannel.lock()
                return CrashAnalyticsImpl(fileChannel, fileLock)
            } catch (e: IOException) {
            } catch (e: Error) {
            } catch (e: OverlappingFileLockException) {
            }
            try {
                fileLock?.release()
            } catch (e: IOException) {
            }
            try {
                fileChannel?.close()
            } catch (e: IOException) {
            }
            return null
        }
    }
}
