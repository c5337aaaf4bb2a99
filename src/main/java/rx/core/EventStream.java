package rx.core;

import io.reactivex.Observable;

/** A stream of core events; subscribed to like any Observable */
public abstract class EventStream<T> extends Observable<T> {
}
