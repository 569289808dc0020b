/*
 * Runs ListingsApi against RestrictionsStub, loaded from stubs/restrictions.json and listening on
 * a free local port. It checks the three ways of calling the restrictions endpoint: the body as a
 * Mono, a ResponseEntity with status and headers, and a raw ResponseSpec. It also checks the
 * errors for missing required parameters. All tests share one static ListingsApi, whose client is
 * pointed at the stub once before any test runs.
 */
package com.amazon.sellingpartner.listingsRestrictions_2021_08_01;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.amazon.sellingpartner.apiclient.ApiClient;
import com.amazon.sellingpartner.listingsRestrictions_2021_08_01.model.Restriction;
import com.amazon.sellingpartner.listingsRestrictions_2021_08_01.model.RestrictionList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.springframework.http.ResponseEntity;
import org.springframework.web.reactive.function.client.WebClientResponseException;
import stubs.RestrictionsStub;

class ListingsApiTest {
   private static final List<String> MARKETPLACES = List.of("ATVPDKIKX0DER", "A1F83G8C2ARO7P");
   private static final ListingsApi api = new ListingsApi();

   @BeforeAll
   static void startStub() throws Exception {
      // Port 0 lets the system pick a free port; the server's bound address gives the real one,
      // and the base path is built from it.
      int port = RestrictionsStub.start(0, "stubs/restrictions.json").getAddress().getPort();
      api.setApiClient(new ApiClient().setBasePath("http://127.0.0.1:" + port));
   }

   @Test
   void missingRequiredParameterThrowsBadRequest() {
      // No call is subscribed, and WebClient sends nothing until subscription, so each 400
      // exception naming the quoted parameter must be thrown by getListingsRestrictions itself
      // before any request.
      assertBadRequest("'asin'", () -> api.getListingsRestrictions(null, "S1", MARKETPLACES, null, null));
      assertBadRequest("'sellerId'", () -> api.getListingsRestrictions("B0EXAMPLE1", null, MARKETPLACES, null, null));
      assertBadRequest("'marketplaceIds'", () -> api.getListingsRestrictions("B0EXAMPLE1", "S1", null, null, null));
   }

   private static void assertBadRequest(String parameter, Executable call) {
      WebClientResponseException e = assertThrows(WebClientResponseException.class, call);
      assertEquals(400, e.getStatusCode().value());
      assertTrue(e.getMessage().contains(parameter));
   }

   @Test
   void getListingsRestrictionsFiltersByMarketplaceAndCondition() {
      List<Restriction> all = api.getListingsRestrictions("B0EXAMPLE1", "S1", MARKETPLACES, null, "en_US").block().getRestrictions();
      assertEquals("used_like_new", all.get(0).getConditionType());
      assertEquals(2, all.get(1).getReasons().size());
      // The stub keeps restrictions whose condition type is new_new or absent, so this expects
      // exactly one such restriction in the data file, in the second marketplace.
      List<Restriction> forNew = api.getListingsRestrictions("B0EXAMPLE1", "S1", MARKETPLACES, "new_new", null).block().getRestrictions();
      assertEquals(MARKETPLACES.get(1), forNew.get(0).getMarketplaceId());
      assertEquals(1, forNew.size());
      // The stub answers an ASIN missing from its data with an empty list, not null.
      assertTrue(api.getListingsRestrictions("B0NONE", "S1", MARKETPLACES, null, null).block().getRestrictions().isEmpty());
   }

   @Test
   void getListingsRestrictionsWithHttpInfoGivesStatusAndBody() {
      ResponseEntity<RestrictionList> response = api.getListingsRestrictionsWithHttpInfo("B0EXAMPLE2", "S1", MARKETPLACES, null, null).block();
      assertEquals(200, response.getStatusCode().value());
      // The stub sets exactly application/json, with no charset, so the string comparison holds.
      assertEquals("application/json", response.getHeaders().getContentType().toString());
      assertEquals(MARKETPLACES.get(0), response.getBody().getRestrictions().get(0).getMarketplaceId());
   }

   @Test
   void getListingsRestrictionsWithResponseSpecLeavesBodyToCaller() {
      String body = api.getListingsRestrictionsWithResponseSpec("B0EXAMPLE2", "S1", MARKETPLACES, null, null).bodyToMono(String.class).block();
      assertTrue(body.contains(MARKETPLACES.get(0)));
   }
}
