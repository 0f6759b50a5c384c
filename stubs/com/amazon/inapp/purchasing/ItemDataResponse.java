// Stand-in for Amazon in-app purchasing (billing): the answer to an item data request.
package com.amazon.inapp.purchasing;

public class ItemDataResponse
{
}
