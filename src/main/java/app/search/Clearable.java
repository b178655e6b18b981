/*
 * Declares one no-argument clear() operation; what it clears is left to each implementer.
 */
package app.search;

public interface Clearable {
   void clear();
}
