/*
 * Holds a single, lazily built Room database for the whole process, declaring the six entity
 * tables and handing out the one DAO.
 */
package com.app.EdugorillaTest1.EduGorillaDatabase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.app.EdugorillaTest1.Modals.LocalDataModals.CartItemDetails;
import com.app.EdugorillaTest1.Modals.LocalDataModals.EbookCourseDetails;
import com.app.EdugorillaTest1.Modals.LocalDataModals.EbookDetails;
import com.app.EdugorillaTest1.Modals.LocalDataModals.L2Info;
import com.app.EdugorillaTest1.Modals.LocalDataModals.VideoCourseDetails;
import com.app.EdugorillaTest1.Modals.LocalDataModals.VideoDetails;

/**
 * The app's local database, file "EGDatabase": downloaded videos and ebooks with their courses and
 * exams, and the cart. The screens query it on the main thread.
 */
@Database(entities = {L2Info.class, VideoCourseDetails.class, VideoDetails.class, EbookCourseDetails.class, EbookDetails.class,
        CartItemDetails.class}, version = 1, exportSchema = false)
public abstract class EduGorillaDatabase extends RoomDatabase {
    // Set once by the synchronized getter, so concurrent first calls still build only one
    // instance.
    private static EduGorillaDatabase instance;

    public abstract EduGorillaDao dao();

    public static synchronized EduGorillaDatabase getDBInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding on to an Activity.
            // allowMainThreadQueries turns off Room's check, which otherwise throws
            // IllegalStateException for queries on the main thread.
            instance = Room.databaseBuilder(context.getApplicationContext(), EduGorillaDatabase.class, "EGDatabase")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
