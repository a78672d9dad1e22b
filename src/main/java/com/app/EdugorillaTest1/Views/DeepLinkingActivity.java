/*
 * Routes an incoming link URI to the matching screen and then closes itself.
 * sendToAppropriateActivity runs from onCreate and tests the whole URI string, with scheme, path,
 * query and fragment together, against a series of substring and path-segment checks. The checks
 * are independent ifs rather than an else chain, so one URI can start several activities and
 * finish() can be called more than once. Only the cart check and the my_profile branch exclude
 * each other. Action links carry a digest query parameter whose decrypted JSON selects an in-app
 * content helper.
 */
package com.app.EdugorillaTest1.Views;


import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.EdugorillaTest1.EduGorillaDatabase.EduGorillaDatabase;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.LocalDataModals.CartItemDetails;
import com.app.EdugorillaTest1.R;

import java.nio.charset.StandardCharsets;
import java.util.List;

import com.pixplicity.easyprefs.library.Prefs;
import org.json.JSONException;
import org.json.JSONObject;

import crypto.CryptoHelper;

public class DeepLinkingActivity extends AppCompatActivity {
    public void sendToAppropriateActivity() {
        Uri data = getIntent().getData();
        // A launch without a data URI does nothing, and this activity stays open.
        if (data != null) {
            // The full URI text, so a contains() check below also matches text in the query or
            // fragment.
            String path = String.valueOf(data);
            List<String> segments = data.getPathSegments();
            // Empty when there are no path segments, so the equals check further down cannot
            // throw.
            String firstSegment = segments.size() > 0 ? segments.get(0) : "";
            Intent intent;
            // Applies only when CommonMethods.isSingleApp is true, and matches "tests/" followed
            // by this build's Exam_id anywhere in the URI.
            if (CommonMethods.isSingleApp(getApplicationContext()) && path.contains(new StringBuilder("tests/")
                    .append(getApplicationContext().getString(R.string.Exam_id)).toString())) {
                if (path.contains("#quiz")) {
                    intent = new Intent(this, MainDashboard.class);
                    intent.putExtra("tab", "3");
                    startActivity(intent);
                } else {
                    SharedPreferences sharedPreferences = getSharedPreferences("showplanid", MODE_PRIVATE);
                    intent = new Intent(this, ShowPlans.class);
                    // The plan id is read from the "showplanid" preferences and defaults to 0 when
                    // none has been stored.
                    intent.putExtra("id", sharedPreferences.getInt("id", 0));
                    startActivity(intent);
                }
                // finish() does not return, so the checks below still run for this URI.
                finish();
            }
            if (!segments.isEmpty() && segments.get(segments.size() - 1).equals("appx_dl.html")) {
                byte[] key = data.getQueryParameter("digest").getBytes();
                // CryptoHelper decrypts the raw parameter bytes over their full length, and the
                // result is read as UTF-8 JSON.
                key = CryptoHelper.decrypt(key, key.length);
                String value = new String(key, StandardCharsets.UTF_8);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(value);
                    // act_data is an int for codes 11 and 22 and an array for 12, 21 and 23. Codes
                    // 12 and 23 use the same PDF helper and differ only in the boolean flag. Any
                    // other code does nothing, and JSON errors are only logged.
                    int act_code = jsonObject.getInt("act_code");
                    if (act_code == 11) {
                        CommonMethods.openEBookFromLink(this, jsonObject.getInt("act_data"));
                    }
                    if (act_code == 12) {
                        CommonMethods.openPDFFromLink(this, jsonObject.getJSONArray("act_data"), false);
                    }
                    if (act_code == 21) {
                        CommonMethods.playVideoFromVideoCourse(this, jsonObject.getJSONArray("act_data"));
                    }
                    if (act_code == 22) {
                        CommonMethods.openVideoCourseFromLink(this, jsonObject.getInt("act_data"));
                    }
                    if (act_code == 23) {
                        CommonMethods.openPDFFromLink(this, jsonObject.getJSONArray("act_data"), true);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (path.contains("quizapp")) {
                Intent quizIntent;
                String segment[] = data.getPath().split("/");
                // The last path segment is taken as the quiz id. Example: a path ending
                // /quizapp/45 gives 45.
                String id = segment[segment.length - 1];
                quizIntent = new Intent(this, QuizActivity.class);
                try {
                    // For a non-numeric id a toast is shown, and QuizActivity still starts without
                    // the extra.
                    quizIntent.putExtra("id", Integer.valueOf(id));
                } catch (Exception e) {
                    Toast.makeText(this, getString(R.string.invalid_test_id), Toast.LENGTH_SHORT).show();
                }
                startActivity(quizIntent);
                finish();
            }
            if (path.contains("daily_news")) {
                intent = new Intent(this, DailyNewsActivity.class);
                startActivity(intent);
                finish();
            }
            if (path.contains("#dashboard")) {
                intent = new Intent(this, MainDashboard.class);
                startActivity(intent);
                finish();
            }
            if (path.contains("current_affairs")) {
                intent = new Intent(this, CurrentaffairActivity.class);
                startActivity(intent);
                finish();
            }
            if (path.contains("my_report")) {
                intent = new Intent(this, ResultActivity.class);
                try {
                    // The report id is the third path segment (index 2). Example: in a/b/17 it is
                    // 17.
                    intent.putExtra("id", Integer.valueOf(segments.get(2)));

                } catch (Exception e) {
                    Toast.makeText(this, getString(R.string.invalid_report_id), Toast.LENGTH_SHORT).show();
                }
                startActivity(intent);
                finish();
            }
            if (path.contains("testapp")) {
                Intent testIntent;
                testIntent = new Intent(this, InstructionActivity.class);
                try {
                    // The test id is the second path segment (index 1).
                    testIntent.putExtra("id", Integer.valueOf(segments.get(1)));
                } catch (Exception e) {
                    Toast.makeText(this, getString(R.string.invalid_test_id), Toast.LENGTH_SHORT).show();
                }
                startActivity(testIntent);
                finish();
            }
            if (path.contains("cart/exam_package")) {
                Intent cartIntent;
                cartIntent = new Intent(this, CartActivity.class);
                EduGorillaDatabase eduGorillaDatabase = EduGorillaDatabase.getDBInstance(getApplicationContext());

                try {
                    // The cart row is keyed by the stored user_id as a string, which is "0" when
                    // none is stored.
                    if (eduGorillaDatabase.dao().checkRecordExist(String.valueOf(Prefs.getInt("user_id", 0)))) {
                        eduGorillaDatabase.dao().updateCartItemField(String.valueOf(Prefs.getInt("user_id", 0)), "test_series", Integer.parseInt(segments.get(2)));
                    } else {
                        // A new row is created with only the package id filled in, in the fourth
                        // constructor position.
                        CartItemDetails cartItemDetails = new CartItemDetails(String.valueOf(Prefs.getInt("user_id", 0)), null, null, Integer.parseInt(segments.get(2)), null, null, null);
                        eduGorillaDatabase.dao().insertCartItemDetails(cartItemDetails);
                    }
                    // The extra is the raw segment string. If parsing fails, the extra is skipped,
                    // the toast is shown and the cart still opens.
                    cartIntent.putExtra("pack_id", segments.get(2));
                } catch (Exception e) {
                    Toast.makeText(this, "Invalid Package   Id", Toast.LENGTH_SHORT).show();
                }
                startActivity(cartIntent);

            } else {
                // Reached for every URI that does not contain cart/exam_package.
                if (firstSegment.equals("my_profile")) {
                    if (path.contains("#attempted")) {
                        intent = new Intent(this, Attmpted_test_activty.class);
                        startActivity(intent);
                    } else {
                        if (path.contains("#Free_mock_test")) {
                            intent = new Intent(this, MainDashboard.class);
                            intent.putExtra("tab", "2");
                            startActivity(intent);
                            finish();
                        } else {
                            if (path.contains("#TS_Pack_bought")) {
                                if (path.contains("&email")) {
                                    // Takes the text between "email=" and the first "#". Example:
                                    // "&email=abc#TS_Pack_bought" stores abc.
                                    Prefs.putString("email_id_ts_pack_bought", path.substring(path.indexOf("email=") + "email=".length(), path.indexOf("#")));

                                }
                                intent = new Intent(this, MyPackageActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                if (path.contains("?email")) {
                                    // Takes everything after "email=" to the end of the URI.
                                    Prefs.putString("user_email_from_deep_linking", path.substring(path.indexOf("email=") + "email=".length()));
                                    intent = new Intent(this, MyPackageActivity.class);
                                } else {
                                    intent = new Intent(this, MyProfile.class);
                                }

                                startActivity(intent);
                            }
                        }
                    }
                } else {
                    // Returning skips the closing finish(), so this screen stays unless an earlier
                    // branch already finished it.
                    return;
                }
            }
            // The closing finish() for both the cart branch and the my_profile branch.
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_linking);
        sendToAppropriateActivity();
    }
}
