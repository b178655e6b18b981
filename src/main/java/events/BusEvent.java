/*
 * Event posted on RxBus about locating and the first run: 0/1 locating started for the shown page,
 * 2 its weather loaded, 3 locate now, 4 location allowed (the pager shows its indicator), 5 the city
 * list changed. One class under every name its posters and observers use.
 */
package events;

public final class BusEvent {
    public final int type;

    public BusEvent(int type) {
        this.type = type;
    }
}
