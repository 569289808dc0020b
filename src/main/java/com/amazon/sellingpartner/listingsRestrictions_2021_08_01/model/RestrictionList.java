package com.amazon.sellingpartner.listingsRestrictions_2021_08_01.model;

import java.util.List;

/**
 * The restrictions on listing an item, as GET /listings/2021-08-01/restrictions returns them.
 */
public class RestrictionList {
   private List<Restriction> restrictions;

   public List<Restriction> getRestrictions() {
      return restrictions;
   }

   public void setRestrictions(List<Restriction> restrictions) {
      this.restrictions = restrictions;
   }
}
