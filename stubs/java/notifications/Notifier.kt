// Stand-in for a Firebase notifier's listener type that EventCallbacks implements: compile surface only.
package notifications

class Notifier {
    interface Listener
}
