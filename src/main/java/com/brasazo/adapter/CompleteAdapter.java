/*
 * Shows a list of GivePOJO entries in a RecyclerView, one row per entry with its main amount,
 * description amount and a logo loaded through Picasso. Tapping a row calls showFullScreenAd. That
 * method shows a progress dialog and loads an interstitial ad whose unit id is read from
 * StoreUserData under "fullScreenAd". Once the ad is closed or fails to load, it opens the detail
 * screen with Constant.COMPLETE. The context, list, dialog and StoreUserData are set once in the
 * constructor and shared by every tap.
 */
package com.brasazo.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.brasazo.R;
import com.brasazo.pojo.GivePOJO;
import com.brasazo.util.Constant;
import com.brasazo.util.StoreUserData;
import com.brasazo.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CompleteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * One progress dialog is reused for every tap; it is shown before the ad request and dismissed
     * in each listener callback.
     */
    ProgressDialog dialog;
    /**
     * A new ad object is assigned on each tap, and onAdLoaded reads this field when it calls show.
     */
    InterstitialAd interstitialAd;
    Context context;
    StoreUserData storeUserData;
    ArrayList<GivePOJO> arrayList = new ArrayList<>();
    /**
     * The list is kept by reference, not copied, so the caller's later changes to it are what the
     * adapter binds.
     */
    public CompleteAdapter(Context context,ArrayList<GivePOJO> arrayList)
    {
        this.context = context;
        this.arrayList = arrayList;
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please Wait...");
        storeUserData = new StoreUserData(context);
    }

    public class ItemHolder extends RecyclerView.ViewHolder
    {
        ImageView icon;
        TextView title,price;
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            price = itemView.findViewById(R.id.price);
            // The position is checked against NO_POSITION because a holder that is being removed
            // or not yet laid out has no valid index into arrayList.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        showFullScreenAd(getAdapterPosition());
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.complete_listing_layout,parent,false);
        return new ItemHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because onCreateViewHolder only ever creates ItemHolder, even though the
        // adapter is typed to the base ViewHolder.
        CompleteAdapter.ItemHolder itemHolder = (CompleteAdapter.ItemHolder)holder;

        itemHolder.title.setText(arrayList.get(position).getMainAmount());
        itemHolder.price.setText(arrayList.get(position).getDescriptionAmount());
        // Picasso fetches the logo asynchronously and places it in this row's icon once loaded.
        Picasso.get().load(arrayList.get(position).getLogo()).into(itemHolder.icon);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    /**
     * adapterPosition is final so the listener callbacks, which run later, read the same row that
     * was tapped.
     */
    public void showFullScreenAd(final int adapterPosition)
    {
        dialog.show();
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(storeUserData.getString("fullScreenAd"));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener()
        {
            // After the user closes the shown ad, this opens the detail screen with the row's
            // logo, main amount, description and id, plus an empty Bundle.
            @Override
            public void onAdClosed()
            {
                super.onAdClosed();
                dialog.dismiss();
                Util.OpenDetailActivity(context,Constant.COMPLETE,arrayList.get(adapterPosition).getLogo(),arrayList.get(adapterPosition).getMainAmount(),arrayList.get(adapterPosition).getDescription(),arrayList.get(adapterPosition).getId(),new Bundle());
            }
            // If the ad cannot load, the detail screen still opens, so the tap always ends on the
            // detail screen whether or not an ad is shown.
            @Override
            public void onAdFailedToLoad(int i)
            {
                super.onAdFailedToLoad(i);
                Util.OpenDetailActivity(context,Constant.COMPLETE,arrayList.get(adapterPosition).getLogo(),arrayList.get(adapterPosition).getMainAmount(),arrayList.get(adapterPosition).getDescription(),arrayList.get(adapterPosition).getId(),new Bundle());
                dialog.dismiss();
            }
            // The dialog is hidden before the ad appears; navigation then waits for onAdClosed.
            @Override
            public void onAdLoaded()
            {
                super.onAdLoaded();
                dialog.dismiss();
                interstitialAd.show();
            }
        });
    }
}
