/*
 * Each popUp builds a new dialog whose ArrayAdapter holds a copy of items, so edits to the
 * caller's list appear on the next popUp but not in a dialog already open. Typing in the search
 * field runs the adapter's filter. A tap closes the dialog and then passes the tapped string to
 * the listener.
 */
package com.app.EdugorillaTest1.CustomDialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.app.EdugorillaTest1.R;
import com.doodle.android.chips.ChipsView;

import java.util.ArrayList;

/**
 * A searchable pick list. The list given to the constructor is read each time the dialog pops up,
 * so changes the caller makes to it in between are shown; a pick is reported to the listener and
 * closes the dialog.
 */
public class ListDialog {

    public interface ContactsAdapterListener2 {
        void onContactSelected(String value);
    }

    private final ArrayList<String> items;
    private final Context context;
    private final ContactsAdapterListener2 listener;

    public ListDialog(ArrayList<String> items, Context context, ContactsAdapterListener2 listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * The chips view, when given, is the field the picks go to; the listener adds them there.
     */
    public void popUp(ChipsView chipsView) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_list);
        EditText search = dialog.findViewById(R.id.et_list_dialog_search);
        ListView list = dialog.findViewById(R.id.lv_list_dialog_items);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>(items));
        list.setAdapter(adapter);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ArrayAdapter's built-in filter runs asynchronously and publishes its result
                // back, keeping items whose text, or one of its words, starts with the typed text,
                // ignoring case.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            Dialogs.dismissDialog(dialog);
            // getItem reads the filtered list, so the position is looked up in what is shown, not
            // in the original items.
            listener.onContactSelected(adapter.getItem(position));
        });
        Dialogs.showDialogWithExceptionHandling(dialog);
    }
}
