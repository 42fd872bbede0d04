/*
 * Builds a Retrofit implementation of ApiInstData on the base URL InstaExtraHelper.WEBURL, with
 * Gson converting the bodies. Each call to getClient creates a new Retrofit instance instead of
 * reusing one.
 */
package elrono.storydownloaderapp.utils;

import elrono.storydownloaderapp.ApiInstData;
import elrono.storydownloaderapp.InstaExtraHelper;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static ApiInstData getClient() {
        return new Retrofit.Builder()
                .baseUrl(InstaExtraHelper.WEBURL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInstData.class);
    }
}
