package cn.zalrero.ejj.http.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one shared Retrofit service. Every Api class in this package calls getApiService.
 */
public class HttpApi {
    private static IApiService mApiService;

    /**
     * Must be called once before any request; calling it again replaces the service. The
     * system property ejj.base_url points the app at another server.
     */
    public static void initialize(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("ejj.base_url", "https://shop.example/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Bodies are parsed as JSON through Gson.
        mApiService = retrofit.create(IApiService.class);
    }

    /**
     * Returns null until initialize has run.
     */
    public static IApiService getApiService(){
        return mApiService;
    }
}
