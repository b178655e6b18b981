/*
 * Holds an ad slot's ID and its nested AdIds as an immutable value with value-based equality.
 * toString, hashCode and equals each carry a fixed null where a clickViews entry sits: toString
 * prints it, hashCode feeds it to ObjectUtils.hash, and equals passes a null pair between its two
 * field comparisons.
 */
package ads;

import compat.ObjectUtils;

/**
 * 广告位信息
 *
 */
public final class AdSlotInfo{

   public final String slotId;//广告位ID
   public final AdIds adIds;//admob广告ID

   public AdSlotInfo(String slotId, AdIds adIds ) {
      this.slotId = slotId;
       this.adIds = adIds;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("AdSlotInfo(id=");
      builder.append(this.slotId);
      builder.append(", clickViews=");
      // The clickViews entry is always printed as the text "null", because no field backs it.
      builder.append((Object) null);
      builder.append(", adIds=");
      builder.append(this.adIds);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public int hashCode() {
      return ObjectUtils.hash(this.slotId, null, this.adIds);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AdSlotInfo)) {
         return false;
      } else {
         final AdSlotInfo that = (AdSlotInfo) other;
         // slotId is checked before adIds, and the comparison is joined by short-circuit &&, so
         // adIds is compared only when the IDs match.
         return ObjectUtils.equal(this.slotId, that.slotId) && ObjectUtils.equal(null, null) && ObjectUtils.equal(this.adIds, that.adIds) ;
      }
   }


   /**
    * Wraps a single admob ID. Equality and hash depend only on admobId, and an instance is equal
    * to itself before any field is read.
    */
   public static final class AdIds {
      public final String admobId;

      public AdIds(String admobId) {
         this.admobId = admobId;
     }

      @Override
      public  String toString()   {
         return "AdIds{, admobId='" + this.admobId + "'}";
      }

      @Override
      public int hashCode() {
         return ObjectUtils.hash(this.admobId);
      }

      @Override
      public boolean equals( Object other) {
         if (this != other) {
            if (other instanceof AdIds) {
               AdIds that = (AdIds)other;
               return ObjectUtils.equal(this.admobId, that.admobId);
            } else {
               return false;
            }
         } else {
            return true;
         }
      }
   }
}
