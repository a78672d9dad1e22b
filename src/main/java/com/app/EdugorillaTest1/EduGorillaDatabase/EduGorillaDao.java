/*
 * Room generates the body of each abstract query. The hand-written methods add a cascading delete
 * that runs as one transaction, plus cart lookups and updates whose column is picked at runtime.
 * Exams (l2_info) own video and ebook courses, which in turn own video and ebook rows, joined on
 * l2_id, video_package_id and ebook_course_id; that nesting drives both the counting joins and the
 * delete order. Each insert has a matching count or exists query that tells whether a row with
 * that id is already stored. Cart rows are keyed by user_id, with one nullable id column per item
 * kind.
 */
package com.app.EdugorillaTest1.EduGorillaDatabase;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.RoomDatabase;
import androidx.room.Transaction;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.EdugorillaTest1.Modals.DownloadedEbookModal;
import com.app.EdugorillaTest1.Modals.DownloadedVideoCourseModal;
import com.app.EdugorillaTest1.Modals.L2ExamInfo;
import com.app.EdugorillaTest1.Modals.LocalDataModals.CartItemDetails;
import com.app.EdugorillaTest1.Modals.LocalDataModals.EbookCourseDetails;
import com.app.EdugorillaTest1.Modals.LocalDataModals.EbookDetails;
import com.app.EdugorillaTest1.Modals.LocalDataModals.L2Info;
import com.app.EdugorillaTest1.Modals.LocalDataModals.VideoCourseDetails;
import com.app.EdugorillaTest1.Modals.LocalDataModals.VideoDetails;
import com.app.EdugorillaTest1.Modals.VideoAndOfflineStatusTuple;
import com.app.EdugorillaTest1.Modals.VideoPackageAndL2Tuple;

import java.util.List;

/**
 * The queries on the downloads (exams, video and ebook courses, videos, ebooks) and the cart. A
 * download status is compared with IS, so null (download running) matches too.
 */
@Dao
public abstract class EduGorillaDao {
    /**
     * Kept for compileStatement, which the cart update needs because a column name cannot be a
     * bound parameter.
     */
    private final RoomDatabase database;

    public EduGorillaDao(RoomDatabase database) {
        this.database = database;
    }

    @Query("SELECT COUNT(*) FROM l2_info WHERE l2_id = :l2Id")
    public abstract int getRecordCountL2Id(int l2Id);

    @Insert
    public abstract void insertL2Info(L2Info l2Info);

    @Query("SELECT COUNT(*) FROM video_course_details WHERE video_package_id = :videoPackageId")
    public abstract int getRecordCountCourseId(int videoPackageId);

    @Insert
    public abstract void insertCourseDetailsInfo(VideoCourseDetails videoCourseDetails);

    @Query("UPDATE video_course_details SET validity = :validity WHERE video_package_id = :videoPackageId")
    public abstract void updateCourseValidity(int videoPackageId, String validity);

    @Query("SELECT * FROM video_course_details")
    public abstract List<VideoCourseDetails> getAllVideoCourses();

    @Query("SELECT COUNT(*) FROM video_details WHERE video_id = :videoId")
    public abstract int getRecordCountVideoId(int videoId);

    /**
     * EXISTS yields 0 or 1, which Room maps to false or true.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM video_details WHERE video_id = :videoId)")
    public abstract boolean checkIfVideoIdExist(int videoId);

    @Insert
    public abstract void insertVideoDetails(VideoDetails videoDetails);

    /**
     * This lookup and the next return null when no row has the given id.
     */
    @Query("SELECT video_thumbnail_url FROM video_details WHERE video_id = :videoId")
    public abstract String getVideoThumbnailUrl(int videoId);

    @Query("SELECT video_uri FROM video_details WHERE video_id = :videoId")
    public abstract String getVideoFilePathFromVideoId(int videoId);

    @Query("UPDATE video_details SET video_file_size_kb = :fileSize WHERE video_id = :videoId")
    public abstract void updateVideoFileSizeByVideoId(int videoId, long fileSize);

    /**
     * Passing null writes NULL, the running-download value that getCountOfVideoDownloadInProgress
     * and getAllNullStatusVideos look for.
     */
    @Query("UPDATE video_details SET offline_download_status = :status WHERE video_id = :videoId")
    public abstract void updateVideoDownloadStatusByVideoId(int videoId, Integer status);

    @Query("DELETE FROM video_details WHERE video_id = :videoId")
    public abstract void deleteVideoById(int videoId);

    @Query("SELECT COUNT(*) FROM video_details WHERE offline_download_status IS NULL")
    public abstract int getCountOfVideoDownloadInProgress();

