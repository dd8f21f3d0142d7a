/*
 * Lists active giveaways, with each row showing the main amount, description amount, joining text
 * and a logo loaded with Picasso. A tap calls showFullScreenAd, which shows a progress dialog and
 * requests an interstitial ad using the unit id stored under "fullScreenAd". The same call also
 * parses the row's end date and stores the milliseconds left until then in StoreUserData under
 * Constant.MILISECOND. That value is written before either ad callback can run. Once the ad closes
 * or fails to load, the detail screen opens with Constant.GIVE and the row's logo, main amount,
 * description and id.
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
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.brasazo.R;
import com.brasazo.pojo.GivePOJO;
import com.brasazo.util.Constant;
import com.brasazo.util.StoreUserData;
import com.brasazo.util.Util;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class GiveAdapter extends RecyclerView.Adapter<GiveAdapter.ItemHolder>
{
    InterstitialAd interstitialAd;
    Context context;
    StoreUserData storeUserData;
    ArrayList<GivePOJO> arrayList = new ArrayList<>();
    HashMap<String,String> map = new HashMap<>();
    ProgressDialog dialog;
    public RewardedVideoAd mAd;

    public GiveAdapter(Context context, ArrayList<GivePOJO> arrayList)
    {
        this.context = context;
        // The list is kept by reference, so the adapter binds whatever the caller's list holds at
        // bind time.
        this.arrayList = arrayList;
        storeUserData = new StoreUserData(context);

        dialog = new ProgressDialog(context);
        dialog.setMessage("Please Wait...");
    }



    public class ItemHolder extends RecyclerView.ViewHolder
    {
        ImageView icon;
        TextView title,price,joining;
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            price = itemView.findViewById(R.id.price);
            joining = itemView.findViewById(R.id.joining);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    // NO_POSITION is skipped because a holder being removed or not yet laid out
                    // has no valid row to read.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        showFullScreenAd(getAdapterPosition());
                }
            });
        }
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listing_layout,parent,false);
        return new ItemHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position)
    {

        holder.title.setText(arrayList.get(position).getMainAmount());
        holder.price.setText(arrayList.get(position).getDescriptionAmount());
        // The joining text is what sets these rows apart from the completed and winner lists.
        holder.joining.setText(arrayList.get(position).getJoining());

        // Picasso fetches the logo asynchronously and fills this row's icon when it arrives.
        Picasso.get().load(arrayList.get(position).getLogo()).into(holder.icon);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void showFullScreenAd(final int adapterPosition)
    {

        // The dialog stays visible until one of the listener callbacks dismisses it.
        dialog.show();
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(storeUserData.getString("fullScreenAd"));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // The end date text must match the pattern below exactly: a four-digit year, month and
        // day, then 24-hour time with seconds.
        String dateStop = arrayList.get(adapterPosition).getEnd_date();
        //HH converts hour in 24 hours format (0-23)
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Both dates start as null and are only set inside the try, so a parse failure leaves no
        // value for setLong.
        Date now = null;
        Date endDate = null;

        try {
            now = Calendar.getInstance().getTime();
            // SimpleDateFormat uses the device's default time zone, so the end date is read as
            // local time.
            endDate = format.parse(dateStop);
            // The remaining time is the end minus the current time. For an end 90 minutes away, 90
            // × 60 × 1000 = 5,400,000 is stored, and an end date already passed stores a negative
            // number.
            storeUserData.setLong(Constant.MILISECOND, endDate.getTime() - now.getTime());

        }catch (ParseException e) {
            // A malformed end date is only logged: nothing is stored and the ad flow continues as
            // normal.
            e.printStackTrace();
        }

        interstitialAd.setAdListener(new AdListener()
        {
            // After the user closes the shown ad, the dialog is dismissed and the detail screen
            // opens for the tapped row with an empty Bundle.
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                dialog.dismiss();
                Util.OpenDetailActivity(context,Constant.GIVE,arrayList.get(adapterPosition).getLogo(),arrayList.get(adapterPosition).getMainAmount(),arrayList.get(adapterPosition).getDescription(),arrayList.get(adapterPosition).getId(),new Bundle());
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                dialog.dismiss();
                Util.OpenDetailActivity(context,Constant.GIVE,arrayList.get(adapterPosition).getLogo(),arrayList.get(adapterPosition).getMainAmount(),arrayList.get(adapterPosition).getDescription(),arrayList.get(adapterPosition).getId(),new Bundle());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                dialog.dismiss();
                interstitialAd.show();
            }
        });

    }



}
