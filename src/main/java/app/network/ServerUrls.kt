/*
 * Looks up two server base URLs in system properties and falls back to fixed hosts when a property
 * is unset.
 */
package app.network

/**
 * The base URLs of the Unwired Labs and Yandex Locator servers: the real hosts, unless a run or
 * test points them elsewhere through these system properties (the tests point them at this
 * machine; the stand-in server in stubs/ at the port it took).
 */
object ServerUrls {
    const val UNWIRED_LABS_PROPERTY = "eagle.server.unwiredlabs"
    const val YANDEX_LOCATOR_PROPERTY = "eagle.server.yandex"

    /**
     * A getter, not a stored value, so the property is read on every access and a change made at
     * runtime takes effect.
     */
    val unwiredLabs: String get() = System.getProperty(UNWIRED_LABS_PROPERTY, "https://eu1.unwiredlabs.com")
    val yandexLocator: String get() = System.getProperty(YANDEX_LOCATOR_PROPERTY, "https://api.lbs.yandex.net")
}