    @Query("SELECT video_id, video_uri, video_file_size_kb, offline_download_status FROM video_details WHERE video_package_id = :videoPackageId")
    public abstract List<VideoAndOfflineStatusTuple> getVideoAndOfflineStatusFromVideoDetails(int videoPackageId);

    /**
     * With IS, a status of 1 matches only rows holding 1, while null matches the NULL rows, where
     * = would match none.
     */
    @Query("SELECT video_id, video_title, video_duration, video_package_id, video_thumbnail_url, offline_download_status, video_file_size_kb, video_uri"
            + " FROM video_details WHERE video_package_id = :videoPackageId AND offline_download_status IS :status")
    public abstract List<DownloadedVideoCourseModal> getVideoDetails(int videoPackageId, Integer status);

    /**
     * The inner join drops videos whose course row is missing. Every row carries the course's
     * l2_id, the third argument deleteVideoInTransaction needs.
     */
    @Query("SELECT v.video_id, v.video_uri, v.video_thumbnail_url, v.video_url, v.video_package_id, c.l2_id FROM video_details v"
            + " INNER JOIN video_course_details c ON c.video_package_id = v.video_package_id WHERE v.video_package_id = :videoPackageId")
    public abstract List<VideoPackageAndL2Tuple> getAllVideosFromVideoCourse(int videoPackageId);

    /**
     * Same columns as getAllVideosFromVideoCourse, across all courses but only for rows that are
     * still NULL.
     */
    @Query("SELECT v.video_id, v.video_uri, v.video_thumbnail_url, v.video_url, v.video_package_id, c.l2_id FROM video_details v"
            + " INNER JOIN video_course_details c ON c.video_package_id = v.video_package_id WHERE v.offline_download_status IS NULL")
    public abstract List<VideoPackageAndL2Tuple> getAllNullStatusVideos();

    /**
     * COUNT(DISTINCT) counts each course once: an exam whose course A has three matching videos
     * and whose course B has one gets courses_count 2. Exams with no matching video are left out,
     * not listed with 0.
     */
    @Query("SELECT l.l2_id, l.l2_name, COUNT(DISTINCT c.video_package_id) AS courses_count FROM l2_info l"
            + " INNER JOIN video_course_details c ON c.l2_id = l.l2_id INNER JOIN video_details v ON v.video_package_id = c.video_package_id"
            + " WHERE v.offline_download_status IS :status GROUP BY l.l2_id, l.l2_name")
    public abstract List<L2ExamInfo> getDataForExams(Integer status);

    @Query("SELECT l.l2_id, l.l2_name, COUNT(DISTINCT c.ebook_course_id) AS courses_count FROM l2_info l"
            + " INNER JOIN ebook_course_details c ON c.l2_id = l.l2_id INNER JOIN ebook_details e ON e.ebook_course_id = c.ebook_course_id"
            + " WHERE e.offline_download_status IS :status GROUP BY l.l2_id, l.l2_name")
    public abstract List<L2ExamInfo> getDataForEbookExams(Integer status);

    /**
     * These four protected queries are the steps deleteVideoInTransaction runs.
     */
    @Query("SELECT COUNT(*) FROM video_details WHERE video_package_id = :videoPackageId")
    protected abstract int getVideoCountOfCourse(int videoPackageId);

    @Query("DELETE FROM video_course_details WHERE video_package_id = :videoPackageId")
    protected abstract void deleteVideoCourse(int videoPackageId);

    /**
     * Sums both kinds of course, so an exam with no video course left but two ebook courses gives
     * 2 and is kept.
     */
    @Query("SELECT (SELECT COUNT(*) FROM video_course_details WHERE l2_id = :l2Id) + (SELECT COUNT(*) FROM ebook_course_details WHERE l2_id = :l2Id)")
    protected abstract int getCourseCountOfL2(int l2Id);

    @Query("DELETE FROM l2_info WHERE l2_id = :l2Id")
    protected abstract void deleteL2Info(int l2Id);

    /**
     * Deletes the video, then its course when no video is left in it, then the exam when no
     * course is left in it.
     */
    @Transaction
    public void deleteVideoInTransaction(int videoId, int videoPackageId, int l2Id) {
        // @Transaction runs the whole method in one database transaction, so the counts see the
        // delete just made and an exception rolls back every step.
        deleteVideoById(videoId);
        // The ids are not checked against the video row, so the caller must pass the video's own
        // course and exam ids, as getAllVideosFromVideoCourse returns them.
        if (getVideoCountOfCourse(videoPackageId) == 0) {
            deleteVideoCourse(videoPackageId);
            if (getCourseCountOfL2(l2Id) == 0) {
                deleteL2Info(l2Id);
            }
        }
    }

