/*
 * Checks that Jackson writes a PrepInstruction constant as its wire string and reads it back, and
 * that reading is case-sensitive, so a differently cased or unknown string becomes
 * UNKNOWN_DEFAULT_OPEN_API.
 */
package com.amazon.sellingpartner.fulfillmentInboundV0.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;

class PrepInstructionTest {
  private final ObjectMapper mapper = new ObjectMapper();

  @Test
  void mapsConstantsToAndFromWireStrings() throws Exception {
    assertEquals("\"BubbleWrapping\"", mapper.writeValueAsString(PrepInstruction.BUBBLE_WRAPPING));
    assertEquals(PrepInstruction.BUBBLE_WRAPPING, mapper.readValue("\"BubbleWrapping\"", PrepInstruction.class));
  }

  @Test
  void readsDifferentlyCasedOrUnknownStringsAsUnknown() throws Exception {
    assertEquals(PrepInstruction.UNKNOWN_DEFAULT_OPEN_API, mapper.readValue("\"bubblewrapping\"", PrepInstruction.class));
  }
}
