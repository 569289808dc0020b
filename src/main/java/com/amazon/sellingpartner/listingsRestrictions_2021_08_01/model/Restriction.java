package com.amazon.sellingpartner.listingsRestrictions_2021_08_01.model;

import java.util.List;

/**
 * One restriction on listing an item in a marketplace, for a condition type, with its reasons.
 */
public class Restriction {
   private String marketplaceId;
   private String conditionType;
   private List<String> reasons;

   public String getMarketplaceId() {
      return marketplaceId;
   }

   public void setMarketplaceId(String marketplaceId) {
      this.marketplaceId = marketplaceId;
   }

   public String getConditionType() {
      return conditionType;
   }

   public void setConditionType(String conditionType) {
      this.conditionType = conditionType;
   }

   public List<String> getReasons() {
      return reasons;
   }

   public void setReasons(List<String> reasons) {
      this.reasons = reasons;
   }
}
