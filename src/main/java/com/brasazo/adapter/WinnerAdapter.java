/*
 * Lists giveaway winners, with each row showing the main amount, description amount, winner name
 * and a logo loaded with Picasso. A tap calls showFullScreenAd. It packs the winner's name, email,
 * phone and address into a Bundle under Constant keys, shows a progress dialog and requests an
 * interstitial ad using the unit id stored under "fullScreenAd". When the ad closes or fails to
 * load, the detail screen opens with Constant.WIN, the row's logo, main amount, description and
 * id, and that Bundle.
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

public class WinnerAdapter extends RecyclerView.Adapter<WinnerAdapter.ItemViewHolder>
{
    /**
     * This single dialog covers the wait for every tap's ad and is dismissed in each listener
     * callback.
     */
    ProgressDialog dialog;
    InterstitialAd interstitialAd;
    Context context;
    StoreUserData storeUserData;
    ArrayList<GivePOJO> arrayList = new ArrayList<>();

    public WinnerAdapter(Context context,ArrayList<GivePOJO> arrayList)
    {
        this.context = context;
        // The list is held by reference, not copied, so the caller's list is what gets bound.
        this.arrayList = arrayList;
        storeUserData = new StoreUserData(context);
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please Wait...");
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder
    {
        ImageView icon;
        TextView title,price,winnerName;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            price = itemView.findViewById(R.id.price);
            winnerName = itemView.findViewById(R.id.winnerName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION guards against taps on a holder that no longer maps to a row in
                    // arrayList.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        showFullScreenAd(getAdapterPosition());
                }
            });
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.winner_listing_layout,parent,false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position)
    {
        holder.title.setText(arrayList.get(position).getMainAmount());
        holder.price.setText(arrayList.get(position).getDescriptionAmount());
        // The winner name shown here is the same value later passed to the detail screen under
        // Constant.WINNER_NAME.
        holder.winnerName.setText(arrayList.get(position).getWinnerName());
        // Picasso loads the logo asynchronously into this row's icon.
        Picasso.get().load(arrayList.get(position).getLogo()).into(holder.icon);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void showFullScreenAd(final int adapterPosition)
    {
        dialog.show();
        // The Bundle is filled at tap time and captured as final, so both callbacks pass the
        // winner details of the tapped row.
        final Bundle b = new Bundle();
        b.clear();
        b.putString(Constant.WINNER_NAME,arrayList.get(adapterPosition).getWinnerName());
        b.putString(Constant.WINNER_EMAIL,arrayList.get(adapterPosition).getWinnerEmail());
        b.putString(Constant.WINNER_PHONE,arrayList.get(adapterPosition).getWinnerPhone());
        b.putString(Constant.WINNER_ADDRESS,arrayList.get(adapterPosition).getWinnerAddress());
        // A new ad object is created on each tap; onAdLoaded reads this field when it calls show.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(storeUserData.getString("fullScreenAd"));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new AdListener()
        {
            // After the ad is closed, the detail screen receives the winner Bundle along with the
            // row's logo, main amount, description and id.
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                dialog.dismiss();
                Util.OpenDetailActivity(context,Constant.WIN,arrayList.get(adapterPosition).getLogo(),arrayList.get(adapterPosition).getMainAmount(),arrayList.get(adapterPosition).getDescription(),arrayList.get(adapterPosition).getId(),b);

            }

            // A failed ad load still opens the detail screen with the same data, so the tap is
            // never lost.
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                dialog.dismiss();
                Util.OpenDetailActivity(context,Constant.WIN,arrayList.get(adapterPosition).getLogo(),arrayList.get(adapterPosition).getMainAmount(),arrayList.get(adapterPosition).getDescription(),arrayList.get(adapterPosition).getId(),b);

            }

            // The dialog is hidden before the ad covers the screen, and navigation waits for
            // onAdClosed.
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                dialog.dismiss();
                interstitialAd.show();
            }
        });

    }
}
