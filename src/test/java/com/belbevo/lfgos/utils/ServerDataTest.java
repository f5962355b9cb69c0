package com.belbevo.lfgos.utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.services.BaseImageService;
import com.belbevo.lfgos.services.BaseService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ServerDataTest {

    /** The server URL a branch pick stores is the base Retrofit gets, with the '/' Retrofit needs; the group is the built-in one. */
    @Test
    public void storedServerUrlIsRetrofitsBaseUrl() {
        ServerData serverData = ServerData.getInstance();
        serverData.setServerUrl("http://localhost:8765/");
        assertEquals("http://localhost:8765/", BaseService.buildDefaultGsonRetrofit().baseUrl().toString());
        serverData.setServerUrl("http://erp.lfgroup.example.org/city");
        assertEquals("http://erp.lfgroup.example.org/city/", BaseService.buildDefaultGsonRetrofit().baseUrl().toString());
        assertEquals("lfgos", serverData.getInfo(RuntimeEnvironment.getApplication()));
    }

    /** Images go to the school's server unless the vodafone flag is set. */
    @Test
    public void vodafoneFlagSendsImagesToVodafoneServer() {
        ServerData.getInstance().setServerUrl("http://erp.lfgroup.example.org/");
        assertEquals("http://erp.lfgroup.example.org/", BaseImageService.buildImageGsonRetrofit().baseUrl().toString());
        ServerData.setVodafoneCheck(true);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.vodafoneUrl),
                BaseImageService.buildImageGsonRetrofit().baseUrl().toString());
    }
}
