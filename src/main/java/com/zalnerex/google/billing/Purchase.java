package com.zalnerex.google.billing;

/**
 * An in-app purchase.
 */
public class Purchase {
}
