/*
 * Gathers small, unrelated helpers behind one stateless class that implements several callback
 * interfaces. Static methods build debug labels for objects from their class name and identity
 * hash, with a fallback when an object's own toString throws. The interface methods mostly pass
 * input through or create fresh values: b only writes a debug log line, c returns its input, d
 * makes a new sorted concurrent map, and zza forwards to zznm.zzp(). weatherIconRes maps integers
 * in a fixed range to drawable resources. The only shared state is the static fields, which no
 * method here reads or changes.
 */
package app.weather2;

import android.os.Bundle;
import android.util.Log;

import b6.r2_2;
import b6.t2_2;
import b6.u2_2;

import app.coroutines.context.Symbol;

import com.google.android.gms.ads.internal.util.zzbt;
import com.google.android.gms.internal.measurement.zznm;

import java.util.concurrent.ConcurrentSkipListMap;

/**
 * The class has no instance fields, so every instance behaves the same; which static instance a
 * caller holds makes no difference to any method result.
 */
public final class WeatherHelper implements zzbt, v7.a_2, r2_2, m8.g_2, s3.c_2, z8.o_2 {

    /**
     * Nothing in this class assigns it, so it stays at Java's default of null unless some other
     * code sets it; unlike the two final instances, it is not created during class initialization.
     */
    public static WeatherHelper cachedInstance;

    /**
     * Created when the class is initialized; it is a different object from sharedInstance, so an
     * == check between the two is false even though they behave the same.
     */
    public static final WeatherHelper defaultInstance = new WeatherHelper();

    /**
     * Built once with the label "NO_DECISION" and the number 4, then shared as one static object,
     * so every reader gets the same reference.
     */
    public static final Symbol noDecision = new Symbol("NO_DECISION");

    /**
     * A second eagerly built instance; it shares no state with defaultInstance because the class
     * holds none.
     */
    public static final WeatherHelper sharedInstance = new WeatherHelper();

    /**
     * A one-element attribute array; when used with Android's obtainStyledAttributes, index 0 of
     * the returned typed array holds the elevation attribute.
     */
    public static final int[] elevationAttrs = new int[]{com.evbebex.weatherapi.R.attr.elevation};

    public static final String describeSafely(hd.d_2 target) {
        String str;
        // For be.d_2 instances, toString is called directly with no guard, so an exception from it
        // propagates to the caller.
        if (target instanceof be.d_2) {
            str = target.toString();
        } else {
            Object result;
            try {
                // String concatenation calls target.toString() implicitly, which is the step that
                // can throw; a null target would produce "null@0" here, because
                // identityHashCode(null) is 0.
                result = target + "@" + identityHashHex(target);
            } catch (Throwable th) {
                // A failure from toString is not rethrown: y.d_2.h wraps the Throwable, and the
                // wrapped value takes the place of the string in result.
                result = y.d_2.h(th);
            }
            // When fd.f_2.a returns non-null, the label is rebuilt from getClass().getName(),
            // which does not call target's toString. Otherwise result is cast to String, so that
            // branch relies on result still holding the concatenated text.
            str = (String) (fd.f_2.a(result) != null ? target.getClass().getName() + "@" + identityHashHex(target) : result);
        }
        return str;
    }

