/*
 * Backs the navigation drawer list, where each DrawerPOJO row shows an icon resource and a title.
 * A tap closes the drawer and then acts on the row's title text. "Share App" sends the store link
 * as plain text, and "Update App" and "Rate us" both open the store page through openRateUs.
 * "Contact us" opens an email chooser, while "Home" and any other title only close the drawer. The
 * DrawerLayout and Context passed to the constructor serve every tap, and StoreUserData supplies
 * the user's name for the email body.
 */
package com.brasazo.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasazo.R;
import com.brasazo.pojo.DrawerPOJO;
import com.brasazo.util.StoreUserData;

import java.util.ArrayList;

public class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    Context context;
    StoreUserData storeUserData;
    ArrayList<DrawerPOJO> arrayList = new ArrayList<>();
    /**
     * This is the drawer that each tap closes before the chosen action starts.
     */
    DrawerLayout drawerLayout;

    public DrawerAdapter(DrawerLayout drawerLayout,Context context,ArrayList<DrawerPOJO> arrayList)
    {
        this.drawerLayout = drawerLayout;
        this.context = context;
        this.arrayList = arrayList;
        storeUserData = new StoreUserData(context);

    }
    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        ImageView itemIcon;
        TextView itemTitle;

        public ItemHolder(@NonNull View itemView)
        {
            super(itemView);

            itemIcon = itemView.findViewById(R.id.item_icon);
            itemTitle = itemView.findViewById(R.id.item_title);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view)
        {
            // The link is built from this app's package name and is only used by the Share App
            // case.
            String appUrl= "https://play.google.com/store/apps/details?id="+context.getPackageName();
            drawerLayout.closeDrawer(Gravity.START);
            // Dispatch matches the title string exactly and is case-sensitive, so a title that
            // matches no case does nothing beyond closing the drawer.
            switch (arrayList.get(getAdapterPosition()).getItemName())
            {
                case "Home":
                    //home
                    break;

                case "Share App":
                    //Share App
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    // A plain-text ACTION_SEND lets any app that accepts text handle the share.
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT,appUrl);
                    context.startActivity(sharingIntent);
                    break;

                // Update App and Rate us take the same path, so both land on this app's store
                // page.
                case "Update App":
                    //Update App
                    openRateUs();
                    break;

                case "Rate us":
                    //Rate app
                    openRateUs();
                    break;

                case "Contact us":
                    openEmail();
                    break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_listing_layout,parent,false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        DrawerAdapter.ItemHolder itemHolder = (DrawerAdapter.ItemHolder)holder;
        // getIcon must return a drawable resource id, because it is passed straight to
        // setImageResource.
        itemHolder.itemIcon.setImageResource(arrayList.get(position).getIcon());
        itemHolder.itemTitle.setText(arrayList.get(position).getItemName());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    //Rate Us
    private void openRateUs()
    {
        // The market: scheme is tried first. If no installed app handles it,
        // ActivityNotFoundException falls back to the web store page, which a browser can open.
        final String appPackageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    //Open Email
    public void openEmail()
    {
        // ACTION_SENDTO with a mailto URI limits the handlers to email apps. The subject is fixed,
        // and the body greets with the name stored under "name" followed by two blank lines.
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto","support@contact.example", null));
        email.putExtra(Intent.EXTRA_SUBJECT, "FeedBack For DailyGiveaway");
        email.putExtra(Intent.EXTRA_TEXT, "Hello I'm "+storeUserData.getString("name")+"\n"+"\n");
        // Wrapping the intent in a chooser makes the user pick the mail app on every tap instead
        // of using a saved default.
        context.startActivity(Intent.createChooser(email, "Send Email"));
    }
}
