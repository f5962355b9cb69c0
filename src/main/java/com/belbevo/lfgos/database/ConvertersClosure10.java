package com.belbevo.lfgos.database;

import com.belbevo.lfgos.domains.tables.DashboardItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ConvertersClosure10 extends TypeToken<List<DashboardItem>> {
}
