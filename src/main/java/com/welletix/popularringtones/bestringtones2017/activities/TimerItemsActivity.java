/*
 * Lists the sleep timer durations from the times string array as plain text rows, and closes as
 * soon as one is tapped.
 */
package com.welletix.popularringtones.bestringtones2017.activities;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welletix.popularringtones.bestringtones2017.R;

/**
 * The sleep timer's durations. The chosen row's index comes back as "time".
 */
public class TimerItemsActivity extends ListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.times)));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // Only the index travels back, so the caller must read it against the same array order.
        // Leaving with back sets no result, so the caller gets RESULT_CANCELED.
        setResult(RESULT_OK, new Intent().putExtra("time", position));
        finish();
    }
}
