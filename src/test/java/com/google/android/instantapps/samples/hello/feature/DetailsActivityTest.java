package com.google.android.instantapps.samples.hello.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

  private static DetailsActivity open(Intent intent) {
    // setup() drives the activity through its lifecycle up to resume, so views are filled before a
    // test reads them.
    return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
  }

  private static Intent link(String url) {
    return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
  }

  private static String text(DetailsActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void launchIntentShowsTheProduct() {
    DetailsActivity activity =
        open(DetailsActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), 20));
    assertEquals("Boxing Shoes", text(activity, R.id.tv_name));
    assertTrue(text(activity, R.id.tv_description).startsWith("We are engaged in supplying BOXING SHOES"));
  }

  @Test
  public void linkResolvesToTheScreenAndShowsTheProduct() {
    Intent intent = link("https://instant.example/details?id=3");
    // Resolving through the package manager checks that the manifest's intent filter matches this
    // URL.
    ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
    assertEquals(DetailsActivity.class.getName(), info.activityInfo.name);
    assertEquals("Soccer Goal Post", text(open(intent), R.id.tv_name));
  }

  @Test
  public void linkWithoutAValidIdOrDataLeavesTheScreenEmpty() {
    // A missing id, a non-numeric id, an id past the catalogue's end and an intent with no URI
    // must each leave the name blank.
    assertEquals("", text(open(link("https://instant.example/details")), R.id.tv_name));
    assertEquals("", text(open(link("https://instant.example/details?id=abc")), R.id.tv_name));
    assertEquals("", text(open(link("https://instant.example/details?id=21")), R.id.tv_name));
    assertEquals("", text(open(new Intent(Intent.ACTION_VIEW)), R.id.tv_name));
  }

  @Test
  public void addToCartShowsToast() {
    DetailsActivity activity = open(link("https://instant.example/details?id=5"));
    activity.findViewById(R.id.btn_add_to_cart).performClick();
    assertEquals("Added to cart", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void shareSendsALinkThatOpensTheSameProduct() {
    DetailsActivity activity =
        open(DetailsActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), 13));
    activity.findViewById(R.id.btn_share).performClick();
    // Robolectric records started activities instead of launching them, so this returns the share
    // intent the click sent.
    Intent sent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, sent.getAction());
    assertEquals("text/plain", sent.getType());
    String text = sent.getStringExtra(Intent.EXTRA_TEXT);
    String url = text.substring(text.indexOf("https://"));
    assertEquals("https://instant.example/details?id=13", url);
    // Opening the extracted URL completes the round trip: id 13 must show the same product that
    // was shared.
    assertEquals("Golf Gloves", text(open(link(url)), R.id.tv_name));
  }
}
