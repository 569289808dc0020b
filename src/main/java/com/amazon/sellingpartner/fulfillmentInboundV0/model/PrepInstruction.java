/*
 * Maps each preparation instruction to its JSON string, so Jackson writes a constant as that
 * string and reads a string back into a constant, with unmatched strings falling back to a
 * catch-all.
 */
package com.amazon.sellingpartner.fulfillmentInboundV0.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Preparation instructions.
 */
public enum PrepInstruction {
  
  POLYBAGGING("Polybagging"),
  
  BUBBLE_WRAPPING("BubbleWrapping"),
  
  TAPING("Taping"),
  
  BLACK_SHRINK_WRAPPING("BlackShrinkWrapping"),
  
  LABELING("Labeling"),
  
  HANG_GARMENT("HangGarment"),
  
  SET_CREATION("SetCreation"),
  
  BOXING("Boxing"),
  
  REMOVE_FROM_HANGER("RemoveFromHanger"),
  
  DEBUNDLE("Debundle"),
  
  SUFFOCATION_STICKERING("SuffocationStickering"),
  
  CAP_SEALING("CapSealing"),
  
  SET_STICKERING("SetStickering"),
  
  BLANK_STICKERING("BlankStickering"),
  
  SHIPS_IN_PRODUCT_PACKAGING("ShipsInProductPackaging"),
  
  NO_PREP("NoPrep"),
  
  /**
   * Catch-all returned by fromValue for any string that matches no other constant.
   */
  UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

  private String value;

  PrepInstruction(String v) {
    this.value = v;
  }

  /**
   * Jackson serializes each constant as this string rather than its Java name.
   */
  @JsonValue
  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  @JsonCreator
  public static PrepInstruction fromValue(String v) {
    for (PrepInstruction b : PrepInstruction.values()) {
      // Matching is exact and case-sensitive, so "polybagging" or a null input matches nothing.
      if (String.valueOf(b.value).equals(v)) {
        return b;
      }
    }
    return UNKNOWN_DEFAULT_OPEN_API;
  }
}
