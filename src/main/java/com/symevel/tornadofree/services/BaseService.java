package com.symevel.tornadofree.services;

import com.symevel.tornadofree.remote.params.DeviceParams;
import com.symevel.tornadofree.remote.params.TestParams;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoints. Each call emits a Response with no body, so only the status and headers
 * carry meaning.
 */
public interface BaseService {

    //Device Services

    /**
     * Will return a response in type void
     */
    @POST("/api/devices")
    Observable<Response<Void>> registerDevice(@Body DeviceParams params);

    /**
     * Will return a response in type void
     */
    @POST("/api/devices/test")
    Observable<Response<Void>> sendTestNotif(@Body TestParams params);

}
