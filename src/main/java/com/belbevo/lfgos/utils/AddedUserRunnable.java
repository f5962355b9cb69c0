package com.belbevo.lfgos.utils;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.database.DatabaseOperations;

/**
 * Loads the added users into the given SwitchUserManagement
 */
class AddedUserRunnable implements Runnable {
	SwitchUserManagement switchUserManagement;

	@Override
	public void run() {
		DatabaseOperations.executeLoad(switchUserManagement, R.string.getAddedUser, "");
	}
}
