package di.instance

import app.di.core.BeanDefinition
import app.modules.ModuleRegistry

class FactoryInstance<T>(koin: ModuleRegistry, beanDefinition: BeanDefinition<T>) :
    InstanceFactory<T>(koin, beanDefinition) {

    /**
     * Create instance for given definition
     *
     * @param context
     */
    override fun create(context: InstanceContext): T = get(context)

    /**
     * Close instance value if any
     */
    override fun close() {
        // No instance is kept, so the close callback always receives null.
        beanDefinition.callbacks.onClose?.invoke(null)
    }

}
