/*
 * Implements the data binding Observable contract by keeping property-change callbacks in a
 * registry that is created only on the first add.
 */
package com.belbevo.lfgos.mvvm;

import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

public class BaseObservable implements Observable {

    private transient PropertyChangeRegistry registry;

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Both methods lock on this, so lazy creation cannot interleave with add or remove. A
        // remove before any add finds no registry and does nothing.
        synchronized (this) {
            if (registry == null) {
                registry = new PropertyChangeRegistry();
            }
            registry.add(callback);
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (registry != null) {
                registry.remove(callback);
            }
        }
    }

}
