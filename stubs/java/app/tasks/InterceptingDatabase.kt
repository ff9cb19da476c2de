// Stand-ins for Room's QueryInterceptorDatabase and QueryInterceptorProgram (the query-interceptor
// branches of ActionRunnable and DispatchingRunnable, never reached by the app); compile surface only.
package app.tasks

class InterceptingDatabase

class QueryInterceptorProgram
