/*
 * Declares the one Retrofit endpoint: a form-encoded POST to index.php under the base URL, sending
 * the action and deviceId fields.
 */
package fortune.msc.com.bettingtips.Service;

import fortune.msc.com.bettingtips.Response.GetDailyBetsResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IBettingService {

    @FormUrlEncoded
    @POST("index.php")
    Call<GetDailyBetsResponse> GetDailyBets(@Field("action") String action, @Field("deviceId") String deviceId);

}
