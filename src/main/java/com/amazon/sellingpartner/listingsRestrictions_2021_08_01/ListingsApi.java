/*
 * Looks up listing restrictions for an item by sending a GET request through a shared ApiClient.
 * One private builder checks the required arguments, fills the query parameters and starts the
 * call. Three public methods reuse that builder and differ only in how they expose the reply: the
 * decoded body, the body with status and headers, or the raw response spec. The only state is the
 * ApiClient field, which the constructors or the setter supply and which every request reads when
 * it is built.
 */
package com.amazon.sellingpartner.listingsRestrictions_2021_08_01;

import com.amazon.sellingpartner.apiclient.ApiClient;
import com.amazon.sellingpartner.listingsRestrictions_2021_08_01.model.RestrictionList;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.reactive.function.client.WebClient;
import org.springframework.web.reactive.function.client.WebClientResponseException;

import reactor.core.publisher.Mono;

public class ListingsApi {
   /**
    * Client used by each request; it is read only when a request is built, so replacing it affects
    * later calls only.
    */
   private ApiClient apiClient;

   /**
    * Creates its own ApiClient for use outside a Spring context.
    */
   public ListingsApi() {
      this(new ApiClient());
   }

   /**
    * Lets Spring inject a configured ApiClient.
    */
   @Autowired
   public ListingsApi(ApiClient apiClient) {
      this.apiClient = apiClient;
   }

   public ApiClient getApiClient() {
      return this.apiClient;
   }

   public void setApiClient(ApiClient apiClient) {
      this.apiClient = apiClient;
   }

   /**
    * The checks run before any request exists, so a missing argument fails with a thrown exception
    * instead of an error inside the returned Mono.
    */
   private WebClient.ResponseSpec getListingsRestrictionsRequestCreation(String asin, String sellerId, List<String> marketplaceIds, String conditionType, String reasonLocale) throws WebClientResponseException {
      Object postBody = null;
      // Checked in the order asin, sellerId, marketplaceIds, so only the first null is reported;
      // each is reported as a 400 Bad Request with no body or headers, and an empty marketplaceIds
      // list is not rejected here.
      if (asin == null) {
         throw new WebClientResponseException("Missing the required parameter 'asin' when calling getListingsRestrictions", HttpStatus.BAD_REQUEST.value(), HttpStatus.BAD_REQUEST.getReasonPhrase(), null, null, null);
      } else if (sellerId == null) {
         throw new WebClientResponseException("Missing the required parameter 'sellerId' when calling getListingsRestrictions", HttpStatus.BAD_REQUEST.value(), HttpStatus.BAD_REQUEST.getReasonPhrase(), null, null, null);
      } else if (marketplaceIds == null) {
         throw new WebClientResponseException("Missing the required parameter 'marketplaceIds' when calling getListingsRestrictions", HttpStatus.BAD_REQUEST.value(), HttpStatus.BAD_REQUEST.getReasonPhrase(), null, null, null);
      } else {
         // The endpoint has no path variables, headers, cookies or form fields, so those maps stay
         // empty and only the query map is filled.
         Map<String, Object> pathParams = new HashMap<>();
         MultiValueMap<String, String> queryParams = new LinkedMultiValueMap<>();
         HttpHeaders headerParams = new HttpHeaders();
         MultiValueMap<String, String> cookieParams = new LinkedMultiValueMap<>();
         MultiValueMap<String, Object> formParams = new LinkedMultiValueMap<>();
         queryParams.putAll(this.apiClient.parameterToMultiValueMap(null, "asin", asin));
         queryParams.putAll(this.apiClient.parameterToMultiValueMap(null, "conditionType", conditionType));
         queryParams.putAll(this.apiClient.parameterToMultiValueMap(null, "sellerId", sellerId));
         // Unlike the single-valued parameters, the marketplace list is passed with the CSV
         // collection format.
         queryParams.putAll(this.apiClient.parameterToMultiValueMap(ApiClient.CollectionFormat.valueOf("csv".toUpperCase(Locale.ROOT)), "marketplaceIds", marketplaceIds));
         queryParams.putAll(this.apiClient.parameterToMultiValueMap(null, "reasonLocale", reasonLocale));
         String[] localVarAccepts = new String[]{"application/json"};
         List<MediaType> localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);
         // No content types are listed because a GET carries no body; postBody stays null.
         String[] localVarContentTypes = new String[0];
         MediaType localVarContentType = this.apiClient.selectHeaderContentType(localVarContentTypes);
         // No auth scheme names are listed for this request.
         String[] localVarAuthNames = new String[0];
         ParameterizedTypeReference<RestrictionList> localVarReturnType = new ParameterizedTypeReference<RestrictionList>() {
         };
         // The path and verb are fixed, and the caller decides how the returned spec is read.
         return this.apiClient.invokeAPI("/listings/2021-08-01/restrictions", HttpMethod.GET, pathParams, queryParams, postBody, headerParams, cookieParams, formParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
      }
   }

   /**
    * Yields only the decoded RestrictionList, without status or headers.
    */
   public Mono<RestrictionList> getListingsRestrictions(String asin, String sellerId, List<String> marketplaceIds, String conditionType, String reasonLocale) throws WebClientResponseException {
      ParameterizedTypeReference<RestrictionList> localVarReturnType = new ParameterizedTypeReference<RestrictionList>() {
      };
      return this.getListingsRestrictionsRequestCreation(asin, sellerId, marketplaceIds, conditionType, reasonLocale).bodyToMono(localVarReturnType);
   }

   /**
    * Keeps the status code and headers together with the decoded body.
    */
   public Mono<ResponseEntity<RestrictionList>> getListingsRestrictionsWithHttpInfo(String asin, String sellerId, List<String> marketplaceIds, String conditionType, String reasonLocale) throws WebClientResponseException {
      ParameterizedTypeReference<RestrictionList> localVarReturnType = new ParameterizedTypeReference<RestrictionList>() {
      };
      return this.getListingsRestrictionsRequestCreation(asin, sellerId, marketplaceIds, conditionType, reasonLocale).toEntity(localVarReturnType);
   }

   /**
    * Leaves decoding and error handling to the caller.
    */
   public WebClient.ResponseSpec getListingsRestrictionsWithResponseSpec(String asin, String sellerId, List<String> marketplaceIds, String conditionType, String reasonLocale) throws WebClientResponseException {
      return this.getListingsRestrictionsRequestCreation(asin, sellerId, marketplaceIds, conditionType, reasonLocale);
   }
}
