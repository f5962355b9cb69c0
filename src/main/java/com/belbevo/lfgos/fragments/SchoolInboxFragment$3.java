package com.belbevo.lfgos.fragments;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SchoolInboxFragment$3 implements Callback<String> {
    @Override
    public void onResponse(Call<String> call, Response<String> response) {

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {

    }
}
