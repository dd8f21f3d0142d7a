package add.Native.com.admodule;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The server's calls. Each path is relative to the server address that AndroidUtils reads.
 */
public interface ApiInterface {

    /** Posts the encrypted fields with the session (and token) headers. */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> callData(@HeaderMap Map<String, String> headers, @Url String url, @Field("data") String data, @Field("d_info") String deviceInfo);

    @GET
    Call<ResponseBody> getDate(@Url String url);

    @GET
    Call<ResponseBody> getAdId(@Url String url, @Query("package") String packageName);
}
