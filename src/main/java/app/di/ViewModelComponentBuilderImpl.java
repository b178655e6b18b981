/*
 * Creates a new ActivityRetainedComponentImpl over the shared singleton component each time build
 * is called; it takes no other input.
 */
package app.di;

public final class ViewModelComponentBuilderImpl implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
{
    public final SingletonComponentImpl singletonImpl;
    
    public ViewModelComponentBuilderImpl(final SingletonComponentImpl singletonImpl) {
        this.singletonImpl = singletonImpl;
    }

    @Override
    public dagger.hilt.android.components.ActivityRetainedComponent build() {
        return new ActivityRetainedComponentImpl(this.singletonImpl);
    }
}
