package crash.nativebridge;

import d5.c0_2;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stands in for a native component that arrives later. Until then, queries return false, or a file
 * provider whose files are all null.
 */
public final class DeferredNativeBridge implements NativeSessionBridge {
    private static final SessionFileProvider NO_OP_FILE_PROVIDER = new NoOpSessionFileProvider();
    /**
     * Atomic so that a component set from the availability callback is visible to threads calling
     * the query methods.
     */
    private final AtomicReference<NativeSessionBridge> nativeComponent = new AtomicReference<NativeSessionBridge>(null);
    private final t5.a_2<NativeSessionBridge> deferredComponent;

    public DeferredNativeBridge(t5.a_2<NativeSessionBridge> deferred) {
        this.deferredComponent = deferred;

        // keep the native component once it has been provided
        deferred.a(this::onNativeComponentAvailable);
    }

    private void onNativeComponentAvailable(t5.b_2 provider) {
        Logger.getLogger().d("Crashlytics native component now available.");
        this.nativeComponent.set((NativeSessionBridge) provider.get());
    }

    /**
     * Static, so the lambda in openSession captures only its arguments and not this.
     */
    private static void openSessionWhenAvailable(String sessionId, String generator, long startTime, c0_2 sessionData, t5.b_2 provider) {
        ((NativeSessionBridge) provider.get()).openSession(sessionId, generator, startTime, sessionData);
    }

    @Override
    public SessionFileProvider getSessionFileProvider(String string) {
        // Reading once into a local keeps the null check and the call on the same instance, even
        // if a component is set concurrently.
        NativeSessionBridge component = nativeComponent.get();
        return component == null ? NO_OP_FILE_PROVIDER : component.getSessionFileProvider(string);
    }

    @Override
    public boolean isNativeAvailable() {
        NativeSessionBridge component = nativeComponent.get();
        return component != null && component.isNativeAvailable();
    }

    @Override
    public boolean hasCrashDataForSession(String string) {
        NativeSessionBridge component = nativeComponent.get();
        return component != null && component.hasCrashDataForSession(string);
    }

    @Override
    public void openSession(String sessionId, String generator, long startTime, c0_2 sessionData) {
        Logger.getLogger().i("Deferring native open session: " + sessionId);
        // Handed to the deferred component rather than nativeComponent, so the call does not
        // depend on whether the component has arrived yet.
        this.deferredComponent.a(provider -> DeferredNativeBridge.openSessionWhenAvailable(sessionId, generator, startTime, sessionData, provider));
    }

    /**
     * Returned while no native component is present. Every getter returns null, so callers must
     * null-check.
     */
    private static final class NoOpSessionFileProvider implements SessionFileProvider {

        @Override
        public File getAppFile() {
            return null;
        }

        @Override
        public File getBinaryImagesFile() {
            return null;
        }

        @Override
        public File getDeviceFile() {
            return null;
        }

        @Override
        public File getMetadataFile() {
            return null;
        }

        @Override
        public File getMinidumpFile() {
            return null;
        }

        @Override
        public File getSessionFile() {
            return null;
        }
    }
}
