/*
 * Next validates the course field and stores the course and query text on the hosting
 * LeadsActivity. It then fetches the city list and replaces this step with FragmentLeadFormTwo,
 * built from those names. Every static click entry forwards to the same private handler, while
 * handleCourseSelected only fills the course field, so a picked course still needs Next.
 */
package com.app.EdugorillaTest1.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.app.EdugorillaTest1.Modals.CourseModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.Views.LeadsActivity;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Step one of the enquiry form: the course and the query; Next loads the city list and opens step two.
 */
public class FragmentLeadFormOne extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lead_form_one, container, false);
        // The method reference resolves to the private one-argument handler, because the static
        // overloads take two arguments.
        view.findViewById(R.id.btn_next).setOnClickListener(this::onFormButtonClick);
        return view;
    }

    public static void onFormButtonClick(FragmentLeadFormOne target, View v) {
        target.onFormButtonClick(v);
    }

    /**
     * The form's other clicks: the step has one task, Next.
     */
    public static void onLeadFormClick(FragmentLeadFormOne target, View v) {
        target.onFormButtonClick(v);
    }

    public static void onLeadFormViewClick(FragmentLeadFormOne target, View v) {
        target.onFormButtonClick(v);
    }

    /**
     * A course chosen from a course list becomes the form's course, as if typed.
     */
    public static void handleCourseSelected(FragmentLeadFormOne target, CourseModal courseModal) {
        ((EditText) target.requireView().findViewById(R.id.et_course)).setText(courseModal.getName());
    }

    private void onFormButtonClick(View v) {
        EditText et_course = requireView().findViewById(R.id.et_course);
        EditText et_query = requireView().findViewById(R.id.et_query);
        // Only the course is required; an empty query is accepted and stored as an empty string.
        if (et_course.getText().toString().trim().isEmpty()) {
            Toast.makeText(getContext(), getString(R.string.enter_course), Toast.LENGTH_SHORT).show();
            return;
        }
        // The host must be LeadsActivity or this cast throws; its fields carry the answers into
        // the later steps.
        LeadsActivity leadsActivity = (LeadsActivity) requireActivity();
        leadsActivity.post_course = et_course.getText().toString().trim();
        leadsActivity.post_query = et_query.getText().toString().trim();
        loadCitiesAndContinue();
    }

    private void loadCitiesAndContinue() {
        ApiClient.getInstance().getClient(false).create(ApiInterface.class).getCities().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                ArrayList<String> cities = new ArrayList<>();
                try {
                    // The answer is a JSON array of objects, and only each object's name is kept,
                    // in the server's order.
                    JSONArray city_array = new JSONArray(response.body());
                    for (int i = 0; i < city_array.length(); i++) {
                        cities.add(city_array.getJSONObject(i).getString("name"));
                    }
                } catch (JSONException | NullPointerException e) {
                    // A null body or a malformed entry keeps whatever names were read before it,
                    // possibly none, and the form still moves on.
                    e.printStackTrace();
                }
                // The answer can arrive after the user has left this step; isAdded stops the
                // transaction on a detached fragment.
                if (isAdded()) {
                    // commitAllowingStateLoss lets the replace go through even if the activity
                    // state was already saved.
                    getParentFragmentManager().beginTransaction()
                            .replace(R.id.lead_form_container, FragmentLeadFormTwo.newInstance(cities, "")).commitAllowingStateLoss();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A failed call leaves the user on this step with a toast, keeping only what Next
                // already stored.
                if (getContext() != null) {
                    Toast.makeText(getContext(), getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
