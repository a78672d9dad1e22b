/*
 * For each row, parses the schedule's start and end times and classifies the schedule against the
 * current time. The row shows the name, the time window in local time and a status label, then
 * fills a LinearLayout with one text row per test. Tapping a test recomputes the status at that
 * moment. It then starts InstructionActivity with the test id, or shows a toast with the start
 * time or an ended message.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Helpers.C;
import com.app.EdugorillaTest1.Modals.TestDetailsModal;
import com.app.EdugorillaTest1.Modals.TestModals.ClassroomAssistanceModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.ClassroomAssistanceActivity;
import com.app.EdugorillaTest1.Views.InstructionActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Scheduled classroom tests: each schedule with its time window, whether it is upcoming, ongoing
 * or ended, and its tests. A test can be opened while its schedule is ongoing.
 */
public class ClassroomAssistanceAdapter extends RecyclerView.Adapter<ClassroomAssistanceAdapter.ViewHolder> {

    private final ArrayList<ClassroomAssistanceModal> schedule_list;
    private final ClassroomAssistanceActivity activity;

    public ClassroomAssistanceAdapter(ArrayList<ClassroomAssistanceModal> schedule_list, ClassroomAssistanceActivity activity) {
        this.schedule_list = schedule_list;
        this.activity = activity;
    }

    /**
     * Schedule times come as "yyyy-MM-dd kk:mm:ss+00", in UTC. A time that does not parse counts
     * as now.
     */
    private static Date parseScheduleTime(String time) {
        // Only the date and time part is matched: DateFormat.parse(String) stops once the pattern
        // is used up, so the trailing +00 is ignored. kk is the 1-24 hour field.
        SimpleDateFormat input_format = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.ENGLISH);
        input_format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return input_format.parse(time);
        } catch (ParseException e) {
            return new Date();
        }
    }

    /**
     * Boundaries count as ongoing, because at exactly the start or end time neither before nor
     * after holds. Example: with start 10:00 and end 11:00, the schedule is upcoming at 09:59,
     * ongoing from 10:00 through 11:00 and ended after that.
     */
    private static int getScheduleType(Date start, Date end) {
        Date now = new Date();
        if (now.before(start)) {
            return C.TYPE_CA_UPCOMING_CLASSES;
        }
        return now.after(end) ? C.TYPE_CA_ENDED_CLASSES : C.TYPE_CA_ONGOING_CLASSES;
    }

    private void openTest(TestDetailsModal test, int schedule_type, Date start) {
        if (schedule_type == C.TYPE_CA_ONGOING_CLASSES) {
            Intent intent = new Intent(activity, InstructionActivity.class);
            // getTest_id is converted with Integer.valueOf, so the extra is an Integer.
            intent.putExtra("id", Integer.valueOf(test.getTest_id()));
            activity.startActivity(intent);
        } else if (schedule_type == C.TYPE_CA_UPCOMING_CLASSES) {
            Toast.makeText(activity, activity.getString(R.string.item_classroom_assistance_not_started,
                    new SimpleDateFormat("MMM dd, yyyy hh:mm a").format(start)), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, R.string.item_classroom_assistance_ended_message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_classroom_assistance, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClassroomAssistanceModal schedule = schedule_list.get(position);
        Date start = parseScheduleTime(schedule.getSch_start());
        Date end = parseScheduleTime(schedule.getSch_end());
        int schedule_type = getScheduleType(start, end);
        // Output uses the device's default time zone and locale, so UTC times show as local times.
        SimpleDateFormat output_format = new SimpleDateFormat("MMM dd, yyyy hh:mm a");

        holder.name.setText(schedule.getSch_name());
        holder.timing.setText(output_format.format(start) + " - " + output_format.format(end));
        if (schedule_type == C.TYPE_CA_UPCOMING_CLASSES) {
            holder.status.setText(R.string.item_classroom_assistance_upcoming);
        } else if (schedule_type == C.TYPE_CA_ONGOING_CLASSES) {
            holder.status.setText(R.string.item_classroom_assistance_ongoing);
        } else {
            holder.status.setText(R.string.item_classroom_assistance_ended);
        }

        // Recycled holders still hold test rows from an earlier schedule, so those are cleared
        // before this schedule's tests are added.
        holder.tests.removeAllViews();
        for (TestDetailsModal test : schedule.getTest_details()) {
            TextView test_view = (TextView) LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, holder.tests, false);
            test_view.setText(test.getTest_name());
            // Status is recomputed at tap time instead of reusing the bind-time value. A row bound
            // at 09:55 for a 10:00 start therefore opens the test when tapped at 10:05, even
            // though its label still says upcoming.
            test_view.setOnClickListener(v -> openTest(test, getScheduleType(start, end), start));
            holder.tests.addView(test_view);
        }
    }

    @Override
    public int getItemCount() {
        return schedule_list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView timing;
        public TextView status;
        public LinearLayout tests;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_classroom_assistance_name);
            timing = view.findViewById(R.id.item_classroom_assistance_timing);
            status = view.findViewById(R.id.item_classroom_assistance_status);
            tests = view.findViewById(R.id.item_classroom_assistance_tests);
        }
    }
}
