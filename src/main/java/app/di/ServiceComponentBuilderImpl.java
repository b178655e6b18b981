package app.di;

public final class ServiceComponentBuilderImpl implements bc.d_2
{
    public final SingletonComponentImpl singletonImpl;
    
    public ServiceComponentBuilderImpl(final SingletonComponentImpl singletonImpl) {
        this.singletonImpl = singletonImpl;
    }
}
