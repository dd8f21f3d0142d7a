/*
 * Collects a phone number and address from a user that LoginActivity routed here as a new signup.
 * The submit handler checks the number first, then the address, and reports only the first blank
 * field. It then sends the stored name and email with the trimmed phone and address under
 * TAG_COMPLETE_PROFILE. A reply with status "0" shows the server's message and keeps the form
 * open; any other status shows the message and moves to MainActivity.
 */
package com.brasazo.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.ErrorListner;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brasazo.R;
import com.brasazo.util.Constant;
import com.brasazo.util.StoreUserData;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDetailActivity extends AppCompatActivity {

    Context context;
    StoreUserData storeUserData;
    ProgressDialog dialog;
    /**
     * Reused on every submit. The same four keys are overwritten each time, so a retry after a
     * rejected reply sends the updated input.
     */
    HashMap<String, String> map = new HashMap<>();

    Button submitBtn;
    TextView userName, userEmail;
    EditText userNumber, userAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_detail);

        context=this;
        storeUserData = new StoreUserData(context);

        submitBtn = findViewById(R.id.submitBtn);

        userName = findViewById(R.id.userName);
        userEmail = findViewById(R.id.userEmail);

        userNumber = findViewById(R.id.userNumber);
        userAddress = findViewById(R.id.userAddress);

        userName.setText(storeUserData.getString("name"));
        userEmail.setText(storeUserData.getString("email"));

        dialog = new ProgressDialog(context);
        dialog.setMessage("Please Wait...");


        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input is trimmed before the check, so a field holding only spaces counts as
                // blank.
                if(userNumber.getText().toString().trim().isEmpty()){
                    Toast.makeText(context, "Please Enter Your Number", Toast.LENGTH_LONG).show();
                } else if(userAddress.getText().toString().trim().isEmpty()){
                    Toast.makeText(context, "Please Enter Your Address", Toast.LENGTH_LONG).show();
                } else{
                    // Name and email come from what LoginActivity stored, not from the on-screen
                    // text views, though both show the same stored values.
                    map.put(Constant.NAME, storeUserData.getString("name"));
                    map.put(Constant.EMAIL, storeUserData.getString("email"));
                    map.put(Constant.PHONE, userNumber.getText().toString().trim());
                    map.put(Constant.ADDRESS, userAddress.getText().toString().trim());
                    callUserDetailAPI(map);
                }


            }
        });

    }


    private void callUserDetailAPI(HashMap<String, String> map) {
        // The check stops the dialog from being shown twice when a second submit arrives while it
        // is already up.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        new AddShow().handleCall(context, Constants.TAG_COMPLETE_PROFILE, map, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only the exact string "0" keeps the user on this form. A reply missing
                    // "status" or "msg" throws JSONException and shows the generic failure toast
                    // instead.
                    if(jsonObject.getString("status").equals("0")){
                        Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(context, MainActivity.class));
                        // Finishing keeps Back on MainActivity from reopening the completed form.
                        finish();
                    }
                } catch (JSONException e){
                    Toast.makeText(context, "Failed to retrieve data.", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String error) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast.makeText(context, "" + error, Toast.LENGTH_LONG).show();
            }
        });
    }

}
