package com.zalnerex.google.billing;

/**
 * The outcome of a billing operation.
 */
public class IabResult {
}
