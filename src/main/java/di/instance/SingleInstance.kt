package di.instance

import app.di.core.BeanDefinition
import app.modules.ModuleRegistry

class SingleInstance<T>(koin: ModuleRegistry, beanDefinition: BeanDefinition<T>) :
    InstanceFactory<T>(koin, beanDefinition) {

    private var instance: T? = null

    /**
     * Returns the held value under the lock; when none is held, delegates to the base without
     * storing the result.
     */
    override fun get(context: InstanceContext): T {
        synchronized(this) {
            val value: T? = instance
            if (value == null) {
                return super.get(context)
            }
            return value ?: error("Single instance created couldn't return value")
        }
    }

    /**
     * Release instance value if any
     */
    override fun close() {
        // The callback sees the held value, or null if none was created; afterwards create builds
        // a fresh one.
        beanDefinition.callbacks.onClose?.invoke(instance)
        instance = null
    }

    /**
     * Create instance for given definition
     *
     * @param context
     */
    override fun create(context: InstanceContext): T {
        // Only create stores the value, so later calls reuse it.
        if (!isCreated()) instance = get(context)
        return instance ?: error("Single instance created couldn't return value")
    }

    fun isCreated(): Boolean = instance != null
}
