package app.utils;

/*
 * The app's module instance held by SingletonComponentImpl; the values it provides (remote config,
 * APIs, database, DAO, preferences) are built inline by the component's switching provider.
 */
public final class ViewUtils {
}
