package com.belbevo.lfgos.mvvm;

import android.arch.lifecycle.ViewModel;

import java.lang.ref.WeakReference;

/**
 * This class is a Base ViewModel which can hold the reference of any class
 */
public class BaseViewModel<T> extends ViewModel {
    private WeakReference<T> reference;

    /**
     * Keeps the given target through a WeakReference
     */
    public void setTarget(T target) {
        reference = new WeakReference<>(target);
    }

    /**
     * You can get the reference which you have set in step above
     */
    public T getReference() {
        return reference.get();
    }
}
