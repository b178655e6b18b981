/*
 * Holds a query string and its bind values in parallel per-slot arrays, and reuses instances
 * through a shared pool keyed by capacity. Callers take a buffer from obtain and record values
 * with the setters, which store a type code plus a value per 1-based slot. They replay those slots
 * onto another statement with c and hand the buffer back with trimPool. Every read and write of
 * the pool synchronizes on the pool map.
 */
package app.weather.callbacks;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

// Pooled SQL query with its bind arguments; binding types: 1 null, 2 long, 3 double, 4 string, 5 blob.
public final class RowBuffer implements n1.e, n1.d_2 {

    /**
     * Keyed by capacity, so two buffers of equal capacity cannot both be pooled: putting the
     * second replaces the first.
     */
    public static final TreeMap<Integer, RowBuffer> pool = new TreeMap<>();
    public volatile String query;

    public final int capacity;
    public final int[] types;
    public final long[] longs;
    public final double[] doubles;
    public final String[] strings;
    public final byte[][] blobs;

    public int rowCount;

    public RowBuffer(int capacity) {
        this.capacity = capacity;
        // Arrays are sized capacity + 1 because slots are 1-based; c starts at slot 1 and never
        // reads index 0.
        this.types   = new int[capacity + 1];
        this.longs   = new long[capacity + 1];
        this.doubles = new double[capacity + 1];
        this.strings = new String[capacity + 1];
        this.blobs   = new byte[capacity + 1][];
    }

    public static RowBuffer obtain(String query, int argCount) {
        synchronized (pool) {
            // ceilingEntry picks the smallest pooled capacity at or above argCount; with buffers
            // of 4 and 8 pooled, a request for 5 takes the 8 and leaves the 4.
            Map.Entry<Integer, RowBuffer> entry = pool.ceilingEntry(argCount);
            if (entry != null) {
                pool.remove(entry.getKey());
                RowBuffer buf = entry.getValue();
                buf.query = query;
                // rowCount, not capacity, bounds the replay in c, so the extra slots of a larger
                // reused buffer are never replayed.
                buf.rowCount = argCount;
                return buf;
            }
        }
        RowBuffer buf = new RowBuffer(argCount);
        buf.query = query;
        buf.rowCount = argCount;
        return buf;
    }

    @Override
    public final void c(n1.d_2 statement) {
        for (int i = 1; i <= rowCount; i++) {
            switch (types[i]) {
                case 1: statement.x(i); break;
                case 2: statement.P(i, longs[i]); break;
                case 3: statement.z(i, doubles[i]); break;
                case 4: statement.o(i, strings[i]); break;
                case 5: statement.W(i, blobs[i]); break;
            }
        }
    }

    @Override
    public final void x(int index) {
        types[index] = 1;
    }

    @Override
    public final void P(int index, long value) {
        types[index] = 2;
        longs[index] = value;
    }

    @Override
    public final void z(int index, double value) {
        types[index] = 3;
        doubles[index] = value;
    }

    @Override
    public final void o(int index, String value) {
        types[index] = 4;
        strings[index] = value;
    }

    @Override
    public final void W(int index, byte[] value) {
        types[index] = 5;
        blobs[index] = value;
    }

    @Override
    public final void close() {
    }

    @Override
    public final String q() {
        return query;
    }

    // Returns this buffer to the pool; once the pool exceeds 15 entries it is cut down to 10.
    public final void trimPool() {
        synchronized (pool) {
            pool.put(capacity, this);
            if (pool.size() > 15) {
                int evict = pool.size() - 10;
                // Eviction walks keys from largest to smallest, so a pool of 16 after the put
                // loses its 6 largest-capacity buffers.
                Iterator<Integer> it = pool.descendingKeySet().iterator();
                while (evict-- > 0) {
                    it.next();
                    it.remove();
                }
            }
        }
    }
}
