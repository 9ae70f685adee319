package crash.nativebridge;

import d5.c0_2;

/**
 * Access to native crash session data, keyed by session id.
 */
public interface NativeSessionBridge {
    boolean isNativeAvailable();
    SessionFileProvider getSessionFileProvider(String id);

    boolean hasCrashDataForSession(String id);

    void openSession(String sessionId, String generator, long startTime, c0_2 sessionData);
}
