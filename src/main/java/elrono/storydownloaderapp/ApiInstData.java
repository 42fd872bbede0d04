/*
 * Retrofit GET calls to URLs the caller supplies. getInstagramData returns raw Gson JSON and sends
 * cookie, user-agent and app-id headers; loadMediaData sends only a cookie and parses the response
 * into ModelInstaWithLogin.
 */
package elrono.storydownloaderapp;

import com.google.gson.JsonObject;

import elrono.storydownloaderapp.datamodel.instawithlogin.ModelInstaWithLogin;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public interface ApiInstData {
    @GET
    Call<JsonObject> getInstagramData(@Url String url, @Header("Cookie") String sessionid, @Header("User-Agent") String userAgent, @Header("X-IG-App-ID") String xIGID);
    @GET
    Call<ModelInstaWithLogin> loadMediaData(@Url String url, @Header("Cookie") String sessionId);
}
