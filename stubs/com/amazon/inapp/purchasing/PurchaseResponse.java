// Stand-in for Amazon in-app purchasing (billing): the answer to a purchase; nothing here answers paid.
package com.amazon.inapp.purchasing;

public class PurchaseResponse
{
}
