package com.belbevo.lfgos.database;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

final class ConvertersClosure extends TypeToken<HashMap<String, String>> {
}
