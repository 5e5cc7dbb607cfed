/*
 * Builds a Retrofit client that uses a lenient Gson converter and wraps the single form POST
 * endpoint. GetDailyBets blocks until the reply arrives and returns the parsed body.
 */
package fortune.msc.com.bettingtips.Service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import fortune.msc.com.bettingtips.Request.BaseRequest;
import fortune.msc.com.bettingtips.Response.GetDailyBetsResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BettingService {

    public IBettingService _bettingService;
    public GetDailyBetsResponse getDailyBetsResponse;
    public Retrofit retrofit;
    /**
     * Read once per instance as the field is set up, before the constructor uses it. Retrofit
     * requires the base URL to end in "/".
     */
    public String BASE_URL = System.getProperty("bettingtips.baseUrl", "http://203.0.113.10/tips/");


    public BettingService() {

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient parsing lets Gson accept slightly malformed JSON from the server.
        gsonBuilder.setLenient();

        Gson gson = gsonBuilder.create();
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        _bettingService = retrofit.create(IBettingService.class);
    }

    // Runs synchronously; an empty response is returned on network failure
    public GetDailyBetsResponse GetDailyBets(BaseRequest baseRequest){

        // The deviceId field is always sent as the fixed text shown.
        Call<GetDailyBetsResponse> call = _bettingService.GetDailyBets(baseRequest.action, "deviceId");
        try {
            // Retrofit's body() is null for a non-2xx reply. The result is also kept in a field
            // that the next call overwrites.
            getDailyBetsResponse = call.execute().body();
        } catch (IOException e) {
            getDailyBetsResponse = new GetDailyBetsResponse();
            e.printStackTrace();
        }

        return getDailyBetsResponse;
    }
}
