/*
 * Fragment listing giveaways of type "1". It posts that type through AddShow.handleCall under
 * Constants.TAG_GET_GIVEAWAY. Each element of the reply's "data" array becomes a GivePOJO with the
 * display fields plus id, joining flag and start and end dates. The GiveAdapter reads the same
 * arrayList that the callback clears and refills. Loading runs on view creation, on
 * swipe-to-refresh and on every onResume.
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
import com.brasazo.adapter.GiveAdapter;
import com.brasazo.pojo.GivePOJO;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GiveFragment extends Fragment {

    Context context;
    RecyclerView dataRecycler;
    GiveAdapter joinAdapter;
    /**
     * Shared with the adapter by reference, so it is only cleared and refilled, never replaced.
     */
    ArrayList<GivePOJO> arrayList = new ArrayList<>();
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Reused parameter map; each call puts "type" again before sending.
     */
    HashMap<String, String> map = new HashMap<>();
    ProgressDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_give, container, false);

        context = getActivity();

        dataRecycler = view.findViewById(R.id.dataRecycler);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefresh);
        dataRecycler.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callDataAPI();
            }
        });

        // The adapter is created over the still-empty list; rows appear once the first response
        // fills it.
        joinAdapter = new GiveAdapter(context, arrayList);
        dataRecycler.setAdapter(joinAdapter);

        // Created after the refresh listener but still before the first callDataAPI, which only
        // needs it to be non-null.
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please Wait...");

        callDataAPI();

        return view;
    }

    public void callDataAPI() {
        // Type "1" selects this tab's entries. The Complete and Win fragments send "2" and "3".
        map.put("type", "1");
        // onCreateView and onResume call this back to back, so the second call finds the dialog
        // already showing and does not show it again.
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
                    // Reached only after the reply parses with a "data" array, so a malformed
                    // reply leaves the old list displayed.
                    arrayList.clear();
                    joinAdapter.notifyDataSetChanged();
                    for (int i = 0; i < result.length(); i++) {
                        GivePOJO pojo = new GivePOJO();
                        pojo.setMainAmount(result.getJSONObject(i).getString("title"));
                        pojo.setLogo(result.getJSONObject(i).getString("logo"));
                        pojo.setDescriptionAmount(result.getJSONObject(i).getString("price"));
                        pojo.setDescription(result.getJSONObject(i).getString("description"));
                        // Beyond the four display keys, each entry must also have id, joining,
                        // created_date and end_date. Any missing key throws, ends the loop and
                        // shows the toast, keeping the entries added before it.
                        pojo.setId(result.getJSONObject(i).getString("id"));
                        pojo.setJoining(result.getJSONObject(i).getString("joining"));
                        pojo.setCreated_date(result.getJSONObject(i).getString("created_date"));
                        pojo.setEnd_date(result.getJSONObject(i).getString("end_date"));
                        arrayList.add(pojo);
                        joinAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "Failed to retrieve data.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                // Failure only stops the spinner and dialog; the list and any earlier rows are
                // left unchanged.
                swipeRefreshLayout.setRefreshing(false);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes. On first display this follows the load already
        // started in onCreateView, and each reply clears and rebuilds the list.
        callDataAPI();
    }
}
