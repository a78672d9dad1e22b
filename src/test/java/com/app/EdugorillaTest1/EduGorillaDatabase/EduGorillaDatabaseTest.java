/*
 * Runs the Room DAO against Robolectric's SQLite to pin down three flows. A video download is
 * saved as running and then finished. A cart row is inserted, updated field by field and counted.
 * Courses whose validity has passed are deleted along with their videos. saveDownload is the
 * shared fixture: it writes an L2 row, a course and one video in that order.
 */
package com.app.EdugorillaTest1.EduGorillaDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.app.EdugorillaTest1.Helpers.C;
import com.app.EdugorillaTest1.Modals.DownloadedVideoCourseModal;
import com.app.EdugorillaTest1.Modals.LocalDataModals.CartItemDetails;
import com.app.EdugorillaTest1.Modals.LocalDataModals.L2Info;
import com.app.EdugorillaTest1.Modals.LocalDataModals.VideoCourseDetails;
import com.app.EdugorillaTest1.Modals.LocalDataModals.VideoDetails;
import com.app.EdugorillaTest1.Modals.VideoPackageAndL2Tuple;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EduGorillaDatabaseTest {

    // The database is a process-wide singleton, so each test starts from empty tables.
    @Before
    public void clearTables() {
        EduGorillaDatabase.getDBInstance(RuntimeEnvironment.getApplication()).clearAllTables();
    }

    /**
     * Always fetches the same singleton database, so every DAO sees the same tables.
     */
    private EduGorillaDao dao() {
        return EduGorillaDatabase.getDBInstance(RuntimeEnvironment.getApplication()).dao();
    }

    /**
     * L2 row 7 is inserted only once, so several downloads share it, as they would under one exam.
     */
    private void saveDownload(EduGorillaDao dao, int videoId, int courseId, String validity) {
        if (dao.getRecordCountL2Id(7) <= 0) {
            dao.insertL2Info(new L2Info(7, "SSC"));
        }
        dao.insertCourseDetailsInfo(new VideoCourseDetails(courseId, "Course " + courseId, "file:///c.png", 7, validity));
        // The status argument is null, and the first test shows that a null status counts as in
        // progress.
        dao.insertVideoDetails(new VideoDetails(videoId, "Video " + videoId, 90f, -1, "file:///t.png", "file:///v.mp4", courseId, null, "http://127.0.0.1/v.mp4"));
    }

    @Test
    public void courseDownloadIsSavedAsRunningThenFinished() {
        EduGorillaDao dao = dao();
        saveDownload(dao, 31, 3, null);
        assertEquals(1, dao.getCountOfVideoDownloadInProgress());
        assertEquals(1, dao.getAllNullStatusVideos().size());

        // Size and status are set by video id, the way a finished download would record them.
        dao.updateVideoFileSizeByVideoId(31, 4096L);
        dao.updateVideoDownloadStatusByVideoId(31, C.KEY_VIDEO_DOWNLOAD_FINISHED);

        // Only videos of course 3 with the finished status are returned, along with their status
        // and size in kilobytes.
        List<DownloadedVideoCourseModal> finished = dao.getVideoDetails(3, C.KEY_VIDEO_DOWNLOAD_FINISHED);
        assertEquals(1, finished.size());
        assertEquals(C.KEY_VIDEO_DOWNLOAD_FINISHED, finished.get(0).getOfflineVideoStatus());
        assertEquals(Long.valueOf(4096L), finished.get(0).getVideoFileSizeKb());
        assertEquals("file:///v.mp4", dao.getVideoFilePathFromVideoId(31));
        // Once the status is no longer null, the in-progress count drops from 1 to 0.
        assertEquals(0, dao.getCountOfVideoDownloadInProgress());
        assertEquals(1, dao.getDataForExams(C.KEY_VIDEO_DOWNLOAD_FINISHED).size());
    }

    @Test
    public void cartIsInsertedThenUpdatedAndCounted() {
        EduGorillaDao dao = dao();
        assertFalse(dao.checkRecordExist("u1"));
        assertEquals(0, dao.countNonNullFields("u1"));
        // The starting row has one non-null value before any update.
        dao.insertCartItemDetails(new CartItemDetails("u1", null, null, 11, null, null, null));
        assertTrue(dao.checkRecordExist("u1"));

        // The test pins the key mapping: a value written under "test_series" reads back under
        // "testseries", and "ebook" stays null after "book" is written.
        dao.updateCartItemField("u1", "test_series", 12);
        dao.updateCartItemField("u1", "book", 5);

        assertEquals(Integer.valueOf(12), dao.getCartItemById("testseries", "u1"));
        assertNull(dao.getCartItemById("ebook", "u1"));
        // Two fields are expected to be non-null after the two updates.
        assertEquals(2, dao.countNonNullFields("u1"));
    }

    @Test
    public void expiredCourseIsDeletedWithItsVideos() throws Exception {
        EduGorillaDao dao = dao();
        // kk is the 1-24 hour field; formatting and parsing both use UTC, so stored validity and
        // now are compared on the same clock.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        // Course 4 expired a minute ago, and course 5 stays valid for another day.
        saveDownload(dao, 41, 4, sdf.format(new Date(now - 60_000)));
        saveDownload(dao, 51, 5, sdf.format(new Date(now + 86_400_000)));

        // Rebuilds the expiry sweep: a course whose validity time is before now has each of its
        // videos deleted with that video's package and L2 ids.
        for (VideoCourseDetails course : dao.getAllVideoCourses()) {
            if (now > sdf.parse(course.validity).getTime()) {
                for (VideoPackageAndL2Tuple video : dao.getAllVideosFromVideoCourse(course.video_package_id)) {
                    dao.deleteVideoInTransaction(video.getVideoId(), video.getVideoPackageId(), video.getL2Id());
                }
            }
        }

        List<VideoCourseDetails> left = dao.getAllVideoCourses();
        assertEquals(1, left.size());
        assertEquals(5, left.get(0).video_package_id);
        assertFalse(dao.checkIfVideoIdExist(41));
        assertTrue(dao.checkIfVideoIdExist(51));
        // The shared L2 row is expected to survive while course 5 still uses it.
        assertEquals(1, dao.getRecordCountL2Id(7));
    }
}
