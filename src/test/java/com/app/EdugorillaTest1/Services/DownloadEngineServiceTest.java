/*
 * Drives DownloadEngineService end to end against the local backend. Each test starts from one
 * finished video, id 5 in course 31, whose file is 5.mp4 under the app's VIDEOS directory.
 * download opens DownloadedVideos, lays out its list and starts the engine. The tests then poll
 * the database and file system through runUntil until the engine's background work reaches the
 * expected end state.
 */
package com.app.EdugorillaTest1.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.AppTestSupport;
import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDao;
import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDatabase;
import com.app.EdugorillaTest1.Helpers.C;
import com.app.EdugorillaTest1.Modals.LocalDataModals.L2Info;
import com.app.EdugorillaTest1.Modals.LocalDataModals.VideoCourseDetails;
import com.app.EdugorillaTest1.Modals.LocalDataModals.VideoDetails;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.DownloadLiveClassOrVideos;
import com.app.EdugorillaTest1.Views.DownloadedVideos;
import com.app.EdugorillaTest1.Views.PdfViewerActivity;

import android.app.ProgressDialog;

import backend.BackendServer;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadEngineServiceTest {
    private BackendServer server;
    private EduGorillaDao dao;
    private File file;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
        Context app = RuntimeEnvironment.getApplication();
        // The database is a process-wide singleton, so rows from an earlier test are cleared
        // first.
        EduGorillaDatabase.getDBInstance(app).clearAllTables();
        dao = EduGorillaDatabase.getDBInstance(app).dao();
        // getDir creates the private VIDEOS directory if needed; the file itself may not exist
        // yet.
        file = new File(app.getDir("VIDEOS", Context.MODE_PRIVATE), "5.mp4");
        dao.insertL2Info(new L2Info(7, "SSC"));
        dao.insertCourseDetailsInfo(new VideoCourseDetails(31, "Maths", "file:///c.png", 7, null));
        // The video row stores the file path as a file: URI, and download passes the same URI.
        dao.insertVideoDetails(new VideoDetails(5, "Algebra", 90f, 0, "file:///t.png", "file:" + file, 31, C.KEY_VIDEO_DOWNLOAD_FINISHED, null));
    }

    @After
    public void tearDown() {
        // Waits for in-flight requests and closes windows before the server stops, so a late
        // answer does not reach the next test.
        AppTestSupport.stopBackend(server);
    }

    private void download(String url) {
        Intent intent = new Intent().putExtra("video_package_id", 31).putExtra("video_package_name", "Maths");
        DownloadedVideos screen = Robolectric.buildActivity(DownloadedVideos.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.video_lecture_recycler_view);
        // Measuring and laying out make the RecyclerView bind its rows, so position 0 has a view
        // the engine can update.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // The row is moved to started before the download begins, so the end states below come
        // only from the engine.
        dao.updateVideoDownloadStatusByVideoId(5, C.KEY_VIDEO_DOWNLOAD_STARTED);
        // The arguments are the source URL, video id 5, the target path, list position 0 and the
        // list view.
        DownloadEngineService.downloadVideos(screen, screen.downloaded_videos_list, url, 5, "file:" + file, 0, list);
    }

    @Test
    public void downloadWritesFileAndMarksRowFinished() {
        // The trailing slash is removed so that joining "/static/video1.mp4" gives a single slash.
        download(server.baseUrl().replaceAll("/$", "") + "/static/video1.mp4");
        assertTrue(AppTestSupport.runUntil(() -> dao.getVideoDetails(31, C.KEY_VIDEO_DOWNLOAD_FINISHED).size() == 1, 10000));
        // The written file must be as long as the served stub file.
        assertEquals(new File("stubs/backend/files/video1.mp4").length(), file.length());
    }

    @Test
    public void failedDownloadRemovesFileAndRow() throws Exception {
        // The empty file exists beforehand, so its absence later shows the engine deleted it.
        file.getParentFile().mkdirs();
        file.createNewFile();
        // Port 1 on loopback normally refuses the connection, which sends the engine down its
        // failure path.
        download("http://127.0.0.1:1/video1.mp4");
        assertTrue(AppTestSupport.runUntil(() -> !dao.checkIfVideoIdExist(5), 10000));
        assertFalse(file.exists());
    }

    @Test
    public void ebookDownloadsAndOpensInPdfScreen() {
        DownloadLiveClassOrVideos host = Robolectric.buildActivity(DownloadLiveClassOrVideos.class).setup().get();
        // Intents started while the host was set up are cleared, so the next one read is the PDF
        // screen.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        DownloadEngineService.openPdf(null, 0, "id:ebook4511", "Biochemistry Handbook", 451, null, "ICMR JRF E-Books",
                null, false, new ProgressDialog(host), host, false);
        Intent opened = AppTestSupport.nextStartedActivity(10000);
        assertEquals(PdfViewerActivity.class.getName(), opened.getComponent().getClassName());
        // The id "id:ebook4511" is expected to give the stored and passed name "ebook4511.pdf".
        assertEquals("ebook4511.pdf", opened.getStringExtra("DOWNLOADED_PDF_NAME"));
        File pdf = new File(host.getDir("NEW_E_LIBRARY", Context.MODE_PRIVATE), "ebook4511.pdf");
        assertEquals(new File("stubs/backend/files/ebook1.pdf").length(), pdf.length());
        // Robolectric has no PDF renderer (README): the viewer names the file it cannot draw.
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, opened).setup().get();
        assertEquals("The pages of ebook4511.pdf cannot be shown here", viewer.pdf_message.getText().toString());
    }
}
