/*
 * Maps one Room row per exam into table l2_info, keyed by l2_id, which the caller supplies because
 * Room does not generate it.
 */
package com.app.EdugorillaTest1.Modals.LocalDataModals;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An exam (level 2) that has downloaded courses.
 */
@Entity(tableName = "l2_info")
public class L2Info {
    @PrimaryKey
    public int l2_id;
    public String l2_name;

    public L2Info(int l2_id, String l2_name) {
        this.l2_id = l2_id;
        this.l2_name = l2_name;
    }
}
