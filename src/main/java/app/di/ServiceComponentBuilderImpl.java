/*
 * Builds service components: it null-checks the service argument and then creates a
 * ServiceComponentImpl over the singleton component.
 */
package app.di;

public final class ServiceComponentBuilderImpl implements dagger.hilt.android.internal.builders.ServiceComponentBuilder
{
    public final SingletonComponentImpl singletonImpl;
    
    public ServiceComponentBuilderImpl(final SingletonComponentImpl singletonImpl) {
        this.singletonImpl = singletonImpl;
    }

    @Override
    public ServiceComponentBuilderImpl service(final android.app.Service service) {
        // The service is only null-checked and not kept, and build performs no check, so build
        // works whether or not this was called.
        dagger.hilt.internal.Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public dagger.hilt.android.components.ServiceComponent build() {
        return new ServiceComponentImpl(this.singletonImpl);
    }
}
