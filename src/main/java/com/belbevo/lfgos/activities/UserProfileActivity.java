/*
 * Shows the name, email and picture of a user from a JSON string passed in the "userProfile"
 * intent extra. The picture URL is read from the nested path picture, data, url and loaded into
 * the image view with Glide.
 */
package com.belbevo.lfgos.activities;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.belbevo.lfgos.R;

import org.json.JSONObject;

public class UserProfileActivity extends BaseActivity {

  @BindView(R.id.img_proPic)
  ImageView img_proPic;
  @BindView(R.id.tv_userName)
  TextView tv_userName;
  @BindView(R.id.tv_email)
  TextView tv_email;
  JSONObject profileJson;
  JSONObject pictureJson;
  JSONObject pictureDataJson;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_profile);
    String jsonData = getIntent().getStringExtra("userProfile");
    Log.w("Jsondata",jsonData);
    // A missing key or invalid JSON ends up in the catch, which logs and shows a toast, while any
    // text set before the failure stays on screen.
    try {
      profileJson = new JSONObject(jsonData);
      tv_email.setText(profileJson.get("email").toString());
      tv_userName.setText(profileJson.get("name").toString());

      // The picture object is rebuilt from its string form, so a nested object value parses the
      // same way.
      pictureJson = new JSONObject(profileJson.get("picture").toString());
      pictureDataJson = new JSONObject(pictureJson.getString("data"));
      Glide.with(this).load(pictureDataJson.getString("url")).into(img_proPic);
    } catch (Exception e) {
      Log.e("UserProfileActivity", "Unable to show profile", e);
      Toast.makeText(this, "Unable to load profile", Toast.LENGTH_LONG).show();
    }
  }
}
