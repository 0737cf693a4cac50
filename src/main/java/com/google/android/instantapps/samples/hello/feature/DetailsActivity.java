/*
 * Shows one product's image, name and description, chosen either by an int extra set through
 * getLaunchIntent or by an "id" query parameter on the launching URI. onCreate binds the views,
 * gets the product from DataProvider and hands it to showProduct, which fills the views and wires
 * the cart and share buttons for that product. The extra takes precedence over the URI. If neither
 * yields a product, the views stay unfilled and the buttons have no listeners.
 */
package com.google.android.instantapps.samples.hello.feature;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

public class DetailsActivity extends AppCompatActivity {
  /** Intent key used to store the desired product ID displayed. */
  private static final String KEY_PRODUCT_ID = "product_id";

  private ImageView imgView;
  private TextView tvName;
  private TextView tvDescription;
  private Button btnCart;
  private Button btnShare;

  /**
   * Pairs with onCreate, which reads back the int stored under KEY_PRODUCT_ID and passes it to
   * DataProvider.getProduct.
   */
  public static Intent getLaunchIntent(Context context, int productId) {
    return new Intent(context, DetailsActivity.class).putExtra(KEY_PRODUCT_ID, productId);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_details);

    imgView = findViewById(R.id.imv_product);
    tvName = findViewById(R.id.tv_name);
    tvDescription = findViewById(R.id.tv_description);
    btnCart = findViewById(R.id.btn_add_to_cart);
    btnShare = findViewById(R.id.btn_share);

    final DataProvider dataProvider = new DataProvider();

    // Checking for the key first separates in-app launches from link launches, and getExtras()
    // returns null when the intent carries no extras.
    if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(KEY_PRODUCT_ID)) {
      // Since the key is known to exist, the default of 1 applies only if the stored value is not
      // an int.
      int index = getIntent().getIntExtra(KEY_PRODUCT_ID, 1);
      Product product = dataProvider.getProduct(index);
      showProduct(product);
    } else {
      Intent appLinkIntent = getIntent();
      Uri appLinkData = appLinkIntent.getData();
      // An intent with no data URI (NullPointerException), a parameter that is not a number
      // (NumberFormatException) or an id outside 1 to 20 (IndexOutOfBoundsException) leaves the
      // screen empty instead of crashing.
      try {
        // A link without an id parameter is ignored, so nothing is shown.
        if (appLinkData.getQueryParameter("id") != null) {
          int index = Integer.parseInt(appLinkData.getQueryParameter("id"));
          Product product = dataProvider.getProduct(index);
          showProduct(product);
        }
      } catch (NullPointerException | NumberFormatException | IndexOutOfBoundsException e){
        e.printStackTrace();
      }
    }



  }

  /**
   * The listeners are set here, not in onCreate, so that each one captures the product being
   * shown.
   */
  private void showProduct(final Product product){
    Glide.with(this)
            .load(product.imageUrl)
            .bitmapTransform(new FitCenter(this))
            .into(imgView);
    tvName.setText(product.name);
    tvDescription.setText(product.details);

    btnCart.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Toast.makeText(DetailsActivity.this, "Added to cart", Toast.LENGTH_SHORT).show();
      }
    });

    btnShare.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The link carries the product id in the same "id" query form that onCreate parses.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey, check this awesome product: https://instant.example/details?id=" + product.id);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
      }
    });
  }
}
