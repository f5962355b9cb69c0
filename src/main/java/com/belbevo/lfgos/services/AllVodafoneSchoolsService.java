/*
 * Holds a private lenient Gson instance and an interface that declares no endpoints.
 */
package com.belbevo.lfgos.services;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AllVodafoneSchoolsService {
    private static Gson gson = new GsonBuilder().setLenient().create();

    public interface VodafoneSchoolsApi {}
}
