package com.belbevo.lfgos.mvvm;

import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

public class BaseObservable implements Observable {

    private transient PropertyChangeRegistry registry;

    @Override
    public void a(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (registry == null) {
                registry = new PropertyChangeRegistry();
            }
            registry.a(callback);
        }
    }

    @Override
    public void b(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (registry != null) {
                registry.b(callback);
            }
        }
    }

}
