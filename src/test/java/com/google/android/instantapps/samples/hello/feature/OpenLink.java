package com.google.android.instantapps.samples.hello.feature;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the host's part of opening a link, as Android does, with Robolectric standing in
 * for Android. Run it as the README says; the link comes from the system property "link".
 */
@RunWith(RobolectricTestRunner.class)
public class OpenLink {

  @Test
  public void open() throws Exception {
    // With no "link" property, the link opens product 1.
    String link = System.getProperty("link", "https://instant.example/details?id=1");
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    ResolveInfo info =
        RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
    // No activity matches the link, so this reports it and ends without failing.
    if (info == null) {
      System.out.println("Nothing opens " + link);
      return;
    }
    // asSubclass throws ClassCastException if the resolved class is not an Activity.
    Class<? extends Activity> screen =
        Class.forName(info.activityInfo.name).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
    System.out.println(link + " opens " + screen.getSimpleName());
    System.out.println("Name: " + ((TextView) activity.findViewById(R.id.tv_name)).getText());
    System.out.println("Description: " + ((TextView) activity.findViewById(R.id.tv_description)).getText());
  }
}
