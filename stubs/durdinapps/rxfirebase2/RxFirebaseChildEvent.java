/* Stand-in for RxFirebase2's RxFirebaseChildEvent (not served by any registry here): one child
 * event of a query, with its kind. */
package durdinapps.rxfirebase2;

public class RxFirebaseChildEvent<T> {

    public enum EventType { ADDED, CHANGED, REMOVED, MOVED }

    private final T value;
    private final EventType eventType;

    public RxFirebaseChildEvent(T value, EventType eventType) {
        this.value = value;
        this.eventType = eventType;
    }

    public T getValue() {
        return value;
    }

    public EventType getEventType() {
        return eventType;
    }
}
