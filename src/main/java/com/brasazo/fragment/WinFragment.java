/*
 * Fragment listing giveaways of type "3" with their winners. It posts that type through
 * AddShow.handleCall under Constants.TAG_GET_GIVEAWAY and parses each "data" element into a
 * GivePOJO. It also reads a nested "winner_name" object for the winner's name, email, phone and
 * address. The WinnerAdapter renders the same arrayList that the success callback clears and
 * refills. Loads run on view creation and on each swipe-to-refresh, and both outcomes end the
 * spinner and dismiss the dialog.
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
import com.brasazo.adapter.WinnerAdapter;
import com.brasazo.pojo.GivePOJO;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WinFragment extends Fragment {

    Context context;
    RecyclerView winnerRecycler;
    WinnerAdapter winnerAdapter;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Passed to the adapter by reference, so it is only cleared and refilled in place.
     */
    ArrayList<GivePOJO> arrayList = new ArrayList<>();
    /**
     * Reused parameter map; "type" is put again on every call.
     */
    HashMap<String, String> map = new HashMap<>();
    ProgressDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_win, container, false);
        context = getActivity();

        winnerRecycler = view.findViewById(R.id.winRecycler);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefresh);

        winnerRecycler.setLayoutManager(new LinearLayoutManager(context));
        winnerAdapter = new WinnerAdapter(context, arrayList);
        winnerRecycler.setAdapter(winnerAdapter);

        // Must exist before the first callDataAPI, which shows it only when non-null.
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please Wait...");

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callDataAPI();
            }
        });

        callDataAPI();

        return view;
    }

    public void callDataAPI() {
        // Type "3" selects this tab's entries from the shared giveaway call.
        map.put("type", "3");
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
                    // getJSONArray throws if "data" is missing or not an array. Control then jumps
                    // to the catch before the clear, so the old rows stay.
                    JSONArray result = jsonObject.getJSONArray("data");
                    arrayList.clear();
                    winnerAdapter.notifyDataSetChanged();
                    // An empty "data" array leaves the list empty, since the notify above has
                    // already redrawn it cleared.
                    for (int i = 0; i < result.length(); i++) {
                        GivePOJO pojo = new GivePOJO();
                        pojo.setMainAmount(result.getJSONObject(i).getString("title"));
                        pojo.setLogo(result.getJSONObject(i).getString("logo"));
                        pojo.setDescriptionAmount(result.getJSONObject(i).getString("price"));
                        pojo.setDescription(result.getJSONObject(i).getString("description"));
                        // "winner_name" must be a JSON object, or getJSONObject throws. If the
                        // third of five entries lacks it, two rows are shown and the toast
                        // appears.
                        JSONObject winner = result.getJSONObject(i).getJSONObject("winner_name");
                        pojo.setWinnerName(winner.getString("name"));
                        pojo.setWinnerEmail(winner.getString("email"));
                        pojo.setWinnerPhone(winner.getString("phone"));
                        pojo.setWinnerAddress(winner.getString("address"));
                        arrayList.add(pojo);
                        // Notifying after each add redraws the list once per element, so rows
                        // appear while the loop runs.
                        winnerAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "Failed to retrieve data.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                // A failed call only stops the loading indicators and keeps whatever list was
                // showing.
                swipeRefreshLayout.setRefreshing(false);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }
}
