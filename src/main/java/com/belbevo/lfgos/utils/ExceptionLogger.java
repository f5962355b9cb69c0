package com.belbevo.lfgos.utils;

public class ExceptionLogger {

    class ExDetails {
    }
}
