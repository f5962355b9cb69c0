package com.belbevo.lfgos.database;

import android.widget.Toast;

import com.belbevo.lfgos.MainApplication;

import io.reactivex.functions.Consumer;

final class DatabaseOperationsClosure17 implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        Toast.makeText(MainApplication.getContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }

}
