/*
 * Deletes cached domain rows given a database instance. In mode 1, a non-empty type removes only
 * rows of that type and an empty type removes all rows; a null type, or any other mode, does
 * nothing.
 */
package com.belbevo.lfgos.database;

import android.text.TextUtils;

import com.belbevo.lfgos.dao.DomainDao;

import io.reactivex.functions.Consumer;

final class DomainDeleteConsumer implements Consumer<AppDatabase> {
    int mode;
    String type;

    @Override
    public void accept(AppDatabase appDatabase) {
        switch (mode) {

            case 1:
                DomainDao dao = appDatabase.getDomainDao();
                if (type != null) {
                    if (!TextUtils.isEmpty(type))
                        dao.deleteByType(type);
                    else
                        dao.deleteAll();
                }
        }
    }

}
