package app.observable;

import reactive.ActionStream;

import disposal.ConnectionHandle;

import function.ValueConsumer;

import operators.LegacyPublishStream;
import operators.PublishStream;
import operators.RefCountStream;

import plugins.StreamHooks;

public abstract class CoreObservable<T> extends ActionStream<T> {

    public abstract void subscribeTo(ValueConsumer<? super ConnectionHandle> consumer);

    // a legacy publish stream is re-wrapped around its source before ref-counting
    private CoreObservable<T> toSafeSource() {

        // A LegacyPublishStream is rebuilt as a PublishStream over its source and passed through
        // the connectable assembly hook.
        if (this instanceof LegacyPublishStream) {
            return StreamHooks.onConnectableAssembly(new PublishStream<>(((LegacyPublishStream)this).getSource()));
        }
        return this;
    }

    /**
     * Each call builds a new RefCountStream and passes it through the assembly hook.
     */
    public ActionStream<T> asObservable() {
        return StreamHooks.onAssembly(new RefCountStream<>(toSafeSource()));
    }
}
