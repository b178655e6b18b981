package app.di;

public abstract class AbstractViewModelComponent implements AppInjector, ac.a_2.a_3, dagger.hilt.android.internal.managers.c_2.a_2, dagger.hilt.android.internal.managers.g_2.a_2, ec.a_2
{
}
