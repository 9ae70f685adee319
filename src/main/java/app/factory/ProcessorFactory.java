package app.factory;

import android.content.Context;

/**
 * Builds a new Processor on every get(); no instance is reused.
 */
public final class ProcessorFactory implements b2.b_2<Processor> {
    private final l9.a_2<Context> contextProvider;
    private final l9.a_2<Config> dependencyProvider;

    public ProcessorFactory(l9.a_2<Context> contextProvider, l9.a_2<Config> dependencyProvider) {
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static ProcessorFactory create(
            l9.a_2<Context> contextProvider,
            l9.a_2<Config> dependencyProvider) {
        return new ProcessorFactory(contextProvider, dependencyProvider);
    }

    /**
     * dependency is cast to Config here, so passing anything else throws ClassCastException at
     * this line.
     */
    public static Processor newInstance(Context context, Object dependency) {
        return new Processor(context, (Config) dependency);
    }

    @Override
    public Processor get() {
        return newInstance(contextProvider.get(), dependencyProvider.get());
    }
}
