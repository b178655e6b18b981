/*
 * Adds no members to c_2; all behavior comes from that parent.
 */
package app.dispatch2;

public class ApiClientBase extends com.google.android.gms.common.api.c_2 {
}
