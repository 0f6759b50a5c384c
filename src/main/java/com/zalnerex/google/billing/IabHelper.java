package com.zalnerex.google.billing;

import java.util.List;

/**
 * Google Play in-app billing helper. Only the managed side calls its own methods; the Java side
 * holds the listener interfaces its callbacks are delivered through.
 */
public class IabHelper {
  public interface OnIabSetupFinishedListener {
    void onIabSetupFinished(IabResult result);
  }

  public interface OnIabPurchaseFinishedListener {
    void onIabPurchaseFinished(IabResult result, Purchase purchase);
  }

  public interface QueryInventoryFinishedListener {
    void onQueryInventoryFinished(IabResult result, Inventory inventory);
  }

  public interface OnConsumeFinishedListener {
    /**
     * The purchase comes before the result here, the reverse of onIabPurchaseFinished;
     * implementors keep this order.
     */
    void onConsumeFinished(Purchase purchase, IabResult result);
  }

  public interface OnConsumeMultiFinishedListener {
    /**
     * Raw lists, so element types are not checked.
     */
    void onConsumeMultiFinished(List purchases, List results);
  }
}
