package app.di;

public abstract class AbstractViewModelFactoryComponent implements cc.c_2.a_2, ec.a_2
{
}
