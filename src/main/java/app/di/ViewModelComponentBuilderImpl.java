package app.di;

public final class ViewModelComponentBuilderImpl implements bc.b_2
{
    public final SingletonComponentImpl singletonImpl;
    
    public ViewModelComponentBuilderImpl(final SingletonComponentImpl singletonImpl) {
        this.singletonImpl = singletonImpl;
    }
}
