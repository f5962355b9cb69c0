package com.belbevo.lfgos;

public final class BuildConfig {
}
