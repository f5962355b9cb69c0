/*
 * Empty class marked as a Room entity, with no fields, columns or methods.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.Entity;

@Entity

public class UploadImageDomain {
}
