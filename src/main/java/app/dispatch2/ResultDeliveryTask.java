/*
 * Stores a client and an int code so that client.g(code) runs later, whenever this Runnable
 * executes.
 */
package app.dispatch2;

public final class ResultDeliveryTask implements Runnable {
    public final j5.c0_2<?> client;
    public final int code;

    public ResultDeliveryTask(j5.c0_2<?> client, int code) {
        this.client = client;
        this.code = code;
    }

    @Override
    public final void run() {
        client.g(code);
    }
}
