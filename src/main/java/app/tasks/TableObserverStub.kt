/*
 * Declares an observer whose TableObserver superclass receives null as its constructor argument.
 */
package app.tasks

class TableObserverStub protected constructor() :
    InvalidationTracker.TableObserver(null)
