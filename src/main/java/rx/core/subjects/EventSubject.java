package rx.core.subjects;

import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;

import rx.core.EventStream;

/** An event stream that its owner feeds with {@link #emit}; subscribers get the events emitted after they subscribed */
public final class EventSubject<T> extends EventStream<T> {
    private final PublishSubject<T> subject = PublishSubject.create();

    public static <T> EventSubject<T> create() {
        return new EventSubject<>();
    }

    public void emit(T value) {
        subject.onNext(value);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
    }
}
