/*
 * Holds one air-quality band as four strings and a color int, with equality, hashing and the
 * readable string form all built from those same five fields, so two instances with matching
 * values behave as the same key in maps and sets.
 */
package app.aqi;

import kotlin.jvm.internal.Intrinsics;

public final class AQILevel {

    public final String title;
    public final String desc;
    public final String tip;
    public final String level;
    public final int color;

    /**
     * Stores the arguments as given; none of them is checked for null.
     */
    public AQILevel( String title,  String desc,  String tip,  String level, int color) {
        
        this.title = title;
        this.desc = desc;
        this.tip = tip;
        this.level = level;
        this.color = color;



    }



    @Override
    public int hashCode() {
        // Folds the fields in the same order that equals compares them, multiplying by 31 before
        // each addition; color is added as its raw int.
        int result = title.hashCode();
        result = result * 31 + AQILevel.this.desc.hashCode();
        result = result * 31 + AQILevel.this.tip.hashCode();
        result = result * 31 + AQILevel.this.level.hashCode();
        result = result * 31 + AQILevel.this.color;
        return result;
    }

    @Override
    public String toString() {
        return "AQILevel(title=" + AQILevel.this.title +
                ", desc=" + AQILevel.this.desc +
                ", tip=" + AQILevel.this.tip +
                ", level=" + AQILevel.this.level +
                ", color=" + AQILevel.this.color +
                ')';
    }

    @Override
    public boolean equals( Object other) {
        if (AQILevel.this == other)
            return true;

        // The instanceof test also returns false for a null argument.
        if (!(other instanceof AQILevel))
            return false;

        if (!Intrinsics.areEqual(AQILevel.this.title, ((AQILevel) other).title))
            return false;

        if (!Intrinsics.areEqual(AQILevel.this.desc, ((AQILevel) other).desc))
            return false;

        if (!Intrinsics.areEqual(AQILevel.this.tip, ((AQILevel) other).tip))
            return false;

        if (!Intrinsics.areEqual(AQILevel.this.level, ((AQILevel) other).level))
            return false;

        if (AQILevel.this.color != ((AQILevel) other).color)
            return false;

        return true;
    }

}
