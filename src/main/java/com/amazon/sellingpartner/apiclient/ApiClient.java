/*
 * Sends the calls of the generated API classes as WebClient requests. Helper methods turn single
 * parameters and Accept or Content-Type strings into Spring types. invokeAPI then joins the base
 * path and the path, expands path and query values, and sets headers, cookies and Accept. It adds
 * a body if there is one and retrieves. setBasePath changes state that every later call uses.
 */
package com.amazon.sellingpartner.apiclient;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.reactive.function.client.WebClient;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Builds and sends the requests of the generated API classes through one WebClient.
 */
public class ApiClient {
   public enum CollectionFormat {
      CSV(",");

      private final String separator;

      CollectionFormat(String separator) {
         this.separator = separator;
      }
   }

   private final WebClient webClient = WebClient.create();
   /**
    * invokeAPI appends the path to this by plain string concatenation.
    */
   private String basePath = "http://localhost";

   public ApiClient setBasePath(String basePath) {
      this.basePath = basePath;
      return this;
   }

   // A null value is not sent; a collection is sent as one value, joined by the format (CSV if null).
   public MultiValueMap<String, String> parameterToMultiValueMap(CollectionFormat collectionFormat, String name, Object value) {
      MultiValueMap<String, String> params = new LinkedMultiValueMap<>();
      if (value instanceof Collection) {
         String separator = (collectionFormat == null ? CollectionFormat.CSV : collectionFormat).separator;
         // For example ["A","B"] gives one value "A,B"; an empty collection still sends the name
         // with an empty value, and a null element becomes the text "null".
         params.add(name, ((Collection<?>) value).stream().map(String::valueOf).collect(Collectors.joining(separator)));
      } else if (value != null) {
         params.add(name, String.valueOf(value));
      }
      return params;
   }

   public List<MediaType> selectHeaderAccept(String[] accepts) {
      return MediaType.parseMediaTypes(Arrays.asList(accepts));
   }

   public MediaType selectHeaderContentType(String[] contentTypes) {
      // Only the first entry is used; an empty array gives application/json.
      return contentTypes.length == 0 ? MediaType.APPLICATION_JSON : MediaType.parseMediaType(contentTypes[0]);
   }

   public <T> WebClient.ResponseSpec invokeAPI(String path, HttpMethod method, Map<String, Object> pathParams, MultiValueMap<String, String> queryParams, Object body, HttpHeaders headerParams, MultiValueMap<String, String> cookieParams, MultiValueMap<String, Object> formParams, List<MediaType> accept, MediaType contentType, String[] authNames, ParameterizedTypeReference<T> returnType) {
      // Query values are expanded as URI variables, so that they are encoded strictly.
      UriComponentsBuilder builder = UriComponentsBuilder.fromUriString(this.basePath + path);
      // Copied, so adding the query variables leaves the caller's map unchanged.
      Map<String, Object> uriVariables = new HashMap<>(pathParams);
      queryParams.forEach((name, values) -> values.forEach(value -> {
         // With no path parameters, asin=X and marketplaceIds=A,B become {query0} and {query1};
         // because they are expanded after encode(), reserved characters are percent-encoded, so
         // "A,B" is sent as A%2CB.
         String variable = "query" + uriVariables.size();
         uriVariables.put(variable, value);
         builder.queryParam(name, "{" + variable + "}");
      }));
      WebClient.RequestBodySpec request = this.webClient.method(method).uri(builder.encode().buildAndExpand(uriVariables).toUri())
         .headers(headers -> headers.addAll(headerParams))
         .cookies(cookies -> cookies.addAll(cookieParams))
         .accept(accept.toArray(new MediaType[0]));
      // Without a body no Content-Type is set. retrieve() is lazy: the request goes out only when
      // the caller subscribes to a body or entity, and a 4xx or 5xx status then surfaces as
      // WebClientResponseException.
      return (body == null ? request : request.contentType(contentType).bodyValue(body)).retrieve();
   }
}
