/*
 * Stand-in for the listings restrictions server: answers GET /listings/2021-08-01/restrictions on
 * 127.0.0.1 from a data file mapping each ASIN to its restrictions. Arguments: port (0: free), file.
 */
package stubs;

import com.amazon.sellingpartner.listingsRestrictions_2021_08_01.model.Restriction;
import com.amazon.sellingpartner.listingsRestrictions_2021_08_01.model.RestrictionList;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RestrictionsStub {
   public static HttpServer start(int port, String dataFile) throws IOException {
      ObjectMapper mapper = new ObjectMapper();
      Map<String, List<Restriction>> restrictionsByAsin = mapper.readValue(new File(dataFile), new TypeReference<Map<String, List<Restriction>>>() {
      });
      HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
      server.createContext("/listings/2021-08-01/restrictions", exchange -> {
         Map<String, String> query = new HashMap<>();
         for (String pair : exchange.getRequestURI().getQuery().split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(nameValue[0], nameValue[1]);
         }
         List<String> marketplaceIds = Arrays.asList(query.get("marketplaceIds").split(","));
         // Only asin, marketplaceIds and conditionType are read; sellerId, the other query
         // parameters and any authorization header are ignored, unlike the real service, which
         // answers for the given seller and requires an access token.
         String conditionType = query.get("conditionType");
         RestrictionList restrictionList = new RestrictionList();
         restrictionList.setRestrictions(restrictionsByAsin.getOrDefault(query.get("asin"), List.of()).stream()
            .filter(restriction -> marketplaceIds.contains(restriction.getMarketplaceId()))
            .filter(restriction -> conditionType == null || restriction.getConditionType() == null || conditionType.equals(restriction.getConditionType()))
            .toList());
         byte[] body = mapper.writeValueAsBytes(restrictionList);
         exchange.getResponseHeaders().set("Content-Type", "application/json");
         exchange.sendResponseHeaders(200, body.length);
         exchange.getResponseBody().write(body);
         exchange.close();
      });
      server.start();
      return server;
   }

   public static void main(String[] args) throws IOException {
      HttpServer server = start(Integer.parseInt(args[0]), args[1]);
      System.out.println("Listening on http://127.0.0.1:" + server.getAddress().getPort());
   }
}
