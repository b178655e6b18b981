/*
 * Orders android Points by their y coordinate alone, in ascending order. Collections.min therefore
 * picks the topmost point on screen and Collections.max the bottommost. Every kind runs the same
 * subtraction, including unknown kinds through the default branch, so all six constants order
 * points identically.
 */
package chart;

import android.graphics.Point;

import java.util.Comparator;

public final class PointYComparator implements Comparator<Point> {
   public static final PointYComparator Y_ORDER_FIRST = new PointYComparator(0);
   public static final PointYComparator Y_ORDER_SECOND = new PointYComparator(1);
   public static final PointYComparator Y_ORDER_MAX = new PointYComparator(2);
   public static final PointYComparator Y_ORDER_FOURTH = new PointYComparator(3);
   public static final PointYComparator Y_ORDER_FIFTH =  new PointYComparator(4);
   public static final PointYComparator Y_ORDER_SIXTH = new PointYComparator(5);
   /**
    * Selects a switch branch, but every branch computes lhs.y - rhs.y, so the result never depends
    * on it.
    */
   public final int kind;
   public  PointYComparator(int kind) {
      this.kind = kind;
   }
   @Override
   public int compare( Point lhs,   Point rhs) {
      int diff = 0;
      switch(kind) {
         case 0:
         case 1:
         case 2:
            diff = lhs.y - rhs.y;
            return diff;
         case 3:
            diff = lhs.y - rhs.y;
            return diff;
         case 4:
            diff = lhs.y - rhs.y;
            return diff;
         case 5:
            diff = lhs.y - rhs.y;
            return diff;
         default:
            diff = lhs.y - rhs.y;
            return  diff;
      }
   }
}
