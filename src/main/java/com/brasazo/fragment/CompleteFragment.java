/*
 * Fragment listing giveaway entries of type "2". It shows a progress dialog and posts a request
 * through AddShow.handleCall under Constants.TAG_GET_GIVEAWAY. On reply it parses the JSON "data"
 * array into GivePOJO items shown by a CompleteAdapter. The adapter reads the same arrayList that
 * the callback clears and refills, and each change is followed by notifyDataSetChanged. A load
 * runs once on view creation and again on each swipe-to-refresh. Both success and failure stop the
 * refresh spinner and dismiss the dialog.
 */
package com.brasazo.fragment;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.ErrorListner;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.brasazo.R;
import com.brasazo.adapter.CompleteAdapter;
import com.brasazo.pojo.GivePOJO;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompleteFragment extends Fragment {

    Context context;
    RecyclerView completeRecycler;
    CompleteAdapter completeAdapter;
    /**
     * The adapter holds this list by reference, so it must be changed in place and never
     * reassigned.
     */
    ArrayList<GivePOJO> arrayList = new ArrayList<>();
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Request parameters, reused by every call, so "type" is overwritten with the same value each
     * time.
     */
    HashMap<String, String> map = new HashMap<>();
    ProgressDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complete, container, false);
        context = getActivity();

        // Built before the first callDataAPI below, which shows the dialog only when it is
        // non-null.
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please Wait...");

        completeRecycler = view.findViewById(R.id.completeRecycler);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefresh);

        completeRecycler.setLayoutManager(new LinearLayoutManager(context));
        completeAdapter = new CompleteAdapter(context, arrayList);
        completeRecycler.setAdapter(completeAdapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callDataAPI();
            }
        });

        // Initial load. The listener above triggers later loads on pull-to-refresh.
        callDataAPI();

        return view;
    }

    public void callDataAPI() {
        // Sent as the type parameter. The Give and Win fragments send "1" and "3" under the same
        // tag.
        map.put("type", "2");
        // Avoids a second show when a refresh starts while a load's dialog is still up.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        new AddShow().handleCall(context, Constants.TAG_GET_GIVEAWAY, map, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                swipeRefreshLayout.setRefreshing(false);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray result = jsonObject.getJSONArray("data");
                    // Clearing happens only after the response parses and has a "data" array, so a
                    // malformed reply keeps the previous rows on screen.
                    arrayList.clear();
                    completeAdapter.notifyDataSetChanged();
                    // Each element needs title, logo, price and description strings. A missing key
                    // throws JSONException and ends the loop, and the items added so far stay
                    // listed.
                    for (int i = 0; i < result.length(); i++) {
                        GivePOJO pojo = new GivePOJO();
                        pojo.setMainAmount(result.getJSONObject(i).getString("title"));
                        pojo.setLogo(result.getJSONObject(i).getString("logo"));
                        pojo.setDescriptionAmount(result.getJSONObject(i).getString("price"));
                        pojo.setDescription(result.getJSONObject(i).getString("description"));
                        arrayList.add(pojo);
                        completeAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The toast is the only user-visible sign that parsing failed.
                    Toast.makeText(getActivity(), "Failed to retrieve data.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                // A failed call shows no message. It only stops both loading indicators and leaves
                // the current list as it was.
                swipeRefreshLayout.setRefreshing(false);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }
}
