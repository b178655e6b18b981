/*
 * Holds the four coefficients of a cubic polynomial in t and evaluates it, with value-based
 * toString, equals and hashCode. The coefficients are mutable, so a Cubic used as a hash key must
 * not change while stored.
 */
package app.util;

public final class Cubic {
    /**
     * Constant term; b, c and d multiply t, t squared and t cubed in turn.
     */
    public float a;
    public float b;
    public float c;
    public float d;

    public Cubic(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Cubic(a=");
        builder.append(this.a);
        builder.append(", b=");
        builder.append(this.b);
        builder.append(", c=");
        builder.append(this.c);
        builder.append(", d=");
        builder.append(this.d);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Horner form, which needs three multiplications. Example: a=1, b=2, c=0, d=1 at t=2 gives
     * ((1*2+0)*2+2)*2+1 = 13, the same as 1+4+0+8.
     */
    public final float evaluate(float t) {
        return (((this.d * t) + this.c) * t + this.b) * t + this.a;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Cubic)) {
            return false;
        }
        Cubic cubic = (Cubic) obj;
        // Coefficients are compared one at a time in order a, b, c, d, and the first mismatch ends
        // the check.
        if (!com.bumptech.glide.manager.b_2.h(this.a, cubic.a)) {
            return false;
        }
        if (!com.bumptech.glide.manager.b_2.h(this.b, cubic.b)) {
            return false;
        }
        if (!com.bumptech.glide.manager.b_2.h(this.c, cubic.c)) {
            return false;
        }
        return com.bumptech.glide.manager.b_2.h(this.d, cubic.d);
    }

    public final int hashCode() {
        // Multiplier-31 hash built from each coefficient's float bits in the order a, b, c, d, so
        // swapping two coefficients usually changes the hash.
        return Float.floatToIntBits(this.d) + ((Float.floatToIntBits(this.c) + ((Float.floatToIntBits(this.b) + ((Float.floatToIntBits(this.a) + 0) * 31)) * 31)) * 31);
    }
}
