package com.belbevo.lfgos.database;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

final class ConvertersClosure2 extends TypeToken<HashMap<String, Boolean>> {
}
