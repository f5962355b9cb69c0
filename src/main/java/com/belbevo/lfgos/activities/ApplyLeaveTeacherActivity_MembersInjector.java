/*
 * Dagger injector for ApplyLeaveTeacherActivity; injectMembers does nothing, since it sets no
 * fields.
 */
package com.belbevo.lfgos.activities;

import dagger.MembersInjector;

public final class ApplyLeaveTeacherActivity_MembersInjector
        implements MembersInjector<ApplyLeaveTeacherActivity> {
    @Override
    public void injectMembers(ApplyLeaveTeacherActivity instance) {
    }
}
