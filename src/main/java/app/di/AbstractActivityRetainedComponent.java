package app.di;

public abstract class AbstractActivityRetainedComponent implements zb.a_2, dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3, ec.a_2
{
}
