package com.belbevo.lfgos.services;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AllVodafoneSchoolsService {
    private static Gson gson = new GsonBuilder().a().create();

    public interface VodafoneSchoolsApi {}
}