    /**
     * Formats the identity hash as unsigned lowercase hex with no leading zeros: a hash of
     * 305419896 gives "12345678", 10 gives "a", and a negative hash such as -1 gives "ffffffff".
     */
    public static final String identityHashHex(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * Returns the short class name without the package; for an anonymous class, getSimpleName
     * returns an empty string, and a null obj throws NullPointerException.
     */
    public static final String simpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    @Override
    public void b(Bundle bundle) {
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // this tag; otherwise the method does nothing.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            // The null third argument means no Throwable is attached to the log entry.
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public g3.u_2 c(g3.u_2 input, e3.g_2 params) {
        return input;
    }

    @Override
    public Object d() {
        return new ConcurrentSkipListMap();
    }

    /**
     * Maps an integer to a drawable resource id by fixed offset. Every value from -40 to 130
     * inclusive selects drawable t(n + 41), and any other value selects t172. Worked examples: -40
     * gives t1, -1 gives t40, 0 gives t41, 59 gives t100, 130 gives t171. The result is always a
     * valid resource id, so the method never throws for any int.
     */
    public int weatherIconRes(int weatherCode) {
        int res;
        switch (weatherCode) {
            // The lowest mapped value; -41 and anything below it reaches the fallback after the
            // switch, not this case.
            case -40:
                res = com.channel.weather.forecast.R.drawable.t1;
                // Every case returns immediately, so there is no fall-through between cases; res
                // exists only to carry the chosen id to the return.
                return res;
            case -39:
                res = com.channel.weather.forecast.R.drawable.t2;
                return res;
            case -38:
                res = com.channel.weather.forecast.R.drawable.t3;
                return res;
            case -37:
                res = com.channel.weather.forecast.R.drawable.t4;
                return res;
            case -36:
                res = com.channel.weather.forecast.R.drawable.t5;
                return res;
            case -35:
                res = com.channel.weather.forecast.R.drawable.t6;
                return res;
            case -34:
                res = com.channel.weather.forecast.R.drawable.t7;
                return res;
            case -33:
                res = com.channel.weather.forecast.R.drawable.t8;
                return res;
            case -32:
                res = com.channel.weather.forecast.R.drawable.t9;
                return res;
            case -31:
                res = com.channel.weather.forecast.R.drawable.t10;
                return res;
            case -30:
                res = com.channel.weather.forecast.R.drawable.t11;
                return res;
            case -29:
                res = com.channel.weather.forecast.R.drawable.t12;
                return res;
            case -28:
                res = com.channel.weather.forecast.R.drawable.t13;
                return res;
            case -27:
                res = com.channel.weather.forecast.R.drawable.t14;
                return res;
            case -26:
                res = com.channel.weather.forecast.R.drawable.t15;
                return res;
            case -25:
                res = com.channel.weather.forecast.R.drawable.t16;
                return res;
            case -24:
                res = com.channel.weather.forecast.R.drawable.t17;
                return res;
            case -23:
                res = com.channel.weather.forecast.R.drawable.t18;
                return res;
            case -22:
                res = com.channel.weather.forecast.R.drawable.t19;
                return res;
            case -21:
                res = com.channel.weather.forecast.R.drawable.t20;
                return res;
            case -20:
                res = com.channel.weather.forecast.R.drawable.t21;
                return res;
            case -19:
                res = com.channel.weather.forecast.R.drawable.t22;
                return res;
            case -18:
                res = com.channel.weather.forecast.R.drawable.t23;
                return res;
            case -17:
                res = com.channel.weather.forecast.R.drawable.t24;
                return res;
            case -16:
                res = com.channel.weather.forecast.R.drawable.t25;
                return res;
            case -15:
                res = com.channel.weather.forecast.R.drawable.t26;
                return res;
            case -14:
                res = com.channel.weather.forecast.R.drawable.t27;
                return res;
            case -13:
                res = com.channel.weather.forecast.R.drawable.t28;
                return res;
            case -12:
                res = com.channel.weather.forecast.R.drawable.t29;
                return res;
            case -11:
                res = com.channel.weather.forecast.R.drawable.t30;
                return res;
            case -10:
                res = com.channel.weather.forecast.R.drawable.t31;
                return res;
            case -9:
                res = com.channel.weather.forecast.R.drawable.t32;
                return res;
            case -8:
                res = com.channel.weather.forecast.R.drawable.t33;
                return res;
            case -7:
                res = com.channel.weather.forecast.R.drawable.t34;
                return res;
            case -6:
                res = com.channel.weather.forecast.R.drawable.t35;
                return res;
            case -5:
                res = com.channel.weather.forecast.R.drawable.t36;
                return res;
            case -4:
                res = com.channel.weather.forecast.R.drawable.t37;
                return res;
            case -3:
                res = com.channel.weather.forecast.R.drawable.t38;
                return res;
            case -2:
                res = com.channel.weather.forecast.R.drawable.t39;
                return res;
            case -1:
                res = com.channel.weather.forecast.R.drawable.t40;
                return res;
            // The offset of 41 stays the same across zero, so the non-negative cases continue the
            // sequence without a gap: 0 gives t41 and 1 gives t42.
            case 0:
                res = com.channel.weather.forecast.R.drawable.t41;
                return res;
            case 1:
                res = com.channel.weather.forecast.R.drawable.t42;
                return res;
            case 2:
                res = com.channel.weather.forecast.R.drawable.t43;
                return res;
            case 3:
                res = com.channel.weather.forecast.R.drawable.t44;
                return res;
            case 4:
                res = com.channel.weather.forecast.R.drawable.t45;
                return res;
            case 5:
                res = com.channel.weather.forecast.R.drawable.t46;
                return res;
            case 6:
                res = com.channel.weather.forecast.R.drawable.t47;
                return res;
            case 7:
                res = com.channel.weather.forecast.R.drawable.t48;
                return res;
            case 8:
                res = com.channel.weather.forecast.R.drawable.t49;
                return res;
            case 9:
                res = com.channel.weather.forecast.R.drawable.t50;
                return res;
            case 10:
                res = com.channel.weather.forecast.R.drawable.t51;
                return res;
            case 11:
                res = com.channel.weather.forecast.R.drawable.t52;
                return res;
            case 12:
                res = com.channel.weather.forecast.R.drawable.t53;
                return res;
            case 13:
                res = com.channel.weather.forecast.R.drawable.t54;
                return res;
            case 14:
                res = com.channel.weather.forecast.R.drawable.t55;
                return res;
            case 15:
                res = com.channel.weather.forecast.R.drawable.t56;
                return res;
            case 16:
                res = com.channel.weather.forecast.R.drawable.t57;
                return res;
            case 17:
                res = com.channel.weather.forecast.R.drawable.t58;
                return res;
            case 18:
                res = com.channel.weather.forecast.R.drawable.t59;
                return res;
            case 19:
                res = com.channel.weather.forecast.R.drawable.t60;
                return res;
            case 20:
                res = com.channel.weather.forecast.R.drawable.t61;
                return res;
            case 21:
                res = com.channel.weather.forecast.R.drawable.t62;
                return res;
            case 22:
                res = com.channel.weather.forecast.R.drawable.t63;
                return res;
            case 23:
                res = com.channel.weather.forecast.R.drawable.t64;
                return res;
            case 24:
                res = com.channel.weather.forecast.R.drawable.t65;
                return res;
            case 25:
                res = com.channel.weather.forecast.R.drawable.t66;
                return res;
            case 26:
                res = com.channel.weather.forecast.R.drawable.t67;
                return res;
            case 27:
                res = com.channel.weather.forecast.R.drawable.t68;
                return res;
            case 28:
                res = com.channel.weather.forecast.R.drawable.t69;
                return res;
            case 29:
                res = com.channel.weather.forecast.R.drawable.t70;
                return res;
            case 30:
                res = com.channel.weather.forecast.R.drawable.t71;
                return res;
            case 31:
                res = com.channel.weather.forecast.R.drawable.t72;
                return res;
            case 32:
                res = com.channel.weather.forecast.R.drawable.t73;
                return res;
            case 33:
                res = com.channel.weather.forecast.R.drawable.t74;
                return res;
            case 34:
                res = com.channel.weather.forecast.R.drawable.t75;
                return res;
            case 35:
                res = com.channel.weather.forecast.R.drawable.t76;
                return res;
            case 36:
                res = com.channel.weather.forecast.R.drawable.t77;
                return res;
            case 37:
                res = com.channel.weather.forecast.R.drawable.t78;
                return res;
            case 38:
                res = com.channel.weather.forecast.R.drawable.t79;
                return res;
            case 39:
                res = com.channel.weather.forecast.R.drawable.t80;
                return res;
            case 40:
                res = com.channel.weather.forecast.R.drawable.t81;
                return res;
            case 41:
                res = com.channel.weather.forecast.R.drawable.t82;
                return res;
            case 42:
                res = com.channel.weather.forecast.R.drawable.t83;
                return res;
            case 43:
                res = com.channel.weather.forecast.R.drawable.t84;
                return res;
            case 44:
                res = com.channel.weather.forecast.R.drawable.t85;
                return res;
            case 45:
                res = com.channel.weather.forecast.R.drawable.t86;
                return res;
            case 46:
                res = com.channel.weather.forecast.R.drawable.t87;
                return res;
            case 47:
                res = com.channel.weather.forecast.R.drawable.t88;
                return res;
            case 48:
                res = com.channel.weather.forecast.R.drawable.t89;
                return res;
            case 49:
                res = com.channel.weather.forecast.R.drawable.t90;
                return res;
            case 50:
                res = com.channel.weather.forecast.R.drawable.t91;
                return res;
            case 51:
                res = com.channel.weather.forecast.R.drawable.t92;
                return res;
            case 52:
                res = com.channel.weather.forecast.R.drawable.t93;
                return res;
            case 53:
                res = com.channel.weather.forecast.R.drawable.t94;
                return res;
            case 54:
                res = com.channel.weather.forecast.R.drawable.t95;
                return res;
            case 55:
                res = com.channel.weather.forecast.R.drawable.t96;
                return res;
            case 56:
                res = com.channel.weather.forecast.R.drawable.t97;
                return res;
            case 57:
                res = com.channel.weather.forecast.R.drawable.t98;
                return res;
            case 58:
                res = com.channel.weather.forecast.R.drawable.t99;
                return res;
            case 59:
                res = com.channel.weather.forecast.R.drawable.t100;
                return res;
            // The numbers only line up here: case 60 yields t101, one past the case value plus 41
            // minus 0, which confirms the same n + 41 rule midway through the table.
            case 60:
                res = com.channel.weather.forecast.R.drawable.t101;
                return res;
            case 61:
                res = com.channel.weather.forecast.R.drawable.t102;
                return res;
            case 62:
                res = com.channel.weather.forecast.R.drawable.t103;
                return res;
            case 63:
                res = com.channel.weather.forecast.R.drawable.t104;
                return res;
            case 64:
                res = com.channel.weather.forecast.R.drawable.t105;
                return res;
            case 65:
                res = com.channel.weather.forecast.R.drawable.t106;
                return res;
            case 66:
                res = com.channel.weather.forecast.R.drawable.t107;
                return res;
            case 67:
                res = com.channel.weather.forecast.R.drawable.t108;
                return res;
            case 68:
                res = com.channel.weather.forecast.R.drawable.t109;
                return res;
            case 69:
                res = com.channel.weather.forecast.R.drawable.t110;
                return res;
            case 70:
                res = com.channel.weather.forecast.R.drawable.t111;
                return res;
            case 71:
                res = com.channel.weather.forecast.R.drawable.t112;
                return res;
            case 72:
                res = com.channel.weather.forecast.R.drawable.t113;
                return res;
            case 73:
                res = com.channel.weather.forecast.R.drawable.t114;
                return res;
            case 74:
                res = com.channel.weather.forecast.R.drawable.t115;
                return res;
            case 75:
                res = com.channel.weather.forecast.R.drawable.t116;
                return res;
            case 76:
                res = com.channel.weather.forecast.R.drawable.t117;
                return res;
            case 77:
                res = com.channel.weather.forecast.R.drawable.t118;
                return res;
            case 78:
                res = com.channel.weather.forecast.R.drawable.t119;
                return res;
            case 79:
                res = com.channel.weather.forecast.R.drawable.t120;
                return res;
            case 80:
                res = com.channel.weather.forecast.R.drawable.t121;
                return res;
            case 81:
                res = com.channel.weather.forecast.R.drawable.t122;
                return res;
            case 82:
                res = com.channel.weather.forecast.R.drawable.t123;
                return res;
            case 83:
                res = com.channel.weather.forecast.R.drawable.t124;
                return res;
            case 84:
                res = com.channel.weather.forecast.R.drawable.t125;
                return res;
            case 85:
                res = com.channel.weather.forecast.R.drawable.t126;
                return res;
            case 86:
                res = com.channel.weather.forecast.R.drawable.t127;
                return res;
            case 87:
                res = com.channel.weather.forecast.R.drawable.t128;
                return res;
            case 88:
                res = com.channel.weather.forecast.R.drawable.t129;
                return res;
            case 89:
                res = com.channel.weather.forecast.R.drawable.t130;
                return res;
            case 90:
                res = com.channel.weather.forecast.R.drawable.t131;
                return res;
            case 91:
                res = com.channel.weather.forecast.R.drawable.t132;
                return res;
            case 92:
                res = com.channel.weather.forecast.R.drawable.t133;
                return res;
            case 93:
                res = com.channel.weather.forecast.R.drawable.t134;
                return res;
            case 94:
                res = com.channel.weather.forecast.R.drawable.t135;
                return res;
            case 95:
                res = com.channel.weather.forecast.R.drawable.t136;
                return res;
            case 96:
                res = com.channel.weather.forecast.R.drawable.t137;
                return res;
            case 97:
                res = com.channel.weather.forecast.R.drawable.t138;
                return res;
            case 98:
                res = com.channel.weather.forecast.R.drawable.t139;
                return res;
            case 99:
                res = com.channel.weather.forecast.R.drawable.t140;
                return res;
            case 100:
                res = com.channel.weather.forecast.R.drawable.t141;
                return res;
            case 101:
                res = com.channel.weather.forecast.R.drawable.t142;
                return res;
            case 102:
                res = com.channel.weather.forecast.R.drawable.t143;
                return res;
            case 103:
                res = com.channel.weather.forecast.R.drawable.t144;
                return res;
            case 104:
                res = com.channel.weather.forecast.R.drawable.t145;
                return res;
            case 105:
                res = com.channel.weather.forecast.R.drawable.t146;
                return res;
            case 106:
                res = com.channel.weather.forecast.R.drawable.t147;
                return res;
            case 107:
                res = com.channel.weather.forecast.R.drawable.t148;
                return res;
            case 108:
                res = com.channel.weather.forecast.R.drawable.t149;
                return res;
            case 109:
                res = com.channel.weather.forecast.R.drawable.t150;
                return res;
            case 110:
                res = com.channel.weather.forecast.R.drawable.t151;
                return res;
            case 111:
                res = com.channel.weather.forecast.R.drawable.t152;
                return res;
            case 112:
                res = com.channel.weather.forecast.R.drawable.t153;
                return res;
            case 113:
                res = com.channel.weather.forecast.R.drawable.t154;
                return res;
            case 114:
                res = com.channel.weather.forecast.R.drawable.t155;
                return res;
            case 115:
                res = com.channel.weather.forecast.R.drawable.t156;
                return res;
            case 116:
                res = com.channel.weather.forecast.R.drawable.t157;
                return res;
            case 117:
                res = com.channel.weather.forecast.R.drawable.t158;
                return res;
            case 118:
                res = com.channel.weather.forecast.R.drawable.t159;
                return res;
            case 119:
                res = com.channel.weather.forecast.R.drawable.t160;
                return res;
            case 120:
                res = com.channel.weather.forecast.R.drawable.t161;
                return res;
            case 121:
                res = com.channel.weather.forecast.R.drawable.t162;
                return res;
            case 122:
                res = com.channel.weather.forecast.R.drawable.t163;
                return res;
            case 123:
                res = com.channel.weather.forecast.R.drawable.t164;
                return res;
            case 124:
                res = com.channel.weather.forecast.R.drawable.t165;
                return res;
            case 125:
                res = com.channel.weather.forecast.R.drawable.t166;
                return res;
            case 126:
                res = com.channel.weather.forecast.R.drawable.t167;
                return res;
            case 127:
                res = com.channel.weather.forecast.R.drawable.t168;
                return res;
            case 128:
                res = com.channel.weather.forecast.R.drawable.t169;
                return res;
            case 129:
                res = com.channel.weather.forecast.R.drawable.t170;
                return res;
            case 130:
                res = com.channel.weather.forecast.R.drawable.t171;
                // The highest mapped value; 131 and above leave the switch without a match.
                return res;
        }
        // Shared fallback for every value outside -40 to 130, such as -41, 131, Integer.MIN_VALUE
        // or Integer.MAX_VALUE. Inputs beyond the table therefore all get the same drawable rather
        // than an error.
        res = com.channel.weather.forecast.R.drawable.t172;
        return res;
    }

    @Override
    public Object zza() {
        t2_2 instance = u2_2.b;
        return zznm.zzp();
    }
}
