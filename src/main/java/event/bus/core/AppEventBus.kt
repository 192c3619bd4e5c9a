package event.bus.core

/**
 * In-process event bus: events are handed, on the posting thread, to every listener subscribed
 * under the event's name.
 */
object AppEventBus {
    private val listeners = HashMap<String, MutableList<(Any) -> Unit>>()

    @Synchronized
    fun subscribe(eventName: String, listener: (Any) -> Unit) {
        listeners.getOrPut(eventName) { ArrayList() }.add(listener)
    }

    @Synchronized
    fun unsubscribe(eventName: String, listener: (Any) -> Unit) {
        listeners[eventName]?.remove(listener)
    }

    fun post(eventName: String, event: Any) {
        // The list is copied under the lock and the listeners are called outside it. A listener
        // may then subscribe or unsubscribe during post without a ConcurrentModificationException.
        val current = synchronized(this) { listeners[eventName]?.toList() } ?: return
        current.forEach { it(event) }
    }
}
