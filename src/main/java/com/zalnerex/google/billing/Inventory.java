package com.zalnerex.google.billing;

/**
 * The items and purchases a query found.
 */
public class Inventory {
}
