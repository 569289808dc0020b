/*
 * Looks up the restrictions on listing one ASIN for a seller in the given marketplaces, optionally
 * for one condition type, and prints each restriction's marketplace, condition and reasons, or a
 * line saying there are none.
 */
import com.amazon.sellingpartner.apiclient.ApiClient;
import com.amazon.sellingpartner.listingsRestrictions_2021_08_01.ListingsApi;
import com.amazon.sellingpartner.listingsRestrictions_2021_08_01.model.Restriction;

import java.util.Arrays;
import java.util.List;

/**
 * Prints the restrictions on listing an item. Arguments: base path, ASIN, seller id, marketplace ids, [condition type].
 */
public class RestrictionsExample {
   public static void main(String[] args) {
      ListingsApi api = new ListingsApi(new ApiClient().setBasePath(args[0]));
      // The marketplace argument is comma-separated, so "A,B" becomes two ids; block() waits for
      // the single response and rethrows any failure of the request.
      List<Restriction> restrictions = api.getListingsRestrictions(args[1], args[2], Arrays.asList(args[3].split(",")), args.length > 4 ? args[4] : null, null).block().getRestrictions();
      if (restrictions.isEmpty()) {
         System.out.println("No restrictions on listing " + args[1]);
      }
      for (Restriction restriction : restrictions) {
         String condition = restriction.getConditionType() == null ? "any condition" : restriction.getConditionType();
         System.out.println(restriction.getMarketplaceId() + ", " + condition + ": " + String.join(" ", restriction.getReasons()));
      }
   }
}
