/*
 * Retrofit service: one POST that sends a raw RequestBody and parses the reply into an AdsModel.
 */
package com.solmera.hotstar43.Utils;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterface {

    @POST("addmob_admin/api.php")
    Call<AdsModel> getAds(@Body RequestBody credentialsModel);
}