    @Query("SELECT COUNT(*) FROM ebook_course_details WHERE ebook_course_id = :ebookCourseId")
    public abstract int getRecordCountEbookCourseId(int ebookCourseId);

    @Insert
    public abstract void insertEbookCourseDetailsInfo(EbookCourseDetails ebookCourseDetails);

    @Query("SELECT COUNT(*) FROM ebook_details WHERE ebook_id = :ebookId")
    public abstract int getRecordCountEbookId(String ebookId);

    @Insert
    public abstract void insertEbookDetails(EbookDetails ebookDetails);

    @Query("UPDATE ebook_details SET offline_download_status = :status WHERE ebook_id = :ebookId")
    public abstract void updateEbookDownloadStatusByEbookId(String ebookId, Integer status);

    @Query("SELECT COUNT(*) FROM ebook_details WHERE offline_download_status IS :status")
    public abstract int getRecordCountEbookClasses(Integer status);

    /**
     * EXISTS lists each course once, however many of its ebooks match, and skips courses with no
     * ebook at the status.
     */
    @Query("SELECT * FROM ebook_course_details c WHERE c.l2_id = :l2Id"
            + " AND EXISTS(SELECT 1 FROM ebook_details e WHERE e.ebook_course_id = c.ebook_course_id AND e.offline_download_status IS :status)")
    public abstract List<EbookCourseDetails> getEbookCoursesOfL2(int l2Id, Integer status);

    /**
     * A null ebookCourseId is compared with =, which is never true against NULL, so the result is
     * an empty list; only status uses IS.
     */
    @Query("SELECT e.ebook_id, e.ebook_name, e.ebook_course_id, c.ebook_course_name, c.ebook_course_image_url FROM ebook_details e"
            + " INNER JOIN ebook_course_details c ON c.ebook_course_id = e.ebook_course_id"
            + " WHERE e.ebook_course_id = :ebookCourseId AND e.offline_download_status IS :status")
    public abstract List<DownloadedEbookModal> geEbookInfo(Integer ebookCourseId, Integer status);

    @Query("SELECT EXISTS(SELECT 1 FROM cart_item_details WHERE user_id = :userId)")
    public abstract boolean checkRecordExist(String userId);

    @Insert
    public abstract void insertCartItemDetails(CartItemDetails cartItemDetails);

    /**
     * Each IS NOT NULL gives 0 or 1, so the sum is the number of item kinds in the cart: with book
     * and ebook set it gives 2.
     */
    @Query("SELECT (book IS NOT NULL) + (pi IS NOT NULL) + (test_series IS NOT NULL) + (video_course IS NOT NULL)"
            + " + (ebook IS NOT NULL) + (live_class IS NOT NULL) FROM cart_item_details WHERE user_id = :userId")
    public abstract int countNonNullFields(String userId);

    @RawQuery
    protected abstract Integer getCartItem(SupportSQLiteQuery query);

    /**
     * The id of the item of this kind in the user's cart, or null.
     */
    public Integer getCartItemById(String item, String userId) {
        // Only the fixed names returned by cartColumn reach the SQL text. The user id is bound as
        // a parameter, and an unknown kind throws before any query runs.
        return getCartItem(new SimpleSQLiteQuery("SELECT " + cartColumn(item) + " FROM cart_item_details WHERE user_id = ?", new Object[]{userId}));
    }

    /**
     * Puts the item of this kind in the user's cart; 0 (no item) takes the kind out of it.
     */
    public void updateCartItemField(String userId, String item, int value) {
        SupportSQLiteStatement statement = database.compileStatement("UPDATE cart_item_details SET " + cartColumn(item) + " = ? WHERE user_id = ?");
        // 0 binds NULL, so updateCartItemField(userId, "ebook", 0) clears the ebook column and
        // lowers countNonNullFields by one. Any other value, negative ones included, is stored as
        // given.
        if (value == 0) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, value);
        }
        statement.bindString(2, userId);
        // The affected-row count is ignored, so when the user has no cart row nothing changes and
        // no error is raised; the row must first exist through insertCartItemDetails.
        statement.executeUpdateDelete();
    }

    /**
     * The cart column of an item kind; the test series kind is named both "testseries" and
     * "test_series" by the screens.
     */
    private static String cartColumn(String item) {
        // Both spellings map to test_series, so "testseries" and "test_series" address one column;
        // a null item makes the String switch throw NullPointerException.
        switch (item) {
            case "testseries":
            case "test_series":
                return "test_series";
            case "book":
            case "pi":
            case "video_course":
            case "ebook":
            case "live_class":
                return item;
            default:
                throw new IllegalArgumentException("No cart column for " + item);
        }
    }
}
